/*
 * Shows a centered tip dialog whose text arrives through the fragment tag. onAttach copies the
 * tag, onCreateView inflates and binds the layout and then parses the tag, and onStart sizes the
 * window. The tag must be set before attach for initView to see it. Both buttons only dismiss.
 */
package com.jy.hotwheel.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

public class YComDialog extends HWBaseDialogFragment {


    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.tvOk)
    public TextView tvOk;
    @BindView(R.id.v_divider)
    public View viewDivider;
    /**
     * Expected as "title###content"; read from the tag in onAttach.
     */
    public String titleAndContent;

    public int getLayoutResId() {
        return R.layout.y_common_tip;
    }

    /**
     * With "Notice###Saved" the title becomes Notice and the content Saved, and the dialog
     * collapses to a single OK button. A tag without "###", or one like "Notice###" whose trailing
     * empty part split drops, leaves the layout's default texts and both buttons. Parts after the
     * second are ignored.
     */
    private void initView() {
        if (!TextUtils.isEmpty(titleAndContent)) {
            String[] strings = titleAndContent.split("###");
            if (strings != null && strings.length >= 2) {
                tvTitle.setText(strings[0]);
                tvContent.setText(strings[1]);
                tvCancel.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
                tvOk.setText("我知道了");
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        titleAndContent = getTag();
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // A fully transparent color lets the inflated layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog window is being shown, giving it a fixed dp_259 width and a height
        // that fits the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        getDialog().getWindow().setAttributes(params);
        handleView();
    }

    private void handleView() {
    }


    @OnClick({R.id.tvCancel, R.id.tvOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel: {
                dismiss();
            }
            break;
            case R.id.tvOk: {
                dismiss();
            }
            break;
        }

    }
}
