/*
 * HWToggleButton calls this only for clicks, never for setToggleOn or setToggleOff.
 */
package com.jy.hotwheel.base.widget.toggleButton;

/**
 * 开关状态被用户切换时回调。
 */
public interface OnToggleChanged {
    void onFingerPrintToggle(HWToggleButton toggleButton, boolean on);
}
