/*
 * Callbacks that bracket a long press on the keyboard's delete key.
 */
package com.jy.hotwheel.keyboard;

public interface DeleteLongPressListener {

    void onDeleteLongPressStart();

    void onDeleteLongPressEnd();

}
