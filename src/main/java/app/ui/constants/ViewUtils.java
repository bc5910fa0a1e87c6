/*
 * Static helpers for custom views: text height from font metrics, dp conversion through
 * DeviceUtils, printf patterns for decimals, and onMeasure sizing from a MeasureSpec.
 */
package app.ui.constants;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import app.util.DeviceUtils;

/**
 * 自定义控件的尺寸和格式工具
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 字体高度（descent - ascent）
     */
    public static float fontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so subtracting it gives the full line height; for example, ascent
        // -28 and descent 7 give 35.
        return fm.descent - fm.ascent;
    }

    public static int dpToPx(Context context, int dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    /**
     * 保留 precision 位小数的格式，如 2 得到 "%.2f"
     */
    public static String precisionFormat(int precision) {
        return "%." + precision + "f";
    }

    /**
     * 按测量模式取尺寸：EXACTLY 用给定值，AT_MOST 取二者较小值，否则用默认值
     */
    public static int measureSize(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            // For example, AT_MOST with size 300 and default 200 gives 200, while size 150 gives
            // 150.
            return Math.min(size, defaultSize);
        }
        return defaultSize;
    }
}
