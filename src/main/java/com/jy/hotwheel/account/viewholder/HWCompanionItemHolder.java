/*
 * Fills one companion row with that fan's earned amount, order count, avatar and nickname. The
 * constructor finds the views, and bindData writes one Fan into them.
 */
package com.jy.hotwheel.account.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.Fan;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;

import app.request.SingletonLoader;

public class HWCompanionItemHolder extends RecyclerView.ViewHolder {
    private Context context;
    private TextView totalBenefit;
    private TextView totalOrderCount;
    private CircleImageView avatar;
    private TextView nickname;
    private ImageView userLevelIcon;

    public HWCompanionItemHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        totalBenefit = itemView.findViewById(R.id.tv_total_benifit);
        totalOrderCount = itemView.findViewById(R.id.tv_total_ordercount);
        avatar = itemView.findViewById(R.id.iv_fan_avatar);
        nickname = itemView.findViewById(R.id.tv_fan_nickname);
        userLevelIcon = itemView.findViewById(R.id.iv_fan_userlevel);
    }

    public void bindData(Fan fan) {
        // Concatenating with "" turns the value into text. An int passed straight to setText would
        // be read as a string resource id.
        totalBenefit.setText("" + fan.getAmount());
        totalOrderCount.setText("" + fan.getOrderCount());
        // The avatar is loaded with the context this holder was created with.
        SingletonLoader.getInstance().load(fan.getFansAvatarUrl()).into(avatar).show(context);
        // Because of the "" prefix, a null name shows as the text "null" and does not fail.
        nickname.setText("" + fan.getFansName());
    }
}
