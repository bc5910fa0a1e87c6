/*
 * Static helpers that turn strings, numbers and dates into display text: comma-list splitting,
 * parsing that falls back to zero, decimal formatting with fixed rounding modes,
 * date-to-millisecond conversion, phone masking, and sized price SpannableStrings. Most price
 * builders follow one pattern. An optional currency prefix gets a small AbsoluteSizeSpan, the
 * integer part up to the first '.' gets a large one, and the '.' plus everything after it gets the
 * small one again. Without a '.', everything after the prefix is large. Two DecimalFormat fields
 * are shared across calls, and their rounding mode is set right before each use.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.jy.hotwheel.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

public class FormatUtils {

    /**
     * Shared formatter with at most two fraction digits and no trailing zeros ("1.50" prints
     * "1.5", "2.0" prints "2"); formatTwoDecimals sets its rounding mode on every use.
     */
    private static DecimalFormat shortFormat = new DecimalFormat("0.##");

    /*截取前面连续的名称 超过行数限制后面的显示省略号...*/
    public static List<String> splitWithEllipsis(String str, int maxLines) {//分割线是,

        // Items below index maxLine are kept as is, and the item at index maxLine gets "…" and
        // ends the list. So maxLines 3 turns "a,b,c,d" into [a, b, c…], and "a,b,c" also gives [a,
        // b, c…] because the mark is added even to the last item; maxLines 1 or less marks the
        // first item.
        int maxLine = maxLines - 1;

        List<String> resultList = new ArrayList<>();

        // Empty, blank or "null" input returns an empty list, never null.
        if (!isEmptyOrNull(str)) {

            // String.split drops trailing empty items, so "a,b," yields two items, while empty
            // items in the middle are kept.
            String[] st = str.split(",");
            if (st.length > 0) {
                for (int i = 0; i < st.length; i++) {
                    if (i >= maxLine) {
                        resultList.add(st[i] + "…");
                        break;
                    }
                    resultList.add(st[i]);
                }
            }
        }

        return resultList;
    }

    /*按逗号分割成列表*/
    public static List<String> splitToList(String str) {
        List<String> list = new ArrayList<>();
        if (!isEmptyOrNull(str)) {
            // Items are not trimmed: "a, b" gives "a" and " b"; empty, blank or "null" input
            // yields an empty list.
            String[] st = str.split(",");
            if (st.length > 0) {
                for (int i = 0; i < st.length; i++) {
                    list.add(st[i]);
                }
            }
        }
        return list;
    }

    /**
     * 判断字符串是否为空或空值
     *
     * @param str
     * @return
     */
    public static boolean isEmptyOrNull(String str) {
        // Trimming first makes blank strings count as empty and lets " null " match; the "null"
        // comparison is case-sensitive, so "NULL" returns false.
        if (str != null) {
            str = str.trim();
        }
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        if ("null".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * 金额转换保留两位小数格式
     *
     * @param str
     * @return
     */
    public static String formatTwoDecimals(String str) {
        String format;
        // Only the exact empty string, null and "null" map to "0"; there is no trim here, so "
        // null " goes on to the parse, fails, and comes back unchanged.
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            format = "0";
        } else {
            // HALF_UP is set on the shared formatter before each format: "3.14159" gives "3.14",
            // "1.999" gives "2" and "7" gives "7".
            shortFormat.setRoundingMode(RoundingMode.HALF_UP);
            try {
                format = shortFormat.format(Double.valueOf(str));
            } catch (NumberFormatException ex) {
                // Non-numeric input is returned unchanged rather than replaced with "0".
                format = str;
            }
        }
        return format;
    }

    /**
     * 最多保留2位小数（同 formatTwoDecimals）
     */
    public static String shortFormat(String str) {
        return formatTwoDecimals(str);
    }

    /**
     * Shared formatter with up to five fraction digits and no trailing zeros; formatPreciseFloor
     * sets FLOOR on it before each use.
     */
    private static DecimalFormat preciseFormat = new DecimalFormat("0.#####");

    /**
     * 最多保留5位小数，向下取整
     *
     * @param value
     * @return
     */
    public static String formatPreciseFloor(String value) {
        String result = "0";
        if (!TextUtils.isEmpty(value)) {
            preciseFormat.setRoundingMode(RoundingMode.FLOOR);
            // FLOOR rounds toward negative infinity: "0.1234567" gives "0.12345" and "-0.1234567"
            // gives "-0.12346". Empty or null returns "0", but non-numeric text is not caught and
            // throws NumberFormatException.
            result = preciseFormat.format(Double.valueOf(value));
        }
        return result;
    }

    /**
     * 保留4位小数，向下取整
     *
     * @param value
     * @return
     */
    public static String formatBigDecimal(BigDecimal value) {
        String result = "0";
        if (value != null) {
            // Unlike the DecimalFormat helpers, setScale keeps trailing zeros and toPlainString
            // avoids exponent notation: 2 gives "2.0000", 1.23456 gives "1.2345", null gives "0".
            result = value.setScale(4, RoundingMode.FLOOR).toPlainString();
        }
        return result;
    }

    public static double parseDoubleSafe(String value) {
        // Empty, blank or "null" input becomes "0", and any other unparsable text is caught and
        // also yields 0. The value is not trimmed, but Double.parseDouble ignores surrounding
        // whitespace itself, so " 1.5 " gives 1.5.
        if (isEmptyOrNull(value)) value = "0";
        double parsed = 0;
        try {
            parsed = Double.parseDouble(value);
        } catch (NumberFormatException e) {
        }
        return parsed;
    }

    public static int parseIntSafe(String value) {
        // Integer.parseInt accepts neither surrounding whitespace nor a fraction, so " 12 " and
        // "3.5" both fall back to 0, as does any value outside the int range.
        if (isEmptyOrNull(value)) value = "0";
        int parsed = 0;
        try {
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return parsed;
    }

    public static long parseLongSafe(String value) {
        // Same fallback rules as parseIntSafe over the long range; "12.0" yields 0.
        if (isEmptyOrNull(value)) value = "0";
        long parsed = 0;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
        }
        return parsed;
    }

    /**
     * 去掉字符串中的空格
     *
     * @param str
     * @return
     */
    public static String removeSpaces(String str) {
        if (isEmptyOrNull(str)) {
            return "";
        } else {
            // Only the space character is removed; tabs and other whitespace stay.
            return str.replace(" ", "");
        }
    }

    /**
     * 日期时间转时间戳
     * yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    public static Long toDateTimestamp(String ymd) {

        Long r = 0L;
        try {
            // A new SimpleDateFormat per call, in the device's default time zone, so no formatter
            // state is shared between calls; the result is epoch milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(ymd);
            r = date.getTime();
        } catch (ParseException e) {
            // Text that does not match the pattern surfaces as an unchecked RuntimeException
            // rather than 0, so callers must pass well-formed values.
            throw new RuntimeException("日期转换时间戳失败", e);
        }

        return r;
    }

    /**
     * 日期 转时间戳
     * yyyy-MM-dd
     *
     * @return
     */
    public static Long toDayTimestamp(String ymd) {

        Long r = 0L;
        // Empty or null input returns 0; otherwise the result is local midnight of that day in
        // epoch milliseconds, and unparsable text throws RuntimeException.
        if (!TextUtils.isEmpty(ymd)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(ymd);
                r = date.getTime();
            } catch (ParseException e) {
                throw new RuntimeException("日期转换时间戳失败", e);
            }
        }

        return r;
    }

    /**
     * 去掉 String 格式小数尾部多余的0。
     *
     * @param amount
     * @return
     */
    public static String trimTrailingZeros(String amount) {

        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        // indexOf > 0 needs a dot after the first character, so integers such as "100" keep their
        // zeros and ".50" is left as is. Otherwise "12.500" becomes "12.5" and "3.00" becomes "3."
        // and then "3".
        if (amount.indexOf(".") > 0) {
            //去掉多余的0
            amount = amount.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            amount = amount.replaceAll("[.]$", "");
        }

        return amount;
    }


    /**
     * 隐藏手机号中间的4位数。
     *
     * @param phoneNumber
     * @return
     */
    public static String maskPhoneNumber(String phoneNumber) {

        if (!TextUtils.isEmpty(phoneNumber)) {

            // The greedy \w* takes the middle and gives back exactly four word characters to the
            // second group, so "13812345678" becomes "138****5678". Input with fewer than seven
            // word characters does not match and is returned as is; null or empty returns "".
            phoneNumber = phoneNumber.replaceAll("(\\w{3})\\w*(\\w{4})", "$1****$2");
        } else {

            phoneNumber = "";
        }

        return phoneNumber;
    }

    /**
     * 格式化电话号码，隔开3、4、4位
     *
     * @param phoneNumber
     * @return
     */
    public static String formatPhoneNumber(String phoneNumber) {

        // Only an 11-character value is split 3-4-4, e.g. "13812345678" becomes "138 1234 5678";
        // any other length, and null, is returned unchanged.
        if (null != phoneNumber && phoneNumber.length() == 11) {
            phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 7) + " " + phoneNumber.substring(7);
        }

        return phoneNumber;
    }

    /**
     * 省 和 市 的拼装，相同则值取其一；
     *
     * @param provinceName
     * @param cityName
     * @return
     */
    public static String joinProvinceCity(String provinceName, String cityName) {

        // provinceName must be non-null. ("A", "A") returns "A"; ("A", "B") returns "A•B".
        if (provinceName.equals(cityName)) {
            return provinceName;
        }

        return provinceName + "•" + cityName;
    }


    /**
     * 日期相减，日期差
     *
     * @param startDay
     * @param endDay
     * @return
     */
    public static int daysBetween(Date startDay, Date endDay) {

        // Both dates are moved to midnight of their own day in the default time zone, so only
        // calendar days count: 23:00 on one day to 01:00 the next gives 1, and an end before the
        // start gives a negative result.
        Calendar start = Calendar.getInstance();
        start.setTime(startDay);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        Calendar end = Calendar.getInstance();
        end.setTime(endDay);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);

        // A day is 86,400,000 ms; the quotient is rounded to the nearest whole day, since a
        // daylight-saving change can make the midnight-to-midnight span an hour shorter or longer.
        return (int) Math.round((end.getTime().getTime() - start.getTime().getTime()) / (1000.0 * 60 * 60 * 24));
    }


    /**
     * 2位小数，金额千分位（逗号分隔）
     *
     * @param priceString
     * @return
     */
    public static String formatGroupedTwoDecimals(String priceString) {
        if (TextUtils.isEmpty(priceString)) return "0";
        // Only empty or null returns "0"; non-numeric text throws NumberFormatException.
        double priceValue = Double.valueOf(priceString);
        DecimalFormat df = new DecimalFormat();
        // FLOOR rounds toward negative infinity, and the pattern groups thousands with at most two
        // fraction digits: "1234567.899" gives "1,234,567.89" and "5" gives "5". Separator
        // characters follow the default locale.
        df.setRoundingMode(RoundingMode.FLOOR);
        //先定义格式，然后再调用format方法
        df.applyPattern("#,##0.##");
        return df.format(priceValue);
    }


    /**
     * 4位小数，金额千分位（逗号分隔）
     *
     * @param doubleString
     * @return
     */
    public static String formatGroupedFourDecimals(String doubleString) {
        if (TextUtils.isEmpty(doubleString)) return "0";
        double priceValue = Double.valueOf(doubleString);
        DecimalFormat df = new DecimalFormat();
        // Same as formatGroupedTwoDecimals but with up to four fraction digits: "9876.543219"
        // gives "9,876.5432".
        df.setRoundingMode(RoundingMode.FLOOR);
        //先定义格式，然后再调用format方法
        df.applyPattern("#,##0.####");
        return df.format(priceValue);
    }


    /**
     * 超过10w，返回10w+
     *
     * @param count
     * @return
     */
    public static String formatWanCount(long count) {
        // Counts from 100000 up collapse to one fixed label; smaller values, negatives included,
        // print as plain digits.
        if (count >= 100000) {
            return "10万+";
        } else
            return "" + count;
    }

    public static SpannableString buildPriceSpan(Context mContext, String text) {
        // The string is "¥ " at indexes 0–1, then text; the prefix gets the sp_12 size.
        SpannableString ss = new SpannableString("¥ " + text);
        // getDimension returns pixels and AbsoluteSizeSpan(int) takes pixels, so the cast only
        // drops the fraction.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12));
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The prefix holds no '.', so the first '.' found is in text. For "12.50" the string "¥
        // 12.50" has its dot at 4, so "12" in [2,4) gets sp_16 and ".50" in [4,7) gets sp_12. With
        // no dot, everything from index 2 gets sp_16.
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16));
            ss.setSpan(span1, 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16));
            ss.setSpan(span1, 2, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    public static SpannableString buildPriceSpanMm(Context mContext, String text) {
        SpannableString ss = new SpannableString("¥ " + text);
        // Same split as buildPriceSpan, but the sizes come from AutoSizeUtils.mm2px: 12 for the
        // prefix and fraction, 19 for the integer part.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 12));
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 19));
            ss.setSpan(span1, 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 12));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 19));
            ss.setSpan(span1, 2, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    /**
     * Same layout as buildPriceSpan, with sp_20 for the integer part.
     */
    public static SpannableString buildPriceSpanSp20(Context mContext, String text) {
        SpannableString ss = new SpannableString("¥ " + text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12));
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_20));
            ss.setSpan(span1, 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_20));
            ss.setSpan(span1, 2, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    public static SpannableString buildTitledPriceSpan(String left, Context mContext, String text) {
        int lang = left.length();
        // lang + 2 covers the label, the space after it and "¥", which leaves the space after "¥"
        // in the large span. With left "Total" the string is "Total ¥ 9.9": [0,7) "Total ¥" gets
        // sp_12, [7,9) " 9" gets sp_20 and [9,11) ".9" gets sp_12. left must be non-null.
        SpannableString ss = new SpannableString(left + " ¥ " + text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12));
        ss.setSpan(span, 0, lang + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The first '.' anywhere in the string decides the split, including one inside left.
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_20));
            ss.setSpan(span1, lang + 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_20));
            ss.setSpan(span1, lang + 2, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    public static SpannableString buildPriceSpanNoSymbol(Context mContext, String text) {
        SpannableString ss = new SpannableString(text);
        // There is no prefix, so text starting with '.' (indexOf 0) takes the no-dot branch and is
        // sized sp_20 as a whole; "8.88" gives "8" at sp_20 and ".88" at sp_12.
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_20));
            ss.setSpan(span1, 0, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_12));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_20));
            ss.setSpan(span1, 0, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;

    }

    /**
     * Same as buildPriceSpanMm, but with 20 instead of 19 for the integer part.
     */
    public static SpannableString buildPriceSpanMmLarge(Context mContext, String text) {
        SpannableString ss = new SpannableString("¥ " + text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 12));
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 20));
            ss.setSpan(span1, 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 12));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 20));
            ss.setSpan(span1, 2, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    /**
     * Same split, with sp_14 for the prefix and fraction and sp_22 for the integer part.
     */
    public static SpannableString buildPriceSpanSp22(Context mContext, String text) {
        SpannableString ss = new SpannableString("¥ " + text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_14));
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_22));
            ss.setSpan(span1, 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_14));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_22));
            ss.setSpan(span1, 2, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }

    /**
     * Same split, with sp_16 for the prefix and fraction and sp_29 for the integer part.
     */
    public static SpannableString buildPriceSpanSp29(Context mContext, String text) {
        SpannableString ss = new SpannableString("¥ " + text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16));
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_29));
            ss.setSpan(span1, 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_29));
            ss.setSpan(span1, 2, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    /**
     * Like buildPriceSpanNoSymbol, with sp_29 for the integer part and sp_16 from the dot on.
     */
    public static SpannableString buildPlainPriceSpan(Context mContext, String text) {
        SpannableString ss = new SpannableString(text);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_29));
            ss.setSpan(span1, 0, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_29));
            ss.setSpan(span1, 0, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    /**
     * Same split, with sp_18 for the prefix and fraction and sp_26 for the integer part.
     */
    public static SpannableString buildPriceSpanSp26(Context mContext, String text) {
        SpannableString ss = new SpannableString("¥ " + text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_18));
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_26));
            ss.setSpan(span1, 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_18));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_26));
            ss.setSpan(span1, 2, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    public static SpannableString buildPriceSpanWithSuffix(Context mContext, String text, String suffix) {
        String prefix = "¥ " + text;
        // The suffix sits in the same string, so the first '.' may come from it. With a dot,
        // everything from the dot to the end, suffix included, gets sp_18. Without one, the sp_26
        // span stops at prefix.length() and the suffix keeps the view's own size: text "10" with
        // suffix "/day" sizes [2,4) large and leaves "/day" unsized.
        SpannableString ss = new SpannableString(prefix + suffix);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_18));
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_26));
            ss.setSpan(span1, 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_18));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_26));
            ss.setSpan(span1, 2, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    /**
     * Same split, with sp_18 for the prefix and fraction and sp_32 for the integer part.
     */
    public static SpannableString buildPriceSpanSp32(Context mContext, String text) {
        SpannableString ss = new SpannableString("¥ " + text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_18));
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_32));
            ss.setSpan(span1, 2, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_18));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_32));
            ss.setSpan(span1, 2, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }

    public static SpannableString buildPriceSpanNoSpace(Context mContext, String text) {
        // No space follows the symbol, so the symbol is index 0 alone and the integer part starts
        // at 1; mm2px gives size 20 to the symbol and fraction and 36 to the integer part.
        SpannableString ss = new SpannableString("¥" + text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 20));
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 36));
            ss.setSpan(span1, 1, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 20));
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(AutoSizeUtils.mm2px(mContext, 36));
            ss.setSpan(span1, 1, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }


    @NotNull
    public static SpannableString buildPriceSpanSized(Context mContext, String showPrice, float valueSp, float ssize) {
        // Delegates to buildPriceSpanCustom with the last flag false.
        return buildPriceSpanCustom(mContext, showPrice, valueSp, ssize, false);
    }

    @NotNull
    public static SpannableString buildPriceSpanCustom(Context mContext, String showPrice, float valueSp, float ssize, boolean isPonit) {
        // The first character of showPrice is treated as the symbol and sized ssize, so showPrice
        // must be non-empty or setSpan throws. "¥9.99" gives "¥" and ".99" at ssize and "9" at
        // valueSp. Both sizes are used as pixels and truncated to int.
        SpannableString ss = new SpannableString(showPrice);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) ssize);
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) valueSp);
            ss.setSpan(span1, 1, ss.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) ssize);
            ss.setSpan(span2, ss.toString().indexOf('.'), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) valueSp);
            ss.setSpan(span1, 1, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }

    @NotNull
    public static void setPriceText(String priceText, TextView tvPrice){

    }


    /**
     * 用dp定义比例大小的资源
     *
     * @param mContext
     * @param showPrice
     * @param valueSp
     * @return
     */
    @NotNull
    public static SpannableString buildPriceSpanDp(Context mContext, String showPrice, float valueSp) {
        // The symbol and fraction size is the dp_12 dimension in pixels; valueSp is used as a
        // pixel size as well.
        return buildPriceSpanSized(mContext, showPrice, valueSp, mContext.getResources().getDimension(R.dimen.dp_12));
    }

    /**
     * 用dp定义比例大小的资源
     *
     * @param mContext
     * @param showPrice
     * @param valueSp
     * @return
     */
    @NotNull
    public static SpannableString buildPriceSpanDpPoint(Context mContext, String showPrice, float valueSp) {
        // Same as buildPriceSpanDp, but passes true as the last argument to buildPriceSpanCustom.
        return buildPriceSpanCustom(mContext, showPrice, valueSp, mContext.getResources().getDimension(R.dimen.dp_12), true);
    }
}
