/*
 * Two callbacks with no arguments, one for opening VIP and one for closing the guide.
 */
package com.jy.hotwheel.common.interfaces;

public interface YYYOpenVipGuideListener {
    void onOpenVipClick();
    void onCloseGuide();
}
