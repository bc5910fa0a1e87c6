package com.jy.hotwheel.explore14;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jy.hotwheel.AppHost;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.webview.util.JSBridgeUtil;

import net.sydalor.ApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.common.Navigator;
import app.net.ApiUrls;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Explore14 {

    static String post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    static void login(String phone) throws Exception {
        post(ApiUrls.SEND_VERIFY_CODE, "{\"phoneNum\":\"" + phone + "\"}");
        String body = post(ApiUrls.PHONE_LOGIN, "{\"phoneNum\":\"" + phone + "\",\"verifyCode\":\"" + StubServer.smsCode(phone) + "\"}");
        HWLoginManager.getInstance().saveUserDetail(ApiResponse.parse(body, UserDetail.class).mData);
    }

    AppHost main() {
        AppHost host = new AppHost();
        host.launch();
        if (host.texts().contains("确定")) host.tapText("确定");
        host.settle(4000);
        HWLoginManager.getInstance().logout();
        return host;
    }

    void p(AppHost host, String what) {
        System.out.println("> " + what + "\n" + host.screen() + "toast: " + ShadowToast.getTextOfLatestToast() + "\nexternal: " + host.external + "\n");
    }

    @Test
    public void detailJd() throws Exception {
        AppHost host = main();
        login("13800000001");
        Navigator.getInstance().openDetail(host.current(), "sign-g1011", "1", "t");
        host.settle(1500);
        p(host, "detail jd");
        host.tapId("btn_buy");
        p(host, "buy");
        host.settle(3000);
        p(host, "after countdown");
        System.out.println(StubServer.requests("GENERATE_SHARE_FOR_SHORT"));
        Activity a = host.current();
        if (a instanceof com.jy.hotwheel.webview.activity.HWShowWebViewActivity) {
            System.out.println("loaded " + shadowOf((WebView) findWeb(a.getWindow().getDecorView())).getLastLoadedUrl());
        }
    }

    static android.view.View findWeb(android.view.View v) {
        if (v instanceof WebView) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void detailTaobao() throws Exception {
        AppHost host = main();
        login("13800000002");
        Navigator.getInstance().openDetail(host.current(), "sign-g1001", "3", "t");
        host.settle(1500);
        host.tapId("btn_buy");
        host.settle(3000);
        p(host, "taobao after countdown");
    }

    @Test
    public void gift() throws Exception {
        AppHost host = main();
        Navigator.getInstance().openGiftDetail(host.current(), "101");
        host.settle(1500);
        p(host, "gift");
    }

    @Test
    public void transfer() throws Exception {
        AppHost host = main();
        login("13800000003");
        Navigator.getInstance().openTransferLinkWithContent(host.current(), "好物 https://item.shop1.example/g1011 快来");
        host.settle(500);
        p(host, "transfer");
        host.tapId("btn_transfer_link");
        host.settle(1000);
        p(host, "converted");
    }

    @Test
    public void web() throws Exception {
        AppHost host = main();
        login("13800000004");
        Navigator.getInstance().openShowWebView(host.current(), AppHost.server() + "/h5/page");
        host.settle(800);
        p(host, "web");
        WebView wv = (WebView) findWeb(host.current().getWindow().getDecorView());
        System.out.println("loaded " + shadowOf(wv).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(wv).getWebViewClient();
        client.shouldOverrideUrlLoading(wv, "jsbridge://copyText?" + android.net.Uri.encode("{\"text\":\"hello\"}"));
        host.settle(200);
        System.out.println("clip: " + ((android.content.ClipboardManager) host.app().getSystemService("clipboard")).getPrimaryClip());
        client.shouldOverrideUrlLoading(wv, "jsbridge://pddAuthorization");
        host.settle(300);
        p(host, "pdd auth");
        host.back();
        client.shouldOverrideUrlLoading(wv, "jsbridge://goods?" + android.net.Uri.encode("{\"goodsSign\":\"sign-g1011\",\"channelId\":\"1\",\"title\":\"x\"}"));
        host.settle(1500);
        p(host, "goods");
    }

    @Test
    public void viewer() throws Exception {
        AppHost host = main();
        Intent i = new Intent(host.current(), com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity.class);
        java.io.File f = new java.io.File(host.app().getCacheDir(), "a.png");
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream fo = new java.io.FileOutputStream(f)) { bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fo); }
        i.putExtra("urls", "[\"file://" + f.getAbsolutePath() + "\",\"https://img.memberapp.example/goods/g1002.jpg\"]");
        host.current().startActivity(i);
        for (int k = 0; k < 20; k++) { host.settle(100); Thread.sleep(50); }
        p(host, "viewer");
        android.view.View pv = host.find("vp_imageviewer");
        android.view.View page = ((android.view.ViewGroup) pv).getChildAt(0);
        page.performLongClick();
        host.settle(300);
        p(host, "long");
        host.tapId("tv_bottom_save_image");
        p(host, "save");
    }

    @Test
    public void video() throws Exception {
        AppHost host = main();
        Intent i = new Intent(host.current(), com.jy.hotwheel.vip.activity.HWVideoActivity.class);
        i.putExtra("DATA_VIDEO_URL", "https://video.memberapp.example/intro.mp4");
        host.current().startActivity(i);
        host.settle(1000);
        p(host, "video");
        host.tapId("iv_close");
        p(host, "closed");
    }

    @Test
    public void transfer2() throws Exception {
        AppHost host = main();
        login("13800000005");
        Navigator.getInstance().openTransferLinkWithContent(host.current(), "https://item.shop3.example/g1001");
        host.settle(300);
        host.tapId("btn_transfer_link");
        host.settle(800);
        p(host, "taobao link");
        host.tapId("tv_gosee");
        p(host, "go auth");
        if (host.current() instanceof com.jy.hotwheel.webview.activity.HWShowWebViewActivity) {
            System.out.println("loaded " + shadowOf((WebView) findWeb(host.current().getWindow().getDecorView())).getLastLoadedUrl());
        }
        host.back();
        host.type("et_transfer_link", "随便一段文字");
        host.tapId("btn_transfer_link");
        host.settle(800);
        p(host, "no link");
    }

    @Test
    public void clipboard() throws Exception {
        AppHost host = main();
        login("13800000006");
        for (int k = 0; k < 4; k++) { try { host.tapId("ivGuideSleepNext"); host.settle(500);} catch (Throwable t) { System.out.println("guide " + k + t.getMessage().split("\n")[0]); } }
        p(host, "guide done");
        ((android.content.ClipboardManager) host.app().getSystemService("clipboard")).setPrimaryClip(android.content.ClipData.newPlainText("t", "好物 https://item.shop1.example/g1011"));
        host.tapId("navigation_dashboard");
        host.settle(1500);
        p(host, "shop tab");
        System.out.println(StubServer.requests("TRANSFER_LINK"));
        try { host.tapText("分享好友"); } catch (Throwable t) { System.out.println(t); }
        host.settle(800);
        p(host, "share");
        try { host.tapId("tv_copy_link"); p(host, "copy"); host.tapId("share_wechat_ll"); host.settle(500); p(host, "wechat"); host.tapId("llShareMiniProgram"); p(host, "mini"); } catch (Throwable t) { System.out.println(t); }
    }

    @Test
    public void webShare() throws Exception {
        AppHost host = main();
        login("13800000007");
        Navigator.getInstance().openShowWebView(host.current(), AppHost.server() + "/h5/page");
        host.settle(800);
        WebView wv = (WebView) findWeb(host.current().getWindow().getDecorView());
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "jsbridge://healthGoodsShare?" + android.net.Uri.encode("{\"productId\":101,\"miniShareImg\":\"https://img.memberapp.example/self/101.jpg\"}"));
        host.settle(1500);
        p(host, "share");
        System.out.println(StubServer.requests("GENERATE_SHARE_FOR_SHORT"));
        try { host.tapId("tv_copy_link"); p(host, "copy"); host.tapId("llShareMiniProgram"); host.settle(1000); p(host, "mini"); host.tapId("share_wechat_ll"); host.settle(1000); p(host, "wechat"); } catch (Throwable t) { System.out.println(t); }
    }

    @Test
    public void saver() throws Exception {
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        app.common.media.ScreenshotSaver.SaveResult r = app.common.media.ScreenshotSaver.saveBitmap(org.robolectric.RuntimeEnvironment.getApplication(), bm, "x");
        System.out.println("SAVE " + r.success + " " + r.uri + " " + r.errorMessage);
    }

    @Test
    public void zoom() throws Exception {
        AppHost host = main();
        Intent i = new Intent(host.current(), com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity.class);
        java.io.File f = new java.io.File(host.app().getCacheDir(), "a.png");
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream fo = new java.io.FileOutputStream(f)) { bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fo); }
        i.putExtra("urls", "[\"" + f.getAbsolutePath() + "\"]");
        host.current().startActivity(i);
        host.settle(1000);
        android.view.ViewGroup vp = (android.view.ViewGroup) host.find("vp_imageviewer");
        com.jy.hotwheel.photoview.PhotoView pv = (com.jy.hotwheel.photoview.PhotoView) vp.getChildAt(0);
        System.out.println("drawable " + pv.getDrawable() + " scale " + pv.getScale() + " size " + pv.getWidth());
        long t = android.os.SystemClock.uptimeMillis();
        for (int k = 0; k < 2; k++) {
            pv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
            pv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
            t += 100;
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
        }
        host.settle(500);
        System.out.println("scale after " + pv.getScale());
        p(host, "zoomed");
    }

    @Test
    public void renewVideo() throws Exception {
        AppHost host = main();
        stubserver.Paid.setVip("13800000009", true);
        login("13800000009");
        Navigator.getInstance().openRenewVip(host.current());
        host.settle(1500);
        p(host, "renew");
        try { host.tapId("ivPlay"); } catch (Throwable t) { System.out.println(t.getMessage()); }
        host.settle(500);
        p(host, "video");
        android.widget.VideoView vv = (android.widget.VideoView) host.find("vv_video");
        System.out.println("path " + shadowOf(vv).getVideoPath() + " playing " + vv.isPlaying());
    }
}
