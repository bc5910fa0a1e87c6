/*
 * Resolves a named directory in the app's own storage, preferring the external files area and
 * falling back to internal storage, and makes sure it exists.
 */
package app.util;

import android.content.Context;

import java.io.File;

/**
 * 应用私有存储目录
 */
public class StorageUtils {

    private StorageUtils() {
    }

    /**
     * 应用外部私有目录下的子目录（不存在时创建），路径以 "/" 结尾；外部存储不可用时用内部目录
     */
    public static String getDirPath(Context context, String dirName) {
        // getExternalFilesDir returns null when external storage is not available, which triggers
        // the fallback below.
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
        }
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the path is returned even if the directory
            // could not be created.
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly, e.g.
        // ".../files/images/" + "a.png".
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getAppDirectory(Context context, String dirName) {
        return getDirPath(context, dirName);
    }
}
