/*
 * Binds gift items in a gift-selection dialog, showing the final price span, the struck original
 * price and the image. At most one item is marked as selected. The choice lives in
 * selectedProduct, and setSelectedProduct stores it and rebinds every row. convert then compares
 * each item with == and switches the tick icon and both price colours: dark for the selected row,
 * white for the others. Tapping a row opens the gift detail page; it does not change the
 * selection.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;

import app.common.Navigator;
import app.util.FormatUtils;

import java.util.List;

/**
 * 高级选礼弹窗适配器
 */
public class YYYGiftGoodsAdapter extends BaseQuickAdapter<YYGiftGoodsBean, BaseViewHolder> {

    /**
     * Compared by reference, so an equal but different bean instance (for example after the list
     * is reloaded) is not shown as selected. Null means no row is selected.
     */
    private YYGiftGoodsBean selectedProduct;

    public YYYGiftGoodsAdapter(int layoutResId, List<YYGiftGoodsBean> productInfos) {
        super(layoutResId, productInfos);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final YYGiftGoodsBean product) {
            boolean isSelected = selectedProduct == product;

            TextView oriCashPriceTv = helper.getView(R.id.tvPriceOld);
            TextPaint paint = oriCashPriceTv.getPaint();
            // setFlags overwrites any existing paint flags with strike-through plus anti-aliasing.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            //获取最终价格并设置
            TextView cashPriceTv = helper.getView(R.id.tvPrice);
            SpannableString priceSpan = FormatUtils.buildPriceSpanSp20(getContext(), product.getFinalPrice());
            cashPriceTv.setText(priceSpan);
            // Unlike the final price, the original price is concatenated as-is without two-decimal
            // formatting.
            oriCashPriceTv.setText("¥" + product.getOriginPrice());//设置原价
            ImageView image = helper.getView(R.id.ivProduct);
            Glide.with(getContext())
                    .load(product.getPic())
                    .into(image);
            // Both branches set the tick visibility and both text colours, so a recycled row never
            // keeps the selected look of an earlier item.
            if (isSelected) {
                helper.setVisible(R.id.ivProductSelected,true);
                cashPriceTv.setTextColor(Color.parseColor("#212A40"));
                oriCashPriceTv.setTextColor( Color.parseColor("#212A40"));
            } else {
                // setGone removes the tick from layout entirely rather than just hiding it.
                helper.setGone(R.id.ivProductSelected,true);
                cashPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                oriCashPriceTv.setTextColor( Color.parseColor("#FFFFFF"));
            }
            helper.getView(R.id.llClick).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.getInstance().openGiftDetailById(getContext(), product.getProductId());
                }
            });
    }

    public YYGiftGoodsBean getSelectedProduct() {
        return this.selectedProduct;
    }

    public void setSelectedProduct(YYGiftGoodsBean product) {
        this.selectedProduct = product;
        // A full refresh is used because both the previously selected row and the newly selected
        // one must rebind to swap their colours and tick.
        notifyDataSetChanged();
    }

}
