package com.jy.hotwheel.imageloader.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * 图片加载回调
 */
public abstract class HWImageLoaderListener<T> {

    /**
     * 加载图片开始回调
     * <p>
     * 占位图回调，可以开始准备Loading
     */
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    /**
     * 加载图片失败回调
     * <p>
     * 错误图回调
     */
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    /**
     * 加载图片成功回调
     * <p>
     * 资源回调，可以loading结束，成功或者失败
     * 借助{@link #getResourceClass()}
     *
     * @param resource  资源
     */
    public void onResourceReady(T resource) {
    }

    /**
     * 返回泛型类对象
     */
    public abstract Class<T> getResourceClass();
}
