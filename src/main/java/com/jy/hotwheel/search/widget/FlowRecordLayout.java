/*
 * Lays out search-record tags left to right and wraps to a new row whenever the next tag would
 * overflow the width, with an optional two-row collapsed view that ends in an expand icon.
 * setRecordList(list) inflates every tag plus the icon and turns collapse counting on, so the next
 * onMeasure records how many tags fit in two rows (collapseCount) and in fifteen rows
 * (maxVisibleCount), each leaving room for the icon. setExpandable or setRecordList(list,
 * hasImage) then rebuild the children from recordList using those counts, with counting switched
 * off so the stored numbers stay fixed. onMeasure fills rows and rowHeights, which onLayout reads
 * to place each child. Tag and icon clicks are reported through OnTagClickListener.
 */
package com.jy.hotwheel.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jy.hotwheel.R;

import java.util.ArrayList;
import java.util.List;

public class FlowRecordLayout extends ViewGroup {

    /**
     * Row cap for the expanded state: a wrap from this row number fixes maxVisibleCount.
     */
    private final int maxLines = 15;

    /**
     * Rebuilt on every onMeasure; rows and rowHeights stay index-aligned so onLayout can advance
     * top by each row's height.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<View> currentRow = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();

    private static final int COLLAPSE_ROW = 2;
    /**
     * Number of leading tags shown when collapsed: the index of the tag that would start row
     * three, minus one when the expand icon would not fit at the end of row two.
     */
    private int collapseCount;
    private int maxVisibleCount;
    private boolean expandable;
    /**
     * While true, onMeasure recomputes collapseCount, maxVisibleCount and hasImage; only
     * setRecordList(list) sets it, and that method also makes the icon the last child, which the
     * measure code casts to ImageView.
     */
    private boolean collapseEnable = true;
    private ImageView expandIcon;
    private int tagCount;
    private boolean overBaseLine;
    private boolean hasImage;
    private List<String> recordList;
    private LayoutInflater inflater;
    private OnTagClickListener tagClickListener;

    /**
     * Children inflated with this view as root get MarginLayoutParams from here, which onMeasure
     * and onLayout cast to read margins.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public FlowRecordLayout(Context context) {
        this(context, null);
    }

    public FlowRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports the state captured when setExpandable built the icon, not the current field;
     * tagClickListener must already be set when the icon is clicked.
     */
    private void onExpandClicked(final boolean expandable, View view) {
        tagClickListener.onExpandToggled(expandable);
    }

    /**
     * Reads the field at click time; right after setRecordList(list) it is false.
     */
    private void onToggleClicked(View view) {
        tagClickListener.onExpandToggled(this.expandable);
    }

    public boolean getExpandable() {
        return expandable;
    }

    public boolean isOverBaseLine() {
        return overBaseLine;
    }

