/*
 * Flow layout for text labels: setAdapter rebuilds one single-line TextView per string and reports
 * taps by position. onMeasure and onLayout walk the children with the same wrap rule, starting a
 * new line when the next child would pass the content width. Both stop at maxLines: measure leaves
 * later children unmeasured, and layout gives them zero bounds. A child wider than a row is capped
 * to the row width.
 */
package com.jy.hotwheel.search.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jy.hotwheel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：子 View 从左到右排列，一行放不下就换行，最多 maxLines 行，超出的不显示。
 * 属性与 SpecsChoiceViewCommon 相同（styleable LaybelLayout）：[0] 横向间距(dp) [1] 行间距 [2] 最多行数。
 */
public class LaybelLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private int horizontalSpacing;
    private int linePadding;
    private int maxLines;
    private int textStyleRes;
    private OnItemClickListener onItemClickListener;

    public LaybelLayout(Context context) {
        this(context, null);
    }

    public LaybelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaybelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LaybelLayout);
        float density = getResources().getDisplayMetrics().density;
        // The item spacing is read as a plain number of dp and rounded to pixels: 8 at density 3
        // gives 24 px.
        horizontalSpacing = (int) (array.getInt(R.styleable.LaybelLayout_laybel_a_item_spacing, 8) * density + 0.5f);
        // Line padding is a dimension, already in pixels, and defaults to 8 dp.
        linePadding = (int) array.getDimension(R.styleable.LaybelLayout_laybel_b_line_padding, 8 * density);
        // Integer.MAX_VALUE means there is no line limit.
        maxLines = array.getInt(R.styleable.LaybelLayout_laybel_c_max_lines, Integer.MAX_VALUE);
        array.recycle();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 标签文字样式，只对之后 setAdapter 创建的标签生效。
     */
    public void setTextStyle(int textStyleRes) {
        this.textStyleRes = textStyleRes;
    }

    /**
     * 每次都重建全部标签；点击标签回调它的位置。
     */
    public void setAdapter(LaybelAdapter adapter) {
        // Old labels and their listeners are dropped; when textStyleRes is set, it is applied as
        // each new label's theme.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView label = textStyleRes != 0
                    ? new TextView(new ContextThemeWrapper(getContext(), textStyleRes))
                    : new TextView(getContext());
            label.setText(adapter.getItem(i));
            label.setSingleLine(true);
            // Copied to a final so that each listener keeps its own index.
            final int position = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives one unlimited line; otherwise the room is the given size
        // minus horizontal padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int line = 1;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = Math.min(child.getMeasuredWidth(), maxWidth);
            if (x > 0 && x + w > maxWidth) {
                if (line == maxLines) {
                    // At the last allowed line the loop stops, and later children get no measure
                    // pass.
                    break;
                }
                height += lineHeight + linePadding;
                line++;
                x = 0;
                lineHeight = 0;
            }
            // widest leaves out the spacing that follows the last child of a line.
            widest = Math.max(widest, x + w);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Line padding was added only between lines, so the last line adds just its height.
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int line = 1;
        int lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = Math.min(child.getMeasuredWidth(), maxWidth);
            // This is the same wrap test as onMeasure, so children land on the lines that were
            // measured.
            if (!full && x > 0 && x + w > maxWidth) {
                if (line == maxLines) {
                    full = true;
                } else {
                    y += lineHeight + linePadding;
                    line++;
                    x = 0;
                    lineHeight = 0;
                }
            }
            if (full) {
                // 超出最多行数的标签不占位置
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x;
            // The child is laid out with the capped width, which can be less than its measured
            // width.
            child.layout(left, y, left + w, y + child.getMeasuredHeight());
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public static class LaybelAdapter {
        private final List<String> datas;

        public LaybelAdapter(List<String> datas) {
            // The adapter keeps the given list itself, not a copy, and a null list becomes an
            // empty one.
            this.datas = datas != null ? datas : new ArrayList<String>();
        }

        public int getCount() {
            return datas.size();
        }

        public String getItem(int position) {
            return datas.get(position);
        }
    }
}
