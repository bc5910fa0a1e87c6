/*
 * Drives the sleep screens of a simulated app under Robolectric through AppHost and checks what
 * they send through the requests StubServer records. Each test builds its own host, either by
 * HealthSteps.toHealthTab or by MemberLogin, and the @After method closes it. The binding tests
 * share toBindingForm, and the self-test tests share startSelfTest, so a change in the path to
 * either form is made in one place. Each test uses its own phone number.
 */
package com.jy.hotwheel.aanew.model.sleep;

import android.widget.ImageView;
import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainhealth.HealthSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Binding a sleep device from the health tab's sleep card, and the 7-question sleep self-test from its layer. */
@RunWith(RobolectricTestRunner.class)
public class SleepTest {

    private AppHost host;

    @After
    public void close() {
        host.closeAll();
    }

    /**
     * Walks from the health tab through the pre-binding screen and the consent step to the binding
     * form; each assert stops the test at the step that went elsewhere.
     */
    private void toBindingForm(String phone) {
        host = HealthSteps.toHealthTab(phone);
        host.tapText("绑定");
        assertTrue(host.current() instanceof SleepBindingBeforeActivity);
        host.tapId("tvBindingNow");
        host.tapText("同意并继续");
        assertTrue(host.current() instanceof SleepBindingActivity);
    }

    @Test
    public void bindDeviceFromSleepCard() {
        toBindingForm("13900000311");
        host.type("etDeviceId", "860000000000311");
        host.tapText("女");
        // The birthday picker is confirmed unchanged, and the request below shows that this sends
        // 1990-01-01.
        host.tapId("tvBirthday");
        host.tapText("确定");
        host.tapId("btnConfirm");
        assertTrue(host.current() instanceof SleepBindingSuccessActivity);
        // Reads the parameters of the most recent SLEEP_DEVICE_BIND request, so the values checked
        // are the ones the confirm button sent.
        Map<String, Object> bind = HealthSteps.last("SLEEP_DEVICE_BIND");
        assertEquals("860000000000311", bind.get("imei"));
        assertEquals("1990-01-01", bind.get("birthday"));

        // not a member: the member tip card; giving it up goes home, where the card now shows the bound device
        host.find("cardViewOpenVipTip");
        host.tapId("tvGiveUpRight");
        assertTrue(host.current() instanceof HWMainActivity);
        assertTrue(host.texts().toString(), host.texts().contains("睡眠机首次使用，睡眠报告会在\n次日显示,请耐心等待！"));
    }

    @Test
    public void bindingWithoutDeviceIdIsNotSent() {
        toBindingForm("13900000312");
        // Counts the bind requests before the tap, so the assert below proves that an empty device
        // id sends no new one.
        int sent = StubServer.requests("SLEEP_DEVICE_BIND").size();
        host.tapId("btnConfirm");
        assertEquals("请输入设备ID", ((TextView) host.find("tvError")).getText().toString());
        assertEquals(sent, StubServer.requests("SLEEP_DEVICE_BIND").size());
    }

    @Test
    public void buyingTheDeviceOpensItsProduct() {
        host = HealthSteps.toHealthTab("13900000315");
        host.tapText("绑定");
        host.tapText("去购买");
        assertTrue(host.current() instanceof YYYHealthBuyDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("智能睡眠监测仪"));
    }

    @Test
    public void selfTestStartsAgainFromTheHealthBannerOnceItsLayerIsClosed() {
        // the layer is closed on the way to the health tab, and is not offered again
        host = HealthSteps.toHealthTab("13900000316");
        // The banner holds its picture inside other views; ShopSteps.find walks them depth-first
        // and taps the first ImageView it meets.
        host.tap(ShopSteps.find(host.find("y_health_banner"), ImageView.class));
        assertTrue(host.current() instanceof SleepChatActivity);
        host.tapId("btnStart");
        assertTrue(host.current() instanceof SleepTestActivity);
    }

    /** A logged-in user's health tab: its layers come one after another; the sleep self-test layer opens the test. */
    private void startSelfTest(String phone) {
        host = new AppHost();
        MemberLogin.toMain(host);
        MemberLogin.login(phone);
        HealthSteps.toSleepTestLayer(host);
        // host.screen() is only the failure message, so a layer other than the sleep test layer is
        // dumped to the output.
        assertTrue(host.screen(), host.dialogName().contains("YSleepTestingDialog"));
        host.tapId("ivGet");
        assertTrue(host.current() instanceof SleepChatActivity);
        host.tapId("btnStart");
        assertTrue(host.current() instanceof SleepTestActivity);
    }

    @Test
    public void selfTestResultAndShare() {
        startSelfTest("13900000313");
        // Seven picks, one for each question, each followed by btnNext; the last btnNext submits
        // the answers.
        String[] picks = {"btnOption2", "btnOption1", "btnOption3", "btnOption1", "btnOption1", "btnOption1", "btnOption4"};
        for (String pick : picks) {
            host.tapId(pick);
            host.tapId("btnNext");
        }
        // The number may come back as a double, so ".0" is stripped before comparing: 2.0 gives
        // "2.0", which becomes "2".
        assertEquals("2", String.valueOf(HealthSteps.last("SLEEP_SUBMIT_URL").get("sleepDuration")).replace(".0", ""));
        assertTrue(host.current() instanceof SleepTestResultActivity);
        assertTrue(host.texts().toString(), host.texts().contains("超过了70%的用户") && host.texts().contains("目前可能存在中度睡眠困扰"));

        host.tapId("ivShare");
        assertTrue(host.dialogName().contains("YSleepTestingShareDialog"));
    }

    @Test
    public void optionFeedbackAndUnansweredQuestionRefused() {
        startSelfTest("13900000314");
        host.tapId("btnOption1");
        assertTrue(host.texts().toString(), host.texts().contains("近一个月睡眠质量很好") && host.texts().contains("已有12,444人和你的选择一样"));
        // the rest are left unanswered: the server refuses the answers and the user stays on the test
        for (int i = 0; i < 7; i++) {
            host.tapId("btnNext");
        }
        assertTrue(host.current() instanceof SleepTestActivity);
        // An unanswered question is sent as -1, shown here by sleepingPill, which follows the one
        // answered question.
        assertEquals("-1", String.valueOf(HealthSteps.last("SLEEP_SUBMIT_URL").get("sleepingPill")).replace(".0", ""));
    }
}
