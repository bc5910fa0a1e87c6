/*
 * Draws a filled gradient banner background whose lower edge is a downward arc. onSizeChanged
 * records the size, places the three curve points and builds the default gradient from color
 * resources. onDraw traces the shape from those points, and refresh swaps in a gradient built from
 * two color strings, then redraws. Paint and points come from initPaintsAndPoints, which each
 * constructor calls first.
 */
package com.jy.hotwheel.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jy.hotwheel.R;

import app.util.Logger;

public class BannerArcView extends View {
    private Paint paint;
    private int centerX;
    private int centerY;

    /**
     * Start point, end point and control point of the quadratic arc; all three stay at (0,0) until
     * onSizeChanged places them.
     */
    private PointF startPoint;
    private PointF endPoint;
    private PointF controlPoint;

    private int viewWidth;

    private int viewHeight;
    private void initPaintsAndPoints() {
        paint = new Paint();
        paint.setStrokeWidth(8);
        paint.setStyle(Paint.Style.FILL);
        startPoint = new PointF(0 ,0);
        endPoint = new PointF(0,0);
        controlPoint = new PointF(0, 0);
    }
    public BannerArcView(Context context) {
        super(context);
        initPaintsAndPoints();
    }

    public BannerArcView(Context context,@Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaintsAndPoints();
    }

    public BannerArcView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaintsAndPoints();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xffff0000);
        paint.setStrokeWidth(8);
        // The path runs down the left edge to half height, curves across to the right edge at half
        // height, then goes back up to the top, and the FILL style paints the enclosed area. For
        // w=1080, h=400 the curve goes from (0,200) to (1080,200) with control (540,400), so its
        // lowest point is 0.25*200 + 0.5*400 + 0.25*200 = 300.
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        path.lineTo(startPoint.x, viewHeight/2);
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, viewHeight/2);
        path.lineTo(endPoint.x, endPoint.y);

        canvas.drawPath(path, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Logger.debug("onSizeChanged", w+" "+h);
        viewWidth = w;
        viewHeight = h;

        centerX = w/2;
        centerY = h/2;


        // The horizontal gradient spans the full width, and each size change replaces any gradient
        // that refresh set earlier.
        LinearGradient gradient = new LinearGradient(0,0, w, 0, getResources().getColor(R.color.base_red_start_bg), getResources().getColor(R.color.base_red_end_bg), Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        startPoint.x = 0;
        startPoint.y = 0;

        endPoint.x = w;
        endPoint.y = 0;

        controlPoint.x = centerX;
        controlPoint.y = h;

    }


    public void refresh(String startColor , String endColor) {
        // The gradient spans viewWidth from the last onSizeChanged. Color.parseColor throws
        // IllegalArgumentException for strings it does not recognize.
        LinearGradient gradient = new LinearGradient(0,0, viewWidth, 0, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        invalidate();
    }
}
