/*
 * Snaps a paged list so the chosen item's left or top edge lines up with the list's padding edge,
 * instead of being centred.
 */
package com.jy.hotwheel.common.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按页吸附，但让页面左边缘对齐列表左边（PagerSnapHelper 默认居中对齐）。
 */
public class PagerLeftSnapHelper extends PagerSnapHelper {

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Example: a decorated left of 120 with left padding 16 gives a scroll of 104, which
            // moves the item flush with the padding.
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop();
        }
        return out;
    }

    /**
     * 吸附到左边露出超过一半的那一页；已滚到最后时吸附最后一页。
     */
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Layout managers other than LinearLayoutManager keep the default centred choice.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // Once the last item is fully visible it becomes the target, so snapping never pulls the
        // end of the list back.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return manager.findViewByPosition(manager.getItemCount() - 1);
        }
        View firstView = manager.findViewByPosition(first);
        if (firstView == null) {
            return null;
        }
        int right = manager.getDecoratedRight(firstView);
        int width = manager.getDecoratedMeasuredWidth(firstView);
        // Example: width 300 with a right edge of 160 keeps the first item; a right edge of 100
        // moves on to the next one. If that next view is not laid out, the result is null and no
        // snap happens.
        if (right >= width / 2) {
            return firstView;
        }
        return manager.findViewByPosition(first + 1);
    }
}
