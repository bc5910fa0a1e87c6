/*
 * Single-method callback interface; implementers receive onGoXuFeiScrollVip without arguments.
 */
package com.jy.hotwheel.vip.util;

public interface HWXuFeiListener {
    void onGoXuFeiScrollVip();
}
