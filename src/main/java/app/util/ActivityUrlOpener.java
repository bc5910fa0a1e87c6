/*
 * Routes product and campaign links by channel id. JD, Pinduoduo and Taobao links go to the
 * matching installed app through an ACTION_VIEW intent pinned to that package. Other channels, and
 * any failed launch, fall back to Navigator's in-app web view. Most public methods are thin
 * aliases that end in openByChannel or openInApp, and package checks and missing contexts use the
 * HotWheelApplication context.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.talvirex.model.YYYUrlChangeModel;

import app.common.Navigator;

/**
 * 打开转链后的商品/活动链接：淘宝、京东、拼多多链接优先交给已安装的平台 app，未安装时在 app 内的网页打开。
 * 渠道 id：1 京东，2 拼多多，3 淘宝，其余渠道都在 app 内网页打开。
 */
public class ActivityUrlOpener {

    public static final String PACKAGE_TAOBAO = "com.taobao.taobao";
    public static final String PACKAGE_JD = "com.jingdong.app.mall";
    public static final String PACKAGE_PDD = "com.xunmeng.pinduoduo";

    private static final int CHANNEL_JD = 1;
    private static final int CHANNEL_PDD = 2;
    private static final int CHANNEL_TAOBAO = 3;

    /**
     * Requires HotWheelApplication to be initialized; used wherever the caller supplies no
     * context.
     */
    private static Context appContext() {
        return HotWheelApplication.getInstance().getApplicationContext();
    }

    /**
     * 打开活动转链结果
     */
    public static void open(Activity activity, YYYUrlChangeModel model) {
        // A null model is ignored and nothing opens.
        if (model == null) {
            return;
        }
        openByChannel(activity, model.getChannelId(), model.getShortUrl());
    }

    public static void openUrlChange(Activity activity, YYYUrlChangeModel model) {
        open(activity, model);
    }

    /**
     * 打开商品短链（购买）
     */
    public static void openUrl(Activity activity, HWShortUrlModel model) {
        if (model == null) {
            return;
        }
        openByChannel(activity, model.getChannelId(), model.getShortUrl());
    }

    public static void openShortUrl(Activity activity, HWShortUrlModel model) {
        openUrl(activity, model);
    }

    /**
     * 打开京东链接
     */
    public static void openUrl(Activity activity, String url) {
        // This Activity-plus-String overload targets the JD package, while the single-argument
        // String overload targets Pinduoduo.
        openInApp(activity, PACKAGE_JD, url);
    }

    public static void openJdUrl(Activity activity, String url) {
        openUrl(activity, url);
    }

    /**
     * 打开淘宝链接
     */
    public static void openUrlInApp(Activity activity, String url) {
        openInApp(activity, PACKAGE_TAOBAO, url);
    }

    public static void openTaobaoUrl(Activity activity, String url) {
        openUrlInApp(activity, url);
    }

    /**
     * 打开拼多多链接
     */
    public static void openUrl(String url) {
        // There is no caller context, so the application context is used; the launch depends on
        // the FLAG_ACTIVITY_NEW_TASK that openInApp adds.
        openInApp(appContext(), PACKAGE_PDD, url);
    }

    public static void handleUrl(String url) {
        openUrl(url);
    }

    public static void openPage(String url) {
        openUrl(url);
    }

    /**
     * 按渠道打开链接
     */
    public static void openByChannel(Context context, int channelId, String url) {
        // Unknown ids, including 0, skip the installed-app check and go straight to the web view.
        switch (channelId) {
            case CHANNEL_JD:
                openInApp(context, PACKAGE_JD, url);
                break;
            case CHANNEL_PDD:
                openInApp(context, PACKAGE_PDD, url);
                break;
            case CHANNEL_TAOBAO:
                openInApp(context, PACKAGE_TAOBAO, url);
                break;
            default:
                openWeb(context, url);
                break;
        }
    }

    /**
     * 已安装平台 app 时交给它打开链接，否则在 app 内网页打开
     */
    private static void openInApp(Context context, String packageName, String url) {
        // Empty or null URLs are dropped before any context lookup, so nothing opens.
        if (FormatUtils.isEmptyOrNull(url)) {
            return;
        }
        if (context == null) {
            context = appContext();
        }
        if (isAppInstalled(packageName)) {
            // setPackage limits resolution to the platform app. If that app cannot handle the URL,
            // ActivityNotFoundException is thrown instead of a chooser appearing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(packageName);
            // NEW_TASK is needed because the context may be the application context rather than an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                // A failed launch is logged and falls through to the web view instead of
                // propagating.
                Logger.error("ActivityUrlOpener", "open " + packageName + " failed " + e);
            }
        }
        openWeb(context, url);
    }

    private static void openWeb(Context context, String url) {
        // A null context, which openByChannel can pass through, is replaced by the application
        // context.
        Navigator.getInstance().openShowWebView(context == null ? appContext() : context, url);
    }

    /**
     * 判断 app 是否已安装
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            // On Android 11 and later, package visibility rules can make an installed app appear
            // absent unless the manifest declares it in queries.
            appContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取 app 的启动 Intent，未安装时为 null
     */
    public static Intent getLaunchIntent(String packageName) {
        // Returns null when the package is absent or has no launcher activity. The flag lets the
        // intent start from a non-Activity context.
        Intent intent = appContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
