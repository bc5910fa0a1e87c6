/*
 * Draws a switch as a pill-shaped track with a white round knob whose position comes from offset,
 * a value from 0 to 1. A click runs toggle, which flips the state with a 200 ms animation of
 * offset and then calls the OnToggleChanged listener. setToggleOn and setToggleOff jump straight
 * to the end position and do not call the listener. The track colour changes when the knob passes
 * the middle.
 */
package com.jy.hotwheel.base.widget.toggleButton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：圆角底色 + 圆形滑块。点击切换并回调 OnToggleChanged；
 * setToggleOn / setToggleOff 只改状态，不回调。
 */
public class HWToggleButton extends View {

    private static final int ON_COLOR = Color.parseColor("#E60029");
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The logical state, set at once, while offset may still be animating toward it.
     */
    private boolean toggleOn;
    /** 滑块位置：0 在左（关），1 在右（开） */
    private float offset;
    /**
     * The last animation started, kept so that a new change can cancel it.
     */
    private ValueAnimator animator;
    private OnToggleChanged onToggleChanged;

    public HWToggleButton(Context context) {
        this(context, null);
    }

    public HWToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HWToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setToggleOn() {
        setToggle(true, false);
    }

    public void setToggleOff() {
        setToggle(false, false);
    }

    private void toggle() {
        // The state flips before the callback, so the listener receives the new value.
        setToggle(!toggleOn, true);
        if (onToggleChanged != null) {
            onToggleChanged.onFingerPrintToggle(this, toggleOn);
        }
    }

    private void setToggle(boolean on, boolean animate) {
        toggleOn = on;
        // Cancelling first stops two animators from writing offset at the same time.
        if (animator != null) {
            animator.cancel();
        }
        float target = on ? 1f : 0f;
        if (!animate) {
            offset = target;
            invalidate();
            return;
        }
        // Starts from the current offset, so toggling during an animation reverses from where the
        // knob is, e.g. from 0.4 back to 0.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 44 x 24 dp; resolveSize uses an exact spec as given and caps the size at an
        // at-most limit.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        // The colour switches at the halfway point of the knob's travel, not at the moment the
        // state changes.
        paint.setColor(offset >= 0.5f ? ON_COLOR : OFF_COLOR);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 滑块比底色小一圈
        float inset = height * 0.1f;
        // The knob is inset by 10% of the height; for a height of 24 px the radius is 12 and the
        // knob radius is 9.6.
        float knobRadius = radius - inset;
        // The knob centre moves from radius to width minus radius; for 44 x 24 px at offset 0.5,
        // cx = 12 + 20 * 0.5 = 22.
        float cx = radius + (width - height) * offset;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }
}
