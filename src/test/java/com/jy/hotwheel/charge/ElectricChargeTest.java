/*
 * Each test gets a host already on the main screen, logs in its own phone number and opens the
 * electricity recharge deep link. It then checks the screen against the requests the stub server
 * recorded. ChargeFlow.addAccount stands in for the add page by saving an account at the server
 * and handing it over the bridge. ChargeFlow.last reads the parameters of the most recent request
 * under a name, so every check is on what the app last sent.
 */
package com.jy.hotwheel.charge;

import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.charge.actvity.YElectricAccountActivity;
import com.jy.hotwheel.charge.actvity.YElectricChargeActivity;
import com.jy.hotwheel.charge.actvity.YElectricChargeShareActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Electricity recharge from the deep link: the account the add page hands back, SKUs, pay, accounts list, share. */
@RunWith(RobolectricTestRunner.class)
public class ElectricChargeTest {

    /**
     * Assigned anew in setUp before every test, so no test sees another's activities or dialogs.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // Only reaches the main screen; the login happens later in openCharge, with each test's
        // own number.
        MemberLogin.toMain(host);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, even a failing one, so activities it left open are
        // closed.
        host.closeAll();
    }

    /**
     * Fails at once if the link lands anywhere other than the electricity recharge screen.
     */
    private void openCharge(String phone) {
        MemberLogin.login(phone);
        ChargeFlow.openLink(host, "/electricityRecharge");
        assertTrue(host.screen(), host.current() instanceof YElectricChargeActivity);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, which fails the test as well.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void accountAddedOnThePageIsChargedThroughThePayChannels() {
        openCharge("13900000251");
        // a new user has no account yet
        assertEquals("添加缴费户号", text("tvElectricNum"));
        ChargeFlow.addAccount(host, "0300123456");
        assertEquals(YElectricChargeActivity.class, host.current().getClass());
        assertEquals("充值户号", text("tvAccNumMark"));
        assertEquals("0300123456", text("tvAccNum"));
        // 国家电网公司 is the isp that addAccount saved with the account, so the price lookup carries
        // the added account's carrier.
        assertEquals("国家电网公司", ChargeFlow.last("chargeInfoUrl").get("carrier"));

        host.tapText("¥49.5");
        host.tapId("llGoCharge");
        assertEquals("0300123456", text("tvPhoneNum"));
        assertEquals("¥49.5", text("tvPricePay"));
        host.tapId("tvOK");
        // The await's result is not checked; the assertion on the dialog name below fails the test
        // if the list never came.
        host.await(() -> host.dialogName().contains("YPayChannelDialog"));
        Map<String, Object> order = ChargeFlow.last("CHARGE_HISTORY_URL");
        // The tapped ¥49.5 package goes out as goods E50, and with the VIP tick left off vipType
        // is 0.
        assertEquals("E50", order.get("channelGoodsId"));
        assertEquals("0300123456", order.get("accountNum"));
        assertEquals(0, ((Number) order.get("vipType")).intValue());
        assertTrue(host.dialogName(), host.dialogName().contains("YPayChannelDialog"));
        // The pay-channel list shows the amount with two decimals: 49.5 becomes 49.50.
        assertTrue(host.texts().toString(), host.texts().toString().contains("49.50"));
    }

    @Test
    public void accountAddedOnThePageIsTheUsersWithItsRemark() {
        openCharge("13900000254");
        ChargeFlow.addAccount(host, "0300654321", "老家");
        assertEquals("老家", text("tvAccNumMark"));
        // before any order, 切换户号 lists it with its remark
        host.tapId("flAccInfo");
        assertEquals(YElectricAccountActivity.class, host.current().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("充值户号：0300654321", "老家")));
    }

    @Test
    public void chargedAccountIsKeptAndTakesARemarkThenItsDeleteLocksTheSkus() {
        ChargeFlow.electricityOrderToPay(host, "13900000252");
        // electricityOrderToPay leaves the pay-channel list open; closing it and then leaving
        // gives a clean reopen of the recharge link.
        host.tapId("ivClose");
        host.tapId("ivBack");
        // the charged account is kept: the recharge opened again shows it
        ChargeFlow.openLink(host, "/electricityRecharge");
        host.await(() -> host.texts().contains("0300123456"));
        assertEquals("0300123456", text("tvAccNum"));
        // Counting the deletes already recorded makes the check below a difference of exactly one,
        // whatever the stub server held before.
        int deletesBefore = StubServer.requests("ELECTRIC_ACCOUNT_DELETE").size();
        host.tapId("flAccInfo");
        assertEquals(YElectricAccountActivity.class, host.current().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("充值户号：0300123456"));

        host.type("editInputDesc", "老家");
        host.tapId("tvSaveBtn");
        assertEquals("老家", ChargeFlow.last("SAVE_ACCOUNT_REMARK").get("remark"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        host.tapId("tvDelete");
        // Confirms the delete in the dialog that 删除 opens.
        host.tapId("tv_transferlink");
        assertEquals(1, StubServer.requests("ELECTRIC_ACCOUNT_DELETE").size() - deletesBefore);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().toString(), !host.texts().contains("充值户号：0300123456"));

        host.tapId("ivBack2");
        assertEquals(YElectricChargeActivity.class, host.current().getClass());
        assertEquals("添加缴费户号", text("tvElectricNum"));
        host.tapText("¥49.5");
        host.tapId("llGoCharge");
        // With no account left, choosing a package and tapping pay must not reach the confirm
        // dialog.
        assertFalse(host.dialogName(), host.dialogName().contains("YElectricChargeSureDialog"));
    }

    @Test
    public void paidChargeClearsTheVipTickAndItsPrices() {
        openCharge("13900000255");
        ChargeFlow.addAccount(host, "0300123456");
        host.tapText("¥49.5");
        // Ticking VIP on the ¥49.5 package shows ¥48.5.
        host.tapId("ivSelectedVip");
        assertTrue(host.texts().toString(), host.texts().contains("¥48.5"));
        // the payment went through: the recharge screen comes back, no longer with VIP chosen
        ShopSteps.weChatAnswers(host, BaseResp.ErrCode.ERR_OK, WXPayEntryActivity.ENTRY_ELECTRIC_CHARGE_PAY);
        assertEquals(YElectricChargeActivity.class, host.current().getClass());
        host.await(() -> host.texts().contains("0300123456"));
        // the packages show the price that is charged without VIP
        assertFalse(host.texts().toString(), host.texts().contains("¥48.5"));
        assertFalse(host.current().findViewById(R.id.ivSelectedVip).isSelected());
    }

    @Test
    public void shareAsksForTheElectricityQrCode() {
        openCharge("13900000253");
        host.tapId("ivShare");
        assertEquals(YElectricChargeShareActivity.class, host.current().getClass());
        // The share asks for a QR whose scene is the logged-in user's invite code behind "ic=".
        assertEquals("ic=" + HWLoginManager.getInstance().getUserDetail().getInviteCode(),
                ChargeFlow.last("QR_CODE_URL").get("scene"));
    }
}
