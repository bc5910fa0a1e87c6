/*
 * Builds an analytics event as a JSON body of app, device, user and timing fields, and posts it to
 * the API host's /mark/h5/upload endpoint through JYOkHttp. The track methods are thin wrappers
 * that pick a page name, often from PageNames, and forward to uploadEvent. Shared instance state
 * carries the current page name and the open and close timestamps. The page name is used as the
 * referer when a caller gives none, and every upload includes both timestamps. The instance is its
 * own response callback, and its callback methods are empty.
 */
package app.stats;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;

import app.common.HostConfig;
import app.util.ChannelReader;
import app.util.DeviceUtils;
import app.util.FormatUtils;
import app.util.Logger;
import app.net.RequestParams;

import org.json.JSONException;

/**
 * 运营埋点使用到的工具类
 */
public class BuriedTracker implements ICallback {
    public static boolean isEnabled;
    public static boolean isDebug;
    private static volatile BuriedTracker instance;
    private String appVersion;
    /**
     * Set by setCurrentPageName and read as the fallback referer in uploadEvent.
     */
    private String currentPageName;

    private String logTag = "HWBuriedUtil";

    /**
     * Both timestamps persist across uploads, so every event carries whatever was last set, not
     * times measured for that event.
     */
    private long openTime = 0;
    private long closeTime = 0;

    public static BuriedTracker getInstance() {
        if (instance == null) {
            synchronized (HWLoginManager.class) {
                if (instance == null) {
                    instance = new BuriedTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Reads versionName once and caches it. If the package lookup fails, the error is logged, null
     * is returned, and the lookup runs again on the next call.
     */
    private String getAppVersion(Context context) {
        if (!TextUtils.isEmpty(appVersion)) {
            return appVersion;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(logTag, "--->e: " + e.getMessage());
        }

        return appVersion;
    }

    /**
     * Returns without sending when page is null or empty; content and referer are normalized
     * below.
     */
    public void uploadEvent(String page, String event, String content, String referer) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        LogUtil.d("HWBuriedUtil", page + ";" + event + ";" + content);
        String accessToken;
        // Logged-out users are reported with the literal user id "unlogin", and logged-in users
        // with their access token.
        if (!HWLoginManager.getInstance().isLoggedIn()) {
            accessToken = "unlogin";
        } else {
            accessToken = HWLoginManager.getInstance().getAccessToken();
        }

        if (content == null) {
            content = "";
        }

        // An empty referer falls back to the last page set through setCurrentPageName, which may
        // itself be null.
        if (FormatUtils.isEmptyOrNull(referer)) {
            referer = getFromPage();
        }

        // loadTime repeats openTime, and durationTime is closeTime minus openTime. Open 1000 and
        // close 4500 give 3500, while setOpenTime(1000) with no later setCloseTime gives 0 - 1000
        // = -1000.
        String json = RequestParams.newInstance()
                .put("appVersion", getAppVersion(HotWheelApplication.getInstance().getApplicationContext()))
                .put("channel", ChannelReader.getChannel(HotWheelApplication.getInstance().getApplicationContext()))
                .put("screen", DeviceUtils.getRealScreenWidth(HotWheelApplication.getInstance().getApplicationContext()) + "X" + DeviceUtils.getRealScreenHeight(HotWheelApplication.getInstance().getApplicationContext()))
                .put("currentTime", System.currentTimeMillis())
                .put("platform", "Android")
                .put("packageName", HotWheelApplication.getInstance().getApplicationContext().getPackageName())
                .put("appKey", "YOUR_APP_KEY")
                .put("module", page)
                .put("submodule", event)
                .put("content", content)
                .put("userId", accessToken)
                .put("operSystem", Build.VERSION.RELEASE)
                .put("model", Build.MODEL)
                .put("referer", referer)
                .put("openTime", openTime)
                .put("loadTime", openTime)
                .put("closeTime", closeTime)
                .put("durationTime", closeTime - openTime)
                .toJsonString();
        Logger.debug(logTag, json);
        String url = HostConfig.getInstance().getApiUrl() + "/mark/h5/upload";
        TagParam tagParam = new TagParam.Builder(url)
                .intervalLimit(0)
                .build();
        // The response goes to this object's empty callbacks, so a failed upload is neither
        // retried nor reported here.
        JYOkHttp.post(url, json, tagParam, this);
    }

    public void trackEvent(String page, String event, String key) {
        uploadEvent(page, event, key, "");
    }

    /**
     * Passes null content, which uploadEvent turns into an empty string, so the body has the same
     * shape as the other page shortcuts.
     */
    public void trackVipPage(String key) {
        getInstance().trackEvent(PageNames.vipPage, key, null);
    }

    public void trackShoppingPage(String key) {
        uploadEvent(PageNames.shoppingPage, key, "", "");
    }

    public void trackProductInfoPage(String key) {
        uploadEvent(PageNames.productInformationPage, key, "", "");
    }

    public void trackDuration(String page, String event, long durationTime, String loadintipTime) {

    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * Resets closeTime to 0 so a close time from a previous page is not paired with this open;
     * call setCloseTime before uploading to get a positive duration.
     */
    public void setOpenTime(long openTime) {
        this.openTime = openTime;
        this.closeTime = 0;
    }

    public void trackMyPage(String key) {
        uploadEvent(PageNames.myPage, key, "", "");
    }

    public String getFromPage() {
        return currentPageName;
    }

    public void setCurrentPageName(String pageName) {
        currentPageName = pageName;
    }

    /**
     * 商品事件记录
     */
    public void trackProduct(String page, String event, String productId, String referer) {
        uploadEvent(page, event, productId, referer);
    }

    /**
     * 带内容的事件记录
     */
    public void trackContent(String page, String event, String content) {
        uploadEvent(page, event, content, "");
    }

    /**
     * 账户与安全页面
     */
    public void trackAccountPage(String key) {
        uploadEvent("AccountsAndSecurityPage", key, "", "");
    }


    /**
     * The three upload callbacks are all empty, so results are dropped.
     */
    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onSuccess(TagParam tag, String result) throws JSONException {

    }

    @Override
    public void onError(int code, String msg, TagParam tag) {

    }
}
