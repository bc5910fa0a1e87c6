/*
 * Shows a doctor certification rejection. onAttach reads the tip bean, marks it read by its id and
 * builds the title with the reason. Any button moves on to the next dialog.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jy.hotwheel.mainhealth.model.YYDoctorTipBean;

/**
 * 医生认证审核未通过的提示，内容为驳回原因。弹出即标记已读，关闭后继续弹下一个。
 */
public class YYDoctorFailedDialog extends YComDialog {
    public static String DATA = "DATA";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the buttons close it, so the queue of main-page dialogs goes on.
        setCancelable(false);
        YYDoctorTipBean data = (YYDoctorTipBean) getArguments().getSerializable(DATA);
        String reason = "";
        if (data != null) {
            reason = data.getReason();
            readDialog(data.getId() + "");
        }
        // A null or empty reason, or no bean at all, falls back to the fixed sentence; ###
        // separates the title from the body.
        titleAndContent = "审核未通过###" + (reason == null || reason.isEmpty() ? "很遗憾，您的医生认证审核未通过。" : reason);
    }

    @Override
    public void onClick(View view) {
        showNextDialog();
    }
}
