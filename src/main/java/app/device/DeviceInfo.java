/*
 * Holds one process-wide device identity, created on first use through a nested holder class. It
 * caches the device ID and a pipe-delimited user-agent string built from that ID. Both values come
 * from DeviceStore once and are then reused, and the constructor loads the ID when the instance is
 * created.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

public final class DeviceInfo {
    public String deviceId;
    private String userAgent;

    public static class InstanceHolder {
        public static DeviceInfo instance = new DeviceInfo();

        private InstanceHolder() {}
    }

    public static DeviceInfo getInstance() {
        return InstanceHolder.instance;
    }

    private String getSimSerialNumber() {
        return DeviceStore.getSimSerialNumber();
    }

    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceStore.getDeviceId();
        }
        return deviceId;
    }

    public String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            // The result has the form |id|model|serial|id|, with the device ID at both ends. It is
            // cached once it is nonempty, so later changes in DeviceStore are not picked up.
            StringBuffer buffer = new StringBuffer();
            buffer.append("|");
            buffer.append(getDeviceId());
            buffer.append("|");
            buffer.append(Build.MODEL);
            buffer.append("|");
            buffer.append(getSimSerialNumber());
            buffer.append("|");
            buffer.append(getDeviceId());
            buffer.append("|");
            userAgent = buffer.toString();
        }
        return userAgent;
    }

    private DeviceInfo() {
        getDeviceId();
    }
}
