package com.jy.hotwheel.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.aanew.model.login.XmHarmonyOsLoginActivity;
import com.jy.hotwheel.aanew.model.login.XmHarmonyOsLoginSmsCodeActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.common.dialog.protocol.YPrivacyLoginDialog;
import com.jy.hotwheel.login.activity.HWBindPhoneActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.activity.HWLoginFailedActivity;
import com.jy.hotwheel.login.activity.HWLoginPhoneActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login screens, from the login gate of the "mine" tab, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        HWLoginManager.getInstance().logout();
        MemberLogin.toMain(host);
        host.tap(((ViewGroup) host.find("navigation_newb")).getChildAt(0));
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
    }

    /** The parameters of the last request the server received for an ApiUrls name. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> last(String name) {
        List<Map<String, Object>> all = StubServer.requests(name);
        return (Map<String, Object>) all.get(all.size() - 1).get("params");
    }

    private static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** WeChat is not installed; WeChat's code then logs in a user without phone, who binds one. */
    @Test
    public void wechatLoginWithoutPhoneBindsPhone() {
        host.tapId("fl_wxlogin");
        host.tapId("tv_privacy_confirm");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof HWLoginActivity);

        String code = "wx" + System.nanoTime();
        weChatAnswers(code);
        assertEquals(code, last("LOGIN_BY_CODE").get("code"));
        assertTrue(host.screen(), host.current() instanceof HWBindPhoneActivity);
        assertFalse(HWLoginManager.getInstance().isLoggedIn());

        String phone = newPhone();
        bindsPhone(phone);
        assertTrue(host.screen(), host.current() instanceof HWMainActivity);
        assertEquals(phone, HWLoginManager.getInstance().getPhoneNum());
        // named by the phone, as a phone login names a new user
        assertEquals("用户" + phone.substring(7), HWLoginManager.getInstance().getUserDetail().getNickName());
        // the phone went to the WeChat user: the request carried its token
        List<Map<String, Object>> logins = StubServer.requests("PHONE_LOGIN");
        String token = HWLoginManager.getInstance().getAccessToken();
        assertEquals(token, logins.get(logins.size() - 1).get("token"));

        // the same WeChat account again: it has a phone now, so it is logged in at once
        HWLoginManager.getInstance().logout();
        MemberLogin.closePopups(host);
        host.tap(((ViewGroup) host.find("navigation_newb")).getChildAt(0));
        weChatAnswers(code);
        assertTrue(host.screen(), host.current() instanceof HWMainActivity);
        assertEquals(token, HWLoginManager.getInstance().getAccessToken());
    }

    /** The phone is turned while the privacy prompt shows: the login screen and its prompt come back. */
    @Test
    public void privacyPromptComesBackWhenThePhoneIsTurned() {
        host.tapId("fl_wxlogin");
        assertEquals(YPrivacyLoginDialog.class.getName(), host.dialogName());
        host.current().recreate();
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
        assertEquals(YPrivacyLoginDialog.class.getName(), host.dialogName());
    }

    /** WeChat bound to a phone that has an account logs into that account, then and at WeChat's next login. */
    @Test
    public void wechatBoundToRegisteredPhoneLogsIntoItsAccount() {
        String phone = newPhone();
        MemberLogin.login(phone);
        HWLoginManager.getInstance().logout();
        String code = "wx" + System.nanoTime();
        weChatAnswers(code);
        assertTrue(host.screen(), host.current() instanceof HWBindPhoneActivity);
        bindsPhone(phone);
        assertTrue(host.screen(), host.current() instanceof HWMainActivity);
        assertEquals(StubServer.tokenOf(phone), HWLoginManager.getInstance().getAccessToken());

        HWLoginManager.getInstance().logout();
        MemberLogin.closePopups(host);
        host.tap(((ViewGroup) host.find("navigation_newb")).getChildAt(0));
        weChatAnswers(code);
        assertTrue(host.screen(), host.current() instanceof HWMainActivity);
        assertEquals(StubServer.tokenOf(phone), HWLoginManager.getInstance().getAccessToken());
    }

    /** On the bind screen: the phone, its SMS code, confirm. */
    private void bindsPhone(String phone) {
        host.type("et_bind_phone_input", phone);
        host.tapId("tv_bindphone_countdown");
        host.settle(500);
        host.type("et_bind_phone_verify", StubServer.smsCode(phone));
        host.tapId("tv_bind_phone_confirm");
        host.settle(1000);
    }

    /** What WeChat does after the user agrees: WXEntryActivity gets the code and hands it to the login screen. */
    private void weChatAnswers(String code) {
        WXEntryActivity entry = (WXEntryActivity) host.start(new Intent(host.app(), WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        // HWLoginActivity (singleTask) is already open below WXEntryActivity: the intent reaches it as a new intent
        host.settle(1000);
    }

    /** WeChat's entry screen is still open (WeChat opened the app) when WeChat answers the login: that answer is the one handled. */
    @Test
    public void wechatAnswerToAnOpenEntryScreenLogsIn() {
        Bundle launch = new Bundle();
        new LaunchFromWX.Req().toBundle(launch);
        host.start(ShopSteps.fromWeChat(host.app(), launch));
        assertTrue(host.screen(), host.current() instanceof WXEntryActivity);

        String code = "wx" + System.nanoTime();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        host.start(ShopSteps.fromWeChat(host.app(), answer));
        host.settle(1000);
        assertTrue(host.screen(), host.current() instanceof HWBindPhoneActivity);
        assertEquals(code, last("LOGIN_BY_CODE").get("code"));
    }

    /** Phone + SMS code: code sent, a wrong code refused, the right one for a plain user ends on the failure screen. */
    @Test
    public void phoneLoginRefusesWrongCodeAndFailsForPlainUser() {
        host.tapId("fl_phonelogin");
        assertTrue(host.screen(), host.current() instanceof HWLoginPhoneActivity);
        String phone = newPhone();
        host.type("et_login_phone_input", phone);
        host.tapId("tv_loginphone_countdown");
        host.settle(500);
        assertEquals(phone, last("SEND_VERIFY_CODE").get("phoneNum"));
        assertFalse(host.find("tv_loginphone_countdown").isEnabled());

        String code = StubServer.smsCode(phone);
        host.type("et_login_phone_verify", code.equals("000000") ? "111111" : "000000");
        host.tapId("tv_login_phone_confirm");
        host.settle(500);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof HWLoginPhoneActivity);

        host.type("et_login_phone_verify", code);
        host.tapId("tv_login_phone_confirm");
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof HWLoginFailedActivity);
        assertTrue(host.texts().contains("登录失败"));
        assertFalse(HWLoginManager.getInstance().isLoggedIn());
    }

    /** From the login screen, a new member logs in by phone and the SMS code; returns the phone. */
    private String memberLogsInByPhone() {
        String phone = newPhone();
        Paid.setVip(phone, true);
        host.tapId("fl_phonelogin");
        host.type("et_login_phone_input", phone);
        host.tapId("tv_loginphone_countdown");
        host.settle(500);
        host.type("et_login_phone_verify", StubServer.smsCode(phone));
        host.tapId("tv_login_phone_confirm");
        host.settle(1000);
        return phone;
    }

    /** A member's phone login lands where login was asked for: the "mine" tab. */
    @Test
    public void phoneLoginOfMemberOpensMineTab() {
        String phone = memberLogsInByPhone();
        assertTrue(host.screen(), host.current() instanceof HWMainActivity);
        assertEquals(3, ((HWMainActivity) host.current()).getCurrentPosition());
        assertEquals(phone, HWLoginManager.getInstance().getPhoneNum());
        assertTrue(HWLoginManager.getInstance().isVip());
    }

    /** The login a product asks for (its delivery row) comes back to that product, loaded. */
    @Test
    public void loginFromAProductComesBackToTheProduct() {
        host.tapId("iv_close");
        MemberLogin.closePopups(host);
        // the finger moves the health tab's list up to its gift packs
        ((RecyclerView) host.find("recyclerFoodGoods")).scrollBy(0, 400);
        host.settle(300);
        host.tapText("有机燕麦片");
        host.tapText("配送");
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
        String phone = memberLogsInByPhone();
        assertTrue(host.screen(), host.current() instanceof YYYHealthBuyDetailActivity);
        assertEquals("101", host.current().getIntent().getStringExtra("goodid"));
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("有机燕麦片", "（VIP专享）")));
    }

    /** The second SMS login: phone, agreement, 6-digit code (wrong one shows the error), logged in. */
    @Test
    public void harmonySmsLogin() {
        host.tapId("llGoHarmonyOsLogin");
        assertTrue(host.screen(), host.current() instanceof XmHarmonyOsLoginActivity);
        String phone = newPhone();
        host.type("etInputPhone", phone);
        host.tapId("flGetSMSCode");
        host.tapId("tv_privacy_confirm");
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof XmHarmonyOsLoginSmsCodeActivity);
        assertFalse(host.texts().contains("验证码错误，请重新输入"));

        String code = StubServer.smsCode(phone);
        host.type("etHiddenCode", code.equals("000000") ? "111111" : "000000");
        host.settle(500);
        assertTrue(host.texts().contains("验证码错误，请重新输入"));
        assertFalse(HWLoginManager.getInstance().isLoggedIn());

        host.type("etHiddenCode", code);
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof HWMainActivity);
        assertEquals(phone, HWLoginManager.getInstance().getPhoneNum());
    }
}
