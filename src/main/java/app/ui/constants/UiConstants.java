/*
 * Shared integer sizes, spacings, a flag and a duration, each named after its value. The units are
 * set by the code that reads them.
 */
package app.ui.constants;

public class UiConstants {

    public static final int SIZE_15 = 15;
    public static final int SIZE_30 = 30;
    public static final int SIZE_40 = 40;
    public static final int SIZE_50 = 50;
    public static final int SIZE_100 = 100;
    public static final int SIZE_150 = 150;
    public static final int SIZE_270 = 270;
    public static final int SIZE_360 = 360;

    public static final int PADDING_15 = 15;
    public static final int MARGIN_15 = 15;

    public static final boolean ENABLED = true;

    public static final int DURATION_1000 = 1000;
}
