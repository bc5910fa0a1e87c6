/*
 * Shows one HWHomeGood as a promotional product card in a RecyclerView list: image, channel icon,
 * title, struck-through original price, coupon, price after coupon, share reward, and either
 * comment figures or a sales tip. bind fills the views and stores the good as the tag of
 * flashSaleLayout. onClick serves all four clickable views and reads that tag back, so it relies
 * on bind having run. Clicks open the detail page, hand the image URLs or goods id to the share
 * listener, or copy the description to the clipboard.
 */
package com.jy.hotwheel.base.viewholder;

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

import app.request.SingletonLoader;
import app.common.Navigator;
import app.util.AndroidUtils;
import app.util.ToastUtils;

public class HWBillionRecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public LinearLayout productItemLayout;
    private RelativeLayout flashSaleLayout;
    private ImageView flashSaleImage;
    private ImageView flashSaleChannelImage;
    private TextView flashSaleTitle;
    private TextView flashSaleRealPrice;
    private TextView flashSaleBenefitTicket;
    private TextView flashSaleBenefitPrice;
    private TextView flashSaleShare;

    private LinearLayout productCommentsLayout;
    private TextView productComments;
    private TextView productSalesTip;

    private TextView productShareImage;
    private TextView productCopyText;
    private TextView productGoodCommentsShare;
    private Context context;
    /**
     * May be null; both share clicks check it before use.
     */
    private HWMustPushViewHolder.OnMustPushShareListenner shareListener;



    public HWBillionRecommendHolder(Context context, @NonNull View itemView, HWMustPushViewHolder.OnMustPushShareListenner listenner) {
        super(itemView);
        this.context = context;
        this.shareListener =listenner;

        productItemLayout = itemView.findViewById(R.id.ll_product_item);
        flashSaleLayout = itemView.findViewById(R.id.rl_flashsale);
        flashSaleImage = itemView.findViewById(R.id.iv_flashsale);
        flashSaleChannelImage = itemView.findViewById(R.id.iv_flashsale_channel);
        flashSaleTitle = itemView.findViewById(R.id.tv_flashsale);
        flashSaleRealPrice = itemView.findViewById(R.id.tv_flashsale_real_price);
        // The strike-through is added once here, so it persists across every rebind of the
        // recycled view.
        flashSaleRealPrice.setPaintFlags(flashSaleRealPrice.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
        flashSaleBenefitTicket = itemView.findViewById(R.id.tv_flashsale_benifit_ticket);
        flashSaleBenefitPrice = itemView.findViewById(R.id.tv_flashsale_benifit_price);
        flashSaleShare = itemView.findViewById(R.id.tv_flashsale_share);

        productCommentsLayout = itemView.findViewById(R.id.ll_product_comments);
        productComments =itemView.findViewById(R.id.tv_product_comments);
        productSalesTip =  itemView.findViewById(R.id.tv_product_salestip);

        productShareImage = itemView.findViewById(R.id.tv_product_share_image);
        productCopyText =  itemView.findViewById(R.id.tv_product_copy_text);
        // Only these three views and flashSaleLayout get click handling; the good-comments
        // percentage view does not.
        productShareImage.setOnClickListener(this);
        productCopyText.setOnClickListener(this);
        flashSaleShare.setOnClickListener(this);
        productGoodCommentsShare =itemView.findViewById(R.id.tv_product_goodcomments_share);

        flashSaleLayout.setOnClickListener(this);



    }

    public void bind(HWHomeGood good){
        // Only the first image URL is loaded, so the list must hold at least one entry.
        SingletonLoader.getInstance().load(good.getImgUrls().get(0)).into(flashSaleImage).start(context);
        flashSaleChannelImage.setImageResource( AndroidUtils.getChannelIcon(good.getChannelId()));
        flashSaleTitle.setText(good.getTitle());
        flashSaleRealPrice.setText("￥" + good.getPrice());
        flashSaleBenefitTicket.setText(good.getCoupon() + "元券");
        flashSaleBenefitPrice.setText("￥" + good.getCouponPrice());
        // When both prices parse to equal values, for example 19.9 and 19.9, there is no discount,
        // so the original price and coupon are hidden. INVISIBLE keeps their layout space. If
        // either value fails to parse, both are shown.
        try{
            double temp = Double.valueOf(good.getPrice()) ;
            double temp1 = Double.valueOf(good.getCouponPrice()) ;
            if(temp==temp1){
                flashSaleRealPrice.setVisibility(View.INVISIBLE);
                flashSaleBenefitTicket.setVisibility(View.INVISIBLE);
            }else{
                flashSaleRealPrice.setVisibility(View.VISIBLE);
                flashSaleBenefitTicket.setVisibility(View.VISIBLE);
            }
        }catch (NumberFormatException e){
            flashSaleRealPrice.setVisibility(View.VISIBLE);
            flashSaleBenefitTicket.setVisibility(View.VISIBLE);
        }
        flashSaleShare.setText("分享奖励￥" + good.getCommission());

        // Both branches set every visibility, so a recycled row never keeps the previous good's
        // layout. An empty or null sales tip shows the comments block; otherwise "销量：" plus the
        // tip is shown.
        if(TextUtils.isEmpty(good.getSalesTip())) {
            productCommentsLayout.setVisibility(View.VISIBLE);
            productSalesTip.setVisibility(View.GONE);
            productComments.setText(good.getComments());
            productGoodCommentsShare.setText(good.getGoodCommentsShare()+"%");
        }else {
            productCommentsLayout.setVisibility(View.GONE);
            productSalesTip.setVisibility(View.VISIBLE);
            productSalesTip.setText("销量：" + good.getSalesTip());
        }

        // Read back by onClick to know which good the row shows.
        flashSaleLayout.setTag(good);

    }

    @Override
    public void onClick(View view) {
        // The tag is the one set by the last bind, so every click acts on the currently bound
        // good.
        HWHomeGood good = (HWHomeGood)flashSaleLayout.getTag();
        switch (view.getId()) {
            case R.id.rl_flashsale :
                // The channel id is turned into a String by concatenating it with an empty string.
                Navigator.getInstance().openDetail(context,good.getGoodsId(),good.getChannelId()+"",good.getTitle());
                break;
            case R.id.tv_product_share_image:
                if(shareListener != null){
                    shareListener.onShareImages(good.getImgUrls());
                }
                break;
            case R.id.tv_flashsale_share:
                if(shareListener != null){
                    shareListener.onShareText(good.getGoodsId());
                }
                break;
            case R.id.tv_product_copy_text:
                // Copies the good's description, not its title, and confirms it with a toast.
                AndroidUtils.copyToClipboard(good.getDesc());
                ToastUtils.show("内容已复制");
                break;
        }
    }
}
