/*
 * Static calendar settings: a reservation offset in days, and two helpers that read the device's
 * current date from Calendar.getInstance() and return it as {year, month, day} arrays.
 */
package app.lib.core.module.view.calendar.config;

import java.util.Calendar;

/**
 * 日历的全局设置。
 */
public class CalendarConfig {

    /**
     * 需提前预约的天数：今天起这么多天内的日期不可选。由调用方在 init() 之前设置。
     */
    public static int reservationDays = 0;

    /**
     * 今天的 {年, 月(1-12), 日}
     */
    public static int[] getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March comes back as 2 and is reported as 3.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 最早可选的日期 {年, 月, 日}：今天加上 reservationDays 天。
     */
    public static int[] getFirstBookableDate() {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year ends: the 30th of a 31-day month plus 3 gives the 2nd of
        // the next month. A negative reservationDays moves backwards.
        calendar.add(Calendar.DAY_OF_MONTH, reservationDays);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
