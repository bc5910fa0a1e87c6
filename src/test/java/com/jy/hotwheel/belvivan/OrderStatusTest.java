package com.jy.hotwheel.belvivan;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.belvivan.activity.HWOrderStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.Navigator;
import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 18: order status — detail, pay again, cancel, confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusTest {

    private final AppHost host = new AppHost();

    private void open(String orderId) {
        host.start(Buyer.intentOf(host.app(), c -> Navigator.getInstance().openOrderStatus(c, orderId)));
        host.settle(800);
        assertTrue(host.current() instanceof HWOrderStatusActivity);
    }

    @Test
    public void unpaidOrderCanBePaidAgainOrCancelled() {
        UserDetail user = Buyer.login("13800001801", false);
        String orderId = Buyer.order(user, "101", "1011");
        open(orderId);
        assertTrue(host.screen(), host.texts().contains("待支付"));
        assertTrue(host.screen(), host.texts().contains("订单编号：" + orderId));
        assertTrue(host.screen(), host.texts().contains("有机燕麦片"));

        host.tapText("立即支付");
        host.settle(300);
        assertEquals("com.jy.hotwheel.common.dialog.YPayChannelDialog", host.dialogName());
        host.back();

        host.tapText("取消订单");
        host.tapText("再想想");
        assertEquals(0, StubServer.requests("CANCEL_ORDER").stream().filter(r -> r.get("path").toString().endsWith(orderId)).count());
        host.tapText("取消订单");
        host.tapId("tv_transferlink"); // 确定
        host.settle(500);
        assertEquals(1, StubServer.requests("CANCEL_ORDER").stream().filter(r -> r.get("path").toString().endsWith(orderId)).count());
        assertTrue(host.screen(), host.texts().contains("无效订单"));
    }

    @Test
    public void shippedOrderReceiptIsConfirmed() {
        UserDetail user = Buyer.login("13800001802", false);
        String orderId = Buyer.order(user, "103", "1031");
        Paid.markPaid(orderId);
        open(orderId);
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
