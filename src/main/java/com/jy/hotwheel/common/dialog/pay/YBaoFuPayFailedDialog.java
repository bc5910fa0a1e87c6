/*
 * Shows a payment failure with the MSG argument as its body, or a default line when MSG is null or
 * empty. Any button closes it and then calls onPayStarted on the listener given to the
 * constructor.
 */
package com.jy.hotwheel.common.dialog.pay;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jy.hotwheel.common.dialog.YComDialog;
import com.jy.hotwheel.common.dialog.interfaces.YPayManagerEventListener;

/**
 * 宝付支付失败，MSG 为失败原因。关闭时通知支付管理器，由它关闭渠道列表并报告失败。
 */
public class YBaoFuPayFailedDialog extends YComDialog {
    public static final String DATA = "DATA";
    public static final String MSG = "MSG";

    private YPayManagerEventListener listener;

    public YBaoFuPayFailedDialog(YPayManagerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments() is read unchecked, so the dialog must be shown with a bundle even when
        // MSG is absent.
        String msg = getArguments().getString(MSG);
        titleAndContent = "支付失败###" + (msg == null || msg.isEmpty() ? "支付未成功，请重试" : msg);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onPayStarted();
        }
    }
}
