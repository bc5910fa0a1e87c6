// Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.AutoSizeUtils (the library is not served by any registry).
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {
    /**
     * Converts AutoSize's mm subunit (a unit of the design's width) to px. The stand-in rescales no display, so
     * its design is as wide as the screen in dp: one unit is one dp.
     */
    public static int mm2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
