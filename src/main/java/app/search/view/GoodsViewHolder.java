/*
 * Caches the views of one goods card once, then bind fills them from a goods model: recommender
 * strip, first image, title with an optional platform badge, coupon, a channel-dependent sales or
 * shop line, share-earn figures, a sized final price and a struck-through original price. The
 * price size can be set beforehand with setTextPriceSize; otherwise bind falls back to 25 dp on
 * first use and keeps it. Because the same holder may be bound again, views such as the count's
 * gravity are reset on each bind.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.sleep.ShareEarnView;
import platform.label.PlatformLabels;
import app.widget.CenteredImageSpan;
import app.util.FormatUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a goods item view.
 */
public class GoodsViewHolder {

    private Context context;
    public final int flagValue = 19;
    private ImageView productIconView;
    private TextView titleView;
    private LinearLayout couponLayout;
    private TextView couponPriceView;

    private TextView productNumView;
    private TextView shopNameView;
    private TextView productPriceView;
    private TextView oldPriceView;
    private LinearLayout tuiJianLayout;
    private LinearLayout shareEarnLayout;
    public SpecsChoiceViewCommon specsChoiceView;

    /**
     * Zero or less means not set; bind replaces it with the dp_25 dimension and stores it, so
     * later binds reuse that size.
     */
    private float textPriceSize = 0;

    public String priceTag = "";

    public int selectedIndex = 0;
    public GoodsViewHolder(Context context, @NonNull View itemView) {
        this.context = context;
        this.productIconView = itemView.findViewById(R.id.ivProductIcon);
        this.titleView = itemView.findViewById(R.id.tvTitle);
        this.couponLayout = itemView.findViewById(R.id.llCoupon);
        this.couponPriceView = itemView.findViewById(R.id.tvCouponPrice);
        this.productNumView = itemView.findViewById(R.id.tvProductNum);
        this.shopNameView = itemView.findViewById(R.id.tvShopName);
        this.productPriceView = itemView.findViewById(R.id.tvProductPrice);
        this.oldPriceView = itemView.findViewById(R.id.tvProductPriceOld);
        this.tuiJianLayout = itemView.findViewById(R.id.llTuiJian);
        this.shareEarnLayout = itemView.findViewById(R.id.llComShareEarn);
        this.specsChoiceView = itemView.findViewById(R.id.specsChoiceViewFood);
        // set strikethrough for old price
        this.oldPriceView.setPaintFlags(this.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setTextPriceSize(float size) {
        this.textPriceSize = size;
    }

    @NotNull
    private SpannableString buildPriceSpan(String showPrice, float textPriceSize) {
        SpannableString spannable = new SpannableString(showPrice);
        spannable.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannable.toString().indexOf('.') > 0) {
            spannable.setSpan(new AbsoluteSizeSpan((int) textPriceSize), 1, spannable.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), spannable.toString().indexOf('.'), spannable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new AbsoluteSizeSpan((int) textPriceSize), 1, spannable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * goods must not be null; isNeedGone chooses whether a missing coupon frees its space (GONE)
     * or keeps it (INVISIBLE).
     */
    public void bind(HWHomeGood goods , boolean isNeedGone) {


        if (goods.getRecommendAccounts() != null && goods.getRecommendAccounts().size() > 0) {
            tuiJianLayout.setVisibility(View.VISIBLE);
            specsChoiceView.setAdapter(new SpecsChoiceViewCommon.DataAdapter(goods.getRecommendAccounts()));
        } else {
            tuiJianLayout.setVisibility(View.GONE);
        }

        //商品主图
        if (goods.getImgUrls() != null && goods.getImgUrls().size()>0){
            Glide.with(context).load(goods.getImgUrls().get(0)).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).into(productIconView);
        }

        //商品名称
        if ( !FormatUtils.isEmptyOrNull(goods.getTitle())) {

            SpannableString s = new SpannableString(" " + goods.getTitle() );

            // When createBadge returns null the title is set plainly, without the leading space
            // slot.
            BitmapDrawable bitmapDrawable = PlatformLabels.createBadge(goods.getLabelType(), context);
            if (bitmapDrawable != null) {
                CenteredImageSpan span = new CenteredImageSpan(bitmapDrawable, 0, (int) context.getResources().getDimension(R.dimen.dp_2));
                s.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                titleView.setText(s);
            } else {
                 titleView.setText(goods.getTitle());

            }

        } else {
            titleView.setText("");
        }


        //优惠券
        if (!FormatUtils.isEmptyOrNull(goods.getCoupon()) && !"0".equals(goods.getCoupon().trim())){
            couponLayout.setVisibility(View.VISIBLE);
            couponPriceView.setText("¥"+goods.getCoupon());
        }else {
            if (isNeedGone){
                couponLayout.setVisibility(View.GONE); //券消失，不占位置
            }else {
                couponLayout.setVisibility(View.INVISIBLE); //券消失，有位置
            }
        }

// 设置默认对齐方式
        productNumView.setGravity(Gravity.LEFT);

        // Channel 3 shows only the sales count, 1 only the shop name, and 2 both with the count
        // right-aligned; left gravity is reset just above because channel 2 changes it. Any other
        // channel id leaves both lines as the last bind set them.
        if (goods.getChannelId() == 3) {
            // 淘宝商品显示销量
            if (!FormatUtils.isEmptyOrNull(goods.getSalesTip())) {
                productNumView.setText("已售"+goods.getSalesTip()+"件");
            } else {
                productNumView.setText("");

            }
            shopNameView.setVisibility(View.GONE);
        } else if (goods.getChannelId() == 1){
            // 京东商品显示店铺
            productNumView.setText("");
            shopNameView.setVisibility(View.VISIBLE);
            if (!FormatUtils.isEmptyOrNull(goods.getShopName())) {
                shopNameView.setText(goods.getShopName());
            } else {
                shopNameView.setText("");
            }

        } else if (goods.getChannelId() == 2) {
            // 拼多多商品显示店铺和销量
            productNumView.setGravity(Gravity.RIGHT);
            shopNameView.setVisibility(View.VISIBLE);
            if (!FormatUtils.isEmptyOrNull(goods.getShopName())) {
                // The shop name gets a fixed 90 dp width so it shares the row with the
                // right-aligned sales count.
                shopNameView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.dp_90);
                shopNameView.setText(goods.getShopName());
            } else {
                shopNameView.setText("");

            }
            if (!FormatUtils.isEmptyOrNull(goods.getSalesTip())) {

                productNumView.setText("已售"+goods.getSalesTip()+"件");

            } else {
                productNumView.setText("");

            }
        }

        ShareEarnView shareEarnView = new ShareEarnView(context, shareEarnLayout);
        // The share-earn data is passed as-is to a new ShareEarnView over the share-earn
        // container.
        shareEarnView.bindShareEarn(goods.getShareEarn());

        if (textPriceSize <= 0 ){
            textPriceSize = context.getResources().getDimension(R.dimen.dp_25);
        }

        // If formatTwoDecimals yields "19.90", the text is "¥19.90", sized part by part by
        // buildPriceSpan.
        SpannableString span = buildPriceSpan("¥"+FormatUtils.formatTwoDecimals(goods.getFinalPrice()), textPriceSize);
        productPriceView.setText(span);


        //原价
        if (!FormatUtils.isEmptyOrNull(goods.getPrice()) && ! "0".equals(goods.getPrice())){
            String price1 =  "¥"+FormatUtils.trimTrailingZeros(goods.getPrice());
            oldPriceView.setText(price1);
        }else {
            oldPriceView.setText("");
        }

    }
}
