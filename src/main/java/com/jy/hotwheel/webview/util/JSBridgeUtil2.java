/*
 * Exposes @Keep action methods, most taking one JSON string, and turns each into an app action.
 * Most methods parse the string into a map with JsonUtils, read a few keys, and then do one of
 * three things: post a value to a field of the shared static HWShowWebViewModel2, post an Intent
 * for that view model's observer to start, or call a helper directly for the clipboard, sharing,
 * tracking, saving images or WeChat pay. setViewModel must run before these methods are used, and
 * setDialog must run before dismiss does anything. The class also serves as a download callback:
 * on success it registers the file with the media store and cancels the task.
 */
package com.jy.hotwheel.webview.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.fragment.app.DialogFragment;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.base.utils.JYDownLoadCallBack;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.buy.YDetailTravelActivity;
import com.jy.hotwheel.buy.activity.YBuyVipEquityActivity;
import com.jy.hotwheel.buy.activity.YDetailGiftActivity;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.home.dialog.HWWebViewDialog2;
import com.jy.hotwheel.newb.activity.HWNewbHomeActivity;
import com.jy.hotwheel.belvivan.activity.HWOrderStatusActivity;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.shop.YShopActivity;
import com.jy.hotwheel.shop.YShopShareActivity;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.hotwheel.webview.protocol.HWWebViewRightViewContent;
import com.jy.hotwheel.webview.viewmodel.HWShowWebViewModel2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.AndroidUtils;
import app.util.DownloadManager;
import app.util.DownloadTask;
import app.util.FormatUtils;
import app.util.ImageUtil;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.stats.BuriedTracker;
import app.common.DialogUtils;
import app.webview.content.ContentParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class JSBridgeUtil2 implements JYDownLoadCallBack {
    /**
     * Static, so every instance shares the view model set last through setViewModel. Nearly all
     * action methods dereference it without a null check, so it must be set before any of them
     * runs.
     */
    private static HWShowWebViewModel2 viewModel;
    /**
     * Held weakly so this bridge does not keep the dialog alive; dismiss handles both a missing
     * reference and a collected dialog.
     */
    private static WeakReference<HWWebViewDialog2> dialogRef;
    /**
     * Method name to intercept on back, meaning "the method name intercepted on return". It is set
     * by backPopControl from the "popMethod" key and stays empty until then; being public and
     * static, it is shared by all instances.
     */
    public static String popControlMethod = "";//返回时拦截的方法名

    /**
     * The last method name, set by backLastControl from "popMethod"; like popControlMethod it is
     * static and public.
     */
    public static String lastPopMethod = "";//最后一次方法名

    public static void setViewModel(HWShowWebViewModel2 model) {
        viewModel = model;
    }

    /**
     * Each call replaces the previous reference, so only the most recently set dialog can be
     * dismissed.
     */
    public static void setDialog(HWWebViewDialog2 view) {
        dialogRef = new WeakReference<>(view);
    }

    @Keep
    public void agreementSave(String s) {
        Logger.debug("JSBridge","agreementSave "+s);
        // The parsed object is used without a null check, so input that JsonUtils cannot map to
        // YAgreeSaveInfo makes getType throw here.
        YAgreeSaveInfo agreeSaveInfo =JsonUtils.fromJson(s,YAgreeSaveInfo.class);
        DialogUtils.saveAgreement(agreeSaveInfo.getType(),agreeSaveInfo.getContent());
    }

    @Keep
    public void back() {
        //返回
        viewModel.closePage.postValue(true);
    }

    @Keep
    public void backLastControl(String backLastControlInfo) {
        Map<String, Object> map = JsonUtils.toMap(backLastControlInfo);
        // Nothing changes unless "popMethod" is present; a present value that is not a String
        // makes the cast throw ClassCastException.
        if(map.containsKey("popMethod")){
            lastPopMethod = (String)map.get("popMethod");
            // The flag is raised only after lastPopMethod is stored, so code reacting to it can
            // read the new name.
            viewModel.setBackLastControl(true);
        }
    }

    @Keep
    public void backPopControl(String backPopControlInfo) {
        Map<String, Object> map = JsonUtils.toMap(backPopControlInfo);
        // Same pattern as backLastControl but writes popControlMethod and raises the pop-control
        // flag instead.
        if (map.containsKey("popMethod")) {
            popControlMethod = (String) map.get("popMethod");
            viewModel.setBackPopControl(true);
        }
    }

    @Keep
    public void copyText(String copyTextInfo) {
        Logger.debug("JSBridgeUtil2", "copyText   " + copyTextInfo);
        Map<String, Object> map = JsonUtils.toMap(copyTextInfo);
        // A missing "text" key copies nothing; an explicit null value still passes the key check
        // and is handed to copyToClipboard.
        if (map.containsKey("text")) {
            String text = (String) map.get("text");
            AndroidUtils.copyToClipboard(text);
        }
    }

    @Keep
    public void dismiss() {
        // A no-op when setDialog was never called or the dialog has been garbage collected.
        if (dialogRef != null) {
            DialogFragment dialog = dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    @Keep
    public void exchangePayChannel(String s) {
        Logger.debug("JSBridge", "exchangePayChannel :" + s);
        // The JSON is forwarded unparsed; interpreting it is left to whatever observes
        // exchangePayChannelJson.
        viewModel.exchangePayChannelJson.postValue(s);
    }

    @Keep
    public void goods(String goodsInfo) {
        Logger.debug("JSBridgeUtil2", goodsInfo);
        Map<String, Object> map = JsonUtils.toMap(goodsInfo);
        // Only "goodsSign" is required; a missing "channelId" or "title" puts a null extra into
        // the Intent.
        if (map.containsKey("goodsSign")) {
            String goodsSign = (String) map.get("goodsSign");
            String channelId = (String)map.get("channelId");
            String title = (String)map.get("title");
            // The Intent is built on the application context and posted to the view model rather
            // than started here, so an observer decides when to launch HWDetailActivity.
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWDetailActivity.class);
            intent.putExtra("goodid", goodsSign);
            intent.putExtra("channelid", channelId);
            intent.putExtra("title", title);
            viewModel.activityIntent.postValue(intent);
        }
    }

    @Keep
    public void goodsShare(String url) {
        Logger.debug("JSBridge", "goodsShare " + url);
        viewModel.goodsShareJson.postValue(url);
    }

    @Keep
    public void healthGoods(String s) {
        Logger.debug("JSBridgeUtil2", "healthGoods " + s);
        Map<String, Object> map = JsonUtils.toMap(s);
        // The two keys are checked independently, so input carrying both skuCode and productId
        // posts two Intents, first with "skuid" and then with "goodid"; input with neither does
        // nothing.
        if (map.containsKey("skuCode")) {
            String skuCode = (String) map.get("skuCode");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YYYHealthBuyDetailActivity.class);
            intent.putExtra("skuid",skuCode);
            viewModel.activityIntent.postValue(intent);
        }
        if (map.containsKey("productId")) {
            String skuCode = (String) map.get("productId");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YYYHealthBuyDetailActivity.class);
            intent.putExtra("goodid",skuCode);
            viewModel.activityIntent.postValue(intent);
        }
    }


    @Keep
    public void healthGoodsShare(String url) {
        Logger.debug("JSBridge", "healthGoodsShare " + url);
        viewModel.healthGoodsShareJson.postValue(url);
    }

    @Keep
    public void healthShop(String shopInfo) {
        Logger.debug("JSBridge", "healthShop " + shopInfo);
        // The parsed object is used without a null check, and the shop id goes into the "id"
        // extra, while healthShopShare uses "shopId" for the same value.
        YShopIdInfo shopIdInfo = JsonUtils.fromJson(shopInfo, YShopIdInfo.class);
        Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YShopActivity.class);
        intent.putExtra("id", shopIdInfo.getShopId());
        viewModel.activityIntent.postValue(intent);
    }

    @Keep
    public void healthShopShare(String shopInfo) {
        Logger.debug("JSBridge", "****healthShopShare " + shopInfo);
        YShopIdInfo shopIdInfo = JsonUtils.fromJson(shopInfo, YShopIdInfo.class);
        Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YShopShareActivity.class);
        intent.putExtra("shopId", shopIdInfo.getShopId());
        viewModel.activityIntent.postValue(intent);
    }

    @Keep
    public void invite() {
        //显示分享
        viewModel.openInviteFriend.postValue(true);

    }

    @Keep
    public void login() {
        Logger.debug("JSBridgeUtil2", "login");
        viewModel.openLogin.postValue(true);
    }

    @Keep
    public void mall() {
        Logger.debug("JSBridgeUtil2", "mall");
        viewModel.openMainShopTab.postValue(true);
    }

    @Keep
    public void nbTab(String s) {
        // The argument is ignored; every call opens HWNewbHomeActivity with no extras.
        Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWNewbHomeActivity.class);
        viewModel.activityIntent.postValue(intent);
    }

    @Override
    public void onFailed(String message, Object o) {
        // Shows a failure toast with the message appended. The second argument must be the
        // DownloadTask that was downloaded, because it is cast without a check and its URL is used
        // to cancel the task in DownloadManager.
        ToastUtils.showToast("失败" + message);
        DownloadTask reqParam = (DownloadTask) o;
        DownloadManager.getInstance().cancel(reqParam.getUrl());
    }

    @Override
    public void onSuccess(String dest, Object o) {
        // Marks the downloaded file at dest for the media store, then cancels the task by its URL
        // and shows a toast saying the album was updated; as in onFailed, the second argument is
        // cast to DownloadTask.
        AndroidUtils.notifyMediaStore(new File(dest), true);
        DownloadTask task = (DownloadTask) o;
        DownloadManager.getInstance().cancel(task.getUrl());
        ToastUtils.showToast("相册更新成功");
    }

    @Keep
    public void openJingdong(String openJDInfo) {
        Logger.debug("JSBridgeUtil2", "openJingdong   " + openJDInfo);
        Map<String, Object> map = JsonUtils.toMap(openJDInfo);
        // Only the URL is forwarded to jdUrl; opening it is left to the observer, and openMeituan,
        // openPinduoduo and openTaobao follow the same pattern with their own fields.
        if (map.containsKey("url")) {
            String url = (String) map.get("url");
            viewModel.jdUrl.postValue(url);
        }
    }

    @Keep
    public void openMeituan(String openMeituanInfo) {
        Logger.debug("JSBridgeUtil2", "openMeituan   " + openMeituanInfo);
        Map<String, Object> map = JsonUtils.toMap(openMeituanInfo);
        if (map.containsKey("url")) {
            String url = (String) map.get("url");
            viewModel.externalAppUrl.postValue(url);
        }
    }

    @Keep
    public void openMiniProgram(String openQWInfo) {
        Logger.debug("JSBridgeUtil2", "openMiniProgram   " + openQWInfo);
        Map<String, Object> map = JsonUtils.toMap(openQWInfo);
        // Only "path" is required; a missing "userName" passes null to launchMiniProgramForUser.
        if (map.containsKey("path")) {
            String path = (String) map.get("path");
            String userName = (String) map.get("userName");
            ShareUtils.launchMiniProgramForUser(path, userName);
        }
    }

    @Keep
    public void openPinduoduo(String openPDDInfo) {
        Logger.debug("JSBridgeUtil2", "openPinduoduo   " + openPDDInfo);
        Map<String, Object> map = JsonUtils.toMap(openPDDInfo);
        if (map.containsKey("url")) {
            String url = (String) map.get("url");
            viewModel.pddUrl.postValue(url);
        }
    }

    @Keep
    public void openTaobao(String openTBInfo) {
        Logger.debug("JSBridgeUtil2", "openTaobao   " + openTBInfo);
        Map<String, Object> map = JsonUtils.toMap(openTBInfo);
        // The early return matches the key check in the sibling methods: without "url" nothing is
        // posted.
        if (!map.containsKey("url")) {
            return;
        }
        String url = (String) map.get("url");
        viewModel.taobaoUrl.postValue(url);
    }

    @Keep
    public void openTaobaoByTKL(String openTKLInfo) {
        Logger.debug("JSBridgeUtil2", "openTaobaoByTKL " + openTKLInfo);
        Map<String, Object> map = JsonUtils.toMap(openTKLInfo);
        if (map.containsKey("tkl")) {
            String tkl = (String) map.get("tkl");
            viewModel.taobaoTkl.postValue(tkl);
        }
    }

    @Keep
    public void order(String orderInfo) {
        Logger.debug("JSBridgeUtil2", "order===" + orderInfo);
        YOrderBean yOrderBean= JsonUtils.fromJson(orderInfo, YOrderBean.class);
        // A null result from fromJson skips navigation entirely.
        if (null != yOrderBean) {
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWOrderStatusActivity.class);
            intent.putExtra("oid", yOrderBean.getOrderId());
            intent.putExtra("source", yOrderBean.getSource());
            // The fixed value 4 travels as "key_request_code", and the Intent goes to
            // orderStatusIntent rather than activityIntent, so a separate observer handles it.
            intent.putExtra("key_request_code", 4);
            viewModel.orderStatusIntent.postValue(intent);
        }
    }

    @Keep
    public void payChannel(String s) {
        Logger.debug("JSBridge", "payChannel :" + s);
        viewModel.payChannelJson.postValue(s);
    }

    @Keep
    public void pddAuthorization() {
        Logger.debug("JSBridgeUtil2", "pddAuthorization   ");
        viewModel.showPddAuth.postValue(true);
    }

    @Keep
    public void phoneRecharge() {
        Logger.debug("JSBridge", "phoneRecharge ");
        viewModel.openPhoneCharge.postValue(true);
    }

    @Keep
    public void phoneRechargeShare() {
        Logger.debug("JSBridge", "phoneRechargeShare ");
        viewModel.openPhoneChargeShare.postValue(true);
    }

    @Keep
    public void purchase() {
        //购买
        viewModel.openVipTab.postValue(true);
    }

    @Keep
    public void rightItems(String rightItemsInfo) {
        // The raw string is parsed by ContentParser into right-side view contents, and the list
        // replaces the view model's current one through updateRightViewList.
        List<HWWebViewRightViewContent> rightViewContents = ContentParser.parseContents(rightItemsInfo);
        viewModel.updateRightViewList(rightViewContents);
    }


    @Keep
    public void saveIntoalbum(String s) {

        // Full-screen mode is requested before parsing, so it is posted even when "dataUrl" is
        // missing or saving fails.
        viewModel.showFullScreen.postValue(true);
        Logger.debug("JSBridgeUtil2", "saveIntoalbum   " + s);
        Map<String, Object> map = JsonUtils.toMap(s);
        if (map.containsKey("dataUrl")) {
            String dataUrl = (String) map.get("dataUrl");
            FileOutputStream fileOutputStream = null;
            try {
                // Base64 text decodes to bytes and then to a Bitmap. Any exception in decoding,
                // creating the folder, opening the file, compressing or scanning is caught below
                // and reported with a failure toast instead of propagating.
                byte[] bitmapArray = Base64.decode(dataUrl, Base64.DEFAULT);
                Bitmap bitmap = ImageUtil.decodeBitmap(bitmapArray);
                // The target is the Camera folder under DCIM on external storage; mkdirs runs only
                // when it is missing, and if it fails, opening the output stream throws into the
                // catch.
                String path = Environment.getExternalStorageDirectory() + File.separator + Environment
                        .DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name is the current time in milliseconds plus ".jpg", so a value of
                // 12345 gives "12345.jpg" in the Camera folder.
                File picFile = new File(file, System.currentTimeMillis() + ".jpg");
                fileOutputStream = new FileOutputStream(picFile);
                // The image is written as JPEG at quality 90 and then passed to scanMediaFile so
                // it shows up in the gallery.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                AndroidUtils.scanMediaFile(picFile);
                ToastUtils.showToast("保存成功");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("保存失败");
            }


            // The stream is flushed and closed only if it was opened, whether or not the save
            // succeeded; close failures are just printed.
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    @Keep
    public void savePictures(String savePicInfo) {
        viewModel.showFullScreen.postValue(true);
        Map<String, Object> map = JsonUtils.toMap(savePicInfo);
        // An unchecked cast: a missing "dataUrls" key gives null and the method does nothing
        // beyond the full-screen request. Each entry is saved exactly as saveIntoalbum saves its
        // single image, with one toast per entry, so three entries give three files and three
        // toasts.
        List<String> dataUrls = (List<String>) map.get("dataUrls");
        if (null != dataUrls && dataUrls.size() > 0) {
            for (String dataUrl : dataUrls) {

                FileOutputStream fileOutputStream = null;
                // A failure on one entry is caught inside the loop, so the remaining entries are
                // still attempted.
                try {
                    byte[] bitmapArray = Base64.decode(dataUrl, Base64.DEFAULT);
                    Bitmap bitmap = ImageUtil.decodeBitmap(bitmapArray);
                    String path = Environment.getExternalStorageDirectory() + File.separator + Environment
                            .DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File picFile = new File(file, System.currentTimeMillis() + ".jpg");
                    fileOutputStream = new FileOutputStream(picFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    AndroidUtils.scanMediaFile(picFile);
                    ToastUtils.showToast("保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("保存失败");
                }


                if (null != fileOutputStream) {
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }


    }

    @Keep
    public void selectAddress(String selectAddressInfo) {
        Logger.debug("JSBridgeUtil2", "selectAddress " + selectAddressInfo);
        Map<String, Object> map = JsonUtils.toMap(selectAddressInfo);
        // Only the callback type string is forwarded; without "jsCallbackType" no address
        // selection is requested.
        if (map.containsKey("jsCallbackType")) {
            String type = (String) map.get("jsCallbackType");
            viewModel.addressCallbackType.postValue(type);
        }
    }

    @Keep
    public void selfGoods(String s) {
        Logger.debug("JSBridgeUtil2", "selfGoods " + s);
        Map<String, Object> map = JsonUtils.toMap(s);
        // Like healthGoods but opening HWBelviVanDetailActivity; input with both keys again posts
        // two Intents.
        if (map.containsKey("skuCode")) {
            String skuCode = (String) map.get("skuCode");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWBelviVanDetailActivity.class);
            intent.putExtra("skuid",skuCode);
            viewModel.activityIntent.postValue(intent);
        }
        if (map.containsKey("productId")) {
            String skuCode = (String) map.get("productId");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWBelviVanDetailActivity.class);
            intent.putExtra("goodid",skuCode);
            viewModel.activityIntent.postValue(intent);
        }

    }



    @Keep
    public void shareTimeline(String shareTLInfo) {
        Logger.debug("JSBridgeUtil2", "shareTimeline   " + shareTLInfo);
        Map<String, Object> map = JsonUtils.toMap(shareTLInfo);
        // The image data is forwarded as-is to shareTimelineUrl, while shareWechat below posts the
        // same key to shareWechatImage.
        if (map.containsKey("dataUrl")) {
            String dataUrl = (String) map.get("dataUrl");
            viewModel.shareTimelineUrl.postValue(dataUrl);
        }
    }

    @Keep
    public void shareWechat(String shareWeChatInfo) {
        Logger.debug("JSBridgeUtil2", "shareWechat   " + shareWeChatInfo);
        Map<String, Object> map = JsonUtils.toMap(shareWeChatInfo);
        if (map.containsKey("dataUrl")) {
            String dataUrl = (String) map.get("dataUrl");
            viewModel.shareWechatImage.postValue(dataUrl);
        }
    }

    @Keep
    public void shareWechatLink(String s) {
        //分享微信链接
        Logger.debug("JSBridgeUtil2", "shareWechatLink " + s);
        Map<String, Object> map = JsonUtils.toMap(s);
        // No keys are checked here, so any missing field reaches shareWebpageWithImage as null.
        ShareUtils.shareWebpageWithImage((String) map.get("imageUrl")
                , (String) map.get("title")
                , (String) map.get("description")
                , (String) map.get("webpageUrl"));
    }

    @Keep
    public void shareWechatMnipro(String s) {
        //分享微信小程序
        Logger.debug("JSBridgeUtil2", "shareWechatMnipro " + s);
        Map<String, Object> map = JsonUtils.toMap(s);
        // The arguments are passed in the order title, path, image, and are not checked for
        // presence.
        String image = (String) map.get("imageUrl");

        ShareUtils.shareMiniProgramFromUrl((String) map.get("title")
                , (String) map.get("path")
                , image);
    }

    @Keep
    public void shareWechatTimelineLink(String s) {
        //分享微信朋友圈链接
        Logger.debug("JSBridgeUtil2", "shareWechatLink " + s);
        // Reads the same four keys as shareWechatLink but hands them to shareWebpageFromImageUrl
        // instead.
        Map<String, Object> map = JsonUtils.toMap(s);
        ShareUtils.shareWebpageFromImageUrl((String) map.get("imageUrl")
                , (String) map.get("title")
                , (String) map.get("description")
                , (String) map.get("webpageUrl"));
    }


    @Keep
    public void showBybtRecommendGoods() {
        // Takes no input; it only raises the showBybtRecommendGoods flag.
        viewModel.showBybtRecommendGoods.postValue(true);
    }

    @Keep
    public void taobaoAuthorization() {
        //淘宝授权
        Logger.debug("JSBridgeUtil2", "taobaoAuthorization   ");
        viewModel.showTaobaoAuth.postValue(true);
    }

    @Keep
    public void trackEvent(String eventInfo) {
        Logger.debug("JSBridgeUtil2", "trackEvent   " + eventInfo);
        Map<String, Object> map = JsonUtils.toMap(eventInfo);
        // Empty-string defaults mean the tracker receives "" rather than null for absent keys.
        // Note that the sub-module key is read as lowercase "submodule".
        String module = "";
        String subModule = "";
        String content = "";

        if (map.containsKey("module")) {
            module = (String) map.get("module");
        }
        if (map.containsKey("submodule")) {
            subModule = (String) map.get("submodule");
        }
        if (map.containsKey("content")) {
            content = (String) map.get("content");
        }

        BuriedTracker.getInstance().trackEvent(module, subModule, content);
    }

    @Keep
    public void travelGoods(String s) {
        Logger.debug("JSBridgeUtil2", "travelGoods " + s);
        Map<String, Object> map = JsonUtils.toMap(s);
        if (map.containsKey("productId")) {
            String productId = (String) map.get("productId");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YDetailTravelActivity.class);
            // The id arrives as a string but is stored as an int extra after
            // FormatUtils.parseIntSafe converts it.
            intent.putExtra("productId",  FormatUtils.parseIntSafe(productId));
            viewModel.activityIntent.postValue(intent);
        }
    }

    @Keep
    public void vipOpenGoods(String s) {
        //跳转开通会员VIP
        Logger.debug("JSBridgeUtil2", "vipOpenGoods " + s);
        Map<String, Object> map = JsonUtils.toMap(s);
        if (map.containsKey("productId")) {
            String productId = (String) map.get("productId");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YDetailGiftActivity.class);
            intent.putExtra("productId",  FormatUtils.parseIntSafe(productId));
            // These two fixed extras are the only difference from vipRightsGoods, which opens the
            // same YDetailGiftActivity with just "productId".
            intent.putExtra("openTypeLocal",7);
            intent.putExtra("fromPage",1);
            viewModel.activityIntent.postValue(intent);
        }
    }

    @Keep
    public void vipOpenRights() {
        //开通权益
        Logger.debug("JSBridge", "vipOpenRights ");
        // Takes no input and always opens YBuyVipEquityActivity without extras.
        Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YBuyVipEquityActivity.class);
        viewModel.activityIntent.postValue(intent);
    }

    @Keep
    public void vipRightsGoods(String s) {
        //跳转权益VIP
        Logger.debug("JSBridgeUtil2", "vipRightsGoods " + s);
        Map<String, Object> map = JsonUtils.toMap(s);
        if (map.containsKey("productId")) {
            String productId = (String) map.get("productId");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YDetailGiftActivity.class);
            intent.putExtra("productId",   FormatUtils.parseIntSafe(productId));
            viewModel.activityIntent.postValue(intent);
        }
    }

    @Keep
    public void wechatPay(String wxInfo) {
        Logger.debug("JSBridgeUtil2", "wechatPay " + wxInfo);
        Map<String, Object> map = JsonUtils.toMap(wxInfo);
        // The WeChat API is created from the view model's Application, so setViewModel must have
        // run. Every request field is copied from the map without a presence check, so absent keys
        // leave nulls in the request.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(viewModel.getApplication(), "YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = (String) map.get("appId");
        request.partnerId = (String) map.get("partnerId");
        request.prepayId = (String) map.get("prepayId");
        request.packageValue = (String) map.get("packageValue");
        request.nonceStr = (String) map.get("nonceStr");
        request.timeStamp = (String) map.get("timeStamp");


        // The signature is computed locally from a WXPayInfo filled from the request. partnerId is
        // used as the merchant id and prepayId as the package, while packageValue is not included.
        WXPayInfo wxPayInfo =new WXPayInfo();
        wxPayInfo.setAppId(request.appId);
        wxPayInfo.setNonceStr(request.nonceStr);
        wxPayInfo.setMchId(request.partnerId);
        wxPayInfo.setPack(request.prepayId);
        wxPayInfo.setTimeStamp(request.timeStamp);
        // This must come after the fields above are copied, since the signature is derived from
        // them.
        request.sign=wxPayInfo.getSign(wxPayInfo);

        // A fixed extData string goes with the request.
        request.extData = "ENTRY_WEB_VIEW2";

        msgApi.sendReq(request);
    }

}
