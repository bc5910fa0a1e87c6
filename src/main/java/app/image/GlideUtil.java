/*
 * Static pass-throughs to Glide's singleton and request entry points. The with... methods start a
 * load scoped to an Activity, Fragment, View or Context. The test helpers init, setGlide, tearDown
 * and resetForTest replace or drop the process-wide Glide instance, so any later call rebuilds or
 * uses the replacement.
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 对Glide静态方法的封装
 */
public final class GlideUtil {
    private GlideUtil() {
    }

    /**
     * Drops the global Glide instance; the next Glide.get builds a fresh one.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * 获取Glide实例
     */
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * 从Glide的默认磁盘缓存位置获取缓存目录
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * 根据名称获取Glide磁盘缓存中的文件
     */
    @Nullable
    public static File getCacheFile(@NonNull Context context, @NonNull String cacheFileName) {
        // Returns the named subdirectory inside Glide's cache directory, or null when that
        // directory can't be used.
        return Glide.getPhotoCacheDir(context, cacheFileName);
    }

    /**
     * Builds the global instance from the given builder; call it before any other use of Glide.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(Glide glide) {
        Glide.init(glide);
    }

    /**
     * 仅供测试使用
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetForTest() {
        Glide.tearDown();
    }

    /**
     * The cast succeeds only when Glide.with returns a GlideRequestBuilder; otherwise it throws
     * ClassCastException. The same applies to every with... method.
     */
    @NonNull
    public static GlideRequestBuilder withActivity(@NonNull Activity activity) {
        return (GlideRequestBuilder) Glide.with(activity);
    }

    /**
     * Takes the platform Fragment type, which Android has deprecated; withSupportFragment covers
     * the AndroidX one.
     */
    @Deprecated
    @NonNull
    public static GlideRequestBuilder withFragment(@NonNull Fragment fragment) {
        return (GlideRequestBuilder) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestBuilder withContext(@NonNull Context context) {
        return (GlideRequestBuilder) Glide.with(context);
    }

    @NonNull
    public static GlideRequestBuilder withView(@NonNull View view) {
        return (GlideRequestBuilder) Glide.with(view);
    }

    @NonNull
    public static GlideRequestBuilder withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequestBuilder) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestBuilder withFragmentActivity(@NonNull FragmentActivity fragmentActivity) {
        return (GlideRequestBuilder) Glide.with(fragmentActivity);
    }
}
