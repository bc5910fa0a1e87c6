/*
 * Binds the member header card and its renewal bar from a NewVipInfo. bind first picks the
 * non-member or member background based on whether the renew status is 0. For members it resets
 * the card to defaults, fills avatar, name, level and expiry, wires the bar's click listener, and
 * then calls updateXuFeiState, which overrides those defaults per renew status. updateXuFeiState
 * leaves needRefund and clickRenewal behind as shared state, and the click listener reads them on
 * tap, so a tap follows whatever the most recent bind decided. Statuses other than 0, 2, 3 and 4
 * keep the defaults with both flags false.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.util.HWXuFeiListener;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.userlevel.UserLevelIcon;
import app.util.FormatUtils;

public class HWTopStatusViewHolder extends RecyclerView.ViewHolder {


    //是否该跳转到续费页面
    private boolean needRefund = false;
    //是否为点击续费条的埋点
    private boolean clickRenewal = false;
    private Context context;
    /**
     * Receives the tap on the renewal bar when needRefund is false. It may be null, in which case
     * such a tap does nothing, not even tracking.
     */
    private HWXuFeiListener xuFeiListener;
    private CircleImageView        avatarView;
    private TextView               nameView;
    private ImageView              userLevelIcon;
    private TextView               deadlineView;
    private ImageView              deadlineIcon;
    //tip的view
    private TextView               tipView;
    //以下为续费
    private ImageView              userLevel2View;
    private FrameLayout            xuFeiLayout;
    private TextView               xuFeiText;
    private TextView               xuFeiPriceView;
    private RelativeLayout         topStatusBg;

    private ImageView              vipImageBg;
    private ImageView              noVipImageBg;


    public HWTopStatusViewHolder(Context context, @NonNull View itemView, HWXuFeiListener xuFeiListener) {
        super(itemView);
        this.context = context;
        this.xuFeiListener = xuFeiListener;

        avatarView = (CircleImageView) itemView.findViewById(R.id.cir_avatar);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        userLevelIcon = (ImageView) itemView.findViewById(R.id.iv_userlevel);
        deadlineView = (TextView) itemView.findViewById(R.id.tv_deadline);
        deadlineIcon = (ImageView) itemView.findViewById(R.id.iv_deadline);
        tipView = (TextView) itemView.findViewById(R.id.tv_tip);

        //以下为续费
        userLevel2View = (ImageView) itemView.findViewById(R.id.ivUserlevel2);
        xuFeiLayout = (FrameLayout) itemView.findViewById(R.id.flXuFei);
        xuFeiText = (TextView) itemView.findViewById(R.id.tvXuFei);
        xuFeiPriceView = (TextView) itemView.findViewById(R.id.tvXuFeiPrice);
        topStatusBg = (RelativeLayout) itemView.findViewById(R.id.rlVipTopStatusBg);

        vipImageBg = (ImageView) itemView.findViewById(R.id.ivVipImgBg);
        noVipImageBg = (ImageView) itemView.findViewById(R.id.ivNoVipImgBg);
    }


    /**
     * Sets three size runs: indices 0 to 2 at dp_12, from index 3 up to the first 位 at dp_20, and
     * the rest at dp_12. For example, in "abc12位x" only "12" is large. The string needs a 位 at
     * index 3 or later, or the span range is invalid and setSpan throws.
     */
    private SpannableString buildPriceSpan(String priceStr) {
        SpannableString priceSpan = new SpannableString(priceStr);
        priceSpan.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(R.dimen.dp_12)), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(R.dimen.dp_20)), 3, priceStr.indexOf("位"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(R.dimen.dp_12)), priceStr.indexOf("位"), priceStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return priceSpan;
    }


    /** 设置vip等级标志 */
    private void showUserLevel(int userLevel) {
        UserLevelIcon.getInstance().setLevelIcon(userLevel, userLevelIcon);
    }


    /** 显示激活权益的价格 */
    private void showXuFeiPrice(Context context, String price) {
        xuFeiText.setText("激活权益¥");
        xuFeiPriceView.setText(price);

    }

    /** 更新位于Top的续费条状态 */
    private void updateXuFeiState(NewVipInfo newVipInfo) {

        // Both flags are reset before the switch so a recycled holder drops its last state.
        // clickRenewal belongs to this holder only and holds what its own last bind set.
        this.needRefund = false;
        this.clickRenewal = false;
        //续费价格
        String xufeiPrice = FormatUtils.formatTwoDecimals(newVipInfo.getLimitRenewInfo().getLimitPrice());
        // Cleared on each call so that status 4, which sets only the label, shows no price left
        // over from an earlier bind.
        xuFeiPriceView.setText("");
        switch (newVipInfo.getRenewVipStatus()) {

            // Status 4: the bar stays visible with a bare 立即激活 label and no price, the due date
            // gets the 已到期 suffix, and the second badge switches to its expired image. needRefund
            // stays false, so a tap takes the listener path.
            case 4:
                xuFeiLayout.setVisibility(View.VISIBLE);
                topStatusBg.setBackgroundResource(R.mipmap.newvip_topstatus_gradient_bg2);

                deadlineView.setText(newVipInfo.getVipUserinfo().getDueDate()+"已到期");
                //立即激活
                xuFeiText.setText("立即激活");

                userLevel2View.setImageResource(R.mipmap.userlevel_level_2_guoqi);
                break;

            // Only status 2 sets clickRenewal, so only it sends the ClickOnTheRenewal event.
            // needRefund is true here, so a tap opens the renew page.
            case 2:
                this.needRefund = true;
                //如果从续费页点击进入，则不需要显示top的续费条，否则显示
                if (newVipInfo.isReNewPage()) {
                    xuFeiLayout.setVisibility(View.GONE);
                    deadlineView.setText(newVipInfo.getVipUserinfo().getDueDate()+"到期 （激活后有效期将顺延）");

                } else {
                    xuFeiLayout.setVisibility(View.VISIBLE);

                    //显示续费价格
                    showXuFeiPrice(context, xufeiPrice);

                }
                topStatusBg.setBackgroundResource(R.mipmap.newvip_topstatus_gradient_bg2);
                this.clickRenewal = true;
                break;

            // Status 3 shows the bar, but on the renew page hides it again with needRefund false.
            // Off that page, refundAmtStatus 0 sets needRefund so a tap opens the renew page. Any
            // other value shows the same text and price but routes the tap to the listener.
            case 3:
                xuFeiLayout.setVisibility(View.VISIBLE);
                topStatusBg.setBackgroundResource(R.mipmap.newvip_topstatus_gradient_bg2);
                if (newVipInfo.isReNewPage()) {
                    //判断是否为续费页面，隐藏上面的续费条
                    this.needRefund = false;
                    deadlineView.setText(newVipInfo.getVipUserinfo().getDueDate()+"已到期");
                    xuFeiLayout.setVisibility(View.GONE);

                } else {
                    if (newVipInfo.getRefundAmtStatus() == 0) {
                        this.needRefund = true;
                        deadlineView.setText(newVipInfo.getVipUserinfo().getDueDate()+"已到期");
                        showXuFeiPrice(context, xufeiPrice);
                    } else {
                        deadlineView.setText(newVipInfo.getVipUserinfo().getDueDate()+"已到期");
                        showXuFeiPrice(context, xufeiPrice);
                    }
                }

                userLevel2View.setImageResource(R.mipmap.userlevel_level_2_guoqi);
                break;


        }
    }


    /**
     * 绑定数据，激活 的 vip
     */
    public void bind(NewVipInfo newVipInfo) {

        // Status 0 hides the whole status block. Member views, the click listener and the bar
        // flags are not touched, so they keep what an earlier bind left.
        if (newVipInfo.getRenewVipStatus() == 0) {
            noVipImageBg.setVisibility(View.VISIBLE);
            vipImageBg.setVisibility(View.GONE);
            topStatusBg.setVisibility(View.GONE);
        } else {
            noVipImageBg.setVisibility(View.GONE);
            vipImageBg.setVisibility(View.VISIBLE);
            topStatusBg.setVisibility(View.VISIBLE);
            // These defaults come before updateXuFeiState, which may show the bar again and swap
            // in the second gradient. Running that method earlier would let these lines undo its
            // result.
            xuFeiLayout.setVisibility(View.GONE);
            topStatusBg.setBackgroundResource(R.mipmap.newvip_topstatus_gradient_bg);

            NewVipInfo.VipUserinfoBean vipUserinfo = newVipInfo.getVipUserinfo();

            /** 设置头像  */
            Glide.with(context).load(vipUserinfo.getAvatarUrl())
                    .into(avatarView);
            /** 设置名称  */
            nameView.setText(vipUserinfo.getNickName());

            /** 设置vip的等级 */
            showUserLevel(vipUserinfo.getUserLevel());

            /** 设置vip的到期时间 */
            if (vipUserinfo.getUserLevel() >= 3) {
                // Level 3 and above show the main level icon and the deadline icon and hide the
                // second badge. Lower levels show the due date and the second badge, whose image
                // updateXuFeiState replaces for statuses 3 and 4.
                userLevelIcon.setVisibility(View.VISIBLE);
                deadlineView.setVisibility(View.GONE);
                deadlineIcon.setVisibility(View.VISIBLE);
                userLevel2View.setVisibility(View.GONE);
            } else {
                userLevelIcon.setVisibility(View.GONE);
                deadlineView.setText(vipUserinfo.getDueDate()+"到期");
                deadlineIcon.setVisibility(View.GONE);
                deadlineView.setVisibility(View.VISIBLE);
                userLevel2View.setVisibility(View.VISIBLE);
                userLevel2View.setImageResource(R.mipmap.userlevel_level_2);
            }

            /** 设置提示语  */
            tipView.setVisibility(View.GONE);

            /** 续费条 点击 */
            xuFeiLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (HWTopStatusViewHolder.this.needRefund) {
                        if (HWTopStatusViewHolder.this.clickRenewal) {
                            BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_ClickOnTheRenewal");
                        }
                        //跳转到续费页面
                        Navigator.getInstance().openRenewVip(context);
                    } else {
                        if (xuFeiListener == null) return;
                        xuFeiListener.onGoXuFeiScrollVip();

                        //埋点统计
                        if (HWTopStatusViewHolder.this.clickRenewal) {
                            BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_ClickOnTheRenewal");
                        } else if (BuriedTracker.isEnabled){
                            BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_PromptRenewal");
                        } else {
                            BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_NotBackUpPromptRenewal");
                        }
                    }

                }
            });

            /** 续费条状态 */
            updateXuFeiState(newVipInfo);

        }

    }
}
