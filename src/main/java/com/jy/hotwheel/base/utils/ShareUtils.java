/*
 * Static helpers that pass content to WeChat through WeChatShareManager, or open WeChat mini
 * programs through WXLaunchMiniProgram requests. Shares that start from an image URL first fetch a
 * 300x300 bitmap with Glide in loadBitmap and continue inside its callback. Such a share is
 * therefore asynchronous and happens only if the load succeeds. The static sRequestManager and
 * sTarget track a single Glide load, and starting another load clears one that is still pending.
 * Each launch method checks that WeChat is installed, shows a toast and returns if it is not, and
 * otherwise sends a request naming the mini program and an optional page path.
 */
package com.jy.hotwheel.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jy.hotwheel.R;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.okhttp.Utils.LogUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.sleep.DateFormatUtils;
import app.util.AppConfig;
import app.util.FormatUtils;
import app.util.ImageUtil;
import app.util.ToastUtils;

public class ShareUtils {

    /**
     * Glide manager and target of the latest loadBitmap call, kept so that the next call can
     * cancel it; sTarget goes back to null once that load ends.
     */
    private static RequestManager sRequestManager;
    private static CustomTarget<Bitmap> sTarget;



    /**
     * Replaces the tracked target without clearing any Glide request; the load callbacks pass null
     * here to mark their load as ended.
     */
    static public CustomTarget setTarget(CustomTarget target){
        sTarget = target;
        return target;
    }

    /**
     * Both fields must be set, so this does nothing once a finished load has nulled sTarget.
     */
    static private void clearTarget(){
        if(sTarget != null && sRequestManager != null){
            sRequestManager.clear(sTarget);
            sTarget = null;
            sRequestManager = null;
        }
    }

    // 回调接口
    public interface BitmapLoadCallback {
        /**
         * Called only on a successful load; a failed load never reaches it.
         */
        void onBitmapLoaded(Bitmap bitmap);
    }

    // 小程序打开
    public static void launchMiniProgramHome(){
        // Opens the first mini program at its default entry and always sends type 0, whatever the
        // debug mode, unlike the variants that take a path.
        String APP_ID = "YOUR_WECHAT_APP_ID"; // 替换为你的AppID
        IWXAPI api = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        // Installation is checked on one API instance, and the request is sent on a second
        // instance built with the same app ID; when WeChat is missing, only a toast is shown.
        if(!api.isWXAppInstalled()){
            ToastUtils.showToast("请下载安装微信APP");
            return;
        }

        IWXAPI api1 = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_1"; // 原始ID
        req.miniprogramType = 0;
        api1.sendReq(req);
    }

    // 小程序打开
    public static void launchMiniProgramWithPath(String path){
        // Same flow with a page path; a null or empty path leaves req.path unset.
        String APP_ID = "YOUR_WECHAT_APP_ID"; // 替换为你的AppID
        IWXAPI api = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        if(!api.isWXAppInstalled()){
            ToastUtils.showToast("请下载安装微信APP");
            return;
        }

        IWXAPI api1 = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_2"; // 原始ID
        if(!TextUtils.isEmpty(path)){
            req.path = path; // 要打开的页面路径
        }

        // Debug mode of this app requests type 2 and every other case type 0; the same switch
        // appears in the other path-taking variants.
        if(AppConfig.getInstance().isDebugMode()){
            req.miniprogramType = 2;
        }else{
            req.miniprogramType = 0;
        }

        api1.sendReq(req);
    }

    // 小程序打开
    public static void launchMiniProgramForUser(String path, String userName){
        // Like launchMiniProgramWithPath, but the caller names the mini program through userName
        // instead of a fixed ID.
        String APP_ID = "YOUR_WECHAT_APP_ID"; // 替换为你的AppID
        IWXAPI api = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        if(!api.isWXAppInstalled()){
            ToastUtils.showToast("请下载安装微信APP");
            return;
        }

        IWXAPI api1 = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 原始ID
        if(!TextUtils.isEmpty(path)){
            req.path = path; // 要打开的页面路径
        }

        if(AppConfig.getInstance().isDebugMode()){
            req.miniprogramType = 2;
        }else{
            req.miniprogramType = 0;
        }

        api1.sendReq(req);
    }

