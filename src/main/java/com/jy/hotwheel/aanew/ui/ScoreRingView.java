/*
 * Draws a grey full ring and, over it, a green arc clockwise from the top covering progress / max
 * of the circle. setMax and setProgress store the value and call invalidate, so each change is
 * redrawn in onDraw.
 */
package com.jy.hotwheel.aanew.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评分圆环：灰色底环上从顶部顺时针画出 progress / max 比例的彩色弧；分数由放在环中间的文字显示。
 */
public class ScoreRingView extends View {

    /**
     * Shared stroke paint, recoloured before each of the two arcs.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100, so progress reads as a percentage unless changed.
     */
    private int max = 100;
    private int progress;

    public ScoreRingView(Context context) {
        this(context, null);
    }

    public ScoreRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        // 8 dp converted to pixels, e.g. 24 px at density 3.
        ringPaint.setStrokeWidth(8 * density);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * 超出 0..max 的值按边界显示。
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The ring fits the shorter side and is centred in the longer one.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        // Insetting by half the stroke keeps the stroke inside the square: a 300×200 view with a
        // 24 px stroke gives oval (62, 12, 238, 188).
        oval.set(left, top, left + size - stroke, top + size - stroke);

        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);

        // Clamping here means stored values outside the range are still kept as set; only the
        // drawing is limited.
        int value = Math.max(0, Math.min(progress, max));
        // Example: max 100 and progress 75 sweep 270°; a max of 0 or less draws no arc.
        float sweep = max > 0 ? 360f * value / max : 0f;
        ringPaint.setColor(Color.parseColor("#3FC28B"));
        // -90 starts the arc at the top, since 0 degrees points to the right.
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
    }
}
