/*
 * Sends a tapped push notification to the app's push receiver the same way the push SDK delivers
 * it, then checks where each redirect_type leads. tap builds the notification-opened intent with
 * the JSON extras and passes it to YYPushMessageService.onReceive, then peeks at the next activity
 * Robolectric recorded for the application without consuming it; next clears that queue so the
 * following tap is read on its own; jump checks that an intent targets the main activity and reads
 * its jump extra. setUp logs out before every test, so tests that need a member log in themselves.
 */
package com.jy.hotwheel.push;

import android.content.Intent;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.activity.YRenewActivity;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.newb.activity.HWNewbHomeActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.JumpExtras;
import cn.jpush.android.service.JPushMessageReceiver;
import guide.prefs.GuideMaskPrefs;
import stubserver.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification routes by its redirect_type. */
@RunWith(RobolectricTestRunner.class)
public class YYPushMessageServiceTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        HWLoginManager.getInstance().logout();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    /** Delivers "notification opened" the way the push SDK hands it to the app's receiver. */
    private Intent tap(String extras) {
        // The redirect JSON travels as the SDK's extra string, the only input the receiver routes
        // on.
        Intent opened = new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras);
        new YYPushMessageService().onReceive(host.app(), opened);
        // peekNextStartedActivity gives null when the receiver started nothing, which the renewal
        // case relies on.
        return shadowOf(host.app()).peekNextStartedActivity();
    }

    private void next() {
        shadowOf(host.app()).clearNextStartedActivities();
    }

    private int jump(Intent main) {
        assertEquals(HWMainActivity.class.getName(), main.getComponent().getClassName());
        // -1 is returned when the jump extra is absent, so a missing extra cannot match any
        // expected tab.
        return main.getIntExtra(JumpExtras.EXTRA_DATA_JUMP, -1);
    }

    @Test
    public void vipPushAsksLoggedOutUserToLogIn() {
        tap("{\"redirect_type\":\"2\"}");
        host.settle(300);
        assertEquals(HWLoginActivity.class, host.current().getClass());
        // Logged out, type 2 opens the login screen with the VIP fragment as its entry, so the VIP
        // tab can be reached after login.
        assertEquals(YYYVipFragment.class, host.current().getIntent().getSerializableExtra("entry"));
    }

    @Test
    public void vipMineAndRenewalPushesReachTheirScreensForALoggedInMember() {
        GuideMaskPrefs.setShown(false);
        MemberLogin.login("13800007012");
        Paid.setVip("13800007012", true);
        tap("{\"redirect_type\":\"2\"}");
        host.settle(300);
        HWMainActivity main = (HWMainActivity) host.current();
        assertEquals(HWMainActivity.VIP_INDEX, main.getCurrentPosition());
        tap("{\"redirect_type\":\"3\"}");
        host.settle(300);
        // The same main activity instance handles the second push and only switches tabs, to the
        // account tab.
        assertEquals(main, host.current());
        assertEquals(HWMainActivity.ACCOUNT_INDEX, main.getCurrentPosition());
        assertTrue(host.await(() -> host.texts().contains("用户7012")));
        tap("{\"redirect_type\":\"6\"}");
        host.settle(300);
        assertEquals(YRenewActivity.class, host.current().getClass());
    }

    @Test
    public void eachRedirectTypeOpensItsScreen() {
        assertEquals(HWNewbHomeActivity.class.getName(), tap("{\"redirect_type\":\"0\"}").getComponent().getClassName());
        // Because tap only peeks, each result is cleared before the next tap or the earlier intent
        // would be read again; types 1, 3 and 5 give jumps 1, 3 and 0.
        next();
        assertEquals(1, jump(tap("{\"redirect_type\":\"1\"}")));
        next();
        assertEquals(3, jump(tap("{\"redirect_type\":\"3\"}")));
        next();
        assertEquals(0, jump(tap("{\"redirect_type\":\"5\"}")));
        next();
        // redirect_content is itself a JSON string nested inside the extras, holding the page url
        // and its login flag.
        Intent web = tap("{\"redirect_type\":\"4\",\"redirect_content\":\"{\\\"url\\\":\\\"https://m.memberapp.example/act/9\\\",\\\"login\\\":false}\"}");
        assertEquals(HWShowWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.memberapp.example/act/9", web.getStringExtra("webUrl"));
        next();
        // a page that needs login, logged out: the main screen opens the login
        assertEquals(6, jump(tap("{\"redirect_type\":\"4\",\"redirect_content\":\"{\\\"url\\\":\\\"https://m.memberapp.example/act/9\\\",\\\"login\\\":true}\"}")));
        next();
        // renewal only for a logged-in user
        assertNull(tap("{\"redirect_type\":\"6\"}"));
        // extras without a type: the NB home
        assertEquals(HWNewbHomeActivity.class.getName(), tap("{}").getComponent().getClassName());
    }
}
