/*
 * Binds one product to a card: image, title, an optional tag taken from the first recommend
 * account, a VIP price, an optional bean amount with an add view between the two prices, a
 * struck-through original price and a share-earn row. The price size comes from setTextPriceSize,
 * or the sp_20 dimension on the first bind if none was set, and is kept for later binds. bind
 * decides each block's visibility from the product's values, so one instance can be rebound to a
 * different product.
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
import com.jy.hotwheel.aanew.common.view.TagFfedb1View;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import app.sleep.ShareEarnView;
import app.util.FormatUtils;

import org.jetbrains.annotations.NotNull;

public class ProductBeanItemHolder {

    private Context context;
    private ImageView productIcon;
    private TextView titleView, vipPriceView, beanPriceView;
    private TextView beanAddView, oldPriceView;
    private LinearLayout beanLayout, shareEarnLayout;
    /**
     * 0 means not set. bind replaces any value of zero or less with the default dimension and
     * keeps it.
     */
    private float textPriceSize = 0;
    private View tabView;

    public ProductBeanItemHolder(Context context, @NonNull View itemView) {
        this.context = context;
        productIcon = itemView.findViewById(R.id.ivProductIcon);
        titleView = itemView.findViewById(R.id.tvTitle);
        vipPriceView = itemView.findViewById(R.id.tvProductPrice);
        beanPriceView = itemView.findViewById(R.id.tvProductPriceBean);
        beanAddView = itemView.findViewById(R.id.tvProductPriceAdd);
        beanLayout = itemView.findViewById(R.id.llGbBean);
        // Typed as View, because bind handles both a TagFfedb1View and a plain TextView here.
        tabView = itemView.findViewById(R.id.tvGbTab);
        shareEarnLayout = itemView.findViewById(R.id.llComShareEarn);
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
        // Only the first recommend account becomes the tag. With none, the tag is set to
        // INVISIBLE, which keeps its space in the layout.
        if (data.getRecommendAccounts() != null && data.getRecommendAccounts().size() > 0) {
            tabView.setVisibility(View.VISIBLE);
            String tag = data.getRecommendAccounts().get(0) + "";
            if (tabView instanceof TagFfedb1View) {
                ((TagFfedb1View) tabView).setTagText(tag);
            } else if (tabView instanceof TextView) {
                ((TextView) tabView).setText(tag);
            }
        } else {
            tabView.setVisibility(View.INVISIBLE);
        }
        // Resolved here rather than in the constructor. Once it is positive, later binds reuse it.
        if (textPriceSize <= 0) {
            textPriceSize = context.getResources().getDimension(R.dimen.sp_20);
        }
        // The VIP price is shown only when it parses to a value above zero; otherwise its view is
        // GONE.
        if (FormatUtils.parseDoubleSafe(data.getVipFinalPrice()) > 0) {
            vipPriceView.setVisibility(View.VISIBLE);
            SpannableString spannableString = buildPriceSpan("¥" + FormatUtils.formatTwoDecimals(data.getVipFinalPrice()), textPriceSize);
            vipPriceView.setText(spannableString);
        } else {
            vipPriceView.setVisibility(View.GONE);
        }
        if (FormatUtils.parseDoubleSafe(data.getLorleVelAmount()) > 0) {
            beanLayout.setVisibility(View.VISIBLE);
            SpannableString spannableString = FormatUtils.buildPriceSpanNoSymbol(beanPriceView.getContext(), FormatUtils.formatTwoDecimals(data.getLorleVelAmount()));
            beanPriceView.setText(spannableString);
            // This check reads the visibility set just above, so the VIP price must be bound
            // first. The add view shows only when both the VIP price and the bean amount are
            // visible.
            if (vipPriceView.getVisibility() == View.VISIBLE) {
                beanAddView.setVisibility(View.VISIBLE);
            } else {
                beanAddView.setVisibility(View.GONE);
            }
        } else {
            // Hides the add view too, because it only makes sense next to a bean amount.
            beanLayout.setVisibility(View.GONE);
            beanAddView.setVisibility(View.GONE);
        }
        // A null, empty or "0" original price clears the text but leaves the view visible.
        // Otherwise the value goes through trimTrailingZeros before the ¥ prefix is added.
        if (FormatUtils.isEmptyOrNull(data.getOriginPrice()) || "0".equals(data.getOriginPrice())) {
            oldPriceView.setText("");
        } else {
            String oldPrice = "¥" + FormatUtils.trimTrailingZeros(data.getOriginPrice());
            oldPriceView.setText(oldPrice);
        }
        // A new ShareEarnView wraps the same layout on every bind. The true argument selects the
        // spaced variant of the binding.
        new ShareEarnView(context, shareEarnLayout).bindBelviVanWithSpace(data.getShareEarn(), true);
    }

    /**
     * 设置价格的大小
     */
    public void setTextPriceSize(float textPriceSize) {
        // Call this before bind. A positive value overrides the sp_20 default, while zero or less
        // makes the next bind fall back to that default.
        this.textPriceSize = textPriceSize;
    }
}
