/*
 * Renders gift goods as product cards. convert turns each GiftGood into an HWHomeGood and lets
 * ProductCardHolder draw it with a 20dp price size and a compact shop name, then adjusts the
 * share-reward box inside the card. Row clicks go through openGoodsDetail, which navigates only
 * when the item has a detail goods sign.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.talvirex.model.YPreferredGiftModuleBean;

import app.common.Navigator;
import app.talvirex.ui.ProductCardHolder;

import java.util.List;

/**
 * 赠礼的商品适配器
 */

public class YPreferredGiftProductAdapter extends BaseQuickAdapter<YPreferredGiftModuleBean.GiftGood, BaseViewHolder> {

    public YPreferredGiftProductAdapter(@Nullable List<YPreferredGiftModuleBean.GiftGood> data) {
        super(R.layout.y_preferred_shop_supermarket_product_item, data);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final YPreferredGiftModuleBean.GiftGood item) {
        HWHomeGood good1 = item.toHomeGood();
        ProductCardHolder productCardHolder = new ProductCardHolder(getContext(), helper.itemView);
        // getDimension returns dp_20 already converted to pixels for the current screen density.
        productCardHolder.setTextPriceSize(getContext().getResources().getDimension(R.dimen.dp_20));
        productCardHolder.setCompactShopName(true);
        productCardHolder.bindGood(good1, false);
        // These changes run after bindGood, so they are the last values set on the share box for
        // this bind: its width wraps its content and its text is fixed at 10sp.
        LinearLayout linearLayout = helper.getView(R.id.llComShareEarnWidth);
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(lp);
        TextView tvComShareEarn = helper.getView(R.id.tvComShareEarn);
        tvComShareEarn.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);

        helper.itemView.setOnClickListener(view -> openGoodsDetail(item, view));


    }
    /**
     * 打开商品详情
     */
    private void openGoodsDetail(YPreferredGiftModuleBean.GiftGood item, View v) {
        String sign = item.getDetailGoodsSign();
        // A null or empty sign ends the click with no navigation.
        if (sign == null || sign.length() == 0) {
            return;
        }
        // Concatenating with "" turns the channel id into the text form that openDetail receives.
        Navigator.getInstance().openDetail(getContext(), sign, item.getChannelId() + "", item.getTitle());
    }

}
