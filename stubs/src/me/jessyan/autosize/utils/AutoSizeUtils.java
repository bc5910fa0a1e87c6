// Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.AutoSizeUtils (the library is not served by any registry).
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {
    /** Converts mm to px with the display's metrics, as AutoSize's mm unit does. */
    public static int mm2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
