package com.jy.hotwheel.pay;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.belvivan.Buyer;
import com.jy.hotwheel.charge.ChargeFlow;
import com.jy.hotwheel.charge.actvity.YElectricChargeActivity;
import com.jy.hotwheel.common.view.keyboard.YVerifyCodeView;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.jy.hotwheel.webview.activity.WebViewBaoFuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: BaoFu card pay: bind a card (name and ID number checked), pay password, pay, status polling, a refused payment; the card list. */
@RunWith(RobolectricTestRunner.class)
public class BaoFuPayTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        MemberLogin.toMain(host);
        // the main screen's pop-ups (notice, recharge tip) are closed, as a person would
        for (int i = 0; i < 3 && host.dialog() != null; i++) {
            host.tapId("ivClose");
        }
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    /** Fills the add-card form and submits it; the BaoFu bind page opens. */
    private void addCard(String name, String idCard) {
        host.type("editName", name);
        host.type("editTextIdCard", idCard);
        host.tapId("tvOK");
        host.settle(300);
    }

    /** What the BaoFu bind page does when it is done: it lands on the app's callback page. */
    private void bindPageDone() {
        WebView web = ((WebViewBaoFuActivity) host.current()).webView;
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pay.baofu.example/baofu-pay-callback-to-xinmai.html");
        host.settle(500);
    }

    /** From the pay list with no card: bank card, add a card, BaoFu binds it; back on the list with it. */
    private String bindCardFromPayList(String phone) {
        host.tapId("flPayWayBaoFu");
        host.tapId("tvOKPay");
        assertEquals(YBaoFuCardsAddActivity.class, host.current().getClass());
        addCard("张三", "110101199003071234");
        assertTrue(host.screen(), host.await(() -> host.current() instanceof WebViewBaoFuActivity));
        String cardId = Paid.bindCard(phone);
        bindPageDone();
        assertTrue(host.screen(), host.await(() -> host.texts().contains("绑卡成功")));
        host.tapId("tvOk");
        assertTrue(host.screen(), host.await(() -> host.texts().contains("招商银行储蓄卡（6789）")));
        return cardId;
    }

    private void pay() {
        int pays = StubServer.requests("BAOFU_PAY").size();
        host.tapId("tvOKPay");
        host.await(() -> StubServer.requests("BAOFU_PAY").size() > pays);
    }

    @Test
    public void bindCardFromThePayListThenPayPollsUntilItGivesUp() {
        String phone = "13900000191";
        String orderId = ChargeFlow.electricityOrderToPay(host, phone);
        String cardId = bindCardFromPayList(phone);
        Map<String, Object> bind = ChargeFlow.last("BAOFU_BIND_URL");
        assertEquals("110101199003071234", bind.get("idCardNo"));
        assertEquals("张三", bind.get("userName"));
        assertEquals(YElectricChargeActivity.class, host.current().getClass());

        // the new card is chosen; paying right after binding needs no pay password
        pay();
        Map<String, Object> pay = ChargeFlow.last("BAOFU_PAY");
        assertEquals(cardId, pay.get("bankCardId"));
        assertEquals(orderId, pay.get("orderId"));
        host.settle(11000);
        assertTrue(StubServer.requests("BAOFU_PAY_STATUS").size() >= 3);
        assertEquals("处理中，请稍后查询", ShadowToast.getTextOfLatestToast());
        assertEquals("-", host.dialogName());
    }

    @Test
    public void paidOrderShowsTheRechargeSuccess() {
        String phone = "13900000192";
        String orderId = ChargeFlow.electricityOrderToPay(host, phone);
        bindCardFromPayList(phone);
        pay();
        Paid.markPaid(orderId);
        host.settle(3100);
        // the recharge screen (singleTop) gets the pay flag and shows its success dialog
        assertTrue(host.screen(), host.await(() -> host.dialogName().contains("YElectricChargePaySuccessDialog")));
        assertEquals(YElectricChargeActivity.class, host.current().getClass());
    }

    @Test
    public void cardWithoutPayPasswordIsSentToCreateOne() {
        String phone = "13900000193";
        MemberLogin.login(phone);
        Paid.bindCard(phone);
        ChargeFlow.electricityOrderToPay(host, phone);
        int pays = StubServer.requests("BAOFU_PAY").size();
        host.tapText("招商银行");
        host.tapId("tvOKPay");
        assertEquals(HWShowWebViewActivity.class, host.current().getClass());
        Bundle extras = host.current().getIntent().getExtras();
        extras.keySet();
        assertTrue(extras.toString(), extras.toString().contains("pay-password/create"));
        assertEquals(pays, StubServer.requests("BAOFU_PAY").size());
    }

    /** Types the pay password on the pay-channel list's password pad. */
    private void payPassword(String password) {
        ((YVerifyCodeView) host.find("myVerifyCodeView")).getEditText().setText(password);
        host.settle(300);
    }

    @Test
    public void payPasswordIsCheckedAndAPaymentAboveTheCardLimitFails() {
        String phone = "13900000195";
        UserDetail user = Buyer.login(phone, false);
        Buyer.address(user, "张三");
        Paid.bindCard(phone);
        Paid.setPayPassword(phone, "135790");
        // 钙片 at ¥229, above what one card payment may be
        Buyer.shopTabProduct(host, "钙片");
        host.tapId("flBottomBtnNoVipNoGB");
        host.tapId("tvOK");
        host.tapId("tv_pay");
        assertTrue(host.screen(), host.await(() -> host.dialogName().contains("YPayChannelDialog")));
        host.tapText("招商银行");
        host.tapId("tvOKPay");
        int pays = StubServer.requests("BAOFU_PAY").size();

        // the password shows as dots in its boxes
        payPassword("135");
        assertEquals(host.screen(), 3, Collections.frequency(host.texts(), "●"));
        assertFalse(host.screen(), host.texts().contains("3"));
        payPassword("111111");
        assertTrue(host.screen(), host.texts().contains("支付密码错误，请重新输入"));
        assertEquals(pays, StubServer.requests("BAOFU_PAY").size());

        payPassword("135790");
        assertTrue(host.screen(), host.await(() -> host.dialogName().contains("YBaoFuPayFailedDialog")));
        assertEquals(pays + 1, StubServer.requests("BAOFU_PAY").size());
        assertTrue(host.screen(), host.texts().contains("超出银行卡单笔支付限额，请更换支付方式"));
    }

    @Test
    public void addCardChecksNameAndIdNumberAndAnUnfinishedBindFails() {
        MemberLogin.login("13900000194");
        host.tapId("navigation_newb");
        MemberLogin.closePopups(host);
        host.tapText("设置");
        host.tapText("银行卡");
        assertEquals(YBaoFuCardsActivity.class, host.current().getClass());
        host.tapId("flAddCard");
        int binds = StubServer.requests("BAOFU_BIND_URL").size();

        addCard("", "110101199003071234");
        assertEquals(View.VISIBLE, host.find("flInputNameTip").getVisibility());
        addCard("张三", "12345");
        assertTrue(host.texts().contains("身份证信息错误，请重新输入"));
        assertEquals(binds, StubServer.requests("BAOFU_BIND_URL").size());

        addCard("张三", "11010119900307123X");
        assertTrue(host.screen(), host.await(() -> host.current() instanceof WebViewBaoFuActivity));
        bindPageDone();
        assertEquals(YBaoFuCardsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.await(() -> host.texts().contains("绑卡失败")));
    }
}
