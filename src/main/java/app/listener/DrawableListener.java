/*
 * Declares Drawable as the resource class, which GlideStrategy treats the same as having no
 * listener.
 */
package app.listener;

import android.graphics.drawable.Drawable;

import com.jy.hotwheel.imageloader.listener.HWImageLoaderListener;

public class DrawableListener extends HWImageLoaderListener<Drawable> {
    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }
}
