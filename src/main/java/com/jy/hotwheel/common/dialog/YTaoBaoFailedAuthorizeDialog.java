/*
 * Tells the user that authorization failed and offers a customer-service shortcut. onCreateView
 * inflates the layout over a transparent window and binds the click handler with ButterKnife.
 * onStart then sizes, centers and dims the window. Each of the three bound views closes the
 * dialog, and only tvLxkf first launches the mini program.
 */
package com.jy.hotwheel.common.dialog;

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
import com.jy.hotwheel.base.utils.ShareUtils;

/**
 * 淘宝授权失败。tvLxkf 打开客服小程序，tvIknow 和 iv_close 只关闭。
 */
public class YTaoBaoFailedAuthorizeDialog extends HWBaseDialogFragment {

    @OnClick({R.id.tvIknow, R.id.tvLxkf, R.id.iv_close})
    public void onClick(View v) {
        if (v.getId() == R.id.tvLxkf) {
            // Opens the customer-service page path in the mini program; the dismiss below then
            // runs for this button as for the others.
            ShareUtils.launchMiniProgramForUser("packages/customer-service/customer-service/customer-service", "YOUR_MINI_PROGRAM_ID");
        }
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ColorDrawable(0) is a fully transparent color, so only the layout's own background is
        // drawn.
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
        // Dims the screen behind to 70%; the dim amount only takes effect once FLAG_DIM_BEHIND is
        // added.
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.y_dialog_taobao_failed_authorize;
    }
}
