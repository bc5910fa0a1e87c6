/*
 * Prompts the user about the sleep test, using a SleepTestingDialogBean passed as the DATA
 * argument. After onStart sizes the window, it calls the base-class readDialog with the bean's id.
 * The get button opens either the test result or the test chat, depending on whether the bean
 * reports an evaluation. The close button hands over to the base-class showNextDialog.
 */
package com.jy.hotwheel.common.dialog.asleep;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.model.sleep.data.SleepTestingDialogBean;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.common.Navigator;

public class YSleepTestingDialog extends HWBaseDialogFragment {
    public static String DATA = "DATA";
    private SleepTestingDialogBean data;

    /**
     * Runs on every onStart, so readDialog is called again whenever the dialog starts again; "" +
     * id turns an id of 42 into "42".
     */
    private void handleView() {
        if (data != null) {
            readDialog("" + data.getId());
        }
    }

    private void initView() {
        // Not cancelable, so back presses and outside taps leave the dialog open.
        setCancelable(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Expects arguments carrying DATA, and the value must be a SleepTestingDialogBean for the
        // cast to succeed.
        data = (SleepTestingDialogBean) getArguments().getSerializable(DATA);
    }

    @OnClick({R.id.ivClose, R.id.ivGet})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                // Close does not call dismiss here; what happens to this dialog is left to
                // showNextDialog.
                showNextDialog();
                break;
            case R.id.ivGet:
                // With no bean the get button does nothing, and because the dialog is not
                // cancelable it stays open.
                if (data != null) {
                    if (data.isEvaluation()) { // 跳结果页
                        // Each branch navigates first and dismisses afterwards, so getContext is
                        // read while the fragment is still attached.
                        Navigator.getInstance().openSleepTestResult(getContext());
                        dismiss();
                    } else { // 跳对话页
                        Navigator.getInstance().openSleepChat(getContext());
                        dismiss();
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public int getLayoutResId() {
        return R.layout.y_sleep_testing_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        int width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        // handleView comes last, so readDialog runs only after the window has been set up.
        handleView();
    }


}
