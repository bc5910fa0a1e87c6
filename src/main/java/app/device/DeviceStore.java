/*
 * Keeps device identity values in the "device" preferences group through PrefsStore and creates
 * each value the first time it is read. Each getter reads the stored value; if that value is
 * empty, the getter makes a new one, saves it and returns it, so later reads get the same value.
 * Every save asks for an asynchronous flush right after the put.
 */
package app.device;

import android.text.TextUtils;

import com.jy.hotwheel.app.HotWheelApplication;

import app.prefs2.PrefsStore;
import app.util.DeviceUtils;
import app.util.HashUtils;

import java.util.UUID;

public class DeviceStore {
    private static final String PREFS_NAME = "device";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_SIM_SERIAL_NUMBER = "sim_serial_number";
    private static final String KEY_PERMISSION_REQUEST = "permission_request";

    public static String getDeviceId() {
        String deviceId = PrefsStore.getInstance().getStringWithDefault(PREFS_NAME, KEY_DEVICE_ID, "");
        // An empty stored string counts as absent. On first launch, for example, the ID comes from
        // DeviceUtils using the application context and is saved at once.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getDeviceId(HotWheelApplication.getInstance().getApplicationContext());
            saveDeviceId(deviceId);
        }
        return deviceId;
    }

    public static String getSimSerialNumber() {
        String serial = PrefsStore.getInstance().getStringWithDefault(PREFS_NAME, KEY_SIM_SERIAL_NUMBER, "");
        if (TextUtils.isEmpty(serial)) {
            // Despite the key name, the value is a hash of a random UUID. It stays the same only
            // as long as the stored preference survives.
            serial = HashUtils.hash(UUID.randomUUID().toString());
            saveSimSerialNumber(serial);
        }
        return serial;
    }

    public static boolean isPermissionRequested() {
        return PrefsStore.getInstance().getBoolean3(PREFS_NAME, KEY_PERMISSION_REQUEST, false);
    }

    public static void saveDeviceId(String deviceId) {
        PrefsStore.getInstance().putString3(PREFS_NAME, KEY_DEVICE_ID, deviceId);
        PrefsStore.getInstance().flushAsync(PREFS_NAME);
    }

    public static void savePermissionRequest(boolean result) {
        PrefsStore.getInstance().putBoolean3(PREFS_NAME, KEY_PERMISSION_REQUEST, result);
        PrefsStore.getInstance().flushAsync(PREFS_NAME);
    }

    public static void saveSimSerialNumber(String number) {
        PrefsStore.getInstance().putString3(PREFS_NAME, KEY_SIM_SERIAL_NUMBER, number);
        PrefsStore.getInstance().flushAsync(PREFS_NAME);
    }
}
