/*
 * Draws a horizontal progress bar by hand. It has a grey rounded track, a rounded fill spanning
 * roughly currentCount/maxCount of the width, and a bitmap riding at the fill's leading edge.
 * setColor picks the scheme: 1 gives a purple gradient, 2 gives flat gold, and other values leave
 * the fill paint at its defaults. The paints and the bitmap are created in onAttachedToWindow, so
 * onDraw relies on the view being attached. setMaxCount has to come before setCurrentCount,
 * because the latter clamps against it and triggers the redraw.
 */
package com.jy.hotwheel.base.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jy.hotwheel.R;

public class HWShareLoadingView extends View {

    private static final int[] purpleColors = {Color.parseColor("#AE06E2"), Color.parseColor("#7900FF")};
    /**
     * Both stops are the same colour, so a gold fill looks flat.
     */
    private static final int[] goldColors = {Color.parseColor("#cca95d"), Color.parseColor("#cca95d")};
    private static final int COLOR_COUNT = 2;
    private int viewWidth;
    private int viewHeight;
    private float maxCount;
    private float currentCount;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF backgroundRect;
    private RectF trackRect;
    private RectF progressRect;
    /**
     * 1 selects purple and 2 selects gold, as tested throughout onDraw.
     */
    private int colorFlag;
    private LinearGradient gradient;
    private int[] gradientColors;
    private float[] gradientPositions;

    private Bitmap loadingBitmap;
    private PaintFlagsDrawFilter drawFilter;
    private Rect bitmapSrcRect;
    private RectF bitmapDestRect;

    public HWShareLoadingView(Context context) {
        super(context);
        initFields(context);
    }

    public HWShareLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields(context);
    }

    public HWShareLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFields(context);
    }


    /**
     * Rounds half away from zero. For example, 15 dip at density 2.75 gives 41.25 + 0.5 = 41.75,
     * which truncates to 41 px.
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    private void initFields(Context context) {
        gradientColors = new int[COLOR_COUNT];
        gradientPositions = new float[COLOR_COUNT];
        backgroundRect = new RectF();
        trackRect = new RectF();
        bitmapSrcRect = new Rect();
        progressRect = new RectF();
        bitmapDestRect = new RectF();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decoded on every attach and recycled on every detach, so a re-attached view gets a fresh
        // bitmap.
        loadingBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_loading);
        backgroundPaint = new Paint();
        progressPaint = new Paint();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadingBitmap.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        backgroundPaint.setAntiAlias(true);
        progressPaint.setAntiAlias(true);
        // Corner radius is a third of the height; a 45 px tall view gets 15 px corners.
        int radius = viewHeight / 3;
        backgroundPaint.setColor(Color.TRANSPARENT);
        backgroundRect.set(0, 0, viewWidth, viewHeight);
        canvas.setDrawFilter(drawFilter);
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);
        backgroundPaint.setColor(Color.parseColor("#c4c4c4"));
        // The track is inset 8 px on the left and 15 px on the right, and spans the middle half
        // vertically. At height 40 it runs from y 10 to y 30.
        int leftPadding = 8;
        int rightPadding = 15;
        int topPadding = viewHeight / 4;
        int bottomPadding = viewHeight - topPadding;
        trackRect.set(leftPadding, topPadding, viewWidth - rightPadding, bottomPadding);
        // With maxCount still 0, setCurrentCount clamps the count to 0 or below, so this ratio is
        // not a finite number.
        float ratio = currentCount / maxCount;

        int bitmapWidth = loadingBitmap.getWidth();
        int bitmapHeight = loadingBitmap.getHeight();
        bitmapSrcRect.set(0, 0, bitmapWidth, bitmapHeight);

        canvas.drawRoundRect(trackRect, radius, radius, backgroundPaint);
        // Up to 5% the fill is a plain colour with no new gradient; exactly 0 paints it
        // transparent so an empty bar shows only the track.
        if (ratio <= 0.05f) {
            if (ratio != 0f) {
                progressPaint.setColor(purpleColors[1]);
            } else {
                progressPaint.setColor(Color.TRANSPARENT);
            }
        } else {
            if (colorFlag == 1) {
                progressPaint.setColor(purpleColors[1]);
            } else if (colorFlag == 2) {
                progressPaint.setColor(goldColors[1]);
            }

            for (int i = 0; i < gradientColors.length; i++) {
                gradientColors[i] = Color.TRANSPARENT;
            }

            if (colorFlag == 1) {
                System.arraycopy(purpleColors, 0, gradientColors, 0, COLOR_COUNT);
            } else if (colorFlag == 2) {
                System.arraycopy(goldColors, 0, gradientColors, 0, COLOR_COUNT);
            }

            for (int i = 0; i < gradientPositions.length; i++) {
                gradientPositions[i] = 0f;
            }

            gradientPositions[0] = (maxCount / 3) / currentCount;
            gradientPositions[1] = 1 - 2 * gradientPositions[0];
            gradientPositions[gradientPositions.length - 1] = 1f;

            if (colorFlag == 1) {
                // The purple gradient runs from (3,3) to 40 px short of the fill's end. At width
                // 303 and ratio 0.5 it ends at x 300 × 0.5 − 40 = 110.
                gradient = new LinearGradient(3f, 3f, (float) (viewWidth - 3) * ratio - 40, viewHeight,
                        gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP);
                progressPaint.setShader(gradient);
            }
        }

        // The fill's right edge is width × ratio minus 20 px for purple or minus 10 px for gold;
        // width 300 at ratio 0.5 gives 130 for purple.
        if (colorFlag == 1) {
            progressRect.set(0, viewHeight / 4, (float) viewWidth * ratio - 20, viewHeight - viewHeight / 4);
        } else if (colorFlag == 2) {
            progressRect.set(0, viewHeight / 4, (float) viewWidth * ratio - 10, viewHeight - viewHeight / 4);
        }

        // Example with width 303, ratio 0.5, purple fill 131.5 px wide and a 60 px bitmap: left =
        // (int)(150 − 20 − 3.29) = 126. right = 150 + 32 = 182, and the destination's right edge
        // becomes 182 − 4.38 ≈ 177.6.
        float left = (int) ((float) (viewWidth - 3) * ratio - 20 - (progressRect.right - progressRect.left) / 40);
        float right = (int) ((float) (viewWidth - 3) * ratio) + bitmapWidth * 8 / 15;
        bitmapDestRect.set(left, 0, right - (progressRect.right - progressRect.left) / 30, viewHeight);
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
        canvas.drawBitmap(loadingBitmap, bitmapSrcRect, bitmapDestRect, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the spec for EXACTLY and AT_MOST and is 0 when unspecified. Height is
        // 15 dp unless the spec is EXACTLY.
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == View.MeasureSpec.EXACTLY || widthMode == View.MeasureSpec.AT_MOST) {
            viewWidth = widthSize;
        } else {
            viewWidth = 0;
        }

        if (heightMode == View.MeasureSpec.AT_MOST || heightMode == View.MeasureSpec.UNSPECIFIED) {
            viewHeight = dipToPx(15);
        } else {
            viewHeight = heightSize;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setColor(int color) {
        this.colorFlag = color;
    }

    /**
     * The count is clamped only from above, so negative counts pass through. invalidate schedules
     * onDraw with the new ratio.
     */
    public void setCurrentCount(float count) {
        this.currentCount = count >= maxCount ? maxCount : count;
        invalidate();
    }

    public void setMaxCount(float count) {
        this.maxCount = count;
    }
}
