/*
 * Binds the super-benefit block: the VIP or non-VIP frame is chosen from the user info, and a
 * channel benefit's title, description and image are shown. The whole model is stored on the link
 * layout as its tag. A click then reads it back to open the benefit's jump URL in the web view
 * activity.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

//超级权益星聚会
public class HWSuperQuanyiXingJuHuiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;

    //用户不是vip未开通状态
    private FrameLayout notVipLayout;

    //用户是vip已开通状态
    private FrameLayout vipLayout;

    //超级权益图片
    private ImageView superImage;

    //立即体验
    private FrameLayout linkLayout;

    //tip1Text
    private TextView tip1Text;

    //tip2Text
    private TextView tip2Text;

    //tip3Text
    private TextView tip3Text;


    public HWSuperQuanyiXingJuHuiViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        notVipLayout = itemView.findViewById(R.id.fl_not_vip);
        vipLayout = itemView.findViewById(R.id.fl_vip);
        superImage = itemView.findViewById(R.id.iv_super_quanyi);
        linkLayout = itemView.findViewById(R.id.fl_link);
        tip1Text = itemView.findViewById(R.id.tv_tip1);
        tip2Text = itemView.findViewById(R.id.tv_tip2);
        tip3Text = itemView.findViewById(R.id.tv_tip3);
        linkLayout.setOnClickListener(this);
    }

    /**
     * getVipUserinfo and getChannelBenefits are dereferenced directly, so both must be non-null.
     */
    public void bind(NewVipInfo enjoyGiftInfo) {
        if (enjoyGiftInfo.getVipUserinfo().isVip()) {
            notVipLayout.setVisibility(View.GONE);
            vipLayout.setVisibility(View.VISIBLE);
        } else {
            notVipLayout.setVisibility(View.VISIBLE);
            vipLayout.setVisibility(View.GONE);
        }
        // The model rides on the view so onClick can read the current row's URL without keeping a
        // field.
        linkLayout.setTag(enjoyGiftInfo);
        tip1Text.setText(enjoyGiftInfo.getChannelBenefits().getTitle());
        tip2Text.setText(enjoyGiftInfo.getChannelBenefits().getDescription());
        // Glide loads the image URL into superImage, tied to the holder's context.
        Glide.with(context).load(enjoyGiftInfo.getChannelBenefits().getImageUrl()).into(superImage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //去领取点击处理
            case R.id.fl_link:
                NewVipInfo model = (NewVipInfo) v.getTag();
                Intent intent = new Intent(context, HWShowWebViewActivity.class);
                // NEW_TASK allows the start from a context that is not an activity. CLEAR_TOP
                // removes any activities above an existing instance of the web view activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("webUrl", model.getChannelBenefits().getJumpUrl());
                context.startActivity(intent);
                break;
        }
    }
}
