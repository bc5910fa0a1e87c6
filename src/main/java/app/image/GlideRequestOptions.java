/*
 * Builds Glide request options that keep this class's own type, so chained calls keep returning
 * it. Each static with... factory creates a new instance and applies one setting. The six
 * get...Options methods each build one shared instance on first use and switch on auto-clone for
 * it. Every instance method forwards to the Glide superclass and casts the result back. The cast
 * holds because Glide returns either this object or, once auto-clone is on, a clone, and cloning
 * keeps the runtime class.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * RequestOptions类，用于配置图片加载的选项
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    /**
     * Shared results of the get...Options methods. Each stays null until first requested and is
     * then kept for the life of the process. Each is auto-cloned, so chaining more options onto it
     * gives a copy and leaves the cached settings as built.
     */
    private static GlideRequestOptions centerCropCache;
    private static GlideRequestOptions circleCropCache;
    private static GlideRequestOptions dontAnimateCache;
    private static GlideRequestOptions dontTransformCache;
    private static GlideRequestOptions fitCenterCache;
    private static GlideRequestOptions noCacheOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions withOverrideDimensions(int screenWidth, int screenHeight) {
        // Width comes first and height second, the same order override takes them.
        return new GlideRequestOptions().override(screenWidth, screenHeight);
    }

    /**
     * Sets one typed option; through T the compiler makes the value's type match the option's type
     * parameter.
     */
    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return new GlideRequestOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    /**
     * One size is used for both dimensions, so withOverrideSize(200) asks for a 200x200 result.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withOverrideSize(@IntRange(from = 0) int size) {
        return new GlideRequestOptions().override(size);
    }

    /**
     * The fallback drawable is shown when the model being loaded is null, unlike the error
     * drawable, which covers failed loads.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withFallbackId(@DrawableRes int errorId) {
        return new GlideRequestOptions().fallback(errorId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPriority(@NonNull Priority priority) {
        return new GlideRequestOptions().priority(priority);
    }

    /**
     * Gives the same options as withOverrideSize: a square override of targetSize by targetSize.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withSizeLimit(int targetSize) {
        return new GlideRequestOptions().override(targetSize);
    }

    /**
     * Passing true makes the load bypass the memory cache; disk caching still follows the disk
     * cache strategy.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return new GlideRequestOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return new GlideRequestOptions().format(format);
    }

    /**
     * The frame time is in microseconds and selects which video frame is decoded.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withFrameTime(@IntRange(from = 0) long frameTime) {
        return new GlideRequestOptions().frame(frameTime);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withTransformation(@NonNull Transformation<Bitmap> targetTranform) {
        return new GlideRequestOptions().transform(targetTranform);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new GlideRequestOptions().diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Sets the format used when transformed bitmaps are encoded into the disk cache;
     * withCompressQuality sets the quality that goes with it.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new GlideRequestOptions().encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withFallback(@Nullable Drawable drawable) {
        return new GlideRequestOptions().fallback(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPlaceholderId(@DrawableRes int placeholderId) {
        return new GlideRequestOptions().placeholder(placeholderId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSignature(@NonNull Key signature) {
        return new GlideRequestOptions().signature(signature);
    }

    /**
     * Sets the resource class the load decodes to; for example, Bitmap.class limits decoding to
     * bitmaps.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withResourceClass(@NonNull Class<?> clazz) {
        return new GlideRequestOptions().decode(clazz);
    }

    /**
     * Quality matters for lossy formats such as JPEG, from 0 (smallest) to 100 (best).
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withCompressQuality(@IntRange(from = 0, to = 100) int compressQuality) {
        return new GlideRequestOptions().encodeQuality(compressQuality);
    }

    /**
     * The first call builds and caches the circle-crop options, and later calls return that same
     * object.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions getCircleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new GlideRequestOptions().circleCrop().autoClone();
        }
        return circleCropCache;
    }

    /**
     * Turns off both caches: NONE stops disk caching and skipMemoryCache(true) bypasses memory, so
     * each load goes back to the source.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions getNoCacheOptions() {
        if (noCacheOptions == null) {
            noCacheOptions = new GlideRequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).autoClone();
        }
        return noCacheOptions;
    }

    /**
     * Cached in the same way as getCircleCropOptions; dontAnimate turns off animation when the
     * result is displayed.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions getDontAnimateOptions() {
        if (dontAnimateCache == null) {
            dontAnimateCache = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions getCenterCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new GlideRequestOptions().centerCrop().autoClone();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions getFitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterCache;
    }

    /**
     * Cached options with dontTransform, which clears every transformation, including ones the
     * target's scale type would otherwise add.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions getDontTransformOptions() {
        if (dontTransformCache == null) {
            dontTransformCache = new GlideRequestOptions().dontTransform().autoClone();
        }
        return dontTransformCache;
    }

    /**
     * Chooses how the source is scaled during decoding relative to the requested size.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return new GlideRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int compressQuality) {
        return (GlideRequestOptions) super.encodeQuality(compressQuality);
    }

    /**
     * Merges the given options into this one; settings present in options win over the ones here.
     * The result follows the same auto-clone and lock rules as other changes.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * After this call the object is locked, and each further change is made on a clone. This is
     * what lets the cached instances above be handed to every caller.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@DrawableRes int drawableRes) {
        return (GlideRequestOptions) super.error(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@DrawableRes int drawableRes) {
        return (GlideRequestOptions) super.fallback(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    /**
     * Copies all settings into a new, unlocked instance; Object.clone keeps the runtime type, so
     * the cast holds.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Marks the options locked; in Glide, changing a locked instance that isn't auto-cloned throws
     * IllegalStateException.
     */
    @Override
    @NonNull
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    /**
     * With true, the load is served only from the memory or disk cache and fails instead of
     * fetching the source.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions onlyRetrieveFromCache(boolean isMemoryCacheable) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(isMemoryCacheable);
    }

    /**
     * The optional... variants apply a transformation only to resource types that have one
     * registered and don't fail for other types. The plain variants mark the transformation as
     * required.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> targetClass, @NonNull Transformation<Y> targetTransformation) {
        return (GlideRequestOptions) super.optionalTransform(targetClass, targetTransformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> targetClass, @NonNull Transformation<Y> targetTransformation) {
        return (GlideRequestOptions) super.transform(targetClass, targetTransformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> targetTransformation) {
        return (GlideRequestOptions) super.optionalTransform(targetTransformation);
    }

    /**
     * Several bitmap transformations are combined and applied in the given order, each working on
     * the previous one's output.
     */
    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transform(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationAllowed) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(isTransformationAllowed);
    }

    /**
     * Overrides both width and height with targetSize, the same as override(targetSize,
     * targetSize).
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int targetSize) {
        return (GlideRequestOptions) super.override(targetSize);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int targetSize) {
        return (GlideRequestOptions) super.placeholder(targetSize);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    /**
     * Stores the value under option; setting the same option again replaces the earlier value.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y targetRequest) {
        return (GlideRequestOptions) super.set(option, targetRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    /**
     * Stops decoding into hardware bitmaps, which is needed when pixels must be read or drawn in
     * software.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * The multiplier scales the target size; for example, 0.25 on a 1000x800 view asks for about
     * 250x200.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float small) {
        return (GlideRequestOptions) super.sizeMultiplier(small);
    }

    /**
     * The signature is mixed into the cache key, so changing it makes earlier cached results miss.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * The value is passed to Glide as the load timeout in milliseconds.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions timeout(@IntRange(from = 0) int overrideHeight) {
        return (GlideRequestOptions) super.timeout(overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequestOptions) super.frame(frameTimeMicros);
    }

    /**
     * The single-transformation form replaces earlier bitmap transformations rather than adding to
     * them.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }
}
