/*
 * Tests the team page and the invite poster against StubServer. Each test logs a user in through
 * MemberLogin.enterMain and builds its team by registering new users with that user's invite code.
 * It then opens the team page and checks the screen texts and the parameters of the friendListUrl
 * requests that the list sends for paging, sorting and searching. Paid orders are created through
 * Buyer and marked paid through Paid, and the friend figures on the page are checked against them.
 */
package com.jy.hotwheel.account;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.account.activity.YYYMyFriendActivity;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.belvivan.Buyer;
import com.jy.hotwheel.vip.activity.HWInviteFriendActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.net.ApiUrls;
import net.sydalor.ApiResponse;
import stubserver.Paid;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team page (sortable, searchable, paged friend list) and the invite poster. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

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
     * Takes the params of the most recent friendListUrl request; it throws if the list has sent no
     * request yet.
     */
    private static Map<?, ?> lastList() {
        List<Map<String, Object>> all = StubServer.requests("friendListUrl");
        return (Map<?, ?>) all.get(all.size() - 1).get("params");
    }

    /** A new user registers with this invite code (a friend who followed the invitation). */
    private static UserDetail register(String phone, String inviteCode) {
        // Asks for a code first, so that StubServer.smsCode has one to return for the login that
        // follows.
        MemberLogin.post(ApiUrls.SEND_VERIFY_CODE, "{\"phoneNum\":\"" + phone + "\"}", null);
        // The login carries the invite code, which places the new user under the inviter; mData is
        // the user it returns, with its own openId and invite code.
        return ApiResponse.parse(MemberLogin.post(ApiUrls.PHONE_LOGIN, "{\"phoneNum\":\"" + phone + "\",\"verifyCode\":\""
                + StubServer.smsCode(phone) + "\",\"inviteCode\":\"" + inviteCode + "\"}", null), UserDetail.class).mData;
    }

    /** The friend buys count of this SKU in their own app; paid: test code marks the order paid. */
    private static void buys(UserDetail friend, String productId, String skuId, int count, boolean paid) throws Exception {
        // Reads the orderId from the order's JSON reply at data.orderId; an order left unpaid
        // stays as it was created.
        String body = Buyer.order(ApiUrls.ORDER_CREATE, friend.getOpenId(), productId, skuId, count);
        if (paid) {
            Paid.markPaid(new JSONObject(body).getJSONObject("data").getString("orderId"));
        }
    }

    private void openTeam() {
        host.tapId("navigation_newb");
        host.settle(300);
        MemberLogin.closePopups(host);
        host.tapId("flGoFriend");
        // The exact class is compared, so a subclass or another screen fails here.
        assertEquals(YYYMyFriendActivity.class, host.current().getClass());
    }

    private int listed() {
        // Counts the items the adapter holds, which includes rows loaded by paging but not yet
        // scrolled into view.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("recyclerMyFriend")).getAdapter()).getData().size();
    }

    /** The user taps the search box, types words and presses Enter. */
    private void search(String words) {
        EditText search = (EditText) host.find("edtSearch");
        // the box takes the focus (Robolectric keeps the activity's own record of it)
        search.requestFocus();
        shadowOf(host.current()).setCurrentFocus(search);
        // Sends both halves of an Enter press, down then up, as a keyboard does.
        search.setText(words);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        host.settle(300);
    }

    @Test
    public void teamPageListsSortsAndSearchesFriends() {
        UserDetail me = MemberLogin.enterMain(host, "13811002701", "");
        for (int i = 1; i <= 12; i++) {
            // Pads numbers below 10: i = 3 gives "138110271" + "0" + "3" = "13811027103", the
            // friend made VIP on the next line.
            register("138110271" + (i < 10 ? "0" : "") + i, me.getInviteCode());
        }
        Paid.setVip("13811027103", true);
        openTeam();
        assertTrue(host.screen(), host.texts().contains("直接好友（12）"));
        // The one VIP friend is counted under the 平台共建人 figure.
        assertTrue(host.texts().contains("平台共建人: 1"));
        // Only 10 of the 12 friends come with the first page.
        assertEquals(10, listed());
        // scrolling to the end loads the next page
        RecyclerView list = (RecyclerView) host.find("recyclerMyFriend");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        // The scroll brings a second request with pageNo 2, and its rows join the first 10 rather
        // than replacing them.
        assertEquals("2", String.valueOf(lastList().get("pageNo")));
        assertEquals(12, listed());

        host.tapText("自购");
        // The first tap on 自购 sorts by column 2 ascending (asc 1), and a second tap on the same
        // header turns it to descending (asc 0).
        assertEquals("2", String.valueOf(lastList().get("orderColumnIndex")));
        assertEquals("1", String.valueOf(lastList().get("asc")));
        host.tapText("自购");
        assertEquals("0", String.valueOf(lastList().get("asc")));

        search("7105");
        // A friend's nickname ends with the last four digits of the phone number, as 用户7105 for
        // 13811027105 shows, so "7105" matches exactly one friend.
        assertEquals("7105", lastList().get("nickName"));
        assertEquals(1, listed());
        assertTrue(host.texts().contains("用户7105"));
    }

    @Test
    public void clearingTheSearchAfterPagingListsTheTeamFromItsFirstPage() {
        UserDetail me = MemberLogin.enterMain(host, "13811002706", "");
        for (int i = 1; i <= 12; i++) {
            register("138110274" + (i < 10 ? "0" : "") + i, me.getInviteCode());
        }
        openTeam();
        // "用户74" matches all 12 friends, so the search itself also pages, from 10 rows to 12.
        search("用户74");
        RecyclerView list = (RecyclerView) host.find("recyclerMyFriend");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        assertEquals(12, listed());
        // the search box emptied: the whole team again, from its first page, each friend once
        int asked = StubServer.requests("friendListUrl").size();
        search("");
        assertEquals(12, listed());
        assertEquals("1", String.valueOf(((Map<?, ?>) StubServer.requests("friendListUrl").get(asked).get("params")).get("pageNo")));
    }

    @Test
    public void theUsersThisUserInvitedAreItsTeamAndTheUsersTheyInvitedItsIndirectFriends() {
        // A friend invited by another user, placed first, must not be counted in this user's team.
        UserDetail other = MemberLogin.login("13811002703");
        register("13811027201", other.getInviteCode());
        UserDetail me = MemberLogin.enterMain(host, "13811002704", "");
        UserDetail friend = register("13811027202", me.getInviteCode());
        // Invited by this user's friend, so it counts only as an indirect friend and is not listed
        // with the direct friends.
        register("13811027203", friend.getInviteCode());
        openTeam();
        assertTrue(host.screen(), host.texts().containsAll(Arrays.asList("直接好友（1）", "间接好友（1）")));
        assertEquals(1, listed());
    }

    @Test
    public void friendsHelpEarningsAreTheShareRewardsOfTheirPaidOrders() throws Exception {
        UserDetail me = MemberLogin.enterMain(host, "13811002705", "");
        UserDetail oats = register("13811027301", me.getInviteCode());
        UserDetail fishOil = register("13811027302", me.getInviteCode());
        buys(oats, "101", "1011", 1, true);
        buys(fishOil, "102", "1022", 2, true);
        // an order not paid earns nothing
        buys(fishOil, "101", "1011", 1, false);
        buys(register("13811027303", oats.getInviteCode()), "102", "1021", 1, true);
        openTeam();
        // 4.90 for one oats, 2 × 13.80 for two fish oils (shown as the app formats them)
        List<String> texts = host.texts();
        // The earnings text sits four texts after the friend's nickname in each row, so it is
        // found by that offset.
        assertEquals(host.screen(), "¥4.9", texts.get(texts.indexOf("用户7301") + 4));
        // 2 × 13.80 = 27.60, shown as ¥27.6, while the unpaid order of the same friend adds
        // nothing.
        assertEquals(host.screen(), "¥27.6", texts.get(texts.indexOf("用户7302") + 4));

        host.tapId("llInFriend");
        // each figure of the indirect friends with its words
        texts = host.texts();
        // The indirect friend's one paid order appears as 1 order, ¥69 of trade and ¥6.9 earned,
        // read from the text before 订单数 through 赚力.
        assertEquals(host.screen(), Arrays.asList("1", "订单数", "¥69", "交易额", "¥6.9", "赚力"),
                texts.subList(texts.indexOf("订单数") - 1, texts.indexOf("赚力") + 1));
    }

    @Test
    public void invitePosterCarriesTheInviteCode() {
        UserDetail user = MemberLogin.enterMain(host, "13811002702", "");
        // the invite page of the mine tab asks the app for its poster
        host.tapId("navigation_newb");
        host.settle(300);
        MemberLogin.closePopups(host);
        host.tapText("邀请好友");
        ShopSteps.callBridge(host, "invite", null);
        assertEquals(HWInviteFriendActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.texts().contains("邀请码：" + user.getInviteCode()));
        // The QR code image must have been drawn, not just the invite code text.
        assertNotNull(((ImageView) host.find("iv_qrcode")).getDrawable());
    }
}
