/*
 * Fills each row of a receive history: an avatar loaded with Glide, the receive time, the
 * formatted amount, the nickname, and a badge shown only on the best entry.
 */
package com.jy.hotwheel.lorlevel.account.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.lorlevel.account.model.YGBSendHistoryItemBean;

import app.util.FormatUtils;

import java.util.List;

public class YGBSendHistoryAdapter extends BaseQuickAdapter<YGBSendHistoryItemBean, BaseViewHolder> {
    public YGBSendHistoryAdapter(int layoutResId, @Nullable List<YGBSendHistoryItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YGBSendHistoryItemBean item) {
        ImageView ivIcon = helper.findView(R.id.ivIcon);
        Glide.with(getContext()).load(item.getAvatarUrl()).into(ivIcon);
        helper.setText(R.id.tvTime, item.getReceiveTime());
        helper.setText(R.id.tvGbPrice, FormatUtils.formatTwoDecimals(item.getNum()));
        helper.setText(R.id.tvGbPriceName, item.getNickName());
        // Both branches are needed: without the setGone, a recycled row would keep the badge shown
        // for an earlier best entry.
        if (item.isBest())
            helper.setVisible(R.id.llGbBest, true);
        else
            helper.setGone(R.id.llGbBest, true);
    }
}
