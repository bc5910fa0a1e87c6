/*
 * Reads facts about the running app from PackageManager and ActivityManager through static
 * methods. The package name, version name and channel are cached in fields of one lazily created
 * instance. getPackageName2 supplies the package name for every package lookup here. A cached
 * field that is null or empty counts as not yet loaded, so an empty or failed lookup is retried on
 * the next call. Numeric lookups return 0 when the package is not found.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

public class AppInfo {

    private static final String logTag = "m";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile AppInfo instance;
    /**
     * Cached values; null or empty means not loaded yet.
     */
    private String versionName;
    private String packageName;
    private String channel;

    /**
     * 判断当前应用是否已安装
     */
    public static boolean isInstalled(Context context) {
        try {
            // Looks up this app's own package name, so a NameNotFoundException is the only path to
            // false.
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(getPackageName2(context), 0);
            return pi != null;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * 获取当前Android环境开发渠道
     */
    public static String getChannel(Context context) {
        // The channel comes from ChannelReader on first use; an empty result is not cached, so it
        // is read again next time.
        if (TextUtils.isEmpty(getInstance().channel)) {
            getInstance().channel = ChannelReader.getChannel(context);
        }

        return getInstance().channel;
    }

    /**
     * 获取当前Android环境下版本号的的方法
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;

        try {
            // Stays 0 if the package is not found; the exception is logged under logTag.
            versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(getPackageName2(context), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(logTag, e.toString());
        }

        return versionCode;
    }

    /**
     * 获取当前Android环境下版本名的方法
     */
    public static String getVersionName(Context context) {
        // On NameNotFoundException the field keeps its previous value (null on first use), that
        // value is returned, and the next call tries again.
        if (TextUtils.isEmpty(getInstance().versionName)) {
            try {
                PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(getPackageName2(context), 0);
                getInstance().versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error(logTag, e.toString());
            }
        }

        return getInstance().versionName;
    }

    private static AppInfo getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (AppInfo.class) {
                if (instance == null) {
                    instance = new AppInfo();
                }
            }
        }

        return instance;
    }

    /**
     * 获取应用包名
     *
     * @return
     */
    public static String getPackageName2(Context context) {
        if (TextUtils.isEmpty(getInstance().packageName)) {
            // Takes the application context's package name once and reuses it afterwards.
            getInstance().packageName = context.getApplicationContext().getPackageName();
        }

        return getInstance().packageName;
    }

    /**
     * 获取目标SDK版本号
     *
     * @return
     */
    public static int getTargetSdkVersion(Context context) {
        int targetSdkVer = 0;
        try {
            // targetSdkVersion comes from the package's ApplicationInfo; 0 means the lookup
            // failed.
            targetSdkVer = context.getApplicationContext().getPackageManager().getPackageInfo(getPackageName2(context), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVer;
    }

    /**
     * 判断程序是否在前台运行
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getPackageName2(context);
        // getRunningAppProcesses may return null, which counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {
            // Only a process whose name equals the package name counts, and its importance must be
            // exactly IMPORTANCE_FOREGROUND; processes with any other name are ignored.
            if (processInfo.processName.equals(packageName) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
