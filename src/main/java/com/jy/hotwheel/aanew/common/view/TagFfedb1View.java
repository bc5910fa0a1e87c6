/*
 * Compound tag view that inflates its own layout into itself and shows one line of text, which can
 * be set from a layout attribute at inflation or replaced later through setTagText.
 */
package com.jy.hotwheel.aanew.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jy.hotwheel.R;

public class TagFfedb1View extends LinearLayout {

    private TextView tagView;

    public TagFfedb1View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.yy_ffebd1_tag, this, true);
        tagView = findViewById(R.id.tvTagText);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFfedb1View);
            String text = ta.getString(R.styleable.TagFfedb1View_tfv_a_text);
            if (text != null) {
                tagView.setText(text);
            }
            // The attribute array is read first and then recycled, inside the branch where it was
            // obtained.
            ta.recycle();
        }
    }

    public void setTagText(String text) {
        if (tagView != null) {
            tagView.setText(text);
        }
    }
}
