/*
 * Declares Bitmap as the resource class, so GlideStrategy decodes with asBitmap.
 */
package app.listener;

import android.graphics.Bitmap;

import com.jy.hotwheel.imageloader.listener.HWImageLoaderListener;

public class BitmapListener extends HWImageLoaderListener<Bitmap> {
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }
}
