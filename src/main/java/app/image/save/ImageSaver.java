/*
 * Saves images to the gallery by handing a Bitmap to ScreenshotSaver.saveBitmap under a time-based
 * name, then optionally toasts success or failure from the returned result. Drawables are first
 * turned into a Bitmap by toBitmap.
 */
package app.image.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.common.media.ScreenshotSaver;
import app.util.ToastUtils;

/**
 * 把图片保存到系统相册（DCIM/HotWheel），由 ScreenshotSaver 完成实际写入
 */
public class ImageSaver {

    /**
     * 保存 Bitmap 到相册
     *
     * @param showToast 是否提示保存结果
     */
    public static void saveBitmap(Context context, Bitmap bitmap, boolean showToast) {
        // The name is "HotWheel_" plus epoch milliseconds, so two saves in the same millisecond
        // are given the same name.
        ScreenshotSaver.SaveResult result = ScreenshotSaver.saveBitmap(context, bitmap, "HotWheel_" + System.currentTimeMillis());
        if (showToast) {
            ToastUtils.showToast(result.success ? "保存成功" : "保存失败");
        }
    }

    public static void saveBitmapToGallery(Context context, Bitmap bitmap, boolean showToast) {
        saveBitmap(context, bitmap, showToast);
    }

    /**
     * 保存 Drawable 到相册，并提示保存结果
     */
    public static void saveDrawable(Context context, Drawable drawable) {
        // toBitmap returns null for a null drawable, and that null is passed on unchanged.
        saveBitmap(context, toBitmap(drawable), true);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned directly, without copying, whenever it has
        // one.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain color, report -1; clamping to 1
        // keeps createBitmap from rejecting the size and yields a 1x1 image.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable itself, so a drawable that is also shown elsewhere keeps
        // these bounds afterwards.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
