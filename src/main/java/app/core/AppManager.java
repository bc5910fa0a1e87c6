/*
 * Static flags for the SDK initialization state, plus a lazy singleton that initializes push and
 * initializes the Pinduoduo SDK once through TelvolixSdk. isReady and setReady read and write the
 * static sdkReady, so every caller sees the same value.
 */
package app.core;

import android.app.Application;

import com.jy.okhttp.Utils.LogUtil;
import com.xunmeng.duoduojinbao.TelvolixUtil;

import app.push.PushManager;
import app.telvolix.TelvolixSdk;

/**
 * 第三方 SDK 初始化状态
 */
public class AppManager {

    private static final String TAG = "AppManager";

    /**
     * 用户同意隐私协议的时间，非 0 时需上报协议弹框
     */
    public static long lastInitTime;
    /**
     * 版本检查进行中
     */
    public static boolean versionChecked;
    /**
     * SDK 已初始化（埋点只在此后上报）
     */
    public static boolean sdkReady;
    /**
     * 拼多多 SDK 已初始化
     */
    public static boolean initialized;

    private static volatile AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public boolean isReady() {
        return sdkReady;
    }

    public void setReady(boolean ready) {
        sdkReady = ready;
    }

    /**
     * 隐私同意后初始化第三方 SDK：推送（注册 id、协议上报）；京东开普勒 SDK 没有随应用打包，京东商品通过链接打开，这里只记录调用
     */
    public void initKepler(Application application) {
        PushManager.getInstance().initPush(application);
        LogUtil.d(TAG, "initKepler: JD Kepler SDK not bundled, " + application.getPackageName());
    }

    /**
     * 初始化拼多多 SDK，只初始化一次
     */
    public void initPinduoduo(Application application) {
        if (initialized) {
            return;
        }
        // The flag is set before the init call, so a second call returns early even while the
        // first initialization is still pending.
        initialized = true;
        TelvolixSdk.getInstance().init(application, new TelvolixUtil.IOnInitCallback() {
            @Override
            public void onInit(boolean signPassed) {
                // The callback only logs signPassed; the result is not stored anywhere.
                LogUtil.d(TAG, "initPinduoduo signPassed=" + signPassed);
            }
        });
    }
}
