/*
 * Shows rule text from its arguments in a centered dialog that closes on its OK button. onAttach
 * reads the text under SING_INT_RULE, and onCreateView binds the views with ButterKnife and sets
 * the text. onStart fixes the width to a dimension resource and centers the window. Unlike the
 * expire tip, it stays cancelable and the button simply dismisses.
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
 * 签到规则，规则文字来自 SING_INT_RULE。
 */
public class HWSingInRuleDialog extends HWBaseDialogFragment {
    public static final String SING_INT_RULE = "SING_INT_RULE";

    @BindView(R.id.tvRuleBtnOK)
    public TextView tvRuleBtnOK;
    @BindView(R.id.tvDialogRuleText)
    public TextView tvDialogRuleText;

    private String rule;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read in onAttach so the text is ready before onCreateView sets it; missing arguments
        // throw, and a missing key gives an empty string.
        rule = getArguments().getString(SING_INT_RULE, "");
    }

    @OnClick(R.id.tvRuleBtnOK)
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the default dialog background so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        tvDialogRuleText.setText(rule);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_singin_rule;
    }
}
