/*
 * Fills one home-feed list item from an HWHomeGood and chooses between two layouts by channel id.
 * Channels 7, 11 and 21 are treated as self-operated and get a VIP price block with an optional
 * gold-bean amount and heat or sales text. Every other channel gets a coupon badge, shop name or
 * sales text, a size-split final price and a struck-through original price. Both paths share the
 * image, the badge-prefixed title and a share-earn row drawn by ShareEarnView over the same
 * layout. The constructor caches every view; the only state kept between binds is the lazily
 * defaulted price font size.
 */
package app.home.holder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.common.NumberParser;
import app.sleep.ShareEarnView;
import app.widget.CenteredImageSpan;
import app.util.FormatUtils;
import platform.label.PlatformLabels;

import org.jetbrains.annotations.NotNull;

public class HomeGoodHolder {
    public final int lineLimit = 19;
    public String placeholder = "";
    public int rank = 0;

    private ImageView productIcon;
    private TextView title;
    private LinearLayout selfProductLayout;
    private LinearLayout threeProductLayout;
    private LinearLayout couponLayout;
    private TextView couponPrice;
    private TextView shopNameOrSales;
    private TextView productPrice;
    private TextView productPriceOld;
    private ImageView firstIcon;
    private TextView sellCount;
    private TextView price;
    private LinearLayout goldBeanLayout;
    private TextView productPriceAdd;
    private TextView productPriceBean;
    private TextView oldPrice;
    private LinearLayout shareEarnLayout;

    private Context context;
    /**
     * Price font size in pixels; zero or less means unset, and the first non-self bind stores the
     * dp_25 dimension here.
     */
    private float textPriceSize = 0f;

