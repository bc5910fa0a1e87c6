/*
 * A WebView that tells its parent whether it may intercept touches, based on a static flag in
 * YDetailTravelActivity and on the direction of the drag. On down it blocks interception only when
 * the flag is set. On each move it also gives control back when the page is at its top and the
 * finger moves down. Any other action frees the parent, and every event is still passed on to
 * WebView's own handling.
 */
package com.jy.hotwheel.buy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import com.jy.hotwheel.buy.YDetailTravelActivity;

/**
 * 嵌在外层滚动布局里的网页：外层没滚到底（YDetailTravelActivity.scrolledToBottom 为 false）时由外层接管滑动；
 * 外层到底后由网页自己滚动，网页已在顶部且继续下拉时再交还外层。
 */
public class CustomWebView extends WebView {

    /**
     * Y of the previous down or move event, used to work out the drag direction.
     */
    private float lastY;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = event.getY();
                    parent.requestDisallowInterceptTouchEvent(YDetailTravelActivity.scrolledToBottom);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // True when the finger moves down while the page is at its top, e.g. lastY
                    // 100, Y 120 and scrollY 0.
                    boolean pullingDownAtTop = event.getY() > lastY && getScrollY() == 0;
                    lastY = event.getY();
                    parent.requestDisallowInterceptTouchEvent(YDetailTravelActivity.scrolledToBottom && !pullingDownAtTop);
                    break;
                default:
                    // Up, cancel and other actions let the parent intercept again for the next
                    // gesture.
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
