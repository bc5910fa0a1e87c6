/*
 * ViewPagerEx whose swiping can be switched off with setPagingEnabled. Both constructors start
 * with paging enabled. While it is disabled, touch interception and touch handling both return
 * false, so drags are ignored.
 */
package com.jy.hotwheel.banner.Tricks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;

public class InfiniteViewPager extends ViewPagerEx {

    private boolean pagingEnabled;

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    public InfiniteViewPager(Context context) {
        super(context);
        pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit means the parent class never sees the event while paging is disabled.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