    /**
     * Positions are relative to this view's origin: each child sits inside its margins, left
     * advances by its width plus both margins, and top advances by the stored row height, which is
     * the tallest child plus its vertical margins.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;

        for (int i = 0; i < rows.size(); i++) {
            List<View> row = rows.get(i);
            int left = 0;
            for (int j = 0; j < row.size(); j++) {
                View view = row.get(j);
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                int childRight = childLeft + view.getMeasuredWidth();
                int childBottom = childTop + view.getMeasuredHeight();
                view.layout(childLeft, childTop, childRight, childBottom);
                left += lp.leftMargin + view.getMeasuredWidth() + lp.rightMargin;
            }
            top += rowHeights.get(i);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clear the previous pass, since measure can run more than once before layout.
        rows.clear();
        rowHeights.clear();
        currentRow.clear();

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int viewCount = getChildCount();
        int width = 0;
        int currentHeight = 0;
        // Counts the row being filled, starting at 1; it rises on each wrap.
        int visibleRow = 1;

        int totalHeight = 0;

        for (int i = 0; i < viewCount; i++) {
            View child = this.getChildAt(i);
            // A GONE last child, such as the hidden icon in the expanded state, would skip the
            // flush below, so the open row is flushed here instead.
            if (child.getVisibility() == GONE) {
                if (i == viewCount - 1) {
                    totalHeight += currentHeight;
                    rowHeights.add(currentHeight);
                    rows.add(currentRow);
                }
                continue;
            }
            this.measureChild(child,widthMeasureSpec,heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childLeftMargin = lp.leftMargin;
            int childTopMargin = lp.topMargin;
            int childRightMargin = lp.rightMargin;
            int childBottomMargin = lp.bottomMargin;

            childWidth += childLeftMargin + childRightMargin;
            childHeight += childTopMargin + childBottomMargin;

            // when a single child is wider than the available width,
            // shrink it to fit the width
            if (childWidth > measuredWidth) {
                // params and lp are the same object, so this writes the shrunken width into the
                // child's layout params. Example: width 300 with margins 8 and 8 gives lp.width
                // 284.
                ViewGroup.LayoutParams params = child.getLayoutParams();
                lp.width = measuredWidth - lp.leftMargin - lp.rightMargin;
                child.setLayoutParams(params);
                childWidth = lp.width + lp.leftMargin + lp.rightMargin;
            }

            // The child would overflow this row, so the row is closed and the child starts the
            // next one.
            if (width + childWidth > measuredWidth) {
                // Wrapping from row two means child i would start row three. Example: width 300,
                // row filled to 250, icon 40 wide with margins of 10 each: 250 + 60 = 310 > 300,
                // so collapseCount = i - 1 and the last tag of row two gives way to the icon.
                if (visibleRow == COLLAPSE_ROW && collapseEnable) {
                    final ImageView targetView = (ImageView) getChildAt(viewCount - 1);
                    measureChild(targetView, widthMeasureSpec, heightMeasureSpec);
                    MarginLayoutParams collapseLp = (MarginLayoutParams) targetView.getLayoutParams();
                    collapseCount = collapseLp.leftMargin + collapseLp.rightMargin + targetView.getMeasuredWidth() + width > measuredWidth ?
                            i - 1 : i;
                } else if (visibleRow == maxLines && collapseEnable) {
                    // Same test when wrapping from row fifteen, so maxVisibleCount keeps the list
                    // to fifteen rows with room for the icon.
                    final ImageView targetView = (ImageView) getChildAt(viewCount - 1);
                    measureChild(targetView, widthMeasureSpec, heightMeasureSpec);
                    MarginLayoutParams maxLp = (MarginLayoutParams) targetView.getLayoutParams();
                    maxVisibleCount = maxLp.leftMargin + maxLp.rightMargin + targetView.getMeasuredWidth() + width > measuredWidth ?
                            i - 1 : i;
                }
                totalHeight += currentHeight;
                rows.add(currentRow);
                rowHeights.add(currentHeight);
                currentRow = new ArrayList<>();
                currentRow.add(child);
                visibleRow++;
                width = childWidth;
                currentHeight = childHeight;
            }
            else {
                // Row height is the tallest child including its vertical margins.
                currentHeight = Math.max(currentHeight, childHeight);
                currentRow.add(child);
                width += childWidth;
            }
            // Flush the last row; with no children, rows stays empty and the height is 0.
            if (i == viewCount - 1) {
                totalHeight += currentHeight;
                rowHeights.add(currentHeight);
                rows.add(currentRow);
            }
        }

        // more than two rows whose third row does not start with the expand icon
        hasImage = collapseEnable && rows.size() > COLLAPSE_ROW && !(rows.get(COLLAPSE_ROW).get(0) instanceof ImageView);
        // With collapse counting off, hasImage ends false above, so after a rebuild isOverBaseLine
        // reports false.
        overBaseLine = hasImage;
        // An exact height spec is used as given even if the rows are taller; otherwise the height
        // is the sum of the row heights.
        if(heightMode == MeasureSpec.EXACTLY){
            this.setMeasuredDimension(measuredWidth,measuredHeight);
        }
        else{
            this.setMeasuredDimension(measuredWidth,totalHeight);
        }
    }

    /**
     * Rebuilds the children from recordList using counts stored by the last counting measure, so
     * setRecordList(list) and a measure pass must come first. Collapsed shows collapseCount tags
     * and the visible icon; expanded shows maxVisibleCount tags, or all of them when that count is
     * 0 because the list never passed fifteen rows, and hides the icon. If the list fit in two
     * rows, collapseCount is 0 and the collapsed state adds no tags.
     */
    public void setExpandable(boolean expandable) {
        removeAllViews();
        inflater = LayoutInflater.from(getContext());
        // Turn counting off so the coming measure keeps the stored counts.
        collapseEnable = false;
        hasImage = true;
        this.expandable = expandable;

        int visibleCount;
        if (!expandable) {
            visibleCount = collapseCount;
        }
        else {
            visibleCount = maxVisibleCount;
            if (visibleCount <= 0) {
                visibleCount = recordList.size();
            }
        }
        for (int i = 0; i < visibleCount; i++) {
            final int position = i;
            final String value = recordList.get(i);
            final TextView tagView = (TextView) inflater.inflate(R.layout.text_search_tag_layout, this, false);
            tagView.setText(value + "");
            addView(tagView);

            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tagClickListener != null) {
                        tagClickListener.onTagClicked(tagView, position);
                    }
                }
            });
        }
        // add expand button
        expandIcon = (ImageView) inflater.inflate(R.layout.img_search_record_tag, this, false);
        addView(expandIcon);

        if (expandable) {
            expandIcon.setVisibility(GONE);
        }
        else {
            expandIcon.setVisibility(VISIBLE);
            expandIcon.setImageResource(R.mipmap.y_icon_down);
        }
        // The lambda captures the argument, so a click reports the state this rebuild used.
        expandIcon.setOnClickListener(view -> onExpandClicked(expandable, view));

    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.tagClickListener = onTagClickListener;
    }

    /**
     * Resets the counts and shows every tag plus the icon; requestLayout triggers the counting
     * measure whose result isOverBaseLine then reports.
     */
    public void setRecordList(List<String> list) {
        rows.clear();
        collapseEnable = true;
        collapseCount = 0;
        maxVisibleCount = 0;
        expandable = false;
        recordList = list;
        inflater = LayoutInflater.from(getContext());

        removeAllViews();
        for (int i = 0; i < recordList.size(); i++) {
            final int position = i;
            final String value = recordList.get(i);
            final TextView tagView = (TextView) inflater.inflate(R.layout.text_search_tag_layout, this, false);
            tagView.setText(value + "");
            addView(tagView);

            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tagClickListener != null) {
                        tagClickListener.onTagClicked(tagView, position);
                    }
                }
            });
        }
        // add expand button
        expandIcon = (ImageView) inflater.inflate(R.layout.img_search_record_tag, this, false);
        addView(expandIcon);
        expandIcon.setImageResource(R.mipmap.y_icon_down);
        expandIcon.setOnClickListener(view -> onToggleClicked(view));
        requestLayout();
    }

    /**
     * With hasImage false, every tag is shown and no icon is added; with true, it reuses the
     * stored counts and the current expandable field as setExpandable does. Counting is switched
     * off, so the counts are not recomputed.
     */
    public void setRecordList(List<String> list, boolean hasImage) {
        collapseEnable = false;
        removeAllViews();
        this.hasImage = hasImage;

        inflater = LayoutInflater.from(getContext());
        recordList = list;

        int visibleCount;
        if (hasImage) {
            if (!expandable) {
                visibleCount = collapseCount;
            }
            else {
                visibleCount = maxVisibleCount;
                if (visibleCount <= 0) {
                    visibleCount = list.size();
                }
            }
        }
        else {
            visibleCount = list.size();
        }

        for (int i = 0; i < visibleCount; i++) {
            final int position = i;
            final String value = list.get(i);
            final TextView tagView = (TextView) inflater.inflate(R.layout.text_search_tag_layout, this, false);
            tagView.setText(value + "");
            addView(tagView);

            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tagClickListener != null) {
                        tagClickListener.onTagClicked(tagView, position);
                    }
                }
            });
        }
        // add expand button
        if (hasImage) {
            expandIcon = (ImageView) inflater.inflate(R.layout.img_search_record_tag, this, false);
            addView(expandIcon);
            if (expandable) {
                expandIcon.setVisibility(GONE);
            }
            else {
                expandIcon.setVisibility(VISIBLE);
                expandIcon.setImageResource(R.mipmap.y_icon_down);
            }
            // Reads the expandable field at click time rather than a captured value.
            expandIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    tagClickListener.onExpandToggled(expandable);
                }
            });
        }

        requestLayout();
    }

    /**
     * Receives tag clicks with the tag's index in recordList, and icon clicks with an expandable
     * value that depends on which method built the icon.
     */
    public interface OnTagClickListener {

        void onTagClicked(View tagView, int position);

        void onExpandToggled(boolean expandable);

    }
}
