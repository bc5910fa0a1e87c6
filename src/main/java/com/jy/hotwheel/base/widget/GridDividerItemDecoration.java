/*
 * The decoration gives every cell of a grid equal-width gaps by splitting the divider width across
 * the columns in getItemOffsets. When the colour is not transparent, onDraw then fills exactly
 * those gaps. The column is position % spanCount, so each item is treated as one span wide.
 */
package com.jy.hotwheel.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的等宽分割线。
 * includeEdge：四周（左、右、第一行上方）是否也留间距；lastRowSpace：最后一行下方是否留间距。
 * 分割线颜色为透明时只留空白。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerWidth;
    private final boolean includeEdge;
    private final boolean lastRowSpace;
    private final Paint paint;
    private final Rect bounds = new Rect();

    public GridDividerItemDecoration(Context context, int dividerWidth, int dividerColor, boolean includeEdge, boolean lastRowSpace) {
        this.dividerWidth = dividerWidth;
        this.includeEdge = includeEdge;
        this.lastRowSpace = lastRowSpace;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dividerColor);
    }

    /**
     * Any other layout manager, or none, is treated as a single column.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as those being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        // E.g. 10 items in 4 columns: the first row is positions 0–3, and the last row starts at 9
        // − 9 % 4 = 8, so it holds positions 8 and 9.
        boolean firstRow = position < spanCount;
        // 最后一行：与最后一项同一行的所有项
        boolean lastRow = position >= itemCount - 1 - (itemCount - 1) % spanCount;

        // 每项分到的左右间距之和相同，列宽因此相等。例：4 列、间距 15、含边缘时每项左右合计 18.75
        if (includeEdge) {
            // Integer division rounds down. Width 15 in 4 columns gives left/right of 15/3, 12/7,
            // 8/11 and 4/15, so the sums are 18, 19, 19 and 19, yet neighbours always meet in a
            // gap of 15 (3 + 12, 7 + 8, 11 + 4).
            outRect.left = dividerWidth - column * dividerWidth / spanCount;
            outRect.right = (column + 1) * dividerWidth / spanCount;
            outRect.top = firstRow ? dividerWidth : 0;
        } else {
            // Without edges the outer sides get 0. With width 15 and 4 columns, column 0 has left
            // 0 and right 12 and column 1 has left 3, so the inner gap is still 15.
            outRect.left = column * dividerWidth / spanCount;
            outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
            outRect.top = 0;
        }
        // Every row except the last gets a bottom gap; the last row gets one only when
        // lastRowSpace is set.
        outRect.bottom = (!lastRow || lastRowSpace) ? dividerWidth : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A fully transparent colour draws nothing and leaves plain space.
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bounds cover the child plus its margins and the offsets set in getItemOffsets.
            manager.getDecoratedBoundsWithMargins(child, bounds);
            // 只画子项四周留出的间距部分
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }
}
