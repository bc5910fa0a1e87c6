/*
 * Two callbacks marking when a pay process starts and when it finishes.
 */
package com.jy.hotwheel.common.dialog.interfaces;

public interface YPayManagerEventListener {
    public void onPayStarted();
    public void onPayFinished();
}
