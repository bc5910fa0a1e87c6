/*
 * Feeds product pages to a banner carousel. onCreateHolder inflates y_bao_pin_shop_item into a
 * BannerItemHolder that caches its child views once, and onBindView loads the image and name
 * before bindItemDetails fills prices, share reward, bean amount and a sales line. Each optional
 * section is shown or set GONE on every bind, because holders are reused across pages and must not
 * keep an earlier product's state.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.common.NumberParser;
import app.sleep.ShareEarnView;
import app.util.FormatUtils;

import java.util.List;

/**
 * 滚动shop适配器
 */

public class YBaoPinShopAdapter extends BannerAdapter<HWBelviVanGood, YBaoPinShopAdapter.BannerItemHolder> {


    /**
     * Banner pages are HWBelviVanGood items, each bound into y_bao_pin_shop_item.
     */
    public YBaoPinShopAdapter(List<HWBelviVanGood> itemDataList) {
        super(itemDataList);
    }

    @Override
    public BannerItemHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils.getView inflates the page layout against parent, and the holder resolves
        // every child view here so that binding does no id lookups.
        return new BannerItemHolder(BannerUtils.getView(parent, R.layout.y_bao_pin_shop_item));

    }

    @Override
    public void onBindView(final BannerItemHolder h, final HWBelviVanGood item, int position, int size) {
        // Glide.with(h.icon) ties the load to the view's lifecycle, and into() on a reused view
        // replaces the request still attached to it.
        Glide.with(h.icon)
                .load(item.getPic())
                .into(h.icon);
        h.productName.setText(item.getProductName());
        bindItemDetails(h, item);

    }

    /**
     * 设置其他详细数据（价格、购买人数、分享赚等）
     *
     * @param bannerViewHolder
     * @param item
     */
    private void bindItemDetails(final BannerItemHolder bannerViewHolder, HWBelviVanGood item) {

        //原价
        bannerViewHolder.oldPrice.setVisibility(View.VISIBLE);
        // The original price is shown as given, without two-decimal formatting. setFlags replaces
        // all paint flags, so anti-alias is set again along with strike-through.
        bannerViewHolder.oldPrice.setText("¥" + item.getOriginPrice());
        bannerViewHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //分享赚
        new ShareEarnView(bannerViewHolder.itemView.getContext(), bannerViewHolder.shareEarnLayout).bindBelviVan(item.getShareEarn());

        //vip价格
        if (FormatUtils.parseDoubleSafe(item.getVipFinalPrice()) > 0) {
            // The VIP price and its label show only when the VIP final price parses above zero.
            // For example, "12.5" becomes "12.50" in the size-20 price span, while "0" hides both
            // views.
            bannerViewHolder.vipLabel.setVisibility(View.VISIBLE);
            bannerViewHolder.vipPrice.setVisibility(View.VISIBLE);
            bannerViewHolder.vipPrice.setText(FormatUtils.buildPriceSpanSp20(bannerViewHolder.vipPrice.getContext(), FormatUtils.formatTwoDecimals(item.getVipFinalPrice())));
        } else {
            bannerViewHolder.vipLabel.setVisibility(View.GONE);
            bannerViewHolder.vipPrice.setVisibility(View.GONE);
        }

        //金豆
        if (FormatUtils.parseDoubleSafe(item.getLorleVelAmount()) > 0) {
            bannerViewHolder.gbBeanLayout.setVisibility(View.VISIBLE);
            // The span uses the vipPrice view's context even when the VIP views are hidden, since
            // that view belongs to the same page.
            SpannableString span = FormatUtils.buildPriceSpanNoSymbol(bannerViewHolder.vipPrice.getContext(), FormatUtils.formatTwoDecimals(item.getLorleVelAmount()));
            bannerViewHolder.gbBeanPrice.setText(span);
        } else {
            bannerViewHolder.gbBeanLayout.setVisibility(View.GONE);
        }

        // The sales line starts empty, so when neither branch sets it, setText still clears text
        // left from a previous page.
        String hot = "";
        // This check uses NumberParser.parseOrZero rather than parseDoubleSafe as above. A
        // positive amount shows the first icon and a heat line such as "兑换热度3万+" for a hot value
        // of 3. Otherwise the icon hides, and a non-empty sale count of 12 gives "已售12件".
        if (NumberParser.parseOrZero(item.getLorleVelAmount()) > 0) {
            bannerViewHolder.firstIcon.setVisibility(View.VISIBLE);
            hot = "兑换热度" + item.getHot() + "万+";
        } else {
            bannerViewHolder.firstIcon.setVisibility(View.GONE);
            if (!FormatUtils.isEmptyOrNull(item.getSaleNum())) {
                hot = "已售" + item.getSaleNum() + "件";
            }
        }
        bannerViewHolder.sellCount.setText(hot);

    }

    /**
     * Inner holder for one banner page. vipPrice points at tvPrice and vipLabel at
     * tvProductPriceAdd, so the field names differ from the layout ids.
     */
    public class BannerItemHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView productName;
        public TextView sellCount;
        public TextView vipPrice;
        public TextView oldPrice;
        public LinearLayout gbBeanLayout;
        public TextView vipLabel;
        public TextView gbBeanPrice;
        public ImageView firstIcon;
        public LinearLayout shareEarnLayout;

        public BannerItemHolder(@NonNull View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.ivIcon);
            productName = (TextView) itemView.findViewById(R.id.tvProductName);
            sellCount = (TextView) itemView.findViewById(R.id.tvSellCount);
            vipPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            oldPrice = (TextView) itemView.findViewById(R.id.tvOldPrice);
            gbBeanLayout = (LinearLayout) itemView.findViewById(R.id.llGbBean);
            vipLabel = (TextView) itemView.findViewById(R.id.tvProductPriceAdd);
            gbBeanPrice = (TextView) itemView.findViewById(R.id.tvProductPriceBean);
            firstIcon = (ImageView) itemView.findViewById(R.id.ivFir);
            shareEarnLayout = (LinearLayout) itemView.findViewById(R.id.llComShareEarn);
        }
    }
}
