/*
 * Callbacks for the two buttons of HWWindowDialog; each receives the tapped view plus the dialog's
 * action type and extra data.
 */
package com.jy.hotwheel.base.ui;

import android.view.View;

public interface OnDialogClickListener {
    void onConfirm(View view, int actionType, Object extraData);

    void onCancel(View view, int actionType, Object extraData);
}
