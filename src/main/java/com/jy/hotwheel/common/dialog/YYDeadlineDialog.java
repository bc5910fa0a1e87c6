package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 会员专享商品即将到期提示（tipFlag 0），关闭后继续弹下一个。
 */
public class YYDeadlineDialog extends YComDialog {
    public static String DATA = "DATA";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the buttons close it, so the queue of main-page dialogs goes on.
        setCancelable(false);
        titleAndContent = "温馨提示###您的会员专享商品权益即将到期，请及时使用哦！";
    }

    @Override
    public void onClick(View view) {
        showNextDialog();
    }
}
