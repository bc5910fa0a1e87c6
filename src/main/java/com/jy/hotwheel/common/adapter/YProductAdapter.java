/*
 * Feeds a BaseQuickAdapter list of HWBelviVanGood items. The library calls convert once per bound
 * row, which sets the name and image, attaches the tap handler, and then passes price and
 * share-earn display to bindPriceInfo. No state is kept between rows, so each call rewrites every
 * view it touches.
 */
package com.jy.hotwheel.common.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import app.common.Navigator;
import app.sleep.ShareEarnView;
import app.util.FormatUtils;

import java.util.List;

/**
 * Binds each HWBelviVanGood row: name, image, prices and share-earn block. Tapping the row opens
 * the detail screen for its product id.
 */
public class YProductAdapter extends BaseQuickAdapter<HWBelviVanGood, BaseViewHolder> {
    public YProductAdapter(int layoutResId, @Nullable List<HWBelviVanGood> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HWBelviVanGood item) {
        ImageView ivProduct = helper.getView(R.id.ivProduct);
        helper.setText(R.id.tvName, item.getProductName());
        Glide.with(getContext())
                .load(item.getPic())
                .into(ivProduct);
        // The listener is replaced on every bind, so a recycled row opens the product of the item
        // it currently shows.
        helper.getView(R.id.llClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openHealthBuyDetail(getContext(), item.getProductId());
            }
        });
        bindPriceInfo(helper, item);
    }

    private void bindPriceInfo(BaseViewHolder helper, HWBelviVanGood item) {
        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // Strike-through plus anti-aliasing marks the origin price as the crossed-out list price;
        // setFlags replaces any paint flags set earlier.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOldPrice.setText("¥" + item.getOriginPrice());
        // FormatUtils turns the final price into a styled span rather than plain text.
        tvPrice.setText(FormatUtils.buildPriceSpanSp20(getContext(), item.getVipFinalPrice()));

        LinearLayout llComShareEarn = helper.getView(R.id.llComShareEarn);
        new ShareEarnView(getContext(), llComShareEarn).bindBelviVanWithSpace(item.getShareEarn(), true);
    }

    /**
     * Only forwards to the superclass; no per-row cleanup happens on detach.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
