package com.jy.hotwheel.common.view.mycalendar.listener;

import android.view.View;
import android.widget.TextView;

import com.jy.hotwheel.common.view.mycalendar.bean.DateBean;

/**
 * 日期View的绑定
 */
public interface CalendarViewAdapter {

    /**
     * 绑定DayView
     */
    TextView[] getDayViews(View view, DateBean dateBean);

}
