/*
 * Parses a string to a double, returning 0.0 when FormatUtils treats it as empty or parsing fails;
 * for example, "abc" gives 0.0.
 */
package app.common;

import app.util.FormatUtils;

public class NumberParser {
    public static double parseOrZero(String value) {
        if (FormatUtils.isEmptyOrNull(value)) {
            value = "0";
        }

        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
