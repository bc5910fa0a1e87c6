/*
 * Drives the app's bank-card payment flows end to end under Robolectric: each test logs in through
 * AppHost, seeds the stub server through Paid with cards, a pay password or a paid order, walks
 * the UI by view ids and shown texts, then checks both the screen and the requests StubServer
 * recorded. The helpers build on each other: addCard fills the add-card form, bindPageDone makes
 * the bind web page report that it finished, bindCardFromPayList chains the two from the pay list,
 * and pay taps pay and waits for the new pay request. press and key drive the on-screen password
 * pad with real touch events, while drawnOn records what the pad draws over one key through a
 * Canvas that intercepts the draw calls. setUp and tearDown give each test a new host, with up to
 * three main-screen pop-ups closed before the test starts.
 */
package com.jy.hotwheel.pay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.belvivan.Buyer;
import com.jy.hotwheel.charge.ChargeFlow;
import com.jy.hotwheel.charge.actvity.YElectricChargeActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.jy.hotwheel.webview.activity.WebViewBaoFuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaoFu card pay: bind a card (name and ID number checked), pay password, pay, status polling, a refused payment; the card list. */
@RunWith(RobolectricTestRunner.class)
public class BaoFuPayTest {

    /**
     * Replaced before every test and released by closeAll after it, so tests do not share a host.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        MemberLogin.toMain(host);
        // the main screen's pop-ups (notice, recharge tip) are closed, as a person would
        for (int i = 0; i < 3 && host.dialog() != null; i++) {
            // The loop stops at three taps or as soon as host.dialog() is null, so a run with
            // fewer pop-ups never taps a close button that is not there.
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
        // Gives the form check, or the move to the bind page, time to run; callers still await the
        // page they expect.
        host.settle(300);
    }

    /** What the BaoFu bind page does when it is done: it lands on the app's callback page. */
    private void bindPageDone() {
        WebView web = ((WebViewBaoFuActivity) host.current()).webView;
        // Robolectric's WebView loads no pages, so the client's onPageFinished is called by hand
        // with the callback address the activity watches for; whether binding then succeeds
        // depends on the stub server, as the last test of the class shows.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pay.baofu.example/baofu-pay-callback-to-xinmai.html");
        host.settle(500);
    }

    /** From the pay list with no card: bank card, add a card, BaoFu binds it; back on the list with it. */
    private String bindCardFromPayList(String phone) {
        // With no card bound, choosing card pay and confirming leads to the add-card screen rather
        // than to a payment.
        host.tapId("flPayWayBaoFu");
        host.tapId("tvOKPay");
        assertEquals(YBaoFuCardsAddActivity.class, host.current().getClass());
        addCard("张三", "110101199003071234");
        assertTrue(host.screen(), host.await(() -> host.current() instanceof WebViewBaoFuActivity));
        // The card is registered on the stub server before the page reports done, so the app's
        // follow-up lookup finds it and shows the success dialog;
        // addCardChecksNameAndIdNumberAndAnUnfinishedBindFails skips this step and gets the
        // failure instead.
        String cardId = Paid.bindCard(phone);
        bindPageDone();
        assertTrue(host.screen(), host.await(() -> host.texts().contains("绑卡成功")));
        host.tapId("tvOk");
        assertTrue(host.screen(), host.await(() -> host.texts().contains("招商银行储蓄卡（6789）")));
        // The id is returned so callers can match it against the bankCardId sent in the pay
        // request.
        return cardId;
    }

    private void pay() {
        // The count is taken before the tap so the await waits for a new request and not for one
        // sent earlier; the await's result is left for callers to check.
        int pays = StubServer.requests("BAOFU_PAY").size();
        host.tapId("tvOKPay");
        host.await(() -> StubServer.requests("BAOFU_PAY").size() > pays);
    }

    @Test
    public void bindCardFromThePayListThenPayPollsUntilItGivesUp() {
        String phone = "13900000191";
        String orderId = ChargeFlow.electricityOrderToPay(host, phone);
        String cardId = bindCardFromPayList(phone);
        // ChargeFlow.last gives the parameters of the latest bind request, where the form's name
        // and ID number must arrive unchanged.
        Map<String, Object> bind = ChargeFlow.last("BAOFU_BIND_URL");
        assertEquals("110101199003071234", bind.get("idCardNo"));
        assertEquals("张三", bind.get("userName"));
        assertEquals(YElectricChargeActivity.class, host.current().getClass());

        // the new card is chosen; paying right after binding needs no pay password
        pay();
        Map<String, Object> pay = ChargeFlow.last("BAOFU_PAY");
        assertEquals(cardId, pay.get("bankCardId"));
        assertEquals(orderId, pay.get("orderId"));
        // The stub never marks this order paid, so after eleven seconds at least three status
        // polls must have gone out and the app must have stopped with the still-processing toast.
        host.settle(11000);
        assertTrue(StubServer.requests("BAOFU_PAY_STATUS").size() >= 3);
        assertEquals("处理中，请稍后查询", ShadowToast.getTextOfLatestToast());
        // No result dialog is expected after giving up, unlike the success dialog awaited in
        // paidOrderShowsTheRechargeSuccess.
        assertEquals("-", host.dialogName());
    }

