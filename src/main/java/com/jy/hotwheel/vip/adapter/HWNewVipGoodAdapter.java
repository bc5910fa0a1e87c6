/*
 * Shows a list of products as selectable cards, with one selected position whose card is
 * highlighted. convert fills in each card's name, image and two prices. It then styles the card as
 * selected or unselected by comparing the card's adapter position with selectedPosition.
 * setSelectedPosition only changes that field, so the caller must refresh the affected cards.
 */
package com.jy.hotwheel.vip.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.ProductInfo;

import app.util.FormatUtils;

import java.util.List;

public class HWNewVipGoodAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {
    public HWNewVipGoodAdapter(int layoutResId, List<ProductInfo> list) {
        super(layoutResId, list);
    }

    /**
     * Starts at 0, so the first product appears selected before any choice is made.
     */
    private int selectedPosition = 0;

    @Override
    public void convert(@NonNull BaseViewHolder helper, final ProductInfo item) {
        // Compares against the holder's current adapter position, so the highlight follows
        // positions, not product objects.
        boolean isChecked = helper.getAdapterPosition() == selectedPosition;
        helper.setText(R.id.tv_title_goods,item.getProductName());
        Glide.with(helper.itemView).load(item.getProductImgUrl()).into((ImageView) helper.getView(R.id.ivGoods));
        helper.setText(R.id.tv_goods_price, FormatUtils.trimTrailingZeros(item.getProductOriginalPrice()));
        TextView oldPrice = helper.getView(R.id.tv_goods_price_old);
        oldPrice.setText(FormatUtils.trimTrailingZeros(item.getProductPrice()));
        // OR-ing the flag adds strike-through while keeping the view's other paint flags.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both branches set every styled view, so a recycled card never keeps the previous item's
        // highlight.
        if (isChecked) {
            helper.setTextColor(R.id.tvGoodDeail,getContext().getResources().getColor(R.color.white_FFFFFFFF));
            helper.setBackgroundResource(R.id.ll_goto_detail,R.color.red_FC3159);
            helper.getView(R.id.tvGoodDeailRight).setSelected(true);
            helper.getView(R.id.ivGoodsCheckState).setSelected(true);
            helper.getView(R.id.ll_goods_bg).setSelected(true);
        } else {
            helper.setTextColor(R.id.tvGoodDeail,getContext().getResources().getColor(R.color.yellow_885C3F));
            helper.setBackgroundResource(R.id.ll_goto_detail,R.color.white_FFFFFFFF);
            helper.getView(R.id.tvGoodDeailRight).setSelected(false);
            helper.getView(R.id.ivGoodsCheckState).setSelected(false);
            helper.getView(R.id.ll_goods_bg).setSelected(false);
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not notify the adapter; refresh the old and the new positions afterwards for the change
     * to show.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
