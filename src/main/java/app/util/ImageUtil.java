/*
 * Decodes, compresses and stores bitmaps, and measures or empties cache directories. In
 * compressImage, decodeSampled first downsamples the file by powers of two. compressBitmap then
 * lowers JPEG quality and, if needed, dimensions until the bytes fit, and the result is written as
 * a timestamped file in the app cache directory. compressBitmap recycles the bitmaps it creates
 * while scaling, and the caller releases its own bitmap.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jy.hotwheel.app.HotWheelApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 图片解码、压缩，以及缓存目录的大小统计和清理
 */
public class ImageUtil {

    private static final String logTag = "ImageUtil";

    /**
     * 字节数转成 "0B"、"12.5KB"、"3.2MB"、"1.05GB"
     */
    public static String formatSize(Double size) {
        // Each step divides by 1024 and keeps at most two decimals; for example, 1536 gives 1.5KB
        // and 1048576 gives 1MB.
        double bytes = size == null ? 0 : size;
        DecimalFormat format = new DecimalFormat("0.##");
        if (bytes < 1024) {
            return format.format(bytes) + "B";
        }
        double kb = bytes / 1024;
        if (kb < 1024) {
            return format.format(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return format.format(mb) + "MB";
        }
        return format.format(mb / 1024) + "GB";
    }

    /**
     * 删除目录下的所有内容（目录本身保留）
     */
    public static void deleteDir(String dirPath) {
        if (dirPath == null) {
            return;
        }
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        // listFiles returns null for a missing path, a plain file or an unreadable directory, so
        // each of those cases does nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFile(file);
        }
    }

    private static void deleteFile(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. Each
        // failure is logged and the walk continues.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        if (!file.delete()) {
            Logger.error(logTag, "delete failed " + file.getAbsolutePath());
        }
    }

    /**
     * 文件或目录的总字节数
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file contributes its length; a directory sums its children recursively and
        // counts an unlistable directory as 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap decodeBitmap(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap bytesToBitmap(byte[] data) {
        return decodeBitmap(data);
    }

    /**
     * 把图片压成不超过 maxBytes 的 JPEG：先逐级降低质量，仍然过大时再缩小尺寸。
     * 原图不会被回收；图片为空、已回收或压缩失败时返回空数组。
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxBytes) {
        if (bitmap == null || bitmap.isRecycled()) {
            return new byte[0];
        }
        Bitmap current = bitmap;
        try {
            while (true) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Qualities 100, 90 and so on down to 10 are tried in order on one reused stream,
                // and the first result within maxBytes is returned.
                for (int quality = 100; quality >= 10; quality -= 10) {
                    out.reset();
                    current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    if (out.size() <= maxBytes) {
                        return out.toByteArray();
                    }
                }
                // Each round scales each side to 80%, about 64% of the pixels; for example,
                // 1000x800 becomes 800x640.
                int width = (int) (current.getWidth() * 0.8f);
                int height = (int) (current.getHeight() * 0.8f);
                // When either side would drop below one pixel, the loop ends with an empty array,
                // so a maxBytes below the smallest possible JPEG cannot loop forever.
                if (width < 1 || height < 1) {
                    return new byte[0];
                }
                Bitmap scaled = Bitmap.createScaledBitmap(current, width, height, true);
                // The superseded scaled copy is recycled before its reference is dropped, so no
                // more than two bitmaps are held at once.
                if (current != bitmap) {
                    current.recycle();
                }
                current = scaled;
            }
        } catch (Exception e) {
            Logger.error(logTag, "compressBitmap " + e);
            return new byte[0];
        } finally {
            // Releases the last scaled copy on every return or exception; the returned bytes have
            // already been copied out of it.
            if (current != bitmap && !current.isRecycled()) {
                current.recycle();
            }
        }
    }

    /**
     * 小程序分享卡片的缩略图，限制同 compressBitmap
     */
    public static byte[] compressMiniProgramThumb(Bitmap bitmap, int maxBytes) {
        return compressBitmap(bitmap, maxBytes);
    }

    /**
     * 把拍照得到的图片压到不超过 maxKb 后写入缓存目录，返回新文件的路径；读取或写入失败时返回 null
     */
    public static String compressImage(String path, int maxKb) {
        if (path == null) {
            return null;
        }
        // With 1280, halving stops once the long side is at most 2560 pixels.
        Bitmap bitmap = decodeSampled(path, 1280);
        if (bitmap == null) {
            return null;
        }
        // maxKb is converted to bytes; for example, 200 gives 204800.
        byte[] data = compressBitmap(bitmap, maxKb * 1024);
        // compressBitmap leaves its input alive, so the decoded bitmap is recycled here once its
        // bytes exist.
        bitmap.recycle();
        if (data.length == 0) {
            return null;
        }
        File dir = HotWheelApplication.getInstance().getApplicationContext().getCacheDir();
        // The file is named by millisecond timestamp, so two calls in the same millisecond write
        // to the same path.
        File file = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.error(logTag, "compressImage " + e);
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * 按 2 的倍数采样解码，使长边不超过 maxSide 的两倍以内，避免大图占满内存
     */
    private static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the dimensions. For an unreadable file, outWidth and
        // outHeight are -1, the loop does nothing and the real decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For example, a 6000-pixel long side with maxSide 1280 goes 6000 > 2560, then 3000 >
        // 2560, then stops at 1500. The sample is 4, so the long side decodes to about 1500
        // pixels.
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide * 2) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
