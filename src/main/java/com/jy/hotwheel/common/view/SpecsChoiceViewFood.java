/*
 * Shows up to three text labels as a wrapping row of views, either built-in styled RadioButtons or
 * views the adapter creates. setAdapter rebuilds the children through refreshViews. onMeasure
 * measures each child, narrows any child too wide for the view, and records it in childViews.
 * layoutChildren then computes each child's Bounds into childBounds and totals maxLineWidth and
 * totalHeight. onLayout only applies the stored bounds, and children beyond the maxLines limit get
 * no bounds in that pass.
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
import java.util.List;
import java.util.Map;

/**
 * Label  layout
 *
 */
public class SpecsChoiceViewFood extends ViewGroup {
    private static final String TAG = "LaybelLayout";
    /**
     * Number of rows layoutChildren fills before it stops placing children.
     */
    private int maxLines = 1;
    /**
     * Children in the order onMeasure first saw them; layoutChildren walks this list and reset
     * clears it.
     */
    private List<View> childViews = new ArrayList();
    /**
     * Rectangle per child, written by layoutChildren and read by onLayout.
     */
    private Map<View, Bounds> childBounds = new HashMap();
    /**
     * Recomputed on each onMeasure; used as the measured width when only the height is exact.
     */
    private int maxLineWidth;
    /**
     * Recomputed on each onMeasure as vertical padding plus all row heights; used as the measured
     * height when only the width is exact.
     */
    private int totalHeight;
    /**
     * Extra space above and below each child within its row, in pixels.
     */
    private int linePadding;
    private int itemSpacing;
    private int backgroundColorRes;
    private TextAdapter adapter;
    private int textStyle;

    public SpecsChoiceViewFood(Context context) {
        this(context, (AttributeSet)null);
    }

