/*
 * Cycles a set of child views with the roll-in and roll-out animations, changing view every
 * flipInterval milliseconds. setViews replaces the children, gives each a click handler that
 * reports its index to the listener, and starts flipping.
 */
package com.jy.hotwheel.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.jy.hotwheel.R;

import java.util.List;

public class UpRollView extends ViewFlipper {
    /**
     * 3000 ms by default; setInterval stores a new value and applies it at once.
     */
    private int flipInterval = 3000;
    private OnItemClickListener itemClickListener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setInterval(int interval) {
        this.flipInterval = interval;
        setFlipInterval(flipInterval);
    }

    public UpRollView(Context context) {
        super(context);
        this.setup(context);
    }

    public UpRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setup(context);
    }

    private void setup(Context context) {
        this.context = context;
        setFlipInterval(flipInterval);
        setInAnimation(context, R.anim.anim_roll_in);
        setOutAnimation(context, R.anim.anim_roll_out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setViews(final List<View> views) {
        // A null or empty list leaves the current children and the flipping unchanged.
        if (views == null || views.size() == 0) {
            return;
        }
        removeAllViews();

        for (int i = 0; i < views.size(); i++) {
            // Each handler keeps its own index; the listener is read when the click happens, so
            // one set after setViews still receives clicks.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            addView(views.get(i));
        }

        // Flipping starts again on each non-empty call.
        startFlipping();
    }
}
