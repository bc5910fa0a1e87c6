/*
 * Keeps a phone-number field in the form of at most 11 digits grouped 3-4-4 with single spaces.
 * Every constructor runs init, which sets the phone input type, a 13-character cap and a text
 * watcher. After each edit the watcher rebuilds the text with format and writes it back only when
 * it differs, using the formatting flag to skip the change caused by its own write.
 */
package com.jy.hotwheel.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框：输入时自动按 3-4-4 分段加空格，如 "138 1234 5678"；取号码时调用方去掉空格。
 */
public class HWDivisionEditText extends AppCompatEditText {

    /** 11 位号码加两个空格 */
    private static final int MAX_LENGTH = 13;

    /**
     * True only while the watcher writes its own result back, so the nested afterTextChanged that
     * the replace triggers returns at once instead of formatting again.
     */
    private boolean formatting;

    public HWDivisionEditText(Context context) {
        super(context);
        init();
    }

    public HWDivisionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HWDivisionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /**
     * 只保留数字，在第 3 位和第 7 位后插入空格。
     */
    private static String format(String text) {
        // Digits are counted before spaces go in, so a space lands before the 4th and 8th digit:
        // "13812345678" gives "138 1234 5678", "1381" gives "138 1", and any digit past the 11th
        // is dropped.
        String digits = text.replaceAll("[^0-9]", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length() && i < 11; i++) {
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
