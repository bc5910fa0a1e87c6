package com.jy.hotwheel.webview;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.webview.activity.HWShowWebView2Activity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 34: web pages and the calls their scripts make to the app (jsbridge://method?json). */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    private AppHost page(String phone) {
        AppHost host = ShopSteps.mainScreen();
        if (phone != null) {
            ShopSteps.login(phone);
        }
        Navigator.getInstance().openShowWebView(host.current(), AppHost.server() + "/h5/activity?id=7");
        host.settle(300);
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        return host;
    }

    @Test
    public void pageLoadsAndItsCallsReachTheApp() {
        AppHost host = page(null);
        assertEquals(AppHost.server() + "/h5/activity?id=7", ShopSteps.loadedUrl(host.current()));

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
        // "去授权": the app asks for the PDD authorisation page and, PDD not being installed, opens it itself
        host.tapId("tv_transferlink");
        host.settle(300);
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        assertEquals("https://m.memberapp.example/auth/pdd", ShopSteps.loadedUrl(host.current()));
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
    public void secondWebViewAnswersTheSameCalls() {
        AppHost host = ShopSteps.mainScreen();
        Navigator.getInstance().openShowWebViewWithParams(host.current(), AppHost.server() + "/h5/vip");
        host.settle(300);
        assertTrue(host.current() instanceof HWShowWebView2Activity);
        ShopSteps.callBridge(host, "pddAuthorization", null);
        assertEquals("com.jy.hotwheel.search.dialog.HWPddAuthDialog", host.dialogName());
        host.tapId("tv_cancel");
        ShopSteps.callBridge(host, "copyText", "{\"text\":\"abc\"}");
        assertEquals("abc", ShopSteps.clipboard(host));
    }
}
