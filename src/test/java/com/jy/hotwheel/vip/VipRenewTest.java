package com.jy.hotwheel.vip;

import android.content.Intent;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.activity.YRenewActivity;
import com.jy.hotwheel.vip.activity.HWReNewVipActivity;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.common.Navigator;
import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 10: membership renewal: the renewal page from a push, the renew sheet and its WeChat payment. */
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

    private int sent(String name, String phone) {
        int n = 0;
        for (Map<String, Object> r : StubServer.requests(name)) {
            n += StubServer.tokenOf(phone).equals(r.get("token")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void homeShowsTheRenewalLayerWhenTheMembershipEndsSoon() {
        // the dialog turns an endless animation: frames must come at their pace, or idling runs its 5 s countdown out
        ShadowChoreographer.setPaused(true);
        Paid.vipEndsIn("13811001005", 3);
        MemberLogin.enterMain(host, "13811001005", "100001");
        host.tapId("navigation_dashboard");
        host.settle(800);
        host.tapId("navigation_health");
        assertTrue(host.await(() -> host.dialogName().contains("YVipRenewalDialog")));
        assertEquals(1, sent("DIALOG_READ", "13811001005"));
        host.tapId("flVipRenewDialogClickBtn");
        assertEquals("-", host.dialogName());
    }

    @Test
    public void renewalPushShowsWhenTheMembershipEnds() {
        MemberLogin.enterMain(host, "13811001001", "100001");
        Paid.setVip("13811001001", true);
        Navigator.getInstance().handlePushRedirect(host.current(), "{\"redirect_type\":\"6\"}");
        host.settle(300);
        assertEquals(YRenewActivity.class, host.current().getClass());
        boolean shown = false;
        for (String t : host.texts()) {
            shown |= t.matches("会员将于\\d{4}-\\d{2}-\\d{2}过期");
        }
        assertTrue(host.screen(), shown);
    }

    @Test
    public void renewSheetNeedsTheAgreementThenPaysByWeChat() {
        MemberLogin.enterMain(host, "13811001002", "100001");
        Paid.setVip("13811001002", true);
        Navigator.getInstance().openRenewVip(host.current());
        host.settle(300);
        assertEquals(HWReNewVipActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("激活全部专属权益 ¥199.00 /年"));

        host.tapId("fl_join");
        assertTrue(host.screen(), host.texts().contains("确认支付"));
        host.tapId("llConfirmPay");
        assertEquals("请先同意平台共建人开通购买服务协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("RENEW_WX_PAY", "13811001002"));

        host.tapId("cb_agree");
        host.tapId("llConfirmPay");
        assertEquals(1, sent("RENEW_WX_PAY", "13811001002"));

        // WeChat reports the renewal paid: the app says so and opens the VIP tab
        WXPayEntryActivity entry = (WXPayEntryActivity) host.start(new Intent().setClassName(host.app(), WXPayEntryActivity.class.getName()));
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.extData = WXPayEntryActivity.ENTRY_BUY_VIP_XU_FEI;
        entry.onResp(resp);
        host.settle(300);
        assertEquals("续费成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HWMainActivity.class, host.current().getClass());
    }

    @Test
    public void renewalPushIsDroppedWhenLoggedOut() {
        MemberLogin.enterMain(host, "13811001003", "");
        com.jy.hotwheel.login.manager.HWLoginManager.getInstance().logout();
        Navigator.getInstance().handlePushRedirect(host.current(), "{\"redirect_type\":\"6\"}");
        host.settle(300);
        assertEquals(HWMainActivity.class, host.current().getClass());
    }
}
