/*
 * Fills each team-friend row through BaseQuickAdapter's convert callback with an avatar loaded
 * from a URL, a level icon, the nickname, and order counts and amounts; LoadMoreModule lets the
 * list page in more friends.
 */
package com.jy.hotwheel.account.adapter;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.YYYMyTeamFriendItemBean;

import app.userlevel.UserLevelIcon;
import app.util.FormatUtils;

import java.util.List;

public class YYYMyFriendAdapter extends BaseQuickAdapter<YYYMyTeamFriendItemBean, BaseViewHolder> implements LoadMoreModule {

    public YYYMyFriendAdapter(int layoutResId, @Nullable List<YYYMyTeamFriendItemBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, YYYMyTeamFriendItemBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The default avatar shows both while loading and when the load fails.
        Glide.with(getContext()).load(item.getAvatarUrl())
                .placeholder(R.mipmap.account_avatar_default)
                .error(R.mipmap.account_avatar_default)
                .into(ivAvatar);

        ImageView ivUserLevel = helper.getView(R.id.ivUserLevel);
        int pinLevels = item.getFansLevel();
        Log.d("jdoe","level==="+item.getFansLevel());
        UserLevelIcon.getInstance().setLevelIcon(pinLevels,ivUserLevel);
        helper.setText(R.id.tvNickname,item.getNickName());
        // Amounts are prefixed with the yuan sign and formatted to two decimals.
        helper.setText(R.id.tvOrderPrice,"¥"+ FormatUtils.formatTwoDecimals(item.getTradeAmount()));
        // Appending an empty string turns the count into text, so the CharSequence overload of
        // setText is used rather than one taking an int resource id.
        helper.setText(R.id.tvOrderNumBuy,item.getSelfOrderNum()+"");
        helper.setText(R.id.tvOrderNumShare,item.getFansOrderNum()+"");
        helper.setText(R.id.tvOrderPriceShare,"¥"+ FormatUtils.formatTwoDecimals(item.getHelpEarnAmount()));
    }
}
