/*
 * Keeps the state of one web page screen as LiveData that a view observes. The start URL and
 * back-home flag come from an Intent, titles and network status become display values, and each
 * URL the page tries to open is sent to one of several LiveData channels or to a view or dial
 * Intent. The right-button list is a single ArrayList that is refilled in place. Paths that use
 * setValue (the intent parsers and some shouldOverrideUrl branches) need the main thread;
 * postValue paths may run on any thread, and only the latest value is delivered if several arrive
 * before the main thread runs.
 */
package com.jy.hotwheel.webview.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.webview.protocol.HWWebViewRightViewContent;
import com.jy.hotwheel.webview.repository.HWShowWebViewRepository;
import com.jy.hotwheel.webview.util.JSBridgeUtil;
import com.jy.okhttp.common.TagParam;

import core.lib.app.common.network.NetworkUtils;
import com.jy.okhttp.Utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HWShowWebViewModel extends HWBaseViewModel<HWShowWebViewRepository> {

    /**
     * Stays "" until an Intent carrying "webUrl" is parsed; while it is empty, refreshNetworkState
     * shows the empty view.
     */
    private String currentUrl = "";
    /**
     * Read from the "IS_BACK_HOME" extra, false when that extra is absent, and only rewritten when
     * the Intent also has "webUrl".
     */
    public boolean backHome = false;
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> pageUrl = new MutableLiveData<>();
    public MutableLiveData<String> tenpayUrl = new MutableLiveData<>();
    public MutableLiveData<String> externalAppUrl = new MutableLiveData<>();
    public MutableLiveData<String> jdUrl = new MutableLiveData<>();
    public MutableLiveData<String> taobaoUrl = new MutableLiveData<>();
    public MutableLiveData<String> taobaoTkl = new MutableLiveData<>();
    public MutableLiveData<String> pddUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> showPddAuth = new MutableLiveData<>();
    public MutableLiveData<Boolean> showTaobaoAuth = new MutableLiveData<>();
    public MutableLiveData<Boolean> showEmptyView = new MutableLiveData<>();
    public MutableLiveData<String> rightButtonLabel = new MutableLiveData<>();
    /**
     * Receives the shared rightViewList object itself, so observers hold a reference that later
     * updateRightViewList calls clear and refill.
     */
    public MutableLiveData<List<HWWebViewRightViewContent>> rightViewContents = new MutableLiveData<>();
    public MutableLiveData<Intent> activityIntent = new MutableLiveData<>();
    public MutableLiveData<Intent> callIntent = new MutableLiveData<>();
    public MutableLiveData<Intent> orderStatusIntent = new MutableLiveData<>();
    public MutableLiveData<Class> targetClass = new MutableLiveData<>();
    public MutableLiveData<String> shareUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> showRightButton = new MutableLiveData<>();
    public MutableLiveData<Boolean> showCloseButton = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<>();//显示H5进度
    public MutableLiveData<String> downloadUrl = new MutableLiveData<>();//下载地址通知webview回调
    public MutableLiveData<Boolean> showRefresh = new MutableLiveData<>();
    public MutableLiveData<String> refreshUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> showLoadingDialog = new MutableLiveData<>();
    public MutableLiveData<Boolean> openVipTab = new MutableLiveData<>();
    public MutableLiveData<Boolean> openInviteFriend = new MutableLiveData<>();
    public MutableLiveData<Boolean> openLogin = new MutableLiveData<>();
    public MutableLiveData<String> shareWechatImage = new MutableLiveData<>();
    public MutableLiveData<String> shareTimelineUrl = new MutableLiveData<>();//分享朋友圈
    public MutableLiveData<String> menuUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> openMainShopTab = new MutableLiveData<>();
    public MutableLiveData<String> addressCallbackType = new MutableLiveData<>();

    public MutableLiveData<Boolean> showFullScreen = new MutableLiveData<>();
    public MutableLiveData<String> saveIntoAlbumJson = new MutableLiveData<>();

    public MutableLiveData<String> savePicturesJson = new MutableLiveData<>();//保存图片
    public MutableLiveData<Boolean> showBybtRecommendGoods = new MutableLiveData<>();//展示推荐商品
    public MutableLiveData<Boolean> closePage = new MutableLiveData<>();//关闭页面
    public MutableLiveData<Boolean> openPhoneCharge = new MutableLiveData<>();//打开话费充值
    public MutableLiveData<Boolean> openPhoneChargeShare = new MutableLiveData<>();//打开话费充值分享
    public MutableLiveData<String> electricRechargeJson = new MutableLiveData<>();//电费充值
    public MutableLiveData<Boolean> openElectricChargeShare = new MutableLiveData<>();
    public MutableLiveData<String> goodsShareJson = new MutableLiveData<>();//分享商品链接
    public MutableLiveData<String> healthGoodsShareJson = new MutableLiveData<>();//分享健康生活商品链接
    public MutableLiveData<String> exchangePayChannelJson = new MutableLiveData<>();
    public MutableLiveData<String> payChannelJson = new MutableLiveData<>();

    private List<HWWebViewRightViewContent> rightViewList;
    /**
     * Plain flags, changed only through their setters and read through isBackPopControl and
     * isBackLastControl.
     */
    private boolean backPopControl = false;
    private boolean backLastControl = false;

    public HWShowWebViewModel(@NonNull Application application) {
        super(application);
        // rightViewList is assigned only here and never replaced, so getRightViewList returns the
        // same object for the model's lifetime.
        JSBridgeUtil.setViewModel(this);
        rightViewList = new ArrayList<>();
    }

    /**
     * The repository callbacks are empty, so request results, errors and start events cause no
     * state change in this model.
     */
    @Override
    public void onSuccess(TagParam tag, String info) {

    }

    @Override
    public void onError(int code, String error, TagParam tag) {

    }

    @Override
    public void onBegin(TagParam tag) {

    }

    /**
     * True only for non-empty strings that start with "alipay", a prefix that already covers
     * "alipays:"; null and "" give false.
     */
    private boolean isAlipayUrl(String originalUrl) {
        if (!TextUtils.isEmpty(originalUrl) &&
                (originalUrl.startsWith("alipays:")
                        || originalUrl.startsWith("alipay"))) {
            return true;
        }
        return false;
    }

    public List<HWWebViewRightViewContent> getRightViewList() {
        return rightViewList;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public MutableLiveData<Class> getTargetClass() {
        return targetClass;
    }

    /**
     * Clears first, so a null or empty newList leaves the list empty and posts nothing. Because
     * the posted value is this same list, observers' last value is emptied too: after two entries
     * are posted, a call with null leaves rightViewContents holding a zero-length list without
     * notifying anyone.
     */
    public void updateRightViewList(List<HWWebViewRightViewContent> newList) {
        rightViewList.clear();
        if (newList != null) {
            rightViewList.addAll(newList);
            if (rightViewList.size() >= 1) {
                rightViewContents.postValue(rightViewList);
            }
        }
    }

    /**
     * Without a "webUrl" extra, currentUrl and backHome keep their earlier values (at first "" and
     * false), and pageUrl is still set to that old URL.
     */
    public void parseComingIntent(Intent intent) {
        if (intent.hasExtra("webUrl")) {
            currentUrl = intent.getExtras().getString("webUrl");
            backHome = intent.getExtras().getBoolean("IS_BACK_HOME", false);
        }

        pageUrl.setValue(currentUrl);
    }

    public boolean isBackLastControl() {
        return backLastControl;
    }

    public boolean isBackPopControl() {
        return backPopControl;
    }

    /**
     * Reads the same extras with the same defaults as parseComingIntent and sets pageUrl
     * synchronously in the same way.
     */
    public void parseIntent(Intent intent) {
        if (intent.hasExtra("webUrl")) {
            currentUrl = intent.getExtras().getString("webUrl");
            backHome = intent.getExtras().getBoolean("IS_BACK_HOME", false);
        }

        pageUrl.setValue(currentUrl);
    }

    /**
     * 更新网络状态
     */
    public void refreshNetworkState(String link) {
        // With no URL, only the empty view is shown; the network-error and loading states are left
        // as they were.
        if (TextUtils.isEmpty(getCurrentUrl())) {
            showEmptyView.postValue(true);
        } else {
            showEmptyView.postValue(false);
            // 如果网络不可用
            if (!NetworkUtils.isConnected()) {
                getNetworkErrorState().postValue(true);
                // Loading is switched off in both branches; only the network-error flag depends on
                // NetworkUtils.isConnected().
                getLoadingState().postValue(false);
            } else {
                getNetworkErrorState().postValue(false);
                getLoadingState().postValue(false);
            }
        }
    }

    /**
     * 更新标题
     */
    public void updateTitle(String webTitle) {
        if (TextUtils.isEmpty(webTitle)) {
            title.postValue(getApplication().getResources().getString(com.jy.hotwheel.R.string.app_name));
        } else {
            // 如果加载完毕的webTitle不等于url就update了
            if (!webTitle.trim().toLowerCase().startsWith("http")) {
                title.postValue(webTitle);
            }
        }
    }

    public void setBackLastControl(boolean backLastControl) {
        this.backLastControl = backLastControl;
    }

    public void setBackPopControl(boolean backPopControl) {
        this.backPopControl = backPopControl;
    }

    /**
     * Logs the URL and routes it by prefix. Every branch ends by returning true, including those
     * that only post the URL to a LiveData.
     */
    public boolean shouldOverrideUrl(String url) {
        LogUtil.d("shouldOverrideUrlLoading", url);
        // An "https" URL also starts with "http", so this single test sends both schemes into the
        // checks below.
        if (url.startsWith("http") || url.startsWith("https")) {
            if (url.startsWith("http://m.amap.com")) {
                // Unlike the general branch below, this prefix updates pageUrl synchronously
                // before returning.
                pageUrl.setValue(url);
                return true;
            } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com") || url.startsWith("https://wap.amap.com")) {
                return true;
            } else if (url.contains("wx.tenpay.com/cgi-bin")) {
                tenpayUrl.postValue(url);
            } else {
                pageUrl.postValue(url);
            }
        } else if (url.startsWith("weixin://") || isAlipayUrl(url)) {
            externalAppUrl.postValue(url);
        } else if (url.startsWith("androidamap://") || url.startsWith("amapuri://")) {
            // Any exception while building the Intent is ignored; activityIntent then stays
            // unchanged and true is still returned.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activityIntent.setValue(intent);
            } catch (Exception e) {
            }
            return true;
        } else if (url.startsWith("tel:")) {
            String phoneNumber = url.substring(url.lastIndexOf("/") + 1);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse(phoneNumber.startsWith("tel:") ? phoneNumber : "tel:" + phoneNumber);
            intent.setData(data);
            callIntent.setValue(intent);
            return true;
        }
        // Other schemes reach this line with nothing posted.
        return true;
    }
}