    /**
     * Multiplying by density and adding 0.5 before truncating rounds to the nearest pixel, e.g. 3
     * dp at density 2.75 gives 8.25 + 0.5 = 8.75, so 8.
     */
    private int dpToPx(float dpValue) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }

    /**
     * Rebuilds the children as one RadioButton per item up to getCount, each with a fixed height,
     * right margin, single ellipsized line and white text.
     */
    private void addButtons() {
        this.reset();
        for(int i = 0; i < this.adapter.getCount(); ++i) {
            RadioButton btn;
            // A nonzero textStyle is applied as a theme through ContextThemeWrapper, so it must be
            // set before setAdapter.
            if (this.textStyle != 0) {
                btn = new RadioButton(new ContextThemeWrapper(this.getContext(), this.textStyle));
            } else {
                btn = new RadioButton(this.getContext());
            }
            // The cast holds because generateDefaultLayoutParams is overridden to return
            // MarginLayoutParams.
            MarginLayoutParams params = (MarginLayoutParams) this.generateDefaultLayoutParams();
            params.rightMargin = (int) this.getResources().getDimension(R.dimen.dp_8);
            params.height = (int) this.getResources().getDimension(R.dimen.dp_18);
            btn.setText(this.adapter.getItem(i));
            btn.setLines(1);
            btn.setEllipsize(TextUtils.TruncateAt.END);
            btn.setGravity(Gravity.CENTER);
            // Pixel units match getDimension's result.
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.sp_11));
            btn.setTextColor(this.getResources().getColorStateList(R.color.white_FFFFFFFF));
            btn.setPadding(this.getResources().getDimensionPixelSize(R.dimen.dp_2), this.getResources().getDimensionPixelSize(R.dimen.dp_0), this.getResources().getDimensionPixelSize(R.dimen.dp_2), this.getResources().getDimensionPixelSize(R.dimen.dp_0));
            // Removing the button drawable leaves only text and background visible.
            btn.setButtonDrawable(null);
            // Backgrounds follow position; since getCount caps at 3, only index 2 reaches the last
            // branch.
            if (i==0){
                btn.setBackgroundResource(R.drawable.y_specs_bg_food_0);
            }else if (i==1){
                btn.setBackgroundResource(R.drawable.y_specs_bg_food_1);
            }else {
                btn.setBackgroundResource(R.drawable.y_specs_bg_food_2);
            }
            // bindView runs before addView, so an adapter subclass can still change the button.
            this.adapter.bindView(btn, this.adapter.getItem(i));
            this.addView(btn, params);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.LaybelLayout);
        // maxLines defaults to 1.
        this.maxLines = a.getInt(R.styleable.LaybelLayout_laybel_c_max_lines, 1);
        // Line padding is read as a dimension in pixels, while item spacing below is read as a
        // plain integer and converted from dp.
        this.linePadding = (int)a.getDimension(R.styleable.LaybelLayout_laybel_b_line_padding, 0.0F);
        this.itemSpacing = this.dpToPx((float)a.getInt(R.styleable.LaybelLayout_laybel_a_item_spacing, 0));
        this.backgroundColorRes = a.getResourceId(R.styleable.LaybelLayout_laybel_d_background_color, R.color.common_bg1);
        a.recycle();
    }

    /**
     * Without an adapter nothing changes. createView is called once as a probe: null selects the
     * built-in buttons, otherwise each item gets a fresh view from createView and the probe view
     * is dropped.
     */
    private void refreshViews() {
        if (this.adapter == null) {
            return;
        }
        if (this.adapter.createView() == null) {
            this.addButtons();
        } else {
            this.reset();
            for(int i = 0; i < this.adapter.getCount(); ++i) {
                View v = this.adapter.createView();
                // Params the view already has must be MarginLayoutParams for this cast; a view
                // with none gets the defaults.
                MarginLayoutParams vInfo = (MarginLayoutParams)v.getLayoutParams();
                if (vInfo == null) {
                    vInfo = (MarginLayoutParams)this.generateDefaultLayoutParams();
                }

                this.adapter.bindView(v, this.adapter.getItem(i));
                this.addView(v, vInfo);
            }
        }
    }

    /**
     * lineWidth is the space left on the current row and lineWidth1 the space used on it. When a
     * child's width plus margins exceeds the space left, the row closes and top advances by the
     * row's tallest height. With maxLines 1 and a row height of 30, the first wrap makes top 30,
     * 30 / 30 == 1, so top goes back to 0 and the loop stops.
     */
    private void layoutChildren() {
        int paddingWidth = this.getPaddingLeft() + this.getPaddingRight();
        int lineWidth = this.getMeasuredWidth() - paddingWidth;
        int left = 0;
        int top = 0;
        boolean isFirstLine = true;
        int lineHight = 0;
        int lineWidth1 = 0;

        for(int i = 0; i < this.childViews.size(); ++i) {
            View c = this.childViews.get(i);
            MarginLayoutParams cInfo = (MarginLayoutParams)c.getLayoutParams();
            int cWidth = cInfo.leftMargin + c.getMeasuredWidth() + cInfo.rightMargin;
            // For the first child lineHight is still 0, so the maxLines check is skipped and the
            // child simply starts row one.
            if (cWidth > lineWidth) {
                top += lineHight;
                if (lineHight != 0 && top / lineHight == this.maxLines) {
                    top -= lineHight;
                    break;
                }

                lineWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
                lineHight = 0;
                isFirstLine = true;
            }

            if (isFirstLine) {
                left = this.getPaddingLeft() + cInfo.leftMargin;
                isFirstLine = false;
                // The finished row's width is compared here without padding, while the last row
                // gets paddingWidth added after the loop.
                if (lineWidth1 > this.maxLineWidth) {
                    this.maxLineWidth = lineWidth1;
                }

                lineWidth1 = cWidth;
            } else {
                View prevView = this.childViews.get(i - 1);
                MarginLayoutParams prevInfo = (MarginLayoutParams)prevView.getLayoutParams();
                // A child starts after the previous child plus that child's right margin and its
                // own left margin, e.g. previous left 10, width 40, right margin 8 gives 58.
                left = left + prevView.getMeasuredWidth() + prevInfo.rightMargin + cInfo.leftMargin;
                lineWidth1 += cWidth;
            }

            int childTop = this.getPaddingTop() + top + this.linePadding + cInfo.topMargin;
            int right = left + c.getMeasuredWidth();
            int bottom = childTop + c.getMeasuredHeight();
            // Row height is the tallest child plus its margins plus linePadding on both sides.
            int cHeight = this.linePadding * 2 + cInfo.topMargin + c.getMeasuredHeight() + cInfo.bottomMargin;
            if (cHeight > lineHight) {
                lineHight = cHeight;
            }

            lineWidth -= cWidth;
            this.childBounds.remove(c);
            this.childBounds.put(c, new Bounds(left, childTop, right, bottom));
        }

        if (lineWidth1 + paddingWidth > this.maxLineWidth) {
            this.maxLineWidth = lineWidth1 + paddingWidth;
        }

        // Adds the last row, which the loop never closes; totalHeight already holds the vertical
        // padding.
        top += lineHight;
        this.totalHeight += top;
    }

    /**
     * Wrapping the parent's defaults in MarginLayoutParams keeps every margin cast in this class
     * valid.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (View child : this.childBounds.keySet()) {
            Bounds bound = this.childBounds.get(child);
            child.layout(bound.left, bound.top, bound.right, bound.bottom);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass sets the measured size that getMeasuredWidth reads below, before the
        // children are sized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.maxLineWidth = this.getPaddingLeft() + this.getPaddingRight();
        this.totalHeight = this.getPaddingTop() + this.getPaddingBottom();
        int count = this.getChildCount();

        for(int i = 0; i < count; ++i) {
            View c = this.getChildAt(i);
            this.measureChild(c, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams cInfo = (MarginLayoutParams)c.getLayoutParams();
            int cWidth = this.getPaddingLeft() + cInfo.leftMargin + c.getMeasuredWidth() + cInfo.rightMargin + this.getPaddingRight();
            // A child too wide has its width param set to fit and is measured again, e.g. view
            // 300, padding 10 + 10, margins 0 + 8 gives 272.
            if (cWidth > this.getMeasuredWidth()) {
                cInfo.width = this.getMeasuredWidth() - cInfo.leftMargin - cInfo.rightMargin - this.getPaddingLeft() - this.getPaddingRight();
                this.measureChild(c, widthMeasureSpec, heightMeasureSpec);
            }

            // The contains check keeps repeated measure passes from adding a child twice.
            if (!this.childViews.contains(c)) {
                this.childViews.add(c);
            }
        }

        this.layoutChildren();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // If both sides are exact, the size from super.onMeasure stays.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            // Exact height only: width becomes the widest row, height comes from the spec.
            if (widthMode != MeasureSpec.EXACTLY) {
                int heightSize = this.getSuggestedMinimumHeight();
                heightSize = getDefaultSize(heightSize, heightMeasureSpec);
                this.setMeasuredDimension(this.maxLineWidth, heightSize);
                return;
            }

            // Exact width only: height becomes totalHeight.
            if (heightMode != MeasureSpec.EXACTLY) {
                int widthSize1 = this.getSuggestedMinimumWidth();
                widthSize1 = getDefaultSize(widthSize1, widthMeasureSpec);
                this.setMeasuredDimension(widthSize1, this.totalHeight);
            }
        } else {
            // With neither side exact, sizing falls back to the default rather than to the
            // content.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Called before every rebuild so old children and their cached bounds do not remain.
     */
    public void reset() {
        this.removeAllViews();
        this.childViews.clear();
        this.childBounds.clear();
    }

    /**
     * Replaces the adapter and rebuilds the children at once.
     */
    public void setAdapter(TextAdapter adapter) {
        this.adapter = adapter;
        this.refreshViews();
    }

    /**
     * Unlike the attribute, this value is given in dp; it does not request a new layout.
     */
    public void setLinePadding(int paddingSize) {
        this.linePadding = this.dpToPx((float)paddingSize);
    }

    public void setTextStyle(int style) {
        this.textStyle = style;
    }

    public SpecsChoiceViewFood(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so attributes are always read; a null attribute set yields the
     * defaults.
     */
    public SpecsChoiceViewFood(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(attrs);
    }

    /**
     * Child rectangle in this view's coordinates, as passed to View.layout.
     */
    public static final class Bounds {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Bounds(int l, int t, int r, int b) {
            this.left = l;
            this.top = t;
            this.right = r;
            this.bottom = b;
        }
    }

    /**
     * Supplies label strings; subclasses can override createView and bindView to use their own
     * views.
     */
    public static class TextAdapter {
        private List<String> items;

        /**
         * When FormatUtils.isEmptyOrNull rejects the string the list stays empty; otherwise it
         * splits on commas, and String.split drops trailing empty parts, so "S,M," gives two
         * items.
         */
        public TextAdapter(String dataS) {
            this.items = new ArrayList();

            if (!FormatUtils.isEmptyOrNull(dataS)){
                String[] split = dataS.split(",");
                if (split.length>0){
                    for (int i = 0 ;i<split.length;i++){
                        this.items.add(split[i]);
                    }
                }
            }
        }

        public TextAdapter(List<String> datas) {
            // Keeps the caller's list itself, so getData returns that same list.
            this.items = datas;
        }

        /**
         * At most three items are ever shown, e.g. "S,M,L,XL" gives 3.
         */
        public int getCount() {
            if (this.items == null){
                return 0;
            }else if (this.items.size()>3){
                return 3;
            }else {
                return this.items.size();
            }
        }

        public List<String> getData(){
            return this.items;
        }

        public String getItem(int position) {
            // String concatenation turns a null element into the text "null".
            return this.items == null ? null : "" + this.items.get(position);
        }

        /**
         * Default does nothing; override to adjust each view before it is added.
         */
        public void bindView(View view, String item) {
        }

        /**
         * Returning null selects the built-in RadioButton path in refreshViews.
         */
        public View createView() {
            return null;
        }
    }
}
