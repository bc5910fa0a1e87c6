/*
 * Draws six bordered cells in a row and shows a dot for each character of the current password.
 * Text is set only through setPassword, which trims it to six characters, redraws the dots and
 * notifies the listener. A click on the row always calls onShow before any click listener a caller
 * set.
 */
package com.jy.hotwheel.girdpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一排 6 个密码格，每输入一位在对应格子显示一个圆点。内容只通过 setPassword 设置（由自定义键盘输入）。
 */
public class GridPasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;
    private static final String DOT = "●";

    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    /**
     * Kept as plain text; the cells show only dots.
     */
    private String password = "";
    private OnPasswordChangedListener listener;
    private OnClickListener clickListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke((int) density, Color.parseColor("#E5E5E5"));
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Each cell gets its own mutated copy of the border, so changing one cell's background
            // does not change the others.
            cell.setBackground(border.getConstantState().newDrawable().mutate());
            cells[i] = cell;
            addView(cell, new LayoutParams(0, (int) (44 * density), 1));
        }
        // The internal listener is installed on the superclass directly, because this class's
        // setOnClickListener only stores the caller's listener.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShow();
                }
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 点击整个密码格时先回调 onShow，再回调这里设置的监听。
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // Replaces only the caller's listener; the internal listener that calls onShow stays in
        // place.
        this.clickListener = l;
    }

    public String getPassWord() {
        return password;
    }

    /**
     * 超过 6 位的部分丢弃。
     */
    public void setPassword(String password) {
        String value = password == null ? "" : password;
        if (value.length() > PASSWORD_LENGTH) {
            // Example: "1234567" becomes "123456", shows six dots, and fires onTextChanged
            // followed by onPasswordFull.
            value = value.substring(0, PASSWORD_LENGTH);
        }
        this.password = value;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            cells[i].setText(i < value.length() ? DOT : "");
        }
        if (listener != null) {
            // Fires on every call, even when the value has not changed, and onPasswordFull fires
            // only at exactly six characters.
            listener.onTextChanged(value);
            if (value.length() == PASSWORD_LENGTH) {
                listener.onPasswordFull(value);
            }
        }
    }

    public void clearPassword() {
        // Notifies onTextChanged with an empty string.
        setPassword("");
    }
}
