/*
 * Rounds a bitmap's corners for Glide. The transform draws the source through a clamped shader
 * into a pooled or new ARGB_8888 bitmap of the same size, cut to a rounded rectangle of the stored
 * radius. Equality and the disk cache key both depend on that radius, so requests with different
 * radii are cached apart.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CornerRadiusTransformation extends BitmapTransformation {

    private static final String ID = "f.l.a.s.f.d";
    private static final byte[] idBytes = CornerRadiusTransformation.class.getName().getBytes(Key.CHARSET);

    /**
     * Corner radius in bitmap pixels, used for both the x and the y radius.
     */
    private float radius = 0;

    public CornerRadiusTransformation(Context context) {
        this(context, 4);
    }

    /**
     * The dp argument is stored unchanged as the radius; the one-argument constructor passes 4.
     */
    public CornerRadiusTransformation(Context context, int dp) {
        radius = dp;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        // A null input is returned as is.
        if (bitmap == null) return bitmap;
        Bitmap newBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (newBitmap == null) {
            newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rectangle spans the whole source, so the shader paints each source pixel at its own
        // position and only the four corners are cut.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return newBitmap;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return roundBitmap(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key holds the class name and the radius.
        messageDigest.update(idBytes);
        // A radius of 4 adds the bytes of "4.0".
        messageDigest.update(Float.toString(radius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Instances compare equal when their radius matches, as the cache key does.
        return o instanceof CornerRadiusTransformation
                && ((CornerRadiusTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same hash, which stays consistent with equals because equal
        // radii always give equal hashes.
        return ID.hashCode();
    }

}
