package com.jy.hotwheel.newb;

import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.newb.activity.HWNewbHomeActivity;
import com.jy.hotwheel.newb.dialog.HWSingInSuccedDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

import app.common.Navigator;
import app.prefs2.PrefsStore;
import stubserver.Answers;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The NB coin home (HWNewbHomeActivity/Fragment) opened by an NB push (redirect_type "0"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class NbHomeTest {

    private final AppHost host = new AppHost();

    /** Start the app, (log in,) then open the notification of an NB push. */
    private UserDetail openFromPush(String phone) {
        UserDetail user = MemberLogin.toMain(host, phone);
        Navigator.getInstance().handlePushRedirect(host.current(), "{\"redirect_type\":\"0\"}");
        host.settle(1500);
        return user;
    }

    /** The text of the held-NB counter follows its title. */
    private String heldNb() {
        List<String> texts = host.texts();
        return texts.get(texts.indexOf("我的体验NB") + 1);
    }

    /** The platform's NB left to carve up, as the page shows it. */
    private double platformBalance() {
        return Double.parseDouble(((TextView) host.find("tv_newb_platform_balance")).getText().toString().replace(",", ""));
    }

    @Test
    public void signInGivesWhatItPromisesAsABubbleThatTappingCollects() {
        UserDetail user = openFromPush("13800003301");
        assertEquals(HWNewbHomeActivity.class, host.current().getClass());
        assertEquals("0", heldNb());
        // the first day's sign-in promises and gives 1
        assertTrue(host.screen(), host.texts().contains("+体验NB 1"));
        double balance = platformBalance();

        host.tapId("tvSingInBtn");
        assertEquals(HWSingInSuccedDialog.class.getName(), host.dialogName());
        assertTrue(host.screen(), host.texts().contains("已完成签到1天"));
        host.tapId("iv_close");
        assertTrue(host.screen(), host.texts().contains("已签到"));
        assertTrue(host.screen(), host.texts().contains("明日签到+体验NB 2"));
        // the NB given leaves the platform's balance
        host.await(() -> platformBalance() != balance);
        assertEquals(balance - 1, platformBalance(), 0.0001);

        int received = StubServer.requests("HOME_NB_RECEIVE").size();
        host.tapText("签到奖励");
        // the counter rolls up to the new total in a second of frames, watched as it goes
        for (int i = 0; i < 30 && !"1".equals(heldNb()); i++) {
            host.settle(100);
        }
        assertEquals(received + 1, StubServer.requests("HOME_NB_RECEIVE").size());
        assertEquals(host.screen(), "1", heldNb());
        assertFalse(host.screen(), host.texts().contains("签到奖励\n1"));

        // the next visit's ticker tells of this sign-in, in its turn after the records before it (5 s each)
        host.back();
        Navigator.getInstance().handlePushRedirect(host.current(), "{\"redirect_type\":\"0\"}");
        String told = user.getNickName() + " 签到获得 1 NB";
        for (int i = 0; i < 300 && !host.texts().contains(told); i++) {
            host.settle(1000);
        }
        assertTrue(host.screen(), host.texts().contains(told));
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
        // the mine tab holds it too
        host.back();
        MemberLogin.closePopups(host);
        host.tapId("navigation_newb");
        MemberLogin.closePopups(host);
        assertEquals(host.screen(), "1", ((TextView) host.find("tvAccNB")).getText().toString());
    }

    /** The text of a view shown by id. */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void vipTabCountsTheDaysOnlineAsTheNbHomeFromTheDataDate() {
        // NB went online 100 days ago
        Answers.set("PLATFORM_BUS_INFO", "{\"nbIncreaseTimes\":\"1\",\"totalNb\":\"10000000\",\"nbOnLineDate\":\"" + LocalDate.now().minusDays(100) + "\"}");
        // a new install: no days kept by the VIP tab (for an hour) from an earlier run
        PrefsStore.getInstance().clearAll("vip_nb_cache");
        PrefsStore.getInstance().flushSync("vip_nb_cache");
        MemberLogin.toMain(host, "13800003304");
        host.tapId("navigation_notifications");
        MemberLogin.closePopups(host);
        // NB已在线 (the VIP page's own count) and NB在线 (the platform's)
        // (empty, and so of no size, until the VIP info arrives)
        assertTrue(host.screen(), host.await(() -> host.texts().contains("100")));
        assertEquals("100", text("tvOpenNbDay"));
        assertEquals("100", text("tvDay"));
        host.tapText("去看看 >");
        assertEquals(HWNewbHomeActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.await(() -> host.texts().stream().anyMatch(t -> t.startsWith("平台NB已开放100天,"))));
    }

    @Test
    public void loggedOutSeesTheSevenDaysAndSignInAsksForLogin() {
        openFromPush(null);
        assertEquals(HWNewbHomeActivity.class, host.current().getClass());
        List<String> texts = host.texts();
        assertTrue(host.screen(), texts.contains("今天"));
        assertTrue(host.screen(), texts.contains("第7天"));
        int signIns = StubServer.requests("HOME_SIGN_IN_CLICK").size();
        host.tapText("签到得体验NB");
        assertEquals(HWLoginActivity.class, host.current().getClass());
        assertEquals(signIns, StubServer.requests("HOME_SIGN_IN_CLICK").size());
    }
}
