/*
 * Turns calls carrying JSON strings into app actions for a web view screen. Most entry points
 * parse the argument with JsonUtils into a map or bean, then hand a value or a prepared Intent to
 * the static HWShowWebViewModel for the screen to act on, or act directly through ShareUtils, the
 * clipboard, BuriedTracker, DialogUtils or the WeChat SDK. All state is static and shared by every
 * instance: the view model, a weak reference to the current HWWebViewDialog and two JS method
 * names. So setViewModel must run before any entry point that touches viewModel, and the latest
 * setter call wins. It also receives download results as a JYDownLoadCallBack.
 */
package com.jy.hotwheel.webview.util;

import android.content.Intent;

import androidx.annotation.Keep;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.base.utils.JYDownLoadCallBack;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.buy.YDetailTravelActivity;
import com.jy.hotwheel.buy.activity.YBuyVipEquityActivity;
import com.jy.hotwheel.buy.activity.YDetailGiftActivity;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.home.dialog.HWWebViewDialog;
import com.jy.hotwheel.newb.activity.HWNewbHomeActivity;
import com.jy.hotwheel.belvivan.activity.HWOrderStatusActivity;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.shop.YShopActivity;
import com.jy.hotwheel.shop.YShopShareActivity;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.hotwheel.webview.protocol.HWWebViewRightViewContent;
import com.jy.hotwheel.webview.viewmodel.HWShowWebViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.AndroidUtils;
import app.util.DownloadManager;
import app.util.DownloadTask;
import app.util.FormatUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.stats.BuriedTracker;
import app.common.DialogUtils;
import app.webview.content.ContentParser;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class JSBridgeUtil implements JYDownLoadCallBack {

    /**
     * 回退其他页面控制，需要执行的方法
     */
    public static String backLastMethodName = "";

    /**
     * 回退栈控制，需要执行的方法
     */
    public static String backPopMethodName = "";

    /**
     * Set by setViewModel; every entry point that goes through it throws NullPointerException
     * while it is still null.
     */
    private static HWShowWebViewModel viewModel;

    public static void setViewModel(HWShowWebViewModel viewModel) {
        JSBridgeUtil.viewModel = viewModel;
    }

    /**
     * Held weakly so this bridge does not keep a closed dialog in memory; dismiss does nothing
     * once the dialog is collected or if none was set.
     */
    private static WeakReference<HWWebViewDialog> hwWebViewDialogWeakReference;

    /**
     * Replaces any earlier dialog reference, so only the latest dialog can be dismissed.
     */
    public static void setWebViewDialog(HWWebViewDialog hwWebViewDialog) {
        hwWebViewDialogWeakReference = new WeakReference<>(hwWebViewDialog);
    }

    /**
     * 保存协议
     */
    @Keep
    public void agreementSave(String json) {
        Logger.debug("JSBridge", "agreementSave " + json);
        YAgreeSaveInfo jsonInfo = JsonUtils.fromJson(json, YAgreeSaveInfo.class);
        // Passes the parsed type and content through to DialogUtils.saveAgreement unchanged.
        DialogUtils.saveAgreement(jsonInfo.getType(), jsonInfo.getContent());
    }

    /**
     * 关闭WebView
     */
    @Keep
    public void back() {
        viewModel.closePage.postValue(true);
    }

    /**
     * 回退其他页面控制，json中必须含有回退后需要执行的JS方法名
     */
    @Keep
    public void backLastControl(String backPopInfo) {
        Map<String, Object> backPopMap = JsonUtils.toMap(backPopInfo);
        // Without a popMethod key nothing changes: the earlier stored name and the view model's
        // flag stay as they were. The value is cast to String, so a non-string popMethod throws
        // ClassCastException.
        if (backPopMap.containsKey("popMethod")) {
            backLastMethodName = (String) backPopMap.get("popMethod");
            viewModel.setBackLastControl(true);
        }
    }

    /**
     * 回退栈控制，json中必须含有回退后需要执行的JS方法名
     */
    @Keep
    public void backPopControl(String backPopInfo) {
        Map<String, Object> backPopMap = JsonUtils.toMap(backPopInfo);
        // Same contract as backLastControl, but it stores into backPopMethodName and sets the
        // pop-control flag, so the two back modes keep separate method names.
        if (backPopMap.containsKey("popMethod")) {
            backPopMethodName = (String) backPopMap.get("popMethod");
            viewModel.setBackPopControl(true);
        }
    }


    /**
     * 复制内容到粘贴板
     */
    @Keep
    public void copyText(String copyText) {
        Logger.debug("JSBridgeUtil", "copyText   " + copyText);
        Map<String, Object> copyMap = JsonUtils.toMap(copyText);
        // Only the text key is copied; a payload without it is ignored.
        if (copyMap.containsKey("text")) {
            AndroidUtils.copyToClipboard((String) copyMap.get("text"));
        }
    }

    /**
     * 关闭WebViewDialog
     */
    @Keep
    public void dismiss() {
        if (hwWebViewDialogWeakReference != null) {
            HWWebViewDialog hwWebViewDialog = hwWebViewDialogWeakReference.get();
            if (hwWebViewDialog != null) {
                hwWebViewDialog.dismiss();
            }
        }

    }

    /**
     * 电费充值
     */
    @Keep
    public void electricityRecharge(String param) {
        Logger.debug("JSBridge", "electricityRecharge :" + param);
        // The raw JSON string is forwarded unparsed; reading it is left to the view model side.
        viewModel.electricRechargeJson.postValue(param);
    }

    /**
     * 唤起电费充值分享
     */
    @Keep
    public void electricityRechargeShare() {
        Logger.debug("JSBridge", "electricityRechargeShare ");
        viewModel.openElectricChargeShare.postValue(true);
    }

    /**
     * 切换支付渠道
     */
    @Keep
    public void exchangePayChannel(String currency) {
        Logger.debug("JSBridge", "exchangePayChannel :" + currency);
        // Forwarded unparsed, like electricityRecharge.
        viewModel.exchangePayChannelJson.postValue(currency);
    }

    /**
     * 打开商品详情页
     */
    @Keep
    public void goods(String param) {
        Logger.debug("JSBridge", param);
        Map<String, Object> goodsMap = JsonUtils.toMap(param);
        // Only goodsSign is required; channelId and title are read without checks, so missing keys
        // put null extras on the Intent. The Intent is built on the application context and posted
        // to activityIntent rather than started here.
        if (goodsMap.containsKey("goodsSign")) {
            String goodsSign = (String) goodsMap.get("goodsSign");
            String channelId = (String) goodsMap.get("channelId");
            String title = (String) goodsMap.get("title");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWDetailActivity.class);
            intent.putExtra("goodid", goodsSign);
            intent.putExtra("channelid", channelId);
            intent.putExtra("title", title);
            viewModel.activityIntent.postValue(intent);
        }
    }


    /**
     * 分享商品链接
     */
    @Keep
    public void goodsShare(String shareText) {
        Logger.debug("JSBridge", "goodsShare " + shareText);
        viewModel.goodsShareJson.postValue(shareText);
    }

    /**
     * 健康生活挂商品的健康商品详情页
     */
    @Keep
    public void healthGoods(String param) {
        Logger.debug("JSBridge", "healthGoods " + param);
        Map<String, Object> goodsMap = JsonUtils.toMap(param);
        // Both keys are checked independently: a payload with skuCode and productId posts two
        // Intents in a row, the skuCode one first, and one with neither posts nothing.
        if (goodsMap.containsKey("skuCode")) {
            String skuCode = (String) goodsMap.get("skuCode");
            //渠道为健康
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YYYHealthBuyDetailActivity.class);
            intent.putExtra("skuid", skuCode);
            viewModel.activityIntent.postValue(intent);
        }
        if (goodsMap.containsKey("productId")) {
            String productId = (String) goodsMap.get("productId");
            //渠道为健康
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YYYHealthBuyDetailActivity.class);
            intent.putExtra("goodid", productId);
            viewModel.activityIntent.postValue(intent);
        }
    }

    /**
     * 分享健康生活商品链接
     */
    @Keep
    public void healthGoodsShare(String shareUrl) {
        Logger.debug("JSBridge", "healthGoodsShare " + shareUrl);
        viewModel.healthGoodsShareJson.postValue(shareUrl);
    }

    /**
     * 健康生活挂商品的商家主页
     */
    @Keep
    public void healthShop(String param) {
        Logger.debug("JSBridge", "healthShop " + param);
        // The payload is parsed into YShopIdInfo; the shop id goes under the extra key id here,
        // whereas healthShopShare uses shopId for its own target activity.
        YShopIdInfo shopIdInfo = JsonUtils.fromJson(param, YShopIdInfo.class);
        Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YShopActivity.class);
        intent.putExtra("id", shopIdInfo.getShopId());
        viewModel.activityIntent.postValue(intent);
    }

    /**
     * 打开商家分享页
     */
    @Keep
    public void healthShopShare(String param) {
        Logger.debug("JSBridge", "****healthShopShare " + param);
        YShopIdInfo shopIdInfo = JsonUtils.fromJson(param, YShopIdInfo.class);
        Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YShopShareActivity.class);
        intent.putExtra("shopId", shopIdInfo.getShopId());
        viewModel.activityIntent.postValue(intent);
    }

    /**
     * 打开分享菜单
     */
    @Keep
    public void invite() {
        viewModel.openInviteFriend.postValue(true);
    }

    /**
     * 通知登录
     */
    @Keep
    public void login() {
        Logger.debug("JSBridgeUtil", "login");
        viewModel.openLogin.postValue(true);
    }

    /**
     * 引导用户到mall
     */
    @Keep
    public void mall() {
        Logger.debug("JSBridgeUtil", "mall");
        viewModel.openMainShopTab.postValue(true);
    }

    /**
     * 打开新手专区页
     */
    @Keep
    public void nbTab(String tabInfo) {
        Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWNewbHomeActivity.class);
        viewModel.activityIntent.postValue(intent);
    }

    /**
     * 商品支付成功后，跳转至订单状态页面
     */
    @Keep
    public void order(String oid) {
        Logger.debug("JSBridge", "order===" + oid);
        // A payload that parses to null posts nothing. The Intent goes to orderStatusIntent, a
        // field separate from activityIntent, with a fixed key_request_code extra of 4.
        YOrderBean orderBean = JsonUtils.fromJson(oid, YOrderBean.class);
        if (orderBean != null) {
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWOrderStatusActivity.class);
            intent.putExtra("oid", orderBean.getOrderId());
            intent.putExtra("source", orderBean.getSource());
            intent.putExtra("key_request_code", 4);
            viewModel.orderStatusIntent.postValue(intent);
        }
    }

    /**
     * 支付渠道
     */
    @Keep
    public void payChannel(String currencyUnit) {
        Logger.debug("JSBridge", "payChannel :" + currencyUnit);
        viewModel.payChannelJson.postValue(currencyUnit);
    }

    /**
     * 拼多多授权成功
     */
    @Keep
    public void pddAuthorization() {
        Logger.debug("JSBridgeUtil", "pddAuthorization   ");
        viewModel.showPddAuth.postValue(true);
    }

    /**
     * 唤起话费弹窗
     */
    @Keep
    public void phoneRecharge() {
        Logger.debug("JSBridge", "phoneRecharge ");
        viewModel.openPhoneCharge.postValue(true);
    }

    /**
     * 唤起话费充值分享
     */
    @Keep
    public void phoneRechargeShare() {
        Logger.debug("JSBridge", "phoneRechargeShare ");
        viewModel.openPhoneChargeShare.postValue(true);
    }


    /**
     * 去购买
     */
    @Keep
    public void purchase() {
        viewModel.openVipTab.postValue(true);
    }


    /**
     * 设置页头按钮
     */
    @Keep
    public void rightItems(String jsonData) {
        // Unlike most entry points, this calls a view model method directly instead of posting a
        // value, handing over the whole parsed list of header buttons.
        List<HWWebViewRightViewContent> rightViewContents = ContentParser.parseContents(jsonData);
        viewModel.updateRightViewList(rightViewContents);
    }

    /**
     * 保存图片
     */
    @Keep
    public void saveIntoalbum(String url) {
        viewModel.saveIntoAlbumJson.postValue(url);
    }

    /**
     * 保存图片
     */
    @Keep
    public void savePictures(String url) {
        // Forwards the argument unparsed; savePictures and saveIntoalbum differ only in which view
        // model field receives it.
        viewModel.savePicturesJson.postValue(url);
    }


    /**
     * 地址选择
     */
    @Keep
    public void selectAddress(String params) {
        Logger.debug("JSBridge", "selectAddress " + params);
        Map<String, Object> addressMap = JsonUtils.toMap(params);
        // Only jsCallbackType is forwarded; the rest of the payload is dropped.
        if (addressMap.containsKey("jsCallbackType")) {
            String jsCallbackType = (String) addressMap.get("jsCallbackType");
            viewModel.addressCallbackType.postValue(jsCallbackType);
        }
    }

    /**
     * 关联自营品商品详情
     */
    @Keep
    public void selfGoods(String param) {
        Logger.debug("JSBridge", "selfGoods " + param);
        Map<String, Object> goodsMap = JsonUtils.toMap(param);
        // Same two independent checks as healthGoods, so both keys yield two posted Intents, but
        // the target here is HWBelviVanDetailActivity.
        if (goodsMap.containsKey("skuCode")) {
            String skuCode = (String) goodsMap.get("skuCode");

            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWBelviVanDetailActivity.class);
            intent.putExtra("skuid", skuCode);
            viewModel.activityIntent.postValue(intent);
        }
        if (goodsMap.containsKey("productId")) {
            String productId = (String) goodsMap.get("productId");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), HWBelviVanDetailActivity.class);
            intent.putExtra("goodid", productId);
            viewModel.activityIntent.postValue(intent);
        }
    }

    /**
     * 分享朋友圈
     */
    @Keep
    public void shareTimeline(String dataUrl) {
        Logger.debug("JSBridgeUtil", "shareTimeline   " + dataUrl);
        Map<String, Object> shareMap = JsonUtils.toMap(dataUrl);
        // Reads dataUrl and posts it to shareTimelineUrl; shareWechat reads the same key but posts
        // to shareWechatImage.
        if (shareMap.containsKey("dataUrl")) {
            String url = (String) shareMap.get("dataUrl");
            viewModel.shareTimelineUrl.postValue(url);
        }
    }

    /**
     * 分享微信好友
     */
    @Keep
    public void shareWechat(String dataUrl) {
        Logger.debug("JSBridgeUtil", "shareWechat   " + dataUrl);
        Map<String, Object> shareMap = JsonUtils.toMap(dataUrl);
        if (shareMap.containsKey("dataUrl")) {
            String url = (String) shareMap.get("dataUrl");
            viewModel.shareWechatImage.postValue(url);
        }
    }

    /**
     * 分享微信链接
     */
    @Keep
    public void shareWechatLink(String param) {
        Logger.debug("JSBridge", "shareWechatLink " + param);
        Map<String, Object> shareMap = JsonUtils.toMap(param);
        // No key is checked, so a missing imageUrl, title, description or webpageUrl reaches
        // ShareUtils as null.
        String imageUrl = (String) shareMap.get("imageUrl");
        String title = (String) shareMap.get("title");
        String description = (String) shareMap.get("description");
        String webpageUrl = (String) shareMap.get("webpageUrl");
        ShareUtils.shareWebpageWithImage(imageUrl, title, description, webpageUrl);
    }

    /**
     * 分享微信小程序
     */
    @Keep
    public void shareWechatMnipro(String param) {
        Logger.debug("JSBridge", "shareWechatMnipro " + param);
        Map<String, Object> shareMap = JsonUtils.toMap(param);
        String imageUrl = (String) shareMap.get("imageUrl");
        String title = (String) shareMap.get("title");
        String path = (String) shareMap.get("path");
        // The argument order differs from the order of the map reads: ShareUtils receives title,
        // path, imageUrl.
        ShareUtils.shareMiniProgramFromUrl(title, path, imageUrl);
    }

    /**
     * 分享微信朋友圈链接
     */
    @Keep
    public void shareWechatTimelineLink(String param) {
        Logger.debug("JSBridge", "shareWechatLink " + param);
        Map<String, Object> shareMap = JsonUtils.toMap(param);
        String imageUrl = (String) shareMap.get("imageUrl");
        String title = (String) shareMap.get("title");
        String description = (String) shareMap.get("description");
        String webpageUrl = (String) shareMap.get("webpageUrl");
        // Reads the same fields as shareWechatLink; only the ShareUtils method that receives them
        // differs.
        ShareUtils.shareWebpageFromImageUrl(imageUrl, title, description, webpageUrl);
    }

    /**
     * 展示推荐商品
     */
    @Keep
    public void showBybtRecommendGoods() {
        viewModel.showBybtRecommendGoods.postValue(true);
    }

    /**
     * 淘宝授权成功
     */
    @Keep
    public void taobaoAuthorization() {
        Logger.debug("JSBridgeUtil", "taobaoAuthorization   ");
        viewModel.showTaobaoAuth.postValue(true);
    }

    /**
     * 事件埋点
     */
    @Keep
    public void trackEvent(String param) {
        Logger.debug("JSBridgeUtil", "trackEvent   " + param);
        Map<String, Object> trackMap = JsonUtils.toMap(param);
        // Each missing key falls back to an empty string, so for {"module":"home"} the call
        // becomes trackEvent("home", "", "").
        String module = trackMap.containsKey("module") ? (String) trackMap.get("module") : "";
        String submodule = trackMap.containsKey("submodule") ? (String) trackMap.get("submodule") : "";
        String content = trackMap.containsKey("content") ? (String) trackMap.get("content") : "";
        BuriedTracker.getInstance().trackEvent(module, submodule, content);
    }

    /**
     * 旅行商品详情
     */
    @Keep
    public void travelGoods(String param) {
        Logger.debug("JSBridge", "travelGoods " + param);
        Map<String, Object> goodsMap = JsonUtils.toMap(param);
        if (goodsMap.containsKey("productId")) {
            String productId = (String) goodsMap.get("productId");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YDetailTravelActivity.class);
            // parseIntSafe turns the string id into an int before it is stored, so "123" becomes
            // the int extra 123; goods and selfGoods keep their ids as strings.
            intent.putExtra("productId", FormatUtils.parseIntSafe(productId));
            viewModel.activityIntent.postValue(intent);
        }
    }

    /**
     * 开通vip卡商品
     */
    @Keep
    public void vipOpenGoods(String param) {
        Logger.debug("JSBridge", "vipOpenGoods " + param);
        Map<String, Object> goodsMap = JsonUtils.toMap(param);
        if (goodsMap.containsKey("productId")) {
            String productId = (String) goodsMap.get("productId");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YDetailGiftActivity.class);
            intent.putExtra("productId", FormatUtils.parseIntSafe(productId));
            // Fixed extras added only here; vipRightsGoods opens the same activity with productId
            // alone.
            intent.putExtra("openTypeLocal", 7);
            intent.putExtra("fromPage", 1);
            viewModel.activityIntent.postValue(intent);
        }
    }

    /**
     * 开卡H5请求的开卡权益页
     */
    @Keep
    public void vipOpenRights() {
        // Takes no argument and always posts the same Intent.
        Logger.debug("JSBridge", "vipOpenRights ");
        Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YBuyVipEquityActivity.class);
        viewModel.activityIntent.postValue(intent);
    }

    /**
     * vip卡权益页商品点击
     */
    @Keep
    public void vipRightsGoods(String param) {
        Logger.debug("JSBridge", "vipRightsGoods " + param);
        Map<String, Object> goodsMap = JsonUtils.toMap(param);
        if (goodsMap.containsKey("productId")) {
            String productId = (String) goodsMap.get("productId");
            Intent intent = new Intent(HotWheelApplication.getInstance().getApplicationContext(), YDetailGiftActivity.class);
            intent.putExtra("productId", FormatUtils.parseIntSafe(productId));
            viewModel.activityIntent.postValue(intent);
        }
    }

    /**
     * 调微信支付
     */
    @Keep
    public void wechatPay(String param) {
        Logger.debug("JSBridge", "wechatPay " + param);
        // Six PayReq fields are copied from the map by name; any missing key leaves that field
        // null.
        Map<String, Object> payMap = JsonUtils.toMap(param);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(viewModel.getApplication(), "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = (String) payMap.get("appId");
        req.partnerId = (String) payMap.get("partnerId");
        req.prepayId = (String) payMap.get("prepayId");
        req.packageValue = (String) payMap.get("packageValue");
        req.nonceStr = (String) payMap.get("nonceStr");
        req.timeStamp = (String) payMap.get("timeStamp");

        WXPayInfo wxPayInfo = new WXPayInfo();
        wxPayInfo.setAppId(req.appId);
        wxPayInfo.setNonceStr(req.nonceStr);
        wxPayInfo.setMchId(req.partnerId);
        wxPayInfo.setPack(req.prepayId);
        wxPayInfo.setTimeStamp(req.timeStamp);
        String signature = wxPayInfo.getSign(wxPayInfo);

        req.sign = signature;
        // extData is a fixed marker that travels with the request; the SDK hands it back in the
        // pay response, which lets the response side recognize payments started from here.
        req.extData = "ENTRY_WEB_VIEW";
        iwxapi.sendReq(req);
    }

    @Override
    public void onFailed(String msg, Object object) {
        ToastUtils.showToast("失败" + msg);
        // object must be a DownloadTask or the cast throws ClassCastException; its URL is passed
        // to cancel after the failure toast.
        DownloadTask downloadBean = (DownloadTask) object;
        DownloadManager.getInstance().cancel(downloadBean.getUrl());

    }

    @Override
    public void onSuccess(String fileName, Object object) {
        // Passes the downloaded file to AndroidUtils.notifyMediaStore before cancelling the task
        // by URL and showing the success toast.
        AndroidUtils.notifyMediaStore(new File(fileName), true);
        DownloadTask downloadBean = (DownloadTask) object;
        DownloadManager.getInstance().cancel(downloadBean.getUrl());
        ToastUtils.showToast("相册更新成功");
    }

    /**
     * 打开京东
     */
    @Keep
    public void openJingdong(String url) {
        Logger.debug("JSBridgeUtil", "openJingdong   " + url);
        Map<String, Object> jdMap = JsonUtils.toMap(url);
        // Only the url key is used; openPinduoduo and openTaobao follow the same pattern, each
        // with its own view model field.
        if (jdMap.containsKey("url")) {
            String jdUrl = (String) jdMap.get("url");
            viewModel.jdUrl.postValue(jdUrl);
        }
    }

    /**
     * 打开美团
     */
    @Keep
    public void openMeituan(String url) {
        Logger.debug("JSBridgeUtil", "openMeituan   " + url);
        Map<String, Object> meiTuanMap = JsonUtils.toMap(url);
        if (meiTuanMap.containsKey("url")) {
            String meiTuanUrl = (String) meiTuanMap.get("url");
            // Posted to the generic externalAppUrl field rather than to a dedicated one.
            viewModel.externalAppUrl.postValue(meiTuanUrl);
        }
    }

    /**
     * 打开小程序
     */
    @Keep
    public void openMiniProgram(String url) {
        Logger.debug("JSBridgeUtil", "openMiniProgram   " + url);
        Map<String, Object> miniMap = JsonUtils.toMap(url);
        // path is required, but userName is read unchecked and may be null.
        if (miniMap.containsKey("path")) {
            ShareUtils.launchMiniProgramForUser((String) miniMap.get("path"), (String) miniMap.get("userName"));
        }
    }

    /**
     * 打开拼多多
     */
    @Keep
    public void openPinduoduo(String url) {
        Logger.debug("JSBridgeUtil", "openPinduoduo   " + url);
        Map<String, Object> pddMap = JsonUtils.toMap(url);
        if (pddMap.containsKey("url")) {
            String pddUrl = (String) pddMap.get("url");
            viewModel.pddUrl.postValue(pddUrl);
        }
    }

    /**
     * 打开淘宝
     */
    @Keep
    public void openTaobao(String url) {
        Logger.debug("JSBridgeUtil", "openTaobao   " + url);
        Map<String, Object> taoBaoMap = JsonUtils.toMap(url);
        if (taoBaoMap.containsKey("url")) {
            String taoBaoUrl = (String) taoBaoMap.get("url");
            viewModel.taobaoUrl.postValue(taoBaoUrl);
        }
    }

    /**
     * 打开淘宝
     */
    @Keep
    public void openTaobaoByTKL(String param) {
        Logger.debug("JSBridge", "openTaobaoByTKL " + param);
        Map<String, Object> goodsMap = JsonUtils.toMap(param);
        // The tkl string is forwarded as is to taobaoTkl and not parsed further here.
        if (goodsMap.containsKey("tkl")) {
            String tkl = (String) goodsMap.get("tkl");
            viewModel.taobaoTkl.postValue(tkl);
        }
    }
}
