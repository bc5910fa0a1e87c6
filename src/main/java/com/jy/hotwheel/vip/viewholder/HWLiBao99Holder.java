/*
 * Fills one list row that offers a limited-time membership renewal: a struck-through list price,
 * the discounted price, a countdown of remaining days, a tip sentence and a subsidy amount. The
 * public bind call passes straight to bindLimitRenew, which formats the amounts to two decimals
 * and picks the tip wording from the offer's limit type. It then changes visibility and background
 * based on the renewal status. A null offer leaves every view as the last bind left it, which
 * matters because RecyclerView reuses holders.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.home.dialog.HWWebViewDialog;
import com.jy.hotwheel.vip.model.NewVipInfo;

import app.util.FormatUtils;

public class HWLiBao99Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView limitPrice;
    private TextView oldPrice;
    private TextView baiYiPrice;
    private LinearLayout baiYiPriceLayout, onlyBaiYiLayout, quanYiTipLayout;
    private TextView dikouTip;
    private FrameLayout jiHuoLayout;
    private Drawable jiHuoDefaultBg;
    private LinearLayout daoQiLayout;
    private TextView daoQiText;
    private Context context;//出现在哪个activity

    public HWLiBao99Holder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        limitPrice = itemView.findViewById(R.id.tvLimitPrice);
        oldPrice = itemView.findViewById(R.id.tvLimitPriceOld);
        // setFlags replaces every paint flag, including anti-aliasing, so the next line has to
        // turn anti-aliasing back on after the strike-through flag is set.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.getPaint().setAntiAlias(true);
        baiYiPrice = itemView.findViewById(R.id.tvBaiYiPrice);
        baiYiPriceLayout = itemView.findViewById(R.id.llBaiYiPrice);
        onlyBaiYiLayout = itemView.findViewById(R.id.llOnlyBaiyiBuTie);
        quanYiTipLayout = itemView.findViewById(R.id.llQuanYiTip);
        dikouTip = itemView.findViewById(R.id.tvDikouTip);
        jiHuoLayout = itemView.findViewById(R.id.flJiHuo);
        // The background is read before any bind can swap it, so the frame can be restored later
        // when a reused row moves off status 2.
        jiHuoDefaultBg = jiHuoLayout.getBackground();
        daoQiLayout = itemView.findViewById(R.id.llDaoQi);
        daoQiText = itemView.findViewById(R.id.tvDaoQi);
        baiYiPriceLayout.setOnClickListener(this);
    }

    /**
     * Builds "¥" plus the price, with the one-character symbol at dp_12 and the rest at dp_26. For
     * example, "9.90" becomes "¥9.90": the symbol span is [0,1) and the digits span is [1,5).
     */
    private SpannableString spanPriceSmall(Context context, String price) {
        //1，扩展SpannableString
        SpannableString ss1 = new SpannableString("¥" + price);
        //2，通过AbsoluteSizeSpan设置字体大小
        ss1.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_26)), 1, ss1.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    /**
     * The prefix here is the symbol plus a space, so the small span covers two characters. For
     * example, "99.00" becomes "¥ 99.00", with [0,2) at dp_16 and [2,7) at dp_35.
     */
    private SpannableString spanPriceMedium(Context context, String price) {
        //1，扩展SpannableString
        SpannableString ss1 = new SpannableString("¥ " + price);
        //2，通过AbsoluteSizeSpan设置字体大小
        ss1.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_16)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_35)), 2, ss1.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    /**
     * Same two-character prefix as spanPriceMedium, but the digits use the larger dp_39 size.
     */
    private SpannableString spanPriceLarge(Context context, String price) {
        //1，扩展SpannableString
        SpannableString ss1 = new SpannableString("¥ " + price);
        //2，通过AbsoluteSizeSpan设置字体大小
        ss1.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_16)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_39)), 2, ss1.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    /**
     * The large price shows getLimitPrice, the amount the user still pays. getLimitDiscountPrice
     * goes only into the tip text.
     */
    private void bindLimitRenew(NewVipInfo.LimitRenewInfo limitRenewInfo, int currentRenewStatus) {
        if (limitRenewInfo != null) {
            String limitPriceStr = FormatUtils.formatTwoDecimals(limitRenewInfo.getLimitDiscountPrice());
            String surplusSubsidy = FormatUtils.formatTwoDecimals(limitRenewInfo.getSurplusSubsidy());
            String needPricce = FormatUtils.formatTwoDecimals(limitRenewInfo.getLimitPrice());
            String dyjBuTiePrice = FormatUtils.formatTwoDecimals(limitRenewInfo.getDiscountSurplusSubsidy());
            oldPrice.setText("¥" + FormatUtils.formatTwoDecimals(limitRenewInfo.getLinePrice()));
            limitPrice.setText(spanPriceMedium(context, needPricce));
            daoQiText.setText("距离特惠续费结束还有" + limitRenewInfo.getLimitDay() + "天");
            String qiYi = "";
            // Only types 1 to 4 build a sentence. Any other type leaves qiYi empty, so the tip is
            // cleared rather than keeping text from a recycled row.
            switch (limitRenewInfo.getLimitType()) {
                case 1:
                    if (currentRenewStatus == 2) {
                        qiYi = "星选平台为感谢老用户的信任与支持，限时折扣¥" + limitPriceStr + "激活共建权益，激活后特权有效期顺延一年。";
                    } else {
                        qiYi = "星选平台为感谢老用户的信任与支持，限时折扣¥" + limitPriceStr + "激活共建权益，自激活之日起，共建人权益有效期将顺延一年。";
                    }
                    break;
                case 2:
                    qiYi = "限时¥" + limitPriceStr + "激活共建权益，您的购物补贴金还剩¥" + surplusSubsidy
                            + "未用完，可直接用于抵扣续费金，激活共建权益一年。";
                    break;
                case 3:
                    // Type 3 uses the discounted price twice, once as the offer and once as the
                    // amount deducted, and adds the discounted remaining subsidy that gets
                    // extended.
                    qiYi = "限时¥" + limitPriceStr + "激活共建权益，您的购物补贴金尚未用完，可用¥" + limitPriceStr + "抵扣续费金，激活共建权益一年；剩余补贴金¥" + dyjBuTiePrice + "有效期会顺延一年。";
                    break;
                case 4:
                    qiYi = "限时¥" + limitPriceStr + "激活共建权益，您的购物补贴金还有¥" + surplusSubsidy
                            + "未用完，可用于抵扣续费金，您仅需补缴¥" + needPricce + "，即可激活共建权益一年。";
                    break;
            }
            // Only status 2 hides the tip and the countdown and swaps the background; other
            // statuses set them back to the layout defaults.
            if (currentRenewStatus == 2) {
                quanYiTipLayout.setVisibility(View.GONE);
                jiHuoLayout.setBackgroundResource(R.mipmap.new_vip_ji_huo_bg);
                daoQiLayout.setVisibility(View.GONE);
            } else {
                quanYiTipLayout.setVisibility(View.VISIBLE);
                jiHuoLayout.setBackground(jiHuoDefaultBg);
                daoQiLayout.setVisibility(View.VISIBLE);
            }
            dikouTip.setText(qiYi);
            // This amount is passed on as the getter returns it and does not go through
            // formatTwoDecimals.
            baiYiPrice.setText(spanPriceLarge(context, limitRenewInfo.getTensOfBillionsSubsidyAmt()));
        }
    }

    /**
     * @param showUrl web 的url
     */
    private void showWebDialog(String showUrl) {
        // The URL goes into the arguments under the key "url" and also serves as the fragment tag.
        // The context must be an HWBaseLifeCycleActivity, or the cast throws ClassCastException.
        HWWebViewDialog infoDialog = new HWWebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", showUrl);
        infoDialog.setArguments(bundle);
        infoDialog.show(((HWBaseLifeCycleActivity) context).getSupportFragmentManager(), showUrl);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * This is the only public entry. The adapter supplies the offer and the user's current renewal
     * status on every bind.
     */
    public void bind(NewVipInfo.LimitRenewInfo limitRenewInfo, int currentRenewStatus) {
        bindLimitRenew(limitRenewInfo, currentRenewStatus);
    }
}
