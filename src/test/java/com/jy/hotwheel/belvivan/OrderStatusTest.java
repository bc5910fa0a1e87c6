package com.jy.hotwheel.belvivan;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.belvivan.activity.HWOrderStatusActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Order status (reached after paying) — detail, pay again, cancel, confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusTest {

    private final AppHost host = new AppHost();

    /** From the launcher: the shop tab's 胶原蛋白肽 bought by a plain user or a member with WeChat Pay, up to WeChat's answer; returns the order id. */
    private String orderPaidWithWeChat(String phone, boolean vip) {
        MemberLogin.toMain(host);
        UserDetail user = Buyer.login(phone, vip);
        Buyer.address(user, "王五");
        Buyer.shopTabProduct(host, "胶原蛋白肽");
        host.tapId(vip ? "llZgClick" : "flBottomBtnNoVipNoGB");
        host.tapId("tvOK");
        // the checkout's lines: 商品金额 119 − 会员优惠 10 = 实付款 109; a member's also what the order returns
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("￥119", "-￥10", "￥109")));
        assertEquals(host.screen(), vip, host.texts().containsAll(Arrays.asList("下单后返补贴", "¥5.45", "NB 1")));
        Buyer.payWithWeChat(host);
        return StubServer.orderIds(phone).get(0);
    }

    @Test
    public void unpaidOrderCanBePaidAgainOrCancelled() {
        String orderId = orderPaidWithWeChat("13800001801", false);
        // the user gives up in WeChat: the order waits for payment
        Buyer.weChatAnswers(host, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(host.screen(), host.current() instanceof HWOrderStatusActivity);
        assertTrue(host.screen(), host.texts().contains("待支付"));
        assertTrue(host.screen(), host.texts().contains("订单编号：" + orderId));
        assertTrue(host.screen(), host.texts().contains("胶原蛋白肽"));
        // what the plain user's checkout showed: its lines add up, and no member's returns
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("¥119", "会员优惠", "-￥10.00", "¥ 109")));
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("百亿补贴", "¥ 10", "下单返", "¥ 0", "NB奖励", "NB 0")));
        assertFalse(host.screen(), host.texts().contains("升级会员"));

        host.tapText("立即支付");
        host.settle(300);
        assertEquals("com.jy.hotwheel.common.dialog.YPayChannelDialog", host.dialogName());
        host.tapId("ivClose");

        host.tapText("取消订单");
        host.tapText("再想想");
        assertEquals(0, StubServer.requests("CANCEL_ORDER").stream().filter(r -> r.get("path").toString().endsWith(orderId)).count());
        host.tapText("取消订单");
        host.tapId("tv_transferlink"); // 确定
        host.settle(500);
        assertEquals(1, StubServer.requests("CANCEL_ORDER").stream().filter(r -> r.get("path").toString().endsWith(orderId)).count());
        assertTrue(host.screen(), host.texts().contains("无效订单"));
    }

    /** A plain user's 有机燕麦片 ×2, goods that give membership: paid, the user is a member, and the order keeps its checkout's gift and returns. */
    @Test
    public void paidOrderKeepsWhatItsCheckoutShowed() {
        MemberLogin.toMain(host);
        Buyer.address(Buyer.login("13800001803", false), "王五");
        Buyer.shopTabProduct(host, "有机燕麦片");
        host.tapId("flBottomBtnNoVipNoGB");
        host.tapId("tvOK");
        host.tapId("tv_add");
        // 118 − 会员优惠 20 = 98, and the membership given (299): 本单共省 319
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("￥118", "-￥20", "升级会员", "¥ 299.00", "赠送", "￥98", "¥ 319")));
        Buyer.payWithWeChat(host);
        Paid.markPaid(StubServer.orderIds("13800001803").get(0));
        Buyer.weChatAnswers(host, BaseResp.ErrCode.ERR_OK);
        host.tapText("查看订单");
        assertTrue(host.screen(), host.current() instanceof HWOrderStatusActivity);
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("¥118", "-￥20.00", "升级会员", "¥ 299.00", "¥ 98", "本单共省", "¥ 319")));
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("运费（限时专享）", "下单返", "¥ 0", "NB奖励", "NB 0")));
    }

    @Test
    public void shippedOrderReceiptIsConfirmed() {
        String orderId = orderPaidWithWeChat("13800001802", true);
        Paid.markPaid(orderId);
        Buyer.weChatAnswers(host, BaseResp.ErrCode.ERR_OK);
        host.tapText("查看订单");
        assertTrue(host.screen(), host.current() instanceof HWOrderStatusActivity);
        // what the member's checkout showed: the same lines, and what the order returns
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("¥119", "会员优惠", "-￥10.00", "¥ 109")));
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("下单返", "¥ 5.45", "NB奖励", "NB 1")));
        assertTrue(host.screen(), host.texts().contains("等待收货"));
        assertTrue(host.screen(), host.texts().contains("顺丰速运：SF" + orderId));
        assertFalse(host.screen(), host.texts().contains("取消订单"));

        host.tapText("确认收货");
        host.settle(500);
        assertEquals(1, StubServer.requests("CONFIRM_RECEIPT").stream().filter(r -> r.get("path").toString().endsWith(orderId)).count());
        assertEquals(0, StubServer.requests("CANCEL_ORDER").stream().filter(r -> r.get("path").toString().endsWith(orderId)).count());
        assertTrue(host.screen(), host.texts().contains("确认收货"));
        assertFalse(host.screen(), host.texts().contains("等待收货"));
    }
}
