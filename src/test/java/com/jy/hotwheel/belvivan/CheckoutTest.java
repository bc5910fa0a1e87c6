/*
 * Robolectric tests that drive the app through AppHost the way a person would, from the shop tab's
 * product to the confirm-order screen, the address book, order creation and the pay result. Buyer
 * logs a member in on the stub server, as VIP or not, and can save a default address there, so the
 * app starts each test with that state. StubServer records every request by name. Tests either
 * count a request before and after a tap, to prove a request was or was not sent, or read the last
 * request's params to check what the app sent. Paid changes server state mid-test, for example
 * marking an order paid. Each test uses its own phone number, so users, orders and addresses don't
 * mix.
 */
package com.jy.hotwheel.belvivan;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.belvivan.activity.HWAddressManageActivity;
import com.jy.hotwheel.belvivan.activity.HWConfirmOrderActivity;
import com.jy.hotwheel.belvivan.activity.HWEditAddressActivity;
import com.jy.hotwheel.lorlevel.paysuccess.YGbPaySuccessActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.net.ApiUrls;
import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Checkout, address book, order creation (cash / golden beans), pay channel, pay result. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test starts with its
     * own host.
     */
    private final AppHost host = new AppHost();

    /** From the shop tab's product: buy the preselected SKU into the confirm-order screen. */
    private void checkout(String productName, String buyButton) {
        // buyButton is the detail's bottom button that opens the SKU dialog: llZgClick for a
        // member's buy, llDuiHuan for a golden-bean exchange, flBottomBtnNoVipNoGB for a
        // non-member. tvOK then takes whichever SKU the dialog preselected.
        Buyer.shopTabProduct(host, productName);
        host.tapId(buyButton);
        host.tapId("tvOK");
        assertTrue(host.screen(), host.current() instanceof HWConfirmOrderActivity);
    }

    private Map<String, Object> lastRequest(String name) {
        // The newest request of that name comes last. If none was recorded, get(-1) throws
        // IndexOutOfBoundsException, which fails the test.
        List<Map<String, Object>> all = StubServer.requests(name);
        return all.get(all.size() - 1);
    }

    @Test
    public void newAddressQuantityAndCashOrder() {
        MemberLogin.toMain(host);
        Buyer.login("13800001701", true);
        checkout("胶原蛋白肽", "llZgClick");
        // This is taken before the pay tap, so that tapping pay with no address can be shown to
        // send no order.
        int orders = StubServer.requests("ORDER_CREATE").size();

        host.tapId("tv_pay");
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, StubServer.requests("ORDER_CREATE").size());

        host.tapId("fl_address");
        assertTrue(host.current() instanceof HWAddressManageActivity);
        host.tapText("新增收货地址");
        assertTrue(host.current() instanceof HWEditAddressActivity);
        // The form is checked in order: an empty receiver is refused first, then a phone of only
        // seven digits, then the full form saves.
        host.tapText("保存");
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        host.type("et_people", "张三");
        host.type("et_phone", "1391234");
        host.tapText("保存");
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        host.type("et_phone", "13912345678");
        host.type("tv_district", "科技园1号");
        host.tapId("tv_province_city");
        host.settle(300);
        // The picker is a three-step list (province, then city, then district), and the form shows
        // the three joined by spaces.
        host.tapItem("广东省");
        host.tapItem("深圳市");
        host.tapItem("南山区");
        assertTrue(host.screen(), host.texts().contains("广东省 深圳市 南山区"));
        host.tapText("保存");

        assertTrue(host.screen(), host.current() instanceof HWAddressManageActivity);
        // The list masks the middle four digits of the phone: 13912345678 shows as 139****5678.
        assertTrue(host.screen(), host.texts().contains("张三 139****5678"));
        // Tapping the new address in the list picks it and returns to the confirm-order screen
        // with the full address.
        host.tapText("张三");
        assertTrue(host.screen(), host.current() instanceof HWConfirmOrderActivity);
        assertTrue(host.screen(), host.texts().contains("广东省 深圳市 南山区 科技园1号"));

        // This member pays 109 for one; one tap on tv_add makes the count 2, so 2 × 109 = 218.
        host.tapId("tv_add");
        assertTrue(host.screen(), host.texts().contains("￥218"));
        host.tapId("tv_pay");
        // The params are read without a checked cast. productCount and payAmount come back as
        // strings, so they are compared as "2" and "218".
        Map<String, Object> sent = (Map<String, Object>) lastRequest("ORDER_CREATE").get("params");
        assertEquals("2", sent.get("productCount"));
        assertEquals("218", sent.get("payAmount"));
        assertEquals("张三", ((Map<?, ?>) sent.get("orderAddressVo")).get("receiver"));
        host.settle(500);
        assertEquals("com.jy.hotwheel.common.dialog.YPayChannelDialog", host.dialogName());
        // The pay-channel dialog shows the same amount with two decimals.
        assertTrue(host.screen(), host.texts().contains("¥ 218.00"));
    }

    /** The detail's 价格明细 and the checkout add up the SKU's figures alike: 原价 − 会员立减 = 到手, for one and for three. */
    @Test
    public void priceDetailAndCheckoutAddUp() {
        MemberLogin.toMain(host);
        Buyer.login("13800001705", false);
        Buyer.shopTabProduct(host, "蛋白粉");
        // flOpenVip opens the panel that holds the price breakdown, and ivClose closes it before
        // buying.
        host.tapId("flOpenVip");
        List<String> detail = host.texts();
        assertTrue(host.screen(), detail.containsAll(Arrays.asList("原价", "¥ 159", "会员立减", "¥ 10", "¥149")));
        host.tapId("ivClose");

        host.tapId("flBottomBtnNoVipNoGB");
        host.tapId("tvOK");
        // Two taps raise the count from one to three: 3 × 159 = 477 and 3 × 10 = 30, so 477 − 30 =
        // 447.
        host.tapId("tv_add");
        host.tapId("tv_add");
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("商品金额", "￥477", "会员优惠", "-￥30", "小计", "¥ 447")));
    }

    /** A received coupon comes off the checkout's 小计 and 实付款, and the pay dialog asks that amount (the order's, as the server charges it), for one box and for two. */
    @Test
    public void couponComesOffTheAmountAsked() {
        MemberLogin.toMain(host);
        UserDetail user = Buyer.login("13800001706", true);
        Buyer.address(user, "周八");
        // the shop detail's SKU dialog hands the checkout the page's address; the coupon is taken in the checkout
        checkout("深海鱼油软胶囊", "llZgClick");
        // Taking the coupon on the checkout applies it at once.
        host.tapText("立即领取");
        // 79 − 会员优惠 10 − 优惠券 10
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("￥79", "-￥10", "已选", "¥ 59", "￥59")));

        // For two boxes the member discount doubles to 20 but the coupon stays at 10: 158 − 20 −
        // 10 = 128.
        host.tapId("tv_add");
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("￥158", "-￥20", "-￥10", "¥ 128", "￥128")));
        host.tapId("tv_pay");
        Map<?, ?> sent = (Map<?, ?>) lastRequest("ORDER_CREATE").get("params");
        assertEquals("128", sent.get("payAmount"));
        // The order names the coupon it used, so the server can charge the reduced amount.
        assertEquals("c102", sent.get("userCouponId"));
        host.settle(500);
        assertEquals("com.jy.hotwheel.common.dialog.YPayChannelDialog", host.dialogName());
        assertTrue(host.screen(), host.texts().contains("¥ 128.00"));
    }

    @Test
    public void goldenBeanExchangeNeedsNoCash() {
        MemberLogin.toMain(host);
        UserDetail user = Buyer.login("13800001702", true);
        Buyer.address(user, "李四");
        checkout("辅酶Q10", "llDuiHuan");
        assertTrue(host.screen(), host.texts().contains("立即兑换"));
        assertTrue(host.screen(), host.texts().contains("当前可用100"));
        // 原价 40 − 会员优惠 10 − 金豆 30 leaves no cash
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("￥40", "-￥10", "30", "¥ 0")));

        host.tapText("立即兑换");
        host.settle(300);
        // A golden-bean exchange goes through its own request name, not ORDER_CREATE.
        Map<?, ?> sent = (Map<?, ?>) lastRequest("ORDER_CREATE_GOLDEN_BEAN").get("params");
        assertEquals("0", sent.get("payAmount"));
        // The bean part is sent as a decimal string ("30.0"), while the cash part is the plain
        // "0".
        assertEquals("30.0", sent.get("payLorleVelAmount"));
        assertTrue(host.screen(), host.current() instanceof YGbPaySuccessActivity);
        assertTrue(host.screen(), host.texts().contains("30"));
    }

    /** The screen turns while the prompt on leaving an exchange shows: it comes back as it was, and 继续兑换 still places the order. */
    @Test
    public void leavePromptComesBackWhenThePhoneIsTurned() {
        MemberLogin.toMain(host);
        UserDetail user = Buyer.login("13800001708", true);
        Buyer.address(user, "孙九");
        checkout("辅酶Q10", "llDuiHuan");
        // Back on an exchange's confirm screen shows a leave prompt instead of leaving.
        host.back();
        assertEquals("com.jy.hotwheel.common.dialog.YOrderDetailLeaveDialog", host.dialogName());
        assertTrue(host.screen(), host.texts().contains("继续兑换"));

        // recreate() goes through the same teardown and rebuild as a screen turn. The prompt must
        // then be restored with the activity, not shown again by a tap.
        host.current().recreate();
        host.settle(500);
        assertTrue(host.screen(), host.current() instanceof HWConfirmOrderActivity);
        assertEquals("com.jy.hotwheel.common.dialog.YOrderDetailLeaveDialog", host.dialogName());
        assertTrue(host.screen(), host.texts().contains("继续兑换"));
        // This count is taken after the rebuild, so the +1 shows that the restored prompt's button
        // still reaches the order call.
        int orders = StubServer.requests("ORDER_CREATE_GOLDEN_BEAN").size();
        host.tapText("继续兑换");
        assertEquals(orders + 1, StubServer.requests("ORDER_CREATE_GOLDEN_BEAN").size());
    }

    @Test
    public void wechatPayResultUnpaidThenPaid() {
        MemberLogin.toMain(host);
        UserDetail user = Buyer.login("13800001703", false);
        Buyer.address(user, "王五");
        checkout("胶原蛋白肽", "flBottomBtnNoVipNoGB");
        Buyer.payWithWeChat(host);
        // The user's first order id is the one this checkout created, since no earlier order
        // exists for this phone.
        String orderId = StubServer.orderIds(user.getPhoneNum()).get(0);
        assertEquals(orderId, ((Map<?, ?>) lastRequest("WX_PAY_INFO").get("params")).get("orderId"));

        // WeChat reports success; the confirm screen asks the server, which has not seen the payment yet
        Buyer.weChatAnswers(host, BaseResp.ErrCode.ERR_OK);
        assertTrue(host.screen(), host.current() instanceof HWConfirmOrderActivity);
        assertEquals("com.jy.hotwheel.vip.dialog.HWBuyVipFailedDialog", host.dialogName());
        // a goods payment's words, not a membership's
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("您的订单支付未成功。是否重新支付？", "重新支付")));
        // This closes the failure dialog without paying again, so the same screen can receive the
        // next WeChat answer.
        host.tapText("残忍拒绝");

        // After the server marks this order paid, the same ERR_OK answer now leads to the success
        // screen.
        Paid.markPaid(orderId);
        Buyer.weChatAnswers(host, BaseResp.ErrCode.ERR_OK);
        assertTrue(host.screen(), host.current() instanceof YGbPaySuccessActivity);
        assertTrue(host.screen(), host.texts().contains("¥109"));
        // paid in cash only: no "+" waiting for a golden-bean part
        assertFalse(host.screen(), host.texts().contains("+"));
    }

    @Test
    public void addressIsEditedThenDeleted() {
        MemberLogin.toMain(host);
        UserDetail user = Buyer.login("13800001704", false);
        Buyer.address(user, "赵六");
        Buyer.shopTabProduct(host, "胶原蛋白肽");
        // The saved default address shows on the product detail before any checkout.
        assertTrue(host.screen(), host.texts().contains("广东省 深圳市 南山区 科技园1号"));
        // flDistrict opens the address book from the detail page.
        host.tapId("flDistrict");
        assertTrue(host.current() instanceof HWAddressManageActivity);

        host.tapId("iv_edit");
        assertTrue(host.screen(), host.texts().contains("编辑地址"));
        host.type("et_people", "赵七");
        host.tapText("保存");
        // An edit is sent as UPDATE_ADDRESS, not as a new SAVE_ADDRESS.
        assertEquals("赵七", ((Map<?, ?>) lastRequest("UPDATE_ADDRESS").get("params")).get("receiver"));
        assertTrue(host.screen(), host.texts().contains("赵七 139****5678"));

        host.tapId("iv_edit");
        // Delete is reached from the edit screen and returns to the address list.
        host.tapText("删除");
        assertTrue(host.screen(), host.current() instanceof HWAddressManageActivity);
        assertTrue(host.screen(), !host.texts().contains("赵七 139****5678"));
        host.back();
        // With the only address deleted, the detail falls back to its placeholder text.
        assertTrue(host.screen(), host.texts().contains("请选择地址"));
    }

    /** A saved address in a province the picker's list lacks opens the picker there and is changed by it. */
    @Test
    public void addressOutsideThePickersListIsChanged() {
        MemberLogin.toMain(host);
        UserDetail user = Buyer.login("13800001707", false);
        // The address is posted directly here, rather than through Buyer.address, so its province
        // (江苏省) can be one the picker's list lacks.
        MemberLogin.post(ApiUrls.SAVE_ADDRESS, "{\"receiver\":\"周八\",\"phone\":\"13912345678\",\"province\":\"江苏省\","
                + "\"city\":\"南京市\",\"village\":\"玄武区\",\"detail\":\"中山路1号\",\"defaultAddress\":true}", user.getOpenId());
        Buyer.shopTabProduct(host, "胶原蛋白肽");
        host.tapId("flDistrict");
        host.tapId("iv_edit");
        assertTrue(host.screen(), host.texts().contains("江苏省 南京市 玄武区"));

        host.tapId("tv_province_city");
        host.settle(300);
        host.tapItem("广东省");
        host.tapItem("深圳市");
        host.tapItem("南山区");
        host.tapText("保存");
        // The picker replaces province, city and district but keeps the street detail, 中山路1号.
        assertEquals("广东省", ((Map<?, ?>) lastRequest("UPDATE_ADDRESS").get("params")).get("province"));
        assertTrue(host.screen(), host.texts().contains("广东省 深圳市 南山区 中山路1号"));
    }
}
