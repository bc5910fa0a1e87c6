/*
 * Holds what a web page screen shows as observable LiveData, and decides where each URL the page
 * opens is sent. An incoming Intent gives the start URL and a back-home flag. Titles and
 * connectivity are turned into view state. Navigation requests become posts to page, payment or
 * external-app channels, or dial and view Intents. The right-button list is one ArrayList that is
 * refilled in place. Methods that use setValue must run on the main thread; postValue may be
 * called from any thread, but back-to-back posts may reach observers only as the latest value.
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
import com.jy.hotwheel.webview.util.JSBridgeUtil2;
import com.jy.okhttp.common.TagParam;

import core.lib.app.common.network.NetworkUtils;
import com.jy.okhttp.Utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HWShowWebViewModel2 extends HWBaseViewModel<HWShowWebViewRepository> {

    /**
     * Empty until a "webUrl" extra is read; refreshNetworkState checks this to decide whether to
     * show the empty view.
     */
    private String currentUrl = "";
    /**
     * Defaults to false when "IS_BACK_HOME" is missing, and is read only from Intents that also
     * carry "webUrl".
     */
    public boolean backHome = false;
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> pageUrl = new MutableLiveData<>();//用于处理url跳转的更新数据
    public MutableLiveData<String> tenpayUrl = new MutableLiveData<>();//用于财付通支付的通知
    public MutableLiveData<String> externalAppUrl = new MutableLiveData<>();//外部应用跳转的通知
    public MutableLiveData<String> jdUrl = new MutableLiveData<>();
    public MutableLiveData<String> taobaoUrl = new MutableLiveData<>();
    public MutableLiveData<String> taobaoTkl = new MutableLiveData<>();
    public MutableLiveData<String> pddUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> showPddAuth = new MutableLiveData<>();
    public MutableLiveData<Boolean> showTaobaoAuth = new MutableLiveData<>();
    public MutableLiveData<Boolean> showEmptyView = new MutableLiveData<>();
    public MutableLiveData<String> rightButtonLabel = new MutableLiveData<>();
    public MutableLiveData<List<HWWebViewRightViewContent>> rightViewContents = new MutableLiveData<>();//更新右边按钮的控件

    public MutableLiveData<Intent> activityIntent = new MutableLiveData<>();//用于h5调用高德及打开应用内页面
    public MutableLiveData<Intent> callIntent = new MutableLiveData<>();//用于h5上的拨号
    public MutableLiveData<Intent> orderStatusIntent = new MutableLiveData<>();//用于h5打开订单状态页
    public MutableLiveData<Class> targetClass = new MutableLiveData<>();//用于h5按钮设置的下一个页面
    public MutableLiveData<String> shareUrl = new MutableLiveData<>();//h5调用分享
    public MutableLiveData<Boolean> showRightButton = new MutableLiveData<>();
    public MutableLiveData<Boolean> showCloseButton = new MutableLiveData<>();//关闭图标
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<>();//显示H5进度
    public MutableLiveData<String> downloadUrl = new MutableLiveData<>();//下载地址通知webview回调
    public MutableLiveData<Boolean> showRefresh = new MutableLiveData<>();
    public MutableLiveData<String> refreshUrl = new MutableLiveData<>();//webview点击刷新回调
    public MutableLiveData<Boolean> showLoadingDialog = new MutableLiveData<>();//H5用于展示加载效果
    public MutableLiveData<Boolean> openVipTab = new MutableLiveData<>();
    public MutableLiveData<Boolean> openInviteFriend = new MutableLiveData<>();
    public MutableLiveData<Boolean> openLogin = new MutableLiveData<>();
    public MutableLiveData<String> shareWechatImage = new MutableLiveData<>();
    public MutableLiveData<String> shareTimelineUrl = new MutableLiveData<>();//分享朋友圈
    public MutableLiveData<String> menuUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> openMainShopTab = new MutableLiveData<>();
    public MutableLiveData<String> addressCallbackType = new MutableLiveData<>();

    public MutableLiveData<Boolean> showFullScreen = new MutableLiveData<>();//取消状态栏写的属性
    public MutableLiveData<Boolean> showBybtRecommendGoods = new MutableLiveData<>();//展示推荐商品
    public MutableLiveData<Boolean> closePage = new MutableLiveData<>();//关闭页面
    public MutableLiveData<Boolean> openPhoneCharge = new MutableLiveData<>();//打开话费充值
    public MutableLiveData<Boolean> openPhoneChargeShare = new MutableLiveData<>();//打开话费充值分享
    public MutableLiveData<String> electricRechargeJson = new MutableLiveData<>();//电费充值
    public MutableLiveData<Boolean> openElectricChargeShare = new MutableLiveData<>();//打开电费充值分享
    public MutableLiveData<String> goodsShareJson = new MutableLiveData<>();
    public MutableLiveData<String> healthGoodsShareJson = new MutableLiveData<>();
    public MutableLiveData<String> exchangePayChannelJson = new MutableLiveData<>();//切换支付渠道
    public MutableLiveData<String> payChannelJson = new MutableLiveData<>();//支付渠道


    private List<HWWebViewRightViewContent> rightViewList;//用于更新右边按钮的集合
    /**
     * Changed only through setBackPopControl and read back through isBackPopControl; no other
     * method here touches it.
     */
    private boolean backPopFlag = false;
    private boolean backLastFlag = false;//用于拦截返回上一页的flag

    public HWShowWebViewModel2(@NonNull Application application) {
        super(application);
        // The list is created once here; no other code in this class reassigns it, so
        // getRightViewList always hands back the same object.
        JSBridgeUtil2.setViewModel(this);
        rightViewList = new ArrayList<>();
    }

    /**
     * Left empty, so repository responses, failures and begin events leave this model's LiveData
     * untouched.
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
     * Returns true for any non-empty URL starting with "alipay", which also covers "alipays:";
     * null or "" return false.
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
     * An empty or null newList clears the list and posts nothing. Since the last posted value was
     * this very list, observers now hold it empty: after posting three buttons, a call with an
     * empty list leaves rightViewContents referencing zero items without any notification.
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
     * When "webUrl" is absent, the previous currentUrl and backHome are kept, and pageUrl is set
     * again to the old URL ("" at first). setValue ties this call to the main thread.
     */
    public void parseComingIntent(Intent intent) {
        if (intent.hasExtra("webUrl")) {
            currentUrl = intent.getExtras().getString("webUrl");
            backHome = intent.getExtras().getBoolean("IS_BACK_HOME", false);
        }

        pageUrl.setValue(currentUrl);
    }

    public boolean isBackLastControl() {
        return backLastFlag;
    }

    public boolean isBackPopControl() {
        return backPopFlag;
    }

    /**
     * Same extras, defaults and synchronous pageUrl update as parseComingIntent.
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
        // An empty current URL shows only the empty view and does not touch the network-error or
        // loading state.
        if (TextUtils.isEmpty(getCurrentUrl())) {
            showEmptyView.postValue(true);
        } else {
            showEmptyView.postValue(false);
            // 如果网络不可用
            if (!NetworkUtils.isConnected()) {
                getNetworkErrorState().postValue(true);
                getLoadingState().postValue(false);
            } else {
                getNetworkErrorState().postValue(false);
                // The loading flag is cleared on both paths; the network-error flag alone follows
                // NetworkUtils.isConnected().
                getLoadingState().postValue(false);
            }
        }
    }

    /**
     * 更新标题
     */
    public void updateTitle(String webTitle) {
        if (TextUtils.isEmpty(webTitle)) {
            // A null or "" title falls back to the app_name string resource.
            title.postValue(getApplication().getResources().getString(com.jy.hotwheel.R.string.app_name));
        } else {
            // 如果加载完毕的webTitle不等于url就update了
            if (!webTitle.trim().toLowerCase().startsWith("http")) {
                // A title starting with "http" once trimmed and lowercased is ignored, so a page
                // whose title is its own URL keeps the previous title; "Cart" is posted as is.
                title.postValue(webTitle);
            }
        }
    }

    public void setBackLastControl(boolean flag) {
        this.backLastFlag = flag;
    }

    public void setBackPopControl(boolean flag) {
        this.backPopFlag = flag;
    }

    /**
     * Logs the URL and routes it by prefix; true is returned on every path, whether the URL was
     * posted, turned into an Intent, or ignored.
     */
    public boolean shouldOverrideUrl(String url) {
        LogUtil.d("shouldOverrideUrlLoading", url);
        // "https" already satisfies the "http" prefix, so both schemes take this branch.
        if (url.startsWith("http") || url.startsWith("https")) {
            if (url.startsWith("http://m.amap.com")) {
                // This amap prefix sets pageUrl at once with setValue, while other web URLs are
                // posted.
                pageUrl.setValue(url);
                return true;
            } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com") || url.startsWith("https://wap.amap.com")) {
                // URLs on these map hosts are consumed with no LiveData update.
                return true;
            } else if (url.contains("wx.tenpay.com/cgi-bin")) {
                // Any URL containing this path goes to tenpayUrl instead of pageUrl.
                tenpayUrl.postValue(url);
            } else {
                pageUrl.postValue(url);
            }
        } else if (url.startsWith("weixin://") || isAlipayUrl(url)) {
            externalAppUrl.postValue(url);
        } else if (url.startsWith("androidamap://") || url.startsWith("amapuri://")) {
            // If building the view Intent throws, the exception is dropped, activityIntent keeps
            // its old value, and true is still returned.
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
        // Any other scheme ends here with no LiveData updated.
        return true;
    }

}
