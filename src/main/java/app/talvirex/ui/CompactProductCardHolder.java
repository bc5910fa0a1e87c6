/*
 * Fills one product card from an HWHomeGood, covering the image, a title with a platform badge,
 * the coupon, sales count or shop name, share-earn, the current price and the struck-through old
 * price. The constructor looks up the child views once, and each bindGood call then overwrites
 * them, so one holder can be reused across items. The three setters only change fields that the
 * next bindGood reads; nothing already on screen is redrawn. The shop-name width depends on the
 * coupon visibility set earlier in the same call, and it can be narrowed further by
 * compactShopName.
 */
package app.talvirex.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.sleep.ShareEarnView;
import platform.label.PlatformLabels;
import app.util.FormatUtils;
import app.widget.CenteredImageSpan;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;

import org.jetbrains.annotations.NotNull;

// 商品卡片控制器：负责封装图标、标题、优惠券、价格、店铺信息的渲染逻辑，店名宽度可按配置收窄。
public class CompactProductCardHolder {
    private ImageView productIcon;
    private TextView titleView;
    private LinearLayout couponLayout;
    private TextView couponPriceView;
    private TextView productNumView;
    private TextView shopNameView;
    private TextView priceView;
    private LinearLayout shareEarnLayout;
    private TextView oldPriceView;
    private Context context;
    /**
     * When true, a channel-1 shop name always gets the dp_90 width, whatever the coupon state.
     */
    private boolean compactShopName;
    /**
     * When true, buildPriceSpannable puts the "到手价 " label in front of the price, in a smaller
     * size.
     */
    private boolean showPriceLabel;
    /**
     * 0 means unset; the first bindGood replaces any non-positive value with dp_25 and keeps it
     * for later binds.
     */
    private float textPriceSize = 0.0f;

