/*
 * Turns an ImageOptions bundle into a Glide request. Each public entry point picks a
 * RequestManager from its host and hands off to load. load chooses the decode type from the
 * listener's resource class, applies options converted from int codes by the small mapping
 * methods, adds an optional cross-fade and starts the request into a target. With an ImageView the
 * target shows the result and notifies the listener; without one the listener alone receives the
 * resource. Codes outside each mapping leave Glide's own default in place.
 */
package app.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jy.hotwheel.imageloader.base.HWBaseImageLoaderStrategy;
import com.jy.hotwheel.imageloader.listener.HWImageLoaderListener;

import app.image.options.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class GlideStrategy implements HWBaseImageLoaderStrategy {

    @Override
    public void loadImageInFragment(Fragment fragment, ImageOptions options, ImageView imageView) {
        // fragment.getContext() is used for resource lookups, while Glide.with(fragment) ties the
        // request to the fragment's lifecycle.
        load(fragment.getContext(), Glide.with(fragment), options, imageView);
    }

    @Override
    public void loadImageInFragmentActivity(FragmentActivity activity, ImageOptions options, ImageView imageView) {
        load(activity, Glide.with(activity), options, imageView);
    }

    @Override
    public void loadImageInContext(Context context, ImageOptions options, ImageView imageView) {
        load(context, Glide.with(context), options, imageView);
    }

    @Override
    public void loadImageInActivity(Activity activity, ImageOptions options, ImageView imageView) {
        load(activity, Glide.with(activity), options, imageView);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load(Context context, RequestManager request, ImageOptions options, ImageView imageView) {

        // Computed once so the builder type, the transition class and the target type all agree.
        int resourceType = resourceType(options.getLoaderListener());

        RequestBuilder glideRequest = requestBuilder(request, resourceType);

        // The RequestOptions are converted fresh on each call, and nothing is sent to Glide until
        // into runs below.
        glideRequest.load(options.getModel()).apply(requestOptions(context, options));
        if (options.getTransitionOptions() != null) {
            com.bumptech.glide.TransitionOptions opts = transitionOptions(resourceType, options.getTransitionOptions());
            // Only the cross-fade code yields options; any other code leaves Glide's default
            // transition.
            if (opts != null) glideRequest.transition(opts);
        }
        // resourceType only returns 1, 2 or 3, so exactly one branch starts the request.
        if (imageView != null) {
            if (resourceType == 1) {
                glideRequest.into(new ImageViewListenerTarget<Drawable>(imageView, options.getLoaderListener()));
            } else if (resourceType == 2) {
                glideRequest.into(new ImageViewListenerTarget<Bitmap>(imageView, options.getLoaderListener()));
            } else if (resourceType == 3) {
                glideRequest.into(new ImageViewListenerTarget<GifDrawable>(imageView, options.getLoaderListener()));
            }
        } else {
            // With no view the listener is the only consumer of the result; a null listener still
            // runs the load but discards what it delivers.
            if (resourceType == 1) {
                glideRequest.into(new ListenerTarget<Drawable>(options.getLoaderListener()));
            } else if (resourceType == 2) {
                glideRequest.into(new ListenerTarget<Bitmap>(options.getLoaderListener()));
            } else if (resourceType == 3) {
                glideRequest.into(new ListenerTarget<GifDrawable>(options.getLoaderListener()));
            }
        }
    }

    @SuppressWarnings("rawtypes")
    private RequestBuilder requestBuilder(RequestManager request, int resourceType) {
        switch (resourceType) {
            case 1:
                return request.asDrawable();
            case 2:
                return request.asBitmap();
            case 3:
                return request.asGif();
            default:
                return request.asDrawable();
        }
    }

    // 1 = Drawable, 2 = Bitmap, 3 = GifDrawable, chosen by the listener's resource class
    private int resourceType(HWImageLoaderListener listener) {
        // The default of 1 covers a null listener and any class that is neither Bitmap nor
        // GifDrawable; for example, BitmapListener gives 2 and GifListener gives 3.
        int resourceType = 1;
        if (listener != null) {
            // Simple names are compared, so any class named Bitmap or GifDrawable matches
            // regardless of its package.
            if (listener.getResourceClass().getSimpleName().equals(Bitmap.class.getSimpleName())) {
                resourceType = 2;
            } else if (listener.getResourceClass().getSimpleName().equals(GifDrawable.class.getSimpleName())) {
                resourceType = 3;
            }
        }
        return resourceType;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private com.bumptech.glide.TransitionOptions transitionOptions(int resourceType, app.options.TransitionConfig properties) {
        switch (resourceType) {
            case 1:
            case 3:
                // GifDrawable is a Drawable, so types 1 and 3 share the drawable cross-fade; for
                // example, transition 1 with duration 300 gives a 300 ms fade.
                if (properties.getTransition() == 1) {
                    return DrawableTransitionOptions.withCrossFade(properties.getDuration());
                }
                break;
            case 2:
                if (properties.getTransition() == 1) {
                    return BitmapTransitionOptions.withCrossFade(properties.getDuration());
                }
                break;
        }
        // Unknown transition codes return null, which load treats as no transition.
        return null;
    }

    private DecodeFormat decodeFormat(int format) {
        // Codes 1 and 2 pick a preferred pixel format; null tells requestOptions to keep Glide's
        // default.
        switch (format) {
            case 1:
                return DecodeFormat.PREFER_ARGB_8888;
            case 2:
                return DecodeFormat.PREFER_RGB_565;
        }
        return null;
    }

    private DiskCacheStrategy diskCacheStrategy(int diskCacheStrategy) {
        // Any code outside 1 to 5 returns null, and requestOptions then keeps Glide's default disk
        // strategy.
        switch (diskCacheStrategy) {
            case 1:
                return DiskCacheStrategy.ALL;
            case 2:
                return DiskCacheStrategy.NONE;
            case 3:
                return DiskCacheStrategy.DATA;
            case 4:
                return DiskCacheStrategy.RESOURCE;
            case 5:
                return DiskCacheStrategy.AUTOMATIC;
        }
        return null;
    }

    private Priority priority(int priority) {
        // Lower codes mean higher priority; for example, 2 gives HIGH, while 0 or 5 give null and
        // no priority is set.
        switch (priority) {
            case 1:
                return Priority.IMMEDIATE;
            case 2:
                return Priority.HIGH;
            case 3:
                return Priority.NORMAL;
            case 4:
                return Priority.LOW;
        }
        return null;
    }

    private Transformation transformation(Context context, int transformationType, int cornerRadius) {
        // Unknown types, including 1, give null and are skipped by requestOptions; cornerRadius
        // only matters for type 2.
        switch (transformationType) {
            case 2:
                return new CornerRadiusTransformation(context, cornerRadius);
            case 3:
                return new CircleCrop();
            case 4:
                return new BlurTransformation();
        }
        return null;
    }

    private com.bumptech.glide.request.RequestOptions requestOptions(Context context, ImageOptions options) {
        com.bumptech.glide.request.RequestOptions ro = new com.bumptech.glide.request.RequestOptions();
        Drawable placeholderDrawable = options.getPlaceholderDrawable();
        // An explicit drawable wins over a resource id, and ids of 0 or below mean none; with
        // neither, null is passed and no placeholder is set.
        if (placeholderDrawable == null && options.getPlaceholderId() > 0)
            placeholderDrawable = context.getResources().getDrawable(options.getPlaceholderId());
        ro.placeholder(placeholderDrawable);
        Drawable errorDrawable = options.getErrorDrawable();
        // The error image follows the same rule as the placeholder: a drawable first, then a
        // positive id.
        if (errorDrawable == null && options.getErrorId() > 0)
            errorDrawable = context.getResources().getDrawable(options.getErrorId());
        ro.error(errorDrawable);
        Priority priority = priority(options.getPriority());
        if (priority != null) ro.priority(priority);
        List<Transformation> transformations = new ArrayList<>();
        // Transformations keep the caller's order inside one MultiTransformation; for example,
        // types {2, 3} round the corners and then circle-crop the result.
        for (int transType : options.getTransformTypes()) {
            Transformation transformation = transformation(context, transType, options.getCornerRadius());
            if (transformation != null) transformations.add(transformation);
        }
        if (!transformations.isEmpty()) ro.transform(new MultiTransformation(transformations));
        // Animation stays on unless dontAnimate was requested on the builder.
        if (!options.isAnimate()) ro.dontAnimate();
        DecodeFormat decodeFormat = decodeFormat(options.getBitmapFormat());
        if (decodeFormat != null) ro.format(decodeFormat);
        // This is always written, so false is passed explicitly when the option is unset.
        ro.skipMemoryCache(options.isSkipMemoryCache());

        DiskCacheStrategy cacheStrategy = diskCacheStrategy(options.getDiskCacheStrategy());
        if (cacheStrategy != null) ro.diskCacheStrategy(cacheStrategy);

        return ro;
    }

    /**
     * A target without a view: it forwards start, failure and success to the listener, and each
     * call is guarded against a null listener.
     */
    public class ListenerTarget<T> extends SimpleTarget<T> {
        private HWImageLoaderListener listener;

        public ListenerTarget(HWImageLoaderListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResourceReady(T resource, Transition<? super T> transition) {
            if (listener != null) listener.onResourceReady(resource);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            if (listener != null) listener.onLoadFailed(errorDrawable);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            if (listener != null) listener.onLoadStarted(placeholder);

        }

    }

    /**
     * A target bound to an ImageView: the ImageViewTarget superclass updates the view for the
     * placeholder, the error and the result, and each event is then forwarded to the listener.
     */
    public class ImageViewListenerTarget<T> extends ImageViewTarget<T> {
        private HWImageLoaderListener listener;
        private ImageView imageView;

        public ImageViewListenerTarget(ImageView view, HWImageLoaderListener listener) {
            super(view);
            this.imageView = view;
            this.listener = listener;
        }

        @Override
        public void onResourceReady(T resource, Transition<? super T> transition) {
            // super updates the view, through setResource or the transition, before the listener
            // is called.
            super.onResourceReady(resource, transition);
            if (listener != null) listener.onResourceReady(resource);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            if (listener != null) listener.onLoadFailed(errorDrawable);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            if (listener != null) listener.onLoadStarted(placeholder);

        }

        @Override
        public void setResource(T resource) {
            // GifDrawable is a Drawable and takes the first branch; a null resource matches
            // neither branch and leaves the view unchanged.
            if (resource instanceof Drawable) {
                this.imageView.setImageDrawable((Drawable) resource);
            } else if (resource instanceof Bitmap) {
                this.imageView.setImageBitmap((Bitmap) resource);
            }
        }
    }
}
