/*
 * Robolectric tests of the goods detail screens, each starting from the main screen with a member
 * logged in through Buyer or MemberLogin: SKU picking by a VIP, receiving a coupon from a link,
 * VIP-only goods for a non-member, the monthly free gift, and a guest's buy. They check which
 * activity or dialog is current, the texts on screen and toasts. They use StubServer request
 * counts or last params to prove how many calls a tap sent and what they carried.
 */
package com.jy.hotwheel.belvivan;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.belvivan.activity.HWConfirmOrderActivity;
import com.jy.hotwheel.belvivan.activity.HWOrderStatusActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthFreeDetailActivity;
import com.jy.hotwheel.charge.ChargeFlow;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.mainvip.activity.YVipOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Self-operated / health goods detail (SKU, prices, coupon, VIP-only goods, buy). */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * JUnit 4 makes a new instance per test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    @Test
    public void vipPicksSkuAndGoesToCheckout() {
        MemberLogin.toMain(host);
        Buyer.login("13800001601", true);
        Buyer.shopTabProduct(host, "胶原蛋白肽");
        assertTrue(host.current() instanceof YYYHealthBuyDetailActivity);
        assertTrue(host.screen(), host.texts().contains("¥ 109"));

        host.tapId("llZgClick");
        assertEquals("com.jy.hotwheel.belvivan.dialog.YYSkuDialog", host.dialogName());
        host.tapText("两盒装");
        assertTrue(host.screen(), host.texts().contains("已选 两盒装"));
        // The price follows the chosen SKU: 两盒装 is 218 against 109 for the default one.
        assertTrue(host.screen(), host.texts().contains("¥ 218"));
        // closed and opened again, the picker keeps the SKU chosen (the detail hands it the SKU's code)
        host.tapId("ivClose");
        host.tapId("llZgClick");
        assertTrue(host.screen(), host.texts().contains("已选 两盒装"));
        assertTrue(host.screen(), host.texts().contains("¥ 218"));

        host.tapId("tvOK");
        assertTrue(host.screen(), host.current() instanceof HWConfirmOrderActivity);
        assertTrue(host.screen(), host.texts().contains("￥218"));
    }

    @Test
    public void couponFromALinkIsReceivedOnce() {
        MemberLogin.toMain(host);
        MemberLogin.login("13800001602");
        // The link opens the self-operated detail of product 102 directly, without passing through
        // the shop tab.
        ChargeFlow.openLink(host, "/selfGoodsDetail?id=102");
        assertTrue(host.current() instanceof HWBelviVanDetailActivity);
        // A missing field printed as text would show the literal "null", so no text may contain
        // it.
        assertFalse(host.screen(), host.texts().contains("null"));
        int before = StubServer.requests("ORDER_POST").size();

        host.tapText("立即领取");
        assertTrue(host.screen(), host.texts().contains("已领取"));
        // Receiving the coupon is one ORDER_POST request.
        assertEquals(before + 1, StubServer.requests("ORDER_POST").size());

        host.tapText("已领取");
        // Once received, the button reads 已领取 and a tap on it sends nothing more.
        assertEquals(before + 1, StubServer.requests("ORDER_POST").size());
    }

    @Test
    public void vipOnlyGoodsSendNonVipToOpenVip() {
        MemberLogin.toMain(host);
        Buyer.login("13800001603", false);
        Buyer.shopTabProduct(host, "辅酶Q10");

        // flBottomBtnNoVipHasGB is the bottom button shown to a non-member on goods with golden
        // beans. It is refused with a toast and the screen stays put.
        host.tapId("flBottomBtnNoVipHasGB");
        assertEquals("当前商品为VIP专享商品，成为会员后可享受。", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof YYYHealthBuyDetailActivity);

        host.tapId("flOpenVip");
        assertEquals("com.jy.hotwheel.belvivan.dialog.YYOpenVipDialog", host.dialogName());
        // The open-VIP dialog's button leads to the membership purchase screen.
        host.tapId("llOpenVipBtn");
        assertTrue(host.screen(), host.current() instanceof YVipOpenActivity);
    }

    @Test
    public void memberTakesTheMonthGiftFromTheVipTabForFree() {
        MemberLogin.toMain(host);
        UserDetail user = Buyer.login("13800001604", true);
        Buyer.address(user, "孙七");
        host.tapId("navigation_notifications");
        host.settle(1500);
        // the VIP tab's welcome pop-up, closed as a person would
        for (int i = 0; i < 3 && host.dialog() != null; i++) {
            host.tapId("ivClose");
        }
        host.tapId("flClick1");
        assertTrue(host.screen(), host.current() instanceof YYYHealthFreeDetailActivity);

        host.tapText("免费领取");
        assertTrue(host.screen(), host.current() instanceof HWConfirmOrderActivity);
        host.tapText("确认领取");
        List<Map<String, Object>> free = StubServer.requests("FREE_ORDER_CREATE_ALT");
        // The free gift goes through FREE_ORDER_CREATE_ALT with a payAmount of "0", and no pay
        // channel is shown.
        assertEquals("0", ((Map<?, ?>) free.get(free.size() - 1).get("params")).get("payAmount"));
        assertTrue(host.screen(), host.current() instanceof HWOrderStatusActivity);

        // back on the gift's page: a second gift this month is refused
        host.back();
        host.tapText("免费领取");
        host.tapText("确认领取");
        // The server refuses the second claim of the month; the app shows its message and stays on
        // the confirm screen.
        assertEquals("本月会员礼已领取，下月再来领取吧", ShadowToast.getTextOfLatestToast());
        assertTrue(host.screen(), host.current() instanceof HWConfirmOrderActivity);
        // the VIP tab no longer offers it: it counts down to next month's
        host.back();
        host.tapText("确定");
        host.back();
        // await keeps checking until the countdown text appears, since the VIP tab reloads its
        // state after the claim.
        assertTrue(host.screen(), host.await(() -> host.texts().contains("距下次领取")));
    }

    @Test
    public void guestMustLogInToBuy() {
        MemberLogin.toMain(host);
        Buyer.guest();
        Buyer.shopTabProduct(host, "胶原蛋白肽");
        host.tapId("flBottomBtnNoVipNoGB");
        host.tapId("tvOK");
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
        // The login screen is given, as a Serializable extra named "entry", the class of the
        // detail screen it was opened from.
        assertEquals(YYYHealthBuyDetailActivity.class, host.current().getIntent().getSerializableExtra("entry"));
    }
}
