/*
 * Draws a banner page indicator as one rounded grey bar split into pageCount slots of dotSpacing
 * width, with a red slot-wide segment that slides as the pager scrolls and wraps around the bar
 * ends. setViewPager attaches the view as a page-change listener and registers adapterObserver on
 * the real adapter inside the InfinitePagerAdapter; destroySelf unregisters it. Pager callbacks
 * update currentPosition, selectedIndex and pageOffset, and onDraw places the segment at
 * selectedIndex * dotSpacing + pageOffset. pageCount drives both the measured width and the wrap
 * math.
 */
package com.jy.hotwheel.banner.Indicators;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jy.hotwheel.R;
import com.jy.hotwheel.banner.Tricks.InfinitePagerAdapter;
import com.jy.hotwheel.banner.Tricks.InfiniteViewPager;
import com.jy.hotwheel.banner.Tricks.ViewPagerEx;

public class RoundLinesIndicator extends View implements ViewPagerEx.OnPageChangeListener {
    private int inactiveColor = getResources().getColor(R.color.grey_e5e5e5);
    private int activeColor = getResources().getColor(R.color.red_e60029);
    private int dotHeight = (int) getResources().getDimension(R.dimen.dp_3);
    private float dotRadius  =(int) getResources().getDimension(R.dimen.dp_2);
    private boolean scrollingForward = true;
    /**
     * Used until the adapter reports a count; a value of 1 or less hides the view.
     */
    private int pageCount = 2;
    /**
     * Slot where the highlight starts; it can be -1 during a backward drag, which onDraw draws as
     * wrapped.
     */
    private int selectedIndex;
    private int currentPosition;
    /**
     * Pixel shift of the highlight past its slot start, positionOffset scaled by dotSpacing.
     */
    private float pageOffset;
    private int scrollState;
    private int dotSpacing = (int) getResources().getDimension(R.dimen.dp_10);
    private ViewPagerEx viewPager;
    public Paint mPaint;

    public RoundLinesIndicator(Context context) {
        this(context, null);
    }


