/*
 * Provides a per-install identifier. A random UUID is created on the first request, stored in
 * private SharedPreferences and read back on later calls.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 无读取手机状态权限时的设备标识：首次生成随机 UUID 并保存，之后保持不变
 */
public class DeviceIdentifier {

    private static final String PREFS_NAME = "device_identifier";
    private static final String KEY_ID = "id";

    private static volatile DeviceIdentifier instance;

    private final Context context;

    private DeviceIdentifier(Context context) {
        // Keeps only the application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static DeviceIdentifier getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdentifier.class) {
                if (instance == null) {
                    instance = new DeviceIdentifier(context);
                }
            }
        }
        return instance;
    }

    /**
     * synchronized makes the check-and-create step atomic within the process, so two threads
     * cannot store different UUIDs. apply writes asynchronously, but the new value is readable
     * from prefs at once.
     */
    public synchronized String getId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
