/*
 * Makes a text view that scrolls as a single line, endless marquee. The shorter constructors chain
 * to the three-argument one, which sets single line, marquee ellipsis, unlimited repeats and
 * focusability. isFocused always reports true, and both focus hooks pass on gains only, so neither
 * view nor window focus loss reaches TextView's own handling.
 */
package com.jy.hotwheel.mainhealth.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字：单行、无限循环滚动。始终当作有焦点，所以不抢焦点也能滚动（滚动还需 setSelected(true)）。
 */
public class YYYMarqueeTextView extends AppCompatTextView {

    public YYYMarqueeTextView(Context context) {
        this(context, null);
    }

    public YYYMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public YYYMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat without end.
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setHorizontallyScrolling(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // 失去焦点时不停止滚动
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Window focus loss is dropped the same way, so TextView never sees the window lose focus.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
