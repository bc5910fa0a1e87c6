/*
 * Shows the channel name in the first row, wrapped in the fixed "【name】专属定制权益" phrase. bind logs
 * the channel info, then builds the label; getChannelInfo must be non-null.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.NewVipInfo;

import app.util.Logger;

//第一行 【渠道名】专属定制权益
public class HWTopImg2ViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    //渠道名的TextView
    private TextView textView;

    public HWTopImg2ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        textView = itemView.findViewById(R.id.tv_text);
    }

    public void bind(NewVipInfo enjoyGiftInfo) {
        Logger.debug("TopImg2",enjoyGiftInfo.getChannelInfo()+"");
        textView.setText("【" + enjoyGiftInfo.getChannelInfo().getChannelName() + "】专属定制权益");
    }
}
