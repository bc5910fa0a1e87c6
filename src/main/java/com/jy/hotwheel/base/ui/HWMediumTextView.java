/*
 * A text view whose single-argument setTypeface always tries to use a medium font from the app's
 * font assets, loaded through FontCache.
 */
package com.jy.hotwheel.base.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.FontCache;

public class HWMediumTextView extends AppCompatTextView {
    /**
     * The argument is used only when the asset fails to load and the cache returns null; otherwise
     * it is ignored.
     */
    @Override
    public void setTypeface(Typeface tf) {
        String boldfontPath = "fonts/BarlowCondensed-Medium.ttf";
        Typeface typeface = FontCache.loadTypeface(boldfontPath);
        super.setTypeface(typeface != null ? typeface : tf);
    }

    public HWMediumTextView(@NonNull Context context) {
        super(context);
    }

    public HWMediumTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HWMediumTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
