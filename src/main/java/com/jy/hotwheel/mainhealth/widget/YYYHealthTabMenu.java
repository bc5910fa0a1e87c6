/*
 * Builds one tab cell in code. An inner FrameLayout holds an indicator bar pinned to the bottom
 * and an icon image pinned to the top, and forwards clicks to a Callback. Two background resource
 * ids, read from the HWBottomMenu attributes or replaced through setIconBgs, are swapped by
 * select, which also colours the indicator. When network icons are in use, select leaves both
 * views alone.
 */
package com.jy.hotwheel.mainhealth.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jy.hotwheel.R;

/**
 * 健康页 Tab 项单元。
 */
public class YYYHealthTabMenu extends FrameLayout implements View.OnClickListener {
    private ImageView iconImageView;
    private View indicatorView;
    /**
     * Index 0 is the unselected background and index 1 the selected one; select and setIconBgs
     * both need at least two entries.
     */
    private int[] iconBgs;
    /**
     * When true, select changes neither the background nor the indicator, leaving the icon image
     * to be set through getIconImageView.
     */
    private boolean useNetIcon;
    private Callback callback;

    public void select(boolean isSelect) {
        // Arrays shorter than two are ignored, so neither state is applied.
        if (iconBgs != null && iconBgs.length >= 2) {
            if (isSelect) {
                if (!useNetIcon) {
                    iconImageView.setBackgroundResource(iconBgs[1]);
                    indicatorView.setBackgroundColor(getResources().getColor(R.color.green_88b870));
                }
            } else {
                if (!useNetIcon) {
                    iconImageView.setBackgroundResource(iconBgs[0]);
                    indicatorView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        }
    }

    public YYYHealthTabMenu(Context context) {
        super(context);
        // The style argument is passed on, but initView reads only the attribute set.
        initView(context, null, -1);
    }

    public YYYHealthTabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1);
    }

    public YYYHealthTabMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // Indexes 0 and 1 of HWBottomMenu are read as the unselected and selected backgrounds. A
        // missing attribute yields 0, which clears the background.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HWBottomMenu);
        // The field is still null during construction, so this allocates a fresh two-slot array.
        if (iconBgs == null) {
            iconBgs = new int[2];
        }
        iconBgs[0] = typedArray.getResourceId(R.styleable.HWBottomMenu_bm_a_icon_normal, 0);
        iconBgs[1] = typedArray.getResourceId(R.styleable.HWBottomMenu_bm_b_icon_selected, 0);
        typedArray.recycle();

        FrameLayout frameLayout = new FrameLayout(context);
        indicatorView = new View(context);
        // Example: at density 3.0 the bar is 48 by 9 pixels.
        int iconSize = YYYHealthTabMenu.dip2px(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(iconSize, dip2px(3));
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(indicatorView, indicatorParams);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        iconImageView = new ImageView(context);
        iconImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconImageView.setBackgroundColor(getResources().getColor(R.color.transparent));
        frameLayout.addView(iconImageView, layoutParams);
        // The listener sits on the inner frame, which fills this view through MATCH_PARENT, so a
        // tap anywhere on the cell reaches onClick.
        frameLayout.setOnClickListener(this);
        FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayoutLayoutParams.gravity = Gravity.CENTER;
        addView(frameLayout, frameLayoutLayoutParams);
    }

    public static int dip2px(int dip) {
        // Uses the system display density, not this view's context. Example: 16 dip at density
        // 2.75 gives 44.0 plus 0.5, truncated to 44.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setIconBgs(boolean isNet, int[] icons) {
        // An invalid array leaves both the previous icons and the network flag unchanged.
        if (icons == null || icons.length < 2) {
            return;
        }
        this.useNetIcon = isNet;
        // The array is stored as given and nothing is redrawn; the new icons appear only on the
        // next select call.
        this.iconBgs = icons;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            // The callback's boolean result is not used here.
            callback.onMenuItemSelected(this);
        }
    }

    public interface Callback {
        boolean onMenuItemSelected(YYYHealthTabMenu bottomMenu);
    }
}
