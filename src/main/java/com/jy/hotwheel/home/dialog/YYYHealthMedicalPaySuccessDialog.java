/*
 * Fills the inherited titleAndContent field in onAttach, after the superclass attach has run, with
 * title and body joined by "###".
 */
package com.jy.hotwheel.home.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jy.hotwheel.common.dialog.YComDialog;

/**
 * 健康医疗服务支付成功提示。
 */
public class YYYHealthMedicalPaySuccessDialog extends YComDialog {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        titleAndContent = "支付成功###您已成功购买该服务，可在订单中查看。";
    }
}
