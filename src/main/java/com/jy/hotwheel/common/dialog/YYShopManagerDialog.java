/*
 * Reuses the common tip dialog and fills in only its title and body text in onAttach.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 我的页店铺管理入口的提示。
 */
public class YYShopManagerDialog extends YComDialog {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        titleAndContent = "店铺管理###店铺管理功能请前往小程序中使用。";
    }
}
