/*
 * The frame animation is held as the view's background: setBackGround shows the view and restarts
 * it, and the overridden setVisibility stops it when the view is hidden.
 */
package com.jy.hotwheel.base.widget.common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 播放帧动画的图片控件：背景为帧动画时自动播放，隐藏时停止
 */
public class HWFrameImageView extends AppCompatImageView {

    public HWFrameImageView(Context context) {
        super(context);
    }

    public HWFrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HWFrameImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置背景并显示，帧动画背景从头播放
     */
    public void setBackGround(int resId) {
        setVisibility(VISIBLE);
        setBackgroundResource(resId);
        Drawable background = getBackground();
        if (background instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) background;
            // Stopping first makes start replay from the first frame; start alone does nothing on
            // an animation that is already running.
            animation.stop();
            animation.start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Drawable background = getBackground();
        // Both INVISIBLE and GONE stop the animation; showing the view again does not restart it,
        // only setBackGround does.
        if (visibility != VISIBLE && background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).stop();
        }
    }
}
