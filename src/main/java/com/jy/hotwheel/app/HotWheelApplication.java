/*
 * Application entry point that records a static instance, sets up multidex and screen-size units,
 * and runs one-time service setup on create. Service setup runs only when InitGuard allows it. It
 * starts the HTTP layer, and then either starts the Kepler SDK or turns off JCollectionAuth,
 * depending on the stored privacy status. A lazily built video proxy cache server is shared
 * through a synchronized static getter.
 */
package com.jy.hotwheel.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;

import com.danikula.videocache.HttpProxyCacheServer;
import com.jy.okhttp.JYOkHttp;

import app.activity.ActivityStack;
import app.util.AppConfig;
import app.util.ChannelReader;
import app.shared.base.common.util.InitGuard;
import app.core.AppManager;
import app.shared.base.net.http.HttpConfig;
import app.onboarding.PrivacyPrefs;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class HotWheelApplication extends Application {
    private HttpProxyCacheServer proxyCacheServer;
    // 全局静态实例（必要时用于快速访问）
    private volatile static HotWheelApplication instance;

    public HotWheelApplication() {
        instance = this;
    }

    private void configAutoSize() {
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(false).setSupportSubunits(Subunits.MM);
    }

    public static HotWheelApplication getInstance() {
        return instance;
    }

    /**
     * The proxy is built lazily, at most once, under the class lock.
     */
    public static synchronized HttpProxyCacheServer getProxyCacheServer(Context appContext) {
        // Requires the application instance to exist. The appContext argument is unused, and the
        // server is built from the application itself.
        if (getInstance().proxyCacheServer == null) {
            getInstance().proxyCacheServer = getInstance().createProxyCacheServer();
        }
        return getInstance().proxyCacheServer;
    }

    private void initServices(){
        // When the guard refuses, all of the setup below is skipped, including HTTP
        // initialisation.
        if(!InitGuard.canInitialize(getApplicationContext())){
            return;
        }

        AppConfig.getInstance().setDebugMode(false);

        ActivityStack.getInstance().clearToMainActivity();
        Log.d("initApplication", ChannelReader.getChannel(HotWheelApplication.getInstance().getApplicationContext()));

        JYOkHttp.init(this, new HttpConfig());

        // When the privacy status is set, Kepler is initialised and the app is marked ready.
        // Otherwise only the JCollectionAuth authorisation is turned off.
        if(PrivacyPrefs.isShowStatus()){
            AppManager.getInstance().initKepler(HotWheelApplication.getInstance());
            AppManager.getInstance().setReady(true);
        }else{
            JCollectionAuth.setAuth(HotWheelApplication.getInstance(), false);
        }
    }
    /**
     * Caps the proxy's disk cache at two files.
     */
    private HttpProxyCacheServer createProxyCacheServer() {
        return new HttpProxyCacheServer
                .Builder(this)
                .maxCacheFilesCount(2)
                .build();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed during attachBaseContext, before onCreate, so classes in secondary dex files
        // can load when onCreate runs.
        MultiDex.install(base);
    }

    public Application getApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must precede initServices, which reads the instance through getInstance().
        instance = this;
        configAutoSize();

        initServices();
    }
}
