/*
 * Shows a titled alert with the given message, a refuse button that only closes it and an agree
 * button that runs onAgreeClick. A non-Activity context throws IllegalArgumentException. An
 * Activity that is finishing or destroyed gets no dialog, and the callback is not run.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 自定义的提示框
 */
public class AgreementDialog {

    /**
     * @param context      必须是Activity
     * @param message      提示框的具体内容
     * @param onAgreeClick “同意并继续”的回调函数
     */
    public static void show(@NonNull final Context context, @NonNull String message, @NonNull final Runnable onAgreeClick) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be an Activity instance!");
        }

        // 页面正在结束或已销毁时不显示对话框
        if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) context);

        builder.setTitle("提示");

        builder.setMessage(message);

        builder.setNegativeButton("拒绝", null);
        builder.setPositiveButton("同意并继续", (dialog, which) ->
                onAgreeClick.run());

        // Cancelling with the back key closes the dialog without running onAgreeClick.
        builder.setCancelable(true);
        builder.show();
    }

}
