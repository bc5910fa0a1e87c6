/*
 * Fills each row of a list of sent items: an icon and label picked by type, the amount formatted
 * with FormatUtils, the creation time, and a state label.
 */
package com.jy.hotwheel.lorlevel.account.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.lorlevel.account.model.YGBMyBeanSendItem;

import app.util.FormatUtils;

import java.util.List;

public class YGBAdapter extends BaseQuickAdapter<YGBMyBeanSendItem, BaseViewHolder> {
    public YGBAdapter(int layoutResId, @Nullable List<YGBMyBeanSendItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YGBMyBeanSendItem item) {
        ImageView ivSendIcon = helper.findView(R.id.ivSendIcon);

        // Only type 1 gets the first icon and the "定向金豆" label; every other value, including
        // unknown ones, gets the second icon and "拼手气金豆".
        if (item.getType() == 1) {
            ivSendIcon.setImageResource(R.mipmap.y_gb_activity_ball_send_1);
            helper.setText(R.id.tvSendName,"定向金豆");
        } else {
            ivSendIcon.setImageResource(R.mipmap.y_gb_activity_ball_send_2);
            helper.setText(R.id.tvSendName,"拼手气金豆");
        }
        helper.setText(R.id.tvSendGbPrice, FormatUtils.formatTwoDecimals(item.getNum()));
        helper.setText(R.id.tvSendTime, item.getCreateTime());

        // States 3, 4 and 5 each have their own label; any other state writes an empty string,
        // which clears the text a recycled row showed for its previous item.
        switch (item.getState()) {
            case 3:
                helper.setText(R.id.tvState, "已领完");
                break;
            case 4:
                helper.setText(R.id.tvState, "过期部分已退回");
                break;
            case 5:
                helper.setText(R.id.tvState, "过期已退回");
                break;
            default:
                helper.setText(R.id.tvState, "");
                break;
        }
    }
}
