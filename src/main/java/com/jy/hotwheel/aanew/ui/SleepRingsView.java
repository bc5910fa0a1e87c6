/*
 * Draws four concentric progress rings, outermost first. Each ring is a faint full-circle track
 * with a coloured arc that starts at 12 o'clock and sweeps clockwise by the ring's fraction.
 * setProgress animates one ring's stored fraction toward a new value and records whether that ring
 * is flagged poor. onDraw reads the fractions and flags on every frame. A small down arrow is
 * drawn at the top of each flagged ring only while setShowArrowDown(true) is in effect.
 */
package com.jy.hotwheel.aanew.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jy.hotwheel.R;

public class SleepRingsView extends View {

    private Paint arcPaint, trackPaint;
    private RectF arcBounds;

    /**
     * Stroke width and gap are raw pixels, not dp, so ring spacing does not scale with screen
     * density.
     */
    private final float strokeWidth = 36f;
    private final float gap = 10f;

    private final int[] ringColors = {
            Color.parseColor("#FF0055"),
            Color.parseColor("#AA00FF"),
            Color.parseColor("#2196F3"),
            Color.parseColor("#FFAB40")
    };

    /**
     * The starting fraction matches the 0.01 floor that setProgress uses for zero or negative
     * input.
     */
    private float[] progresses = {0.01f, 0.01f, 0.01f, 0.01f};
    private Boolean[] badSleepFlags = {false, false, false, false};

    private Drawable arrowDrawable;
    private int arrowSize;
    private boolean showArrowDown = false;

    public SleepRingsView(Context context) {
        super(context);
        initPaints();
    }

    public SleepRingsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SleepRingsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        arcBounds = new RectF();
        if (getContext() != null) {
            arrowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.y_health_ic_arrow_down);
        }

        // The arrow is 8 dp converted to pixels, so unlike the stroke it scales with density.
        arrowSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Each ring steps inward by strokeWidth + gap = 46 px. For example, a 400×400 view gives
        // an outer radius of 200 − 36 = 164, then rings of 118, 72 and 26.
        float radius = Math.min(centerX, centerY) - strokeWidth;

        for (int i = 0; i < 4; i++) {
            float currentRadius = radius - i * (strokeWidth + gap);
            arcBounds.set(
                    centerX - currentRadius, centerY - currentRadius,
                    centerX + currentRadius, centerY + currentRadius);

            trackPaint.setColor(ringColors[i]);
            // setColor also resets the alpha, so the alpha of 50 out of 255 must be set after it.
            // arcPaint keeps the opaque alpha of each colour.
            trackPaint.setAlpha(50);
            canvas.drawCircle(centerX, centerY, currentRadius, trackPaint);

            arcPaint.setColor(ringColors[i]);
            float sweep = progresses[i] * 360f;

            canvas.drawArc(arcBounds, -90, sweep, false, arcPaint);

            boolean isBad = badSleepFlags[i];

            if (showArrowDown && arrowDrawable != null && isBad) {
                // arrowSize / 2 is integer division, e.g. 22 px gives 11. The arrow is centred on
                // the stroke at the top of the ring.
                float halfSize = arrowSize / 2;
                float arrowCenterX = centerX;
                float arrowCenterY = centerY - currentRadius;

                arrowDrawable.setBounds(
                        (int) (arrowCenterX - halfSize),
                        (int) (arrowCenterY - halfSize),
                        (int) (arrowCenterX + halfSize),
                        (int) (arrowCenterY + halfSize)
                );

                arrowDrawable.draw(canvas);
            }
        }
    }

    public void setProgress(final int index, float progress, boolean badSleep) {
        // Clamping happens before the index check: values above 1 become 1, and zero or negative
        // values become 0.01.
        if (progress > 1.0f) {
            progress = 1.0f;
        }
        if (progress <= 0) {
            progress = 0.01f;
        }
        if (index < 0 || index >= 4) return;

        // The animation starts from the fraction shown right now, so a call during a running
        // animation starts mid-way. The poor flag changes at once, before the arc moves.
        final ValueAnimator animator = ValueAnimator.ofFloat(progresses[index], progress);
        badSleepFlags[index] = badSleep;

        animator.setDuration(600);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progresses[index] = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        animator.start();
    }

    /**
     * This does not ask for a redraw. The new setting shows up at the next invalidate, such as one
     * from a setProgress animation.
     */
    public void setShowArrowDown(boolean show) {
        this.showArrowDown = show;
    }
}
