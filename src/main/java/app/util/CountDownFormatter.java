/*
 * Formats countdown remainders into day, hour, minute and second views, and converts between dates
 * and yyyy-MM-dd strings. All conversions use the device's default time zone with the CHINA
 * locale.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import com.jy.hotwheel.base.ui.HWMediumTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 倒计时显示和日期换算
 */
public class CountDownFormatter {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 把剩余毫秒数显示成 天/时/分/秒，时分秒补足两位；不足一天时隐藏天数和它的标题
     */
    public static void updateCountDown(TextView daysTitle, HWMediumTextView days, HWMediumTextView hours,
                                       HWMediumTextView minutes, HWMediumTextView seconds, long millisUntilFinished) {
        // Negative remainders clamp to zero, and leftover milliseconds below a second are
        // truncated.
        long totalSeconds = Math.max(millisUntilFinished, 0) / 1000;
        // For example, 90061000 ms is 90061 s, which is 1 day, 1 hour, 1 minute and 1 second,
        // shown as 1, 01, 01 and 01.
        long day = totalSeconds / (24 * 3600);
        long hour = totalSeconds % (24 * 3600) / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;

        int dayVisibility = day > 0 ? View.VISIBLE : View.GONE;
        daysTitle.setVisibility(dayVisibility);
        days.setVisibility(dayVisibility);
        // The day count is set even while hidden, and it is shown without padding.
        days.setText(String.valueOf(day));
        hours.setText(twoDigits(hour));
        minutes.setText(twoDigits(minute));
        seconds.setText(twoDigits(second));
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 本月第一天，yyyy-MM-dd
     */
    public static String getBeginTime() {
        Calendar calendar = Calendar.getInstance();
        // Only the day of the month changes; the current time of day is kept but not printed.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 今天往后 offsetDays 天的日期（负数往前），yyyy-MM-dd
     */
    public static String getEndTime(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year boundaries; for example, -1 on the first of a month gives
        // the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss（只有日期时按当天零点），解析失败返回 0
     */
    public static long parseToMillis(String time) {
        if (time == null) {
            return 0;
        }
        // The pattern is chosen by trimmed length: anything longer than the 10-character date
        // pattern is parsed as a full timestamp.
        String pattern = time.trim().length() > DAY_PATTERN.length() ? TIME_PATTERN : DAY_PATTERN;
        try {
            // SimpleDateFormat is lenient by default, and parse stops at the first character it
            // cannot use, so trailing text is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            Logger.error("CountDownFormatter", "parseToMillis " + time);
            return 0;
        }
    }

    /**
     * 从 timestamp（毫秒）起 days 天后的日期，yyyy-MM-dd
     */
    public static String formatAfterDays(long timestamp, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(calendar.getTime());
    }
}
