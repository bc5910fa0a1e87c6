/*
 * Binds healthy products into a quick-adapter list. Each row gets name, ranking subtitle, styled
 * final price, struck-through original price, sold count and picture, and a tap on the row's click
 * area opens the buy detail. A missing sold count is set to zero on the item itself before it is
 * formatted.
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
import com.jy.hotwheel.mainvip.model.YYYHealthyProduct;

import app.util.FormatUtils;
import app.common.Navigator;

import java.util.List;

public class YYYVipSaveHealthProductAdapter extends BaseQuickAdapter<YYYHealthyProduct, BaseViewHolder> {
    public YYYVipSaveHealthProductAdapter(int layoutResId, @Nullable List<YYYHealthyProduct> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, YYYHealthyProduct item) {
        holder.setText(R.id.tvProductName, item.getProductName());
        holder.setText(R.id.tvSubTitle, item.getRankingDesc());
        // Example: a final price of 99 becomes the text ¥99, which FormatUtils then styles using
        // the dp_19 and dp_11 dimension sizes.
        holder.setText(R.id.tvFinalPrice, FormatUtils.buildPriceSpanCustom(getContext(),"\u00a5" + item.getFinalPrice(), getContext().getResources().getDimension(R.dimen.dp_19), getContext().getResources().getDimension(R.dimen.dp_11), true));
        holder.setText(R.id.tvOriginPrice, item.getOriginPrice());
        // A null sale count is written back into the item as "0", so the format string always gets
        // a value and later binds of the same item see it already set.
        if (item.getSaleNum() == null) {
            item.setSaleNum("0");
        }
        holder.setText(R.id.tvSoldNum, String.format(getContext().getString(R.string.product_sold_num), item.getSaleNum()));
        TextView textView = holder.getView(R.id.tvOriginPrice);
        // Draws the original price with a strike-through line.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tvHealthPrice, "\u00a5" + item.getFinalPrice());
        ImageView imageView = holder.getView(R.id.ivProductIcon);
        // The health row is shown only when the healthy amount is exactly 0 and hidden for any
        // other value, such as 5.
        if (item.getHealthyAmount() == 0) {
            holder.setVisible(R.id.llHealth, true);
        } else {
            holder.setGone(R.id.llHealth, true);
        }
        Glide.with(getContext())
                .load(item.getPic())
                .placeholder(R.color.grey_cce5e5e5)
                .error(R.color.grey_cce5e5e5)
                .into(imageView);
        holder.getView(R.id.flClick1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openHealthBuyDetail(holder.itemView.getContext(), item.getProductId());
            }
        });
    }

}
