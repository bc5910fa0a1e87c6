/*
 * Callback with one method for the confirm click and one for the cancel click.
 */
package com.jy.hotwheel.belvivan.interfaces;

public interface YConfirmOrderListener {
    /**
     * 点击确定
     */
    void onConfirmClick();

    /**
     * 点击取消
     */
    void onCancelClick();
}
