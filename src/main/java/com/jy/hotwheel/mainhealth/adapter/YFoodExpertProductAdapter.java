/*
 * Binds one HWBelviVanGood per row of an expert product list. convert fills the name, image,
 * prices and share-earn block, and routes a tap on the row to the product's buy detail page.
 */
package com.jy.hotwheel.mainhealth.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.mainhealth.interfaces.YYYMainHealthListener;

import app.util.FormatUtils;
import app.common.Navigator;
import app.sleep.ShareEarnView;

import java.util.List;

/**
 * Product row for HWBelviVanGood showing name, image, struck-through origin price, final price and
 * share-earn block. Tapping the row opens the buy detail page.
 */
public class YFoodExpertProductAdapter extends BaseQuickAdapter<HWBelviVanGood, BaseViewHolder> {

    public YYYMainHealthListener healthListener;

    public YFoodExpertProductAdapter(int layoutResId, @Nullable List<HWBelviVanGood> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HWBelviVanGood item) {
        ImageView ivProduct = helper.getView(R.id.ivProduct);
        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);

        helper.setText(R.id.tvName, item.getProductName());

        Glide.with(getContext())
                .load(item.getPic())
                .into(ivProduct);

        // The origin price is appended raw after the currency sign, while the final price below is
        // first formatted to two decimals and then styled.
        tvOldPrice.setText("¥" + item.getOriginPrice());

        // formatTwoDecimals runs before the span builder, so the styled final price always
        // receives a two-decimal text.
        tvPrice.setText(FormatUtils.buildPriceSpanSp20(getContext(),
                FormatUtils.formatTwoDecimals(item.getFinalPrice())));

        // 设置价格划线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // A new ShareEarnView wraps this row's share-earn container on every bind.
        new ShareEarnView(getContext(), helper.getView(R.id.llComShareEarn)).bindBelviVan(item.getShareEarn());

        // The listener is replaced on each bind, so a recycled row opens the product it currently
        // shows.
        helper.getView(R.id.llClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openHealthBuyDetail(YFoodExpertProductAdapter.this.getContext(), item.getProductId());
            }
        });

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }


    public void setHealthListener(YYYMainHealthListener listener) {
        healthListener = listener;
    }
}