    @Test
    public void paidOrderShowsTheRechargeSuccess() {
        String phone = "13900000192";
        String orderId = ChargeFlow.electricityOrderToPay(host, phone);
        bindCardFromPayList(phone);
        pay();
        // Marking the order paid after the pay request lets a later status poll see it paid, which
        // the 3.1-second settle leaves time for.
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
        // The card is bound but no pay password is set, unlike the next two tests, so the app must
        // refuse to pay with it.
        Paid.bindCard(phone);
        ChargeFlow.electricityOrderToPay(host, phone);
        int pays = StubServer.requests("BAOFU_PAY").size();
        host.tapText("招商银行");
        host.tapId("tvOKPay");
        assertEquals(HWShowWebViewActivity.class, host.current().getClass());
        Bundle extras = host.current().getIntent().getExtras();
        // Calling keySet unparcels the Bundle, so toString lists the extras and the check can find
        // the create-password page address in them.
        extras.keySet();
        assertTrue(extras.toString(), extras.toString().contains("pay-password/create"));
        // The pay count is unchanged: sending the user to create a password happens instead of
        // paying.
        assertEquals(pays, StubServer.requests("BAOFU_PAY").size());
    }

    @Test
    public void payPasswordIsSentInTheRequestBodyNotInItsAddress() {
        String phone = "13900000196";
        MemberLogin.login(phone);
        Paid.bindCard(phone);
        Paid.setPayPassword(phone, "246801");
        ChargeFlow.electricityOrderToPay(host, phone);
        int pays = StubServer.requests("BAOFU_PAY").size();
        host.tapText("招商银行");
        host.tapId("tvOKPay");
        // All six digits of the set password finish the entry, which triggers password
        // verification and then the pay request.
        press("2", "4", "6", "8", "0", "1");
        assertTrue(host.screen(), host.await(() -> StubServer.requests("BAOFU_PAY").size() > pays));
        List<Map<String, Object>> verify = StubServer.requests("verifyUrl");
        String path = (String) verify.get(verify.size() - 1).get("path");
        // The verify request's path must not contain the password, while its body parameter must
        // carry it.
        assertFalse(path, path.contains("246801"));
        assertEquals("246801", ChargeFlow.last("verifyUrl").get("password"));
    }

    @Test
    public void unbindingACardSendsThePayPasswordInTheRequestBody() {
        String phone = "13900000197";
        MemberLogin.login(phone);
        Paid.bindCard(phone);
        Paid.setPayPassword(phone, "246801");
        host.tapId("navigation_newb");
        MemberLogin.closePopups(host);
        host.tapText("设置");
        host.tapText("银行卡");
        assertTrue(host.screen(), host.await(() -> host.texts().contains("招商银行")));
        // Unbinding asks for the pay password on the same pad, and its verify request is then
        // checked the same way as a payment's.
        host.tapId("tvJieBand");
        press("2", "4", "6", "8", "0", "1");
        assertTrue(host.screen(), host.await(() -> !StubServer.requests("BAOFU_CARD_UNBIND").isEmpty()));
        List<Map<String, Object>> verify = StubServer.requests("verifyUrl");
        String path = (String) verify.get(verify.size() - 1).get("path");
        assertFalse(path, path.contains("246801"));
        assertEquals("246801", ChargeFlow.last("verifyUrl").get("password"));
    }

