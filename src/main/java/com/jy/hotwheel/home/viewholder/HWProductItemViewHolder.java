/*
 * Binds a product card showing the channel icon, prices, coupon, share reward, and either comments
 * or sales. Tapping a card element opens the detail page, copies the description, or asks the
 * listener to share the images or the goods id. bind must run first: it stores the good as the
 * product area's tag, and every click handler reads the good from that tag.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.common.Navigator;
import app.util.AndroidUtils;
import app.util.ToastUtils;
import app.request.SingletonLoader;

public class HWProductItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private HWMustPushViewHolder.OnMustPushShareListenner listener;

    /**
     * Public so that owning code can reach the card's outer layout.
     */
    public LinearLayout productLayout;

    private RelativeLayout flashSaleLayout;
    private ImageView flashSaleImage;
    private ImageView channelImage;
    private TextView flashSaleTitle;
    private TextView realPrice;
    private TextView benefitTicketText;
    private TextView benefitPriceText;
    private TextView shareText;

    private LinearLayout commentsLayout;
    private TextView commentsText;
    private TextView salesTipText;

    private TextView shareImageText;
    private TextView copyText;
    private TextView goodCommentsShareText;

    public HWProductItemViewHolder(Context context, @NonNull View itemView, HWMustPushViewHolder.OnMustPushShareListenner listener) {
        super(itemView);

        this.context = context;
        this.listener = listener;

        productLayout = (LinearLayout) itemView.findViewById(R.id.ll_product_item);
        flashSaleLayout = (RelativeLayout) itemView.findViewById(R.id.rl_flashsale);
        flashSaleImage = (ImageView) itemView.findViewById(R.id.iv_flashsale);
        channelImage = (ImageView) itemView.findViewById(R.id.iv_flashsale_channel);
        flashSaleTitle = (TextView) itemView.findViewById(R.id.tv_flashsale);
        realPrice = (TextView) itemView.findViewById(R.id.tv_flashsale_real_price);
        // The original price is always drawn struck through, marking it as the pre-coupon price.
        realPrice.setPaintFlags(realPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        benefitTicketText = (TextView) itemView.findViewById(R.id.tv_flashsale_benifit_ticket);
        benefitPriceText = (TextView) itemView.findViewById(R.id.tv_flashsale_benifit_price);
        shareText = (TextView) itemView.findViewById(R.id.tv_flashsale_share);

        commentsLayout = (LinearLayout) itemView.findViewById(R.id.ll_product_comments);
        commentsText = (TextView) itemView.findViewById(R.id.tv_product_comments);
        salesTipText = (TextView) itemView.findViewById(R.id.tv_product_salestip);

        shareImageText = (TextView) itemView.findViewById(R.id.tv_product_share_image);
        copyText = (TextView) itemView.findViewById(R.id.tv_product_copy_text);

        // Four views route clicks into onClick: the two share actions, copy, and the product area
        // registered below.
        shareImageText.setOnClickListener(this);
        copyText.setOnClickListener(this);
        shareText.setOnClickListener(this);

        goodCommentsShareText = (TextView) itemView.findViewById(R.id.tv_product_goodcomments_share);

        flashSaleLayout.setOnClickListener(this);
    }

    public void bind(HWHomeGood good) {
        // Reads the first image URL, so the good needs at least one.
        SingletonLoader.getInstance().load(good.getImgUrls().get(0)).into(flashSaleImage).start(context);
        channelImage.setImageResource(AndroidUtils.getChannelIcon(good.getChannelId()));
        flashSaleTitle.setText(good.getTitle());
        realPrice.setText("￥" + good.getPrice());
        benefitTicketText.setText(good.getCoupon() + "元券");
        benefitPriceText.setText("￥" + good.getCouponPrice());
        try {
            // When the price equals the coupon price there is no discount, so the old price and
            // the coupon are made INVISIBLE, which keeps their layout space. Non-numeric price
            // text falls into the catch and shows both.
            if (Double.valueOf(good.getPrice()).doubleValue() == Double.valueOf(good.getCouponPrice()).doubleValue()) {
                realPrice.setVisibility(View.INVISIBLE);
                benefitTicketText.setVisibility(View.INVISIBLE);
            } else {
                realPrice.setVisibility(View.VISIBLE);
                benefitTicketText.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e){
            realPrice.setVisibility(View.VISIBLE);
            benefitTicketText.setVisibility(View.VISIBLE);
        }
        shareText.setText("分享奖励￥" + good.getCommission());

        // An empty or null sales tip shows the comments block with the good-comment share as a
        // percentage, for example 98 becomes "98%". Otherwise only the sales line is shown.
        if (TextUtils.isEmpty(good.getSalesTip())) {
            commentsLayout.setVisibility(View.VISIBLE);
            salesTipText.setVisibility(View.GONE);
            commentsText.setText(good.getComments());
            goodCommentsShareText.setText(good.getGoodCommentsShare() + "%");
        } else {
            commentsLayout.setVisibility(View.GONE);
            salesTipText.setVisibility(View.VISIBLE);
            salesTipText.setText("销量：" + good.getSalesTip());
        }

        // The click handler reads this tag, so it must be set on each bind.
        this.flashSaleLayout.setTag(good);
    }

    @Override
    public void onClick(View view) {
        HWHomeGood good = (HWHomeGood) flashSaleLayout.getTag();

        switch (view.getId()) {
            case R.id.rl_flashsale:
                //点击商品
                Navigator.getInstance().openDetail(context, good.getGoodsId(), "" + good.getChannelId(), good.getTitle());
                break;
            case R.id.tv_product_share_image:
                // Both share actions do nothing when no listener was given to the constructor.
                if (listener != null) {
                    listener.onShareImages(good.getImgUrls());
                }
                break;
            case R.id.tv_product_copy_text:
                AndroidUtils.copyToClipboard(good.getDesc());
                ToastUtils.show("内容已复制");
                break;
            case R.id.tv_flashsale_share:
                if (listener != null) {
                    listener.onShareText(good.getGoodsId());
                }
                break;
        }
    }
}
