package com.jy.hotwheel.wxapi;

import android.content.Intent;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.charge.ChargeFlow;
import com.jy.hotwheel.charge.actvity.YElectricChargeActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 20: WeChat Pay from the pay-channel list, and the pay result routed back by its extData. */
@RunWith(RobolectricTestRunner.class)
public class WxPayTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        MemberLogin.toMain(host);
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    /** What WeChat does after paying: starts the pay handler, whose SDK hands it the PayResp. */
    private void payResult(int errCode, String extData) {
        Intent intent = new Intent().setClassName(host.app(), WXPayEntryActivity.class.getName());
        WXPayEntryActivity entry = (WXPayEntryActivity) host.start(intent);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        entry.onResp(resp);
        host.settle(300);
    }

    @Test
    public void weChatChannelAsksForThePayParamsOfTheOrder() {
        String orderId = ChargeFlow.electricityOrderToPay(host, "13900000201");
        int asked = StubServer.requests("WX_PAY_INFO").size();
        host.tapId("tvOKPay");
        host.await(() -> StubServer.requests("WX_PAY_INFO").size() > asked);
        Map<String, Object> pay = ChargeFlow.last("WX_PAY_INFO");
        assertEquals(orderId, pay.get("orderId"));
        assertEquals("13", pay.get("payType"));
        // WeChat is not installed: the request goes nowhere and the recharge screen stays
        assertEquals(YElectricChargeActivity.class, host.current().getClass());
        assertEquals("-", host.dialogName());
    }

    @Test
    public void paidResultReturnsToTheRechargeThatAsked() {
        MemberLogin.login("13900000202");
        payResult(BaseResp.ErrCode.ERR_OK, WXPayEntryActivity.ENTRY_ELECTRIC_CHARGE_PAY);
        assertEquals(YElectricChargeActivity.class, host.current().getClass());
        assertTrue(host.current().getIntent().getBooleanExtra("wxPay", false));
    }

    @Test
    public void cancelledResultOnlyClosesTheHandler() {
        MemberLogin.login("13900000203");
        payResult(BaseResp.ErrCode.ERR_USER_CANCEL, WXPayEntryActivity.ENTRY_PHONE_CHARGE_PAY);
        assertFalse(host.screen(), host.current() instanceof WXPayEntryActivity);
        assertTrue(host.screen(), host.current().getClass().getSimpleName().startsWith("HWMain"));
    }
}
