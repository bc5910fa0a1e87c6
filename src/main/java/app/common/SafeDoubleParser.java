/*
 * Parses a double, returning 0 when the string is null or not a number; the exception is
 * swallowed.
 */
package app.common;

public class SafeDoubleParser {
    public static double parseOrZero(String rate) {
        double doubleRate = 0;
        try {
            doubleRate = Double.parseDouble(rate);
        } catch (NullPointerException | NumberFormatException e) {

        }
        return doubleRate;
    }
}