    // 跳转到护理页面
    public static void launchCarePage(long userDeviceId){
        // For example, device 42 gives pages/care/index?userDeviceId=42&reportDate= followed by
        // the result of DateFormatUtils.todayIso().
        String path = "pages/care/index?userDeviceId=" + userDeviceId + "&reportDate=" + DateFormatUtils.todayIso();
        launchMiniProgramPage(path);
    }

    // 小程序打开对应页面
    private static void launchMiniProgramPage(String path){
        // Private target of launchCarePage; it logs the path and sends type 0 with no debug check.
        String APP_ID = "YOUR_WECHAT_APP_ID"; // 替换为你的AppID
        IWXAPI api = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        if(!api.isWXAppInstalled()){
            ToastUtils.showToast("请下载安装微信APP");
            return;
        }

        IWXAPI api1 = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_3"; // 原始ID
        if(!TextUtils.isEmpty(path)){
            req.path = path; // 要打开的页面路径
        }
        LogUtil.d("ShareUtils","path:" + path);
        req.miniprogramType = 0;
        api1.sendReq(req);
    }


    // 小程序打开
    public static void launchMiniProgramPreview(String path){
        // Same as launchMiniProgramWithPath apart from the fixed mini program ID.
        String APP_ID = "YOUR_WECHAT_APP_ID"; // 替换为你的AppID
        IWXAPI api = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        if(!api.isWXAppInstalled()){
            ToastUtils.showToast("请下载安装微信APP");
            return;
        }

        IWXAPI api1 = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_4"; // 原始ID
        if(!TextUtils.isEmpty(path)){
            req.path = path; // 要打开的页面路径
        }

        if(AppConfig.getInstance().isDebugMode()){
            req.miniprogramType = 2;
        }else{
            req.miniprogramType = 0;
        }

        api1.sendReq(req);
    }

    // 小程序打开
    public static void launchMiniProgramDebug(String path) {
        // The debug-aware flow again, with its own mini program ID and a log of the requested
        // path.
        String APP_ID = "YOUR_WECHAT_APP_ID"; // 替换为你的AppID
        IWXAPI api = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        if(!api.isWXAppInstalled()){
            ToastUtils.showToast("请下载安装微信APP");
            return;
        }

        IWXAPI api1 = WXAPIFactory.createWXAPI(HotWheelApplication.getInstance().getApplicationContext(), APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_5"; // 原始ID
        if(!TextUtils.isEmpty(path)){
            req.path = path; // 要打开的页面路径
        }

        LogUtil.d("ShareUtils","path:" + path);

        if(AppConfig.getInstance().isDebugMode()){
            req.miniprogramType = 2;
        }else{
            req.miniprogramType = 0;
        }

        api1.sendReq(req);
    }

    /**
     * Loads data, any model Glide accepts such as a URL string, as a 300x300 center-cropped
     * bitmap. It skips the memory and disk caches, so each call fetches the image again. Success
     * passes the bitmap to the callback. Success, failure and clearing all reset sTarget, and a
     * failure is otherwise silent.
     */
    private static void loadBitmap(Context context, Object data, final BitmapLoadCallback callback) {

        // Drops an earlier load still in flight, so a second share started before the first image
        // arrives cancels the first.
        clearTarget();

        sRequestManager = Glide.with(context);

        sTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmapLoaded(resource);
                setTarget(null);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                setTarget(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                setTarget(null);
            }

        };

        sRequestManager.asBitmap()
                .load(data)
                .override(300, 300)
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(sTarget);
    }

    public static void shareTextToWeChat(String text) {
        WeChatShareManager.getInstance().shareText(HotWheelApplication.getInstance().getApplicationContext(),text);
    }

