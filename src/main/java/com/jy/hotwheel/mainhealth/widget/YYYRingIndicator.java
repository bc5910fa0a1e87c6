/*
 * Draws the Banner page indicator as a row of circles in one colour, with the current page filled
 * and the others outlined. onMeasure derives the radii and the vertical centre from the config
 * widths and sizes the view. onDraw walks the pages left to right, advancing by each circle's
 * width plus the configured spacing. With one page or none, this class neither measures nor draws
 * anything.
 */
package com.jy.hotwheel.mainhealth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.jy.hotwheel.R;
import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner 选中态为实心圆、非选中态为空心圆的指示器。
 */
public class YYYRingIndicator extends BaseIndicator {
    private int normalRadius;
    private int selectedRadius;
    /**
     * Set only in onMeasure, to the larger radius, so circles of both sizes share one centre line.
     */
    private int centerY;

    public YYYRingIndicator(Context context) {
        super(context);
    }

    public YYYRingIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YYYRingIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor fills the radii; the other two rely on onMeasure, which recomputes
        // them before drawing.
        normalRadius = (config.getNormalWidth() / 2);
        selectedRadius = (config.getSelectedWidth() / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        mPaint.setColor(getResources().getColor(R.color.green_88b870));
        if (count > 1) {
            float left = 0;
            for (int i = 0; i < count; i++) {
                if (config.getCurrentPosition() == i) {
                    mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                } else {
                    mPaint.setStyle(Paint.Style.STROKE);
                }

                int normalWidth = (config.getCurrentPosition() == i) ? config.getSelectedWidth() : config.getNormalWidth();
                // Example: normal width 10 and selected width 14 give radii 5 and 7; with page 0
                // selected and a spacing of 6, the centres land at x 7, 25 and 41.
                float tempNormalRadius = (config.getCurrentPosition() == i) ? selectedRadius : normalRadius;

                canvas.drawCircle(left + tempNormalRadius, centerY, tempNormalRadius, mPaint);
                left += normalWidth + config.getIndicatorSpace();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        if (count > 1) {
            normalRadius = (config.getNormalWidth() / 2);
            selectedRadius = (config.getSelectedWidth() / 2);
            centerY = Math.max(selectedRadius, normalRadius);

            // Integer halving drops an odd pixel, so width 11 gives radius 5. Example: three
            // pages, normal 10, selected 14, spacing 6 give 14 + 20 + 12 + 15 = 61 pixels wide and
            // 14 high.
            int measuredWidth = config.getSelectedWidth() + (count - 1) * config.getNormalWidth() + (count - 1) * config.getIndicatorSpace() + count * 5;
            setMeasuredDimension(measuredWidth,
                    Math.max(config.getNormalWidth(), config.getSelectedWidth()));
        }
    }
}
