/*
 * Draws an image view clipped to a rounded rectangle that covers the whole view, with a 6 dp
 * corner radius by default that setRadius can replace. The clip path is rebuilt on every draw from
 * the current size, and the canvas is restored afterwards so the clip does not affect later
 * drawing.
 */
package com.jy.hotwheel.base.widget.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按圆角矩形裁剪后再绘制图片，默认圆角 6dp。
 */
public class HWRoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public HWRoundImageView(Context context) {
        this(context, null);
    }

    public HWRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HWRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp converted to pixels; at density 3 this gives an 18 px radius.
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // The radius is read only in onDraw, so a redraw is requested.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The save count is kept so that restoreToCount removes exactly this clip and nothing
        // drawn earlier.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
