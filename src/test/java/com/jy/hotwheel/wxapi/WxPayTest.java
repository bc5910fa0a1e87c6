/*
 * Checks WeChat Pay from the pay-channel list and the routing of its result by the request's
 * extData tag. The WeChat shadow replaces the SDK's API implementation: sendReq keeps the PayReq
 * the app hands over in a static field and answers with the request's own checkArgs, so the app
 * sees whether the SDK would accept it. setUp clears that field, enters the main screen and closes
 * its pop-ups; the result tests then replay WeChat's answer with ShopSteps.weChatAnswers and check
 * which screen remains.
 */
package com.jy.hotwheel.wxapi;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.charge.ChargeFlow;
import com.jy.hotwheel.charge.actvity.YElectricChargeActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** WeChat Pay from the pay-channel list, and the pay result routed back by its extData. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WxPayTest.WeChat.class)
public class WxPayTest {

    /** Stands in for the WeChat app: keeps the request the app hands over and checks it as the SDK does. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10", isInAndroidSdk = false)
    public static class WeChat {
        /**
         * Static because Robolectric creates the shadow instance; setUp clears it so an earlier
         * test's request is never read as this one's.
         */
        static PayReq received;

        @Implementation
        protected boolean sendReq(BaseReq req) {
            // Only pay requests are expected here; any other request type fails this cast.
            received = (PayReq) req;
            return req.checkArgs();
        }
    }

    private AppHost host;

    @Before
    public void setUp() {
        WeChat.received = null;
        host = new AppHost();
        MemberLogin.toMain(host);
        // the main screen's pop-ups (notice, recharge tip) are closed, as a person would
        for (int i = 0; i < 3 && host.dialog() != null; i++) {
            // Up to three closes, stopping as soon as no dialog is left.
            host.tapId("ivClose");
        }
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    @Test
    public void weChatChannelAsksForThePayParamsOfTheOrder() {
        String orderId = ChargeFlow.electricityOrderToPay(host, "13900000201");
        // Counted before the tap so await waits for the new request, not an older one.
        int asked = StubServer.requests("WX_PAY_INFO").size();
        host.tapId("tvOKPay");
        host.await(() -> StubServer.requests("WX_PAY_INFO").size() > asked);
        Map<String, Object> pay = ChargeFlow.last("WX_PAY_INFO");
        assertEquals(orderId, pay.get("orderId"));
        // The newest WX_PAY_INFO carries this order's id and payType "13", the value this recharge
        // flow sends.
        assertEquals("13", pay.get("payType"));
        // the request WeChat receives: valid for its SDK, for this order's prepay, tagged for the recharge screen
        assertTrue(host.await(() -> WeChat.received != null));
        assertTrue(WeChat.received.checkArgs());
        // The stub server's prepay id is "prepay-" plus the order id, which ties the request to
        // this order.
        assertEquals("prepay-" + orderId, WeChat.received.prepayId);
        // extData tags the request for the electric recharge screen, the tag the result is later
        // routed back by.
        assertEquals(WXPayEntryActivity.ENTRY_ELECTRIC_CHARGE_PAY, WeChat.received.extData);
        assertEquals(YElectricChargeActivity.class, host.current().getClass());
    }

    @Test
    public void paidResultReturnsToTheRechargeThatAsked() {
        MemberLogin.login("13900000202");
        ShopSteps.weChatAnswers(host, BaseResp.ErrCode.ERR_OK, WXPayEntryActivity.ENTRY_ELECTRIC_CHARGE_PAY);
        assertEquals(YElectricChargeActivity.class, host.current().getClass());
        // The recharge screen comes back with wxPay true in its intent, marking the return from
        // payment.
        assertTrue(host.current().getIntent().getBooleanExtra("wxPay", false));
    }

    @Test
    public void cancelledResultOnlyClosesTheHandler() {
        MemberLogin.login("13900000203");
        ShopSteps.weChatAnswers(host, BaseResp.ErrCode.ERR_USER_CANCEL, WXPayEntryActivity.ENTRY_PHONE_CHARGE_PAY);
        // On cancel the handler closes and the main screen under it shows again.
        assertFalse(host.screen(), host.current() instanceof WXPayEntryActivity);
        assertTrue(host.screen(), host.current().getClass().getSimpleName().startsWith("HWMain"));
    }

    @Test
    public void unsentResultClosesTheHandler() {
        // With no login and a send failure, the handler still closes.
        ShopSteps.weChatAnswers(host, BaseResp.ErrCode.ERR_SENT_FAILED, WXPayEntryActivity.ENTRY_CONFIRM_ORDER);
        assertFalse(host.screen(), host.current() instanceof WXPayEntryActivity);
    }
}
