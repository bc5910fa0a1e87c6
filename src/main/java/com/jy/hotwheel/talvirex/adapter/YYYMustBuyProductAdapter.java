/*
 * Binds each home good into a ranked list row through ProductCardHolder and opens the goods detail
 * page when the row is tapped. Rows at positions 0, 1 and 2 get rank badge images, and the third
 * one also hides its bottom view. An optional preferred style, fixed at construction, sets an 18dp
 * price text size, shows the price label and clips the product image to its outline before the
 * good is bound.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.common.Navigator;
import app.talvirex.ui.ProductCardHolder;

import java.util.List;

/**
 * <p>描述：严选榜列表商品item adapter</p>
 */
public class YYYMustBuyProductAdapter extends BaseQuickAdapter<HWHomeGood, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind; when true, convert restyles the card
     * before binding the good.
     */
    private final boolean preferredStyle;

    /**
     * Uses the default style, which is the same as passing preferredStyle false.
     */
    public YYYMustBuyProductAdapter(int layoutResId, @Nullable List<HWHomeGood> data) {
        this(layoutResId, data, false);
    }

    public YYYMustBuyProductAdapter(int layoutResId, @Nullable List<HWHomeGood> data,
            boolean preferredStyle) {
        super(layoutResId, data);
        this.preferredStyle = preferredStyle;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, HWHomeGood good) {
        ProductCardHolder holder = new ProductCardHolder(getContext(), helper.itemView);
        if (preferredStyle) {
            // getDimension returns the 18dp resource already converted to pixels for the current
            // screen density.
            holder.setTextPriceSize(getContext().getResources().getDimension(R.dimen.dp_18));
            holder.setShowPriceLabel(true);
            ((ImageView) helper.getView(R.id.ivProductIcon)).setClipToOutline(true);
        }
        holder.bindGood(good, false);
        // The position is read from the holder on each bind, so a recycled row gets the badge for
        // the place it now occupies.
        int pos = helper.getAdapterPosition();
        // The bottom view is shown first because only position 2 hides it; without this reset, a
        // recycled row that was third would keep its bottom view hidden.
        helper.setVisible(R.id.viewBottom, true);
        // Only positions 0, 1 and 2 set an ivTopIcon image. For example, position 1 gets
        // product_item_top2, and position 5 matches no case.
        switch (pos) {
            case 0:
                helper.setImageResource(R.id.ivTopIcon, R.mipmap.product_item_top1);
                break;
            case 1:
                helper.setImageResource(R.id.ivTopIcon, R.mipmap.product_item_top2);
                break;
            case 2:
                helper.setImageResource(R.id.ivTopIcon, R.mipmap.product_item_top3);
                helper.setVisible(R.id.viewBottom, false);
                break;
        }
        // The listener is replaced on every bind, so a tap opens the good now bound to this row
        // and not one from an earlier bind.
        helper.itemView.setOnClickListener(v -> openGoodsDetail(good, v));
    }

    private void openGoodsDetail(final HWHomeGood homeGood, View itemView) {
        // The channel id is turned into a String by concatenating it with an empty string before
        // it is passed along with the goods id and title.
        Navigator.getInstance().openDetail( getContext(), homeGood.getGoodsId(), "" + homeGood.getChannelId(), homeGood.getTitle());
    }

}
