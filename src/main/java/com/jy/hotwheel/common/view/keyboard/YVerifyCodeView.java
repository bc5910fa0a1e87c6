/*
 * Builds a row of six boxes with a transparent, cursorless EditText laid over them. Input, usually
 * written by a custom keyboard through getEditText, is capped at six characters. Every text change
 * redraws the boxes and then tells the listener whether the code is complete. The password
 * attribute switches each box from its digit to a dot.
 */
package com.jy.hotwheel.common.view.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6 位验证码/密码输入框：透明的 EditText 接收输入（由自定义键盘写入），逐格显示在下方的格子里，
 * 输满 6 位回调 inputComplete，否则回调 invalidContent。布局写 android:password="true" 时（支付密码）每格显示圆点
 */
public class YVerifyCodeView extends FrameLayout {
    private static final int CODE_LENGTH = 6;

    private final EditText editText;
    private final TextView[] codeViews = new TextView[CODE_LENGTH];
    private final boolean password;
    private InputCompleteListener inputCompleteListener;

    public YVerifyCodeView(Context context) {
        this(context, null);
    }

    public YVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the standard android:password attribute from the layout; it is false when the
        // attribute is missing.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.password});
        password = a.getBoolean(0, false);
        a.recycle();
        // 4 dp in pixels; used as the side margin of each box, and half of it as the border width.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            tv.setTextColor(Color.BLACK);
            // 每格一个浅灰边框的白色方格
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(gap / 2, Color.parseColor("#BBBBBB"));
            tv.setBackground(box);
            // Zero width with weight 1 gives all six boxes equal shares of the width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(gap, 0, gap, 0);
            boxes.addView(tv, lp);
            codeViews[i] = tv;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added after the boxes, so it sits above them and receives touches and focus while its
        // own text stays invisible.
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Extra characters beyond six are dropped, so showCode never sees a longer string.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the clearing done by cleanCode.
                showCode(s.toString());
            }
        });
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Example: "123" shows 1, 2 and 3 in the first three boxes and leaves the other three
            // empty, or shows three dots in password mode.
            codeViews[i].setText(i >= code.length() ? "" : password ? "●" : String.valueOf(code.charAt(i)));
        }
        if (inputCompleteListener == null) {
            return;
        }
        // Only exactly six characters count as complete; any shorter text, including empty after
        // cleanCode, reports invalidContent on each change.
        if (code.length() == CODE_LENGTH) {
            inputCompleteListener.inputComplete();
        } else {
            inputCompleteListener.invalidContent();
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * 清空已输入的内容
     */
    public void cleanCode() {
        // Goes through the TextWatcher, so the boxes are emptied and the listener gets
        // invalidContent.
        editText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
