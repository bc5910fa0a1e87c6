/*
 * Builds the title row of the nine-grid order screen and colors a fixed stretch of the layout's
 * title text once, when the holder is built, so binding never has to redo it.
 */
package com.jy.hotwheel.typelist.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;

/**
 * 九宫格订店--标题
 */
public class HWTopTextViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    private Context context;

    public HWTopTextViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        textView = itemView.findViewById(R.id.tv_top_tip);

        // toString drops any spans already on the text, so only the new color span remains.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_e89f72));
        // Colors characters at index 22 through 25 (the end, 26, is exclusive, so four
        // characters); the layout text must be at least 26 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(foregroundColorSpan, 22, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public void refresh() {

    }

}
