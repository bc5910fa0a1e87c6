/*
 * Tests the merchant shop page and its share page. The shop is reached either from the shop tab's
 * channel zone (进店逛逛) or from the 签到 web page's healthShop bridge call. Assertions check the texts
 * on screen, the class of the top activity, toasts, and the params of the last request of a given
 * name that StubServer recorded. One host per test instance is shared by the helper and the test
 * body.
 */
package com.jy.hotwheel.shop;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.common.dialog.YYContactShopDialog;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Answers;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The merchant shop page (YShopActivity) and its share page (YShopShareActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ShopPageTest {

    private final AppHost host = new AppHost();

    @SuppressWarnings("unchecked")
    private static Map<String, Object> lastParams(String name) {
        List<Map<String, Object>> sent = StubServer.requests(name);
        return (Map<String, Object>) sent.get(sent.size() - 1).get("params");
    }

    /** Start, (log in,) open the shop tab's 签到 page; its script asks the app for the shop. */
    private void openShopFromWebPage(String phone, int shopId) {
        // A null phone leaves the user logged out, which loggedOutShareAsksForLogin relies on.
        MemberLogin.toMain(host, phone);
        ShopSteps.shopTab(host);
        host.tapText("签到");
        assertEquals(HWShowWebViewActivity.class, host.current().getClass());
        ShopSteps.callBridge(host, "healthShop", "{\"shopId\":" + shopId + "}");
        // The one-second settle lets the shop page open and load its info before the caller checks
        // it.
        host.settle(1000);
    }

    @Test
    public void channelZoneOpensTheShopWithItsProductsAndContact() {
        MemberLogin.toMain(host);
        MemberLogin.login("13800003201");
        ShopSteps.shopTab(host);
        ((RecyclerView) host.find("recyclerShop")).scrollBy(0, 1200);
        host.settle(300);
        host.tapText("进店逛逛");
        assertEquals(YShopActivity.class, host.current().getClass());
        assertEquals("1", String.valueOf(lastParams("SHOP_INFO").get("shopId")));
        List<String> texts = host.texts();
        assertTrue(host.screen(), texts.contains("会员健康自营的健康馆"));
        assertTrue(host.screen(), texts.contains("有机燕麦片"));

        host.tapId("llJingXuan");
        // The featured list asks for six goods per page.
        assertEquals("6", String.valueOf(lastParams("SHOP_QUALITY_PRODUCTS").get("pageSize")));
        assertTrue(host.screen(), host.texts().contains("每日坚果混合装 食品生鲜精选"));

        host.tapId("tvLianXi");
        assertEquals(YYContactShopDialog.class.getName(), host.dialogName());
    }

    @Test
    public void webPageOpensItsShopAndTheOwnerSharesIt() {
        openShopFromWebPage("13800003202", 2);
        assertEquals(YShopActivity.class, host.current().getClass());
        assertEquals("2", String.valueOf(lastParams("SHOP_INFO").get("shopId")));
        assertTrue(host.screen(), host.texts().contains("禾康滋补小铺"));
        assertTrue(host.screen(), host.texts().contains("枸杞原浆"));
        // its featured goods are its own category's
        host.tapId("llJingXuan");
        assertTrue(host.screen(), host.texts().contains("纯牛奶整箱 食品生鲜精选"));
        // Goods of another category, such as the toothpaste set, must not appear among this shop's
        // featured goods.
        assertTrue(host.screen(), !host.texts().contains("牙膏套装 个护美妆精选"));

        // the owner's share opens the shop's share page
        UserDetail owner = HWLoginManager.getInstance().getUserDetail();
        host.tapId("ivShare");
        assertEquals(YShopShareActivity.class, host.current().getClass());
        // The QR code request's scene joins the owner's invite code and the shop id, giving
        // ic=<invite code>&si=2 for shop 2.
        assertEquals("ic=" + owner.getInviteCode() + "&si=2", String.valueOf(lastParams("SHOP_QR_CODE").get("scene")));
        assertTrue(host.screen(), host.texts().contains("禾康滋补小铺"));
    }

    @Test
    public void unknownShopIsRefused() {
        openShopFromWebPage("13800003203", 9);
        assertEquals(YShopActivity.class, host.current().getClass());
        // Shop 9 is unknown: the shop activity still opens but shows a toast saying the shop does
        // not exist.
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutShareAsksForLogin() {
        openShopFromWebPage(null, 1);
        host.tapId("ivShare");
        assertEquals(HWLoginActivity.class, host.current().getClass());
    }

    @Test
    public void featuredPageThatFailedIsAskedAgain() {
        MemberLogin.toMain(host);
        MemberLogin.login("13800003204");
        ShopSteps.shopTab(host);
        ((RecyclerView) host.find("recyclerShop")).scrollBy(0, 1200);
        host.settle(300);
        host.tapText("进店逛逛");
        host.tapId("llJingXuan");
        // the second page is refused once; the list offers to try again, and asks for that page
        Answers.set("SHOP_INFO", "[]");
        ((RecyclerView) host.find("recyclerJinXuan")).scrollBy(0, 5000);
        host.settle(500);
        Answers.clear();
        host.tapText("load more failed");
        // The retry asks again for page 2, the page that failed, rather than restarting or
        // skipping ahead.
        assertEquals("2", String.valueOf(lastParams("SHOP_QUALITY_PRODUCTS").get("page")));
        ((RecyclerView) host.find("recyclerJinXuan")).scrollBy(0, 600);
        host.settle(300);
        assertTrue(host.screen(), host.texts().contains("氨基酸洗面奶 个护美妆精选"));
    }
}
