/*
 * Drives a Taobao goods purchase through the detail screen: a logged-in user opens a goods from
 * the shop tab's 全网省钱 list, and taps buy twice before authorising, getting the reminder each time
 * and sending no share-link request. The user then authorises and buys again, reaching the web
 * view with the signed goods id. One AppHost per test instance is shared by buy() and the test,
 * and tearDown closes its screens afterwards.
 */
package com.jy.hotwheel.detail;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A Taobao goods is bought once the user has authorised Taobao (AlibcManager's sign-in at the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TaobaoAuthTest {

    /**
     * Compared by exact equality with dialogName(), so the full class name of the reminder dialog
     * must match.
     */
    private static final String REMIND = "com.jy.hotwheel.home.dialog.HWFriendlyRemindDialog";

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.closeAll();
    }

    private void buy() {
        host.tapId("btn_buy");
        // 2600 ms gives the share-link request time to be answered and the web view time to open
        // before the asserts run.
        host.settle(2600);
    }

    @Test
    public void buyingTaobaoGoodsPassesOnceAuthorised() {
        MemberLogin.toMain(host);
        // The token is what lastRequest filters on, so only this user's share requests are
        // counted.
        String token = MemberLogin.login("13900001902").getOpenId();
        ShopSteps.shopTab(host);
        host.tapText("全网省钱");
        host.settle(1000);
        // Guide dialogs may stack; each is closed in turn until the shown dialog's name no longer
        // contains the guide's name.
        while (host.dialogName().contains("YYGuideFourthDialog")) {
            host.tapId("ivClose");
        }
        host.tapText("氨基酸洗面奶 个护美妆精选");
        assertTrue(host.screen(), host.current() instanceof HWDetailActivity);
        // the page has loaded, its similar goods too: a reply of the page closes the buy pop-up
        assertTrue(host.screen(), host.await(() -> host.texts().contains("控油洗发水 个护美妆精选")));

        // not authorised: the reminder, and "later" leaves the goods unopened
        buy();
        assertEquals(REMIND, host.dialogName());
        host.tapText("以后再说");
        buy();
        assertEquals(REMIND, host.dialogName());
        // Null means neither of the two buys sent a share-link request for this token.
        assertNull(ShopSteps.lastRequest("GENERATE_SHARE_FOR_SHORT", token));

        host.tapText("去授权");
        // The toast is checked at once, so authorisation has completed by the time the tap
        // returns.
        assertEquals("淘宝授权成功", ShadowToast.getTextOfLatestToast());
        buy();
        assertTrue(host.screen(), host.current() instanceof HWShowWebViewActivity);
        Map<String, Object> asked = ShopSteps.lastRequest("GENERATE_SHARE_FOR_SHORT", token);
        assertEquals("sign-g1007", asked.get("content"));
        assertEquals(1, ((Number) asked.get("orderBuyType")).intValue());
    }
}
