/*
 * Information dialog that only displays its layout and then closes: the close icon and the OK
 * button both call dismiss. The view is inflated and bound in onCreateView over a transparent
 * window. onStart sets a fixed width, centres the window and dims whatever is behind it.
 */
package com.jy.hotwheel.belvivan.dialog;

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

/**
 * 下单页开通会员的说明（问号）。两个按钮都只关闭。
 */
public class YYOpenVipIntroduceDialog extends HWBaseDialogFragment {

    @OnClick({R.id.ivClose, R.id.tvOK})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so the layout's own background gives the dialog
        // its shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // The 70% dim takes effect only because FLAG_DIM_BEHIND is added on the next line.
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.yy_open_vip_introduce_dialog;
    }
}
