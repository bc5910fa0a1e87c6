/*
 * Dialog warning that an account being deregistered cannot log in or bind a phone, with the
 * wording chosen from an integer argument.
 */
package com.jy.hotwheel.account.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jy.hotwheel.common.dialog.YComDialog;

/**
 * 登录或绑定手机时，账号处于注销中的提示。DATA_KEY 为 0 表示登录，1 表示绑定手机。
 */
public class HWUnRegisterForLoginTipDialog extends YComDialog {
    public static final String DATA_KEY = "DATA_KEY";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Missing arguments or a missing key both default to 0; any value other than 1 gives the
        // login wording.
        int type = getArguments() != null ? getArguments().getInt(DATA_KEY, 0) : 0;
        String action = type == 1 ? "绑定" : "登录";
        // The inherited titleAndContent field takes the title and body joined by "###".
        titleAndContent = "提示###该账号已申请注销，暂时无法" + action + "，如有疑问请联系客服。";
    }
}
