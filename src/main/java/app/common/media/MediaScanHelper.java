/*
 * Asks the system media scanner to index one saved file by its absolute path. Passing null as the
 * MIME type leaves the scanner to infer it, and no completion callback is used.
 */
package app.common.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 通知系统媒体库扫描新保存的文件，使其出现在相册中。
 */
public class MediaScanHelper {

    public static void notifyMediaScanner(Context context, File file) {
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null, null);
    }
}
