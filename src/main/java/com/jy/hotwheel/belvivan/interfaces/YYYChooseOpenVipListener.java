package com.jy.hotwheel.belvivan.interfaces;

/**
 * 弹窗的回调
 */

public interface YYYChooseOpenVipListener {
    /**
     * 点击关闭弹窗
     */
    void onCloseVipDialog();

    /**
     * Called when the open-VIP action is clicked. Closing the dialog goes to onCloseVipDialog
     * instead.
     */
    void onOpenVipClick2();
}
