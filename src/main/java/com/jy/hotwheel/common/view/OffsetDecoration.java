/*
 * Adds a fixed bottom offset below the item at adapter position 0 only; a negative value, such as
 * -40, draws the next item 40 px higher so it overlaps the header.
 */
package com.jy.hotwheel.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表头（第 0 项）下方的偏移，负值让后面的卡片上移压住列表头。
 */
public class OffsetDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public OffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.bottom = offset;
        }
    }
}
