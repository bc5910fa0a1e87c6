/*
 * Shows a list of strings as single-line text rows in a ViewFlipper, sliding the current row up
 * and out while the next slides in from below. The constructor sets the flip period and both slide
 * animations once. startWithList rebuilds all rows and restarts flipping only when there are at
 * least two. Each row's click goes to the listener set by setOnItemClickListener; the field is
 * read at click time, so a listener set after startWithList still receives clicks.
 */
package com.jy.hotwheel.base.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 上下翻动的公告栏：每条公告一行，每隔 3 秒向上翻到下一条，循环播放。点击回调当前条目。
 */
public class HWMarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /**
     * Milliseconds between automatic flips, passed to setFlipInterval.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public HWMarqueeView(Context context) {
        this(context, null);
    }

    public HWMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming row starts one full own height below (1f) and ends in place, while the
        // outgoing row moves up by its own height (-1f), so both rows move together.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Builds a vertical-only translation measured in multiples of the view's own height; X stays 0
     * at both ends.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 用新列表替换全部条目；多于一条时开始翻动。
     */
    public void startWithList(List<String> notices) {
        // Flipping stops before the old rows are removed, so a call with an empty list leaves the
        // view empty and still.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Copied into a final local so each listener reports its own index, e.g. the third row
            // reports 2.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single row stays still because there is nothing to flip to.
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