    public RoundLinesIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinesIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * Counts real pages when the adapter is an InfinitePagerAdapter, and needs setViewPager to
     * have run first.
     */
    private int getShouldDrawCount() {
        if (viewPager.getAdapter() instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter) viewPager.getAdapter()).getRealCount();
        }
        return viewPager.getAdapter().getCount();
    }

    private DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            PagerAdapter adapter = viewPager.getAdapter();
            int shouldDrawCount;
            if (adapter instanceof InfinitePagerAdapter) {
                InfinitePagerAdapter infinitePagerAdapter = (InfinitePagerAdapter) adapter;
                shouldDrawCount = infinitePagerAdapter.getRealCount();
            } else {
                shouldDrawCount = adapter.getCount();
            }
            // The amount added below is a multiple of the new pageCount, so the real page that
            // onPageSelected keeps stays the same: with 4 pages, item 2 becomes 82, and 82 % 4 is
            // 2.
            pageCount = shouldDrawCount;
            // the width follows the page count, see onMeasure
            requestLayout();
            // advance the current item by twenty full rounds of pages
            viewPager.setCurrentItem(viewPager.getCurrentItem() + (pageCount * 20));

        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            // Rereads the page count and puts the highlight back on the first slot.
            redraw();
        }
    };

    /**
     * Needs the same pager that was given to setViewPager, since its adapter is cast to
     * InfinitePagerAdapter to reach the real adapter the observer was registered on.
     */
    public void destroySelf() {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        PagerAdapter adapter = ((InfinitePagerAdapter) viewPager.getAdapter()).getRealAdapter();
        if (adapter != null) adapter.unregisterDataSetObserver(adapterObserver);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With one page there is nothing to show, and onMeasure also gives zero size.
        if (pageCount <= 1) return;

        mPaint.setColor(inactiveColor);
        RectF inactiveRect1 = new RectF(0, 0, canvas.getWidth(), dotHeight);
        canvas.drawRoundRect(inactiveRect1, dotRadius, dotRadius, mPaint);

        mPaint.setColor(activeColor);
        // For example, slot 1 with spacing 10 and offset 0.4 puts the highlight at 14.
        int highlightPosition = (int) (selectedIndex * dotSpacing + pageOffset);
        // Past the last slot start the segment runs off the right end, so it is split in two: with
        // 3 slots of 10 and the highlight at 25, it draws 25 to 30 and 0 to 5.
        if (highlightPosition > dotSpacing * (pageCount - 1)) {
            RectF activeRect1 = new RectF(
                    highlightPosition,
                    0,
                    dotSpacing * pageCount,
                    dotHeight
            );
            canvas.drawRoundRect(activeRect1, dotRadius, dotRadius, mPaint);
            RectF activeRect2 = new RectF(
                    0,
                    0,
                    highlightPosition + dotSpacing - dotSpacing * pageCount,
                    dotHeight
            );
            canvas.drawRoundRect(activeRect2, dotRadius, dotRadius, mPaint);
        } else if (highlightPosition < 0) {
            RectF activeRect1 = new RectF(
                    0,
                    0,
                    highlightPosition + dotSpacing,
                    dotHeight
            );
            canvas.drawRoundRect(activeRect1, dotRadius, dotRadius, mPaint);
            RectF activeRect2 = new RectF(
                    highlightPosition + dotSpacing * pageCount,
                    0,
                    dotSpacing * pageCount,
                    dotHeight
            );
            canvas.drawRoundRect(activeRect2, dotRadius, dotRadius, mPaint);
        } else {
            // The segment lies wholly inside the bar.
            RectF activeRect = new RectF(
                    highlightPosition,
                    0,
                    highlightPosition + dotSpacing,
                    dotHeight
            );
            canvas.drawRoundRect(activeRect, dotRadius, dotRadius, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pageCount <= 1) {
            setMeasuredDimension(0,0);
            return;
        }

        // The measure specs are ignored, and the width is exactly one slot per page.
        int dotWidth = dotSpacing * pageCount;
        setMeasuredDimension(dotWidth, dotHeight);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        // Each drag starts from the settled real page, so an index left over from the last scroll
        // does not carry over.
        if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            selectedIndex = currentPosition;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs once per drag, because scrollState is cleared below. An offset above half on the
        // first callback means the pager reports the previous page, so the highlight starts one
        // slot to the left and the offset moves it forward.
        if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            if (positionOffset > 0.5) {
                scrollingForward = false;
                selectedIndex--;
            } else {
                scrollingForward = true;
            }
            scrollState = 0;
        }

        if (positionOffset > 0) {
            pageOffset = positionOffset * dotSpacing;
            refresh();
        } else {
            // A zero offset means the scroll has settled on a page, so the highlight snaps to the
            // real page.
            selectedIndex = currentPosition;
            pageOffset = 0;
            refresh();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // the pager reports a virtual position of the infinite adapter; keep the real page
        currentPosition = position % pageCount;
    }

    public void redraw() {
        pageCount = getShouldDrawCount();
        selectedIndex = 0;
    }

    public void refresh() {
        // Only the upper bound wraps; a -1 from a backward drag is left for onDraw's negative
        // branch.
        if (selectedIndex >= pageCount) {
            selectedIndex = 0;
        }
        invalidate();
    }



    public void setDefaultIndicatorColor(int selectedColor, int unselectedColor) {
        activeColor = selectedColor;
        inactiveColor = unselectedColor;
        invalidate();
    }

    /**
     * Throws when the pager has no adapter. The adapter must be an InfinitePagerAdapter, because
     * the observer is registered on its real adapter, the same one destroySelf unregisters from.
     */
    public void setViewPager(InfiniteViewPager viewPager) {
        if (viewPager.getAdapter() == null)
            throw new IllegalStateException("Viewpager does not have adapter instance");
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = ((InfinitePagerAdapter) this.viewPager.getAdapter()).getRealAdapter();
        adapter.registerDataSetObserver(adapterObserver);
    }
}
