/*
 * Calendar helpers. One lists the days of a given month with Chinese weekday labels. The others
 * give today and today plus reservationDays as {year, month, day}, with months counted from 1.
 * reservationDays is a shared static written by callers, so getEndDate uses whatever value was
 * written last.
 */
package app.common.widget.calendar.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期工具：某月的每一天及其星期，以及可预订的起止日期。
 */
public class CalendarUtils {

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 需提前预约的天数，由调用方按当前规格设置。
     */
    public static int reservationDays = 0;

    public static class DayItem {
        /** 日，如 "5" */
        public String dayText;
        /** 星期几，如 "周一" */
        public String weekIndex;

        public DayItem(String dayText, String weekIndex) {
            this.dayText = dayText;
            this.weekIndex = weekIndex;
        }
    }

    /**
     * 某年某月（1-12）的全部日期，按日期顺序。
     */
    public static List<DayItem> getDaysOfMonth(int year, int month) {
        List<DayItem> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so the set call gives the first of the month at
        // midnight. Subtracting 1 from month converts it to Calendar's zero-based months.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum accounts for month length and leap years; for example, February 2024
        // gives 29.
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // WEEK_NAMES.
            days.add(new DayItem(String.valueOf(day), WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]));
        }
        return days;
    }

    /**
     * 今天 {年, 月, 日}：早于它的日期不展示。
     */
    public static int[] getStartDate() {
        return dateAfter(0);
    }

    /**
     * 今天加 reservationDays 天 {年, 月, 日}：早于它的日期已来不及预订。
     */
    public static int[] getEndDate() {
        return dateAfter(reservationDays);
    }

    private static int[] dateAfter(int days) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over months and years. For example, December 30 plus 3 days gives January 2 of
        // the next year.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
