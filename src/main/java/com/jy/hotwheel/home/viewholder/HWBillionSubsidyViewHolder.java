/*
 * Renders a home-feed card for a subsidy section: an optional coupon banner showing a total
 * amount, two product cards and a see-more area. bind fills the views from one
 * HWShopBillionSubsidy and stores each product on its card as the view tag; onClick later reads
 * those tags to open the product detail screen. Prices are built as SpannableStrings whose spans
 * give the currency sign and the number different absolute sizes, taken from dimension resources.
 * Login state from HWLoginManager decides which NB count each card shows and which vip flag the
 * see-more web page receives.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWShopBillionSubsidy;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.util.FormatUtils;

public class HWBillionSubsidyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Supplies the resources for span sizes and the scope for Glide requests, and every screen in
     * onClick is started from it.
     */
    private Context context;
    private FrameLayout couponLayout;
    private TextView couponPriceView;

    private LinearLayout goodsLayout1;
    private ImageView goodsImage1;
    private TextView goodsTitle1;
    private TextView finalPrice1;
    private TextView realPrice1;
    private TextView subsidyPrice1;
    private TextView shareEarn1;

    private LinearLayout goodsLayout2;
    private ImageView goodsImage2;
    private TextView goodsTitle2;
    private TextView finalPrice2;
    private TextView realPrice2;
    private TextView subsidyPrice2;
    private TextView shareEarn2;

    private FrameLayout seeMoreLayout;

    /**
     * Looks up every child view once, so bind and onClick can reuse the fields for the holder's
     * whole life as the list recycles it.
     */
    public HWBillionSubsidyViewHolder(Context context, @NonNull View itemView) {
        super(itemView);

        this.context = context;

        couponLayout = itemView.findViewById(R.id.fl_coupon);
        // Kept hidden until bind finds a total that is not null, empty or "0", so an unbound
        // holder never shows the banner.
        couponLayout.setVisibility(View.GONE);
        couponPriceView = itemView.findViewById(R.id.tv_coupon_price);

        goodsLayout1 = itemView.findViewById(R.id.ll_goods1);
        goodsImage1 = itemView.findViewById(R.id.iv_goods1);
        goodsTitle1 = itemView.findViewById(R.id.tv_title_goods1);
        finalPrice1 = itemView.findViewById(R.id.tv_price1);
        realPrice1 = itemView.findViewById(R.id.tv_real_price1);
        subsidyPrice1 = itemView.findViewById(R.id.tv_subsidy_price1);
        shareEarn1 = itemView.findViewById(R.id.tv_newb_share_earn1);

        goodsLayout2 = itemView.findViewById(R.id.ll_goods2);
        goodsImage2 = itemView.findViewById(R.id.iv_goods2);
        goodsTitle2 = itemView.findViewById(R.id.tv_title_goods2);
        finalPrice2 = itemView.findViewById(R.id.tv_price2);
        realPrice2 = itemView.findViewById(R.id.tv_real_price2);
        subsidyPrice2 = itemView.findViewById(R.id.tv_subsidy_price2);
        shareEarn2 = itemView.findViewById(R.id.tv_newb_share_earn2);

        seeMoreLayout = itemView.findViewById(R.id.fl_see_more);

        // The four areas share one listener, and onClick tells them apart by view id, so these ids
        // must match the case labels there.
        couponLayout.setOnClickListener(this);
        goodsLayout1.setOnClickListener(this);
        goodsLayout2.setOnClickListener(this);
        seeMoreLayout.setOnClickListener(this);

        // OR-ing in the flag keeps any paint flags the layout already set and adds a
        // strike-through to the original price.
        realPrice1.setPaintFlags(realPrice1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        realPrice2.setPaintFlags(realPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private SpannableString buildYuanSpan(String src) {
        SpannableString spannable = new SpannableString(src);
        spannable.setSpan(
                new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_16)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_30)),
                1,
                src.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;
    }

    /**
     * Sizes a string made of a label, a space, a currency sign and an amount in three bands:
     * characters 0 to 3 at 11dp, from 3 through the first ¥ at 12dp, and the rest at 20dp. For
     * "到手价 ¥12.5" the ¥ sits at index 4, so " ¥" (indices 3 to 5) gets 12dp and "12.5" gets 20dp.
     * getDimension returns pixels and the int cast drops the fraction, which matches the
     * pixel-based AbsoluteSizeSpan constructor.
     */
    private SpannableString buildFinalPriceSpan(String src) {
        SpannableString spannable = new SpannableString(src);
        spannable.setSpan(
                new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_11)),
                0,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)),
                3,
                src.indexOf("¥") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_20)),
                src.indexOf("¥") + 1,
                src.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;
    }

    /**
     * Makes the first character, the currency sign, 11dp and everything after it 14dp; for "¥8"
     * the "¥" is drawn small and the "8" larger.
     */
    private SpannableString buildSubsidySpan(String src) {
        SpannableString spannable = new SpannableString(src);
        spannable.setSpan(
                new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_11)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)),
                1,
                src.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;
    }

    /**
     * Same shape as the subsidy span but with larger sizes: the first character at 16dp and the
     * rest at 30dp. For "¥100", "¥" is 16dp and "100" is 30dp.
     */
    private SpannableString buildPriceSpan(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(
                new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_16)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_30)),
                1,
                text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;
    }

    /**
     * A null model leaves every view as it was. Otherwise the coupon banner is settled first;
     * then, if there are at least two products, only the first two fill the cards and any further
     * items are ignored.
     */
    public void bind(HWShopBillionSubsidy shopBillionSubsidy) {
        if (shopBillionSubsidy == null)
            return;

        // Only null, empty or the exact string "0" hides the banner; any other value, such as
        // "0.00", is shown with a ¥ prefix.
        if (FormatUtils.isEmptyOrNull(shopBillionSubsidy.getTensOfBillionsSubsidyTotalAmt())
                || "0".equals(shopBillionSubsidy.getTensOfBillionsSubsidyTotalAmt())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            couponPriceView.setText(buildPriceSpan("¥" + shopBillionSubsidy.getTensOfBillionsSubsidyTotalAmt()));
        }
        // With fewer than two products this returns before setting any card text or tag. A
        // recycled holder then keeps the cards from its earlier bind.
        if (shopBillionSubsidy.getProductItem() == null
                || shopBillionSubsidy.getProductItem().size() < 2)
            return;

        // The tag carries the whole product bean to onClick, which reads its product id when the
        // card is tapped.
        goodsLayout1.setTag(shopBillionSubsidy.getProductItem().get(0));
        // Glide.with(context) ties the image request to that context's lifecycle.
        Glide.with(context).load(shopBillionSubsidy.getProductItem().get(0).getPic()).into(goodsImage1);
        goodsTitle1.setText(shopBillionSubsidy.getProductItem().get(0).getProductName());
        finalPrice1.setText(buildFinalPriceSpan("到手价 ¥" + shopBillionSubsidy.getProductItem().get(0).getFinalPrice()));
        realPrice1.setText("¥" + shopBillionSubsidy.getProductItem().get(0).getPrice());
        subsidyPrice1.setText(buildSubsidySpan("¥" + shopBillionSubsidy.getProductItem().get(0).getSubsidyAmt()));
        // Pairs the commission, rounded to two decimals, with the share NB count; the branch below
        // then sets the text the card keeps.
        shareEarn1.setText("¥ " + FormatUtils.formatTwoDecimals(shopBillionSubsidy.getProductItem().get(0).getHighCommission())
                + " + NB " + FormatUtils.formatPreciseFloor(shopBillionSubsidy.getProductItem().get(0).getShareEarn().getShareEarnNbCount()));
        // Logged-in users above level 1 see the share NB count, while logged-out users and users
        // at level 1 or below see the BelviVan NB count. A level 2 user, for example, takes the
        // first branch.
        if (HWLoginManager.getInstance().isLoggedIn()
                && HWLoginManager.getInstance().getUserDetail().getUserLevel() > 1) {
            shareEarn1.setText("¥ " + FormatUtils.formatTwoDecimals(shopBillionSubsidy.getProductItem().get(0).getHighCommission())
                    + " + NB " + FormatUtils.formatPreciseFloor(shopBillionSubsidy.getProductItem().get(0).getShareEarn().getShareEarnNbCount()));
        } else {
            shareEarn1.setText("¥ " + FormatUtils.formatTwoDecimals(shopBillionSubsidy.getProductItem().get(0).getHighCommission())
                    + " + NB " + FormatUtils.formatPreciseFloor(shopBillionSubsidy.getProductItem().get(0).getShareEarn().getBelviVanNbCount()));
        }

        // The second card repeats the first card's steps with the item at index 1, including the
        // same level-based choice of NB count.
        goodsLayout2.setTag(shopBillionSubsidy.getProductItem().get(1));
        Glide.with(context).load(shopBillionSubsidy.getProductItem().get(1).getPic()).into(goodsImage2);
        goodsTitle2.setText(shopBillionSubsidy.getProductItem().get(1).getProductName());
        finalPrice2.setText(buildFinalPriceSpan("到手价 ¥" + shopBillionSubsidy.getProductItem().get(1).getFinalPrice()));
        realPrice2.setText("¥" + shopBillionSubsidy.getProductItem().get(1).getPrice());
        subsidyPrice2.setText(buildSubsidySpan("¥" + shopBillionSubsidy.getProductItem().get(1).getSubsidyAmt()));
        shareEarn2.setText("¥ " + FormatUtils.formatTwoDecimals(shopBillionSubsidy.getProductItem().get(1).getHighCommission())
                + " + NB " + FormatUtils.formatPreciseFloor(shopBillionSubsidy.getProductItem().get(1).getShareEarn().getShareEarnNbCount()));
        if (HWLoginManager.getInstance().isLoggedIn()
                && HWLoginManager.getInstance().getUserDetail().getUserLevel() > 1) {
            shareEarn2.setText("¥ " + FormatUtils.formatTwoDecimals(shopBillionSubsidy.getProductItem().get(1).getHighCommission())
                    + " + NB " + FormatUtils.formatPreciseFloor(shopBillionSubsidy.getProductItem().get(1).getShareEarn().getShareEarnNbCount()));
        } else {
            shareEarn2.setText("¥ " + FormatUtils.formatTwoDecimals(shopBillionSubsidy.getProductItem().get(1).getHighCommission())
                    + " + NB " + FormatUtils.formatPreciseFloor(shopBillionSubsidy.getProductItem().get(1).getShareEarn().getBelviVanNbCount()));
        }
    }

    /**
     * Dispatches on the clicked view's id, and each branch starts a new screen from the holder's
     * context.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_coupon:
                // Opens the main activity with the login-success action and passes the VIP tab
                // index under the "tag_vip_fragment" extra.
                Intent intent = new Intent(context, HWMainActivity.class);
                intent.setAction(HWLoginManager.actionLoginSuccess);
                intent.putExtra("tag_vip_fragment", HWMainActivity.VIP_INDEX);
                context.startActivity(intent);
                break;
            case R.id.ll_goods1:
                // Relies on bind having tagged the card. Until it has, the tag is null and the
                // click does nothing.
                HWShopBillionSubsidy.ProductItemBean item = (HWShopBillionSubsidy.ProductItemBean) goodsLayout1.getTag();
                if (item == null)
                    break;
                Intent goodsDetailIntent = new Intent(context, HWBelviVanDetailActivity.class);
                // The detail screen receives the product id under the "goodid" key.
                goodsDetailIntent.putExtra("goodid", item.getProductId());
                context.startActivity(goodsDetailIntent);
                break;
            case R.id.ll_goods2:
                HWShopBillionSubsidy.ProductItemBean item1 = (HWShopBillionSubsidy.ProductItemBean) goodsLayout2.getTag();
                if (item1 == null)
                    break;
                // Reuses the intent variable declared in the first product case, which works
                // because all cases of a Java switch share one scope.
                goodsDetailIntent = new Intent(context, HWBelviVanDetailActivity.class);
                goodsDetailIntent.putExtra("goodid", item1.getProductId());
                context.startActivity(goodsDetailIntent);
                break;
            case R.id.fl_see_more:
                Intent webIntent = new Intent(context, HWShowWebViewActivity.class);
                // Logged-out users always get vip=false in the page query, and logged-in users get
                // their own isVip value.
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    webIntent.putExtra("webUrl", "https://m.mall.example/app/subsidy-goods?vip=false");
                } else {
                    webIntent.putExtra("webUrl", "https://m.mall.example/app/subsidy-goods?vip=" +
                            HWLoginManager.getInstance().getUserDetail().isVip());
                }
                context.startActivity(webIntent);
                break;
        }
    }
}
