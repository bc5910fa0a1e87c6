/*
 * Collects one image request in a reusable ImageOptions and hands it to a GlideStrategy. A chain
 * must start with setModel, which clears the view and resets every option. The setters and into
 * then fill it in, and a loadWith or alias call sends it. The view is held softly, so if it has
 * been reclaimed the load continues with only the listener. Every load path passes the application
 * context.
 */
package app.request;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jy.hotwheel.imageloader.base.HWBaseImageLoaderStrategy;
import com.jy.hotwheel.imageloader.listener.HWImageLoaderListener;

import app.glide.GlideStrategy;
import app.image.options.ImageOptions;
import app.options.TransitionConfig;

import java.lang.ref.SoftReference;

public class ImageRequestBuilder {

    private ImageOptions params;
    /**
     * get() may return null after memory pressure, which the strategy treats as a load without a
     * view.
     */
    private SoftReference<ImageView> imageViewRef;

    /**
     * Only assigned in the constructor, always as a GlideStrategy.
     */
    private HWBaseImageLoaderStrategy strategy;

    public ImageRequestBuilder() {
        if (this.params == null) this.params = new ImageOptions();
        this.params.reset();
        if (this.strategy == null) this.strategy = new GlideStrategy();
    }

    public void loadWithActivity(Activity activity) {
        // Every loadWith method goes through loadImageInContext with the application context, so
        // Glide ties the request to the application lifecycle rather than to the activity or
        // fragment.
        strategy.loadImageInContext(activity.getApplicationContext(), params, this.imageViewRef == null ? null : this.imageViewRef.get());
    }

    public void loadWithContext(Context context) {
        strategy.loadImageInContext(context.getApplicationContext(), params, this.imageViewRef == null ? null : this.imageViewRef.get());
    }

    public void loadWithFragment(Fragment fragment) {
        // fragment.getContext() must be non-null, so the fragment has to be attached.
        strategy.loadImageInContext(fragment.getContext().getApplicationContext(), params, this.imageViewRef == null ? null : this.imageViewRef.get());
    }

    public void loadWithFragmentActivity(FragmentActivity activity) {
        strategy.loadImageInContext(activity.getApplicationContext(), params, this.imageViewRef == null ? null : this.imageViewRef.get());
    }

    public ImageRequestBuilder into(ImageView imageView) {
        // Must be called after setModel, which discards any view set earlier.
        this.imageViewRef = new SoftReference<>(imageView);
        return this;
    }

    public ImageRequestBuilder setModel(Object model) {
        // Dropping the view and resetting the options stops a previous request's settings from
        // carrying over on this shared builder.
        this.imageViewRef = null;
        this.params.reset();
        this.params.setModel(model);
        return this;
    }

    public ImageRequestBuilder setErrorId(int errorId) {
        this.params.setErrorId(errorId);
        return this;
    }

    public ImageRequestBuilder setErrorDrawable(Drawable drawable) {
        this.params.setErrorDrawable(drawable);
        return this;
    }

    public ImageRequestBuilder setPlaceholderId(int placeholderId) {
        this.params.setPlaceholderId(placeholderId);
        return this;
    }

    public ImageRequestBuilder setPlaceholder(Drawable drawable) {
        this.params.setPlaceholderDrawable(drawable);
        return this;
    }

    /**
     * Codes 1 to 4 run from IMMEDIATE to LOW; other codes leave Glide's default.
     */
    public ImageRequestBuilder setPriority(int priority) {
        this.params.setPriority(priority);
        return this;
    }

    public ImageRequestBuilder setTransitionOptions(TransitionConfig properties) {
        this.params.setTransitionOptions(properties);
        return this;
    }

    public ImageRequestBuilder setListener(HWImageLoaderListener listener) {
        this.params.setLoaderListener(listener);
        return this;
    }

    public ImageRequestBuilder dontAnimate() {
        this.params.setAnimate(false);
        return this;
    }

    /**
     * Code 1 prefers ARGB_8888 and code 2 prefers RGB_565.
     */
    public ImageRequestBuilder setBitmapFormat(int bitmapFormat) {
        this.params.setBitmapFormat(bitmapFormat);
        return this;
    }

    /**
     * Codes 1 to 5 select ALL, NONE, DATA, RESOURCE and AUTOMATIC in that order; other codes keep
     * Glide's default.
     */
    public ImageRequestBuilder setDiskCacheStrategy(int diskCacheStrategy) {
        this.params.setDiskCacheStrategy(diskCacheStrategy);
        return this;
    }

    public ImageRequestBuilder setSkipMemoryCache(boolean isSkip) {
        this.params.setSkipMemoryCache(isSkip);
        return this;
    }

    /**
     * Only transform type 2 uses this value, as a radius in bitmap pixels.
     */
    public ImageRequestBuilder setCornerRadius(int cornerRadius) {
        this.params.setCornerRadius(cornerRadius);
        return this;
    }

    public ImageRequestBuilder setTransformTypes(int... transTypes) {
        // GlideStrategy applies these types in order and drops any code other than 2, 3 and 4.
        this.params.addTransformTypes(transTypes);
        return this;
    }

    // Short names the callers use for the setters and the load entry points above.
    public ImageRequestBuilder target(ImageView imageView) {
        return into(imageView);
    }

    public ImageRequestBuilder placeholder(int placeholderId) {
        return setPlaceholderId(placeholderId);
    }

    public ImageRequestBuilder error(int errorId) {
        return setErrorId(errorId);
    }

    public ImageRequestBuilder listener(HWImageLoaderListener listener) {
        return setListener(listener);
    }

    /**
     * These four names perform the same context load, using the current options and view.
     */
    public void start(Context context) {
        loadWithContext(context);
    }

    public void show(Context context) {
        loadWithContext(context);
    }

    public void display(Context context) {
        loadWithContext(context);
    }

    public void with(Context context) {
        loadWithContext(context);
    }

    public void startWithActivity(FragmentActivity activity) {
        loadWithFragmentActivity(activity);
    }
}
