/*
 * Binds one collected goods entry into a list row and routes taps on the row's parts. The
 * constructor looks up each child view once, strikes through the original price, and registers
 * this holder as the click listener for five views. bindData stores the CollectInfo and fills the
 * views from it. onClick reads that stored CollectInfo, so bindData must run before any tap is
 * handled. The check toggle is reported to the item listener, the row opens the goods detail, and
 * the share and copy views go to the share listener or the clipboard.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.callback.OnCollectItemClickListener;
import com.jy.hotwheel.account.model.CollectInfo;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;

import app.common.Navigator;
import app.request.SingletonLoader;
import app.util.AndroidUtils;
import app.util.ToastUtils;

public class HWCollectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    public ImageView checkIcon;
    private TextView benefitPrice;
    private ImageView flashsaleImage;
    private ImageView channelIcon;
    private TextView flashsaleTitle;
    private TextView realPrice;
    private TextView benefitTicket;
    private TextView shareText;
    private OnCollectItemClickListener itemClickListener;
    private HWMustPushViewHolder.OnMustPushShareListenner shareListener;
    private TextView commentText;
    private TextView supportText;
    private LinearLayout collectLayout;
    private TextView shareButton;
    private TextView copyButton;
    private CollectInfo collectInfo;

    public HWCollectHolder(Context context, @NonNull View itemView, OnCollectItemClickListener itemClickListener, HWMustPushViewHolder.OnMustPushShareListenner shareListener) {
        super(itemView);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.shareListener = shareListener;
        checkIcon = itemView.findViewById(R.id.iv_edit_collect_check);
        benefitPrice = itemView.findViewById(R.id.tv_flashsale_benifit_price);
        flashsaleImage = itemView.findViewById(R.id.iv_flashsale);
        channelIcon = itemView.findViewById(R.id.iv_flashsale_channel);
        flashsaleTitle = itemView.findViewById(R.id.tv_flashsale);
        realPrice = itemView.findViewById(R.id.tv_flashsale_real_price);
        // The strike-through flag is set once per holder and survives rebinding, because bindData
        // changes only the text.
        realPrice.setPaintFlags(realPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        benefitTicket = itemView.findViewById(R.id.tv_flashsale_benifit_ticket);
        shareText = itemView.findViewById(R.id.tv_flashsale_share);
        commentText = itemView.findViewById(R.id.tv_collect_comment);
        supportText = itemView.findViewById(R.id.tv_collect_support);
        collectLayout = itemView.findViewById(R.id.ll_collect);
        shareButton = itemView.findViewById(R.id.tv_collect_share);
        copyButton = itemView.findViewById(R.id.tv_collect_copy);
        // All five views share this one listener, and onClick tells them apart by view id.
        checkIcon.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareText.setOnClickListener(this);
    }

    public void bindData(CollectInfo collectInfo) {
        // Kept so onClick acts on whatever item was bound last, which is the one now shown by this
        // recycled holder.
        this.collectInfo = collectInfo;
        checkIcon.setSelected(collectInfo.isChecked());
        // The goods id is stored as the check icon's tag and handed back to the item listener as
        // its second argument when the icon is tapped.
        checkIcon.setTag(collectInfo.getGoodsId());
        benefitPrice.setText(collectInfo.getCouponPrice());
        // Only the first image URL is loaded, so getImgUrls must hold at least one entry or get(0)
        // throws.
        SingletonLoader.getInstance().load(collectInfo.getImgUrls().get(0)).into(flashsaleImage).show(context);
        channelIcon.setImageResource(AndroidUtils.getChannelIcon(collectInfo.getChannelId()));
        flashsaleTitle.setText(collectInfo.getTitle());
        realPrice.setText(collectInfo.getPrice());
        // For a coupon of 5 this shows "5元券".
        benefitTicket.setText(collectInfo.getCoupon() + "元券");
        shareText.setText("分享奖励￥" + collectInfo.getCommission());
        commentText.setText(collectInfo.getComments());
        // A share of 98 shows as "98%".
        supportText.setText(collectInfo.getGoodCommentsShare() + "%");
    }

    @Override
    public void onClick(View view) {
        // Only the check icon gets a tag in bindData, and only that case uses the value read here.
        String hashcode = (String) view.getTag();
        switch (view.getId()) {
            case R.id.iv_edit_collect_check: {
                // The new state is the inverse of the current one. It is flipped in the view
                // before the listener is called, so the listener receives the state now on screen.
                boolean checked = checkIcon.isSelected();
                checkIcon.setSelected(!checked);
                itemClickListener.onCollectItemClick(view, hashcode, !checked);
                break;
            }
            case R.id.ll_collect: {
                // The channel id is passed on as a string, built by concatenating it with "".
                Navigator.getInstance().openDetail(context, collectInfo.getGoodsId(), collectInfo.getChannelId() + "", collectInfo.getTitle());
                break;
            }
            case R.id.tv_collect_share: {
                if (shareListener != null) {
                    // The whole image list is handed to the share listener, not only the first
                    // image shown in the row.
                    shareListener.onShareImages(collectInfo.getImgUrls());
                }
                break;
            }
            case R.id.tv_collect_copy: {
                AndroidUtils.copyToClipboard(collectInfo.getDesc());
                ToastUtils.show("内容以复制");
                break;
            }
            case R.id.tv_flashsale_share:{
                if (shareListener != null) {
                    shareListener.onShareText(collectInfo.getGoodsId());
                }
                break;
            }
        }
    }
}
