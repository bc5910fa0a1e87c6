/*
 * Single-method callback invoked when a countdown reaches its end.
 */
package com.jy.hotwheel.belvivan.interfaces;

public interface YYYCutDownFinishListener {
    /**
     * 倒计时结束了
     */
    void onCutDownFinished();
}
