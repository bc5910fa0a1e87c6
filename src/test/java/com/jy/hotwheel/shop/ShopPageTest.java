package com.jy.hotwheel.shop;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.common.dialog.YYContactShopDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.common.Navigator;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 32: the merchant shop page (YShopActivity) and its share page (YShopShareActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ShopPageTest {

    private final AppHost host = new AppHost();

    private UserDetail startLoggedIn(String phone) {
        MemberLogin.toMain(host);
        return MemberLogin.login(phone);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> lastParams(String name) {
        List<Map<String, Object>> sent = StubServer.requests(name);
        return (Map<String, Object>) sent.get(sent.size() - 1).get("params");
    }

    @Test
    public void channelZoneOpensTheShopWithItsProductsAndContact() {
        startLoggedIn("13800003201");
        host.tapId("navigation_dashboard");
        host.settle(1000);
        ((RecyclerView) host.find("recyclerShop")).scrollBy(0, 1200);
        host.settle(300);
        host.tapText("进店逛逛");
        assertEquals(YShopActivity.class, host.current().getClass());
        assertEquals("1", String.valueOf(lastParams("SHOP_INFO").get("shopId")));
        List<String> texts = host.texts();
        assertTrue(host.screen(), texts.contains("会员健康自营的健康馆"));
        assertTrue(host.screen(), texts.contains("有机燕麦片"));

        host.tapId("llJingXuan");
        assertEquals("6", String.valueOf(lastParams("SHOP_QUALITY_PRODUCTS").get("pageSize")));
        assertTrue(host.screen(), host.texts().contains("每日坚果混合装 食品生鲜精选"));

        host.tapId("tvLianXi");
        assertEquals(YYContactShopDialog.class.getName(), host.dialogName());
    }

    @Test
    public void sharePageAsksForTheShopQrCodeAndWaitsForItBeforeThePoster() {
        UserDetail user = startLoggedIn("13800003202");
        Navigator.getInstance().openShopShare(host.current(), 1);
        host.settle(1000);
        assertEquals(YShopShareActivity.class, host.current().getClass());
        assertEquals("ic=" + user.getInviteCode() + "&si=1", String.valueOf(lastParams("SHOP_QR_CODE").get("scene")));
        assertTrue(host.screen(), host.texts().contains("会员健康自营的健康馆"));

        host.tapText("保存海报");
        assertEquals("二维码加载中,请稍后", ShadowToast.getTextOfLatestToast());
    }
}
