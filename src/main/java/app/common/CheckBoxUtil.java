/*
 * Enlarges a checkbox's touch area by delegating to HWLoginActivity.expandTouchArea; initCheckBox
 * is the same call under another name.
 */
package app.common;

import android.widget.CheckBox;

import com.jy.hotwheel.login.activity.HWLoginActivity;

/**
 * 协议勾选框：和登录页一样把点击范围向四周扩大 dp_40
 */
public class CheckBoxUtil {

    public static void applyStyle(CheckBox checkBox) {
        HWLoginActivity.expandTouchArea(checkBox);
    }

    public static void initCheckBox(CheckBox checkBox) {
        applyStyle(checkBox);
    }
}
