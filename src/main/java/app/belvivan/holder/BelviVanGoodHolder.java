/*
 * Fills one list item from an HWBelviVanGood: product image, title, a subsidy badge, a price whose
 * integer part is drawn larger than the currency sign and decimals, a struck-through original
 * price, and a share-earn row. The constructor looks up every view once. bindGood is then called
 * per item and passes the data to the span builders and to one of two share-earn binders, picked
 * by whether a logged-in user's level is above 1. The only state kept between binds is the price
 * font size, which setTextPriceSize can set before binding or which bindGood fills in on first
 * use.
 */
package app.belvivan.holder;

import android.content.Context;
import android.graphics.Paint;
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
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.util.FormatUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Binds one HWBelviVanGood into a list item. The share-earn row depends on the logged-in user's
 * level.
 */
public class BelviVanGoodHolder {
    private ImageView productIcon;
    private TextView title;
    private LinearLayout subsidyLayout;
    private TextView subsidyPrice;

    private LinearLayout shareEarnLayout;
    private TextView shareEarnLine1;
    private TextView shareEarnLine2;
    private TextView shareEarnLine3;

    private TextView productPrice;
    private TextView productPriceOld;
    private Context context;

    /**
     * Price font size in pixels; zero or below means unset, and bindGood then replaces it with the
     * dp_19 dimension and keeps that for later binds.
     */
    private float textPriceSize = 0f;

    public BelviVanGoodHolder(Context context, @NonNull View itemView) {
        this.context = context;

        productIcon = itemView.findViewById(R.id.ivProductIcon);
        title = itemView.findViewById(R.id.tvTitle);
        subsidyLayout = itemView.findViewById(R.id.llBaiYiIcon);
        subsidyPrice = itemView.findViewById(R.id.tvBaiYiPrice);

        shareEarnLayout = itemView.findViewById(R.id.llNbShare);
        shareEarnLine1 = itemView.findViewById(R.id.tvNbShareEarn1);
        shareEarnLine2 = itemView.findViewById(R.id.tvNbShareEarn2);
        shareEarnLine3 = itemView.findViewById(R.id.tvNbShareEarn3);

        productPrice = itemView.findViewById(R.id.tvProductPrice);
        productPriceOld = itemView.findViewById(R.id.tvProductPriceOld);
        // Strike-through is added on top of the view's existing flags, so the original price is
        // always drawn crossed out.
        productPriceOld.setPaintFlags(productPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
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

        // A dot at index 0 is treated as no dot; the sign occupies index 0 here, so any dot inside
        // the number is found.
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) textPriceSize),
                    1
                    , spannableString.toString().indexOf('.')
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().
                            getDimension(R.dimen.dp_12)),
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

    @NotNull
    private SpannableString buildSubsidySpan(String argPrice) {
        SpannableString spannableString = new SpannableString(argPrice);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().
                        getDimension(R.dimen.sp_11)),
                0
                , 1
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().
                        getDimension(R.dimen.sp_14)),
                1
                , spannableString.toString().length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }



    /**
     * 自购返：展示佣金与自购 NB 数量。
     */
    private void bindBelviVanEarn(HWBelviVanGood data, boolean isNeedGone) {
        if (data.getShareEarn() != null) {
            shareEarnLayout.setVisibility(View.VISIBLE);
            String down = "¥ " + FormatUtils.trimTrailingZeros(data.getHighCommission()) + " + NB "
                    + FormatUtils.formatPreciseFloor(data.getShareEarn().getBelviVanNbCount());
            shareEarnLine1.setText(down);

            shareEarnLine2.setText("");
            shareEarnLine3.setText("");
        } else {
            if (isNeedGone) {
                shareEarnLayout.setVisibility(View.GONE);
            } else {
                shareEarnLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same row as bindBelviVanEarn but with the share-earn NB count. When share-earn data is null
     * the row is hidden with its space kept, whatever isNeedGone says.
     */
    private void bindShareEarnNb(HWBelviVanGood data) {
        if (data.getShareEarn() != null) {
            shareEarnLayout.setVisibility(View.VISIBLE);
            shareEarnLine2.setText("");
            shareEarnLine3.setText("");

            String text2 = "¥ " + FormatUtils.trimTrailingZeros(data.getHighCommission())
                    + " + NB " + FormatUtils.formatPreciseFloor(data.getShareEarn().getShareEarnNbCount());
            shareEarnLine1.setText(text2);
        } else {
           shareEarnLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Binds every view from data. isNeedGone picks between removing (GONE) and only hiding
     * (INVISIBLE) an empty subsidy badge and, for the BelviVan path, an empty share-earn row.
     */
    public void bindGood(HWBelviVanGood data, boolean isNeedGone) {

        // One default image covers both loading and a failed load.
        Glide.with(context)
                .load(data.getPic())
                .placeholder(R.mipmap.detail_loading_default)
                .error(R.mipmap.detail_loading_default)
                .into(productIcon);

        title.setText(data.getProductName());

        // An empty value or "0" after trimming counts as no subsidy; a value such as "0.0" still
        // shows the badge.
        if (FormatUtils.isEmptyOrNull(data.getSubsidyAmt())
                || "0".equals(data.getSubsidyAmt().trim())) {
            if (isNeedGone) {
                subsidyLayout.setVisibility(View.GONE);
            } else {
                subsidyLayout.setVisibility(View.INVISIBLE);
            }

        } else {
            subsidyLayout.setVisibility(View.VISIBLE);
            subsidyPrice.setText("¥" + data.getSubsidyAmt());

            // The spanned text replaces the plain text set just before, giving the sign sp_11 and
            // the amount sp_14.
            SpannableString ss = buildSubsidySpan("¥" + data.getSubsidyAmt());
            subsidyPrice.setText(ss);
        }


        // The dp_19 dimension is loaded only when no positive size was set, and it is stored so
        // later binds reuse it.
        if (textPriceSize <= 0) {
            textPriceSize = context.getResources().getDimension(R.dimen.dp_19);
        }

        // The final price is formatted to two decimals before the sign is prepended, so
        // buildPriceSpan normally finds a dot and shrinks the decimals.
        String showPrice = "¥" + FormatUtils.formatTwoDecimals(data.getFinalPrice());
        SpannableString spannableString = buildPriceSpan(showPrice, textPriceSize);
        productPrice.setText(spannableString);

        // The && short-circuits, so getUserDetail is called only once the user is known to be
        // logged in. Logged-out users and users at level 1 or below get the BelviVan NB count,
        // with isNeedGone honoured.
        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().getUserLevel() > 1) {
            bindShareEarnNb(data);
        } else {
            bindBelviVanEarn(data, isNeedGone);
        }
        // Unlike the subsidy check, the untrimmed string is compared with "0", so "0.00" still
        // yields a struck-through price. Otherwise the text is cleared so a previous item's price
        // does not remain.
        if (!FormatUtils.isEmptyOrNull(data.getPrice()) && !"0".equals(data.getPrice())) {
            String oldPriceStr = "¥" + FormatUtils.trimTrailingZeros(data.getPrice());
            productPriceOld.setText(oldPriceStr);
        } else {
            productPriceOld.setText("");
        }

    }

    /**
     * Sets the integer-part size in pixels for the next bindGood; zero or a negative value makes
     * that bind fall back to dp_19.
     */
    public void setTextPriceSize(float sizePx) {
        this.textPriceSize = sizePx;
    }
}
