/*
 * Callback for the app switching between foreground and background.
 */
package com.jy.hotwheel.base.utils;

public interface HWAppStatusListener {

    /**
     * 当app进入前台
     */
    public void onForeground();


    /**
     * 当app进入后台
     */
    public void onBackground();
}
