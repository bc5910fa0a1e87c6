/*
 * Binds each row of a single-layout travel product list by handing the view holder and bean to a
 * new TravelProductHolder. The multi-type travel adapter uses the same helper for its product
 * rows.
 */
package com.jy.hotwheel.mainhealth.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;

import app.health.account.view.TravelProductHolder;

import java.util.List;

public class YTravelRecommendAdapter extends BaseQuickAdapter<YYTravelProductBean, BaseViewHolder> {
    public YTravelRecommendAdapter(int layoutResId, @Nullable List<YYTravelProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, YYTravelProductBean bean) {
        new TravelProductHolder(getContext(), viewHolder, bean);
    }
}
