/*
 * Parses money text to double, formats float amounts with at most two decimals, and checks
 * mainland mobile numbers with a fixed pattern.
 */
package app.util;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

import app.common.NumberParser;

/**
 * 金额解析、格式化和手机号校验
 */
public class MoneyParser {

    /**
     * 11 位大陆手机号，第二位 3-9
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 空串、"null" 或不能解析的文本都按 0 处理
     */
    public static double parseDouble(String value) {
        // The fallback to zero happens inside NumberParser.parseOrZero.
        return NumberParser.parseOrZero(value);
    }

    /**
     * 最多保留两位小数，如 12.5f -> "12.5"，3f -> "3"
     */
    public static String format(float value) {
        // DecimalFormat follows the default locale's symbols, so the decimal separator can differ
        // from a dot.
        return new DecimalFormat("0.##").format(value);
    }

    public static boolean isValidPhone(String phone) {
        // A null phone is rejected before matching; a number with 10 or 12 digits, or with second
        // digit 2, also fails.
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }
}
