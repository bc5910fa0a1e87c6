/*
 * Binds one recommended product per row through BaseQuickAdapter, which calls convert with each
 * holder and item. convert loads the image with Glide and sets the title. It then builds two price
 * strings whose parts get different text sizes through AbsoluteSizeSpan. Finally it shows a
 * struck-through list price and a reward line whose NB count depends on the login state and user
 * level read from HWLoginManager.
 */
package com.jy.hotwheel.belvivan.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWShopBillionSubsidy;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.util.FormatUtils;

import java.util.List;

public class HWRecommendGoodAdapter extends BaseQuickAdapter<HWShopBillionSubsidy.ProductItemBean, BaseViewHolder> {
    /**
     * Starts at -1, meaning no row is selected; here it is only stored and returned.
     */
    private int selectedPosition = -1;

    public HWRecommendGoodAdapter(int layoutResId, List<HWShopBillionSubsidy.ProductItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HWShopBillionSubsidy.ProductItemBean item) {
        ImageView imageViewRecommendGood = helper.getView(R.id.iv_goods1);
        Glide.with(getContext()).load(item.getPic()).into(imageViewRecommendGood);
        helper.setText(R.id.tv_title_goods1, item.getProductName());

        String price = "到手价 ¥" + item.getFinalPrice();
        SpannableString spanPrice = new SpannableString(price);
        // The indices follow the fixed prefix: chars 0 to 2 are the label, 3 is the space and 4 is
        // the yen sign. For a final price of 19.9 the text is nine chars long, so 0 to 3 gets
        // dp_11, 3 to 5 (the space and yen sign) gets dp_12, and 5 to 9 (the digits) gets dp_20.
        spanPrice.setSpan(new AbsoluteSizeSpan((int) getContext().getResources().getDimension(R.dimen.dp_11)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrice.setSpan(new AbsoluteSizeSpan((int) getContext().getResources().getDimension(R.dimen.dp_12)), 3, price.indexOf("¥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrice.setSpan(new AbsoluteSizeSpan((int) getContext().getResources().getDimension(R.dimen.dp_20)), price.indexOf("¥") + 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_price1, spanPrice);

        String subsidyPrice = "¥" + item.getSubsidyAmt();
        SpannableString spanSubsidyPrice = new SpannableString(subsidyPrice);
        // Only the leading yen sign gets the small size; for "¥5", span 0 to 1 is dp_11 and span 1
        // to 2 is dp_14.
        spanSubsidyPrice.setSpan(new AbsoluteSizeSpan((int) getContext().getResources().getDimension(R.dimen.dp_11)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanSubsidyPrice.setSpan(new AbsoluteSizeSpan((int) getContext().getResources().getDimension(R.dimen.dp_14)), 1, subsidyPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_subsidy_price1, spanSubsidyPrice);

        TextView realPriceTv = helper.getView(R.id.tv_real_price1);
        // Holders are reused, so the strike-through flag is ORed in again on every bind.
        realPriceTv.setPaintFlags(realPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        realPriceTv.setText("¥" + item.getPrice());

        TextView carShadShadowTv = helper.getView(R.id.tv_newb_share_earn1);
        String result = "¥ " + FormatUtils.formatTwoDecimals(item.getHighCommission()) + " + NB " + FormatUtils.formatPreciseFloor(item.getShareEarn().getShareEarnNbCount());
        carShadShadowTv.setText(result);

        // Members above level 1 see the share reward, everyone else the self-buy reward
        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().getUserLevel() > 1) {
            // isLoggedIn is tested first, so getUserDetail is read only for a logged-in user. Both
            // branches replace the text set just above.
            result = "¥ " + FormatUtils.formatTwoDecimals(item.getHighCommission()) + " + NB " + FormatUtils.formatPreciseFloor(item.getShareEarn().getShareEarnNbCount());
            carShadShadowTv.setText(result);
        } else {
            result = "¥ " + FormatUtils.formatTwoDecimals(item.getHighCommission()) + " + NB " + FormatUtils.formatPreciseFloor(item.getShareEarn().getBelviVanNbCount());
            carShadShadowTv.setText(result);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectionPosition) {
        selectedPosition = selectionPosition;
    }
}
