/*
 * Single callback for when the keyboard is hidden.
 */
package com.jy.hotwheel.keyboard;

public interface HideKeyboardListener {
    void onHide();
}
