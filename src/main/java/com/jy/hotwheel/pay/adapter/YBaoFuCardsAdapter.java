/*
 * Renders each payment-channel card as a list row showing the bank name, a masked account, the
 * card type and a default-card marker. Taps on the marker image report onBindChannelSelected, and
 * taps on the unbind text report onPayChannelSelected, each passing that row's item. The listener
 * field is public and is checked for null at tap time, so taps made while it is null are dropped.
 * Click handlers are set again on every bind, so a recycled row reports its current item.
 */
package com.jy.hotwheel.pay.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.dialog.bean.YPayChannelItemBean;
import com.jy.hotwheel.common.dialog.interfaces.YBaoFuJieBangListener;

import java.util.List;

public class YBaoFuCardsAdapter extends BaseQuickAdapter<YPayChannelItemBean, BaseViewHolder> {
    public YBaoFuJieBangListener listener;

    public YBaoFuCardsAdapter(int layoutResId,
                              @Nullable List<YPayChannelItemBean> data,
                              YBaoFuJieBangListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * Routes the default-marker tap to onBindChannelSelected; the view argument is not used.
     */
    private void onCardDefaultClick(YPayChannelItemBean YPayChannelItemBean,
                                    View view) {
        if (listener != null)
            listener.onBindChannelSelected(YPayChannelItemBean);
    }

    /**
     * Routes the unbind tap to onPayChannelSelected, despite the method's name.
     */
    private void onCardUnbindClick(YPayChannelItemBean YPayChannelItemBean,
                                   View view) {
        if (listener != null)
            listener.onPayChannelSelected(YPayChannelItemBean);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YPayChannelItemBean item) {
        if (item != null) {
            helper.setText(R.id.tvPayWayCardName, item.getBankName());
            // Prefixes four asterisks to getSgnAcc unchanged, so "1234" shows as "****1234".
            helper.setText(R.id.tvPayWayCardNum, "****" + item.getSgnAcc());

            helper.setText(R.id.tvPayType, item.getCardTypeName());


            // Only a value of exactly 1 counts as default; 0 or any other value shows the unchosen
            // icon.
            boolean isDefaultPay = item.getDefaultPay() == 1;

            if (isDefaultPay) {
                helper.setImageResource(R.id.ivMoRenCardChoose, R.mipmap.y_dialog_pay_choosed);
            } else {
                helper.setImageResource(R.id.ivMoRenCardChoose, R.mipmap.y_dialog_pay_choosed_un);
            }

            // Replaces any handler left from the earlier item this recycled row displayed.
            helper.getView(R.id.ivMoRenCardChoose).setOnClickListener(view -> {
                onCardDefaultClick(item, view);
            });

            helper.getView(R.id.tvJieBand).setOnClickListener(view -> {
                onCardUnbindClick(item, view);
            });
        }

    }
}
