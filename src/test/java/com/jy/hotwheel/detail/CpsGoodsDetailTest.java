package com.jy.hotwheel.detail;

import android.content.Intent;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.charge.ChargeFlow;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Platform goods detail, reached from the shop tab's 全网省钱 list (Taobao's authorisation: TaobaoAuthTest). */
@RunWith(RobolectricTestRunner.class)
public class CpsGoodsDetailTest {

    /** From the launcher to the shop tab's platform goods, then taps the goods with this title. */
    private static AppHost openGoods(String phone, String title) {
        return openGoods(phone, title, false);
    }

    private static AppHost openGoods(String phone, String title, boolean vip) {
        AppHost host = new AppHost();
        if (vip) {
            Paid.setVip(phone, true);
        }
        MemberLogin.toMain(host, phone);
        ShopSteps.cpsGoods(host, title);
        assertTrue(host.screen(), host.current() instanceof HWDetailActivity);
        return host;
    }

    @Test
    public void buyingJdGoodsOpensTheConvertedLinkInTheAppWhenJdIsMissing() {
        String phone = "13900002101";
        AppHost host = openGoods(phone, "控油洗发水");
        String token = HWLoginManager.getInstance().getUserDetail().getOpenId();
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("控油洗发水 个护美妆精选"));
        assertTrue(texts.contains("京东自营旗舰店"));
        // not a member: the price after the coupon, no subsidy, and the "experience" NB on the buy button
        assertTrue(texts.contains("¥ 29.3"));
        assertTrue(texts.contains("体验NB 1"));
        // the page has loaded, its similar goods too: a reply of the page closes the buy pop-up
        assertTrue(host.screen(), host.await(() -> host.texts().contains("牙膏套装 个护美妆精选")));

        host.tapId("btn_buy");
        assertEquals("com.jy.hotwheel.detail.dialog.HWDetailGoThreeDialog", host.dialogName());
        host.settle(2600);
        Map<String, Object> asked = ShopSteps.lastRequest("GENERATE_SHARE_FOR_SHORT", token);
        assertEquals("https://item.shop1.example/g1008", asked.get("content"));
        assertEquals(1, ((Number) asked.get("orderBuyType")).intValue());
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        assertTrue(ShopSteps.loadedUrl(host.current()).startsWith("https://s.memberapp.example/"));
    }

    @Test
    public void similarGoodsAreOthersOfTheSameCategoryAndOpenTheirDetail() {
        AppHost host = openGoods(null, "控油洗发水");
        host.findText("牙膏套装 个护美妆精选");
        assertFalse(host.texts().contains("每日坚果混合装 食品生鲜精选"));
        host.tapText("牙膏套装 个护美妆精选");
        host.settle(1000);
        assertEquals("sign-g1011", host.current().getIntent().getStringExtra("goodid"));
        assertTrue(host.texts().contains("¥ 113.1"));
    }

    @Test
    public void membersSeeThePriceAfterTheirSubsidy() {
        AppHost host = openGoods("13900002102", "控油洗发水", true);
        // 29.30 less the member's order subsidy of 1.78
        assertTrue(host.texts().toString(), host.texts().contains("¥ 27.52"));
        assertTrue(host.texts().contains("¥ 1.78+ NB 1"));
        // the member's buy and share buttons, each with its earning
        assertTrue(host.texts().contains("自购省"));
        assertTrue(host.texts().contains("最高¥ 3.57+ NB 1"));
        // what a member saves: the platform's coupon (34.30 - 29.30) and the order subsidy, added up
        assertTrue(host.screen(), host.texts().contains("最高可省：京东优惠 ¥ 5 + 下单补 ¥ 1.78 = ¥ 6.78"));

        host.back();
        host.tapText("保湿面霜");
        host.settle(1000);
        assertTrue(host.screen(), host.texts().contains("最高可省：拼多多优惠 ¥ 10 + 下单补 ¥ 3.27 = ¥ 13.27"));
    }

    @Test
    public void billionSubsidyGoodsTellAMemberTheirSavingsAddedUp() {
        AppHost host = new AppHost();
        Paid.setVip("13900002103", true);
        MemberLogin.toMain(host, "13900002103");
        ChargeFlow.openLink(host, "/selfGoodsDetail?id=102");
        assertTrue(host.screen(), host.current() instanceof HWBelviVanDetailActivity);
        // the SKU's subsidy and its order subsidy, added up; the buy button shows the same sum
        assertTrue(host.screen(), host.texts().contains("购买该商品可省：百亿补贴  ¥ 10 + 下单补 ¥ 3.45 = ¥ 13.45"));
        assertTrue(host.screen(), host.texts().contains("¥ 13.45+ NB 1"));
    }

    @Test
    public void buyingAsksToLogInFirst() {
        AppHost host = openGoods(null, "控油洗发水");
        host.tapId("btn_buy");
        assertTrue(host.current() instanceof HWLoginActivity);
        Intent intent = host.current().getIntent();
        assertEquals(HWDetailActivity.class, intent.getSerializableExtra("entry"));
        assertEquals("g1008", intent.getStringExtra("goodid"));
    }
}
