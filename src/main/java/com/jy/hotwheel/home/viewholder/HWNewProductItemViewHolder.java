/*
 * Binds one home-feed product to a recycler item. The constructor looks up the child views once
 * and registers this holder as the click handler of the outer layout. bind then fills those views
 * from an HWHomeGood each time the item is shown: a badge-prefixed title, rank icons for the top
 * three, a struck-through original price, the coupon and a sized final price, sales text and the
 * share-earn row. For channel 7 it also enlarges the item and shows the subsidy amount. The bound
 * good is kept as the outer layout's tag, and onClick reads it back to open a detail screen.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.ui.HWMediumTextView;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;

import app.common.Navigator;
import app.sleep.ShareEarnView;
import app.request.SingletonLoader;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.widget.CenteredImageSpan;
import platform.label.PlatformLabels;

import org.jetbrains.annotations.NotNull;

public class HWNewProductItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Used for dimension lookups, image loading and starting activities, so it must stay valid for
     * as long as the holder binds or handles clicks.
     */
    private Context context;

    private RelativeLayout flashSaleLayout;
    private ImageView hotSaleImage;
    private ImageView flashSaleImage;
    private ImageView dataokeHotImage;
    private TextView flashSaleTitle;
    private TextView couponPriceLabel;
    private TextView realPriceText;
    private LinearLayout benefitTicketLayout;
    private HWMediumTextView benefitTicketText;
    private TextView benefitPriceText;
    private TextView amountText;
    private LinearLayout baiyiIconLayout;
    private TextView shopNameText;
    private LinearLayout shareEarnLayout;
    private TextView twoHoursText;
    private TextView subsidyPriceText;
    // Height of the item layout as first bound, before any subsidy enlargement.
    private Integer defaultHeight;

    private Listenner listener;
    /**
     * Written only by setSource; bind declares its own local variable of the same name for the
     * label type and does not read this field.
     */
    private int source;

    public static final int ITEM_TYPE_ONE = 1;

    public static final int ITEM_TYPE_TWO = 2;

    public static final int ITEM_TYPE_THREE = 3;

    public HWNewProductItemViewHolder(Context context, @NonNull View itemView, Listenner listener) {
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
        // The strike-through flag is set once here rather than in bind because paint flags stay on
        // the view across rebinds.
        realPriceText.setPaintFlags(realPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        benefitTicketLayout = itemView.findViewById(R.id.ll_flashsale_benifit_ticket);
        benefitTicketText = itemView.findViewById(R.id.tv_flashsale_benifit_ticket);
        benefitPriceText = itemView.findViewById(R.id.tv_flashsale_benifit_price);
        amountText = itemView.findViewById(R.id.tv_flashsale_amount);
        baiyiIconLayout = itemView.findViewById(R.id.llBaiYiIcon);
        // 自购返赞
        shareEarnLayout = itemView.findViewById(R.id.llComShareEarn);

        subsidyPriceText = itemView.findViewById(R.id.tv_subsidy_price1);
        shopNameText = itemView.findViewById(R.id.tv_shopname);
        twoHoursText = itemView.findViewById(R.id.tv_twohours);
        // Only the outer layout is registered here, and onClick depends on the tag that bind sets
        // on that same layout.
        flashSaleLayout.setOnClickListener(this);
    }

    /**
     * Joins the three parts and sizes them dp_12, dp_11 and dp_12. The first span starts at index
     * 1, so the first character of str1 keeps its default size. For "a12" + "x" + "yz" the spans
     * cover [1,3), [3,4) and [4,6). str1 needs at least one character for its span range to be
     * valid.
     */
    private SpannableString buildTitleSpan(String str1, String str2, String str3) {
        SpannableString spannableString;
        String nonTbTitle = str1 + str2 + str3;
        spannableString = new SpannableString(nonTbTitle);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), 1, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_11)), str1.length(), (str1 + str2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), (str1 + str2).length(), nonTbTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Expects a currency sign at index 0, which gets dp_12. If a decimal point follows, the
     * integer digits get dp_19 and the point with its decimals gets dp_14; otherwise every digit
     * gets dp_19. For "¥12.50" the point is at 3, so "12" spans [1,3) and ".50" spans [3,6). A
     * point can never be at index 0 because the sign sits there, so the > 0 test is enough.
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
     * Sizes the leading currency sign dp_11 and everything after it dp_14. For example, "¥88"
     * gives [0,1) and [1,3).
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
        // With no subsidy amount nothing changes, so the ticket and icon visibility already set by
        // bind stay as they are. Otherwise the coupon ticket is swapped for the subsidy icon row.
        if (!FormatUtils.isEmptyOrNull(homeGood.getSubsidyAmt())) {
            benefitTicketLayout.setVisibility(View.GONE);
            baiyiIconLayout.setVisibility(View.VISIBLE);
            String price = "¥" + homeGood.getSubsidyAmt();
            subsidyPriceText.setText(buildYuanPriceSpan(price));
        }
    }

    /**
     * type is compared as a rank: values below 3 may show a hot or rank icon, and 3 and above show
     * none. A null good returns at once, so every view keeps what the previous bind put there.
     */
    public void bind(HWHomeGood homeGood, int type) {
        if (null == homeGood) {
            return;
        }
        String str;

        if (homeGood != null) {
            str = homeGood.getTitle();
            // The image loads only when at least one URL exists; otherwise flashSaleImage keeps
            // whatever it last displayed.
            if (homeGood.getImgUrls() != null && homeGood.getImgUrls().size() > 0) {

                SingletonLoader.getInstance().load(homeGood.getImgUrls().get(0)).into(flashSaleImage).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).show(context);
            }

            int source = homeGood.getLabelType();
            // The leading space is the slot that CenteredImageSpan covers with the platform badge
            // over range [0,1). When no badge is made, the plain title is set instead, so no extra
            // space shows.
            SpannableString spannableString = new SpannableString(" " + str);
            BitmapDrawable drawable = null;
            // Channel 7 gets no badge, so its title always takes the plain-text branch below.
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

            if (type < 3) {
                // Channel 3 swaps the hot icon for one of three rank images, chosen by type 0, 1
                // or 2. Other channels with type below 3 show the generic hot icon.
                if (homeGood.getChannelId() == 3) {
                    hotSaleImage.setVisibility(View.GONE);
                    dataokeHotImage.setVisibility(View.VISIBLE);
                    switch (type) {
                        case 0:
                            dataokeHotImage.setImageResource(R.mipmap.dataoke_one_ic);
                            break;
                        case 1:
                            dataokeHotImage.setImageResource(R.mipmap.dataoke_two_ic);
                            break;
                        case 2:
                            dataokeHotImage.setImageResource(R.mipmap.dataoke_three_ic);
                            break;
                    }
                } else {
                    hotSaleImage.setVisibility(View.VISIBLE);
                    dataokeHotImage.setVisibility(View.GONE);
                }
            } else {
                hotSaleImage.setVisibility(View.GONE);
                dataokeHotImage.setVisibility(View.GONE);
            }

            //原价
            realPriceText.setText("¥" + FormatUtils.trimTrailingZeros(homeGood.getPrice()));
            //券数值
            benefitTicketText.setText("¥" + homeGood.getCoupon());
            // Channel 3 shows an empty shop name; the view stays visible either way.
            this.shopNameText.setText(homeGood.getChannelId() == 3 ? "" : homeGood.getShopName());
            if (!TextUtils.isEmpty(homeGood.getTwoHoursSales())) {
                twoHoursText.setText(homeGood.getTwoHoursSales());
                twoHoursText.setVisibility(View.VISIBLE);
            } else {
                twoHoursText.setVisibility(View.GONE);
            }
            //到手价
            SpannableString priceSpan = buildPriceSpan("¥" + FormatUtils.formatTwoDecimals(homeGood.getFinalPrice()));
            // The final price goes through formatTwoDecimals first, so buildPriceSpan finds a
            // decimal point to split on.
            benefitPriceText.setText(priceSpan);

            // Decides whether the coupon ticket shows. It is hidden for channel 7 and for goods
            // whose price parses equal to the coupon price, and shown for every other good. If
            // either price fails to parse, both views show and couponPriceLabel keeps its previous
            // text.
            try {
                if (homeGood.getChannelId() == 7) {
                    realPriceText.setVisibility(View.VISIBLE);
                    benefitTicketLayout.setVisibility(View.GONE);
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
            // This must run after the ticket decision above. Channel 1 never shows a sales count:
            // the amount view is hidden when the ticket is hidden, and shown blank otherwise.
            // Every other channel shows "已售N件".
            if (homeGood.getChannelId() == 1) {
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

            // onClick takes the good from this tag rather than from an adapter position, so the
            // tag has to be refreshed on every bind.
            flashSaleLayout.setTag(homeGood);

            // Reset here before the channel 7 branch, which may turn the icon back on through
            // showSubsidyPrice; without this, a view recycled from a subsidy good would keep the
            // icon.
            baiyiIconLayout.setVisibility(View.GONE);

            // 如果是百亿补贴，改变商品子项的大小
            ViewGroup.LayoutParams params = flashSaleLayout.getLayoutParams();
            // Captured only once, on the first bind that finds layout params. It therefore stays
            // the non-enlarged height even after a channel 7 good has used this holder.
            if (defaultHeight == null && params != null) {
                defaultHeight = params.height;
            }
            // Channel 7 enlarges the height and other channels get the first-bound height back;
            // the params object is edited in place.
            if (homeGood.getChannelId() == 7) {
                params.height = context.getResources().getDimensionPixelSize(R.dimen.dp_141);
                showSubsidyPrice(homeGood);
            } else if (defaultHeight != null) {
                params.height = defaultHeight;
            }

            //自购返赞布局
            ShareEarnView shareEarnView = new ShareEarnView(context, shareEarnLayout);
            // A new ShareEarnView wraps the same layout on every bind and fills it from the good's
            // share-earn data.
            shareEarnView.bindShareEarn(homeGood.getShareEarn());
        }
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // The good comes from the tag set in bind.
        HWHomeGood goods = (HWHomeGood) flashSaleLayout.getTag();
        switch (v.getId()) {
            case R.id.rl_flashsale://自营商品进入自购详情页面
                // Channel 7 opens HWBelviVanDetailActivity with the goods id under the extra
                // "goodid". Every other channel goes through Navigator, with the channel id passed
                // as text; channel 3, for example, becomes "3".
                if (goods.getChannelId() == 7) {
                    Intent intent = new Intent(context, HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid", goods.getGoodsId());
                    context.startActivity(intent);
                } else {
                    Navigator.getInstance().openDetail(context, goods.getGoodsId(),
                            goods.getChannelId() + "", goods.getTitle());
                }
                break;
            case R.id.tv_product_copy_text:
                //复制
                AndroidUtils.copyToClipboard(goods.getDesc());
                ToastUtils.show("内容已复制");
                break;
        }
    }

    /**
     * Callbacks passed in through the constructor for sharing a good, buying through it and
     * opening the vip screen.
     */
    public interface Listenner {
        void onShareGoods(HWHomeGood homeGood);

        void onGoCpsBuy(HWHomeGood homeGood);

        void onGoVip();
    }

}
