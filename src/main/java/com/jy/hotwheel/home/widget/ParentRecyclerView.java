/*
 * Outer RecyclerView that reports when it has scrolled to its end. It also finds the
 * ChildRecyclerView nested in its visible rows, searching each row's views depth-first.
 */
package com.jy.hotwheel.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 外层列表：头部模块在上，最后一项里嵌着商品流 ChildRecyclerView。
 */
public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 纵向线性布局
     */
    public void initLayoutManager() {
        // Must be called before items are shown, since the constructors set no layout manager.
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    /**
     * 是否已滚到底部（吸顶的商品流已完全露出）
     */
    public boolean isScrollEnd() {
        // canScrollVertically(1) is false when the content cannot move further down, which also
        // holds when it fits entirely.
        return !canScrollVertically(1);
    }

    /**
     * 从最后一个可见项往前找，返回第一个可见的 ChildRecyclerView；没有时返回 null。
     */
    public ChildRecyclerView findNestedScrollingChildRecyclerView() {
        // Walks attached children from last to first, so with two visible child lists the lower
        // one wins.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ChildRecyclerView child = findChildRecyclerView(getChildAt(i));
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private ChildRecyclerView findChildRecyclerView(View view) {
        // A view that is not VISIBLE, INVISIBLE or GONE, prunes its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ChildRecyclerView) {
            return (ChildRecyclerView) view;
        }
        // Depth-first search in child order; the first match at any depth is returned.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ChildRecyclerView child = findChildRecyclerView(group.getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
