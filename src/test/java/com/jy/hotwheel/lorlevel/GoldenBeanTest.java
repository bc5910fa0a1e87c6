/*
 * Exercises golden beans against StubServer: tests log a phone in, reach the wallet or the shop
 * tab through the UI, and check balances, dialogs and recorded requests. openWallet and sent are
 * the shared helpers. Some tests also post to the server directly as other users, which changes
 * the state the app later reads. DIALOG_LIST replies set through Answers make the shop tab show
 * the received-beans layer. setUp builds a fresh AppHost for each test and tearDown closes its
 * screens.
 */
package com.jy.hotwheel.lorlevel;

import android.os.Looper;
import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.R;
import com.jy.hotwheel.belvivan.Buyer;
import com.jy.hotwheel.lorlevel.account.YGbActivity;
import com.jy.hotwheel.lorlevel.account.YGbDetailListActivity;
import com.jy.hotwheel.lorlevel.account.YGbSendActivity;
import com.jy.hotwheel.lorlevel.account.YGbSendHistoryActivity;
import com.jy.hotwheel.lorlevel.account.YGbSendHistoryMyGetActivity;
import com.jy.hotwheel.lorlevel.account.YGbSendShareActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.net.ApiUrls;
import app.prefs2.PrefsStore;
import stubserver.Answers;
import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Golden beans: balance, details, sending a red packet within the balance, receiving a share of one. */
@RunWith(RobolectricTestRunner.class)
public class GoldenBeanTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    /**
     * Logs the phone in, opens the navigation_newb tab and closes any popups that could cover the
     * 金豆 entry. The class check is exact, so a subclass screen would fail it.
     */
    private void openWallet(String phone) {
        MemberLogin.enterMain(host, phone, "100001");
        host.tapId("navigation_newb");
        host.settle(300);
        MemberLogin.closePopups(host);
        host.tapText("金豆");
        assertEquals(YGbActivity.class, host.current().getClass());
    }

    /**
     * Counts recorded requests of this name whose token is the phone's token; 0 if there are none.
     * For example, three sendRedPack requests of which one came from this phone give 1.
     */
    private int sent(String name, String phone) {
        int n = 0;
        for (Map<String, Object> r : StubServer.requests(name)) {
            n += StubServer.tokenOf(phone).equals(r.get("token")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void memberSendsARedPacketWithinTheBalance() {
        Paid.setVip("13811002601", true);
        openWallet("13811002601");
        assertTrue(host.screen(), host.texts().contains("100"));
        host.tapId("ivSend");
        assertEquals(YGbSendActivity.class, host.current().getClass());

        // Two shares of 60 make 120, more than the balance of 100. The send is refused on the
        // page, and the count below proves no sendRedPack request left.
        host.type("editNum", "2");
        host.type("editPrice", "60");
        host.tapId("tvSendBtn");
        assertTrue(host.screen(), host.texts().contains("当前金豆数额不足"));
        assertEquals(0, sent("sendRedPack", "13811002601"));

        // Two shares of 10 take 20 from 100, so the wallet shows 80 and the history shows 20 not
        // yet taken.
        host.type("editPrice", "10");
        host.tapId("tvSendBtn");
        assertEquals(YGbSendShareActivity.class, host.current().getClass());
        host.back();
        assertEquals(YGbActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("80"));

        // the packet sent: nobody has taken a share yet, so all of it waits and it can be shared again
        host.tapText("定向金豆");
        assertEquals(YGbSendHistoryActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("还有金豆20未领取"));
        host.tapText("继续分享");
        assertEquals(YGbSendShareActivity.class, host.current().getClass());
    }

    /** The phone is turned on the send page: its pages come back, each with its kind and the balance. */
    @Test
    public void sendPageComesBackWhenThePhoneIsTurned() {
        Paid.setVip("13811002611", true);
        openWallet("13811002611");
        host.tapId("ivSend");
        host.current().recreate();
        host.settle(500);
        assertEquals(YGbSendActivity.class, host.current().getClass());
        // The hint is read after recreate, so it proves the recreated page shows the balance
        // again.
        assertEquals("当前可用金豆100", String.valueOf(((TextView) host.find("editPrice")).getHint()));

        host.type("editNum", "2");
        host.type("editPrice", "10");
        host.tapId("tvSendBtn");
        assertEquals(YGbSendShareActivity.class, host.current().getClass());
        java.util.List<Map<String, Object>> sent = StubServer.requests("sendRedPack");
        Map<?, ?> packet = (Map<?, ?>) sent.get(sent.size() - 1).get("params");
        // Type "1" and amount 20.0 are the 2 × 10 typed after the turn, read from the last
        // sendRedPack request's params.
        assertEquals("1", String.valueOf(packet.get("type")));
        assertEquals(20.0, Double.parseDouble(String.valueOf(packet.get("amount"))), 0.001);
    }

    @Test
    public void anotherUserTakesAShareOfALuckyPacket() throws Exception {
        Paid.setVip("13811002604", true);
        openWallet("13811002604");
        host.tapId("ivSend");
        host.tapText("群发 拼手气");
        host.type("editNum", "2");
        host.type("editPrice", "9");
        host.tapId("tvSendBtn");
        host.back();
        host.back();

        // a first user takes a share from their own app
        String first = MemberLogin.login("13811002606").getOpenId();
        // The packet is named 用户 plus the sender's last four digits: 13811002604 gives 用户2604. If
        // no offered packet has that name, got stays null and the asserts below fail when they
        // read it.
        JSONArray offered = new JSONObject(MemberLogin.post(ApiUrls.GB_ACCOUNT_URL, "{}", first)).getJSONObject("data").getJSONArray("receives");
        JSONObject got = null;
        for (int i = 0; i < offered.length(); i++) {
            if ("用户2604的金豆红包".equals(offered.getJSONObject(i).getString("businessName"))) {
                got = new JSONObject(MemberLogin.post(ApiUrls.RECEIVE_GOLD_BEAN_URL, "{\"id\":\"" + offered.getJSONObject(i).get("id") + "\"}", first))
                        .getJSONObject("data");
            }
        }
        // then exchanges beans for two of the golden-bean goods
        Buyer.order(ApiUrls.ORDER_CREATE_GOLDEN_BEAN, first, "112", "1121", 2);
        // someone else opens the shop tab: the packet is there to take
        MemberLogin.login("13811002605");
        host.tapId("navigation_dashboard");
        host.settle(500);
        MemberLogin.closePopups(host);
        // its bubble, among any others offered
        host.tapText("用户2604的金豆红包\n4.50");
        host.settle(300);
        assertTrue(host.screen(), host.dialogName().contains("YGbGetSuccessDialog"));
        assertTrue(host.screen(), host.texts().contains("4.5"));
        // the two who took a share of it today; one more who exchanged in the last hour, two more items exchanged today
        assertEquals("2", ((TextView) host.find("tvPpNumJT")).getText().toString());
        // got holds the counts from the receive reply, sent before the exchange. For example, if
        // it gave 3 users and 5 items, the exchange makes them 4 and 7.
        assertEquals(String.valueOf(got.getInt("oneHourExchangeUsers") + 1), ((TextView) host.find("tvPpNum")).getText().toString());
        assertEquals(String.valueOf(got.getInt("todayExchangeNum") + 2), ((TextView) host.find("tvDHNum")).getText().toString());
        // its product at the price a member pays, with no "+" as it has no bean amount
        assertEquals("¥ 49", ((TextView) host.find("tvProductPrice")).getText().toString());
        // Looked up in the dialog's own decor view, where this price view lives.
        assertFalse(host.dialog().getWindow().getDecorView().findViewById(R.id.tvProductPriceAdd).isShown());
        host.tapId("ivClose");

        host.tapId("navigation_newb");
        host.settle(300);
        MemberLogin.closePopups(host);
        // The taker's balance of 100 plus the 4.5 share gives 104.5.
        assertTrue(host.screen(), host.texts().contains("104.5"));
        host.tapText("金豆");
        host.tapId("ivList");
        host.tapText("领取金豆红包");
        host.tapText("查看");
        assertEquals(YGbSendHistoryMyGetActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().containsAll(java.util.Arrays.asList("用户2604", "4.5", "领取2/2份")));
    }

    @Test
    public void aPacketTakenUpMeanwhileLeavesTheTotalAsTheServerHasIt() throws Exception {
        // a member sends two packets of one share each; someone else is about to take the first
        Paid.setVip("13811002607", true);
        // Both packets are posted straight to the server as the sender: one share each, of 7 and
        // of 5. Only the first's id is kept so the other user can take it.
        String sender = MemberLogin.login("13811002607").getOpenId();
        Object packet = new JSONObject(MemberLogin.post(ApiUrls.sendRedPack, "{\"amount\":\"7\",\"number\":1,\"type\":1}", sender))
                .getJSONObject("data").get("id");
        MemberLogin.post(ApiUrls.sendRedPack, "{\"amount\":\"5\",\"number\":1,\"type\":1}", sender);
        String other = MemberLogin.login("13811002609").getOpenId();
        MemberLogin.enterMain(host, "13811002608", "100001");
        host.tapId("navigation_dashboard");
        host.settle(500);
        MemberLogin.closePopups(host);
        TextView total = (TextView) host.find("numRollingPriceBean");
        // The total is awaited until it reads 100, so the later check compares against a settled
        // value.
        assertTrue(host.screen(), host.await(() -> "100".equals(total.getText().toString())));

        // the other user takes the first packet's only share; the tap on its bubble is refused
        MemberLogin.post(ApiUrls.RECEIVE_GOLD_BEAN_URL, "{\"id\":\"" + packet + "\"}", other);
        // The tap on the 7.00 bubble reaches the server, but its only share is already gone.
        host.tapText("用户2607的金豆红包\n7.00");
        host.settle(2000);
        // Exactly one receive request came from the tapping user, and the unchanged total shows
        // the server's refusal left it alone.
        assertEquals(1, sent("RECEIVE_GOLD_BEAN_URL", "13811002608"));
        assertEquals("100", total.getText().toString());
    }

    @Test
    public void nonMemberSeesTheBalanceButCannotSend() {
        openWallet("13811002602");
        // A non-member's send button is present but not clickable.
        assertFalse(host.find("ivSend").isClickable());
        assertTrue(host.texts().contains("继续攒金豆"));
        host.tapId("ivList");
        assertEquals(YGbDetailListActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("新人赠送"));
        assertTrue(host.texts().contains("+100"));
    }

    @Test
    public void theFirstVisitsTipOpensTheDetails() {
        // a new install: the tip not yet shown by an earlier visit
        PrefsStore.getInstance().clearAll("guide");
        // The cleared guide group is flushed before the wallet opens, so the wallet finds no
        // record of the tip having been shown.
        PrefsStore.getInstance().flushSync("guide");
        openWallet("13811002610");
        assertTrue(host.screen(), host.find("ivTip").isShown());
        host.tapId("ivTip");
        assertEquals(YGbDetailListActivity.class, host.current().getClass());
    }

    /** The phone is turned while the beans' product is on its way: the dialog comes back and shows it. */
    @Test
    public void productArrivingAfterThePhoneTurnedIsShown() throws Exception {
        // The DIALOG_LIST reply makes the shop tab show the received-beans dialog for 6.6 beans.
        Answers.set("DIALOG_LIST", "{\"opreateLorleVelLayer\":{\"layerContent\":{\"id\":\"gb-8\",\"lorleVelAmount\":\"6.6\",\"lorleVelReceiveId\":\"r8\"}}}");
        MemberLogin.enterMain(host, "13811002611", "100001");
        host.tapId("navigation_dashboard");
        host.settle(500);
        assertTrue(host.screen(), host.dialogName().contains("YGbGetDialog"));

        // the server is slow: it answers nothing until the screen has turned
        java.lang.reflect.Field lock = StubServer.class.getDeclaredField("LOCK");
        // Holding StubServer's LOCK keeps the product reply back until the synchronized block
        // ends, so the reply comes after recreate.
        lock.setAccessible(true);
        synchronized (lock.get(null)) {
            host.find("llOK").performClick();
            // idle() runs only what is already queued on the main looper, so the success dialog
            // appears while the product reply is still held.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(host.screen(), host.dialogName().contains("YGbGetSuccessDialog"));
            host.current().recreate();
        }
        // Released from the lock, the reply reaches the dialog of the recreated screen, which then
        // shows the product.
        host.settle(500);
        assertTrue(host.screen(), host.dialogName().contains("YGbGetSuccessDialog"));
        assertTrue(host.screen(), host.texts().contains("有机燕麦片"));
    }

    @Test
    public void homeLayerAnnouncesReceivedBeansThenTheirProduct() {
        Answers.set("DIALOG_LIST", "{\"opreateLorleVelLayer\":{\"layerContent\":{\"id\":\"gb-7\",\"lorleVelAmount\":\"8.8\",\"lorleVelReceiveId\":\"r7\"}}}");
        MemberLogin.enterMain(host, "13811002603", "100001");
        host.tapId("navigation_dashboard");
        host.settle(500);
        assertTrue(host.screen(), host.dialogName().contains("YGbGetDialog"));
        assertTrue(host.texts().contains("8.8"));
        // Showing the layer sends one DIALOG_READ request for this user.
        assertEquals(1, sent("DIALOG_READ", "13811002603"));

        host.tapId("llOK");
        host.settle(300);
        assertTrue(host.screen(), host.dialogName().contains("YGbGetSuccessDialog"));
        // This count covers every token, unlike sent(), which keeps to one user.
        assertEquals(1, StubServer.requests("GOLDEN_BEAN_PRODUCT_URL").size());
        assertTrue(host.screen(), host.texts().contains("有机燕麦片"));
    }
}
