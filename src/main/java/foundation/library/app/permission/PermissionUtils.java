/*
 * Checks whether external storage write permission is needed and still missing.
 */
package foundation.library.app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionUtils {

    /**
     * 存储权限是否未授予；Android 10 及以上使用分区存储，不再需要该权限
     */
    public static boolean isDenied(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false;
        }
        // On Android 9 and below, this is true only when WRITE_EXTERNAL_STORAGE has not been
        // granted to this context's app.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }
}
