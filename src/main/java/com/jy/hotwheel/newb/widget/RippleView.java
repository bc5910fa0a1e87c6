/*
 * Draws an animated set of concentric rings from the view's centre, each growing by `speed` pixels
 * per frame until it passes half the view's width and then restarting at `initRadius`.
 * `drawRipples` runs on every `onDraw` and calls `invalidate()` itself, so the animation keeps
 * redrawing without any outside timer. New rings are added one at a time once the newest ring is
 * `spacing` pixels past `initRadius`, and the disc inside `initRadius` is then erased, leaving a
 * hollow centre.
 */
package com.jy.hotwheel.newb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.jy.hotwheel.R;

import app.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {

    private Paint paint;

    private int color;

    private int speed;

    private int spacing;

    private int initRadius = 100;

    private int initAlpha = 255;

    private boolean fill;

    private boolean fadeOut;

    private List<Circle> circles;

    private Context context;

    private float viewWidth, viewHeight;


    private int unused;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.mRippleView);
        color = a.getColor(R.styleable.mRippleView_ripple_a_color, 0xff0000ff);
        speed = a.getInt(R.styleable.mRippleView_ripple_g_speed, 1);
        spacing = a.getInt(R.styleable.mRippleView_ripple_b_spacing, 10);
        fill = a.getBoolean(R.styleable.mRippleView_ripple_f_fill, false);
        fadeOut = a.getBoolean(R.styleable.mRippleView_ripple_e_fade_out, false);

        // The attribute's default of 0 replaces the field's initial 100, so without this attribute
        // the rings start at the centre.
        initRadius = (int) a.getDimension(R.styleable.mRippleView_ripple_d_init_radius, 0);
        initAlpha = a.getInt(R.styleable.mRippleView_ripple_c_init_alpha, 255);

        a.recycle();

        initPaint();
    }

    private void initPaint() {

        context = getContext();
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(AndroidUtils.dpToPx(context, 1));
        if (fill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        circles = new ArrayList<>();
        Circle circle = new Circle(initRadius, initAlpha);
        circles.add(circle);

        // The attribute is read as a dp count and converted here, so every later comparison
        // against radii is in pixels.
        spacing = AndroidUtils.dpToPx(context, spacing);

        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRipples(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY, including AT_MOST, falls back to 120dp rather than the
        // parent's limit.
        if(widthSpecMode == MeasureSpec.EXACTLY){
            viewWidth = widthSpecSize;
        }else{
            viewWidth = AndroidUtils.dpToPx(context , 120);
        }

        if(heightSpecMode == MeasureSpec.EXACTLY){
            viewHeight = heightSpecSize;
        }else{
            viewHeight = AndroidUtils.dpToPx(context , 120);
        }

        setMeasuredDimension((int)viewWidth, (int)viewHeight);

    }

    private void drawRipples(Canvas canvas1) {

        // Drawing into a separate layer keeps the CLEAR pass below from erasing whatever is behind
        // this view.
        int count =
                canvas1.saveLayer(0, 0, canvas1.getWidth(), canvas1.getHeight(), null,
                        Canvas.ALL_SAVE_FLAG);

        for (int i = 0; i < circles.size(); i++) {
            Circle circle = circles.get(i);
            paint.setAlpha(circle.alpha);
            // The stroke width is subtracted so a ring at the edge radius is still drawn inside
            // the view.
            canvas1.drawCircle(viewWidth / 2, viewHeight / 2, circle.radius - paint
                    .getStrokeWidth(), paint);

            if (circle.radius > viewWidth / 2) {
                // Alpha is not reset here; with fadeOut it is recomputed as initAlpha on the next
                // frame, since radius minus initRadius is then 0.
                circle.radius = initRadius;
            } else {
                if (fadeOut) {
                    // Alpha falls linearly from initAlpha to 0 across the ring's travel; e.g.
                    // initAlpha 255, initRadius 0, half-width 120, radius 60 gives 255 - 60*2.125
                    // = 127.
                    circle.alpha = (int) (initAlpha - ((circle.radius - initRadius) * (initAlpha / (viewWidth / 2 - initRadius))));
                }
                circle.radius = circle.radius + speed;
            }
        }

        // start a new ripple once the newest one has moved far enough out
        if (circles.size() > 0 && circles.size() < (viewWidth / 2 - initRadius) /
                spacing) {
            if (circles.get((circles.size() - 1)).radius - initRadius > spacing) {
                circles.add(new Circle(initRadius, initAlpha));
            }
        }

        // clear the area inside the initial radius
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas1.drawCircle(viewWidth / 2, viewHeight / 2, initRadius, paint);
        paint.setXfermode(null);
        // Requesting a redraw from inside the draw keeps the rings moving every frame.
        invalidate();

        canvas1.restoreToCount(count);
    }

    /**
     * The ring list is replaced with a single new ring, so all existing rings restart from the new
     * radius.
     */
    public void resetInitRadius(int initRadius){
        this.initRadius = initRadius;
        circles = new ArrayList<>();
        Circle circle = new Circle(this.initRadius, initAlpha);
        circles.add(circle);
        invalidate();
    }

    public class Circle {
        public int radius;
        public int alpha;

        public Circle(int radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }
}
