/*
 * Lays out labels in rows that wrap, and limits how many rows are shown. The labels are either
 * styled RadioButtons built from an adapter's strings or views the adapter supplies. setAdapter
 * clears the children and adds one per item. onMeasure then measures each child, narrows any child
 * wider than the inner width, and calls arrangeViews, which stores each child's bounds in
 * viewBounds. onLayout only applies those stored bounds, so it relies on a measure pass having run
 * first, and children past the row limit get no bounds and are laid out with zero size.
 */
package com.jy.hotwheel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.jy.hotwheel.R;

import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpecsChoiceViewCommon extends ViewGroup {
	
    private static final String TAG = "LaybelLayout";
    /**
     * Row limit; arrangeViews stops when its count of wraps reaches this value, so at most this
     * many rows are placed.
     */
    private int maxLines = 1;
    /**
     * Pixel gap; each row's height includes it twice and each item's top is pushed down by it
     * once.
     */
    private int linePadding;
    /**
     * Children in the order they were first measured; each is added once, and only reset empties
     * the list.
     */
    private List<View> measuredViews = new ArrayList<View>();
    /**
     * Bounds from the last arrangeViews run, relative to this view; onLayout places exactly the
     * keys found here.
     */
    private Map<View, ItemBounds> viewBounds = new HashMap<View, ItemBounds>();
    /**
     * Size the content needs; onMeasure resets it to the paddings and arrangeViews grows it.
     */
    private int contentWidth, contentHeight;
    /**
     * Read from attributes as dp and converted to pixels in readAttributes.
     */
    private int horizontalSpacing;
    private DataAdapter adapter;
    private int backgroundColorId;
    /**
     * Style resource for generated buttons; zero means the plain context is used, and it is read
     * only when buttons are built.
     */
    private int textStyleRes;

    public SpecsChoiceViewCommon(Context context) {
        this(context, null);
    }

    public SpecsChoiceViewCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecsChoiceViewCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }
    
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 3 dp at density 1.5 gives
     * 4.5 + 0.5 = 5.
     */
    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    
    /**
     * Replaces all children with one RadioButton per adapter item, sized from dimension resources
     * and with the radio mark removed.
     */
    private void populateButtons() {
        reset();
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
        	
            RadioButton button;
            if (textStyleRes != 0){
                button = new RadioButton(new ContextThemeWrapper(getContext(), textStyleRes));
            } else {
                button = new RadioButton(getContext());
            }
        	
            // The defaults here are MarginLayoutParams, which the measure and arrange code casts
            // to.
            MarginLayoutParams layoutParams = (MarginLayoutParams) generateDefaultLayoutParams();
            layoutParams.rightMargin = (int) this.getResources().getDimension(R.dimen.dp_8);
            layoutParams.height = (int) this.getResources().getDimension(R.dimen.dp_18);

            button.setText(adapter.getItem(i));
            button.setLines(1);
            button.setEllipsize(TextUtils.TruncateAt.END);
        	button.setGravity(Gravity.CENTER);
        	button.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.sp_11));
        	button.setTextColor(this.getResources().getColorStateList(R.color.white_FFFFFFFF));
            
            button.setButtonDrawable(null);
            // Backgrounds cycle every three items, e.g. item 4 gives 4 % 3 = 1 and uses the second
            // drawable.
            if(i % 3 == 0){
            	button.setBackgroundResource(R.drawable.y_specs_bg_food_0);
            } else if(i % 3 == 1) {
            	button.setBackgroundResource(R.drawable.y_specs_bg_food_1);
            } else {
            	button.setBackgroundResource(R.drawable.y_specs_bg_food_2);
            }
            
            // Binding runs after the defaults are set, so the adapter can override any of them.
            adapter.bindView(button, adapter.getItem(i));
            
            addView(button, layoutParams);
        }
    }
    
   

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.LaybelLayout);
        maxLines = array.getInt(R.styleable.LaybelLayout_laybel_c_max_lines, 1);
        linePadding = (int) array.getDimension(R.styleable.LaybelLayout_laybel_b_line_padding, 0f);
        horizontalSpacing = array.getInt(R.styleable.LaybelLayout_laybel_a_item_spacing, 0);
        // The attribute is read as a whole number of dp, e.g. 4 at density 2.0 becomes 8 pixels.
        horizontalSpacing = dpToPx(horizontalSpacing);
        backgroundColorId = array.getResourceId(R.styleable.LaybelLayout_laybel_d_background_color,R.color.common_bg1);
        array.recycle();
    }

    /**
     * Does nothing without an adapter. When getCustomView returns null, buttons are generated;
     * otherwise it is called once per item, and each view it returns must be new, since a view
     * that already has a parent cannot be added again.
     */
    private void populateViews() {
        if (adapter == null){
            return;
        }
        
        if (adapter.getCustomView() == null){
            populateButtons();
        } else {
            reset();
            final int count = adapter.getCount();
            for (int position = 0; position < count; position++) {
                View itemView = adapter.getCustomView();
                // A supplied view's existing params must be MarginLayoutParams, or this cast
                // throws.
                MarginLayoutParams layoutParams = (MarginLayoutParams) itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = (MarginLayoutParams) generateDefaultLayoutParams();
                }
                adapter.bindView(itemView, adapter.getItem(position));
                addView(itemView, layoutParams);
            }
        }
    }

    // Computes each child's bounds, wrapping to a new line when the row is full, up to maxLines.
    private void arrangeViews() {
        // width is the room left on the current row; each placed item subtracts its width plus
        // margins.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = 0;
        int x = 0;
        int y = 0;
        int allViewWidth = 0;
        int lineHeight = 0;
        int lineWidth = 0;
        boolean newLine = true;
        int lines = 0;
        viewBounds.clear();
        for (int i = 0; i < measuredViews.size(); i++) {
            View view = measuredViews.get(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            
            allViewWidth = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            // With 100 px of inner width and three items of 40 px including margins, the room left
            // goes 100, 60, 20, so the third item wraps; with maxLines 1 the wrap count reaches
            // the limit and the loop stops, leaving the third item without bounds.
            if (allViewWidth > width) {
                height += lineHeight;
                
                int maxLine = ++lines;
                if(maxLine == maxLines) {
                    // The row height just added is taken back because the sum after the loop adds
                    // the current row's height again.
                    height -= lineHeight;
                    break;
                }
                newLine = true;
                width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                lineHeight = 0;
            }
            // The first item on a row starts at the left padding; the finished row's width is
            // folded into contentWidth before lineWidth restarts.
            if (newLine) {
                x = getPaddingLeft() + layoutParams.leftMargin;
                newLine = false;
                if (lineWidth > contentWidth) {
                    contentWidth = lineWidth;
                }
                lineWidth = allViewWidth;
            } else {
                // A later item starts after the previous item's right edge plus that item's right
                // margin and this item's left margin.
                MarginLayoutParams p = (MarginLayoutParams) measuredViews.get(i - 1).getLayoutParams();
                x += measuredViews.get(i - 1).getMeasuredWidth() + p.rightMargin + layoutParams.leftMargin;
                lineWidth += allViewWidth;
            }
            
            // y depends only on the heights of finished rows, so items on one row differ only by
            // their own top margins.
            y = getPaddingTop() + height + linePadding + layoutParams.topMargin;
            int right = x + view.getMeasuredWidth();
            int bottom = y + view.getMeasuredHeight();
            // A row is as tall as its tallest item, including margins and linePadding above and
            // below.
            int measuredHeight = layoutParams.topMargin + view.getMeasuredHeight() + layoutParams.bottomMargin + linePadding * 2;
            if(measuredHeight > lineHeight) {
                lineHeight = measuredHeight;
            }
            width = width - allViewWidth;
            viewBounds.remove(view);
            viewBounds.put(view, new ItemBounds(x, y, right, bottom));
        }
        // Adds the last placed row's height, whether the loop ran out of items or stopped at the
        // row limit.
        height += lineHeight;
        // The last row never reaches the newLine branch, so its width, with the paddings, is
        // checked here.
        if (lineWidth + getPaddingLeft() + getPaddingRight() > contentWidth) {
            contentWidth = lineWidth + getPaddingLeft() + getPaddingRight();
        }
        // contentHeight already holds the vertical paddings set in onMeasure.
        contentHeight += height;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Wraps the base params so a child added without params still has margins, which the casts
        // in this class require.
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Params from XML or from another parent type are converted to the margin type as well.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Map order does not matter because each stored bound is absolute within this view.
        Iterator iterator = viewBounds.keySet().iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            final ItemBounds bounds = viewBounds.get(view);
            view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
        // Children without bounds, those past the row limit, collapse to a zero-size frame at the
        // origin.
        for (int i = 0; i < getChildCount(); i++) {
            if (!viewBounds.containsKey(getChildAt(i))) {
                getChildAt(i).layout(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size from the specs; that width is what children are
        // fitted against and what arrangeViews wraps within.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentWidth = getPaddingLeft() + getPaddingRight();
        contentHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            // A child wider than the inner width gets a fixed width equal to the room left after
            // paddings and margins and is measured again. The new width stays in its params.
            if (getPaddingLeft() + params.leftMargin + child.getMeasuredWidth() + params.rightMargin + getPaddingRight() > getMeasuredWidth()) {
                params.width = getMeasuredWidth() - params.leftMargin - params.rightMargin - getPaddingLeft() - getPaddingRight();
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            if (!measuredViews.contains(child)) {
                measuredViews.add(child);
            }
        }
        arrangeViews();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // If neither spec is EXACTLY, the content size is used for both sides; if one is, that
        // side keeps its default size; if both are, the size from super.onMeasure stands.
        if ((widthMode != MeasureSpec.EXACTLY) && (heightMode != MeasureSpec.EXACTLY)) {
            setMeasuredDimension(contentWidth, contentHeight);
        } else if (widthMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(contentWidth, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        } else if (heightMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), contentHeight);
        }
    }

    /**
     * Bounds for one child, filled during measure and applied in onLayout.
     */
    public static final class ItemBounds {
        public int left, top, right, bottom;

        public ItemBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Clears the children and both caches, so the next measure rebuilds measuredViews in the new
     * child order.
     */
    public void reset() {
        removeAllViews();
        measuredViews.clear();
        viewBounds.clear();
    }

    /**
     * Rebuilds all children at once; setTextStyle must be called before this for the style to
     * reach generated buttons.
     */
    public void setAdapter(DataAdapter adapter) {
        this.adapter = adapter;
        populateViews();
    }

    /**
     * Supplies the item strings; a subclass can return its own item view and fill each view in
     * bindView.
     */
    public static class DataAdapter {
        private List<String> datas;
        public DataAdapter(List<String> datas) {
            this.datas = datas;
        }
        
        public DataAdapter(String datas) {
            List<String> newDatas = new ArrayList<String>();
            if (!FormatUtils.isEmptyOrNull(datas)) {
                // Splits on commas, e.g. "a,b,c" gives three items; String.split drops trailing
                // empty pieces, so "a,b," gives two. When FormatUtils.isEmptyOrNull accepts the
                // input, the list stays empty.
                String [] arr = datas.split(",");
                if (arr.length > 0) {
                    for (int i = 0; i < arr.length; i++) {
                        newDatas.add(arr[i]);
                    }
                }
            }
            this.datas = newDatas;
        }
        
        public int getCount() {
            if (datas == null){
                return 0;
            }
            return datas.size();
        }
        public String getItem(int position){
            if (datas == null){
                return null;
            }
            // The concatenation turns a null element into the text "null".
            return datas.get(position) + "";
        }

        public List<String> getDatas() {
            return datas;
        }

        /**
         * Returning null selects generated RadioButtons; an override must create a new view on
         * each call.
         */
        public View getCustomView(){
            return null;
        }

        /**
         * Called for each item after its view is set up; the empty body leaves the views as built.
         */
        public void bindView(View view, String content) {
            
        }
    }
    
    public void setLinePadding(int linePadding){
        // Takes dp and stores pixels; nothing here requests a layout, so the change applies at the
        // next measure.
        this.linePadding = dpToPx(linePadding);
    }
    
    public void setTextStyle(int textStyleRes){
        // Read only when buttons are generated, so it affects only later setAdapter calls.
        this.textStyleRes = textStyleRes;
    }
    
}
