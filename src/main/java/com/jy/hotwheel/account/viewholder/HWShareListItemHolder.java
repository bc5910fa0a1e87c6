/*
 * Binds a shared-goods record to a list row and routes taps on that row. bind loads the picture
 * and puts a platform badge before the title. It then fills the price, coupon, sales and earnings
 * texts, and finally tags flashsaleContainer with the record. onClick reads that tag back, so bind
 * must run before any click is handled. Copy and delete go to the Listenner given at construction,
 * while row taps open a detail screen chosen by channel. Channel 7 takes its own path throughout:
 * no badge, a different struck price, no coupon block, its own earning amount and a dedicated
 * detail activity.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.ShareManageModel;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;

import app.request.SingletonLoader;
import app.common.Navigator;
import platform.label.PlatformLabels;
import app.util.FormatUtils;

public class HWShareListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** 上下文 **/
    private Context context;

    /**
     * May be null: every callback call is guarded, so without a listener, copy and delete taps do
     * nothing.
     */
    private Listenner listener;

    private LinearLayout flashsaleLayout;

    private RelativeLayout flashsaleContainer;
    /**商品图片**/
    private ImageView goodsImage;

    /**商品标题**/
    private TextView titleText;

    /**原价**/
    private TextView originalPrice;

    /**优惠券**/
    private LinearLayout benefitTicketLayout;

    /**优惠券，多少钱**/
    private TextView benefitTicketText;

    /**券后价格**/
    private TextView benefitPriceText;

    /**已售数量**/
    private TextView soldText;

    private TextView shareText;

    private TextView earnText;

    private TextView deleteText;

    private TextView copyText;

    private TextView finalPriceText;


    public HWShareListItemHolder(Context context, @NonNull View itemView, Listenner listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;

        flashsaleLayout = itemView.findViewById(R.id.ll_flashsale);
        flashsaleContainer = itemView.findViewById(R.id.rl_flashsale);
        goodsImage = itemView.findViewById(R.id.iv_flashsale);
        titleText = itemView.findViewById(R.id.tv_flashsale);
        originalPrice = itemView.findViewById(R.id.tv_flashsale_real_price);
        // The strike-through flag is OR-ed into the existing paint flags once here, so bind never
        // has to set it again on reuse.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        benefitTicketLayout = itemView.findViewById(R.id.ll_flashsale_benifit_ticket);
        benefitTicketText = itemView.findViewById(R.id.tv_flashsale_benifit_ticket);
        benefitPriceText = itemView.findViewById(R.id.tv_flashsale_benifit_price);
        soldText = itemView.findViewById(R.id.tv_flashsale_amount);
        shareText = itemView.findViewById(R.id.tv_flashsale_share);
        earnText = itemView.findViewById(R.id.tv_newb_share_earn);
        deleteText = itemView.findViewById(R.id.tv_flashsale_delete);
        copyText = itemView.findViewById(R.id.tv_flashsale_copy);
        finalPriceText = itemView.findViewById(R.id.tv_quanhoujia);

        // Only the row layout, delete and copy views get this holder as click listener; onClick
        // tells them apart by view id.
        flashsaleLayout.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        copyText.setOnClickListener(this);

    }

    /**
     * Uses the same sizing as the orders row: sign at dp_12, integer part at dp_19, dot and
     * decimals at dp_14. For "8.90" the string is "¥8.90" with the dot at index 2, so "8" is large
     * and ".90" is medium-sized.
     */
    private SpannableString formatPrice(String price) {
        SpannableString spannableString = new SpannableString("¥"+price);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_12))), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_19))),1, spannableString.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_14))), spannableString.toString().indexOf('.'), spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.dp_19))),1, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void bind(ShareManageModel homeGood) {
        // The placeholder and the error image are the same cube resource, so a slow load and a
        // failed load look alike.
        SingletonLoader.getInstance()
                .load(homeGood.getPic())
                .into(goodsImage)
                .placeholder(R.mipmap.loading_default_cube)
                .error(R.mipmap.loading_default_cube)
                .start(context);

        // The leading space is the slot the badge span replaces; without a badge, the title keeps
        // this space as plain text.
        SpannableString span = new SpannableString(" " + homeGood.getTitle());

        // Channel 7 never gets a badge. For other channels the badge is built from the label type,
        // and when it is null the title is shown unchanged.
        BitmapDrawable d = homeGood.getChannel()==7 ? null : PlatformLabels.createBadge(homeGood.getLabelType(), context);

        if (d != null) {
            app.widget.CenteredImageSpan imageSpan = new app.widget.CenteredImageSpan(d, 0, (int) context.getResources().getDimension(R.dimen.dp_2));
            span.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleText.setText(span);
        } else {
            titleText.setText(span);
        }

        // Channel 7 shows getTensOfBillionPrice as the struck price and hides the coupon block.
        // Its final price goes through shortFormat rather than formatTwoDecimals.
        if (homeGood.getChannel() == 7) {
            originalPrice.setText("¥" + FormatUtils.shortFormat(homeGood.getTensOfBillionPrice()));
            benefitPriceText.setText(formatPrice(FormatUtils.shortFormat(homeGood.getFinalPrice())));
            originalPrice.setVisibility(View.VISIBLE);
            benefitTicketLayout.setVisibility(View.GONE);
            finalPriceText.setText("到手价");
        } else {
            originalPrice.setText("¥" + FormatUtils.shortFormat(homeGood.getOriginPrice()));
            benefitPriceText.setText(formatPrice(FormatUtils.formatTwoDecimals(homeGood.getFinalPrice())));

            try {
                // Origin and coupon price are compared as parsed doubles, so "99" and "99.0" count
                // as equal and hide the coupon block, while "99" and "89" show it.
                if (Double.valueOf(homeGood.getOriginPrice()).doubleValue() == Double.valueOf(homeGood.getCouponPrice()).doubleValue()) {
                    originalPrice.setVisibility(View.VISIBLE);
                    benefitTicketLayout.setVisibility(View.GONE);
                    finalPriceText.setText("到手价");
                } else {
                    finalPriceText.setText("到手价");
                    originalPrice.setVisibility(View.VISIBLE);
                    benefitTicketLayout.setVisibility(View.VISIBLE);
                }
            } catch (NumberFormatException e) {
                originalPrice.setVisibility(View.VISIBLE);
                benefitTicketLayout.setVisibility(View.VISIBLE);
            }

        }

        if (!TextUtils.isEmpty(homeGood.getCouponAmt()) && homeGood.getCouponAmt().length() >= 3) {
            benefitTicketText.setText(homeGood.getCouponAmt() + "元");
        } else {
            benefitTicketText.setText(homeGood.getCouponAmt() + "元");
        }

        // Channel 1 gets empty text rather than a hidden view, so the sold view keeps its place in
        // the layout.
        if (homeGood.getChannel() == 1) {
            soldText.setText("");
        } else {
            soldText.setText("已售" + homeGood.getSaleNum() + "件");
        }

        // A missing share-earnings object is replaced with one whose four fields are "0" and
        // written back onto the record. The earnings text below can then read it without null
        // checks, and later binds of the same record reuse it.
        if (homeGood.getShareEarn() == null) {
            HWHomeGood.ShareEarn shareEarn = new HWHomeGood.ShareEarn();
            shareEarn.setBelviVanEarnAmt("0");
            shareEarn.setShareEarnAmt("0");
            shareEarn.setBelviVanNbCount("0");
            shareEarn.setShareEarnNbCount("0");
            homeGood.setShareEarn(shareEarn);
        }

        // The earnings text depends on user level (at most 1 versus above 1) and on VIP status.
        // Level at most 1 reads the belviVan fields, and level above 1 reads the share-earn
        // fields. For non-VIP users off channel 7, the amounts come from getExperienceShareEarn
        // with the 体验NB label. On channel 7 the money part is always getHighCommission.
        if (HWLoginManager.getInstance().getUserDetail().getUserLevel() <= 1) {
            shareText.setText("补");
            if (HWLoginManager.getInstance().getUserDetail().isVip()) {

                if (homeGood.getChannel() == 7) {
                    earnText.setText("¥" + FormatUtils.formatTwoDecimals(homeGood.getHighCommission()) + " + NB " + FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getBelviVanNbCount()));
                } else {
                    earnText.setText("¥" + FormatUtils.formatTwoDecimals(homeGood.getShareEarn().getBelviVanEarnAmt()) + " + NB " + FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getBelviVanNbCount()));
                }
            } else {
                if (homeGood.getChannel() == 7) {
                    earnText.setText("¥" + FormatUtils.formatTwoDecimals(homeGood.getHighCommission()) + " + NB " + FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getBelviVanNbCount()));
                } else {
                    earnText.setText("¥" + FormatUtils.formatTwoDecimals(homeGood.getExperienceShareEarn().getBelviVanEarnAmt()) + " + 体验NB " + FormatUtils.formatPreciseFloor(homeGood.getExperienceShareEarn().getBelviVanNbCount()));

                }
            }
        } else {
            shareText.setText("补");
            // On channel 7, only a VIP above level 1 sees getShareEarnNbCount; each of the other
            // three channel-7 cases shows getBelviVanNbCount.
            if (HWLoginManager.getInstance().getUserDetail().isVip()) {
                if (homeGood.getChannel() == 7) {
                    earnText.setText("¥" + FormatUtils.formatTwoDecimals(homeGood.getHighCommission()) + " + NB " + FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getShareEarnNbCount()));
                } else {
                    earnText.setText("¥" + FormatUtils.formatTwoDecimals(homeGood.getShareEarn().getShareEarnAmt()) + " + NB " + FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getShareEarnNbCount()));
                }
            } else {
                if (homeGood.getChannel() == 7) {
                    earnText.setText("¥" + FormatUtils.formatTwoDecimals(homeGood.getHighCommission()) + " + NB " + FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getBelviVanNbCount()));
                } else {
                    earnText.setText("¥" + FormatUtils.formatTwoDecimals(homeGood.getExperienceShareEarn().getShareEarnAmt()) + " + 体验NB " + FormatUtils.formatPreciseFloor(homeGood.getExperienceShareEarn().getShareEarnNbCount()));
                }
            }
        }
        // This tag is how onClick finds the record. It is set last and replaced on every bind, so
        // a recycled row always refers to the record it currently shows.
        flashsaleContainer.setTag(homeGood);
    }

    @Override
    public void onClick(View view) {
        // The record is taken from the tag set by bind, not from the adapter's data, so it matches
        // what this row currently displays.
        ShareManageModel good = (ShareManageModel) flashsaleContainer.getTag();
        switch (view.getId()) {
            case R.id.tv_flashsale_copy:
                if (listener != null) {
                    listener.onCopy(good);
                }
                break;
            case R.id.tv_flashsale_delete:
                if (listener != null) {
                    // The position is read at tap time, so it reflects inserts and removals made
                    // since binding; during layout changes it can be RecyclerView.NO_POSITION.
                    listener.onDelete(getAdapterPosition(), good);
                }
                break;
            case R.id.tv_flashsale_share:
                if (listener != null) {
                    listener.onShare(good);
                }
                break;
            case R.id.llJsBuyPriceGo:
            case R.id.ll_flashsale:
            case R.id.rl_flashsale:
                // Channel 7 opens HWBelviVanDetailActivity with the goods id under the "goodid"
                // extra. Every other channel goes through Navigator with the id, the channel as a
                // string, and the title.
                if (good.getChannel() == 7) {
                    Intent intent = new Intent(context, HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid", good.getGoodsId());
                    context.startActivity(intent);
                } else {
                    Navigator.getInstance().openDetail(context, good.getGoodsId(), good.getChannel() + "", good.getTitle());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Row action callbacks; onDelete also receives the adapter position read at tap time,
     * alongside the record.
     */
    public interface Listenner {
        void onDelete(int position, ShareManageModel shareManageModel);
        void onShare(ShareManageModel shareManageModel);
        void onCopy(ShareManageModel shareManageModel);
    }
}
