/*
 * Binds a list of goods rows. convert fills in the name and image and sets the row click to open
 * the health-buy detail by product id, then hands off to bindPriceAndEarn for the price, share
 * reward and NB reward. Each item's share-earn data drives two separate sections, and when it is
 * null both the reward view and the NB row are hidden.
 */
package com.jy.hotwheel.talvirex.adapter;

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

import app.common.Navigator;
import app.sleep.ShareEarnView;
import app.util.FormatUtils;

import java.util.List;

/**
 * 健康购商品adapter
 */

public class YBaoPinAdapter extends BaseQuickAdapter<HWBelviVanGood, BaseViewHolder> {


    /**
     * Each row binds name, image, click, price and the NB reward from one HWBelviVanGood.
     */
    public YBaoPinAdapter(int layoutResId, @Nullable List<HWBelviVanGood> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HWBelviVanGood item) {
        ImageView shopIcon = helper.getView(R.id.ivProduct);
        helper.setText(R.id.tvName, item.getProductName());
        Glide.with(getContext())
                .load(item.getPic())
                .into(shopIcon);

        helper.getView(R.id.llClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the item, so each rebind replaces it and a recycled row
                // opens the product it currently shows.
                Navigator.getInstance().openHealthBuyDetail(getContext(),item.getProductId());
            }
        });
        bindPriceAndEarn(helper, item);
    }

    private void bindPriceAndEarn(final BaseViewHolder helper, HWBelviVanGood item) {

        TextView tvPrice = helper.getView(R.id.tvPrice);
        //分享赚
        helper.setText(R.id.tvComShareEarnTitle, "奖");
        // A new ShareEarnView wraps the row's existing llComShareEarn layout on every bind.
        ShareEarnView shareEarnView = new ShareEarnView(getContext(), helper.getView(R.id.llComShareEarn));
        if (item.getShareEarn() != null) {
            // bindEarnText gets a fixed "0" as its first argument and the share-earn NB count as
            // its second.
            shareEarnView.bindEarnText("0", item.getShareEarn().getShareEarnNbCount());
        } else {
            shareEarnView.hide();
        }
        // The final price is cut to two decimals before being built into a styled span.
        tvPrice.setText(FormatUtils.buildPriceSpanMm(getContext(), FormatUtils.formatTwoDecimals(item.getFinalPrice())));

        //健康币,设置可购买健康币
        helper.setVisible(R.id.llGetNb, true);
        // parseDoubleSafe turns the NB count string into a number, so the row shows only for a
        // positive value. For example, "5" shows "NB 5", while "0" or a null share-earn sets the
        // row gone.
        if (item.getShareEarn() != null && FormatUtils.parseDoubleSafe(item.getShareEarn().getBelviVanNbCount()) > 0) {
            helper.setVisible(R.id.llGetNb, true);
            helper.setText(R.id.tvNB, "NB " + item.getShareEarn().getBelviVanNbCount());
        } else {
            helper.setGone(R.id.llGetNb, true);
        }

    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }
}
