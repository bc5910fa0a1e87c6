/*
 * Forces the banner library's rectangle indicator to draw with a corner radius of 0.
 */
package com.jy.hotwheel.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.RectangleIndicator;

/**
 * 直角的矩形指示器：圆角总是 0，横幅再设置圆角也不生效。
 */
public class RectangleIndicatorNoRadius extends RectangleIndicator {

    public RectangleIndicatorNoRadius(Context context) {
        this(context, null);
    }

    public RectangleIndicatorNoRadius(Context context, AttributeSet attrs) {
        super(context, attrs);
        config.setRadius(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is reset before every draw, so any radius written into the shared config
        // after construction never shows.
        config.setRadius(0);
        super.onDraw(canvas);
    }
}
