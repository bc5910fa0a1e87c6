/*
 * Two callbacks with no arguments, show and hide, for implementers to provide.
 */
package com.jy.hotwheel.common.interfaces;

public interface YYLoadingListener {
    void show();
    void hide();
}
