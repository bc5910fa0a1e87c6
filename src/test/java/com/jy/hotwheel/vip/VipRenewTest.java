/*
 * Checks membership renewal from three entry points: the renewal dialog on the home tabs, the
 * renewal page opened by tapping a renewal push, and a renewal gift pack paid through WeChat. Paid
 * sets the membership's state on the stub server before login, MemberLogin enters the main screen,
 * and renewalPush feeds a notification-opened intent straight to the push service, which routes it
 * by redirect_type. sent counts one user's requests by token so order and pay calls can be checked
 * as exact numbers. Two more tests keep one renewal fragment across recreation and drop the push
 * when logged out.
 */
package com.jy.hotwheel.vip;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.buy.activity.YDetailGiftActivity;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.activity.YRenewActivity;
import com.jy.hotwheel.vip.activity.HWReNewVipActivity;
import com.jy.hotwheel.vip.fragment.HWReNewVipFragment;
import com.jy.hotwheel.push.YYPushMessageService;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import app.common.Navigator;
import app.net.ApiUrls;
import cn.jpush.android.service.JPushMessageReceiver;
import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Membership renewal: the renewal layer, the renewal page from a push, a renewal gift pack paid by WeChat. */
@RunWith(RobolectricTestRunner.class)
public class VipRenewTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    /**
     * Counts instead of listing: the tests only need how many calls of a kind carried this user's
     * token.
     */
    private int sent(String name, String phone) {
        int n = 0;
        for (Map<String, Object> r : StubServer.requests(name)) {
            n += StubServer.tokenOf(phone).equals(r.get("token")) ? 1 : 0;
        }
        return n;
    }

    /** The renewal notification is tapped (push "6"). */
    private void renewalPush() {
        // The push service's onReceive is called directly with the opened-notification action, so
        // no real push is needed; settle lets the screen it opens come up.
        Intent opened = new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"redirect_type\":\"6\"}");
        new YYPushMessageService().onReceive(host.app(), opened);
        host.settle(500);
    }

    @Test
    public void homeShowsTheRenewalLayerWhenTheMembershipEndsSoon() {
        // the dialog turns an endless animation: frames must come at their pace, or idling runs its 5 s countdown out
        ShadowChoreographer.setPaused(true);
        // The membership ends three days from now, which is what brings the renewal dialog.
        Paid.vipEndsIn("13811001005", 3);
        MemberLogin.enterMain(host, "13811001005", "100001");
        host.tapId("navigation_dashboard");
        MemberLogin.closePopups(host);
        host.tapId("navigation_health");
        assertTrue(host.await(() -> host.dialogName().contains("YVipRenewalDialog")));
        // The dialog reports itself read with an id starting "renew-", which proves the server
        // heard it was shown.
        assertTrue(host.await(() -> StubServer.requests("DIALOG_READ").stream()
                .anyMatch(r -> String.valueOf(((Map<?, ?>) r.get("params")).get("ids")).startsWith("renew-"))));
        // the tips that came up over it are closed first
        for (int i = 0; i < 3 && !host.dialogName().endsWith("YVipRenewalDialog"); i++) {
            MemberLogin.closeTop(host);
        }
        host.tapId("flVipRenewDialogClickBtn");
        assertTrue(!host.dialogName().contains("YVipRenewalDialog"));
        MemberLogin.closePopups(host);
        // the member's VIP tab counts the days left
        host.tapId("navigation_notifications");
        host.settle(500);
        // The membership ends in 3 days, yet the tab is expected to show 2 days left.
        assertTrue(host.screen(), host.texts().containsAll(java.util.Arrays.asList("到期还有", "2", "天", "去购物续费")));
    }

    @Test
    public void renewalPushShowsWhenTheMembershipEndsAndWhatToRenewWith() {
        MemberLogin.enterMain(host, "13811001001", "100001");
        Paid.setVip("13811001001", true);
        renewalPush();
        assertEquals(YRenewActivity.class, host.current().getClass());
        // The date comes from the server, so only its yyyy-MM-dd shape is checked; any one
        // matching text sets shown.
        boolean shown = false;
        for (String t : host.texts()) {
            shown |= t.matches("会员将于\\d{4}-\\d{2}-\\d{2}过期");
        }
        assertTrue(host.screen(), shown);
        assertTrue(host.texts().contains("续费立省"));
    }

    @Test
    public void aRenewalGiftPackNeedsAnAddressThenPaysByWeChat() {
        Paid.vipEndsIn("13811001002", 3);
        UserDetail user = MemberLogin.enterMain(host, "13811001002", "100001");
        renewalPush();
        host.tapText("去续费");
        assertEquals(YDetailGiftActivity.class, host.current().getClass());
        // 成为会员 opens a sheet over the page; its llOpenVip button is looked up inside the sheet so
        // the page's own views are not hit.
        host.tapText("成为会员");
        // the sheet over the page: its own button
        View sheet = host.find("ll_root");
        host.tap(sheet.findViewById(R.id.llOpenVip));
        // With no address saved, the sheet refuses with a toast and creates no order.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("ORDER_CREATE", "13811001002"));
        host.tapId("iv_close");
        host.settle(500);

        // the address book has an address now
        MemberLogin.post(ApiUrls.SAVE_ADDRESS, "{\"receiver\":\"王五\",\"phone\":\"13912345678\",\"province\":\"广东省\",\"city\":\"深圳市\","
                + "\"village\":\"南山区\",\"detail\":\"科技园1号\",\"defaultAddress\":true}", user.getOpenId());
        host.tapText("成为会员");
        host.settle(300);
        sheet = host.find("ll_root");
        assertTrue(host.screen(), host.texts().contains("广东省 深圳市 南山区 科技园1号"));
        // the renewed year follows the membership's end
        LocalDate due = LocalDate.now().plusDays(3);
        assertEquals(due + " - " + due.plusDays(365), ((TextView) sheet.findViewById(R.id.tv_due)).getText().toString());
        host.tap(sheet.findViewById(R.id.llOpenVip));
        host.settle(500);
        // Now exactly one order is created, and the pay-channel dialog follows.
        assertEquals(1, sent("ORDER_CREATE", "13811001002"));
        assertTrue(host.screen(), host.dialogName().contains("YPayChannelDialog"));
        host.tapId("flPayWayWX");
        host.tapId("tvOKPay");
        host.settle(300);
        // Choosing WeChat and confirming asks the server once for that order's pay params.
        assertEquals(1, sent("PAY_PARAMS", "13811001002"));

        // WeChat reports the renewal paid: the app says so and opens the VIP tab
        ShopSteps.weChatAnswers(host, BaseResp.ErrCode.ERR_OK, WXPayEntryActivity.ENTRY_BUY_VIP_XU_FEI);
        assertEquals("续费成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HWMainActivity.class, host.current().getClass());

        // the paid renewal pack adds the year to the membership: the renewal page tells its new end
        List<String> orders = StubServer.orderIds("13811001002");
        // Marking the newest order paid adds the year on the stub server, so a fresh push shows
        // the end moved 365 days later.
        Paid.markPaid(orders.get(orders.size() - 1));
        renewalPush();
        assertTrue(host.screen(), host.texts().contains("会员将于" + due.plusDays(365) + "过期"));
    }

    @Test
    public void theRenewalPageKeepsOneCopyWhenRecreated() {
        MemberLogin.enterMain(host, "13811001006", "");
        // Navigator opens the renewal page from whatever activity is current.
        Navigator.getInstance().openRenewVip(host.current());
        host.settle(500);
        assertEquals(HWReNewVipActivity.class, host.current().getClass());
        // e.g. the screen turns: the page comes back with its fragment restored
        host.current().recreate();
        host.settle(500);
        // Counts HWReNewVipFragment instances among all attached fragments; a page that added a
        // new one on top of the restored one would hold two.
        long copies = ((HWReNewVipActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HWReNewVipFragment).count();
        assertEquals(1, copies);
    }

    @Test
    public void renewalPushIsDroppedWhenLoggedOut() {
        MemberLogin.enterMain(host, "13811001003", "");
        // After logout the renewal push is ignored and the main screen stays on top.
        com.jy.hotwheel.login.manager.HWLoginManager.getInstance().logout();
        renewalPush();
        assertEquals(HWMainActivity.class, host.current().getClass());
    }
}
