package com.jy.hotwheel.ai;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ai.ui.YAiShowSleepActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.mainhealth.HealthSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.ApiUrls;
import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 30: the AI assistant; answers stream from the server's stand-in (SSE, c3 for the health
 * assistant, b3 for the product consult). The report upload goes to an outside service, so only its
 * consent step is exercised here.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {

    private AppHost host;

    @After
    public void close() {
        host.closeAll();
    }

    /** Some text on screen holds these words. */
    private boolean shows(String words) {
        return host.texts().stream().anyMatch(t -> t.contains(words));
    }

    @Test
    public void askFromHealthTabStreamsAnswerFromTheQuestion() {
        host = HealthSteps.toHealthTab("13900000301");
        host.tapId("llHealthGoSleepAi");
        assertTrue(host.current() instanceof YAiShowSleepActivity);
        assertTrue(host.texts().toString(), host.texts().contains("怎样改善睡眠？"));

        host.type("editTextMessage", "失眠怎么办");
        host.tapId("ivSendIcon");
        host.settle(500);
        assertEquals("失眠怎么办", HealthSteps.last("c3").get("message"));
        assertTrue(host.texts().toString(), shows("关于“失眠怎么办”") && shows("睡前一小时放下手机"));

        host.type("editTextMessage", "早餐吃什么好");
        host.tapId("ivSendIcon");
        host.settle(500);
        assertTrue(host.texts().toString(), shows("三餐定时定量") && !shows("关于“早餐吃什么好”：睡前"));
    }

    @Test
    public void loggedOutEntryOpensLogin() {
        host = HealthSteps.toHealthTab();
        host.tapId("llHealthGoSleepAi");
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
    }

    @Test
    public void reportUploadAsksConsentOnlyOnce() {
        host = HealthSteps.toHealthTab("13900000302");
        host.tapId("llHealthGoSleepAi");
        host.tapId("cardViewUpload");
        assertTrue(host.dialogName().contains("YAiAuthReportDialog"));
        host.tapText("同意并继续");
        assertEquals("6", String.valueOf(HealthSteps.last("AUTH_RECORD").get("type")).replace(".0", ""));
        assertTrue(host.external.toString(), host.external.get(host.external.size() - 1).contains("CHOOSER"));

        // the server now knows the consent: a new visit goes straight to the file picker
        host.back();
        host.tapId("llHealthGoSleepAi");
        host.tapId("cardViewUpload");
        assertEquals("-", host.dialogName());
        assertEquals(2, host.external.size());
    }

    @Test
    public void productConsultFromProductDetail() {
        host = HealthSteps.toHealthTab("13900000303");
        host.tapText("深海鱼油软胶囊");
        host.tapId("ivAiInImg");
        assertTrue(host.screen(), host.current() instanceof YAiShowBuyDetailActivity);
        assertEquals("102", HealthSteps.last("AI_SESSION_URL").get("productId"));

        host.tapText("功效");
        host.settle(500);
        assertEquals("深海鱼油软胶囊有什么作用？", HealthSteps.last("b3").get("message"));
        // the card under the answer is the product the session is about
        assertTrue(host.texts().toString(), host.texts().contains("深海鱼油软胶囊") && shows("会员价¥55.20"));
    }

    @Test
    public void sleepRisksOfABoundDeviceAskForProducts() {
        String phone = "13900000304";
        host = new AppHost();
        MemberLogin.toMain(host);
        MemberLogin.login(phone);
        MemberLogin.post(ApiUrls.SLEEP_DEVICE_BIND, "{\"imei\":\"860000000000304\",\"birthday\":\"1990-01-01\",\"sex\":1,"
                + "\"height\":165,\"weight\":90}", StubServer.tokenOf(phone));
        Paid.sleepDeviceBoundDaysAgo(phone, 1);
        HealthSteps.toSleepTestLayer(host);
        host.tapId("ivClose");
        MemberLogin.closePopups(host);
        // last night's report: its score, and its risks on the AI card
        assertTrue(host.texts().toString(), host.texts().contains("46") && !host.texts().contains("暂无睡眠风险"));

        host.tapText("问AI小脉 >");
        assertTrue(host.current() instanceof YAiShowSleepActivity);
        host.settle(500);
        // the products answer the sleep problems (the health risk 4 is the advice's alone)
        assertEquals("1,2", HealthSteps.last("SLEEP_PRODUCTS").get("sleepTag"));
        assertTrue(host.texts().toString(), host.texts().contains("改善“睡眠障碍”的健康品") && host.texts().contains("智能睡眠监测仪"));
    }
}
