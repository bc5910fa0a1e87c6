package com.jy.hotwheel.belvivan.interfaces;

/**
 * 弹窗的回调
 */

public interface YYYChooseOpenVipListener {
    /**
     * 选中开通会员
     */
    void onVipSelected();

    /**
     * Called when the open-VIP row is set back to unselected, which every fillData also does.
     */
    void onVipDeselected();
}
