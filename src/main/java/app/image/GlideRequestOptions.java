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
public final class GlideRequestOptions extends f.c.a.o.c_2 implements Cloneable {
    /**
     * Each cache field is filled on the first call to its getter and returned on every later call,
     * so all callers share one object.
     */
    private static GlideRequestOptions centerCropCache;
    private static GlideRequestOptions circleCropCache;
    private static GlideRequestOptions dontAnimateCache;
    private static GlideRequestOptions dontTransformCache;
    private static GlideRequestOptions fitCenterCache;
    private static GlideRequestOptions noCacheOptions;

    /**
     * Every with* factory starts from a new instance, so its result is never shared with another
     * caller and can be changed freely.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withOverrideDimensions(int screenWidth, int screenHeight) {
        // Width comes first and height second, the same order u0 takes them.
        return new GlideRequestOptions().u0(screenWidth, screenHeight);
    }

    /**
     * T ties the value to the option's declared type, so a mismatch fails at compile time.
     */
    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return new GlideRequestOptions().B0(option, value);
    }

    /**
     * Only lint checks the 0 to 1 range. This method passes any float on unchanged.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        return new GlideRequestOptions().D0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withOverrideSize(@IntRange(from = 0) int size) {
        return new GlideRequestOptions().G0(size);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withFallbackId(@DrawableRes int errorId) {
        return new GlideRequestOptions().v0(errorId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPriority(@NonNull Priority priority) {
        return new GlideRequestOptions().x0(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSizeLimit(int targetSize) {
        return new GlideRequestOptions().t0(targetSize);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return new GlideRequestOptions().E0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return new GlideRequestOptions().C(format);
    }

    /**
     * The value is not checked at runtime, so a negative value reaches the superclass unchanged.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withFrameTime(@IntRange(from = 0) long frameTime) {
        return new GlideRequestOptions().D(frameTime);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withTransformation(@NonNull Transformation<Bitmap> targetTranform) {
        return new GlideRequestOptions().H0(targetTranform);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new GlideRequestOptions().r(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new GlideRequestOptions().v(compressFormat);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withFallback(@Nullable Drawable drawable) {
        return new GlideRequestOptions().w0(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPlaceholderId(@DrawableRes int placeholderId) {
        return new GlideRequestOptions().x(placeholderId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
        return new GlideRequestOptions().y(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSignature(@NonNull Key signature) {
        return new GlideRequestOptions().C0(signature);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withResourceClass(@NonNull Class<?> clazz) {
        return new GlideRequestOptions().o(clazz);
    }

    /**
     * Only lint checks the 0 to 100 range. The value is passed on unchanged.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions withCompressQuality(@IntRange(from = 0, to = 100) int compressQuality) {
        return new GlideRequestOptions().w(compressQuality);
    }

    /**
     * Later calls return this same stored instance, so a change made through it reaches every
     * caller. Call clone() first to get a copy that can be changed alone.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions getCircleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new GlideRequestOptions().c().b();
        }
        return circleCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions getNoCacheOptions() {
        // Built once and shared, as in getCircleCropOptions.
        if (noCacheOptions == null) {
            noCacheOptions = new GlideRequestOptions().s().b();
        }
        return noCacheOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions getDontAnimateOptions() {
        // Built once and shared, as in getCircleCropOptions.
        if (dontAnimateCache == null) {
            dontAnimateCache = new GlideRequestOptions().k().b();
        }
        return dontAnimateCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions getCenterCropOptions() {
        // Built once and shared, as in getCircleCropOptions.
        if (centerCropCache == null) {
            centerCropCache = new GlideRequestOptions().B().b();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions getFitCenterOptions() {
        // Built once and shared, as in getCircleCropOptions.
        if (fitCenterCache == null) {
            fitCenterCache = new GlideRequestOptions().j().b();
        }
        return fitCenterCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions getDontTransformOptions() {
        // Built once and shared, as in getCircleCropOptions.
        if (dontTransformCache == null) {
            dontTransformCache = new GlideRequestOptions().t().b();
        }
        return dontTransformCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return new GlideRequestOptions().u(strategy);
    }

    /**
     * These overrides change only the return type. Each one calls the superclass method and casts
     * the result, so a chain started here stays GlideRequestOptions. If the superclass returned
     * another type, the cast would throw ClassCastException.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions o(@NonNull Class<?> clazz) {
        return (GlideRequestOptions) super.o(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions w(@IntRange(from = 0, to = 100) int compressQuality) {
        return (GlideRequestOptions) super.w(compressQuality);
    }

    /**
     * Accepts any BaseRequestOptions subtype, but returns the result typed as this class.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions t() {
        return (GlideRequestOptions) super.t();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions s() {
        return (GlideRequestOptions) super.s();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions B() {
        return (GlideRequestOptions) super.B();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions x(@DrawableRes int drawableRes) {
        return (GlideRequestOptions) super.x(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions z(@DrawableRes int drawableRes) {
        return (GlideRequestOptions) super.z(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions y(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.y(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions A(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.A(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions C(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.C(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions r(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.r(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions u(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.u(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions v(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.v(compressFormat);
    }

    /**
     * Returns the copy typed as this class, so it chains like any other options object.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @NonNull
    public GlideRequestOptions j0() {
        return (GlideRequestOptions) super.j0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions k0(boolean isMemoryCacheable) {
        return (GlideRequestOptions) super.k0(isMemoryCacheable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions l0() {
        return (GlideRequestOptions) super.l0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions m0() {
        return (GlideRequestOptions) super.m0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions n0() {
        return (GlideRequestOptions) super.n0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions o0() {
        return (GlideRequestOptions) super.o0();
    }

    /**
     * Y binds the target class to the transformation's type, so a mismatched pair does not
     * compile.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions s0(@NonNull Class<Y> targetClass, @NonNull Transformation<Y> targetTransformation) {
        return (GlideRequestOptions) super.s0(targetClass, targetTransformation);
    }

    /**
     * Same Y binding as s0.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions K0(@NonNull Class<Y> targetClass, @NonNull Transformation<Y> targetTransformation) {
        return (GlideRequestOptions) super.K0(targetClass, targetTransformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions q0(@NonNull Transformation<Bitmap> targetTransformation) {
        return (GlideRequestOptions) super.q0(targetTransformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions M0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.M0(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions N0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.N0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions O0(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.O0(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions P0(boolean isTransformationAllowed) {
        return (GlideRequestOptions) super.P0(isTransformationAllowed);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions t0(int targetSize) {
        return (GlideRequestOptions) super.t0(targetSize);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions u0(int width, int height) {
        return (GlideRequestOptions) super.u0(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions v0(@DrawableRes int targetSize) {
        return (GlideRequestOptions) super.v0(targetSize);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions w0(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.w0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions x0(@NonNull Priority priority) {
        return (GlideRequestOptions) super.x0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions F0(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.F0(theme);
    }

    /**
     * Y ties the value's type to the option, so the value must match the type the option declares.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions B0(@NonNull Option<Y> option, @NonNull Y targetRequest) {
        return (GlideRequestOptions) super.B0(option, targetRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions D0(@FloatRange(from = 0.0d, to = 1.0d) float small) {
        return (GlideRequestOptions) super.D0(small);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions C0(@NonNull Key signature) {
        return (GlideRequestOptions) super.C0(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions E0(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.E0(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions G0(@IntRange(from = 0) int overrideHeight) {
        return (GlideRequestOptions) super.G0(overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions D(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequestOptions) super.D(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions H0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.H0(transformation);
    }
}
