/*
 * Builds and binds one banner page per good in the list it is given. Each page's view goes through
 * BelviVanGoodHolder.
 */
package com.jy.hotwheel.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import app.belvivan.holder.BelviVanGoodHolder;

/**
 * Banner adapter that shows each HWBelviVanGood in the list as a page.
 */
public class HWBillionRecommendAdapter extends BannerAdapter<HWBelviVanGood, HWBillionRecommendAdapter.ItemViewHolder> {

    public HWBillionRecommendAdapter(List<HWBelviVanGood> mDatas) {
        super(mDatas);
    }

    /**
     * Wraps the inflated page view. Its BelviVanGoodHolder is created once per holder and reused
     * on every bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final BelviVanGoodHolder recommendView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            recommendView = new BelviVanGoodHolder(itemView.getContext(), itemView);
            // getDimension gives the dp_26 size in pixels as a float, so the price text has the
            // same size on every screen density.
            recommendView.setTextPriceSize(itemView.getContext().getResources().getDimension(R.dimen.dp_26));
        }
    }

    @Override
    public void onBindView(ItemViewHolder myHolder, HWBelviVanGood data, int position, int size) {
        // The holder fills the view from the good; the second argument is passed as false on every
        // page.
        myHolder.recommendView.bindGood(data, false);
    }

    @Override
    public ItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each new holder inflates the same item layout into the banner's parent.
        return new ItemViewHolder(BannerUtils.getView(parent, R.layout.hw_fragment_dialog_billion_recommend_item));
    }
}
