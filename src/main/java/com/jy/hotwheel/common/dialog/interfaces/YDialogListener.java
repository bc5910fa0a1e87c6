/*
 * Single callback reporting a dialog action as an int code.
 */
package com.jy.hotwheel.common.dialog.interfaces;

public interface YDialogListener {
    public void onDialogAction(int action);

}
