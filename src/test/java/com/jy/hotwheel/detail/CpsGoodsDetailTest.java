package com.jy.hotwheel.detail;

import android.content.Intent;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.detail.activity.HWGiftDetailActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.common.Navigator;
import stubserver.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 21: platform (JD/Taobao) goods detail and the gift pack detail. */
@RunWith(RobolectricTestRunner.class)
public class CpsGoodsDetailTest {

    @Test
    public void buyingJdGoodsOpensTheConvertedLinkInTheAppWhenJdIsMissing() {
        AppHost host = ShopSteps.mainScreen();
        String token = ShopSteps.login("13900002101");
        Navigator.getInstance().openDetail(host.current(), "sign-g1011", "1", "牙膏套装");
        host.settle(1000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("牙膏套装 个护美妆精选"));
        assertTrue(texts.contains("京东自营旗舰店"));
        // not a member: the price without subsidy and the "experience" NB on the buy button
        assertTrue(texts.contains("¥ 113.1"));
        assertTrue(texts.contains("体验NB 1"));

        host.tapId("btn_buy");
        assertEquals("com.jy.hotwheel.detail.dialog.HWDetailGoThreeDialog", host.dialogName());
        host.settle(2600);
        Map<String, Object> asked = ShopSteps.lastRequest("GENERATE_SHARE_FOR_SHORT", token);
        assertEquals("https://item.shop1.example/g1011", asked.get("content"));
        assertEquals(1, ((Number) asked.get("orderBuyType")).intValue());
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        assertTrue(ShopSteps.loadedUrl(host.current()).startsWith("https://s.memberapp.example/"));
    }

    @Test
    public void membersSeeThePriceAfterTheirSubsidy() {
        AppHost host = ShopSteps.mainScreen();
        Paid.setVip("13900002102", true);
        ShopSteps.login("13900002102");
        Navigator.getInstance().openDetail(host.current(), "sign-g1011", "1", "牙膏套装");
        host.settle(1000);
        // 113.10 less the member's order subsidy of 2.27
        assertTrue(host.texts().toString(), host.texts().contains("¥ 110.83"));
    }

    @Test
    public void buyingAsksToLogInFirst() {
        AppHost host = ShopSteps.mainScreen();
        Navigator.getInstance().openDetail(host.current(), "sign-g1011", "1", "牙膏套装");
        host.settle(1000);
        host.tapId("btn_buy");
        assertTrue(host.current() instanceof HWLoginActivity);
        Intent intent = host.current().getIntent();
        assertEquals(HWDetailActivity.class, intent.getSerializableExtra("entry"));
        assertEquals("sign-g1011", intent.getStringExtra("goodid"));
    }

    @Test
    public void taobaoGoodsAskForTaobaoAuthorisationBeforeBuying() {
        AppHost host = ShopSteps.mainScreen();
        String token = ShopSteps.login("13900002103");
        Navigator.getInstance().openDetail(host.current(), "sign-g1001", "3", "坚果");
        host.settle(1000);
        host.tapId("btn_buy");
        host.settle(2200);
        assertEquals("com.jy.hotwheel.home.dialog.HWFriendlyRemindDialog", host.dialogName());
        assertTrue(host.current() instanceof HWDetailActivity);
        assertTrue(ShopSteps.lastRequest("TAOBAO_QUERY", token) != null);
        assertNull(ShopSteps.lastRequest("GENERATE_SHARE_FOR_SHORT", token));
    }

    @Test
    public void giftDetailShowsTheCoBuilderRewards() {
        AppHost host = ShopSteps.mainScreen();
        Navigator.getInstance().openGiftDetail(host.current(), "101");
        host.settle(1000);
        assertTrue(host.current() instanceof HWGiftDetailActivity);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("有机燕麦片"));
        assertTrue(texts.contains("¥300/年"));
        assertTrue(texts.contains("约¥1200/年"));
        assertTrue(texts.contains("NB已开放365天，单价已增长1倍"));
    }
}
