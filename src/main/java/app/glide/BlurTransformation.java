/*
 * A Glide bitmap transformation that blurs cheaply. The source is drawn at a quarter of its size
 * into a pooled ARGB_8888 bitmap. Its pixels then go through three rounds of horizontal and
 * vertical box blur, passing back and forth between two arrays, and are written back. equals,
 * hashCode and the disk cache key depend only on a fixed id, so Glide treats all instances as the
 * same transformation.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 高斯模糊：先缩小 SAMPLING 倍，再做三次横竖方向的均值模糊（近似高斯），结果为缩小后的尺寸，由 ImageView 拉伸显示
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "app.glide.BlurTransformation";
    /**
     * Glide's Key.CHARSET is UTF-8; these bytes are the only input to the disk cache key.
     */
    private static final byte[] idBytes = ID.getBytes(Key.CHARSET);

    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 1080x720 source gives 270x180. The max with 1 keeps images smaller than 4 px
        // at least one pixel wide and tall.
        int width = Math.max(toTransform.getWidth() / SAMPLING, 1);
        int height = Math.max(toTransform.getHeight() / SAMPLING, 1);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by a quarter draws the full source into the small bitmap.
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < 3; i++) {
            // The horizontal pass writes into buffer and the vertical pass writes back into
            // pixels, so pixels holds the result after each round. Three box passes approximate a
            // Gaussian.
            boxBlur(pixels, buffer, width, height, RADIUS, true);
            boxBlur(buffer, pixels, width, height, RADIUS, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 一个方向的均值模糊：每个像素取前后 radius 个像素（越界取边缘像素）各通道的平均值
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // With RADIUS 6, the window is 13 pixels.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the sum for position 0. Offsets -6 to -1 clamp to 0, so the edge pixel is
            // counted seven times.
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // The unsigned shift keeps alpha from being sign-extended when the top bit is set.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel average. A channel sum is at most 13 ×
                // 255, which fits easily in an int.
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window by dropping the pixel at i - radius and adding the one at i +
                // radius + 1, so each output pixel costs constant work whatever the radius.
                int remove = in[index(line, clamp(i - radius, length), width, horizontal)];
                int add = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Horizontal mode steps along a row in row-major order; vertical mode steps down a column
        // by width.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
