/*
 * The radius of the base rounded image view is set from each new size in onSizeChanged.
 */
package com.jy.hotwheel.base.widget.circleimage;

import android.content.Context;
import android.util.AttributeSet;

import com.jy.hotwheel.base.widget.common.HWRoundImageView;

/**
 * 圆角头像：圆角为边长的四分之一，随控件大小变化。
 */
public class CustomRoundedCornerImageView extends HWRoundImageView {

    public CustomRoundedCornerImageView(Context context) {
        super(context);
    }

    public CustomRoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A quarter of the shorter side: an 80 × 60 view gets a radius of 15.
        setRadius(Math.min(w, h) / 4f);
    }
}
