/*
 * Static holder for the single number keyboard, so the code that shows the keyboard and other
 * callers share one instance.
 */
package com.jy.hotwheel.common.view.keyboard;

import android.inputmethodservice.Keyboard;

/**
 * 自定义键盘的共享状态：数字键盘是唯一的键盘，由显示键盘的一方创建后放在这里。
 */
public class KeyboardUtil {

    /**
     * Null until the code that shows the keyboard assigns it; getKeyboard returns this same field.
     */
    public static Keyboard numberKeyboard;

    /**
     * 当前显示的键盘
     */
    public static Keyboard getKeyboard() {
        return numberKeyboard;
    }
}
