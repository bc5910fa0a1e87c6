package com.jy.hotwheel.webview;


import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.webview.activity.HWShowWebView2Activity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 34: web pages and the calls their scripts make to the app (jsbridge://method?json). */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /** From the launcher to the shop tab, whose 签到 entry opens its web page. */
    private AppHost page(String phone) {
        AppHost host = new AppHost();
        MemberLogin.toMain(host, phone);
        ShopSteps.shopTab(host);
        host.tapText("签到");
        assertTrue(host.screen(), host.current() instanceof HWShowWebViewActivity);
        return host;
    }

    @Test
    public void pageLoadsAndItsCallsReachTheApp() {
        AppHost host = page(null);
        assertEquals("https://m.memberapp.example/sign", ShopSteps.loadedUrl(host.current()));

        ShopSteps.callBridge(host, "copyText", "{\"text\":\"邀请码 123456\"}");
        assertEquals("邀请码 123456", ShopSteps.clipboard(host));

        ShopSteps.callBridge(host, "login", null);
        assertTrue(host.current() instanceof HWLoginActivity);
        assertEquals(HWShowWebViewActivity.class, host.current().getIntent().getSerializableExtra("entry"));
        host.back();

        ShopSteps.callBridge(host, "goods", "{\"goodsSign\":\"sign-g1011\",\"channelId\":\"1\",\"title\":\"牙膏\"}");
        host.settle(500);
        assertTrue(host.current() instanceof HWDetailActivity);
        assertTrue(host.texts().contains("牙膏套装 个护美妆精选"));
        host.back();

        ShopSteps.callBridge(host, "back", null);
        assertTrue(host.screen(), !(host.current() instanceof HWShowWebViewActivity));
    }

    @Test
    public void authorisationCallsShowTheirPlatformsDialog() {
        AppHost host = page("13900003401");
        ShopSteps.callBridge(host, "taobaoAuthorization", null);
        assertEquals("com.jy.hotwheel.home.dialog.HWFriendlyRemindDialog", host.dialogName());
        host.tapId("tv_later");

        ShopSteps.callBridge(host, "pddAuthorization", null);
        assertEquals("com.jy.hotwheel.search.dialog.HWPddAuthDialog", host.dialogName());
        // "去授权": the app asks for the PDD authorisation page (the stand-in's own) and, PDD not being installed, opens it itself
        host.tapId("tv_transferlink");
        host.settle(300);
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        assertTrue(ShopSteps.loadedUrl(host.current()).contains("/auth/pdd/page?uid="));
    }

    @Test
    public void rechargeShareCallsOpenTheirShareScreens() {
        AppHost host = page("13900003402");
        ShopSteps.callBridge(host, "phoneRechargeShare", null);
        assertEquals("com.jy.hotwheel.charge.actvity.YPhoneChargeShareActivity", host.current().getClass().getName());
        host.back();
        ShopSteps.callBridge(host, "electricityRechargeShare", null);
        assertEquals("com.jy.hotwheel.charge.actvity.YElectricChargeShareActivity", host.current().getClass().getName());
    }

    @Test
    public void secondWebViewAnswersTheSameCallsAndCloses() {
        AppHost host = new AppHost();
        MemberLogin.toMain(host);
        // WeChat's answer to a payment made from the second web view brings that view back
        ShopSteps.weChatAnswers(host, 0, WXPayEntryActivity.ENTRY_WEB_VIEW2);
        assertTrue(host.screen(), host.current() instanceof HWShowWebView2Activity);
        ShopSteps.callBridge(host, "pddAuthorization", null);
        assertEquals("com.jy.hotwheel.search.dialog.HWPddAuthDialog", host.dialogName());
        host.tapId("tv_cancel");
        ShopSteps.callBridge(host, "copyText", "{\"text\":\"abc\"}");
        assertEquals("abc", ShopSteps.clipboard(host));
        // a shop on the page opens that shop
        ShopSteps.callBridge(host, "healthShop", "{\"shopId\":2}");
        assertTrue(host.screen(), host.await(() -> host.texts().contains("禾康滋补小铺")));
        host.back();
        // the page's engine reports it loaded: the loading pop-up goes
        android.webkit.WebView web = ShopSteps.webView(host.current());
        org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // 关闭 closes the page, with nothing focused
        host.tapText("关闭");
        assertTrue(host.screen(), !(host.current() instanceof HWShowWebView2Activity));
    }
}
