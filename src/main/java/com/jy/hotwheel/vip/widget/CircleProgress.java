/*
 * Draws an arc progress indicator centred on the middle of the view's bottom edge, with the lower
 * half of its circle lying below the view. Attributes from the CircleProgressBar styleable set
 * colours, stroke widths, angles, the maximum and the animation time; init reads them, builds the
 * paints and then animates to the initial value. setValue and reset turn a target into a fraction
 * of maxValue and animate animatedFraction toward it, and each frame recomputes value and
 * invalidates. onDraw splits the sweep between the gradient ring and the solid progress arc by
 * that fraction, using the centre, radius, rectangle and shader that onSizeChanged computes.
 */
package com.jy.hotwheel.vip.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.jy.hotwheel.R;

import app.ui.constants.ViewUtils;

/**
 * 半圆弧进度控件，宽度决定大小，高度为宽度的一半
 */
public class CircleProgress extends View {
    private static final String TAG = CircleProgress.class.getSimpleName();
    private Context context;
    private float maxValue;
    private int precision;
    private boolean antiAlias;
    /**
     * Duration in ms for animations started by setValue; reset uses a fixed 1000 ms instead.
     */
    private long animTime;

    // size
    private float radius;
    /**
     * Bounds passed to drawArc; they extend half a stroke beyond the radius on every side and
     * reach below the view's bottom edge.
     */
    private RectF arcRect;
    /**
     * Set in onSizeChanged to (w / 2, h), the middle of the bottom edge.
     */
    private Point center;
    /**
     * Passed to ViewUtils.measureSize together with the width spec; 150 dp.
     */
    private int sizePx;        //控件默认的尺寸

    // 数值
    private float value;          //数值
    /**
     * Fraction of maxValue, normally 0 to 1, that the arcs show; value is derived from it on each
     * animation frame, not the other way round.
     */
    private float animatedFraction;  //数值动画完成百分比

    // 数值
    private TextPaint valuePaint; //画笔，画数值
    private int valueColor;       //颜色，数值
    private float valueSize;      //文字大小，数值
    private float valueBaseline;  //文字的基准线，数值
    private String valueFormat;   //数值的格式化输出

    // 提示
    private TextPaint hintPaint;  //画笔，画提示
    private CharSequence hint;    //文字，提示
    private int hintColor;        //颜色，提示
    private float hintSize;       //大小，提示
    private float hintBaseline;   //文字的基准线，提示

    // 单位
    private TextPaint unitPaint;  //画笔，画单位
    private CharSequence unit;    //文字，单位
    private int unitColor;        //颜色，单位
    private float unitSize;       //大小，单位
    private float unitBaseline;   //文字的基准线，单位

    // 进度
    private Paint ringPaint;        //画笔，画刻度环
    private float ringStrokeWidth;
    private Paint progressPaint;    //画笔，画进度
    private int progressColor;      //颜色，进度
    private float progressWidth;    //线宽，进度
    private float startAngle;    //绘制圆环的起始角度
    private float sweepAngle;    //绘制圆环包含的角度
    /**
     * Multiplied by radius to place the hint above the centre and the unit below it; with radius
     * 135 and the default 0.33, each sits 44.55 px from the centre.
     */
    private float ringRatio;      //圆环与内容的比例关系


    private SweepGradient gradient;
    /**
     * Three equal entries by default, so updateGradient uses its three-stop positions array unless
     * an attribute or the setter replaces the array.
     */
    private int[] gradientColors = new int[]{Color.parseColor("#4E5B7D"), Color.parseColor("#4E5B7D"), Color.parseColor("#4E5B7D")};
    /**
     * Created in init before setValue runs, so animateTo always has an instance to cancel; it is
     * replaced on every animation.
     */
    private ValueAnimator animator;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Progress 画进度
     */
    private void drawProgress(Canvas canvas) {
        canvas.save();
        // end falls as the fraction rises: with the default 270° start and 360° sweep, fraction 0
        // gives 270, 0.5 gives 90 and 1 gives -90.
        float end = startAngle - sweepAngle * animatedFraction;
        // Angles below are in this frame, turned clockwise by startAngle about the centre.
        canvas.rotate(startAngle, center.x, center.y);

        // 画进度
        float swap = sweepAngle - end;
        // Progress runs from end to sweepAngle and the ring from 0 to end, so together they cover
        // exactly 0 to sweepAngle; at fraction 0.5 with the defaults, progress spans 270° and the
        // ring 90°.
        canvas.drawArc(arcRect, end, swap + 0, false, progressPaint);
        //画刻度
        canvas.drawArc(arcRect, 0, end, false, ringPaint);
        // Restoring undoes the rotation, so later drawing on this canvas is unaffected.
        canvas.restore();
    }

