/*
 * Binds one HWBelviVanGood item into a recycled list row held by a BaseViewHolder, doing all the
 * work in the constructor, so each new instance fills the row once. It loads the product image
 * with Glide, writes the name, the struck-through original price, the formatted final price and
 * the sold count, and toggles the recommendation block. It passes share-earn data to a
 * ShareEarnView and wires the row click to the product detail screen.
 */
package app.health.account.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.SpecsChoiceViewFood;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import app.common.Navigator;
import app.sleep.ShareEarnView;
import app.util.FormatUtils;

public class BelviVanGoodBinder {

    public BelviVanGoodBinder(Context context, @NonNull BaseViewHolder helper, HWBelviVanGood belviVanGood) {

        // Returning here leaves any values from a previous bind on the row's views, since nothing
        // below runs.
        if (belviVanGood == null) {
            return;
        }

        ImageView ivProduct = helper.getView(R.id.ivProduct);
        // Clipping to the background outline makes the image take the shape of the background
        // drawable.
        ivProduct.setBackgroundResource(R.drawable.y_cps_product_image_bg);
        ivProduct.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        ivProduct.setClipToOutline(true);
        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);

        // An empty pic clears any image or pending load left by an earlier bind.
        if (!FormatUtils.isEmptyOrNull(belviVanGood.getPic())) {
            Glide.with(context)
                    .load(belviVanGood.getPic())
                    .into(ivProduct);
        } else {
            Glide.with(context).clear(ivProduct);
        }

        helper.setText(R.id.tvName, belviVanGood.getProductName());


        // The original price is shown raw after the yuan sign, without the two-decimal formatting
        // used for the final price.
        tvOldPrice.setText("¥" + belviVanGood.getOriginPrice());

        tvPrice.setText(FormatUtils.buildPriceSpanSp20(context, FormatUtils.formatTwoDecimals(belviVanGood.getVipFinalPrice())));
        // This sets the flags rather than adding to them, so any other paint flags on this view
        // are replaced by strike-through plus anti-aliasing.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A null or empty sale count shows as 0; a count of 12 gives 已售12件.
        helper.setText(R.id.tvSellout,
                "已售" + (FormatUtils.isEmptyOrNull(belviVanGood.getSaleNum())
                        ? "0" : belviVanGood.getSaleNum()) + "件");


        // The recommendation block is shown only when the list has at least one entry; otherwise
        // it is set gone, so a reused row does not keep an old block.
        if (belviVanGood.getRecommendAccounts() != null && belviVanGood.getRecommendAccounts().size() > 0) {
            helper.setVisible(R.id.llTuiJian, true);
            SpecsChoiceViewFood choiceView = helper.getView(R.id.specsChoiceViewFood);
            choiceView.setAdapter(new SpecsChoiceViewFood.TextAdapter(belviVanGood.getRecommendAccounts()));
        } else {
            helper.setGone(R.id.llTuiJian, true);
        }
        // A new ShareEarnView wrapper is created around the same child view on every bind.
        ShareEarnView shareEarnView = new ShareEarnView(context, helper.getView(R.id.llComShareEarn));
        shareEarnView.bindBelviVan(belviVanGood.getShareEarn());

        helper.getView(R.id.llClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this item, so a rebound row opens the product from its
                // latest bind.
                Navigator.getInstance().openHealthBuyDetail(context, belviVanGood.getProductId());
            }
        });
    }
}
