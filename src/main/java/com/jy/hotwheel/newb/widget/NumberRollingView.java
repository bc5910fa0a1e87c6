/*
 * Animates the number shown in a TextView from its current value to a new target over one second.
 * BigDecimal keeps the decimals exact, and the text always ends on the caller's own string. Each
 * call first cancels the running animator. The earlier run's end listener then writes that run's
 * target, which becomes the new start. Detaching from the window ends the animation at its target.
 */
package com.jy.hotwheel.newb.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字滚动显示：startMoneyAnim 让数字从当前显示的值滚到目标值，结束时显示的正是传入的文字。
 * 滚动中的小数位数与目标文字相同，例如 "12.50" 滚动时显示两位小数。
 */
public class NumberRollingView extends AppCompatTextView {

    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberRollingView(Context context) {
        super(context);
    }

    public NumberRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRollingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startMoneyAnim(final String money) {
        if (animator != null) {
            // cancel() also fires the earlier run's onAnimationEnd, so the text is set to the
            // previous target before it is read back as the start below.
            animator.cancel();
        }
        BigDecimal target = parse(money);
        if (target == null) {
            // 不是数字就直接显示
            setText(money);
            return;
        }
        BigDecimal start = parse("" + getText());
        if (start == null) {
            start = BigDecimal.ZERO;
        }
        int dot = money.indexOf('.');
        // Decimal places are counted on the raw string, commas included: "1,234.5" has its dot at
        // index 5 of length 7, giving scale 1.
        final int scale = dot < 0 ? 0 : money.length() - dot - 1;
        final BigDecimal from = start;
        final BigDecimal range = target.subtract(start);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This moves linearly from the start to the target by fraction. For example, 0 to
                // 12.50 at fraction 0.5 gives 6.25, and DOWN truncates extra digits toward zero.
                BigDecimal value = from.add(range.multiply(BigDecimal.valueOf(animation.getAnimatedFraction())));
                setText(value.setScale(scale, RoundingMode.DOWN).toPlainString());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(money);
            }
        });
        animator.start();
    }

    /**
     * 去掉千分位逗号后解析，无法解析返回 null。
     */
    private static BigDecimal parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new BigDecimal(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
