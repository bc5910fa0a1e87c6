/*
 * Dialog fragment showing two estimated-earnings figures passed in as its tag. onAttach reads the
 * tag before the view exists; onCreateView inflates the layout, binds views with ButterKnife and
 * then fills the two lines; onStart sizes the window to a fixed width, centred.
 */
package com.jy.hotwheel.advertise.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
 * 预估收益明细。tag 为 "推广收益#活动收益"，分别显示在两行；两个按钮都只关闭。
 */
public class HWPreviewBenefitDialog extends HWBaseDialogFragment {

    @BindView(R.id.tv_push_benefit)
    public TextView mPushTv;
    @BindView(R.id.tv_activity_benefit)
    public TextView mActivityTv;

    /**
     * The raw tag text, read once in onAttach and used by initView.
     */
    private String amount;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read here because the tag is set when the dialog is shown, before onCreateView runs.
        amount = getTag();
    }

    private void initView() {
        // The tag is null before a period has been shown; both lines then keep the layout's text.
        if (!TextUtils.isEmpty(amount)) {
            // "12.30#4.50" fills both lines; "12.30" or "12.30#" (split drops trailing empty
            // parts) leaves the second line as laid out; "#4.50" sets the first line to empty
            // text.
            String[] parts = amount.split("#");
            mPushTv.setText(parts[0]);
            if (parts.length > 1) {
                mActivityTv.setText(parts[1]);
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(getLayoutResId(), container, false);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, once the dialog window is set up, so the width
        // and centring take effect.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Public so a subclass can supply another layout with the same view ids.
     */
    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_preview_benefit;
    }
}
