/*
 * Shows up to eight round gradient bubbles, one per data item, at fixed fractional positions.
 * setWaters clears old bubbles, builds a TextView per item, wires its clicks to the listener, and
 * records it in waters with its slot in slots, which onLayout uses to place it. The two hand
 * methods drop bubbles from waters and animate them upward, and each view is removed when its
 * animation ends. clearViews cancels the animations and empties everything, and subclasses change
 * only the text through bindWater.
 */
package com.jy.hotwheel.newb.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jy.hotwheel.newb.model.FloatStar;

import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可领取的 NB 气泡：每个数据一个圆形气泡，摆在固定的几个位置上，气泡的 tag 是它的数据。
 * 点击气泡回调 onStarClick，长按回调 onLongNBClick；handViewClick 让气泡上飘消失，最后一个消失时回调 onLastClick。
 */
public class NewBView extends FrameLayout {

    /**
     * onStarClick and onLongNBClick receive the bubble view, whose tag holds its data item;
     * onLastClick fires only after the last live bubble has faded through handViewClick.
     */
    public interface OnStarListenner {
        void onStarClick(View view);

        void onLongNBClick(View view);

        void onLastClick();
    }

    /** 气泡位置，按控件可用宽高的比例，超出个数的数据不显示 */
    private static final float[][] SLOTS = {
            {0.08f, 0.30f}, {0.30f, 0.05f}, {0.62f, 0.08f}, {0.88f, 0.32f},
            {0.18f, 0.72f}, {0.78f, 0.72f}, {0.48f, 0.45f}, {0.50f, 0.92f}
    };

    /**
     * Live bubbles only: setWaters adds them, and a fade drops them, so a fading view stays a
     * child but is no longer placed or counted.
     */
    private final List<View> waters = new ArrayList<>();
    /**
     * Only clearViews removes entries, so a faded bubble keeps its slot index until the next
     * setWaters.
     */
    private final Map<View, Integer> slots = new HashMap<>();
    private OnStarListenner listenner;

    public NewBView(Context context) {
        super(context);
    }

    public NewBView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListenner(OnStarListenner listenner) {
        this.listenner = listenner;
    }

    public void setWaters(List waterList) {
        clearViews();
        if (waterList == null) {
            return;
        }
        // 56dp converted to pixels; at density 3.0 each bubble is 168 px square.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        // Items past the eighth slot are skipped, so a list of 10 shows only the first 8.
        for (int i = 0; i < waterList.size() && i < SLOTS.length; i++) {
            TextView water = new TextView(getContext());
            water.setGravity(Gravity.CENTER);
            water.setTextColor(Color.WHITE);
            water.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#FF8A8A"), Color.parseColor("#E60029")});
            background.setShape(GradientDrawable.OVAL);
            water.setBackground(background);
            // The tag carries the data item, so listener callbacks can read it back from the view
            // they receive.
            water.setTag(waterList.get(i));
            bindWater(water, waterList.get(i));
            water.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenner != null) {
                        listenner.onStarClick(v);
                    }
                }
            });
            water.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listenner != null) {
                        listenner.onLongNBClick(v);
                    }
                    return true;
                }
            });
            waters.add(water);
            slots.put(water, i);
            addView(water, new LayoutParams(size, size));
        }
    }

    /**
     * 气泡上的文字：说明 + NB 数量
     */
    protected void bindWater(TextView water, Object item) {
        if (item instanceof FloatStar) {
            FloatStar star = (FloatStar) item;
            water.setText(star.getStarContent() + "\n" + FormatUtils.formatPreciseFloor("" + star.getStarNb()));
        }
    }

    /**
     * 被点击的气泡上飘淡出后移除；全部移除后回调 onLastClick。
     */
    public void handViewClick(View view) {
        // A view that is not in waters, such as one already fading, is ignored, so a second tap on
        // the same bubble does nothing.
        if (!waters.remove(view)) {
            return;
        }
        // 最后一个飘走之后才回调：领取的请求先于随后的刷新
        fadeOut(view, !waters.isEmpty() ? null : new Runnable() {
            @Override
            public void run() {
                if (listenner != null) {
                    listenner.onLastClick();
                }
            }
        });
    }

    /**
     * 全部气泡一起上飘淡出后移除。
     */
    public void handViewClickALL() {
        // Loops over a copy and clears waters afterwards; no end action is passed, so this bulk
        // fade never triggers onLastClick.
        for (View water : new ArrayList<>(waters)) {
            fadeOut(water, null);
        }
        waters.clear();
    }

    private void fadeOut(final View view, Runnable gone) {
        view.setEnabled(false);
        // Rises by a third of this view's height over 300 ms while fading, so in a 600 px tall
        // view each bubble moves up 200 px.
        view.animate().translationYBy(-getHeight() / 3f).alpha(0f).setDuration(300).withEndAction(gone)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(view);
                    }
                }).start();
    }

    public void clearViews() {
        // Running fades are cancelled before the views are removed, so their withEndAction
        // callbacks, such as onLastClick, do not run.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).animate().cancel();
        }
        waters.clear();
        slots.clear();
        removeAllViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int slot = waters.contains(child) ? slots.get(child) : -1;
            if (slot < 0) {
                // 正在消失的气泡保持原位
                continue;
            }
            // Fractions apply to the space left after the bubble's own size, keeping it inside:
            // with a width of 1000 px and a 168 px bubble, an x of 0.30 gives (int)(0.30 × 832) =
            // 249.
            int x = (int) (SLOTS[slot][0] * (width - child.getMeasuredWidth()));
            int y = (int) (SLOTS[slot][1] * (height - child.getMeasuredHeight()));
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
