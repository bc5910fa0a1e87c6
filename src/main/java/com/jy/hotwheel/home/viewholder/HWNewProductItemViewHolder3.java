/*
 * Binds one home-feed product (HWHomeGood) into a card row and routes taps on it. The constructor
 * looks up the card's views once and registers the product area as its only click target. bind
 * must run before any tap: it fills the views, resets visibility left over from a recycled row,
 * and stores the good as the product area's tag, which onClick reads back to pick a destination.
 * The channel id drives most choices: 7 skips the platform badge, hides the coupon block and opens
 * HWBelviVanDetailActivity; 1 hides or blanks the sales count; 7 and 21 show the subsidy and the
 * BelviVan share earnings.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;

import app.common.Navigator;
import app.sleep.ShareEarnView;
import app.widget.CenteredImageSpan;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.request.SingletonLoader;
import platform.label.PlatformLabels;
import app.stats.BuriedTracker;

import org.jetbrains.annotations.NotNull;

public class HWNewProductItemViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Callbacks supplied by the hosting screen through the constructor and kept in listener.
     */
    public interface Listenner {
        void onShareGoods(HWHomeGood good);

        void onGoVip();

        void onGoCpsBuy(HWHomeGood good);
    }

    private Context context;
    private Listenner listener;

    private RelativeLayout flashSaleLayout;
    private ImageView flashSaleImage ,hotSaleImage,dataokeHotImage;
    private TextView flashSaleTitle;
    private TextView realPrice;
    private TextView afterCouponPrice;
    private LinearLayout benefitTicketLayout;
    private TextView benefitTicketText;
    private TextView benefitPrice;
    private TextView amountText;
    private LinearLayout shareEarnLayout;

    private LinearLayout baiYiIconLayout;
    private TextView subsidyPrice;

    private TextView shopName;
    private TextView twoHoursText;

    /**
     * Set from outside through setSource.
     */
    private int source;

    public HWNewProductItemViewHolder3(Context context, @NonNull View itemView, Listenner listener) {
        super(itemView);

        this.context = context;
        this.listener = listener;

        flashSaleLayout = (RelativeLayout) itemView.findViewById(R.id.rl_flashsale);
        flashSaleImage = (ImageView) itemView.findViewById(R.id.iv_flashsale);
        hotSaleImage = (ImageView) itemView.findViewById(R.id.iv_hot_sale);
        dataokeHotImage = (ImageView) itemView.findViewById(R.id.iv_dataoke_hot);
        flashSaleTitle = (TextView) itemView.findViewById(R.id.tv_flashsale);
        afterCouponPrice = (TextView) itemView.findViewById(R.id.tv_quanhoujia);
        realPrice = (TextView) itemView.findViewById(R.id.tv_flashsale_real_price);
        // The original price is always drawn struck through, so it reads as the pre-discount price
        // next to the final price.
        realPrice.setPaintFlags(realPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        benefitTicketLayout = (LinearLayout) itemView.findViewById(R.id.ll_flashsale_benifit_ticket);
        benefitTicketText = (TextView) itemView.findViewById(R.id.tv_flashsale_benifit_ticket);
        benefitPrice = (TextView) itemView.findViewById(R.id.tv_flashsale_benifit_price);
        amountText = (TextView) itemView.findViewById(R.id.tv_flashsale_amount);
        baiYiIconLayout = (LinearLayout) itemView.findViewById(R.id.llBaiYiIcon);
        subsidyPrice = (TextView) itemView.findViewById(R.id.tv_subsidy_price1);

        shopName = (TextView) itemView.findViewById(R.id.tv_shopname);
        twoHoursText = (TextView) itemView.findViewById(R.id.tv_twohours);
        shareEarnLayout = (LinearLayout) itemView.findViewById(R.id.llComShareEarn);

        flashSaleLayout.setOnClickListener(this);
    }

    /**
     * Joins the three parts into one string and gives price1 and the trailing price2 their own
     * sizes; for example, sign "¥", price1 "12" and price2 ".50" give "¥12.50", with "12" spanning
     * indices 1 to 3 and ".50" spanning 3 to 6.
     */
    private SpannableString buildSplitPriceSpan(String sign,String price1, String price2) {
        String price = sign + price1 + price2;
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)),
                1, sign.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_11)),
                sign.length(), (sign + price1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)),
                (sign + price1).length(), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @NotNull
    private SpannableString buildPriceSpan(String price) {
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)),
                    1, spannableString.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)),
                    spannableString.toString().indexOf('.'), spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)),
                    1, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Sign at dp_11 and the rest at dp_14; used for the subsidy amount.
     */
    private SpannableString buildSmallPriceSpan(String price) {
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_11)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)),
                1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * Does nothing when the subsidy amount is empty or null. Otherwise it swaps the coupon block
     * for the BaiYi icon row. It relies on bind having hidden that row beforehand.
     */
    private void showSubsidy(HWHomeGood good){
        if(!FormatUtils.isEmptyOrNull(good.getSubsidyAmt())){
            benefitTicketLayout.setVisibility(View.GONE);
            baiYiIconLayout.setVisibility(View.VISIBLE);
            subsidyPrice.setText(buildSmallPriceSpan("¥"+good.getSubsidyAmt()));
        }

    }
    public void bind(HWHomeGood good, int position) {
        // Uses the first image URL, so getImgUrls() must hold at least one entry.
        SingletonLoader.getInstance().load(good.getImgUrls().get(0)).into(flashSaleImage).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).start(context);

        // the leading space is replaced by the platform label icon
        SpannableString spannableString = new SpannableString(" " + good.getTitle());

        // Channel 7 never gets a badge. When no badge is returned, the title is set without the
        // leading space.
        BitmapDrawable icon = good.getChannelId() == 7 ? null : PlatformLabels.createBadge(good.getLabelType(), context);
        if (icon != null) {
            CenteredImageSpan imageSpan = new CenteredImageSpan(icon, 0,
                    (int) context.getResources().getDimension(R.dimen.dp_2));
            // The image span covers only index 0, the placeholder space, so the title text follows
            // the badge.
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            flashSaleTitle.setText(spannableString);
        } else {
            flashSaleTitle.setText(good.getTitle());
        }
        // Reset on every bind so a recycled row does not keep markers from its previous good.
        hotSaleImage.setVisibility(View.GONE);
        dataokeHotImage.setVisibility(View.GONE);
        twoHoursText.setVisibility(View.GONE);
        realPrice.setText("¥" + FormatUtils.trimTrailingZeros(good.getPrice()));

        benefitTicketText.setText("¥" + good.getCoupon());
        shopName.setText(good.getShopName());
        // Two decimals are forced here, so buildPriceSpan always finds a '.' when the formatter
        // emits one, as in "¥12.50".
        SpannableString finalPriceSpan = buildPriceSpan("¥" + FormatUtils.formatTwoDecimals(good.getFinalPrice()));
        benefitPrice.setText(finalPriceSpan);
        try {
            // Channel 7 always hides the coupon block. Other channels hide it only when the price
            // equals the coupon price, meaning no discount. Double.valueOf throws on non-numeric
            // text, which the catch below turns into showing both price and coupon.
            if (good.getChannelId() == 7) {
                realPrice.setVisibility(View.VISIBLE);
                afterCouponPrice.setText("到手价");
                benefitTicketLayout.setVisibility(View.GONE);
            } else {
                if (Double.valueOf(good.getPrice()).doubleValue() == Double.valueOf(good.getCouponPrice()).doubleValue()) {
                    realPrice.setVisibility(View.VISIBLE);
                    benefitTicketLayout.setVisibility(View.GONE);
                    afterCouponPrice.setText("到手价");
                } else {
                    realPrice.setVisibility(View.VISIBLE);
                    benefitTicketLayout.setVisibility(View.VISIBLE);
                    afterCouponPrice.setText("到手价");
                }
            }
        } catch (NumberFormatException e) {
            realPrice.setVisibility(View.VISIBLE);
            benefitTicketLayout.setVisibility(View.VISIBLE);
        }
        // This must run after the try block, because it reads the coupon block's visibility set
        // there. Channel 1 shows an empty sales label only beside a visible coupon; other channels
        // show the sold count.
        if (good.getChannelId() == 1) {
            if (benefitTicketLayout.getVisibility() == View.GONE) {
                amountText.setVisibility(View.GONE);
            } else {
                amountText.setVisibility(View.VISIBLE);
                amountText.setText("");
            }
        } else {
            amountText.setVisibility(View.VISIBLE);
            amountText.setText("已售" + good.getSalesTip() + "件");
        }
        // onClick reads the good back from this tag, so the tag must be set before the row can be
        // tapped.
        flashSaleLayout.setTag(good);

        // Hidden first so that only showSubsidy, for channels 7 and 21 with a subsidy amount,
        // turns the row back on.
        baiYiIconLayout.setVisibility(View.GONE);
        ShareEarnView shareEarnView = new ShareEarnView(context, shareEarnLayout);
        // Channels 7 and 21 use the BelviVan earnings fields and hide the share-earn view when
        // getShareEarn() is null. Other channels pass getShareEarn() through unchanged.
        if (good.getChannelId() == 7 || good.getChannelId() == 21) {
            showSubsidy(good);
            if( good.getShareEarn() != null ) {
                shareEarnView.bindEarnText(good.getShareEarn().getBelviVanEarnAmt(), good.getShareEarn().getBelviVanNbCount());
            } else {
                shareEarnView.hide();
            }
        } else {
            shareEarnView.bindShareEarn(good.getShareEarn());
        }

    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // The good comes from the tag stored by bind, not from a field, so a tap always refers to
        // the good most recently bound to this row.
        HWHomeGood good = (HWHomeGood) flashSaleLayout.getTag();
        switch (view.getId()) {
            case R.id.rl_flashsale:
                //点击商品
                BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage","ZLHShoppingChangeKeyPage_ClickGoods",null);

                // Channel 7 goods open their own detail activity with the id under the "goodid"
                // extra. All other channels go through Navigator with the channel id as a string.
                if (good.getChannelId() == 7) {
                    Intent intent = new Intent(context, HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid",good.getGoodsId());
                    context.startActivity(intent);
                } else {
                    Navigator.getInstance().openDetail(context, good.getGoodsId(), "" + good.getChannelId(), good.getTitle());
                }
                break;
            case R.id.tv_product_copy_text:
                AndroidUtils.copyToClipboard(good.getDesc());
                ToastUtils.show("内容已复制");
                break;
        }
    }
}
