/*
 * Dialog that reports a withdrawal request. When attached, it reads the amount and a dealing flag
 * from its arguments. It then builds its view with a title chosen by the flag, the amount, and a
 * tip that names the logged-in user's nickname. The confirm button closes it, and onStart sizes
 * and centres the window. Arguments must be set before the dialog attaches, because onAttach reads
 * them.
 */
package com.jy.hotwheel.advertise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.util.FormatUtils;

public class HWWithdrawApplyDialog extends HWBaseDialogFragment {

    @BindView(R.id.tv_title)
    public TextView mTitleTv;

    @BindView(R.id.tv_vice_title)
    public TextView mViceTitleTv;

    @BindView(R.id.tv_withdraw)
    public TextView mWithdrawTv;

    @BindView(R.id.tv_withdraw_tip)
    public TextView mWithdrawTipTv;

    private String amount;
    private boolean dealing;

    public static final String AMOUNT = "amount";
    public static final String DEALING = "dealing";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // With no AMOUNT argument the amount is the string 0.0, and with no DEALING argument
        // dealing is false.
        amount = getArguments().getString(AMOUNT, "0.0");
        dealing = getArguments().getBoolean(DEALING);
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm: dismiss(); break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of colour 0 is fully transparent, so only the inflated layout shows, not
        // the default window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);

        // While a request is already being handled, the title is a notice and the vice title is
        // shown. Otherwise the title reports success and the vice title is removed from the
        // layout.
        if(dealing) {
            mTitleTv.setText("提示");
            mViceTitleTv.setVisibility(View.VISIBLE);
        } else {
            mTitleTv.setText("提现申请成功");
            mViceTitleTv.setVisibility(View.GONE);
        }

        mWithdrawTv.setText("￥" + FormatUtils.formatTwoDecimals(amount));
        mWithdrawTipTv.setText("请耐心等待客服小姐姐处理哦！处理成功后将到账您的微信「" + HWLoginManager.getInstance().getUserDetail().getNickName() + "」零钱！");

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params =window.getAttributes();
        // Width comes from the dp_259 dimension, height wraps the content, and the window is
        // centred. Setting these after super.onStart applies them to the window of the dialog
        // being shown.
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_withdraw_apply;
    }
}
