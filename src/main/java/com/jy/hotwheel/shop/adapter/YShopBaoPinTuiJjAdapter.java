/*
 * Binds recommended product rows: note badge, name, image, a sales or redemption caption, a
 * share-earn block, a struck-through original price, the VIP price and a bean amount. Each of
 * these is shown or hidden by whether its value is present or positive. A tap anywhere on the row
 * logs a tracking event and opens the product's purchase detail by product id. convert sets text,
 * image and click, then hands every price-related view to bindPriceAndSales.
 */
package com.jy.hotwheel.shop.adapter;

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

import app.util.FormatUtils;
import app.common.Navigator;
import app.common.NumberParser;
import app.sleep.ShareEarnView;
import app.stats.BuriedTracker;

import java.util.List;

//商品
public class YShopBaoPinTuiJjAdapter extends BaseQuickAdapter<HWBelviVanGood, BaseViewHolder> {
    public YShopBaoPinTuiJjAdapter(int layoutResId, @Nullable List<HWBelviVanGood> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HWBelviVanGood item) {

        String str = item.getNote();
        // An empty or null note hides the whole badge frame, so no blank tag remains.
        if (!FormatUtils.isEmptyOrNull(str)) {
            helper.setText(R.id.tvTuijian, str);
            helper.setVisible(R.id.flTuiJian, true);
        } else {
            helper.setGone(R.id.flTuiJian, true);
        }
        helper.setText(R.id.tvProductName, item.getProductName());

        ImageView ivIcon = helper.getView(R.id.ivIcon);

        //图片
        Glide.with(getContext())
                .load(item.getPic())
                .into(ivIcon);

        bindPriceAndSales(helper, item);


    //立即购买点击
        helper.getView(R.id.flWhole).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedTracker.getInstance().trackContent("XMHealthShopPage", "RecommendedProductNowBuy", "");
                Navigator.getInstance().openHealthBuyDetail(getContext(), item.getProductId());
            }
        });
 }
    //价格与销量
    private void bindPriceAndSales(BaseViewHolder helper, HWBelviVanGood item) {
        ImageView ivFir = helper.getView(R.id.ivFir);

        String text;
        // A positive bean amount shows ivFir and a heat caption; hot 3 gives 兑换热度3万+. Otherwise
        // the caption shows sales, or stays blank when the sales number is empty.
        double golden = NumberParser.parseOrZero(item.getLorleVelAmount());
        if (golden > 0) {
            ivFir.setVisibility(View.VISIBLE);
            text = "兑换热度" + item.getHot() + "万+";
        } else {
            ivFir.setVisibility(View.GONE);
            boolean empty = FormatUtils.isEmptyOrNull(item.getSaleNum());
            text = empty?"":"已售"+item.getSaleNum()+"件";
        }
        helper.setText(R.id.tvSellCount, text);
        // A new ShareEarnView wraps the row's container on each bind.
        new ShareEarnView(
                getContext(), (LinearLayout) helper.getView(R.id.llComShareEarn))
                .bindBelviVan(item.getShareEarn());

        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        tvOldPrice.setText("¥"+item.getOriginPrice());
        // setFlags replaces the paint's flags with strike-through plus anti-alias.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        TextView tvProductPriceAdd = helper.getView(R.id.tvPrice);
        // A positive VIP price is formatted to two decimals and set as a span on the tvPrice view;
        // zero or below hides both tvProductPriceAdd and tvPrice.
        double vipPrice = FormatUtils.parseDoubleSafe(item.getVipFinalPrice());
        if (vipPrice > 0) {
            helper.setVisible(R.id.tvProductPriceAdd, true);
            helper.setVisible(R.id.tvPrice, true);
            String priceString =FormatUtils.formatTwoDecimals(item.getVipFinalPrice());
            tvProductPriceAdd.setText(FormatUtils.buildPriceSpanSp20(getContext(), priceString));
        } else {
            helper.setGone(R.id.tvProductPriceAdd, true);
            helper.setGone(R.id.tvPrice, true);
        }


        // The bean amount is parsed again here with parseDoubleSafe. When positive, the bean row
        // shows it with two decimals and no currency symbol.
        double dGold = FormatUtils.parseDoubleSafe(item.getLorleVelAmount());
        if (dGold > 0) {
            helper.setVisible(R.id.llGbBean, true);
            helper.setText(
                    R.id.tvProductPriceBean,
                    FormatUtils.buildPriceSpanNoSymbol(
                            tvProductPriceAdd.getContext(),
                            FormatUtils.formatTwoDecimals(item.getLorleVelAmount())));
        } else {
            helper.setGone(R.id.llGbBean, true);
        }
    }
}