    public HomeGoodHolder(Context context, @NonNull View itemView) {
        this.context = context;

        productIcon = itemView.findViewById(R.id.ivProductIcon);
        title = itemView.findViewById(R.id.tvTitle);
        couponLayout = itemView.findViewById(R.id.llCoupon);
        couponPrice = itemView.findViewById(R.id.tvCouponPrice);
        shopNameOrSales = itemView.findViewById(R.id.tvShopNameOrNum);
        productPrice = itemView.findViewById(R.id.tvProductPrice);
        productPriceOld = itemView.findViewById(R.id.tvProductPriceOld);
        // Strike-through is added once on top of existing paint flags; oldPrice gets the same at
        // the end of the constructor and again, with flags replaced, in bindVipPrice.
        productPriceOld.setPaintFlags(productPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        selfProductLayout = itemView.findViewById(R.id.llSelfProduct);
        threeProductLayout = itemView.findViewById(R.id.ll3Product);

        firstIcon = itemView.findViewById(R.id.ivFir);
        sellCount = itemView.findViewById(R.id.tvSellCount);
        price = itemView.findViewById(R.id.tvPrice);
        goldBeanLayout = itemView.findViewById(R.id.llGbBean);
        productPriceAdd = itemView.findViewById(R.id.tvProductPriceAdd);
        productPriceBean = itemView.findViewById(R.id.tvProductPriceBean);
        oldPrice = itemView.findViewById(R.id.tvOldPrice);
        shareEarnLayout = itemView.findViewById(R.id.llComShareEarn);
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    @NotNull
    private SpannableString buildPriceSpan(String showPrice, float textPriceSize) {
        SpannableString spannableString = new SpannableString(showPrice);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().
                        getDimension(R.dimen.dp_12)),
                0
                , 1
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) textPriceSize),
                    1
                    , spannableString.toString().indexOf('.')
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().
                            getDimension(R.dimen.dp_14)),
                    spannableString.toString().indexOf('.')
                    , spannableString.toString().length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) textPriceSize),
                    1
                    , spannableString.toString().length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return spannableString;
    }

    /**
     * Fills the self-operated block. The original price is always shown, even when the VIP price
     * or gold-bean amount is absent.
     */
    private void bindVipPrice(HWHomeGood good) {
        oldPrice.setVisibility(View.VISIBLE);
        oldPrice.setText("¥" + FormatUtils.trimTrailingZeros(good.getPrice()));
        // setFlags replaces the paint's whole flag set, so afterwards only strike-through and
        // anti-aliasing are on, whatever flags were there before.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // A VIP final price that parses to zero or below hides both the price text and
        // productPriceAdd, so the two are always shown or hidden as a pair.
        if (FormatUtils.parseDoubleSafe(good.getVipFinalPrice()) > 0) {
            productPriceAdd.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            price.setText(FormatUtils.buildPriceSpanSp20(price.getContext(),
                    FormatUtils.formatTwoDecimals(good.getVipFinalPrice())));
        } else {
            productPriceAdd.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
        }

        // The gold-bean row appears only for a positive amount, formatted to two decimals without
        // a currency sign.
        if (FormatUtils.parseDoubleSafe(good.getLorleVelAmount()) > 0) {
            goldBeanLayout.setVisibility(View.VISIBLE);
            SpannableString red = FormatUtils.buildPriceSpanNoSymbol(price.getContext(),
                    FormatUtils.formatTwoDecimals(good.getLorleVelAmount()));
            productPriceBean.setText(red);
        } else {
            goldBeanLayout.setVisibility(View.GONE);
        }

        String salesContent = "";
        // The same amount is parsed again here with NumberParser. When it is positive, the first
        // icon and a heat line built from getHot are shown. Otherwise the icon is hidden and the
        // text is a sales count, or empty when there is no sales tip.
        if (NumberParser.parseOrZero(good.getLorleVelAmount()) > 0) {
            firstIcon.setVisibility(View.VISIBLE);
            salesContent = "兑换热度" + good.getHot() + "万+";
        } else {
            firstIcon.setVisibility(View.GONE);
            salesContent = FormatUtils.isEmptyOrNull(good.getSalesTip()) ? "" : "已售" + good.getSalesTip() + "件";
        }
        sellCount.setText(salesContent);
    }


    /**
     * Binds every view from data. isNeedGone only matters for an empty coupon: true removes the
     * badge from layout, and false hides it but keeps its space.
     */
    public void bindGood(HWHomeGood data, boolean isNeedGone) {
        boolean isSelf = false;
        // Channels 7, 11 and 21 count as self-operated, which switches the title badge, the
        // share-earn call and the whole price block below.
        if (data.getChannelId() == 7
                || data.getChannelId() == 11
                || data.getChannelId() == 21 ) {
            isSelf = true;
        }

        // Only the first image URL is loaded; with a null or empty list the icon keeps whatever it
        // showed before.
        if (data.getImgUrls() != null && data.getImgUrls().size() > 0) {
            Glide.with(context)
                    .load(data.getImgUrls().get(0))
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .into(productIcon);
        }

        if (!FormatUtils.isEmptyOrNull(data.getTitle())) {
            // The leading space is the one-character slot that the badge image span replaces. An
            // empty title clears the text view.
            SpannableString spannableString = new SpannableString(" " + data.getTitle());
            // The badge comes from the label type, but self-operated items always use badge type
            // 11 instead. A null drawable means the plain title is set without the leading space.
            BitmapDrawable drawable = PlatformLabels.createBadge(data.getLabelType(), context);
            if (isSelf) {
                drawable = PlatformLabels.createBadge(11, context);
            }
            if (drawable != null) {
                // The image span covers only the first character, the placeholder space, so the
                // badge sits before the title text.
                spannableString.setSpan(new CenteredImageSpan(drawable, 0
                                , (int) context.getResources().getDimension(R.dimen.dp_2)),
                        0
                        , 1
                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
                title.setText(spannableString);
            } else {
                title.setText(data.getTitle());
            }
        } else {
            title.setText("");
        }

        // A new ShareEarnView is built over the shared layout on each bind; self-operated items
        // use the variant without a prompt.
        ShareEarnView shareEarnView = new ShareEarnView(context, shareEarnLayout);
        if (isSelf) {
            shareEarnView.bindShareEarnNoPrompt(data.getShareEarn());
        } else {
            shareEarnView.bindShareEarn(data.getShareEarn());
        }

        // The self branch shows only the VIP block and leaves the coupon, shop and price views
        // untouched, since their layout is hidden.
        if (isSelf) {
            threeProductLayout.setVisibility(View.GONE);
            selfProductLayout.setVisibility(View.VISIBLE);
            bindVipPrice(data);
        } else {
            threeProductLayout.setVisibility(View.VISIBLE);
            selfProductLayout.setVisibility(View.GONE);

            // An empty coupon or "0" after trimming counts as none; "0.0" would still show the
            // badge.
            if (FormatUtils.isEmptyOrNull(data.getCoupon())
                    || "0".equals(data.getCoupon().trim())) {
                if (isNeedGone) {
                    couponLayout.setVisibility(View.GONE);
                } else {
                    couponLayout.setVisibility(View.INVISIBLE);
                }

            } else {
                couponLayout.setVisibility(View.VISIBLE);
                couponPrice.setText("¥" + data.getCoupon());
            }

            // The shop/sales line depends on channel: 3 shows only sales, 1 only the shop name,
            // and 2 the shop name with sales on a second line. Any other channel leaves the text
            // from the previous bind in place.
            if (data.getChannelId() == 3) {
                if (!FormatUtils.isEmptyOrNull(data.getSalesTip())) {
                    shopNameOrSales.setText("已售" + data.getSalesTip() + "件");
                } else {
                    shopNameOrSales.setText("");
                }
            } else if (data.getChannelId() == 1) {
                if (!FormatUtils.isEmptyOrNull(data.getShopName())) {
                    shopNameOrSales.setText(data.getShopName());
                    // Fixes the text width at dp_140 for shop names. No other branch sets the
                    // width back, so it stays for later binds of this holder.
                    shopNameOrSales.getLayoutParams().width =
                            (int) context
                                    .getResources().getDimension(R.dimen.dp_140);
                } else {
                    shopNameOrSales.setText("");
                }
            } else if (data.getChannelId() == 2) {
                // For channel 2, a shop name plus a sales tip becomes the shop name, a newline,
                // then the sales text. Without a shop name only the sales text remains, and with
                // neither the text is cleared.
                StringBuffer stringBuffer = new StringBuffer();
                if (!FormatUtils.isEmptyOrNull(data.getShopName())) {
                    stringBuffer.append(data.getShopName());
                    // 店铺与销量之间默认用换行
                    if (!FormatUtils.isEmptyOrNull(data.getSalesTip())) {
                        stringBuffer.append("\n");
                        stringBuffer.append("已售" + data.getSalesTip() + "件");
                    }
                    shopNameOrSales.setText(stringBuffer);
                } else if (!FormatUtils.isEmptyOrNull(data.getSalesTip())) {
                    shopNameOrSales.setText("已售" + data.getSalesTip() + "件");
                } else {
                    shopNameOrSales.setText("");
                }
            }

            // dp_25 is loaded only when no positive size was set, then kept for later binds.
            if (textPriceSize <= 0) {
                textPriceSize = context.getResources().getDimension(R.dimen.dp_25);
            }

            String showPrice = "¥" + FormatUtils.formatTwoDecimals(data.getFinalPrice());
            SpannableString spannableString = buildPriceSpan(showPrice, textPriceSize);
            productPrice.setText(spannableString);

            // The untrimmed string is compared with "0", so "0.00" still shows a struck-through
            // price; an empty or exactly "0" price clears the text.
            if (!FormatUtils.isEmptyOrNull(data.getPrice())
                    && !"0".equals(data.getPrice())) {
                String oldPriceStr = "¥" + FormatUtils.trimTrailingZeros(data.getPrice());
                productPriceOld.setText(oldPriceStr);
            } else {
                productPriceOld.setText("");
            }

        }
    }

    /**
     * Sets the integer-part size in pixels for later non-self binds; zero or less makes the next
     * one fall back to dp_25.
     */
    public void setTextPriceSize(float sizePx) {
        this.textPriceSize = sizePx;
    }
}
