package com.jy.hotwheel.belvivan;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.belvivan.activity.HWConfirmOrderActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.mainvip.activity.YVipOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.Navigator;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 16: self-operated / health goods detail (SKU, prices, coupon, VIP-only goods, buy). */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    private final AppHost host = new AppHost();

    private void open(int channel, String productId) {
        host.start(Buyer.intentOf(host.app(), c -> Navigator.getInstance().openByChannel(c, channel, productId)));
        host.settle(800);
    }

    @Test
    public void vipPicksSkuAndGoesToCheckout() {
        Buyer.login("13800001601", true);
        open(7, "102");
        assertTrue(host.current() instanceof YYYHealthBuyDetailActivity);
        assertTrue(host.screen(), host.texts().contains("深海鱼油软胶囊"));
        assertTrue(host.screen(), host.texts().contains("¥ 69"));

        host.tapId("llZgClick");
        assertEquals("com.jy.hotwheel.belvivan.dialog.YYSkuDialog", host.dialogName());
        host.tapText("两盒装");
        assertTrue(host.screen(), host.texts().contains("已选 两盒装"));
        assertTrue(host.screen(), host.texts().contains("¥ 138"));

        host.tapId("tvOK");
        assertTrue(host.screen(), host.current() instanceof HWConfirmOrderActivity);
        assertTrue(host.screen(), host.texts().contains("￥138"));
    }

    @Test
    public void couponIsReceivedOnce() {
        Buyer.login("13800001602", false);
        host.start(Buyer.intentOf(host.app(), c -> Navigator.getInstance().openBelviVanDetail(c, "102")));
        host.settle(800);
        assertTrue(host.current() instanceof HWBelviVanDetailActivity);
        int before = StubServer.requests("ORDER_POST").size();

        host.tapText("立即领取");
        assertTrue(host.screen(), host.texts().contains("已领取"));
        assertEquals(before + 1, StubServer.requests("ORDER_POST").size());

        host.tapText("已领取");
        assertEquals(before + 1, StubServer.requests("ORDER_POST").size());
    }

    @Test
    public void vipOnlyGoodsSendNonVipToOpenVip() {
        Buyer.login("13800001603", false);
        open(7, "112");

        host.tapId("flBottomBtnNoVipHasGB");
        assertEquals("当前商品为VIP专享商品，成为会员后可享受。", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof YYYHealthBuyDetailActivity);

        host.tapId("flOpenVip");
        assertEquals("com.jy.hotwheel.belvivan.dialog.YYOpenVipDialog", host.dialogName());
        host.tapId("llOpenVipBtn");
        assertTrue(host.screen(), host.current() instanceof YVipOpenActivity);
    }

    @Test
    public void guestMustLogInToBuy() {
        Buyer.guest();
        open(7, "102");
        host.tapId("flBottomBtnNoVipNoGB");
        host.tapId("tvOK");
        assertTrue(host.screen(), host.current() instanceof HWLoginActivity);
        assertEquals(YYYHealthBuyDetailActivity.class, host.current().getIntent().getSerializableExtra("entry"));
    }
}
