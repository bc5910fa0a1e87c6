package com.jy.hotwheel.sharegoods.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格列表的间距装饰，可设置头尾不参与计算的子项个数
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;          //每列显示的个数
    private int endOffset = 0;      //尾属性
    private int startOffset;        //头属性
    private int spacing;            //水平间隔
    private int spacingVertical;    //垂直间隔
    private boolean includeEdge;    //是否包含边缘

    /**
     * 构造函数
     * @param spanCount 每列显示的个数
     * @param spacingHorizontal 水平间隔
     * @param spacingVertical   垂直间隔
     */
    public GridSpaceItemDecoration(int spanCount, int spacingHorizontal,int spacingVertical) {
        this(spanCount,spacingHorizontal,spacingVertical,true);
    }

    /**
     * 设置结尾属性值
     * @param endFromSize 结尾值
     * @return 通过该方法，使链式调用成为可能
     */
    public GridSpaceItemDecoration setEndOffset(int endFromSize) {
        this.endOffset = endFromSize;
        return this;
    }

    /**
     * 设置头属性和尾属性值
     * @param startFromSize 头属性值
     * @param endFromSize 尾属性值
     * @return 通过该方法，使链式调用成为可能
     */
    public GridSpaceItemDecoration setOffsets(int startFromSize, int endFromSize) {
        this.startOffset = startFromSize;
        this.endOffset = endFromSize;
        return this;
    }

    /**
     * 设置头属性值
     * @param startFromSize 头属性值
     * @return 通过该方法，使链式调用成为可能
     */
    public GridSpaceItemDecoration setStartOffset(int startFromSize) {
        this.startOffset = startFromSize;
        return this;
    }

    /**
     * 构造函数
     * @param spanCount 每列显示的个数
     * @param spacingHorizontal 水平距离
     * @param spacingVertical 垂直距离
     * @param includeEdge 是否包含边缘
     */
    public GridSpaceItemDecoration(int spanCount, int spacingHorizontal,int spacingVertical, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacingHorizontal;
        this.spacingVertical = spacingVertical;
        this.includeEdge = includeEdge;
    }

    /**
     * 计算每个子项四周的间距
     * @param outRect 输出的间距
     * @param view 操作对象view
     * @param parent 这是RecyclerView类本身
     * @param state 状态，RecyclerView中定义的类
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is the last adapter index, not the item count. With 10 items and endOffset 2 it is
        // 9, so positions 8 and 9 get no offsets.
        int itemCount = state.getItemCount() - 1;
        int adapterPosition = parent.getChildAdapterPosition(view);

        // 确定要处理的子项范围
        if (startOffset > adapterPosition || adapterPosition > itemCount - endOffset) {   //确定数据范围
            return;
        }

        // 实际子项位置
        int actualPosition = adapterPosition - startOffset;

        // 获取列位置
        int column = actualPosition % spanCount;
        // In a staggered grid, items do not fill columns in position order. The real span index
        // replaces the position-based column.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
        }

        // 根据是否包含边缘处理间距
        if (includeEdge) {      //包含边缘
            // 设置左右间距
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // 如果在第一行，设置顶部间距
            if (actualPosition < spanCount) {
                // Only the first row gets a top offset, and it uses the horizontal spacing.
                outRect.top = spacing;
            }
            // 设置底部间距
            outRect.bottom = spacingVertical;
        } else {     //不含边缘
            // 设置左右间距
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // 如果不在第一行，设置顶部间距
            if (actualPosition >= spanCount) {
                outRect.top = spacingVertical;
            }
        }
    }
}