    /**
     * Labels 画标签
     */
    private void drawLabels(Canvas canvas) {
        canvas.drawText(String.format(valueFormat, value), center.x, valueBaseline, valuePaint);
        if (hint != null) canvas.drawText(hint.toString(), center.x, hintBaseline, hintPaint);
        if (unit != null) canvas.drawText(unit.toString(), center.x, unitBaseline, unitPaint);
    }

    /**
     * @return 字体高度的一半
     */
    private float halfTextHeight(Paint paint) {
        // Adding this to a target y moves a text baseline down by half the paint's font height, as
        // ViewUtils.fontHeight measures it.
        return ViewUtils.fontHeight(paint) / 2.0f;
    }

    /**
     * init 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        sizePx = ViewUtils.dpToPx(context, 150);
        animator = new ValueAnimator();
        arcRect = new RectF();
        center = new Point();
        // Attributes must be read before initPaints, which copies the sizes and colours into the
        // paints.
        readAttributes(attrs);
        initPaints();
        // Starts an animation from fraction 0 to the value read from the attributes; the value
        // field is rewritten as that animation runs.
        setValue(value);
    }

    /**
     * readAttributes 读取属性
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        antiAlias = ta.getBoolean(R.styleable.CircleProgressBar_cpb_b_anti_alias, true);

        hint = ta.getString(R.styleable.CircleProgressBar_cpb_g_hint);
        hintColor = ta.getColor(R.styleable.CircleProgressBar_cpb_h_hint_color, Color.BLACK);
        hintSize = ta.getDimension(R.styleable.CircleProgressBar_cpb_i_hint_size, 15);

        // Defaults are value 50 of a maximum of 100, so a view without these attributes animates
        // to half.
        value = ta.getFloat(R.styleable.CircleProgressBar_cpb_r_value, 50);
        maxValue = ta.getFloat(R.styleable.CircleProgressBar_cpb_j_max_value, 100);
        precision = ta.getInt(R.styleable.CircleProgressBar_cpb_k_precision, 0);
        valueFormat = ViewUtils.precisionFormat(precision);
        valueColor = ta.getColor(R.styleable.CircleProgressBar_cpb_s_value_color, Color.BLACK);
        valueSize = ta.getDimension(R.styleable.CircleProgressBar_cpb_t_value_size, 15);

        unit = ta.getString(R.styleable.CircleProgressBar_cpb_o_unit);
        unitColor = ta.getColor(R.styleable.CircleProgressBar_cpb_p_unit_color, Color.BLACK);
        unitSize = ta.getDimension(R.styleable.CircleProgressBar_cpb_q_unit_size, 30);

        ringStrokeWidth = ta.getDimension(R.styleable.CircleProgressBar_cpb_d_ring_stroke_width, 15);
        startAngle = ta.getFloat(R.styleable.CircleProgressBar_cpb_l_start_angle, 270);
        sweepAngle = ta.getFloat(R.styleable.CircleProgressBar_cpb_m_sweep_angle, 360);


        progressColor = ta.getColor(R.styleable.CircleProgressBar_cpb_e_progress_color, Color.WHITE);
        progressWidth = ta.getDimension(R.styleable.CircleProgressBar_cpb_f_progress_width, 15);
        ringRatio = ta.getFloat(R.styleable.CircleProgressBar_cpb_n_ring_ratio, 0.33f);

        animTime = ta.getInt(R.styleable.CircleProgressBar_cpb_a_anim_time, 1000);

        // 0 means the attribute is absent, and the three-entry default gradient is then kept.
        int colorResourceId = ta.getResourceId(R.styleable.CircleProgressBar_cpb_c_bg_ring_color, 0);
        Log.e("CircleP", "" + colorResourceId);
        if (colorResourceId != 0) {
            try {
                int[] gradientColors = getResources().getIntArray(colorResourceId);
                // An empty array, or one with a single entry, is turned into two equal colours
                // because SweepGradient needs at least two.
                if (gradientColors.length == 0) {
                    int color = getResources().getColor(colorResourceId);
                    this.gradientColors = new int[2];
                    this.gradientColors[0] = color;
                    this.gradientColors[1] = color;
                } else if (gradientColors.length == 1) {
                    this.gradientColors = new int[2];
                    this.gradientColors[0] = gradientColors[0];
                    this.gradientColors[1] = gradientColors[0];
                } else {
                    this.gradientColors = gradientColors;
                }
            } catch (Resources.NotFoundException e) {
                // Not an array: read it as a single colour, doubled. Any lookup failure surfaces as
                // NotFoundException with this fixed message.
                try {
                    int color = getResources().getColor(colorResourceId);
                    this.gradientColors = new int[]{color, color};
                } catch (Resources.NotFoundException e2) {
                    throw new Resources.NotFoundException("the give resource not found.");
                }
            }
        }
        // Recycled after the last read; the TypedArray must not be used after this.
        ta.recycle();
    }

    /**
     * initPaints 初始化画笔
     */
    private void initPaints() {
        // hint
        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(hintColor);
        // A CENTER-aligned paint centres text horizontally on the x passed to drawText, which is
        // center.x for every label.
        hintPaint.setTextAlign(Paint.Align.CENTER);

        // 数值
        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        // 单位
        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(antiAlias);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        // 刻度
        ringPaint = new Paint();
        ringPaint.setAntiAlias(antiAlias);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        // Square caps extend each arc end by half the stroke width past its angle.
        ringPaint.setStrokeCap(Paint.Cap.SQUARE);

        // 进度
        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /**
     * animateTo 动画到某一数值
     */
    private void animateTo(float from, float to, long time) {
        // Cancelling first stops an older animator from still writing animatedFraction after the
        // new one starts.
        animator.cancel();
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is the fraction itself: setValue(75) with max 100, starting
                // from 0.5, animates 0.5 to 0.75 while value moves from 50 to 75.
                animatedFraction = (float) animation.getAnimatedValue();
                value = animatedFraction * maxValue;
                // invalidate schedules onDraw, so each frame redraws the arcs.
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * updateGradient 以圆心更新刻度环的渐变
     */
    private void updateGradient() {
        // The positions array has three entries, so it is used only with exactly three colours;
        // other counts are spaced evenly. Past 0.5 the last colour fills the rest of the sweep.
        // The shader uses the current centre, so it is rebuilt in onSizeChanged.
        gradient = new SweepGradient(center.x, center.y, gradientColors,
                gradientColors.length == 3 ? new float[]{0, 0.25f, 0.5f} : null);
        ringPaint.setShader(gradient);
    }

    /**
     * getAnimTime 获取动画渐变时间
     */
    public long getAnimTime() {
        return animTime;
    }

    /**
     * getGradientColors 获取渐变颜色组
     */
    public int[] getGradientColors() {
        // Returns the stored array itself.
        return this.gradientColors;
    }

    /**
     * getHint 获取标签文字
     */
    public CharSequence getHint() {
        return hint;
    }

    /**
     * getMaxValue 获取最大值
     */
    public float getMaxValue() {
        return maxValue;
    }

    /**
     * getPrecision 获取数字精度
     */
    public int getPrecision() {
        return precision;
    }

    /**
     * getUnit 获取单位文字
     */
    public CharSequence getUnit() {
        return unit;
    }

    /**
     * getValue 获取当前数值
     */
    public float getValue() {
        // Returns the animated value, which may still be moving toward the last setValue target.
        return value;
    }

    /**
     * isAntiAlias 获取是否抗锯齿
     */
    public boolean isAntiAlias() {
        return antiAlias;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the two arcs are drawn here.
        drawProgress(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super.onMeasure is replaced by setMeasuredDimension below, so
        // heightMeasureSpec does not affect the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度取宽度的一半

        int width, height;
        width = ViewUtils.measureSize(widthMeasureSpec, sizePx);
        // Integer division: width 301 gives height 150.
        height = width/2;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged: "
                +"w = "+w+"; h = "+h+"; oldw = "+oldw+"; oldh = "+oldh);

        float stroke;
        // Using the wider of the two strokes gives both arcs the same radius and room for the
        // thicker one.
        stroke = Math.max(ringStrokeWidth, progressWidth);
        // Every term is an int, so the halving truncates before the float store: w 301, no padding
        // and stroke 15.5 give (301 - 30) / 2 = 135.
        radius = (w - getPaddingLeft() - getPaddingRight() - (int) stroke * 2) / 2;


        //画布中心点坐标
        center.x = w / 2;
        center.y = h;

        // With w 300, h 150, radius 135 and stroke 15, the rectangle spans 7.5 to 292.5 both
        // across and down.
        arcRect.left = (center.x - radius) - stroke / 2;
        arcRect.top = (h - radius) - stroke / 2;
        arcRect.right = (center.x + radius) + stroke / 2;
        arcRect.bottom = (h + radius) + stroke / 2;

        //设置文字
        valueBaseline = h + halfTextHeight(valuePaint);
        // These baselines read the text paints, which init builds before the first size change.
        hintBaseline = center.y - radius * ringRatio + halfTextHeight(hintPaint);
        unitBaseline = center.y + radius * ringRatio + halfTextHeight(unitPaint);

        updateGradient();

        Log.d(TAG, "onSizeChanged: "
                    + "控件大小 = (" + w + ", " + h + ")"
                    + "圆心坐标 = " + center.toString()
                    + ";圆半径 = " + radius
                    + ";圆的外接矩形 = " + arcRect.toString()
        );
    }

    /**
     * reset 重置数值
     */
    public void reset() {
        // Uses a fixed 1000 ms rather than animTime and leaves maxValue unchanged.
        animateTo(animatedFraction, 0, 1000L);
    }

    /**
     * setAnimTime 设置动画渐变时间
     */
    public void setAnimTime(long animTime) {
        // Affects only animations that setValue starts later.
        this.animTime = animTime;
    }

    /**
     * setGradientColors 设置渐变颜色组
     */
    public void setGradientColors(int[] gradientColors) {
        // The array is kept as given, without the doubling readAttributes applies, so it must hold
        // at least two colours for SweepGradient.
        this.gradientColors = gradientColors;
        // Before the first layout the centre is (0, 0); onSizeChanged rebuilds the shader with the
        // real centre.
        updateGradient();
    }

    /**
     * setHint 设置标签文字
     */
    public void setHint(CharSequence hint) {
        // Nothing is invalidated; the new text appears at the next redraw.
        this.hint = hint;
    }

    /**
     * setMaxValue 设置最大值
     */
    public void setMaxValue(float maxValue) {
        // The current fraction is kept, so value reflects the new maximum only on the next
        // animation frame; nothing redraws now.
        this.maxValue = maxValue;
    }

    /**
     * setPrecision 设置数值精度，决定format格式
     */
    public void setPrecision(int precision) {
        this.precision = precision;
        // drawLabels formats value with this on its next call.
        valueFormat = ViewUtils.precisionFormat(precision);
    }

    /**
     * setUnit 设置单位文字
     */
    public void setUnit(CharSequence unit) {
        this.unit = unit;
    }

    /**
     * setValue 设置当前数值
     */
    public void setValue(float value) {
        // Only the upper bound is clamped: with max 100, setValue(150) targets fraction 1, while
        // values below zero pass through.
        if (value > maxValue) value = maxValue;
        // The target is stored as a fraction, not as value; value follows frame by frame in
        // animateTo.
        animateTo(animatedFraction, value / maxValue, animTime);
    }
}
