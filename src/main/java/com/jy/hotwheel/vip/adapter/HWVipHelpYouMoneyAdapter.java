/*
 * Renders a list of EarnInfo entries. Each entry is either a "more" tile that opens the main shop
 * or an earning tile that shows a description and a price. The make*Text helpers build the price
 * labels as SpannableStrings in which the currency or unit prefix and the number get separate
 * absolute text sizes taken from dimension resources. convert shows a price in yuan only when the
 * NB amount formats to "0". Otherwise it shows the NB amount together with an approximate yuan
 * price, and it switches to smaller sizes when the formatted NB text is longer than nine
 * characters. Clicking an earning tile opens its URL in a web view and records a tracking event.
 */
package com.jy.hotwheel.vip.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.EarnInfo;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.util.FormatUtils;

import java.util.List;

public class HWVipHelpYouMoneyAdapter extends BaseQuickAdapter<EarnInfo, BaseViewHolder> {
    public HWVipHelpYouMoneyAdapter(int layoutResId, List<EarnInfo> data) {
        super(layoutResId, data);
    }

    /**
     * getDimension returns pixels as a float, which is truncated for AbsoluteSizeSpan. For
     * "¥12.50", index 0 (the sign) gets the dp_12 size and indices 1 to 5 get dp_20.
     */
    private SpannableString makeYuanPriceText(Context context, String price) {
        SpannableString spannableString = new SpannableString("¥" + price);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_20))),
                1, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * The "NB" prefix takes two characters, so the spans split at index 2. For "NB100", "NB" gets
     * dp_12 and "100" gets dp_17.
     */
    private SpannableString makeNbPriceText(Context context, String price) {
        SpannableString spannableString = new SpannableString("NB" + price);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))),
                0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_17))),
                2, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Three spans: index 0 is "≈", index 1 is "¥", and the number starts at index 2. The
     * approximation sign and the number share dp_17, while the yuan sign is smaller at dp_12.
     */
    private SpannableString makeApproxPriceText(Context context, String price) {
        SpannableString spannableString = new SpannableString("≈¥" + price);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_17))),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))),
                1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_17))),
                2, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same three-span layout as makeApproxPriceText, with sizes reduced to 14/11/14 for rows whose
     * NB text is long.
     */
    private SpannableString makeApproxSmallPriceText(Context context, String price) {
        SpannableString spannableString = new SpannableString("≈¥" + price);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_11))),
                1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))),
                2, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A smaller twin of makeNbPriceText, using 11 for the prefix and 14 for the number.
     */
    private SpannableString makeSmallNbPriceText(Context context, String price) {
        SpannableString spannableString = new SpannableString("NB" + price);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_11))),
                0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))),
                2, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EarnInfo item) {

        // Holders are recycled, so each branch sets both visibilities, the padding and the click
        // listener every time; otherwise a reused row would keep the previous item's state.
        FrameLayout flItem = holder.getView(R.id.flItem);
        if (item.isMore()) {
            holder.setVisible(R.id.flMore, true);
            holder.setVisible(R.id.flHelpGet, false);
            // Only the "more" tile gets right-hand padding; earning tiles reset it to zero.
            flItem.setPadding(0, 0, flItem.getResources().getDimensionPixelSize(R.dimen.dp_12), 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.getInstance().openMainShop(holder.itemView.getContext());
                }
            });
        } else {
            flItem.setPadding(0, 0, 0, 0);
            holder.setVisible(R.id.flHelpGet, true);
            holder.setVisible(R.id.flMore, false);
            holder.setText(R.id.tvDesc, item.getContent());
            // Compares the formatted text, not the raw value, with "0". The yuan-only layout is
            // therefore used only when the formatter returns exactly that string.
            if ("0".equals(FormatUtils.formatGroupedFourDecimals(item.getTotalNbNum()))) {
                holder.setVisible(R.id.llGetNb, false);
                holder.setVisible(R.id.tvPrice, true);
                holder.setText(R.id.tvPrice, makeYuanPriceText(holder.itemView.getContext(), FormatUtils.formatGroupedTwoDecimals(item.getTotalAmount())));
            } else {
                holder.setVisible(R.id.llGetNb, true);
                holder.setVisible(R.id.tvPrice, false);
                String nbNumStr = FormatUtils.formatGroupedFourDecimals(item.getTotalNbNum());
                // The length counts every character of the formatted text, separators included. A
                // 10-character result takes the smaller span sizes, and a 9-character one keeps
                // the normal sizes.
                if (nbNumStr.length() > 9) {
                    holder.setText(R.id.tvNB, makeSmallNbPriceText(holder.itemView.getContext(), nbNumStr));
                    holder.setText(R.id.tvNBPrice, makeApproxSmallPriceText(holder.itemView.getContext(), FormatUtils.formatGroupedTwoDecimals(item.getTotalAmount())));
                } else {
                    holder.setText(R.id.tvNB, makeNbPriceText(holder.itemView.getContext(), nbNumStr));
                    holder.setText(R.id.tvNBPrice, makeApproxPriceText(holder.itemView.getContext(), FormatUtils.formatGroupedTwoDecimals(item.getTotalAmount())));
                }
            }

            // The listener captures this bind's item, so a recycled row always opens the URL of
            // the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.getInstance().openShowWebView(holder.itemView.getContext(), item.getUrl());
                    // Records the item's content as the tracking label after the web view is
                    // opened.
                    BuriedTracker.getInstance().trackVipPage(item.getContent());
                }
            });
        }

    }
}
