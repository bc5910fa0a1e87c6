/*
 * Shows a fixed doctor approval tip, and onAttach marks it read by the bean's id when a bean was
 * passed. Any button moves on to the next dialog.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jy.hotwheel.mainhealth.model.YYDoctorTipBean;

/**
 * 医生认证审核通过的提示。弹出即标记已读，关闭后继续弹下一个。
 */
public class YYDoctorSuccessDialog extends YComDialog {
    public static String DATA = "DATA";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the buttons close it, so the queue of main-page dialogs goes on.
        setCancelable(false);
        // getArguments() is used unchecked, so this dialog must be created with arguments; a
        // missing bean only skips the read mark.
        YYDoctorTipBean data = (YYDoctorTipBean) getArguments().getSerializable(DATA);
        titleAndContent = "审核通过###恭喜您，医生认证审核已通过！";
        if (data != null) {
            readDialog(data.getId() + "");
        }
    }

    @Override
    public void onClick(View view) {
        showNextDialog();
    }
}