    /**
     * Fetches imgUrl and then calls the manager's shareWebpage directly, without the check on url
     * that shareWebpage in this class makes.
     */
    public static void shareWebpageWithImage(String imgUrl,String title,String description,String url){
        loadBitmap(HotWheelApplication.getInstance().getApplicationContext(), imgUrl, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                WeChatShareManager.getInstance().shareWebpage(HotWheelApplication.getInstance().getApplicationContext(),bitmap,title,description,url);
            }
        });
    }

    public static void shareText(Context context,String text) {
        WeChatShareManager.getInstance().shareTextToSession(HotWheelApplication.getInstance().getApplicationContext(),text);
    }

    public static void shareImage(Context context,Bitmap bitmap){
        WeChatShareManager.getInstance().shareImage(context, bitmap);
    }

    /**
     * The caller's context is used both for Glide.with and for the share.
     */
    public static void shareImageFromUrl(Context context,String url) {
        loadBitmap(context, url, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                ShareUtils.shareImage(context,bitmap);
            }
        });
    }

    public static void shareBitmapImage(Context context,Bitmap bitmap){
        WeChatShareManager.getInstance().shareImageToTimeline(context, bitmap);
    }


    /**
     * Same as shareImageFromUrl, but the bitmap goes to shareImageToTimeline.
     */
    public static void shareImageFromUrlWithContext(Context context,String url) {
        loadBitmap(context, url, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                WeChatShareManager.getInstance().shareImageToTimeline(context, bitmap);
            }
        });
    }

    /**
     * Fetches imgUrl, then shares through shareWebpage below, which falls back to a plain image
     * when url is empty.
     */
    public static void shareWebpageFromImageUrl(String imgUrl,String title,String description,String url){
        loadBitmap(HotWheelApplication.getInstance().getApplicationContext(), imgUrl, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                ShareUtils.shareWebpage(bitmap,title,description,url);
            }
        });
    }

    /**
     * A null or empty url, as judged by FormatUtils.isEmptyOrNull, sends the bitmap alone to the
     * timeline; otherwise the bitmap, title, description and url go to the timeline as a webpage.
     */
    public static void shareWebpage(Bitmap bitmap ,String title,String description,String url){
        if(FormatUtils.isEmptyOrNull(url)){
            shareBitmapImage(HotWheelApplication.getInstance().getApplicationContext(),bitmap);
        }else{
            WeChatShareManager.getInstance().shareWebpageToTimeline(HotWheelApplication.getInstance().getApplicationContext(),bitmap,title,description,url);
        }
    }

    public static void shareMiniProgramCard(String title, String path, Bitmap bitmapGet) {
        // Hands on a mutable ARGB_8888 copy rather than bitmapGet itself; a null bitmapGet throws
        // here.
        Bitmap bitmap = bitmapGet.copy(Bitmap.Config.ARGB_8888, true);
        int type = AppConfig.getInstance().isDebugMode()? 2:0;
        WeChatShareManager.getInstance().shareMiniProgram(HotWheelApplication.getInstance(), title, path, bitmap, "YOUR_MINI_PROGRAM_ID_2", type, "https://www.company.example/");
    }

    /**
     * Builds the card inside the loadBitmap callback, so nothing is shared if curl fails to load.
     */
    public static void shareMiniProgramFromUrl(String title, String path,String curl){
        loadBitmap(HotWheelApplication.getInstance().getApplicationContext(), curl, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                ShareUtils.shareMiniProgramCard(title,path,bitmap);
            }
        });

    }

    public static void shareDefaultWebpage(String title,String description,String url){
        Context _context = HotWheelApplication.getInstance().getApplicationContext();
        // Uses the bundled share icon instead of a fetched image; any exception from decoding or
        // sharing reaches the caller wrapped in an unchecked RuntimeException.
        try {
            Bitmap b =  ImageUtil.decodeResource(_context, R.mipmap.share_icon_phone_charge);
            WeChatShareManager.getInstance().shareWebpage(HotWheelApplication.getInstance().getApplicationContext(),b,title,description,url);
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
