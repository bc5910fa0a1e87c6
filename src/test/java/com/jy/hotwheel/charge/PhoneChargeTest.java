/*
 * Each test gets a host on the main screen, logs in its own phone number and opens the phone
 * recharge deep link. It then types a number to charge and works through carrier lookup, package
 * choice, the VIP option and the pay-channel list. The checks compare the screen with the
 * parameters the stub server recorded, read through ChargeFlow.last. Two tests step off this path:
 * one answers WeChat's payment through WXPayEntryActivity, the other logs out before the link is
 * opened.
 */
package com.jy.hotwheel.charge;

import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.charge.actvity.YPhoneChargeActivity;
import com.jy.hotwheel.charge.actvity.YPhoneChargeShareActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Phone-bill recharge from the deep link: number, carrier, SKUs, the VIP option, pay. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChargeTest {

    /**
     * Assigned anew in setUp before every test, so no state on screen carries from one test to the
     * next.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // Only reaches the main screen; the login happens in openCharge, except in
        // loggedOutUserIsSentToLogin, which logs out instead.
        MemberLogin.toMain(host);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, pass or fail.
        host.closeAll();
    }

    private void openCharge(String phone) {
        // Logs in before opening the link; a logged-out user opening it is sent to login, as
        // loggedOutUserIsSentToLogin shows.
        MemberLogin.login(phone);
        ChargeFlow.openLink(host, "/mobileRecharge");
        assertTrue(host.screen(), host.current() instanceof YPhoneChargeActivity);
    }

    /**
     * Opens the number field, types the number and waits until the ¥30 package and a carrier tip
     * are both shown. The await's result is not checked, so a number that never loads only costs
     * the wait, and each test's own assertions decide.
     */
    private void enterNumber(String number) {
        host.tapId("flPhoneNum");
        host.type("editPhoneNum", number);
        host.settle(300);
        host.await(() -> host.texts().contains("¥30")
                && ((TextView) host.current().findViewById(R.id.tvPhoneNumTip)).getText().length() > 0);
    }

    private String text(String id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void chargesTheChosenSkuThroughThePayChannels() {
        openCharge("13900000241");
        enterNumber("13800138000");
        assertTrue(host.texts().toString(), host.texts().contains("北京中国移动"));
        // The lookup's tip 北京中国移动 and the package request's carrier 移动 both come from the number's
        // segment.
        assertEquals("移动", ChargeFlow.last("chargeSkusUrl").get("carrier"));

        host.tapText("¥49");
        host.tapId("llGoCharge");
        // A served number and a chosen package open the confirm dialog before any order is placed.
        assertTrue(host.dialogName(), host.dialogName().contains("YPhoneChargeSureDialog"));
        assertEquals("¥49", text("tvPricePay"));

        host.tapId("tvOK");
        host.await(() -> host.dialogName().contains("YPayChannelDialog"));
        Map<String, Object> order = ChargeFlow.last("CHARGE_HISTORY_URL");
        assertEquals("13800138000", order.get("phoneNum"));
        // The ¥49 package goes out as goods P50; vipType 0 means no membership is bought with it.
        assertEquals("P50", order.get("channelGoodsId"));
        assertEquals(0, ((Number) order.get("vipType")).intValue());
        assertTrue(host.dialogName(), host.dialogName().contains("YPayChannelDialog"));
        assertTrue(host.texts().toString(), host.texts().toString().contains("49.00"));
    }

    @Test
    public void vipOptionForNonMemberAddsTheMembershipFee() {
        openCharge("13900000242");
        enterNumber("13800138000");
        host.tapText("¥49");
        // what a member would earn on this SKU
        assertEquals("¥0.5+NB1", text("tvShareInfo"));
        host.tapId("ivSelectedVip");
        // For a non-member, ticking VIP shows the ¥49 package at ¥47.5.
        assertTrue(host.texts().toString(), host.texts().contains("¥47.5"));
        host.tapId("llGoCharge");
        // VIP price 47.50 plus the membership fee 199.00 from the start-up cache
        assertEquals("¥246.50", text("tvPricePay"));

        host.tapId("tvOK");
        host.await(() -> host.dialogName().contains("YPayChannelDialog"));
        Map<String, Object> order = ChargeFlow.last("CHARGE_HISTORY_URL");
        assertEquals(1, ((Number) order.get("vipType")).intValue());
        // payAmt is a double: 47.5 + 199.0 = 246.5, compared within 0.001.
        assertEquals(246.5, ((Number) order.get("payAmt")).doubleValue(), 0.001);
        assertTrue(host.dialogName(), host.dialogName().contains("YPayChannelDialog"));
        assertTrue(host.texts().toString(), host.texts().toString().contains("246.50"));
    }

    @Test
    public void memberSeesAndPaysTheMemberPriceWithTheSubsidy() {
        // Marks the user a member at the stub server before logging in, so the member's prices and
        // subsidy show.
        Paid.setVip("13900000245", true);
        openCharge("13900000245");
        enterNumber("13800138000");
        assertTrue(host.texts().toString(), host.texts().contains("¥95"));
        host.tapText("¥95");
        assertTrue(text("tvShareInfo2"), text("tvShareInfo2").contains("还可得补贴 ¥ 1 + NB 2"));
        host.tapId("llGoCharge");
        assertEquals("¥95", text("tvPricePay"));

        host.tapId("tvOK");
        host.await(() -> host.dialogName().contains("YPayChannelDialog"));
        Map<String, Object> order = ChargeFlow.last("CHARGE_HISTORY_URL");
        assertEquals("P100", order.get("channelGoodsId"));
        // A member pays the package alone: P100 for ¥95, with vipType 0, as no membership is
        // bought.
        assertEquals(0, ((Number) order.get("vipType")).intValue());
        assertTrue(host.texts().toString(), host.texts().toString().contains("95.00"));
    }

    @Test
    public void provinceFollowsTheNumbersSegment() {
        openCharge("13900000246");
        enterNumber("13800138000");
        assertEquals("北京中国移动", text("tvPhoneNumTip"));
        host.tapId("flPhoneNum");
        // A second number in another segment replaces the first; the wait ends once the tip has
        // changed.
        host.type("editPhoneNum", "13923456789");
        host.await(() -> !"北京中国移动".equals(text("tvPhoneNumTip")));
        assertEquals("广东中国移动", text("tvPhoneNumTip"));
        host.tapText("¥49");
        // For a served number, choosing a package shows the open-VIP option.
        assertTrue(host.find("flOpenVip").isShown());

        // a segment no carrier serves: the app's own words, and no package can be chosen
        host.tapId("flPhoneNum");
        host.type("editPhoneNum", "14012345678");
        host.await(() -> !"广东中国移动".equals(text("tvPhoneNumTip")));
        assertEquals("暂不支持该号码充值", text("tvPhoneNumTip"));
        // nor what the package chosen before would have given
        assertFalse(host.current().findViewById(R.id.flOpenVip).isShown());
        host.tapText("¥49");
        host.tapId("llGoCharge");
        assertFalse(host.dialogName(), host.dialogName().contains("YPhoneChargeSureDialog"));
    }

    @Test
    public void shortNumberIsRefusedAndBlocksTheSkus() {
        openCharge("13900000243");
        // Lookups recorded before the short number, so the check below proves that typing it made
        // none.
        int lookups = StubServer.requests("phoneIspUrl").size();
        enterNumber("1380013");
        host.tapId("ivClose");
        // After ivClose the 7-digit number gets the app's refusal, not a carrier.
        assertEquals("请输入正确的手机号", text("tvPhoneNumTip"));
        assertEquals(lookups, StubServer.requests("phoneIspUrl").size());

        host.tapText("¥49");
        host.tapId("llGoCharge");
        assertFalse(host.dialogName(), host.dialogName().contains("YPhoneChargeSureDialog"));
        // No order request was sent for the short number, by any earlier test either.
        assertTrue(StubServer.requests("CHARGE_HISTORY_URL").stream()
                .noneMatch(r -> "1380013".equals(((Map<?, ?>) r.get("params")).get("phoneNum"))));
    }

    @Test
    public void paidChargeClearsTheVipTickAndItsPrices() {
        openCharge("13900000247");
        enterNumber("13800138000");
        host.tapText("¥49");
        host.tapId("ivSelectedVip");
        assertTrue(host.texts().toString(), host.texts().contains("¥47.5"));
        // the payment went through: the recharge screen comes back, no longer with VIP chosen
        ShopSteps.weChatAnswers(host, BaseResp.ErrCode.ERR_OK, WXPayEntryActivity.ENTRY_PHONE_CHARGE_PAY);
        assertEquals(YPhoneChargeActivity.class, host.current().getClass());
        // Waiting for ¥30 makes sure the packages have reloaded before the prices are checked.
        host.await(() -> host.texts().contains("¥30"));
        // the packages show the price that is charged without VIP
        assertFalse(host.texts().toString(), host.texts().contains("¥47.5"));
        assertFalse(host.current().findViewById(R.id.ivSelectedVip).isSelected());
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // Logs out after toMain, so the recharge screen opens without a user.
        HWLoginManager.getInstance().logout();
        ChargeFlow.openLink(host, "/mobileRecharge");
        host.tapId("flPhoneNum");
        // Touching the number field is enough to send a logged-out user to the login screen.
        assertEquals(HWLoginActivity.class, host.current().getClass());
    }

    @Test
    public void shareAsksForTheMiniProgramQrCodeWithTheInviteCode() {
        openCharge("13900000244");
        host.tapId("ivShare");
        assertEquals(YPhoneChargeShareActivity.class, host.current().getClass());
        Map<String, Object> qr = ChargeFlow.last("MINI_PROGRAM_QR_CODE");
        // The phone share asks for the top-up mini-program page, with the invite code behind "ic="
        // as its scene.
        assertEquals("packages/top-up/index/index", qr.get("page"));
        assertEquals("ic=" + HWLoginManager.getInstance().getUserDetail().getInviteCode(), qr.get("scene"));
    }
}
