/*
 * Dialog that explains that unused subsidies expire. onCreateView inflates the layout, binds the
 * views with ButterKnife and fills in the texts, hiding the second button. onStart then fixes the
 * window size and centres it.
 */
package com.jy.hotwheel.home.dialog;

import android.graphics.Color;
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
 * 补贴过期说明。只保留 tv_transferlink 一个按钮，点击关闭。
 */
public class HWRecogniseExpireDialog extends HWBaseDialogFragment {

    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_recognize_link)
    public TextView mRecognizeLinkTv;
    /**
     * Hidden in initView, so in practice tv_transferlink is the only button the user sees.
     */
    @BindView(R.id.tv_cancel)
    public TextView mHotTv;
    @BindView(R.id.tv_transferlink)
    public TextView mKnowTv;

    /**
     * Must run after ButterKnife.bind, which is what sets these fields.
     */
    private void initView() {
        mTitleTv.setText("过期说明");
        mRecognizeLinkTv.setText("补贴需在有效期内使用，超过有效期未使用的补贴将自动过期失效。");
        mHotTv.setVisibility(View.GONE);
        mKnowTv.setText("我知道了");
    }

    /**
     * Both buttons only close the dialog.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_transferlink})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width comes from a dimension resource, the height wraps the content and the dialog is
        // centred; this is applied once the dialog is starting.
        WindowManager.LayoutParams m = getDialog().getWindow().getAttributes();
        m.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        m.height = WindowManager.LayoutParams.WRAP_CONTENT;
        m.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(m);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_recognise_link;
    }
}
