/*
 * Offers customer-service contact through a mini program. onCreateView inflates the layout over a
 * transparent window, binds the two buttons with ButterKnife and makes the dialog non-cancelable.
 * onStart sizes it from the dp_289 dimension, centers it and dims the screen behind. tvOK launches
 * the mini program and dismisses, while tvClose hands over to showNextDialog.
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
 * 添加微信客服。tvOK 打开客服小程序并关闭；tvClose 关闭后继续弹下一个弹窗。
 */
public class YYWechatServiceDialog extends HWBaseDialogFragment {

    @OnClick({R.id.tvClose, R.id.tvOK})
    public void onClick(View v) {
        switch (v.getId()) {
            // Unlike tvClose, this path calls dismiss rather than showNextDialog.
            case R.id.tvOK:
                ShareUtils.launchMiniProgramForUser("packages/customer-service/customer-service/customer-service", "YOUR_MINI_PROGRAM_ID");
                dismiss();
                break;
            case R.id.tvClose:
                showNextDialog();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        // Only the buttons close it, so the queue of main-page dialogs goes on.
        setCancelable(false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // 70% dim, which needs the FLAG_DIM_BEHIND flag added on the next line.
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.yy_wechat_service_dialog;
    }
}
