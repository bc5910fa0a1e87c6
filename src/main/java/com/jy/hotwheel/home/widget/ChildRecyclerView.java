/*
 * Plain RecyclerView with an isScrollTop check;
 * ParentRecyclerView.findNestedScrollingChildRecyclerView looks for visible instances of it.
 */
package com.jy.hotwheel.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在 ParentRecyclerView 某一项里的子列表（商品流）。
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否已滚到顶部（不能再向下拉）
     */
    public boolean isScrollTop() {
        // canScrollVertically(-1) is false once the content cannot move toward its start, so this
        // returns true when the first item is fully showing or the list is empty.
        return !canScrollVertically(-1);
    }
}
