/*
 * A text view whose single-argument setTypeface replaces the requested typeface with a
 * regular-weight font asset, keeping the request only when the asset cannot be loaded.
 */
package com.jy.hotwheel.base.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.FontCache;

public class HWRegularTextView extends AppCompatTextView {
    @Override
    public void setTypeface(Typeface tf) {
        String regularfontPath = "fonts/WeChatSansStd-Regular.otf";
        Typeface typeface = FontCache.loadTypeface(regularfontPath);
        super.setTypeface(typeface != null ? typeface : tf);
    }

    public HWRegularTextView(Context context) {
        super(context);
    }

    public HWRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
