/*
 * Reuses the parent confirmation dialog and only swaps its message; the parent's binding, buttons
 * and delete callback with the record id stay as they are.
 */
package com.jy.hotwheel.charge.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 删除缴费户号确认：与删除充值记录同一弹窗，只换提示文字；调用方自己按户号删除。
 */
public class YRemoveElectricHistoryDialog extends YRemoveHistoryDialog {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super has bound the view and set the default message.
        mRecognizeLinkTv.setText("确定删除该缴费户号吗？");
        return view;
    }
}
