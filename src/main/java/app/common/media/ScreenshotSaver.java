/*
 * Writes a Bitmap as a PNG into a subfolder of the shared DCIM directory and reports the outcome
 * as a SaveResult instead of throwing. saveBitmap first rejects missing or recycled bitmaps. On
 * API 29 and up it inserts a MediaStore row and streams into it; on older versions it writes a
 * file directly and then runs a media scan. Exceptions are caught and turned into failure results
 * carrying their message. All members are static and keep no state between calls.
 */
package app.common.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ScreenshotSaver {
    private static final String tag = "ScreenshotSaver";
    /**
     * Used by both save paths as the subfolder name under DCIM, so old and new devices save to the
     * same visible location.
     */
    private static final String folderName = "HotWheel";
    
    /**
     * Immutable outcome. A success always has a uri and a null errorMessage. A failure has an
     * errorMessage and may still carry a uri, such as an inserted row that could not be opened, or
     * the path of a file whose write failed.
     */
    public static class SaveResult {
        public final boolean success;
        public final Uri uri;
        public final String errorMessage;
        
        private SaveResult(boolean success, Uri uri, String errorMessage) {
            this.success = success;
            this.uri = uri;
            this.errorMessage = errorMessage;
        }
    }
    
    /**
     * 将 Bitmap 保存到相册（兼容 Android 10+）
     * 
     * @param context Context
     * @param bitmap 要保存的 Bitmap
     * @param fileName 文件名（不含扩展名）
     * @return SaveResult 包含保存结果和 Uri
     */
    public static SaveResult saveBitmap(Context context, Bitmap bitmap, String fileName) {
        // Bitmap.compress throws on a recycled bitmap, so this case is rejected early with a
        // readable message.
        if (bitmap == null || bitmap.isRecycled()) {
            return new SaveResult(false, null, "Bitmap is null or recycled");
        }
        
        try {
            // Build.VERSION_CODES.Q is API 29, the first level where
            // MediaStore.Images.Media.RELATIVE_PATH exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用 MediaStore API
                return saveToMediaStore(context, bitmap, fileName);
            } else {
                // Android 9 及以下使用传统文件路径
                return saveToExternalStorage(context, bitmap, fileName);
            }
        } catch (Exception e) {
            // Catches whatever the helpers do not handle themselves, such as a SecurityException
            // or a runtime error from the resolver.
            Log.e(tag, "Failed to save screenshot", e);
            return new SaveResult(false, null, e.getMessage());
        }
    }
    
    /**
     * 使用 MediaStore API 保存（Android 10+）
     */
    private static SaveResult saveToMediaStore(Context context, Bitmap bitmap, String fileName) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        
        // 设置文件名
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        
        // 设置保存路径：DCIM/HotWheel/
        values.put(MediaStore.Images.Media.RELATIVE_PATH, 
                Environment.DIRECTORY_DCIM + "/" + folderName);
        
        OutputStream outputStream = null;
        Uri uri = null;
        
        try {
            // 插入到 MediaStore
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return new SaveResult(false, null, "Failed to insert into MediaStore");
            }
            
            // 打开输出流
            outputStream = resolver.openOutputStream(uri);
            if (outputStream == null) {
                // The returned uri refers to the row that was just inserted, even though nothing
                // was written into it.
                return new SaveResult(false, uri, "Failed to open output stream");
            }
            
            // 保存 Bitmap
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            return new SaveResult(true, uri, null);
            
        } catch (IOException e) {
            // 如果失败，删除已创建的记录
            if (uri != null) {
                // Removes the row inserted above, so a failed write does not leave an empty image
                // entry in the gallery.
                resolver.delete(uri, null, null);
            }
            // The uri is still returned even though its row may have been deleted just above.
            return new SaveResult(false, uri, e.getMessage());
        } finally {
            // The finally block runs on every path, including the early returns. A close error is
            // ignored because the result has already been decided.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }
    
    /**
     * 使用传统文件路径保存（Android 9 及以下）
     */
    private static SaveResult saveToExternalStorage(Context context, Bitmap bitmap, String fileName) {
        // Writing to this public directory before API 29 needs storage permission, such as the one
        // requested by PermissionHelper.requestStoragePermission.
        File directory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), folderName);
        
        // 创建目录
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                return new SaveResult(false, null, 
                    "Failed to create directory: " + directory.getAbsolutePath());
            }
        }
        
        // ".png" is appended to the name, so "shot_01" becomes "shot_01.png". FileOutputStream
        // truncates and overwrites any existing file with that name.
        File file = new File(directory, fileName + ".png");
        FileOutputStream outputStream = null;
        
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            
            // 通知系统媒体库更新
            MediaScanHelper.notifyMediaScanner(context, file);
            
            return new SaveResult(true, Uri.fromFile(file), null);
            
        } catch (IOException e) {
            // The Uri points at the file path even though the write failed partway.
            return new SaveResult(false, Uri.fromFile(file), e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }
}
