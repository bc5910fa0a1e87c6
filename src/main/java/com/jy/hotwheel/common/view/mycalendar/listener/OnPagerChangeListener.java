/*
 * Callback that receives a calendar page change as an int array.
 */
package com.jy.hotwheel.common.view.mycalendar.listener;

/**
 * 日历翻页回调
 *
 */

public interface OnPagerChangeListener {

    void onPagerChange(int[] date);
}
