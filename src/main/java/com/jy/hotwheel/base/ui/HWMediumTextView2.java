/*
 * A text view whose single-argument setTypeface always tries a numeric-display font asset from
 * FontCache instead of the typeface it is given.
 */
package com.jy.hotwheel.base.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.FontCache;

public class HWMediumTextView2 extends AppCompatTextView {
    /**
     * When the font loads, the passed typeface is ignored; a null result from the cache falls back
     * to it.
     */
    @Override
    public void setTypeface(Typeface tf) {
        String boldfontPath = "fonts/shuzibarlow.ttf";
        Typeface typeface = FontCache.loadTypeface(boldfontPath);
        super.setTypeface(typeface != null ? typeface : tf);
    }

    public HWMediumTextView2(@NonNull Context context) {
        super(context);
    }

    public HWMediumTextView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HWMediumTextView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
