/*
 * Fills a member header row from a user info bean: the avatar is loaded with Glide, the nickname
 * and level icon are set, and the expiry area shows either an icon or a due-date line depending on
 * the user level. The tip line is hidden on every bind. Each view is looked up once in the
 * constructor and reused across binds.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.vip.model.NewVipInfo;

import app.userlevel.UserLevelIcon;

public class HWTopStatus2ViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private CircleImageView        avatarView;
    private TextView               nameView;
    private ImageView              userLevelView;
    private TextView               deadlineView;
    private ImageView              deadlineIcon;
    //tip的view
    private TextView               tipView;
    private TextView               textView;


    public HWTopStatus2ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;

        avatarView = (CircleImageView) itemView.findViewById(R.id.cir_avatar);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        userLevelView = (ImageView) itemView.findViewById(R.id.iv_userlevel);
        deadlineView = (TextView) itemView.findViewById(R.id.tv_deadline);
        deadlineIcon = (ImageView) itemView.findViewById(R.id.iv_deadline);
        tipView = (TextView) itemView.findViewById(R.id.tv_tip);
        textView = (TextView) itemView.findViewById(R.id.tv_text);
    }


    /**
     * Sizes the label in three runs: indices 0 to 2 at dp_12, from index 3 up to the first 位 at
     * dp_20, and from that 位 to the end at dp_12. For example, in "abc12位x" the 位 sits at index 5,
     * so only "12" gets the large size. The string needs at least three characters and a 位 at
     * index 3 or later. Otherwise indexOf gives -1 or a range ends before it starts, and setSpan
     * throws.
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
        UserLevelIcon.getInstance().setLevelIcon(userLevel, userLevelView);
    }


    /**
     * 绑定数据，激活 的 vip
     */
    public void bind(NewVipInfo.ChannelInfoBean channelInfoBean, NewVipInfo.VipUserinfoBean vipUserinfo) {
        /** 设置头像  */
        Glide.with(context).load(vipUserinfo.getAvatarUrl())
                .into(avatarView);
        /** 设置名称  */
        nameView.setText(vipUserinfo.getNickName());

        /** 设置vip的等级 */
        showUserLevel(vipUserinfo.getUserLevel());


        /** 设置vip的到期时间 */
        if (vipUserinfo.getUserLevel() >= 3) {
            // Level 3 and above show the deadline icon and get no due-date text. Both views are
            // toggled in each branch because a recycled holder may still carry the other branch's
            // visibility.
            deadlineView.setVisibility(View.GONE);
            deadlineIcon.setVisibility(View.VISIBLE);
        } else {
            deadlineView.setText(vipUserinfo.getDueDate()+"到期");
            deadlineIcon.setVisibility(View.GONE);
            deadlineView.setVisibility(View.VISIBLE);
        }

        /** 设置提示语  */
        tipView.setVisibility(View.GONE);
    }

}
