/*
 * Reuses the common tip dialog and, once attached, only sets its title and body, joined by ###.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 详情页“分享有赚”的规则说明。
 */
public class YYRuleDialog extends YComDialog {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        titleAndContent = "规则说明###分享商品给好友，好友通过您的分享链接下单并完成订单后，您即可获得对应的分享收益。";
    }
}
