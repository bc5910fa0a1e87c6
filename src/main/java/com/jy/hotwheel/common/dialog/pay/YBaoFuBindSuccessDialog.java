/*
 * Shows a fixed bind-success tip; any button closes it and then calls the listener's
 * onPayFinished.
 */
package com.jy.hotwheel.common.dialog.pay;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jy.hotwheel.common.dialog.YComDialog;
import com.jy.hotwheel.common.dialog.interfaces.YPayManagerEventListener;

/**
 * 宝付绑卡成功。关闭时通知支付管理器，由它刷新渠道列表或报告绑卡成功。
 */
public class YBaoFuBindSuccessDialog extends YComDialog {

    private YPayManagerEventListener listener;

    /**
     * The listener may be null, and clicks then only close the dialog.
     */
    public YBaoFuBindSuccessDialog(YPayManagerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        titleAndContent = "绑卡成功###银行卡已绑定成功，可以继续支付了。";
    }

    @Override
    public void onClick(View view) {
        // dismiss runs before the callback, so the tip is already closing when the pay manager
        // reacts.
        dismiss();
        if (listener != null) {
            listener.onPayFinished();
        }
    }
}
