package com.jy.hotwheel.vip.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 开通会员支付失败弹窗。与邀请奖励弹窗同一布局和按钮：拒绝只关闭，立即开通回调 onGoOnPay 重新发起支付。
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

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Callers show it with an empty tag, so the texts are fixed here in the tag's "title###content" form.
        titleAndContent = "支付失败###您的支付未成功，开通会员失败。是否立即重试？";
    }
}
