/*
 * Tests the settings screens and account cancellation, each starting from the settings page that
 * setUp opens for a newly logged-in user. setUp logs in through MemberLogin, writes a cache file
 * for the clear button to remove, and opens settings from the mine tab. The tests then step
 * through the screens with taps, and check toasts through ShadowToast and requests and tokens
 * through StubServer. The cancellation test follows the app's order of reason, notice, SMS code
 * and confirmation, and each step refuses to go on until the one before is done.
 */
package com.jy.hotwheel.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.activity.HWAboutActivity;
import com.jy.hotwheel.account.activity.HWSettingAccountActivity;
import com.jy.hotwheel.account.activity.HWSettingActivity;
import com.jy.hotwheel.account.activity.HWSettingUnregisterActivity;
import com.jy.hotwheel.account.activity.HWSettingUnregisterReasonActivity;
import com.jy.hotwheel.account.activity.HWSettingUnregisterSuccessActivity;
import com.jy.hotwheel.account.activity.HWSettingUnregisterVerifyActivity;
import com.jy.hotwheel.account.activity.YSettingMoreActivity;
import com.jy.hotwheel.account.dialog.HWUnRegisterDialog;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.webview.activity.WebViewBaoFuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.util.AppConfig;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Settings, account and security, about, more settings, log out; account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by setUp for each test; phone is the logged-in user's number, used later to read its SMS
     * code and token.
     */
    AppHost host;
    String phone;

    /** Logs a new user in on the server and saves it the way the app's login screens do. */
    static String logIn() {
        // Microseconds modulo 10^8, zero-padded to 8 digits after 137: 1234567890123 gives
        // 67890123 and so "13767890123", while 5 would give "13700000005".
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        MemberLogin.login(phone);
        return phone;
    }

    /** Starts the app, logs a user in and opens settings from the "mine" tab. */
    @Before
    public void setUp() {
        host = new AppHost();
        MemberLogin.toMain(host);
        phone = logIn();   // a first start clears any login, so after the splash
        writeCache();
        MemberLogin.closePopups(host);
        // The tap goes to the first child of navigation_newb, not to the tab view itself.
        host.tap(((ViewGroup) host.find("navigation_newb")).getChildAt(0));
        MemberLogin.closePopups(host);
        host.tapText("设置");
        assertTrue(host.screen(), host.current() instanceof HWSettingActivity);
    }

    /** Some cached data for "清除" to clear. */
    private static void writeCache() {
        // The file is written under AppConfig.CACHE_DIR, so the clear button has 100 bytes to
        // remove; a failure to write stops setUp at once with an unchecked exception.
        try {
            File dir = new File(AppConfig.CACHE_DIR);
            dir.mkdirs();
            Files.write(new File(dir, "image.cache").toPath(), new byte[100]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void settingsPagesAndLogout() {
        assertTrue(host.texts().contains(HWLoginManager.getInstance().getUserDetail().getNickName()));
        host.tapId("btn_clear_click");
        host.settle(300);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the shown cache size must fall to 0B.
        assertEquals("0B", ((TextView) host.find("tv_cache_size")).getText().toString());

        host.tapId("fl_account");
        assertTrue(host.screen(), host.current() instanceof HWSettingAccountActivity);
        // The account screen masks the middle digits: 13767890123 is shown as 137****0123.
        assertTrue(host.screen(), host.texts().contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        host.back();

        host.tapId("fl_about");
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof HWAboutActivity);
        assertTrue(host.texts().contains("版本号 v4.0.2"));
        assertTrue(host.screen(), host.texts().contains("已是最新版本"));
        assertFalse(StubServer.requests("APP_VERSION").isEmpty());
        host.back();

        host.tapId("fl_other_setting");
        assertTrue(host.screen(), host.current() instanceof YSettingMoreActivity);
        boolean before = WebViewBaoFuActivity.openExternally;
        host.tapId("ivRead");
        // The switch flips the static WebViewBaoFuActivity.openExternally flag, and the view's
        // selected state must follow it; it is compared with its value before the tap, so the test
        // holds whichever way the flag started.
        assertNotEquals(before, WebViewBaoFuActivity.openExternally);
        assertEquals(WebViewBaoFuActivity.openExternally, host.find("ivRead").isSelected());
        host.back();

        host.tapId("tv_setting_logout");
        assertTrue(host.screen(), host.current() instanceof HWMainActivity);
        assertFalse(HWLoginManager.getInstance().isLoggedIn());
        // Logging out returns to the first tab of the main screen.
        assertEquals(0, ((HWMainActivity) host.current()).getCurrentPosition());
        // logged out, the "mine" tab asks for login again
        host.tap(((ViewGroup) host.find("navigation_newb")).getChildAt(0));
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
    }

    /** Account cancellation: reason, notice, SMS code (a wrong one refused), confirmation, logged out. */
    @Test
    public void accountCancellation() {
        host.tapId("fl_account");
        host.tapId("fl_unregister");
        assertTrue(host.screen(), host.current() instanceof HWSettingUnregisterReasonActivity);
        host.tapId("tvBtnNext");
        // Going on without a reason is refused with a toast.
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        host.tapId("ivReason2");
        host.tapId("tvBtnNext");
        assertTrue(host.screen(), host.current() instanceof HWSettingUnregisterActivity);

        host.tapId("tvBtnOK");
        // Going on before the notice is marked as read is refused in the same way.
        assertEquals("请先阅读云帆账户注销须知", ShadowToast.getTextOfLatestToast());
        host.tapId("ivRead");
        host.tapId("tvBtnOK");
        assertTrue(host.screen(), host.current() instanceof HWSettingUnregisterVerifyActivity);

        host.tapId("tvBtnGetVerify");
        host.settle(500);
        assertEquals("短信验证码已发送至你的手机", ShadowToast.getTextOfLatestToast());
        String code = StubServer.smsCode(phone);
        // Picks a code that differs from the real one: if the real code is 000000 it types 111111,
        // otherwise 000000.
        host.type("etVerify", code.equals("000000") ? "111111" : "000000");
        host.tapId("tvBtnOK");
        host.settle(500);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // A wrong code opens no dialog; dialogName reports "-" here, where it names the dialog
        // class at the next step.
        assertEquals("-", host.dialogName());

        host.type("etVerify", code);
        host.tapId("tvBtnOK");
        host.settle(500);
        assertEquals(HWUnRegisterDialog.class.getName(), host.dialogName());
        // a panel over the verify screen, not a page hiding it
        View panel = (View) host.findText("确认注销账户？").getParent();
        // The panel must be shorter than the dialog's window, and its container must have no
        // background, so the verify screen stays visible behind it.
        assertTrue(panel.getHeight() < host.dialog().getWindow().getDecorView().getHeight());
        assertEquals(null, ((View) panel.getParent()).getBackground());
        host.tapId("tvOK");
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof HWSettingUnregisterSuccessActivity);
        // Once cancelled, the server keeps no token for the phone.
        assertEquals(null, StubServer.tokenOf(phone));
        List<Map<String, Object>> sent = StubServer.requests("UNREGISTER_ACCOUNT");
        // The second reason was chosen (ivReason2), and the request sends it as causeType 2.
        assertEquals("2", String.valueOf(((Map<?, ?>) sent.get(sent.size() - 1).get("params")).get("causeType")));

        host.tapId("tvBtnOK");
        assertTrue(host.screen(), host.current() instanceof HWMainActivity);
        assertFalse(HWLoginManager.getInstance().isLoggedIn());
    }
}
