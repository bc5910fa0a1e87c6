/*
 * Runs Android runtime permission requests through XXPermissions and attaches a
 * PermissionInterceptor to each request. There is one shared instance, built by the nested holder
 * and returned by getInstance. The private constructor keeps other code from making more.
 * requestStoragePermission asks for write-storage access, and on denial it shows a dialog whose
 * confirm button opens this app's system details page. requestPermission hands both outcomes to
 * the caller's PermissionsListener, which may be null. openAppSettings opens the same details page
 * directly, without a dialog.
 */
package app.common.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jy.hotwheel.base.ui.HWWindowDialog;
import com.jy.hotwheel.base.ui.OnDialogClickListener;
import com.jy.hotwheel.common.PermissionsListener;

import app.common.PermissionInterceptor;
import app.util.Logger;

import java.util.List;

public class PermissionHelper {
    private static PermissionHelper instance;

    /**
     * The holder's static field is set when the holder class is first initialized, which happens
     * on the first getInstance call. JVM class initialization makes that creation happen once,
     * even across threads.
     */
    public static class InstanceHolder {
        private static PermissionHelper instance = new PermissionHelper();

        private InstanceHolder() {
        }

        public static PermissionHelper getInstance() {
            return instance;
        }
    }

    public static PermissionHelper getInstance() {
        return InstanceHolder.getInstance();
    }
    
    /**
     * Builds and displays the prompt for a permission that was refused. Confirm sends the user to
     * this app's details page in system settings, and cancel triggers no action here.
     */
    private void showSettingsDialog(String msg, Context context) {
        new HWWindowDialog(context)
                .setTitleText("温馨提示")
                .setMessage(msg)
                .setConfirmText("去设置")
                .setCancelText("忽略")
                .setDialogType(HWWindowDialog.DialogType.DEFAULT.value)
                .setClickListener(new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View btnView, int tag, Object value) {
                        // startActivity can throw, for example ActivityNotFoundException when no
                        // settings screen handles the intent, so the error is printed and
                        // swallowed rather than crashing on the button tap.
                        try {
                            // The "package:<name>" URI points the details page at this app rather
                            // than at the general app list.
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(View btnView, int tag, Object value) {

                    }
                })
                .displayDialog();

    }

    private PermissionHelper() {
    }
    
    /**
     * Only the write-storage permission is requested. The start time is logged so the request can
     * be timed in logs.
     */
    public void requestStoragePermission(Activity activity, PermissionsListener permissionsListener) {
        Logger.debug("initApplication", "checkPermissions start" + System.currentTimeMillis());
        XXPermissions.with(activity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // The listener hears only about a full grant. A partial grant (allGranted
                        // false) produces no callback at all.
                        if (allGranted) {
                            Logger.debug("PermissionX", "granted----");
                            if (permissionsListener != null) {
                                permissionsListener.onPermissionGranted();
                            }
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // The interface's default onDenied runs first, so the library's default
                        // denial handling is kept before the dialog is added.
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        Logger.debug("PermissionX", "refused----");
                        String message = "该功能需要储存权限，以便你能正常保存。";
                        // The settings dialog appears on every denial, whether or not
                        // doNotAskAgain is set, and the listener is not called on this path.
                        showSettingsDialog(message, activity);
                    }
                });
    }

    /**
     * 申请单个权限：全部授予回调 onPermissionGranted，被拒回调 onPermissionDenied
     */
    public void requestPermission(Activity activity, String permission, PermissionsListener permissionsListener) {
        // Same request pipeline as the storage request, but the permission name comes from the
        // caller, and no dialog is shown.
        XXPermissions.with(activity)
                .permission(permission)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // With one requested permission, allGranted true means that permission was
                        // granted. A null listener silently drops the result.
                        if (allGranted && permissionsListener != null) {
                            permissionsListener.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        // doNotAskAgain is not passed on. The listener always gets the same fixed
                        // message, and the caller may follow it with openAppSettings.
                        if (permissionsListener != null) {
                            permissionsListener.onPermissionDenied("权限被拒绝，请在设置中开启");
                        }
                    }
                });
    }

    /**
     * 打开本应用的系统详情页，用户可在那里开启权限
     */
    public void openAppSettings(Activity activity) {
        // Exceptions from startActivity are printed and swallowed, the same as in the dialog's
        // confirm handler.
        try {
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
