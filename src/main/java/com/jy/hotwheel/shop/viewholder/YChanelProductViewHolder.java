/*
 * Binds one home-goods item to a recycler row. HomeGoodHolder fills the shared product views. A
 * click on the row opens one of two detail screens, chosen by the goods' channel id. A VIP prompt
 * row appears only for channels other than 7, 11 and 21, and only when the user is logged out or
 * has user level 1 or below. The constructor looks up the prompt views, so it must run before
 * bindProduct writes to them.
 */
package com.jy.hotwheel.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.home.holder.HomeGoodHolder;
import app.common.Navigator;
import app.util.FormatUtils;

public class YChanelProductViewHolder extends RecyclerView.ViewHolder {
    public HomeGoodHolder productHelper;
    private TextView nbText;
    private LinearLayout vipLayout;

    public YChanelProductViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        productHelper = new HomeGoodHolder(context, itemView);
        vipLayout = itemView.findViewById(R.id.llGoOpenVip);
        nbText = itemView.findViewById(R.id.tvOpenVipBottomNB);
    }

    public void bindProduct(final HWHomeGood good, int position) {
        if (null != productHelper) {
            productHelper.bindGood(good, true);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channels 7, 11 and 21 open through the goods sign. Every other channel opens the
                // generic detail with the goods id, the channel id as a string and the title.
                if (good.getChannelId() != 7 && good.getChannelId() != 11 && good.getChannelId() != 21) {
                    Navigator.getInstance().openDetail(v.getContext(), good.getGoodsId(), "" + good.getChannelId(),good.getTitle());
                } else {
                    Navigator.getInstance().openHealthBuyDetail(v.getContext(), good.getGoodsSign());
                }
            }
        });

        // The prompt is hidden again on every bind, so a recycled row never keeps the prompt of a
        // previous item. Only the branch below turns it back on.
        vipLayout.setVisibility(View.GONE);
        if (good.getChannelId() != 11
                && good.getChannelId() != 7 && good.getChannelId() != 21) {
            // A logged-in user above level 1 sees no prompt. For example, level 2 hides it, while
            // level 1 or a logged-out user sees it with the high commission (two decimals) plus
            // the floored NB count.
            if (HWLoginManager.getInstance().isLogin() && HWLoginManager.getInstance().getUserInfo().getUserLevel() > 1) {
                vipLayout.setVisibility(View.GONE);
            } else {
                vipLayout.setVisibility(View.VISIBLE);
                nbText.setText("¥ " + FormatUtils.formatTwoDecimals(good.getHighCommission())
                        + " + NB " + FormatUtils.formatPreciseFloor(good.getShareEarn().getBelviVanNbCount()));
            }
            // This listener is attached only for channels that can show the prompt. Rows for
            // channels 7, 11 and 21 keep the prompt hidden without a listener.
            vipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.getInstance().openMainVip(itemView.getContext());
                }
            });
        }else {
            vipLayout.setVisibility(View.GONE);
        }
    }
}
