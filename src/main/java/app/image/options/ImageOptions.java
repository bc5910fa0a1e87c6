/*
 * Holds the parameters of one image load as plain mutable fields with getters and setters, plus a
 * list of transform codes appended through addTransformTypes. reset() puts every field back to the
 * value a new instance starts with, so one object can be reused between loads. Call reset() before
 * filling the next request, or settings from the previous load carry over into it. Nothing is
 * validated here: out-of-range codes and conflicting settings are stored as given.
 */
package app.image.options;

import android.graphics.drawable.Drawable;

import com.jy.hotwheel.imageloader.listener.HWImageLoaderListener;

import app.options.TransitionConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次图片加载的参数，由 ImageRequestBuilder 填写、GlideStrategy 读取。
 * 数值参数为 0 表示不设置，沿用 Glide 默认值。
 */
public class ImageOptions {

    /**
     * Typed Object so any kind of source can be stored; null after reset, and not checked here.
     */
    private Object model;
    /**
     * An id and a Drawable can both be set at once; this class keeps both and leaves the choice
     * between them to the reader.
     */
    private int placeholderId;
    private Drawable placeholderDrawable;
    /**
     * Paired like the placeholder fields: the id and the Drawable are kept independently of each
     * other.
     */
    private int errorId;
    private Drawable errorDrawable;
    private int priority;//1 立即 2 高 3 普通 4 低
    private TransitionConfig transitionOptions;
    private HWImageLoaderListener loaderListener;
    /**
     * The only flag that starts as true, and reset() restores true, not false.
     */
    private boolean animate = true;
    private int bitmapFormat;//1 ARGB_8888 2 RGB_565
    private int diskCacheStrategy;//1~5
    private boolean skipMemoryCache;
    private int cornerRadius;
    /**
     * Final and created once, so getTransformTypes() hands out this same live list; reset() clears
     * it in place rather than replacing it, and a caller still holding the list sees it emptied.
     */
    private final List<Integer> transformTypes = new ArrayList<>();//2 圆角 3、4 其他变换

    /**
     * 恢复全部默认值
     */
    public void reset() {
        model = null;
        placeholderId = 0;
        placeholderDrawable = null;
        errorId = 0;
        errorDrawable = null;
        priority = 0;
        transitionOptions = null;
        loaderListener = null;
        animate = true;
        bitmapFormat = 0;
        diskCacheStrategy = 0;
        skipMemoryCache = false;
        cornerRadius = 0;
        transformTypes.clear();
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public void setPlaceholderId(int placeholderId) {
        this.placeholderId = placeholderId;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public void setPlaceholderDrawable(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
    }

    public int getErrorId() {
        return errorId;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public TransitionConfig getTransitionOptions() {
        return transitionOptions;
    }

    public void setTransitionOptions(TransitionConfig transitionOptions) {
        this.transitionOptions = transitionOptions;
    }

    public HWImageLoaderListener getLoaderListener() {
        return loaderListener;
    }

    public void setLoaderListener(HWImageLoaderListener loaderListener) {
        this.loaderListener = loaderListener;
    }

    public boolean isAnimate() {
        return animate;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public int getBitmapFormat() {
        return bitmapFormat;
    }

    public void setBitmapFormat(int bitmapFormat) {
        this.bitmapFormat = bitmapFormat;
    }

    public int getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public void setDiskCacheStrategy(int diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public void setSkipMemoryCache(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public List<Integer> getTransformTypes() {
        return transformTypes;
    }

    /**
     * Appends in call order and keeps duplicates, so adding 2 twice leaves [2, 2]. A null array
     * returns at once, and an empty one adds nothing.
     */
    public void addTransformTypes(int... types) {
        if (types == null) {
            return;
        }
        for (int type : types) {
            transformTypes.add(type);
        }
    }
}
