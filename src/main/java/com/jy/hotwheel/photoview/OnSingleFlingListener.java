/*
 * Callback for a fling, given the down and up events and both velocities.
 */
package com.jy.hotwheel.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    //第一个MotionEvent代表按下时的坐标点，第二个MotionEvent坐标代表离开的坐标点
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