    /**
     * itemView must contain every id looked up here, because bindGood uses these fields without
     * null checks.
     */
    public CompactProductCardHolder(Context context, @NonNull View itemView) {
        this.context = context;

        productIcon = itemView.findViewById(R.id.ivProductIcon);
        titleView = itemView.findViewById(R.id.tvTitle);
        couponLayout = itemView.findViewById(R.id.llCoupon);
        couponPriceView = itemView.findViewById(R.id.tvCouponPrice);
        productNumView = itemView.findViewById(R.id.tvProductNum);
        shopNameView = itemView.findViewById(R.id.tvShopName);
        priceView = itemView.findViewById(R.id.tvProductPrice);
        oldPriceView = itemView.findViewById(R.id.tvProductPriceOld);
        shareEarnLayout = itemView.findViewById(R.id.llComShareEarn);
        // 中划线
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void bindGood(HWHomeGood homeGood, boolean isNeedGone) {
        // Cancels any request still loading for the previous item, so a late image cannot land on
        // a reused card.
        Glide.with(productIcon).clear(productIcon);
        productIcon.setImageDrawable(null);
        // Only the first URL is used. With no usable URL the icon stays blank, because it was
        // cleared just above.
        if (homeGood.getImgUrls() != null && 0 < homeGood.getImgUrls().size() && !FormatUtils.isEmptyOrNull(homeGood.getImgUrls().get(0))) {
            Glide.with(productIcon).load(homeGood.getImgUrls().get(0))
                    .placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).into(productIcon);
        }
        // 标题前加一个占位字符，用来放平台标签图
        if (!FormatUtils.isEmptyOrNull(homeGood.getTitle())) {
            // The leading space is the one character the badge span covers (range 0 to 1).
            SpannableString spannableString = new SpannableString(" " + homeGood.getTitle());
            BitmapDrawable bitmapDrawable = PlatformLabels.createBadge(homeGood.getLabelType(), context);
            if (bitmapDrawable != null) {
                // The dp_2 value is passed to CenteredImageSpan with bottom alignment.
                CenteredImageSpan span = new CenteredImageSpan(bitmapDrawable, DynamicDrawableSpan.ALIGN_BOTTOM, (int) context.getResources().getDimension(R.dimen.dp_2));
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleView.setText(spannableString);
            } else {
                // Without a badge the title is set as-is, with no leading space.
                titleView.setText(homeGood.getTitle());
            }
        } else {
            titleView.setText("");
        }
        // A coupon of "0" or " 0 " counts as none, because of the trim.
        if (!FormatUtils.isEmptyOrNull(homeGood.getCoupon()) && !"0".equals(homeGood.getCoupon().trim())) {
            couponLayout.setVisibility(View.VISIBLE);
            couponPriceView.setText("¥" + homeGood.getCoupon());
        } else {
            // GONE lets the row collapse, while INVISIBLE keeps its space so cards line up.
            if (isNeedGone) {
                couponLayout.setVisibility(View.GONE);
            } else {
                couponLayout.setVisibility(View.INVISIBLE);
            }
        }
        // Only channel ids 1, 2 and 3 are handled. For any other id, productNumView and
        // shopNameView keep whatever the previous bind set.
        if (homeGood.getChannelId() == 3) {
            if (!FormatUtils.isEmptyOrNull(homeGood.getSalesTip())) {
                productNumView.setText("已售" + homeGood.getSalesTip() + "件");
            } else {
                productNumView.setText("");
            }
            shopNameView.setVisibility(View.GONE);
        } else if (homeGood.getChannelId() == 1) {
            productNumView.setText("");
            shopNameView.setVisibility(View.VISIBLE);
            if (!FormatUtils.isEmptyOrNull(homeGood.getShopName())) {
                shopNameView.setText(homeGood.getShopName());
                shopNameView.setSingleLine(true);
                shopNameView.setEllipsize(TextUtils.TruncateAt.END);
                shopNameView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                // This must run after the coupon block, because it reads the visibility set there.
                // For example, a visible coupon gives dp_110 and a hidden coupon gives dp_150,
                // unless compactShopName forces dp_90.
                if (compactShopName) {
                    shopNameView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.dp_90);
                } else {
                    // 优惠券显示时店名宽度收窄
                    if (couponLayout.getVisibility() == View.VISIBLE) {
                        shopNameView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.dp_110);
                    } else {
                        shopNameView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.dp_150);
                    }
                }
            } else {
                // With an empty name the width is not changed, so a reused view keeps its last
                // width.
                shopNameView.setText("");
            }
        } else if (homeGood.getChannelId() == 2) {
            // Channel 2 does not set single-line or ellipsize, so a reused view keeps whatever an
            // earlier channel-1 bind applied.
            shopNameView.setVisibility(View.VISIBLE);
            if (!FormatUtils.isEmptyOrNull(homeGood.getShopName())) {
                shopNameView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.dp_90);
                shopNameView.setText(homeGood.getShopName());
            } else {
                shopNameView.setText("");
            }
            if (!FormatUtils.isEmptyOrNull(homeGood.getSalesTip())) {
                productNumView.setText("已售" + homeGood.getSalesTip() + "件");
            } else {
                productNumView.setText("");
            }
        }
        //设置分享赚
        new ShareEarnView(context, shareEarnLayout).bindShareEarn(homeGood.getShareEarn());

        // The default applies only while no positive size has been set through setTextPriceSize.
        if (textPriceSize <= 0) {
            textPriceSize = context.getResources().getDimension(R.dimen.dp_25);
        }
        SpannableString spannableString = buildPriceSpannable("¥" + FormatUtils.formatTwoDecimals(homeGood.getFinalPrice()), textPriceSize);
        priceView.setText(spannableString);
        // Only an exact "0" hides the old price; it is not trimmed, unlike the coupon.
        if (!FormatUtils.isEmptyOrNull(homeGood.getPrice()) && !"0".equals(homeGood.getPrice())) {
            String oldPrice = "¥" + FormatUtils.trimTrailingZeros(homeGood.getPrice());
            oldPriceView.setText(oldPrice);
        } else {
            oldPriceView.setText("");
        }
    }

    /**
     * This takes effect on the next bindGood call. A value of 0 or less falls back to the dp_25
     * default.
     */
    public void setTextPriceSize(float textPriceSize) {
        this.textPriceSize = textPriceSize;
    }

    public void setCompactShopName(boolean compactShopName) {
        this.compactShopName = compactShopName;
    }

    public void setShowPriceLabel(boolean showPriceLabel) {
        this.showPriceLabel = showPriceLabel;
    }

    @NotNull
    private SpannableString buildPriceSpannable(String priceText, float priceTextSize) {
        // Example: with the label on, "¥12.50" becomes "到手价 ¥12.50". Then nStart is 4, nEnd is 5
        // and dIndex is 7, so the label 0–4 gets dp_11, "¥" gets dp_12, "12" gets priceTextSize
        // and ".50" gets dp_14.
        if (showPriceLabel) {
            priceText = "到手价 " + priceText;
        }
        SpannableString spannableString = new SpannableString(priceText);
        int nStart = priceText.indexOf('¥');
        int nEnd = nStart + 1;//+1后面金额是大号
        // The search starts after the currency sign, so only a decimal point inside the amount
        // counts.
        int dIndex = priceText.indexOf('.', nEnd);
        if (showPriceLabel) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_11)), 0, nStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), nStart, nEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a decimal point after the integer digits (dIndex is -1, or equals nEnd as in
        // "¥.5"), everything after "¥" uses the large size.
        if (dIndex > nEnd) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) priceTextSize), nEnd, dIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), dIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) priceTextSize), nEnd, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
