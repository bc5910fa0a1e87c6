/*
 * Dialog asking consent to parse an uploaded health report, reusing the sleep-data consent
 * dialog's layout, buttons and callbacks and only replacing the tip text.
 */
package com.jy.hotwheel.ai.dialog;

import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.dialog.asleep.YSleepBindTipDialog;

/**
 * 授权解析体检报告。与睡眠数据授权弹窗同一布局和按钮：同意回调 onAgree，取消或关闭回调 onCancel。
 */
public class YAiAuthReportDialog extends YSleepBindTipDialog {

    /**
     * A public no-argument constructor lets the system recreate the fragment.
     */
    public YAiAuthReportDialog() {
    }

    public YAiAuthReportDialog(OnAuthListener listener) {
        setOnBindTipDialogListener(listener);
    }

    @Override
    public void onStart() {
        // The text is set after super.onStart, once the view exists, so getView() is not null
        // here.
        super.onStart();
        TextView tvClickTip = getView().findViewById(R.id.tvClickTip);
        tvClickTip.setText("我们将读取并解析您上传的体检报告，用于为您生成健康分析。请确认授权后再上传。");
    }

    /**
     * Extends the base listener so it can be passed straight to setOnBindTipDialogListener.
     */
    public interface OnAuthListener extends OnBindTipDialogListener {
    }
}
