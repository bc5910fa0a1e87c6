/*
 * Binds one product to a card: image, title, an optional subsidy badge, a final price, a
 * share-earn row and a struck-through original price. Prices use the same three-size rendering as
 * the bean card, but the default size is the dp_19 dimension and the final price text is set on
 * every bind with no zero check. isNeedGone only affects a product with no subsidy: it decides
 * whether the badge is removed from the layout or merely hidden.
 */
package app.talvirex.ui;

import android.content.Context;
import android.graphics.Paint;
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

import app.sleep.ShareEarnView;
import app.util.FormatUtils;

import org.jetbrains.annotations.NotNull;

public class ProductItemHolder {

    private Context context;
    private ImageView productIcon;
    private TextView titleView, priceView, oldPriceView, baiYiPriceView;
    private LinearLayout baiYiIconLayout, shareEarnLayout;
    /**
     * 0 means not set. bind swaps any value of zero or less for the default dimension and keeps
     * it.
     */
    private float textPriceSize = 0;

    public ProductItemHolder(Context context, @NonNull View itemView) {
        this.context = context;
        productIcon = itemView.findViewById(R.id.ivProductIcon);
        titleView = itemView.findViewById(R.id.tvTitle);
        baiYiIconLayout = itemView.findViewById(R.id.llBaiYiIcon);
        baiYiPriceView = itemView.findViewById(R.id.tvBaiYiPrice);
        shareEarnLayout = itemView.findViewById(R.id.llComShareEarn);
        priceView = itemView.findViewById(R.id.tvProductPrice);
        oldPriceView = itemView.findViewById(R.id.tvProductPriceOld);
        // ORs in the strike-through flag, keeping the view's existing paint flags.
        oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @NotNull
    @SuppressWarnings("ResourceType")
    private SpannableString buildPriceSpan(String showPrice, float textPriceSize) {
        SpannableString spannableString = new SpannableString(showPrice);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) textPriceSize), 1, spannableString.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)),
                    spannableString.toString().indexOf('.'), spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) textPriceSize), 1, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void bind(HWBelviVanGood data, boolean isNeedGone) {
        Glide.with(context).load(data.getPic()).placeholder(R.mipmap.detail_loading_default)
                .error(R.mipmap.detail_loading_default).into(productIcon);
        titleView.setText(data.getProductName());
        // A null or empty subsidy, or one that is "0" after trimming spaces, counts as none. With
        // isNeedGone the badge is GONE and frees its space; otherwise it is INVISIBLE and keeps
        // its space, so neighbouring cards stay aligned.
        if (FormatUtils.isEmptyOrNull(data.getSubsidyAmt()) || "0".equals(data.getSubsidyAmt().trim())) {
            if (isNeedGone) {
                baiYiIconLayout.setVisibility(View.GONE);
            } else {
                baiYiIconLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            baiYiIconLayout.setVisibility(View.VISIBLE);
            // Shows the raw subsidy string after the ¥ sign, without the two-decimal formatting
            // used for the main price.
            baiYiPriceView.setText("¥" + data.getSubsidyAmt());
        }
        // Resolved on the first bind unless setTextPriceSize gave a positive value earlier.
        if (textPriceSize <= 0) {
            textPriceSize = context.getResources().getDimension(R.dimen.dp_19);
        }
        SpannableString spannableString = buildPriceSpan("¥" + FormatUtils.formatTwoDecimals(data.getFinalPrice()), textPriceSize);
        priceView.setText(spannableString);
        // A new ShareEarnView wraps the layout on each bind, using the non-spaced binding.
        new ShareEarnView(context, shareEarnLayout).bindBelviVan(data.getShareEarn());
        // A null, empty or "0" original price clears the text but leaves the view visible.
        // Otherwise the value goes through trimTrailingZeros before the ¥ prefix is added.
        if (FormatUtils.isEmptyOrNull(data.getPrice()) || "0".equals(data.getPrice())) {
            oldPriceView.setText("");
        } else {
            String oldPrice = "¥" + FormatUtils.trimTrailingZeros(data.getPrice());
            oldPriceView.setText(oldPrice);
        }
    }

    /**
     * 设置价格的大小
     */
    public void setTextPriceSize(float textPriceSize) {
        // Call this before bind. A positive value overrides the dp_19 default, while zero or less
        // makes the next bind fall back to that default.
        this.textPriceSize = textPriceSize;
    }
}
