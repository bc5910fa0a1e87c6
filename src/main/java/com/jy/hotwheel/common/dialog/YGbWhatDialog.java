/*
 * Reuses the common tip dialog to explain the gold beans. After the parent builds the view, the
 * title and body are set, cancel and its divider are hidden, and the OK button is relabelled.
 */
package com.jy.hotwheel.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jy.hotwheel.R;

/**
 * 金豆说明。通用提示弹窗，两个按钮都只关闭。
 */
public class YGbWhatDialog extends YComDialog {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Its own binding only wires the two buttons, so the texts are looked up here.
        ((TextView) rootView.findViewById(R.id.tvTitle)).setText("什么是金豆");
        ((TextView) rootView.findViewById(R.id.tvContent)).setText("金豆是平台发放给用户的福利，可在兑换商品时抵扣相应金额。");
        // Cancel and the divider are removed together, so only the OK button remains.
        rootView.findViewById(R.id.tvCancel).setVisibility(View.GONE);
        rootView.findViewById(R.id.v_divider).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.tvOk)).setText("我知道了");
        return rootView;
    }
}
