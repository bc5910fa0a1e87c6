/*
 * Binds each YYProductBean on a renewal page. It shows the final price as a span, plus the
 * struck-through original price and the saved amount, each prefixed with "¥" and formatted to two
 * decimals. It loads the product image with Glide and wires a row click that opens the renewal
 * gift detail and records a tracking event. The base adapter calls convert for each row it binds,
 * reusing view holders as rows scroll.
 */
package com.jy.hotwheel.mainvip.adapter;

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
import com.jy.hotwheel.buy.model.YYProductBean;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.util.FormatUtils;

import java.util.List;

/**
 * 高级续费页面更多惊喜带适配器
 */
public class YRenewProductAdapter extends BaseQuickAdapter<YYProductBean, BaseViewHolder> {

    public YRenewProductAdapter(int layoutResId, @Nullable List<YYProductBean> data) {
        super(layoutResId, data);
    }

    /**
     * Overwritten on every convert call, so it only ever points at the original-price view of the
     * most recently bound row.
     */
    public TextView oldPriceView;

    @Override
    public void convert(@NonNull BaseViewHolder helper, final YYProductBean product) {
        // A null product skips all binding, so a reused holder keeps whatever texts and image the
        // previous product left in it.
        if (null != product) {
            helper.setText(R.id.tvProductPrice, FormatUtils.buildPriceSpanNoSpace(getContext(), product.getFinalPrice()));
            oldPriceView = helper.findView(R.id.tvProductOldPrice);
            // setFlags replaces the whole flag set with strike-through plus anti-aliasing rather
            // than adding to the flags already on the paint.
            oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String originPrice = "¥" + FormatUtils.formatTwoDecimals(product.getOriginPrice());
            oldPriceView.setText(originPrice);
            //节省价格
            helper.setText(R.id.tvShengPrice, "¥" + FormatUtils.formatTwoDecimals(product.getSaveMoney()));
            ImageView ivSkuPic = helper.findView(R.id.ivSkuPic);
            Glide.with(getContext())
                    .load(product.getSkuPic())
                    .placeholder(R.color.grey_cce5e5e5)
                    .error(R.color.grey_cce5e5e5)
                    .into(ivSkuPic);

            // The listener is set again on every bind, so a recycled row opens the product it
            // currently shows rather than one it displayed earlier.
            helper.getView(R.id.llProductRenew).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.getInstance().openGiftDetailRenew(getContext(), product.getProductId(), true, 7);
                    // The tracking event is sent after the navigation call, with an empty extra
                    // value.
                    BuriedTracker.getInstance().trackEvent("XMVIPRenewalPage", "XMVIPRenewalPage_Goods", "");
                }
            });

        }


    }

}
