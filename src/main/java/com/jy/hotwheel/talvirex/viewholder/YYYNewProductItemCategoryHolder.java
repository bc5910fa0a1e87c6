/*
 * A RecyclerView row holder that renders an HWHomeGood through ProductCardHolder and opens the
 * goods detail page when tapped. showTopRanking is fixed at construction and switches on a ranking
 * look. In that mode prices use a larger size, and goods with channel id 2 show a sales count in
 * place of the shop name. The first three positions also get rank badges.
 */
package com.jy.hotwheel.talvirex.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.common.Navigator;
import app.util.FormatUtils;
import app.talvirex.ui.ProductCardHolder;

public class YYYNewProductItemCategoryHolder extends RecyclerView.ViewHolder {
    public ProductCardHolder itemBinder;
    private final boolean showTopRanking;

    public YYYNewProductItemCategoryHolder(Context context, @NonNull View itemView, boolean showTopRanking) {
        super(itemView);
        this.showTopRanking = showTopRanking;
        itemBinder = new ProductCardHolder(context, itemView);
        if (showTopRanking) {
            // The dp_18 price size is applied once here, since showTopRanking never changes for
            // this holder.
            itemBinder.setTextPriceSize(context.getResources().getDimension(R.dimen.dp_18));
        }
    }

    private void openGoodsDetail(final HWHomeGood homeGood, View view) {
        // The channel id is turned into a string by concatenation before being passed to the
        // navigator.
        Navigator.getInstance().openDetail(
                itemView.getContext(),
                homeGood.getGoodsId(),
                homeGood.getChannelId() + "",
                homeGood.getTitle());
    }

    public void bind(HWHomeGood good, int pos){
        if (itemBinder != null) {
            itemBinder.bindGood(good, true);
        }

        // Only in ranking mode with channel id 2: hides the shop name and shows "已售" + salesTip +
        // "件", or an empty string when salesTip is empty, e.g. salesTip "300" gives "已售300件".
        if (showTopRanking && good.getChannelId() == 2) {
            TextView shopName = itemView.findViewById(R.id.tvShopName);
            TextView productNum = itemView.findViewById(R.id.tvProductNum);
            shopName.setVisibility(View.GONE);
            productNum.setVisibility(View.VISIBLE);
            productNum.setText(FormatUtils.isEmptyOrNull(good.getSalesTip()) ? "" : ("已售" + good.getSalesTip() + "件"));
        }

        ImageView ivTopIcon = itemView.findViewById(R.id.ivTopIcon);
        // Positions 0, 1 and 2 pick the top1, top2 and top3 badges. Every other case hides the
        // icon, so a recycled row doesn't keep an old badge.
        if (showTopRanking && pos <= 2) {
            ivTopIcon.setVisibility(View.VISIBLE);
            ivTopIcon.setImageResource(pos == 0 ? R.mipmap.product_item_top1
                    : pos == 1 ? R.mipmap.product_item_top2 : R.mipmap.product_item_top3);
        } else {
            ivTopIcon.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so it always opens the good currently shown.
        itemView.setOnClickListener(view -> openGoodsDetail(good, view));
    }
}
