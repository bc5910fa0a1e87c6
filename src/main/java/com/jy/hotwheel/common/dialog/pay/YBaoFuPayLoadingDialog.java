/*
 * Shows a loading layout over a transparent window that back or outside taps cannot close. It
 * closes only through dismiss, which is guarded so that calls on a box that is not attached are
 * ignored.
 */
package com.jy.hotwheel.common.dialog.pay;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

/**
 * 宝付支付、绑卡请求和结果轮询期间的加载框，不可手动关闭。
 */
public class YBaoFuPayLoadingDialog extends HWBaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * The pay manager also hides the box when it was never shown; only a shown box is dismissed.
     */
    @Override
    public void dismiss() {
        // getFragmentManager() returns null while the fragment is not added, so an early or
        // repeated dismiss does nothing instead of throwing.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    public int getLayoutResId() {
        return R.layout._dialog_loading;
    }
}
