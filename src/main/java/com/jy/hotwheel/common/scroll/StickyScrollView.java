/*
 * Makes views tagged "sticky" stay pinned at the top of a vertical scroll container once they
 * scroll past it, until the next sticky view pushes them up. After every layout the content tree
 * is rescanned for tagged views, and the pin offsets are recomputed on each layout and on each
 * scroll change. The offsets are applied as translations, so the real layout positions are never
 * changed.
 */
package com.jy.hotwheel.common.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带吸顶的滚动布局：内容里 tag 为 "sticky" 的 View 滚过顶部后停在顶部，直到被下一个吸顶 View 顶上去。
 */
public class StickyScrollView extends NestedScrollView {

    public static final String STICKY_TAG = "sticky";

    private final List<View> stickyViews = new ArrayList<>();

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否已滚到底部
     */
    public boolean isScrolledToBottom() {
        // Also true when the content is shorter than the view and cannot scroll at all.
        return !canScrollVertically(1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The list is rebuilt on each layout, so views that are added, removed or re-tagged are
        // picked up on the next pass.
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateStickyViews();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyViews();
    }

    private void findStickyViews(View view) {
        // The search does not go inside a sticky view, so tagged views nested in another sticky
        // view are not collected; the list is in depth-first order.
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /**
     * 吸顶 View 向下平移 (滚动距离 - 它在内容中的顶部)，但不越过下一个吸顶 View 的顶部。
     */
    private void updateStickyViews() {
        for (int i = 0; i < stickyViews.size(); i++) {
            View sticky = stickyViews.get(i);
            int top = topInContent(sticky);
            // Example: a sticky view whose top is 300 with scrollY 450 gets offset 150 and so
            // stays at the visible top.
            float offset = Math.max(0, getScrollY() - top);
            if (i + 1 < stickyViews.size()) {
                int nextTop = topInContent(stickyViews.get(i + 1));
                // Limits the offset so this view's bottom never passes the next view's top.
                // Example: top 300, height 100, next top 600 gives a cap of 200, so at scrollY 550
                // the offset stops at 200 and the view is pushed up.
                offset = Math.min(offset, Math.max(0, nextTop - top - sticky.getHeight()));
            }
            sticky.setTranslationY(offset);
            // A pinned view is raised so it draws above the content scrolling under it.
            sticky.setTranslationZ(offset > 0 ? 1f : 0f);
        }
    }

    private int topInContent(View view) {
        int top = 0;
        View current = view;
        // Sums layout tops up to this container; translations are not included in getTop, so the
        // offsets applied here do not feed back into the next calculation.
        while (current != null && current != this) {
            top += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return top;
    }
}
