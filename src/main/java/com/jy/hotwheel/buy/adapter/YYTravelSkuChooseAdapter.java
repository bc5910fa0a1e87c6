/*
 * Lists SKUs by name in tvSkuName and marks the row whose id equals selectedId by selecting that
 * text view and showing the viewChoose indicator.
 */
package com.jy.hotwheel.buy.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.model.YYTravelSkuBean;

import java.util.List;

public class YYTravelSkuChooseAdapter extends BaseQuickAdapter<YYTravelSkuBean, BaseViewHolder> {

    private int selectedId;

    public YYTravelSkuChooseAdapter(int layoutResId, @Nullable List<YYTravelSkuBean> data, int selectedId) {
        super(layoutResId, data);
        this.selectedId = selectedId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYTravelSkuBean item) {
        TextView tvSkuName = helper.getView(R.id.tvSkuName);
        tvSkuName.setText(item.getSkuName());
        helper.getView(R.id.viewChoose);
        // Each bind sets both the selected state and the indicator in either branch, because row
        // views are reused across items.
        if (selectedId == item.getId()) {
            tvSkuName.setSelected(true);
            helper.setVisible(R.id.viewChoose, true);
        } else {
            tvSkuName.setSelected(false);
            helper.setVisible(R.id.viewChoose, false);
        }
    }

    /**
     * This only stores the id; rows pick it up when they are next bound.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
