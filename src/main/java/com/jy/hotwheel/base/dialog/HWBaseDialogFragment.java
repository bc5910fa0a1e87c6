/*
 * Base dialog fragment whose close path both dismisses it and reports an action code to a single
 * listener; it can also report dialogs as read to the server.
 */
package com.jy.hotwheel.base.dialog;

import androidx.fragment.app.DialogFragment;

import com.jy.hotwheel.common.dialog.interfaces.YDialogListener;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

/**
 * 弹框基类。弹框队列（MainDialogManager）通过 YDialogListener 得知弹框关闭，再弹出下一个。
 */
public class HWBaseDialogFragment extends DialogFragment {

    /**
     * 弹框数据在 arguments 中的 key
     */
    public static final String DATA = "DATA";

    /**
     * 弹出下一个弹框的动作
     */
    public static final int ACTION_NEXT_DIALOG = 44;

    /**
     * One listener per dialog: setting it again replaces the old one, and with none set the dialog
     * only dismisses.
     */
    private YDialogListener yDialogListener;

    public void setYDialogListener(YDialogListener yDialogListener) {
        this.yDialogListener = yDialogListener;
    }

    /**
     * 关闭本弹框，并通知弹出下一个弹框
     */
    public void showNextDialog() {
        showNextDialog(ACTION_NEXT_DIALOG);
    }

    /**
     * 关闭本弹框，并把 action 交给监听者
     */
    public void showNextDialog(int action) {
        // dismiss runs before the listener, so this dialog is already closing when the next one is
        // asked for.
        dismiss();
        if (yDialogListener != null) {
            yDialogListener.onDialogAction(action);
        }
    }

    /**
     * 上报弹框已读，不关心结果
     */
    public void readDialog(String ids) {
        Map<String, Object> params = RequestParams.newInstance()
                .put("ids", ids)
                .toMap();
        // The null callback means the response is not handled; the request tag is the URL itself.
        JYOkHttp.get(ApiUrls.DIALOG_READ, params, new TagParam.Builder(ApiUrls.DIALOG_READ).build(), null);
    }
}
