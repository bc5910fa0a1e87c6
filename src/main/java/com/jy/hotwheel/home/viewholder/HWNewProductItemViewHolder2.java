/*
 * Binds one product to a recycler item without rank icons or height changes. The constructor looks
 * up the views once and registers this holder on the outer layout. bind fills the badge title,
 * struck-through original price, coupon, final price, shop name, sales text and share-earn row
 * from an HWHomeGood. Channels 7 and 21 also show the subsidy amount and a BelviVan earn line in
 * place of the usual share-earn binding. The good is stored as the layout's tag, and onClick hands
 * it to the Listenner instead of navigating itself.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.sleep.ShareEarnView;
import app.request.SingletonLoader;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.widget.CenteredImageSpan;
import platform.label.PlatformLabels;

import org.jetbrains.annotations.NotNull;

public class HWNewProductItemViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;

    private RelativeLayout flashSaleLayout;
    private ImageView hotSaleImage;
    private ImageView flashSaleImage;
    private ImageView dataokeHotImage;
    private TextView flashSaleTitle;
    private TextView couponPriceLabel;
    private TextView realPriceText;
    private LinearLayout benefitTicketLayout;
    private TextView benefitTicketText;
    private TextView benefitPriceText;
    private TextView amountText;
    private LinearLayout baiyiIconLayout;
    private TextView shopNameText;
    private LinearLayout shareEarnLayout;
    private TextView twoHoursText;
    private TextView subsidyPriceText;

    private Listenner listener;
    private int source;

    public HWNewProductItemViewHolder2(Context context, @NonNull View itemView, Listenner listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        flashSaleLayout = itemView.findViewById(R.id.rl_flashsale);
        flashSaleImage = itemView.findViewById(R.id.iv_flashsale);
        hotSaleImage = itemView.findViewById(R.id.iv_hot_sale);
        dataokeHotImage = itemView.findViewById(R.id.iv_dataoke_hot);
        flashSaleTitle = itemView.findViewById(R.id.tv_flashsale);

        couponPriceLabel = itemView.findViewById(R.id.tv_quanhoujia);
        realPriceText = itemView.findViewById(R.id.tv_flashsale_real_price);
        // Set once here because paint flags stay on the view across rebinds.
        realPriceText.setPaintFlags(realPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        benefitTicketLayout = itemView.findViewById(R.id.ll_flashsale_benifit_ticket);
        benefitTicketText = itemView.findViewById(R.id.tv_flashsale_benifit_ticket);
        benefitPriceText = itemView.findViewById(R.id.tv_flashsale_benifit_price);
        amountText = itemView.findViewById(R.id.tv_flashsale_amount);
        baiyiIconLayout = itemView.findViewById(R.id.llBaiYiIcon);
        shopNameText = itemView.findViewById(R.id.tv_shopname);
        twoHoursText = itemView.findViewById(R.id.tv_twohours);
        subsidyPriceText = itemView.findViewById(R.id.tv_subsidy_price1);
        shareEarnLayout = itemView.findViewById(R.id.llComShareEarn);
        // The outer layout is the only view registered here, and onClick reads the tag that bind
        // sets on it.
        flashSaleLayout.setOnClickListener(this);
    }

    /**
     * The currency sign at index 0 gets dp_12. Digits before a decimal point get dp_19, and the
     * point with its decimals gets dp_14. For "¥5" there is no point, so dp_19 covers [1,2).
     */
    @NotNull
    private SpannableString buildPriceSpan(String priceStr) {
        SpannableString spannableString;
        spannableString = new SpannableString(priceStr);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)), 1, spannableString.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), spannableString.toString().indexOf('.'), spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)), 1, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Sizes the leading sign dp_11 and the rest dp_14, as in "¥30" with [0,1) and [1,3).
     */
    private SpannableString buildYuanPriceSpan(String priceStr) {
        SpannableString spannableString = new SpannableString(priceStr);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_11)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), 1, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 显示百亿补贴价格
     */
    private void showSubsidyPrice(HWHomeGood homeGood) {
        // Changes nothing when the subsidy amount is empty; otherwise it hides the coupon ticket
        // and shows the subsidy icon row with the amount.
        if (!FormatUtils.isEmptyOrNull(homeGood.getSubsidyAmt())) {
            benefitTicketLayout.setVisibility(View.GONE);
            baiyiIconLayout.setVisibility(View.VISIBLE);
            String price = "¥" + homeGood.getSubsidyAmt();
            subsidyPriceText.setText(buildYuanPriceSpan(price));
        }
    }

    /**
     * homeGood must be non-null with at least one image URL, since the good and the first URL are
     * both used without a check. The type argument is not read.
     */
    public void bind(HWHomeGood homeGood, int type) {
        String str;
        str = homeGood.getTitle();
        SingletonLoader.getInstance().load(homeGood.getImgUrls().get(0)).into(flashSaleImage).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).show(context);

        int source = homeGood.getLabelType();
        // The leading space is replaced by the badge over [0,1). When there is no badge, the plain
        // title is set so no space shows.
        SpannableString spannableString = new SpannableString(" " + str);
        BitmapDrawable drawable = null;
        if (homeGood.getChannelId() == 7) {
            //百亿补贴

        } else {
            drawable = PlatformLabels.createBadge(source, context);
        }
        if (null != drawable) {
            spannableString.setSpan(new CenteredImageSpan(drawable, 0, (int) context.getResources().getDimension(R.dimen.dp_2)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            flashSaleTitle.setText(spannableString);
        } else {
            flashSaleTitle.setText(str);
        }

        // Rank icons are always hidden here. twoHoursText is hidden first and shown again below
        // only when there is sales text.
        hotSaleImage.setVisibility(View.GONE);
        dataokeHotImage.setVisibility(View.GONE);
        twoHoursText.setVisibility(View.GONE);
        //原价
        realPriceText.setText("¥" + FormatUtils.trimTrailingZeros(homeGood.getPrice()));
        //券数值
        benefitTicketText.setText("¥" + homeGood.getCoupon());
        // A missing shop name becomes an empty string instead of hiding the view.
        if (FormatUtils.isEmptyOrNull(homeGood.getShopName())) {
            shopNameText.setText("");
        } else {
            shopNameText.setText(homeGood.getShopName());
        }
        if (!TextUtils.isEmpty(homeGood.getTwoHoursSales())) {
            twoHoursText.setText(homeGood.getTwoHoursSales());
            twoHoursText.setVisibility(View.VISIBLE);
        } else {
            twoHoursText.setVisibility(View.GONE);
        }
        //到手价
        SpannableString priceSpan = buildPriceSpan("¥" + FormatUtils.formatTwoDecimals(homeGood.getFinalPrice()));
        benefitPriceText.setText(priceSpan);

        // Channel 7 keeps the coupon ticket visible here; showSubsidyPrice may hide it later.
        // Otherwise, a price parsing equal to the coupon price hides the ticket. A parse failure
        // shows both views and leaves the label text unchanged.
        try {
            if (homeGood.getChannelId() == 7) {
                realPriceText.setVisibility(View.VISIBLE);
                benefitTicketLayout.setVisibility(View.VISIBLE);
                couponPriceLabel.setText("到手价");
            } else if (Double.valueOf(homeGood.getPrice()).doubleValue() == Double.valueOf(homeGood.getCouponPrice()).doubleValue()) {
                realPriceText.setVisibility(View.VISIBLE);
                benefitTicketLayout.setVisibility(View.GONE);
                couponPriceLabel.setText("到手价");
            } else {
                realPriceText.setVisibility(View.VISIBLE);
                benefitTicketLayout.setVisibility(View.VISIBLE);
                couponPriceLabel.setText("到手价");
            }
        } catch (NumberFormatException e) {
            realPriceText.setVisibility(View.VISIBLE);
            benefitTicketLayout.setVisibility(View.VISIBLE);
        }
        // Reads the ticket visibility before showSubsidyPrice runs. With an empty sales tip, the
        // amount view is therefore blank-visible whenever the ticket was visible at this point,
        // even if showSubsidyPrice hides the ticket afterwards.
        if (FormatUtils.isEmptyOrNull(homeGood.getSalesTip())) {
            if (benefitTicketLayout.getVisibility() == View.GONE) {
                amountText.setVisibility(View.GONE);
            } else {
                amountText.setVisibility(View.VISIBLE);
                amountText.setText("");
            }
        } else {
            amountText.setVisibility(View.VISIBLE);
            amountText.setText("已售" + homeGood.getSalesTip() + "件");
        }

        // onClick reads the good from this tag, so it is refreshed on every bind.
        flashSaleLayout.setTag(homeGood);

        // Reset before the channel check so that a recycled view only shows the subsidy icon when
        // showSubsidyPrice turns it on again.
        baiyiIconLayout.setVisibility(View.GONE);
        //自购返赞布局
        ShareEarnView shareEarnView = new ShareEarnView(context, shareEarnLayout);
        // Channels 7 and 21 show the subsidy price and bind only the BelviVan earn amount and
        // count. The row is hidden when the good has no share-earn data. All other channels use
        // the full share-earn binding.
        if (homeGood.getChannelId() == 7 || homeGood.getChannelId() == 21) {
            showSubsidyPrice(homeGood);
            if (homeGood.getShareEarn() != null) {
                shareEarnView.bindEarnText(homeGood.getShareEarn().getBelviVanEarnAmt(), homeGood.getShareEarn().getBelviVanNbCount());
            } else {
                shareEarnView.hide();
            }
        } else {
            shareEarnView.bindShareEarn(homeGood.getShareEarn());
        }
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        HWHomeGood goods = (HWHomeGood) flashSaleLayout.getTag();
        switch (v.getId()) {
            // Each action is ignored when no listener was passed to the constructor.
            case R.id.rl_flashsale:
                if (listener != null)
                    listener.onGoCpsBuy(goods);
                break;
            // Requests the vip screen through the listener; it uses no good data.
            case R.id.fl_bottom:
                // 跳转vip界面
                if (listener != null)
                    listener.onGoVip();
                break;
            case R.id.tv_product_copy_text:
                AndroidUtils.copyToClipboard(goods.getDesc());
                ToastUtils.show("内容已复制");
                break;
        }
    }

    public interface Listenner {
        void onShareGoods(HWHomeGood homeGood);

        void onGoCpsBuy(HWHomeGood homeGood);

        /**
         *  跳转vip界面
         */
        void onGoVip();
    }

}
