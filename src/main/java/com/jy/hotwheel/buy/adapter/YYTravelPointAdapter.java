/*
 * Binds each selling-point item's title and remark into two text views of the row layout.
 */
package com.jy.hotwheel.buy.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.model.YYSellPointBean;

import java.util.List;

public class YYTravelPointAdapter extends BaseQuickAdapter<YYSellPointBean, BaseViewHolder> {


    /**
     * layoutResId must contain tvMarkTitle and tvMarkContent, the ids that convert writes to.
     */
    public YYTravelPointAdapter(int layoutResId, @Nullable List<YYSellPointBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYSellPointBean item) {
        helper.setText(R.id.tvMarkTitle, item.getTitle());
        helper.setText(R.id.tvMarkContent, item.getRemark());
    }
}
