/*
 * Binds healthy products in the non-VIP page's health section. Each row shows the product picture
 * via Glide, with a grey colour while loading and on failure. Tapping flClick1 opens the health
 * detail page for that product's id.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.model.YYYHealthyProduct;

import app.common.Navigator;

import java.util.List;

/**
 * 非vip会员页面健康专区适配器
 */

public class YYYUnVipDayHealthAdapter extends BaseQuickAdapter<YYYHealthyProduct, BaseViewHolder> {

    public YYYUnVipDayHealthAdapter(int layoutResId, @Nullable List<YYYHealthyProduct> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final YYYHealthyProduct item) {
        ImageView ivProductIcon1 = helper.getView(R.id.ivProductIcon1);
        Glide.with(getContext())
                .load(item.getPic())
                .placeholder(R.color.grey_cce5e5e5)
                .error(R.color.grey_cce5e5e5)
                .into(ivProductIcon1);

        // The lambda captures the item bound in this call and is replaced on every bind, so a
        // recycled row opens its current product. The context comes from the row's own view.
        helper.getView(R.id.flClick1).setOnClickListener(v -> Navigator.getInstance().openHealthOnlyShowDetail(helper.itemView.getContext(), item.getProductId()));

    }

}
