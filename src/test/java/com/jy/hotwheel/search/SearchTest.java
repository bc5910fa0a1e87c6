/*
 * Exercises product search from the shop tab. openSearch reaches the main screen through
 * MemberLogin.toMain, logged out when given null, opens the shop tab and taps its search bar;
 * search types a keyword, submits it and waits 2.5 s. Results are judged both from what the screen
 * shows, through firstResult and history, and from what the app sent, through lastParam, which
 * reads the params map of StubServer's latest request of a given name. JUnit makes a new test
 * object for each test, so each test gets its own AppHost from the field initialiser.
 */
package com.jy.hotwheel.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.search.activity.YSearchActivity;
import com.jy.hotwheel.search.activity.YSearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search (YSearchActivity, YSearchResultActivity, YSearchViewModel) from the shop tab's search bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SearchTest {

    private final AppHost host = new AppHost();

    /** Start, agree, step through the guide, (log in,) open the shop tab and tap its search bar. */
    private void openSearch(String phone) {
        MemberLogin.toMain(host, phone);
        ShopSteps.shopTab(host);
        host.tapId("tv_shop_search");
        host.settle(500);
    }

    private void search(String keyword) {
        host.type("etSearch", keyword);
        host.tapId("tvSearch");
        host.settle(2500);
    }

    /** The words shown in the search page's history flow. */
    private List<String> history() {
        // read, not tapped: an empty flow has no height
        ViewGroup flow = host.current().findViewById(com.jy.hotwheel.R.id.llSearchHistory);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            View child = flow.getChildAt(i);
            // Only visible TextViews count, so hidden or non-text children of the flow are not
            // read as history words.
            if (child.getVisibility() == View.VISIBLE && child instanceof TextView) {
                words.add(String.valueOf(((TextView) child).getText()));
            }
        }
        return words;
    }

    @SuppressWarnings("unchecked")
    private static String lastParam(String name, String key) {
        List<Map<String, Object>> sent = StubServer.requests(name);
        // The most recent request of that name is used; a missing key comes back as the text
        // "null".
        return String.valueOf(((Map<String, Object>) sent.get(sent.size() - 1).get("params")).get(key));
    }

    /** The title of the first goods row shown in the results. */
    private String firstResult() {
        for (String t : host.texts()) {
            // The bare label "精选" is skipped, so the first goods title ending in it is returned,
            // such as "每日坚果混合装 食品生鲜精选"; null means no goods row is shown.
            if (t.endsWith("精选") && !t.equals("精选")) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void searchShowsResultsInTheChosenOrderAndChannel() {
        openSearch("13800001501");
        assertEquals(YSearchActivity.class, host.current().getClass());
        assertEquals("坚果", String.valueOf(((EditText) host.find("etSearch")).getHint()));

        // This keyword is taken to match every goods title, so the sort order and the channel
        // decide which row comes first.
        search("精选");
        assertEquals(YSearchResultActivity.class, host.current().getClass());
        assertEquals("每日坚果混合装 食品生鲜精选", firstResult());
        // 销量: the best seller of the channel first; 返利: the highest rebate first
        host.tapId("tvSales");
        host.settle(2500);
        assertEquals("纯棉T恤 服饰鞋包精选", firstResult());
        host.tapId("tvReturn");
        host.settle(2500);
        assertEquals("双肩包 服饰鞋包精选", firstResult());

        host.tapId("rb_jingdong");
        host.settle(2500);
        // Switching the channel sends a new results request with channelId 1 and changes the top
        // row.
        assertEquals("1", lastParam("SEARCH_RESULTS", "channelId"));
        assertEquals("益智拼图 母婴玩具精选", firstResult());
    }

    @Test
    public void hotListRanksWhatUsersSearchAndOpensTheGoods() {
        openSearch("13800001505");
        search("纸尿裤");
        // Two backs return to the shop tab, so a second user can log in and search again from the
        // same place.
        host.back();
        host.back();
        MemberLogin.login("13800001506");
        host.tapId("tv_shop_search");
        host.settle(500);
        // one more user searched 纸尿裤: its best seller climbs above the goods of words searched less
        List<String> texts = host.texts();
        int nappies = texts.indexOf("婴儿纸尿裤 母婴玩具精选");
        // The text shown right after the title is its popularity, and the row must come before the
        // household goods row.
        assertEquals(host.screen(), "人气值 25397", texts.get(nappies + 1));
        assertTrue(host.screen(), nappies < texts.indexOf("抽纸整箱 家居日用精选"));
        host.tapText("婴儿纸尿裤 母婴玩具精选");
        assertEquals(HWDetailActivity.class, host.current().getClass());
    }

    @Test
    public void emptyKeywordSearchesTheHintWord() {
        openSearch("13800001502");
        host.tapId("tvSearch");
        host.settle(2500);
        assertEquals(YSearchResultActivity.class, host.current().getClass());
        // With nothing typed, the hint word shown in the box is sent as the keyword.
        assertEquals("坚果", lastParam("SEARCH_RESULTS", "keyWord"));
        assertTrue(host.screen(), host.texts().contains("每日坚果混合装 食品生鲜精选"));
    }

    @Test
    public void noExactHitShowsSuggestions() {
        openSearch("13800001503");
        search("奶茶");
        // A keyword with no exact hit sends a suggestions request with the same word and shows a
        // list of suggested goods.
        assertEquals("奶茶", lastParam("SEARCH_SUGGESTIONS", "keyWord"));
        assertTrue(host.screen(), host.texts().contains("大家都在买"));
    }

    @Test
    public void searchThatFindsNothingSaysSo() {
        openSearch("13800001507");
        search("qqqq");
        assertTrue(host.screen(), host.texts().contains("没有找到相关商品，换个词试试吧"));
    }

    @Test
    public void historyIsKeptAndCleared() {
        openSearch("13800001504");
        // a new user has searched nothing yet
        assertEquals("[]", history().toString());
        search("牛奶");
        host.back();
        host.settle(1000);
        assertEquals(YSearchActivity.class, host.current().getClass());
        assertEquals("[牛奶]", history().toString());

        int cleared = StubServer.requests("WORD_LIST").size();
        host.tapId("ivDeleteHistory");
        host.settle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", history().toString());
        // Clearing the history sends exactly one more WORD_LIST request and empties the flow.
        assertEquals(cleared + 1, StubServer.requests("WORD_LIST").size());
    }

    @Test
    public void loggedOutSearchBarAsksForLogin() {
        openSearch(null);
        // With no logged-in user, tapping the search bar opens the login screen instead of the
        // search page.
        assertEquals(HWLoginActivity.class, host.current().getClass());
    }
}
