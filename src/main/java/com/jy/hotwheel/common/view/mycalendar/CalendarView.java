/*
 * Draws one month as a week header and rows of day cells, each showing the day and the price
 * looked up in specifyMap. The setters only store values, so init must be called afterwards to
 * rebuild the whole view. init picks the month, lays out Sunday-first rows with blank fillers,
 * enables only priced, not sold-out days on or after CalendarConfig's first bookable date, and
 * reports the shown month. Tapping an enabled cell moves the single highlight to it and reports
 * the day as a DateBean.
 */
package com.jy.hotwheel.common.view.mycalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.hotwheel.common.view.mycalendar.bean.DateBean;
import com.jy.hotwheel.common.view.mycalendar.listener.OnPagerChangeListener;
import com.jy.hotwheel.common.view.mycalendar.listener.OnSingleChooseListener;

import app.lib.core.module.view.calendar.config.CalendarConfig;

import java.util.Calendar;
import java.util.Map;

/**
 * 单月日历：星期表头加日期格子，每格显示日期和 specifyMap 中该天的价格。
 * 有价格、未售罄且不早于今天 + CalendarConfig.reservationDays 的日期可单选，选中后回调 OnSingleChooseListener。
 * 日期键为 "年.月.日"（月、日可带或不带前导 0），月份为 "年.月"。
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK_TITLES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String SOLD_OUT = "已售罄";

    /**
     * Keys use "year.month.day", and values are prices or the sold-out text; findPrice reads it
     * only while building cells.
     */
    private Map<String, String> specifyMap;
    /**
     * The month and date fields hold the arrays returned by parse, or null when a value is blank
     * or cannot be read.
     */
    private int[] startMonth;
    private int[] endMonth;
    private int[] initMonth;
    private int[] singleDate;
    private OnPagerChangeListener onPagerChangeListener;
    private OnSingleChooseListener onSingleChooseListener;
    /**
     * The one highlighted cell; cleared on each init because the old cells are discarded.
     */
    private View selectedCell;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CalendarView setSpecifyMap(Map<String, String> specifyMap) {
        this.specifyMap = specifyMap;
        return this;
    }

    /**
     * 可显示的月份范围，格式 "年.月"
     */
    public CalendarView setStartEndDate(String start, String end) {
        this.startMonth = parse(start);
        this.endMonth = parse(end);
        return this;
    }

    /**
     * 显示的月份，格式 "年.月"
     */
    public CalendarView setInitDate(String initDate) {
        this.initMonth = parse(initDate);
        return this;
    }

    /**
     * 预先选中的日期，格式 "年.月.日"；空串表示不选。
     */
    public CalendarView setSingleDate(String singleDate) {
        int[] date = parse(singleDate);
        // Needs all three parts, so a month-only value such as "2024.07" selects nothing.
        this.singleDate = date != null && date.length >= 3 ? date : null;
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.onPagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        this.onSingleChooseListener = listener;
    }

    /**
     * 按当前设置重建整个月。显示月份不在起止范围内时改为显示起始月。
     */
    public void init() {
        removeAllViews();
        selectedCell = null;
        // Month is chosen from the init month, then the start month, then today's year and month.
        int[] month = initMonth != null ? initMonth : startMonth;
        if (month == null || month.length < 2) {
            int[] today = CalendarConfig.getCurrentDate();
            month = new int[]{today[0], today[1]};
        }
        // Checked only when both bounds are set, comparing year and month. Example: init 2024.9
        // with range 2024.1 to 2024.6 shows 2024.1.
        if (startMonth != null && endMonth != null
                && (compare(month, startMonth, 2) < 0 || compare(month, endMonth, 2) > 0)) {
            month = startMonth;
        }
        int year = month[0];
        int monthValue = month[1];

        addView(buildWeekTitle());
        Calendar calendar = Calendar.getInstance();
        // clear removes the current time fields, and the month is given 0-based as Calendar
        // requires.
        calendar.clear();
        calendar.set(year, monthValue - 1, 1);
        // Sunday gives 0, which matches the column order of the week header that starts with
        // Sunday.
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int[] firstBookable = CalendarConfig.getFirstBookableDate();

        LinearLayout row = null;
        int cells = firstWeekDay + dayCount;
        // Rounds up to full weeks. Example: first weekday 3 and 31 days give 34 cells, rounded to
        // 35, which is 5 rows.
        int totalCells = (cells + 6) / 7 * 7;
        for (int index = 0; index < totalCells; index++) {
            // Index 0 always starts a row, so row is set before the first cell is added.
            if (index % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
            }
            int day = index - firstWeekDay + 1;
            View cell = (day >= 1 && day <= dayCount)
                    ? buildDayCell(year, monthValue, day, firstBookable)
                    : new View(getContext());
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (onPagerChangeListener != null) {
            // Reports the month actually shown, which may be the start month after the range
            // check.
            onPagerChangeListener.onPagerChange(new int[]{year, monthValue});
        }
    }

    private View buildWeekTitle() {
        LinearLayout title = new LinearLayout(getContext());
        title.setOrientation(HORIZONTAL);
        for (String week : WEEK_TITLES) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(week);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.parseColor("#999999"));
            title.addView(textView, new LayoutParams(0, dp(36), 1));
        }
        return title;
    }

    private View buildDayCell(final int year, final int month, final int day, int[] firstBookable) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        TextView dayView = new TextView(getContext());
        dayView.setGravity(Gravity.CENTER);
        dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dayView.setText(String.valueOf(day));
        TextView priceView = new TextView(getContext());
        priceView.setGravity(Gravity.CENTER);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        cell.addView(dayView);
        cell.addView(priceView);

        // The cell keeps this price in its click handler and puts it into the DateBean.
        final String price = findPrice(year, month, day);
        priceView.setText(price == null ? "" : (SOLD_OUT.equals(price) ? price : "¥" + price));
        int[] date = {year, month, day};
        // firstBookable must hold year, month and day, since three fields are compared.
        boolean enabled = price != null && !SOLD_OUT.equals(price) && compare(date, firstBookable, 3) >= 0;
        cell.setEnabled(enabled);
        dayView.setTextColor(Color.parseColor(enabled ? "#333333" : "#CCCCCC"));
        priceView.setTextColor(Color.parseColor(enabled ? "#FF0054" : "#CCCCCC"));
        // Disabled cells get no click handler and are never preselected, even when they match
        // singleDate.
        if (!enabled) {
            return cell;
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v);
                if (onSingleChooseListener != null) {
                    DateBean bean = new DateBean();
                    bean.setDate(year, month, day);
                    // The display parts are the day text, the price, and an empty third entry.
                    bean.setPrices(new String[]{String.valueOf(day), price, ""});
                    onSingleChooseListener.onSingleChoose(v, bean);
                }
            }
        });
        // Preselection happens while the cell is built, before it is attached to a row.
        if (singleDate != null && compare(date, singleDate, 3) == 0) {
            select(cell);
        }
        return cell;
    }

    private void select(View cell) {
        if (selectedCell != null) {
            // Only one cell is highlighted at a time; the earlier one loses its background.
            selectedCell.setBackground(null);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFF0F5"));
        background.setStroke(dp(1), Color.parseColor("#FF0054"));
        background.setCornerRadius(dp(4));
        cell.setBackground(background);
        selectedCell = cell;
    }

    private String findPrice(int year, int month, int day) {
        if (specifyMap == null) {
            return null;
        }
        String price = specifyMap.get(year + "." + month + "." + day);
        if (price == null) {
            // The unpadded key is tried first, then the zero-padded one. Example: 2024, 7, 5 tries
            // "2024.7.5" and then "2024.07.05"; a mixed key such as "2024.7.05" is not found.
            price = specifyMap.get(String.format("%d.%02d.%02d", year, month, day));
        }
        return price;
    }

    /**
     * 按前 length 项（年、月、日）比较两个日期
     */
    private static int compare(int[] a, int[] b, int length) {
        // Both arrays must have at least length entries; the first differing field decides the
        // result.
        for (int i = 0; i < length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * "2024.07" / "2024-7-5" 解析为整数数组；空或无法解析返回 null。
     */
    private static int[] parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // Accepts dots or hyphens as separators after trimming. A non-numeric part, or a single
        // part such as "2024", returns null.
        String[] parts = text.trim().split("[.\\-]");
        int[] values = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                values[i] = Integer.parseInt(parts[i]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return values.length >= 2 ? values : null;
    }

    private int dp(float value) {
        // Adds 0.5 so the result is rounded to the nearest pixel rather than truncated.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
