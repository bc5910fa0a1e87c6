/*
 * Declares GifDrawable as the resource class, so GlideStrategy loads with asGif and delivers
 * GifDrawable results.
 */
package app.glide;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.jy.hotwheel.imageloader.listener.HWImageLoaderListener;

public class GifListener extends HWImageLoaderListener<GifDrawable> {
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
}
