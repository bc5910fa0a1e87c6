/*
 * Maps Android permission strings to display labels through a static, insertion-ordered map that
 * is filled once. getPermissionNames walks the input list and substitutes the label, or keeps the
 * raw string when there is none. It skips labels already added, so related permissions collapse
 * into one entry.
 */
package app.common;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 把系统权限名转成给用户看的权限名称，同一类权限（如存储读写）只出现一次
 */
public class PermissionLookup {

    private static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限");
        NAMES.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限");
        // Permissions written here as plain strings still match, because lookup is by string
        // equality with the requested names.
        NAMES.put("android.permission.MANAGE_EXTERNAL_STORAGE", "存储权限");
        NAMES.put("android.permission.READ_MEDIA_IMAGES", "照片和视频权限");
        NAMES.put("android.permission.READ_MEDIA_VIDEO", "照片和视频权限");
        NAMES.put("android.permission.READ_MEDIA_AUDIO", "音乐和音频权限");
        NAMES.put(Manifest.permission.CAMERA, "相机权限");
        NAMES.put(Manifest.permission.RECORD_AUDIO, "麦克风权限");
        NAMES.put(Manifest.permission.CALL_PHONE, "电话权限");
        NAMES.put(Manifest.permission.READ_PHONE_STATE, "电话权限");
        NAMES.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限");
        NAMES.put(Manifest.permission.ACCESS_COARSE_LOCATION, "定位权限");
        NAMES.put(Manifest.permission.READ_CONTACTS, "通讯录权限");
        NAMES.put(Manifest.permission.READ_CALENDAR, "日历权限");
        NAMES.put(Manifest.permission.WRITE_CALENDAR, "日历权限");
        NAMES.put("android.permission.POST_NOTIFICATIONS", "通知权限");
        NAMES.put("android.permission.BLUETOOTH_SCAN", "附近设备权限");
        NAMES.put("android.permission.BLUETOOTH_CONNECT", "附近设备权限");
    }

    /**
     * 按传入顺序返回去重后的权限名称；未收录的权限原样返回
     */
    public static List<String> getPermissionNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        // A null list yields an empty list rather than null.
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            // Example: [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA] yields [存储权限,
            // 相机权限], and an unlisted name stays as it is. The contains check is linear, which is
            // fine for short lists.
            String name = NAMES.containsKey(permission) ? NAMES.get(permission) : permission;
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
