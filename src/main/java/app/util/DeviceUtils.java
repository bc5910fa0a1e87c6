/*
 * Screen, resource, permission and device-identifier helpers for Android. Most methods are static.
 * Real width, real height, status bar height and device id are cached on a lazily created
 * singleton, so each is measured or looked up until a usable value is first stored. getScreenLevel
 * builds on the cached width. getDeviceId relies on the private permission checks further down.
 */
package app.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.content.PermissionChecker;

import java.lang.reflect.Field;

public class DeviceUtils {

    private static final String TAG = "p";

    /**
     * On API 17+, any difference between the full display height and the app's usable height
     * counts as a soft navigation bar. Older devices report one only when they have neither a
     * permanent menu key nor a back key.
     */
    public boolean hasSoftNavigationBar(Activity mActivity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return (realSize.y == size.y) ? false : true;
        } else {
            boolean menu = ViewConfiguration.get(mActivity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if(!menu && !back) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to nearest. For example, 3 dp at
     * density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;

        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same rounding as dpToPx, but reads density from the given context rather than the
     * application context.
     */
    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (px / scale + 0.5f);
    }

    /**
     * Halves the input and multiplies by density, so 4 at density 2.0 gives 4.0. A null context
     * yields 0.
     */
    public static float pxHalfToDip(Context context, float pxHalf){
        if (context == null){
            return 0;
        }
        return pxHalf / 2.0f * context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    public static int getDisplayHeight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Measured on every call from the default display; nothing is cached.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Buckets the cached width. A width of 480 or less returns 5, 481 to 720 returns 1, and above
     * 720 returns 2. For example, 1080 gives 2.
     */
    public static int getScreenLevel(Context context){
        int screenwidth = getRealScreenWidth(context.getApplicationContext());
        if(screenwidth <= 480){
            return 5;
        }else if(screenwidth > 480 && screenwidth <= 720){
            return 1;
        }else if(screenwidth > 720){
            return 2;
        }
        return -1;
    }

    /**
     * Holds the cached measurements below. It is volatile so the double-checked locking in
     * getInstance publishes a fully built object.
     */
    private static volatile DeviceUtils instance;
    private int realWidth;
    private int realHeight;
    /**
     * 缓存deviceid
     */
    private String deviceId;

    /**
     * Only the first caller that sees null inside the lock creates the instance, so concurrent
     * first calls share one object.
     */
    public static DeviceUtils getInstance() {
        if (instance == null) {
            synchronized (DeviceUtils.class) {
                if (instance == null) {
                    instance = new DeviceUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Measures only while the stored height is 0 or less. After the first positive value, later
     * calls return it without re-measuring. HONEYCOMB_MR2 and newer read it through getSize.
     */
    public static int getRealScreenHeight(Context context) {
        if (getInstance().realHeight <= 0) {
            WindowManager windowManager = (WindowManager) context.getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                getInstance().realHeight = display.getHeight();
            } else {
                Point size = new Point();
                display.getSize(size);
                getInstance().realHeight = size.y;
            }
        }
        return getInstance().realHeight;
    }

    /**
     * Same caching as getRealScreenHeight, applied to the width.
     */
    public static int getRealScreenWidth(Context context) {
        if (getInstance().realWidth <= 0) {
            WindowManager windowManager = (WindowManager) context.getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                getInstance().realWidth = display.getWidth();
            } else {
                Point size = new Point();
                display.getSize(size);
                getInstance().realWidth = size.x;
            }
        }

        return getInstance().realWidth;
    }

    /**
     * Uses the system resources' status_bar_height dimen. A lookup that yields 0 is not kept as
     * final, so the next call retries it.
     */
    public static int getStatusBarHeight() {
        if (getInstance().statusBarHeight <= 0) {
            Resources mResources = Resources.getSystem();
            getInstance().statusBarHeight = DeviceUtils.getSystemDimen(mResources, STATUS_BAR_HEIGHT_RES);
        }
        return getInstance().statusBarHeight;
    }

    private int statusBarHeight;
    private static final String STATUS_BAR_HEIGHT_RES = "status_bar_height";

    /**
     * getIdentifier returns 0 when the name is not found; that case yields 0 instead of throwing.
     */
    private static int getSystemDimen(Resources resources, String key) {
        int id = resources.getIdentifier(key, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The first non-empty id is cached for the process. Without READ_PHONE_STATE, the value from
     * DeviceIdentifier is stored as returned. With it, the order is telephony id, then ANDROID_ID,
     * then a fixed literal, and the chosen value is passed through HashUtils.hash.
     */
    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(getInstance().deviceId)) {
            TelephonyManager telManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId;
            if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                getInstance().deviceId = DeviceIdentifier.getInstance(context).getId();
            } else {
                try {
                    // A SecurityException is treated like a missing id so the ANDROID_ID fallback
                    // still runs.
                    deviceId = telManager.getDeviceId();
                } catch (SecurityException e) {
                    deviceId = null;
                }
                if (deviceId == null) {
                    deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                if (deviceId == null) {
                    deviceId = "xiaomi";
                }
                getInstance().deviceId = HashUtils.hash(deviceId);
            }
        }
        return getInstance().deviceId;
    }

    /**
     * Reads a static int field by name from the platform's internal dimen class through
     * reflection, then converts that resource id to pixels. Any exception along the way returns
     * -1, whatever the dimen name.
     */
    public static int getInternalDimen(Context context, String name){
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = -1;
        try{
            c = Class. forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField(name);
            x = Integer. parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        }catch (Exception e){
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Returns -1 when the internal lookup fails, rather than 0.
     */
    public static int getNavigationBarHeight(Context context){
        return getInternalDimen(context, "navigation_bar_height");
    }

    /**
     * Before API 23, permissions are granted at install time, so this is true.
     */
    private static boolean hasPermission(Context context, String permission) {
        return !needsRuntimePermission() || isPermissionGranted(context, permission);
    }

    @TargetApi(23)
    private static boolean isPermissionGranted(Context context, String permission) {

        // Apps targeting API 23+ use Context.checkSelfPermission. Otherwise PermissionChecker is
        // used, which also considers app-op state. A target version of 0 from a failed lookup
        // takes the second path.
        if (getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private static boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns 0 when the package lookup throws NameNotFoundException.
     */
    public static int getTargetSdkVersion(Context mContext) {
        int sdkVersion = 0;
        try {
            final PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            sdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return sdkVersion;

    }

}
