/*
 * Binds channel product rows. convert loads the image and name, hides the first icon, and writes
 * the sales count and a struck original price. It then shows the VIP price group and the bean
 * amount group only when each value parses above zero. The share reward is passed to
 * ShareEarnView, and a row click records a tracking event with the product id before opening the
 * health-buy detail.
 */
package com.jy.hotwheel.talvirex.adapter;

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
import app.stats.BuriedTracker;
import app.util.FormatUtils;

import java.util.List;

/**
 * 频道的商品列表
 */

public class YShopChannelAdapter extends BaseQuickAdapter<HWBelviVanGood, BaseViewHolder> {


    public YShopChannelAdapter(int layoutResId, @Nullable List<HWBelviVanGood> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final HWBelviVanGood item) {
        ImageView ivProduct = helper.getView(R.id.ivProduct);
        Glide.with(getContext())
                .load(item.getPic())
                .into(ivProduct);
        helper.setText(R.id.tvName, item.getProductName());
        ImageView ivFir=  helper.getView(R.id.ivFir);
        // ivFir is set gone on every bind, and nothing in this adapter shows it.
        ivFir.setVisibility(View.GONE);
        // A missing sale count gives "已售0件".
        helper.setText(R.id.tvSellCount,  "已售"+(FormatUtils.isEmptyOrNull(item.getSaleNum()) ? "0" : item.getSaleNum()) + "件");

        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        tvOldPrice.setText("¥" + item.getOriginPrice());
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The prefix, label and price views switch together. For example, a VIP price of "9.9"
        // shows "9.90", while "0" hides all three views.
        if (FormatUtils.parseDoubleSafe(item.getVipFinalPrice()) > 0) {
            helper.setVisible(R.id.tvPricePrefix, true);
            helper.setVisible(R.id.tvProductPriceAdd, true);
            helper.setVisible(R.id.tvPrice, true);
            tvPrice.setText(FormatUtils.buildPriceSpanSp20(getContext(), FormatUtils.formatTwoDecimals(item.getVipFinalPrice())));
        } else {
            helper.setGone(R.id.tvPricePrefix, true);
            helper.setGone(R.id.tvProductPriceAdd, true);
            helper.setGone(R.id.tvPrice, true);
        }

        // The bean group appears only for a positive parsed amount, also formatted to two decimals
        // but built without a currency symbol.
        if (FormatUtils.parseDoubleSafe(item.getLorleVelAmount()) > 0) {
            helper.setVisible(R.id.llGbBean, true);
            helper.setText(R.id.tvProductPriceBean, FormatUtils.buildPriceSpanNoSymbol(tvPrice.getContext(), FormatUtils.formatTwoDecimals(item.getLorleVelAmount())));
        } else {
            helper.setGone(R.id.llGbBean, true);
        }
        LinearLayout llShare = helper.getView(R.id.llComShareEarn);
        new ShareEarnView(getContext(), llShare).bindBelviVan(item.getShareEarn());
        helper.getView(R.id.llClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs first and uses the same product id that the detail page is opened
                // with.
                BuriedTracker.getInstance().trackContent("ZLHShoppingPage", "IncubationCenterHealthShop", item.getProductId());
                Navigator.getInstance().openHealthBuyDetail(getContext(),item.getProductId());
            }
        });
    }
}
