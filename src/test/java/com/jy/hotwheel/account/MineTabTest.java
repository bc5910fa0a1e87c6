/*
 * Tests the mine tab of a logged-in user against StubServer: the texts of its user card, where
 * each menu leads, and the withdrawal status dialog. Each test starts its own AppHost and logs in
 * through MemberLogin.enterMain. The tab is opened through openMine, which also closes the pop-ups
 * on the way. The withdrawal tests record a withdrawal on the server through Paid and then bring
 * the tab back into view, because the status is shown only then.
 */
package com.jy.hotwheel.account;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.account.activity.YYYMyFriendActivity;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.lorlevel.account.YGbActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mine tab: user card, menus and where they lead, the withdrawal status. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    /** Opens the mine tab and closes its service guide, as a person would. */
    private void openMine() {
        host.tapId("navigation_newb");
        host.settle(300);
        // Closes the pop-ups the tab shows when it opens, which would otherwise cover the views
        // the tests tap.
        MemberLogin.closePopups(host);
    }

    @Test
    public void mineTabShowsTheUserCardAndLeadsToItsScreens() {
        UserDetail user = MemberLogin.enterMain(host, "13811001201", "");
        openMine();
        List<String> texts = host.texts();
        // Checks the user card (nickname, invite code, 100 金豆) and the menu entries in a single
        // assert, with the full screen as the failure message.
        assertTrue(host.screen(), texts.containsAll(Arrays.asList("用户1201", user.getInviteCode(), "100", "金豆",
                "赠送金豆", "邀请好友", "团队数据", "我的好友", "设置")));
        // no withdrawal asked for: no withdraw status dialog
        assertFalse(host.dialogName().contains("Withdraw"));

        host.tapText("复制");
        // The copy button puts the invite code on the system clipboard, read back through
        // ShopSteps.clipboard.
        assertEquals(user.getInviteCode(), ShopSteps.clipboard(host));
        host.tapText("金豆");
        assertEquals(YGbActivity.class, host.current().getClass());
        // Each menu is checked and then left with back, so the next tap starts from the mine tab
        // again.
        host.back();
        host.tapId("flGoFriend");
        assertEquals(YYYMyFriendActivity.class, host.current().getClass());
        host.back();
        host.tapText("全部订单");
        assertEquals(host.screen(), HWShowWebViewActivity.class, host.current().getClass());
        // The orders page is a web page, and its address carries this user's openId.
        assertTrue(host.current().getIntent().getStringExtra("webUrl").endsWith("/app/orders?openId=" + user.getOpenId()));
        host.back();
        host.tapId("tvBtnWithdrawal");
        assertEquals(host.screen(), HWShowWebViewActivity.class, host.current().getClass());
        assertTrue(host.current().getIntent().getStringExtra("webUrl").endsWith("/app/withdraw"));
        host.back();
        host.tapText("设置");
        assertEquals("HWSettingActivity", host.current().getClass().getSimpleName());
    }

    @Test
    public void aWithdrawalAskedForShowsItsStatus() {
        MemberLogin.enterMain(host, "13811001203", "");
        openMine();
        assertFalse(host.dialogName().contains("Withdraw"));
        // the withdraw web page takes the user's request; the tab shows its status when it comes back into view
        Paid.withdraw("13811001203", 12.5);
        host.tapId("navigation_health");
        MemberLogin.closePopups(host);
        openMine();
        assertTrue(host.screen(), host.dialogName().contains("HWWithdrawStatusDialog"));
        // the amount asked for, from the user info loaded with the status
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("提现申请成功", "￥12.5")));
        host.tapId("tv_confirm");
        // Confirming closes the status dialog.
        assertFalse(host.dialogName().contains("Withdraw"));
    }

    @Test
    public void comingBackFromTheWithdrawPageShowsTheWithdrawalAskedFor() {
        MemberLogin.enterMain(host, "13811001204", "");
        openMine();
        host.tapId("tvBtnWithdrawal");
        assertEquals(host.screen(), HWShowWebViewActivity.class, host.current().getClass());
        // the withdraw web page takes the user's request; back on the tab, its status shows
        Paid.withdraw("13811001204", 12.5);
        // Leaving the web page with back brings the tab back into view, which is enough to show
        // the status.
        host.back();
        assertTrue(host.screen(), host.dialogName().contains("HWWithdrawStatusDialog"));
        assertTrue(host.screen(), host.texts().contains("￥12.5"));
    }

    @Test
    public void mineTabAsksALoggedOutUserToLogIn() {
        MemberLogin.enterMain(host, "13811001202", "");
        // Logs out after the main screen is up, so the next tap meets a logged-out app.
        HWLoginManager.getInstance().logout();
        host.tapId("navigation_newb");
        assertEquals(HWLoginActivity.class, host.current().getClass());
    }
}
