/*
 * Callback that receives the clicked View and its DateBean when one date is chosen.
 */
package com.jy.hotwheel.common.view.mycalendar.listener;

import android.view.View;

import com.jy.hotwheel.common.view.mycalendar.bean.DateBean;

/**
 * 日期点击回调，
 * 会返回点击View，和DateBean
 *
 */

public interface OnSingleChooseListener {

    void onSingleChoose(View view, DateBean date);
}
