/*
 * Lays out one checkable chip per SKU in a LaybelLayout and keeps one chip checked. setAdapter
 * rebuilds all chips from a SpecsAdapter and selects the chip whose skuCode matches the adapter's
 * selectedSkuId, reporting it with byUser false. User clicks go through the same select method
 * with byUser true. The buttons list and checkedPosition are the shared state, and both are reset
 * on every setAdapter. Chip text and background colours come from state lists keyed on the checked
 * state.
 */
package com.jy.hotwheel.belvivan.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.hotwheel.search.widget.LaybelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格（SKU）单选：每个规格一个可选中的标签，按流式排列。
 * setAdapter 时选中规格编码（skuCode）为 selectedSkuId 的规格（找不到则选第一个）并回调 onItemClick(false, ...)；
 * 之后用户点击别的规格时回调 onItemClick(true, ...)。
 */
public class SpecsChoiceView extends LaybelLayout {

    public interface OnItemClickListener {
        /**
         * @param byUser 用户点击为 true，setAdapter 时的默认选中为 false
         */
        void onItemClick(boolean byUser, int position, HWBelviVanDetail.ProductSkuVosBean item);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Parallel to the adapter's items: index i holds the chip for getItem(i).
     */
    private final List<RadioButton> buttons = new ArrayList<>();
    /**
     * -1 means nothing is selected yet, so the first selection is always reported, even for
     * position 0.
     */
    private int checkedPosition = -1;

    public SpecsChoiceView(Context context) {
        super(context);
    }

    public SpecsChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecsChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setAdapter(final SpecsAdapter adapter) {
        removeAllViews();
        buttons.clear();
        checkedPosition = -1;
        // Defaults to the first SKU. The loop does not break on a match, so the last match wins;
        // with codes A, B, A and selectedSkuId A, position 2 is chosen.
        int selected = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            HWBelviVanDetail.ProductSkuVosBean sku = adapter.getItem(i);
            if (adapter.selectedSkuId != null && adapter.selectedSkuId.equals(sku.getSkuCode())) {
                selected = i;
            }
            RadioButton button = createButton(sku.getSkuName());
            final int position = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures the adapter from this call, so a click reports items
                    // from the adapter that built its chip.
                    select(adapter, position, true);
                }
            });
            buttons.add(button);
            addView(button);
        }
        // An empty list leaves no chips and triggers no callback.
        if (adapter.getCount() > 0) {
            select(adapter, selected, false);
        }
    }

    private void select(SpecsAdapter adapter, int position, boolean byUser) {
        // 再次点击已选中的规格不重复回调
        if (byUser && position == checkedPosition) {
            // The chip is set checked again after its own click handling; no state changes and no
            // callback fires.
            buttons.get(position).setChecked(true);
            return;
        }
        checkedPosition = position;
        // The chips are not inside a RadioGroup, so every other chip has to be unchecked by hand.
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setChecked(i == position);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(byUser, position, adapter.getItem(position));
        }
    }

    private RadioButton createButton(String text) {
        float density = getResources().getDisplayMetrics().density;
        RadioButton button = new RadioButton(getContext());
        // Removes the radio circle, so only the text and background show.
        button.setButtonDrawable(null);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        button.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        // The checked entry comes first because a state list uses the first entry that matches,
        // and the empty set matches any state.
        button.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Color.parseColor("#E60029"), Color.parseColor("#333333")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, chip("#FFF2F4", "#E60029", density));
        // The unchecked chip's stroke has the same colour as its fill, so it keeps the same size
        // without a visible border.
        background.addState(new int[]{}, chip("#F5F5F5", "#F5F5F5", density));
        button.setBackground(background);
        return button;
    }

    private static GradientDrawable chip(String fill, String stroke, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fill));
        // Stroke width is one dp in pixels, truncated; at density 2.75 this gives 2 px.
        drawable.setStroke((int) density, Color.parseColor(stroke));
        drawable.setCornerRadius(4 * density);
        return drawable;
    }

    public static class SpecsAdapter {
        private final List<HWBelviVanDetail.ProductSkuVosBean> skus;
        private final String selectedSkuId;

        public SpecsAdapter(List<HWBelviVanDetail.ProductSkuVosBean> skus, String selectedSkuId) {
            // A null list becomes an empty one, so getCount returns 0 and setAdapter builds
            // nothing.
            this.skus = skus != null ? skus : new ArrayList<HWBelviVanDetail.ProductSkuVosBean>();
            // May be null; then no SKU matches and the first one is selected.
            this.selectedSkuId = selectedSkuId;
        }

        public int getCount() {
            return skus.size();
        }

        public HWBelviVanDetail.ProductSkuVosBean getItem(int position) {
            return skus.get(position);
        }
    }
}
