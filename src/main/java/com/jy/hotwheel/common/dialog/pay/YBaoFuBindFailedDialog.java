/*
 * Shows a bind-failure tip whose body is the MSG argument. onAttach reads it and falls back to a
 * default line when it is null or empty.
 */
package com.jy.hotwheel.common.dialog.pay;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jy.hotwheel.common.dialog.YComDialog;

/**
 * 宝付绑卡失败，MSG 为失败原因。
 */
public class YBaoFuBindFailedDialog extends YComDialog {
    public static final String DATA = "DATA";
    public static final String MSG = "MSG";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        String msg = getArguments().getString(MSG);
        titleAndContent = "绑卡失败###" + (msg == null || msg.isEmpty() ? "银行卡绑定未成功，请重试" : msg);
    }
}
