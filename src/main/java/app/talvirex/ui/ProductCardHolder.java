/*
 * Fills a product card from an HWHomeGood: image, title with a platform badge, coupon, sales count
 * or shop name, share-earn, current price and struck-through old price. The constructor caches the
 * child views, and bindGood overwrites them for each item so one holder can be reused. The setters
 * only store values that the next bindGood reads. Price text is split into differently sized spans
 * by buildPriceSpannable.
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

// 商品卡片控制器：负责封装图标、标题、优惠券、价格、店铺信息的渲染逻辑。
public class ProductCardHolder {

    private ImageView productIcon;
    private TextView titleView;
    private LinearLayout couponLayout;
    private TextView couponPriceView;
    private TextView productNumView;
    private TextView shopNameView;
    private TextView priceView;
    private TextView oldPriceView;
    private LinearLayout shareEarnLayout;

    private Context context;
    private boolean compactShopName;
    private boolean showPriceLabel;
    private float textPriceSize = 0.0f;

    /**
     * rootView must contain every id looked up here, because bindGood uses the fields unchecked.
     */
    public ProductCardHolder(Context context, @NonNull View rootView) {
        this.context = context;

        productIcon = rootView.findViewById(R.id.ivProductIcon);
        titleView = rootView.findViewById(R.id.tvTitle);
        couponLayout = rootView.findViewById(R.id.llCoupon);
        couponPriceView = rootView.findViewById(R.id.tvCouponPrice);
        productNumView = rootView.findViewById(R.id.tvProductNum);
        shopNameView = rootView.findViewById(R.id.tvShopName);
        priceView = rootView.findViewById(R.id.tvProductPrice);
        oldPriceView = rootView.findViewById(R.id.tvProductPriceOld);
        shareEarnLayout = rootView.findViewById(R.id.llComShareEarn);

        // 给老价格加划线
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void bindGood(HWHomeGood good, boolean isNeedGone) {
        // 先清掉上一次的图片请求
        Glide.with(productIcon).clear(productIcon);
        // Without a usable first URL the icon stays blank instead of showing the previous item's
        // image.
        productIcon.setImageDrawable(null);

        if (good.getImgUrls() != null
                && good.getImgUrls().size() > 0
                && !FormatUtils.isEmptyOrNull(good.getImgUrls().get(0))) {

            Glide.with(productIcon)
                    .load(good.getImgUrls().get(0))
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .into(productIcon);
        }

        // 标题：前面加平台标签图
        if (!FormatUtils.isEmptyOrNull(good.getTitle())) {
            // If there is no badge, the plain title is set instead and this spanned copy is
            // dropped.
            SpannableString ss = new SpannableString(" " + good.getTitle()); // 多一个字符占位
            BitmapDrawable bd = PlatformLabels.createBadge(good.getLabelType(), context);
            if (bd != null) {
                CenteredImageSpan span = new CenteredImageSpan(
                        bd,
                        DynamicDrawableSpan.ALIGN_BOTTOM,
                        (int) context.getResources().getDimension(R.dimen.dp_2)
                );
                // The span replaces only the leading space.
                ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleView.setText(ss);
            } else {
                titleView.setText(good.getTitle());
            }
        } else {
            titleView.setText("");
        }

        // 优惠券
        boolean hasCoupon = !FormatUtils.isEmptyOrNull(good.getCoupon()) && !"0".equals(good.getCoupon().trim());
        if (hasCoupon) {
            couponLayout.setVisibility(View.VISIBLE);
            couponPriceView.setText("¥" + good.getCoupon());
        } else {
            // GONE collapses the coupon row, while INVISIBLE keeps its space so cards line up.
            couponLayout.setVisibility(isNeedGone ? View.GONE : View.INVISIBLE);
        }

        // 数量或店名
        int channel = good.getChannelId();
        // Any channel id other than 1, 2 or 3 leaves the sales and shop views as the previous bind
        // left them.
        if (channel == 3) {
            productNumView.setText(!FormatUtils.isEmptyOrNull(good.getSalesTip()) ? "已售" + good.getSalesTip() + "件" : "");
            shopNameView.setVisibility(View.GONE);
        } else if (channel == 1) {
            // Channel 1 never sets a width here. On a reused view, an earlier channel-2 bind's
            // dp_90 width stays.
            productNumView.setText("");
            shopNameView.setVisibility(View.VISIBLE);
            boolean hasShop = !FormatUtils.isEmptyOrNull(good.getShopName());
            // Single-line and ellipsize are set only when a name exists, and stay on the view
            // afterwards.
            if (hasShop) {
                shopNameView.setText(good.getShopName());
                shopNameView.setSingleLine(true);
                shopNameView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                shopNameView.setText("");
            }
        } else if (channel == 2) {
            shopNameView.setVisibility(View.VISIBLE);
            boolean hasShop = !FormatUtils.isEmptyOrNull(good.getShopName());
            if (hasShop) {
                // The width is fixed only when a name exists.
                shopNameView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.dp_90);
                shopNameView.setText(good.getShopName());
            } else {
                shopNameView.setText("");
            }
            productNumView.setText(!FormatUtils.isEmptyOrNull(good.getSalesTip())
                    ? "已售" + good.getSalesTip() + "件" : "");
        }

        // 分享赚
        new ShareEarnView(context, shareEarnLayout).bindShareEarn(good.getShareEarn());


        // 价格：未设置字号时用默认值
        if (textPriceSize <= 0f) {
            textPriceSize = context.getResources().getDimension(R.dimen.dp_25);
        }
        // The old price below uses trimTrailingZeros, but this price always goes through
        // formatTwoDecimals.
        String priceTag = "¥" + FormatUtils.formatTwoDecimals(good.getFinalPrice());
        priceView.setText(buildPriceSpannable(priceTag, textPriceSize));

        // 老价格
        if (!FormatUtils.isEmptyOrNull(good.getPrice()) && !"0".equals(good.getPrice())) {
            oldPriceView.setText("¥" + FormatUtils.trimTrailingZeros(good.getPrice()));
        } else {
            oldPriceView.setText("");
        }

    }

    // ====== 配置入口 ======
    public void setTextPriceSize(float textPriceSize) {
        // This is read at the next bindGood. Zero or a negative value falls back to dp_25.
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
        // Example: "¥8.9" with the label on becomes "到手价 ¥8.9". Then nStart is 4, nEnd is 5 and
        // dIndex is 6, giving dp_11 for the label, dp_12 for "¥", priceTextSize for "8" and dp_14
        // for ".9".
        if (showPriceLabel) {
            priceText = "到手价 " + priceText;
        }
        SpannableString spannableString = new SpannableString(priceText);
        int nStart = priceText.indexOf('¥');
        int nEnd = nStart + 1;//+1后面金额是大号
        // The search starts after "¥", so the decimal point is found only inside the amount.
        int dIndex = priceText.indexOf('.', nEnd);
        if (showPriceLabel) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_11)), 0, nStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), nStart, nEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // When there is no '.' after the integer digits, the whole amount takes the large size.
        if (dIndex > nEnd) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) priceTextSize), nEnd, dIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), dIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) priceTextSize), nEnd, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
