/*
 * Builds a message with one line per name from PermissionLookup: the name, a colon string
 * resource, and a reason. The result is trimmed, which removes the final newline.
 */
package app.common;

import android.content.Context;

import com.jy.hotwheel.R;

import java.util.List;

public final class PermissionTextBuilder {
    public static String buildPermissionText(Context context, final List<String> permissions) {
        StringBuilder deniedText = new StringBuilder();
        List<String> deniedPermissions = PermissionLookup.getPermissionNames(context, permissions);
        for (String deniedPermission : deniedPermissions) {
            deniedText.append(deniedPermission);
            deniedText.append(context.getString(R.string.common_permission_colon));
            deniedText.append(getPermissionReason(context, deniedPermission));
            deniedText.append("\n");
        }

        return deniedText.toString().trim();
    }

    public static String getPermissionReason(Context context, String permission) {
        // Returns the same fixed storage-access text for every permission, whatever the arguments.
        return  "用于示例业务下载图片、视频、文件场景中读取和写入储存空间和文件内容";
    }
}
