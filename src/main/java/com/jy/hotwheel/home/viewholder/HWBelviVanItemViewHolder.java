/*
 * Renders one product card in a RecyclerView list. The constructor looks up the card's views,
 * strikes through the original price and routes taps on the card, the share button and the bottom
 * strip to onClick. bind fills the views from an HWBelviVanGood, puts ranked badges on the first
 * three positions, and sets the card height, the bottom strip and the NB reward texts from the
 * login state, user level and VIP flag held by HWLoginManager. bind stores the good as the card
 * layout's tag, and onClick reads it back, so a tap acts on the last bound item.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.talvirex.fragement.YYYMainShopFragment;

import app.util.FormatUtils;
import app.common.Navigator;

import org.jetbrains.annotations.NotNull;

public class HWBelviVanItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private RelativeLayout flashSaleLayout;
    private ImageView flashSaleImage;
    private TextView flashSaleTitle;
    private TextView shareButton;
    private TextView realPrice;
    private TextView benefitPrice;
    private TextView saleAmount;
    private TextView subsidyPrice;
    private FrameLayout bottomLayout;
    private TextView shopName;
    private TextView bottomNbText;
    private TextView bottomNbTitle;
    private TextView shareEarnText;

    /**
     * Only checked for null in onClick: the share button does nothing unless this is set.
     */
    private HWNewProductItemViewHolder.Listenner productListener;
    /**
     * Receives onSelfOwnShare when a logged-in user taps the share button while it reads 分享奖励.
     */
    private HWBelviVanItemViewHolder.Listenner listener;
    private TextView afterCouponLabel;
    private boolean isFromHome;
    private LinearLayout benefitTicketLayout;
    private TextView benefitTicketText;
    private ImageView hotSaleImage;
    private ImageView dataokeHotImage;

    public HWBelviVanItemViewHolder(Context context, @NonNull View itemView, HWNewProductItemViewHolder.Listenner listener,
                                   HWBelviVanItemViewHolder.Listenner belviVanListener
    ) {
        super(itemView);
        this.context = context;
        this.productListener = listener;
        this.listener = belviVanListener;


        flashSaleLayout = itemView.findViewById(R.id.rl_flashsale);
        flashSaleImage = itemView.findViewById(R.id.iv_flashsale);
        hotSaleImage = itemView.findViewById(R.id.iv_hot_sale);
        dataokeHotImage = itemView.findViewById(R.id.iv_dataoke_hot);

        flashSaleTitle = itemView.findViewById(R.id.tv_flashsale);
        afterCouponLabel = itemView.findViewById(R.id.tv_quanhoujia);
        realPrice = itemView.findViewById(R.id.tv_flashsale_real_price);
        // Set once here because bind never touches the paint flags, so the strike-through stays on
        // this view across rebinds.
        realPrice.setPaintFlags(realPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        benefitTicketLayout = itemView.findViewById(R.id.ll_flashsale_benifit_ticket);
        benefitTicketText = itemView.findViewById(R.id.tv_flashsale_benifit_ticket);
        benefitPrice = itemView.findViewById(R.id.tv_flashsale_benifit_price);

        saleAmount = itemView.findViewById(R.id.tv_flashsale_amount);
        shareButton = itemView.findViewById(R.id.tv_flashsale_share);
        shareEarnText = itemView.findViewById(R.id.tv_newb_share_earn);

        bottomLayout = itemView.findViewById(R.id.fl_bottom);
        bottomNbText = itemView.findViewById(R.id.tv_bottom_nb);
        bottomNbTitle = itemView.findViewById(R.id.tv_bottom_nb_title);
        subsidyPrice = itemView.findViewById(R.id.tv_subsidy_price1);
        shopName = itemView.findViewById(R.id.tv_shopname);

        // All three targets share this holder as their listener, and onClick tells them apart by
        // view id.
        shareButton.setOnClickListener(this);
        flashSaleLayout.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
    }

    // Currency sign small, integer part large, decimal part medium
    @NotNull
    private SpannableString buildPriceSpan(HWBelviVanGood homeGood) {
        // The sign takes 12dp, the integer part 19dp and a dot with its decimals 14dp. For the
        // text ¥12.5, index 0 is 12dp, "12" (indices 1 to 3) is 19dp and ".5" is 14dp.
        SpannableString afterPriceSpan = new SpannableString("¥" + FormatUtils.trimTrailingZeros(homeGood.getFinalPrice()));
        afterPriceSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Index 0 is always the ¥ sign, so any dot is found at 1 or later; indexOf gives -1 when
        // there is no dot, and everything after the sign then takes 19dp.
        if (afterPriceSpan.toString().indexOf('.') > 0) {
            afterPriceSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)), 1, afterPriceSpan.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            afterPriceSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), afterPriceSpan.toString().indexOf('.'), afterPriceSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            afterPriceSpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_19)), 1, afterPriceSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return afterPriceSpan;
    }

    /**
     * Makes the first character (the ¥ sign passed by bind) 11dp and the rest 14dp; the text needs
     * at least one character for the first span.
     */
    private SpannableString buildSubsidySpan(String originalSub) {
        SpannableString subsidySpan = new SpannableString(originalSub);
        subsidySpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_11)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subsidySpan.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), 1, originalSub.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subsidySpan;
    }

    public void bind(HWBelviVanGood homeGood, int position) {
        // Glide shows the default loading image while the picture loads and keeps it if the load
        // fails.
        Glide.with(context).load(homeGood.getPic()).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).into(flashSaleImage);
        flashSaleTitle.setText(homeGood.getProductName());

        // Positions 0, 1 and 2 show the matching ranked badge, and from position 3 on both badge
        // views are hidden. Both branches set visibility because a recycled holder may still show
        // the badge from an earlier position.
        if (position < 3) {
            hotSaleImage.setVisibility(View.GONE);
            dataokeHotImage.setVisibility(View.VISIBLE);
            switch (position) {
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
        }else {
            dataokeHotImage.setVisibility(View.GONE);
            hotSaleImage.setVisibility(View.GONE);
        }

        realPrice.setText("¥" + FormatUtils.trimTrailingZeros((homeGood.getPrice())));
        SpannableString afterPriceSpan = buildPriceSpan(homeGood);
        benefitPrice.setText(afterPriceSpan);
        saleAmount.setText("已售" + homeGood.getSaleNum() + "件");
        shopName.setText(homeGood.getShopName());
        // The label, ticket layout and price visibility are reset on every bind so a reused holder
        // never keeps settings from another item.
        afterCouponLabel.setText("到手价");
        benefitTicketLayout.setVisibility(View.GONE);
        realPrice.setVisibility(View.VISIBLE);

        subsidyPrice.setText(buildSubsidySpan("¥" + homeGood.getSubsidyAmt()));

        // onClick reads the bound good back from this tag.
        flashSaleLayout.setTag(homeGood);
        // The height is written into this params object further down, where the VIP check picks
        // 141dp or 184dp.
        ViewGroup.LayoutParams layoutParams = flashSaleLayout.getLayoutParams();
        shareButton.setText("补");

        // With share-earn data, logged-in users above level 1 see the commission with two decimals
        // plus getShareEarnNbCount, and everyone else sees getBelviVanNbCount. Without it, this
        // block leaves the view's visibility as it was; only the non-VIP, level-above-1 branch
        // below hides it.
        if (homeGood.getShareEarn() != null) {
            shareEarnText.setVisibility(View.VISIBLE);
            if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().getUserLevel() > 1) {
                shareEarnText.setText("¥ " + FormatUtils.formatTwoDecimals(homeGood.getHighCommission()) + " + NB " +
                        FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getShareEarnNbCount()));
            } else {
                shareEarnText.setText("¥ " + FormatUtils.formatTwoDecimals(homeGood.getHighCommission()) + " + NB " +
                        FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getBelviVanNbCount()));
            }
        }
        // getUserDetail is only called after isLoggedIn returns true, because the && stops early.
        // Logged-in VIPs get the shorter 141dp card with no bottom strip; everyone else gets 184dp
        // with the strip shown.
        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().isVip()) {
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.dp_141);
            bottomLayout.setVisibility(View.GONE);
        } else {
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.dp_184);
            bottomLayout.setVisibility(View.VISIBLE);
            // In this strip the commission goes through trimTrailingZeros rather than the
            // two-decimal format used above, and both user levels show getBelviVanNbCount when
            // share-earn data exists.
            if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().getUserLevel() > 1) {
                if (homeGood.getShareEarn() == null) {
                    shareEarnText.setVisibility(View.INVISIBLE);
                    bottomNbText.setText("最高0NB");
                } else {
                    bottomNbTitle.setText("最高可省 ");
                    bottomNbText.setText("¥ " + FormatUtils.trimTrailingZeros(homeGood.getHighCommission()) + " + NB " +
                            FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getBelviVanNbCount()));
                }
            } else {
                // Users at level 1 or below, or logged out, get the zero case split across two
                // views: "最高 " in the title and "0NB" in the text.
                if (homeGood.getShareEarn() == null) {
                    bottomNbTitle.setText("最高 ");
                    bottomNbText.setText("0NB");
                } else {
                    bottomNbTitle.setText("最高可省 ");
                    bottomNbText.setText("¥ " + FormatUtils.trimTrailingZeros(homeGood.getHighCommission()) + " + NB " +
                            FormatUtils.formatPreciseFloor(homeGood.getShareEarn().getBelviVanNbCount()));
                }
            }
        }
    }

    public void setFromHome(boolean isFromHome) {
        this.isFromHome = isFromHome;
    }

    /**
     * Of these two callbacks, only onSelfOwnShare is called by this class.
     */
    public interface Listenner {
        void onGoBelviVanDetail(HWBelviVanGood homeGood);

        void onSelfOwnShare(HWBelviVanGood belviVanGood);
    }

    @Override
    public void onClick(View view) {
        // bind must have run first, since the good comes only from the tag it sets.
        HWBelviVanGood belviVanGood = (HWBelviVanGood) flashSaleLayout.getTag();
        switch (view.getId()) {
            // Both bottom-strip ids open the VIP page.
            case R.id.fl_bottom:
            case R.id.fl_bottom_hot:
                Navigator.getInstance().openMainVip(itemView.getContext());
                break;
            case R.id.rl_flashsale:
                Navigator.getInstance().openBelviVanDetail(itemView.getContext(), belviVanGood.getProductId());
                break;
            // The share button needs productListener to be set. If its label reads 分享奖励, it either
            // calls onSelfOwnShare for a logged-in user or opens the login screen; with any other
            // label it opens the product detail page.
            case R.id.tv_flashsale_share:
                if (productListener != null) {
                    if ("分享奖励".equals(shareButton.getText().toString())) {
                        if (HWLoginManager.getInstance().isLoggedIn()) {
                            if (listener != null) {
                                listener.onSelfOwnShare(belviVanGood);
                            }
                        } else {
                            Intent intent = new Intent(context, HWLoginActivity.class);
                            // The fragment's Class object goes in as a Serializable extra under
                            // "entry".
                            intent.putExtra("entry", YYYMainShopFragment.class);

                            context.startActivity(intent);
                        }
                    } else {
                        Navigator.getInstance().openBelviVanDetail(itemView.getContext(), belviVanGood.getProductId());
                    }
                }
                break;
        }
    }
}
