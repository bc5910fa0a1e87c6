/*
 * Exercises the web-view screens and the calls their pages make into the app, through ShopSteps
 * helpers that read the loaded URL, deliver bridge calls and read the clipboard. The first web
 * view is reached through the shop tab's 签到 entry and the second through a replayed WeChat pay
 * result tagged for it, since that answer is what brings the second view back. Beyond bridge
 * calls, tests drive the web view's clients directly, with URL overrides for tel, mailto and
 * weixin links, geolocation and file-chooser prompts, then check the intents sent out of the app,
 * recorded in host.external, and the JavaScript evaluated back into the page.
 */
package com.jy.hotwheel.webview;


import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.MemberLogin;
import com.jy.hotwheel.ShopSteps;
import com.jy.hotwheel.belvivan.activity.HWAddressManageActivity;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.webview.activity.HWShowWebView2Activity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiUrls;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages and the calls their scripts make to the app (jsbridge://method?json). */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /** From the launcher to the shop tab, whose 签到 entry opens its web page. */
    private AppHost page(String phone) {
        // Each test builds its own host through this helper rather than a shared field.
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
        // The sign-in entry always loads this fixed page URL.
        assertEquals("https://m.memberapp.example/sign", ShopSteps.loadedUrl(host.current()));

        // callBridge delivers a method name and its JSON the way the page's script would; copyText
        // puts the text on the clipboard.
        ShopSteps.callBridge(host, "copyText", "{\"text\":\"邀请码 123456\"}");
        assertEquals("邀请码 123456", ShopSteps.clipboard(host));

        // Login is opened with the web page's class as its entry extra, which names the screen to
        // come back to.
        ShopSteps.callBridge(host, "login", null);
        assertTrue(host.current() instanceof HWLoginActivity);
        assertEquals(HWShowWebViewActivity.class, host.current().getIntent().getSerializableExtra("entry"));
        host.back();

        // goodsSign picks the product; the detail page's title comes from the server's goods data,
        // not from the title the page sent.
        ShopSteps.callBridge(host, "goods", "{\"goodsSign\":\"sign-g1011\",\"channelId\":\"1\",\"title\":\"牙膏\"}");
        host.settle(500);
        assertTrue(host.current() instanceof HWDetailActivity);
        assertTrue(host.texts().contains("牙膏套装 个护美妆精选"));
        host.back();

        // back closes the web page itself.
        ShopSteps.callBridge(host, "back", null);
        assertTrue(host.screen(), !(host.current() instanceof HWShowWebViewActivity));
    }

    @Test
    public void pickedAddressWithAnApostropheReachesThePage() throws Exception {
        AppHost host = page("13900003403");
        // The saved detail holds an apostrophe, so the callback the app evaluates must carry it
        // intact inside its JSON.
        MemberLogin.post(ApiUrls.SAVE_ADDRESS, "{\"receiver\":\"周八\",\"phone\":\"13912345678\",\"province\":\"广东省\","
                + "\"city\":\"深圳市\",\"village\":\"南山区\",\"detail\":\"科技园1号楼'B座\",\"defaultAddress\":true}",
                HWLoginManager.getInstance().getOpenId());
        // The web view is kept before leaving, because the address screen covers the page and the
        // last evaluated script is read from this view.
        WebView web = ShopSteps.webView(host.current());
        ShopSteps.callBridge(host, "selectAddress", "{\"jsCallbackType\":\"address\"}");
        assertTrue(host.screen(), host.current() instanceof HWAddressManageActivity);
        // The list shows the entry with its phone masked; tapping it picks the address and returns
        // to the page.
        host.tapText("周八 139****5678");
        assertTrue(host.screen(), host.current() instanceof HWShowWebViewActivity);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The evaluated script is a call; the JSON between its first ( and last ) is the answer,
        // whose params field must hold the detail unchanged.
        JSONObject answer = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertEquals("科技园1号楼'B座", answer.getString("params"));
    }

    @Test
    public void onlyPhoneLinksOpenTheDialerWithTheirNumber() {
        AppHost host = page("13900003403");
        // The call permission is granted up front so the tel link dials at once.
        shadowOf(host.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        WebView web = ShopSteps.webView(host.current());
        // a mail link that holds the letters "tel" (hotel) is no phone number
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:hotel@memberapp.example");
        host.settle(300);
        // host.external stays empty: no intent left the app for the mail link.
        assertTrue(host.external.toString(), host.external.isEmpty());
        // a phone link written tel://NUMBER opens the dialer with that number
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel://4008001234");
        host.settle(300);
        assertEquals("tel:4008001234#Intent;action=android.intent.action.DIAL;end", host.external.get(0));
    }

    @Test
    public void pageAskingForTheLocationIsAnsweredNoAndNotRemembered() {
        AppHost host = page("13900003404");
        WebView web = ShopSteps.webView(host.current());
        // A one-slot array lets the callback lambda write its answer out.
        String[] answer = {null};
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://m.memberapp.example",
                (origin, allow, retain) -> answer[0] = origin + " " + allow + " " + retain);
        assertEquals("https://m.memberapp.example false false", answer[0]);
    }

    @Test
    public void authorisationCallsShowTheirPlatformsDialog() {
        AppHost host = page("13900003401");
        ShopSteps.callBridge(host, "taobaoAuthorization", null);
        // Each authorisation call opens its own platform's dialog, checked by full class name.
        assertEquals("com.jy.hotwheel.home.dialog.HWFriendlyRemindDialog", host.dialogName());
        host.tapId("tv_later");

        ShopSteps.callBridge(host, "pddAuthorization", null);
        assertEquals("com.jy.hotwheel.search.dialog.HWPddAuthDialog", host.dialogName());
        // "去授权": the app asks for the PDD authorisation page (the stand-in's own) and, PDD not being installed, opens it itself
        host.tapId("tv_transferlink");
        // With the platform's app absent, its authorisation page opens in a web view with the user
        // id in the query.
        host.settle(300);
        assertTrue(host.current() instanceof HWShowWebViewActivity);
        assertTrue(ShopSteps.loadedUrl(host.current()).contains("/auth/pdd/page?uid="));
    }

    @Test
    public void rechargeShareCallsOpenTheirShareScreens() {
        AppHost host = page("13900003402");
        // Each share call opens a different screen, checked by class name.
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
        // tv_cancel closes the authorisation dialog before the next call.
        host.tapId("tv_cancel");
        ShopSteps.callBridge(host, "copyText", "{\"text\":\"abc\"}");
        assertEquals("abc", ShopSteps.clipboard(host));
        // a shop on the page opens that shop
        ShopSteps.callBridge(host, "healthShop", "{\"shopId\":2}");
        // await, since the shop screen fills in only after its data arrives.
        assertTrue(host.screen(), host.await(() -> host.texts().contains("禾康滋补小铺")));
        host.back();
        // the page's engine reports it loaded: the loading pop-up goes
        android.webkit.WebView web = ShopSteps.webView(host.current());
        org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // 关闭 closes the page, with nothing focused
        host.tapText("关闭");
        assertTrue(host.screen(), !(host.current() instanceof HWShowWebView2Activity));
    }

    /** The second web view, as WeChat's answer to a payment made from it brings it back. */
    private AppHost secondPage() {
        // 0 is the success code, so WeChat's answer reopens the second web view.
        AppHost host = new AppHost();
        MemberLogin.toMain(host);
        ShopSteps.weChatAnswers(host, 0, WXPayEntryActivity.ENTRY_WEB_VIEW2);
        assertTrue(host.screen(), host.current() instanceof HWShowWebView2Activity);
        return host;
    }

    @Test
    public void weChatPayLinkWithoutWeChatSaysSoInsteadOfCrashing() {
        AppHost host = secondPage();
        // checkActivities(true) makes starting an activity that nothing handles throw, as on a
        // phone without WeChat; the page must catch that and toast.
        shadowOf(host.app()).checkActivities(true);
        WebView web = ShopSteps.webView(host.current());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx1");
        host.settle(300);
        assertEquals("请下载安装微信APP", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof HWShowWebView2Activity);
    }

    @Test
    public void phoneLinkDialsOnceCallPermissionIsGranted() {
        AppHost host = secondPage();
        Activity page = host.current();
        WebView web = ShopSteps.webView(page);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567");
        host.settle(300);
        // The tel link first asks for the call permission; its request code is replayed below with
        // a grant.
        int code = shadowOf(page).getLastRequestedPermission().requestCode;
        // the user allows the call
        shadowOf(host.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not deliver the permission result on its own, so it is passed to the
        // page by hand.
        page.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        host.settle(300);
        // anyMatch, because the dial intent is recorded with more than the bare number.
        assertTrue(host.external.toString(), host.external.stream().anyMatch(u -> u.startsWith("tel:4001234567")));
    }

    @Test
    public void photoUploadIsAnsweredWhenTheCameraReturnsItsOwnUri() {
        AppHost host = secondPage();
        Activity page = host.current();
        WebView web = ShopSteps.webView(page);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        boolean[] answered = {false};
        // The callback only records that the chooser answered; the chooser params are null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = true, null);
        host.settle(300);
        shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA);
        host.tapId("tv_bottom_takephoto");
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        // The camera result carries a content URI of its own in its data, not a file the app
        // chose; the chooser must still be answered.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        host.settle(300);
        assertTrue(answered[0]);
    }

    @Test
    public void savingPicturesGoesOnPastOneItCannotRead() {
        AppHost host = secondPage();
        // The same base64 image data is sent twice, once with a data-URL prefix and once bare.
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAADUlEQVR4nGP4z8AARAAI/gH/xp559wAAAABJRU5ErkJggg==";
        // the first comes as a data URL with its media type in front
        ShopSteps.callBridge(host, "savePictures", "{\"dataUrls\":[\"data:image/png;base64," + png + "\",\"" + png + "\"]}");
        String[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera").list();
        // One of the two is saved and the other is skipped without ending the call; list() gives
        // null when the folder was never made, counted as 0.
        assertEquals(1, saved == null ? 0 : saved.length);
    }
}
