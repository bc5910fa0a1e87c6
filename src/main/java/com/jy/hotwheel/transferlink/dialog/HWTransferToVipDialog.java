/*
 * Dialog fragment whose two buttons are bound by ButterKnife in onCreateView; both dismiss it, and
 * one calls Navigator first. The view comes from getLayoutResId, and onStart gives the window a
 * fixed width and wrapped height, centred.
 */
package com.jy.hotwheel.transferlink.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.common.Navigator;

/**
 * 转链需开通会员（authType 2）。tv_gosee 去开通会员（未登录先登录），tv_close 关闭。
 */
public class HWTransferToVipDialog extends HWBaseDialogFragment {

    @OnClick({R.id.tv_gosee, R.id.tv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gosee:
                Navigator.getInstance().openVipTabOrLogin(getActivity());
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View v = inflater.inflate(getLayoutResId(), container, false);
        // Binding after inflation wires onClick to both ids; without it, the buttons do nothing.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart has shown the dialog, so these sizes replace the window's
        // defaults.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragment_dialog_transfer_to_vip;
    }
}