    /** Presses the keys of the pay-channel list's password pad with these words as a finger does, at each key's centre. */
    private void press(String... labels) {
        KeyboardView pad = (KeyboardView) host.find("keyboard_view");
        for (String label : labels) {
            Keyboard.Key key = key(pad, label);
            long t = SystemClock.uptimeMillis();
            // Each key gets a down and an up event with the same timestamp, at the key's centre: a
            // key at x 0 and width 120 is touched at 60.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, key.x + key.width / 2f, key.y + key.height / 2f, 0));
            }
            // The 100 ms pause lets the pad and the dots it updates handle one key before the next
            // is pressed.
            host.settle(100);
        }
    }

    private static Keyboard.Key key(KeyboardView pad, String label) {
        for (Keyboard.Key key : pad.getKeyboard().getKeys()) {
            // String.valueOf turns a null label into the text "null", so keys without a label
            // simply never match.
            if (label.equals(String.valueOf(key.label))) {
                return key;
            }
        }
        // A label the keyboard lacks fails the test at once instead of skipping a keypress.
        throw new AssertionError("no key " + label);
    }

    /** What the keyboard draws over this key, in order: "art COLOUR" (its art) or "WORD COLOUR" (a word that has a size). */
    private static List<String> drawnOn(KeyboardView pad, Keyboard.Key key) {
        List<String> drawn = new ArrayList<>();
        Rect bounds = new Rect(key.x, key.y, key.x + key.width, key.y + key.height);
        // The pad draws once onto this bitmap-backed Canvas; only drawRoundRect(RectF, ...) and
        // this drawText overload are overridden, so draws through other methods are not recorded.
        pad.draw(new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF r, float rx, float ry, Paint paint) {
                // A round rect counts as the key's art when it covers the key's centre, which
                // leaves out shapes drawn for other keys.
                if (r.contains(bounds.centerX(), bounds.centerY())) {
                    drawn.add("art " + Integer.toHexString(paint.getColor()));
                }
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // The text origin is cut to whole pixels before the bounds check.
                if (bounds.contains((int) x, (int) y) && paint.getTextSize() > 0) {
                    drawn.add(text + " " + Integer.toHexString(paint.getColor()));
                }
            }
        });
        return drawn;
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
        // These taps go from the product page through the order to the pay-channel dialog that the
        // next line waits for.
        host.tapId("flBottomBtnNoVipNoGB");
        host.tapId("tvOK");
        host.tapId("tv_pay");
        assertTrue(host.screen(), host.await(() -> host.dialogName().contains("YPayChannelDialog")));
        host.tapText("招商银行");
        host.tapId("tvOKPay");
        // Counted after the channel is chosen, so only pay requests caused by the password entry
        // are compared below.
        int pays = StubServer.requests("BAOFU_PAY").size();

        // the delete key shows its word over its art, in another colour; it deletes the last digit
        KeyboardView pad = (KeyboardView) host.find("keyboard_view");
        Keyboard.Key delete = key(pad, "删除");
        List<String> drawn = drawnOn(pad, delete);
        // The last two entries drawn over the delete key must be its art and then its word, and
        // their colours must differ.
        assertEquals(drawn.toString(), "删除", drawn.get(drawn.size() - 1).split(" ")[0]);
        assertTrue(drawn.toString(), drawn.get(drawn.size() - 2).startsWith("art "));
        assertFalse(drawn.toString(), drawn.get(drawn.size() - 2).split(" ")[1].equals(drawn.get(drawn.size() - 1).split(" ")[1]));
        // the password shows as dots in its boxes
        press("1", "3", "5", "7");
        // Each digit adds one dot and no digit is shown as text: four presses give four dots, and
        // a delete brings it down to three.
        assertEquals(host.screen(), 4, Collections.frequency(host.texts(), "●"));
        press("删除");
        assertEquals(host.screen(), 3, Collections.frequency(host.texts(), "●"));
        assertFalse(host.screen(), host.texts().contains("3"));
        // The three kept digits plus three ones give 135111 instead of 135790, so the error text
        // shows and no pay request goes out.
        press("1", "1", "1");
        assertTrue(host.screen(), host.texts().contains("支付密码错误，请重新输入"));
        assertEquals(pays, StubServer.requests("BAOFU_PAY").size());

        // The right six digits send exactly one pay request, and the stub refuses it for the
        // card's single-payment limit, which the failure dialog reports.
        press("1", "3", "5", "7", "9", "0");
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

        // An empty name shows the name tip, and a five-digit ID number shows the ID error; neither
        // sends a bind request.
        addCard("", "110101199003071234");
        assertEquals(View.VISIBLE, host.find("flInputNameTip").getVisibility());
        addCard("张三", "12345");
        assertTrue(host.texts().contains("身份证信息错误，请重新输入"));
        assertEquals(binds, StubServer.requests("BAOFU_BIND_URL").size());

        // An 18-character ID number ending in X passes the check and opens the bind page.
        addCard("张三", "11010119900307123X");
        assertTrue(host.screen(), host.await(() -> host.current() instanceof WebViewBaoFuActivity));
        // No card was registered on the stub server, so finishing the bind page brings the user
        // back to the card list with a failure message.
        bindPageDone();
        assertEquals(YBaoFuCardsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.await(() -> host.texts().contains("绑卡失败")));
    }
}
