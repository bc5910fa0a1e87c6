/*
 * Extracts the pointer index packed into a MotionEvent action value by masking and shifting.
 */
package app.view.gesture;

import android.view.MotionEvent;

/**
 * 多点触控的工具方法。
 */
public final class PointerUtils {

    private PointerUtils() {
    }

    /**
     * 从 action 中取出触发 ACTION_POINTER_DOWN / ACTION_POINTER_UP 的手指下标。
     */
    public static int getActionIndex(int action) {
        // For action 0x0105 (pointer down), (0x0105 & 0xff00) >> 8 gives pointer index 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
