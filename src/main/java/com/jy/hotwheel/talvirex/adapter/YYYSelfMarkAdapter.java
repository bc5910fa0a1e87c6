/*
 * Binds each HWBelviVanGood into a row through ProductBeanItemHolder. Tapping the row opens the
 * health-buy detail page for that good's product id.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import app.common.Navigator;
import app.talvirex.ui.ProductBeanItemHolder;

import java.util.List;

/**
 * <p>描述：优品 item adapter</p>
 */
public class YYYSelfMarkAdapter extends BaseQuickAdapter<HWBelviVanGood, BaseViewHolder> {
    public YYYSelfMarkAdapter(int layoutResId, @Nullable List<HWBelviVanGood> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final HWBelviVanGood good) {
        // A new holder wraps the row's item view on each bind, so no holder state carries over
        // between recycled rows.
        new ProductBeanItemHolder(getContext(), helper.itemView).bind(good, false);
        // The good parameter is final so this listener can capture it; each bind replaces the
        // listener, which keeps taps pointing at the row's current item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openHealthBuyDetail(getContext(), good.getProductId());
            }
        });
    }
}
