/*
 * Converts dates between the yyyy-MM-dd form and the Chinese year-month-day form, gives today's
 * date in either form, and pulls the hour and minute numbers out of a Chinese sleep duration text.
 * Each call builds its own SimpleDateFormat, so no formatter instance is shared between calls or
 * threads.
 */
package app.sleep;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期格式化与解析工具类
 *
 *
 * <p>提供日期格式转换的通用方法，支持 ISO 格式转中文格式、
 * 当前日期获取、睡眠时长字符串解析等功能。</p>
 *
 */
public class DateFormatUtils {

    private static final String ISO_DATE_PATTERN = "yyyy-MM-dd";
    private static final String CN_DATE_PATTERN = "yyyy年MM月dd日";

    /**
     * 将 ISO 格式日期 yyyy-MM-dd 转换为中文格式 yyyy年MM月dd日
     * 解析失败时返回原字符串
     */
    public static String toChineseDate(String rawDate) {
        if (rawDate == null || rawDate.trim().isEmpty()) {
            return "";
        }
        try {
            // Parsing is lenient by default, so an out-of-range month or day rolls over instead of
            // failing, and parse ignores any text after a valid date at the start.
            SimpleDateFormat input = new SimpleDateFormat(ISO_DATE_PATTERN, Locale.getDefault());
            SimpleDateFormat output = new SimpleDateFormat(CN_DATE_PATTERN, Locale.getDefault());
            Date parsed = input.parse(rawDate);
            return output.format(parsed);
        } catch (ParseException ignored) {
            // On a parse failure the input comes back unchanged, so callers cannot tell a
            // converted date from a rejected one by type.
            return rawDate;
        }
    }

    /**
     * 获取当前日期，格式 yyyy年MM月dd日
     */
    public static String todayChinese() {
        return new SimpleDateFormat(CN_DATE_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * 获取当前日期，格式 yyyy-MM-dd
     */
    public static String todayIso() {
        return new SimpleDateFormat(ISO_DATE_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * 从中文睡眠时长字符串中提取小时和分钟
     *
     * <p>支持格式如 "7小时30分"、"8小时0分"。</p>
     *
     * @param sleepTotalTime 中文格式睡眠时长字符串
     * @return int[]{小时, 分钟}，解析失败返回 null
     */
    public static int[] parseSleepDuration(String sleepTotalTime) {
        if (sleepTotalTime == null) return null;
        Matcher matcher = Pattern.compile("(\\d+)小时(\\d+)分").matcher(sleepTotalTime);
        // find() matches anywhere in the text, so "约7小时30分钟" yields {7, 30}, while "8小时" with no
        // minute part returns null.
        if (matcher.find()) {
            try {
                int hours = Integer.parseInt(matcher.group(1));
                int minutes = Integer.parseInt(matcher.group(2));
                return new int[]{hours, minutes};
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }
}
