/*
 * Lists SKUs by name and marks the one whose id equals selectedId by selecting its text view and
 * showing the viewChoose indicator.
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

public class YYTravelSkuAdapter extends BaseQuickAdapter<YYTravelSkuBean, BaseViewHolder> {

    private int selectedId;

    public YYTravelSkuAdapter(int layoutResId, @Nullable List<YYTravelSkuBean> data, int selectedId) {
        super(layoutResId, data);
        this.selectedId = selectedId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYTravelSkuBean item) {
        TextView tvSelectSku = helper.getView(R.id.tvSelectSku);
        tvSelectSku.setText(item.getSkuName());
        // Every row whose id matches is marked; a selectedId that no item has leaves all rows
        // unmarked.
        if (selectedId == item.getId()) {
            tvSelectSku.setSelected(true);
            helper.setVisible(R.id.viewChoose, true);
        } else {
            tvSelectSku.setSelected(false);
            helper.setVisible(R.id.viewChoose, false);
        }
    }

    /**
     * This only stores the id; rows reflect it when they are next bound.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
