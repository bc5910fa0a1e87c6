package com.jy.hotwheel.common.view.mycalendar.listener;

import android.view.View;

import com.jy.hotwheel.common.view.mycalendar.bean.DateBean;

/**
 * 多选事件回调，
 * 会返回点击View，和DateBean
 *
 */
public interface OnMultiChooseListener {

    /**
     * 多选事件回调，
     * @param view 点击的View
     * @param date 日期
     */
    void onMultiChoose(View view, DateBean date, boolean isReachMax);

}
