/*
 * Covers the purchase page reached from the invite-reward dialog, with the return from WeChat
 * played by hand. openBuyPage logs a user in, signs friends up with that user's invite code and
 * makes them members on the stub server, then goes to the shop tab, where the reward dialog leads
 * to the page. sent filters the stub server's recorded requests down to one user's token, so the
 * friends' calls never mix into the counts. Each test then pays or not and replays the return from
 * WeChat to see which screen follows.
 */
package com.jy.hotwheel.vip;

import android.content.Intent;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.vip.activity.HWBuySuccessActivity;
import com.jy.hotwheel.vip.activity.HWBuyVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older purchase page, reached from the "attract to VIP" dialog. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    /** Friends the user invited become members: the shop tab brings up the reward dialog, then its "buy" button. */
    private void openBuyPage(String phone, String... friendPhones) {
        // The user logs in once only to read their own invite code, which each friend then signs
        // up with.
        String code = MemberLogin.login(phone, "100001").getInviteCode();
        for (String friendPhone : friendPhones) {
            MemberLogin.login(friendPhone, code);
            Paid.setVip(friendPhone, true);
        }
        // The host reaches the main screen, then the user logs in again so the session there is
        // this user's and not the last friend's.
        MemberLogin.toMain(host);
        MemberLogin.login(phone, "100001");
        ShopSteps.shopTab(host);
        assertTrue(host.screen(), host.await(() -> host.dialogName().contains("HWAttractToVipDialog")));
        assertTrue(host.texts().contains("请在7天内领取，否则奖励将失效哦"));
        host.tapId("tv_to_buy");
        assertEquals(HWBuyVipActivity.class, host.current().getClass());
    }

    private List<Map<String, Object>> sent(String name, String phone) {
        List<Map<String, Object>> mine = new java.util.ArrayList<>();
        for (Map<String, Object> r : StubServer.requests(name)) {
            // Requests carry the session token; matching it keeps only this user's calls.
            if (StubServer.tokenOf(phone).equals(r.get("token"))) {
                mine.add(r);
            }
        }
        return mine;
    }

    /** The return from WeChat, which makes the page ask for the order's pay status. */
    private void backFromWeChat() {
        ((HWBuyVipActivity) host.current()).onNewIntent(new Intent());
        host.settle(300);
    }

    @Test
    public void unpaidPurchaseShowsThePaymentFailedDialog() {
        openBuyPage("13811001101", "13811001111");
        // the NB of the friend who became a member comes with the purchase
        assertTrue(host.screen(), host.texts().contains("成功购买成为平台共建人后可获得10NB+199.00补贴金哦~"));
        host.tapId("tv_buy_rightnow");
        // With the agreement unticked, buying is refused by a toast before any pay request goes
        // out.
        assertEquals("请同意平台共建人开通购买服务协议", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("WX_PAY_INFO", "13811001101").isEmpty());

        host.tapId("cb_agree");
        host.tapId("tv_buy_rightnow");
        assertEquals("2", String.valueOf(((Map<?, ?>) sent("WX_PAY_INFO", "13811001101").get(0).get("params")).get("payType")));
        backFromWeChat();
        // Exactly one status query follows the return; no order was marked paid, so the answer is
        // unpaid and the failure dialog comes up.
        assertEquals(1, sent("ORDER_STATUS", "13811001101").size());
        assertTrue(host.screen(), host.dialogName().contains("HWBuyVipFailedDialog"));
        assertTrue(host.texts().contains("您的支付未成功，开通会员失败。是否立即重试？"));
    }

    @Test
    public void paidPurchaseOpensTheSuccessScreen() {
        // two friends became members: twice the NB
        openBuyPage("13811001102", "13811001112", "13811001122");
        // 10NB for each friend who became a member: two friends give 2 × 10 = 20NB.
        assertTrue(host.screen(), host.texts().contains("成功购买成为平台共建人后可获得20NB+199.00补贴金哦~"));
        host.tapId("cb_agree");
        host.tapId("tv_buy_rightnow");
        // The last order id is the one just placed; marking it paid on the stub server is what
        // makes the status query answer paid.
        List<String> orders = StubServer.orderIds("13811001102");
        Paid.markPaid(orders.get(orders.size() - 1));
        backFromWeChat();
        assertEquals(HWBuySuccessActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("您已成功开通成功"));
    }
}
