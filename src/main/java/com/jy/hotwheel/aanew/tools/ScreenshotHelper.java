/*
 * Saves a bitmap to the gallery through ScreenshotSaver, asking for storage permission first only
 * below Android 10. After saving it shows a success or failure toast and, if a callback was given,
 * reports the Uri or the error message.
 */
package com.jy.hotwheel.aanew.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.jy.hotwheel.common.PermissionsListener;

import app.common.media.PermissionHelper;
import app.common.media.ScreenshotSaver;
import app.util.ToastUtils;

/**
 * 把截图保存到相册。Android 10 起直接保存；更早的系统先申请存储权限，拿到后再保存。
 */
public class ScreenshotHelper {

    /**
     * onSaved receives the saved image's Uri; onError receives the saver's message or the
     * permission denial text.
     */
    public interface SaveCallback {
        void onSaved(Uri uri);

        void onError(String errorMsg);
    }

    public static void saveWithPermission(final Activity activity, final Bitmap bitmap, final String fileName, final SaveCallback callback) {
        // A null activity ends silently: no toast and no callback.
        if (activity == null) {
            return;
        }
        // From API 29 the save runs directly with no permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            save(activity, bitmap, fileName, callback);
            return;
        }
        PermissionHelper.getInstance().requestStoragePermission(activity, new PermissionsListener() {
            @Override
            public void onPermissionGranted() {
                save(activity, bitmap, fileName, callback);
            }

            @Override
            public void onPermissionDenied(String showMsg) {
                if (callback != null) {
                    callback.onError(showMsg);
                }
            }
        });
    }

    private static void save(Activity activity, Bitmap bitmap, String fileName, SaveCallback callback) {
        // Runs on the calling thread; the toasts below are posted to the main thread if needed.
        ScreenshotSaver.SaveResult result = ScreenshotSaver.saveBitmap(activity, bitmap, fileName);
        if (result.success) {
            ToastUtils.show("已保存到相册");
            if (callback != null) {
                callback.onSaved(result.uri);
            }
        } else {
            ToastUtils.show("保存失败");
            if (callback != null) {
                callback.onError(result.errorMessage);
            }
        }
    }
}
