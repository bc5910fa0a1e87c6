/*
 * Callback interface with two no-argument notifications, onXuFeiTipScroll and onXuFei7NoTip.
 */
package com.jy.hotwheel.vip.util;

public interface HWXuFeiTipListener {
    void onXuFeiTipScroll();
    void onXuFei7NoTip();
}
