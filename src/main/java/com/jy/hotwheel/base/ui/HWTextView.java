/*
 * A text view that chooses its font from an XML attribute: 0 selects a regular font file, 1
 * selects a thin one, and any other value keeps the platform typeface. The attribute is read once
 * in the two-argument constructor and stored in textStyle. Every later setTypeface(tf, style) call
 * ignores both arguments and reapplies that stored choice.
 */
package com.jy.hotwheel.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jy.hotwheel.R;

import app.util.FontCache;
import app.util.Logger;

public class HWTextView extends AppCompatTextView {

    private static final int STYLE_REGULAR = 0;
    private static final int STYLE_THIN = 1;
    private static final int STYLE_DEFAULT = 3;
    private static final String LOG_TAG = HWTextView.class.getSimpleName();
    private int textStyle;

    /**
     * textStyle stays 0 here, so any later setTypeface(tf, style) call applies the regular font.
     */
    public HWTextView(Context context) {
        super(context, null);
    }

    public HWTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.typeface);
        // Reads the styleable entry at index 0, using STYLE_REGULAR as the index. A missing
        // attribute yields 3, which matches neither font branch.
        textStyle = typedArray.getInt(STYLE_REGULAR, STYLE_DEFAULT);
        setTypeface(null, textStyle);
        typedArray.recycle();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        style = textStyle;
        try {
            if (style == STYLE_REGULAR) {
                super.setTypeface(FontCache.loadTypeface("fonts/aileronregular.ttf"));
            } else if (style == STYLE_THIN) {
                super.setTypeface(FontCache.loadTypeface("fonts/aileronthin.ttf"));
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, e.toString());
        }

    }
}
