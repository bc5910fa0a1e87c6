package com.jy.hotwheel.vip.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jy.hotwheel.belvivan.activity.HWConfirmOrderActivity;

/**
 * 支付失败弹窗（开通会员，或确认订单页的商品订单）。与邀请奖励弹窗同一布局和按钮：拒绝只关闭，确认回调 onGoOnPay 重新发起支付。
 */
public class HWBuyVipFailedDialog extends HWGetInviteRewardDialog {

    /**
     * Extends the invite dialog's listener, so a host may implement both without repeating a type.
     */
    public interface OnBuyFailedDialogListenner extends HWGetInviteRewardDialog.OnBuyFailedDialogListenner {
    }

    public HWBuyVipFailedDialog(OnBuyFailedDialogListenner listenner) {
        super(listenner);
    }

    /** The confirm-order screen pays for goods; every other caller pays for a membership. */
    private boolean forGoods() {
        return getActivity() instanceof HWConfirmOrderActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Callers show it with an empty tag, so the texts are fixed here in the tag's "title###content" form.
        titleAndContent = forGoods() ? "支付失败###您的订单支付未成功。是否重新支付？"
                : "支付失败###您的支付未成功，开通会员失败。是否立即重试？";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (forGoods()) {
            mKnowTv.setText("重新支付");
        }
        return view;
    }
}
