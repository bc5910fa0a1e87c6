package com.jy.hotwheel.newb;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.newb.activity.HWNewbHomeActivity;
import com.jy.hotwheel.newb.dialog.HWSingInSuccedDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.common.Navigator;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 33: the NB coin home (HWNewbHomeActivity/Fragment) opened by an NB push (redirect_type "0"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class NbHomeTest {

    private final AppHost host = new AppHost();

    /** Start the app, (log in,) then open the notification of an NB push. */
    private void openFromPush(String phone) {
        MemberLogin.toMain(host);
        if (phone != null) {
            MemberLogin.login(phone);
        } else {
            HWLoginManager.getInstance().logout();
        }
        Navigator.getInstance().handlePushRedirect(host.current(), "{\"redirect_type\":\"0\"}");
        host.settle(1500);
    }

    /** The text of the held-NB counter follows its title. */
    private String heldNb() {
        List<String> texts = host.texts();
        return texts.get(texts.indexOf("我的体验NB") + 1);
    }

    @Test
    public void signInLeavesABubbleThatTappingCollects() {
        openFromPush("13800003301");
        assertEquals(HWNewbHomeActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("老王 签到获得 2 NB"));
        assertEquals("0", heldNb());

        host.tapId("tvSingInBtn");
        assertEquals(HWSingInSuccedDialog.class.getName(), host.dialogName());
        assertTrue(host.screen(), host.texts().contains("已完成签到1天"));
        host.tapId("iv_close");
        assertTrue(host.screen(), host.texts().contains("已签到"));

        int received = StubServer.requests("HOME_NB_RECEIVE").size();
        host.tapText("签到奖励");
        host.settle(1000);
        assertEquals(received + 1, StubServer.requests("HOME_NB_RECEIVE").size());
        assertEquals("1", heldNb());
        assertFalse(host.screen(), host.texts().contains("签到奖励\n1"));
    }

    @Test
    public void longPressReceivesAllBubbles() {
        openFromPush("13800003302");
        host.tapId("tvSingInBtn");
        host.tapId("iv_close");
        int receivedAll = StubServer.requests("HOME_NB_RECEIVE_ALL").size();
        int received = StubServer.requests("HOME_NB_RECEIVE").size();
        host.findText("签到奖励").performLongClick();
        host.settle(1000);
        assertEquals(receivedAll + 1, StubServer.requests("HOME_NB_RECEIVE_ALL").size());
        assertEquals(received, StubServer.requests("HOME_NB_RECEIVE").size());
        assertEquals("1", heldNb());
    }

    @Test
    public void loggedOutSignInAsksForLogin() {
        openFromPush(null);
        assertEquals(HWNewbHomeActivity.class, host.current().getClass());
        int signIns = StubServer.requests("HOME_SIGN_IN_CLICK").size();
        host.tapId("tvSingInBtn");
        assertEquals(HWLoginActivity.class, host.current().getClass());
        assertEquals(signIns, StubServer.requests("HOME_SIGN_IN_CLICK").size());
    }
}
