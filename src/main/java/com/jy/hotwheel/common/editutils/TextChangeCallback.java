/*
 * An abstract callback that takes a string and a boolean, and subclasses provide its handling.
 */
package com.jy.hotwheel.common.editutils;

public abstract class TextChangeCallback {
    public abstract void onTextChanged(String text, boolean flag);
}
