/*
 * Shows a text from its arguments in a centered tip dialog that only its OK button can close.
 * onAttach reads the text under DATA_JSON, and onCreateView binds the views, turns cancelling off
 * and shows the text. onStart sets the width, centers the window and dims it behind at 0.7. The OK
 * click calls the inherited showNextDialog and does not call dismiss itself.
 */
package com.jy.hotwheel.newb.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

/**
 * NB 即将过期提示，内容来自 DATA_JSON。确定后继续弹下一个弹窗。
 */
public class HWNbExpireTipDialog extends HWBaseDialogFragment {
    public static final String DATA_JSON = "DATA_JSON";

    @BindView(R.id.tvTip)
    public TextView tvTip;

    private String content;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments must be set before attach, or this throws; a missing key gives an empty string
        // rather than null.
        content = getArguments().getString(DATA_JSON, "");
    }

    @OnClick(R.id.tvOK)
    public void onClick(View v) {
        showNextDialog();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        // Only the button closes it, so the chain of main-page dialogs goes on.
        setCancelable(false);
        tvTip.setText(content);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // A dimAmount of 0.7 takes effect only together with the FLAG_DIM_BEHIND flag added just
        // below.
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_nb_expire_tip;
    }
}
