/*
 * The slider is built from three parts: a private SliderAdapter that owns the list of slides, an
 * InfinitePagerAdapter that wraps it and is the adapter the pager actually uses, and a
 * RoundLinesIndicator bound to the pager. Adding or clearing slides changes the list and then
 * notifies both adapters. A self-reposting Runnable on a main-thread Handler drives auto-cycling;
 * it is posted when the view is attached and removed when it is detached.
 */
package com.jy.hotwheel.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jy.hotwheel.banner.Indicators.RoundLinesIndicator;
import com.jy.hotwheel.banner.SliderTypes.BaseSliderView;
import com.jy.hotwheel.banner.Transformers.BaseTransformer;
import com.jy.hotwheel.banner.Tricks.InfinitePagerAdapter;
import com.jy.hotwheel.banner.Tricks.InfiniteViewPager;
import com.jy.hotwheel.banner.enums.ImageTransformer;
import com.jy.hotwheel.banner.enums.SliderPresetIndicators;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless slider: an InfiniteViewPager over the added slides with a line indicator on top. While
 * attached to a window and holding more than one slide, it moves to the next slide every
 * duration milliseconds.
 */
public class SliderLayout extends FrameLayout {

    private final InfiniteViewPager viewPager;
    private final SliderAdapter sliderAdapter;
    private final InfinitePagerAdapter infiniteAdapter;
    private final RoundLinesIndicator indicator;
    /**
     * Bound to the main looper, so cycleTask runs on the UI thread, where the pager may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 4000;
    /**
     * True from startAutoCycle until stopAutoCycle; setDuration reads it to decide whether to
     * restart.
     */
    private boolean cycling;

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself even with zero or one slide, so cycling picks up on its own
            // once a second slide is added; only removeCallbacks ends it.
            if (sliderAdapter.getCount() > 1) {
                // Moves one virtual position forward and the wrapper maps it to a real slide, e.g.
                // virtual position 7 with 3 slides shows slide 7 % 3 = 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new InfiniteViewPager(context);
        sliderAdapter = new SliderAdapter();
        // The wrapper exists before setAdapter, so the pager only ever sees the wrapped, endless
        // count.
        infiniteAdapter = new InfinitePagerAdapter(sliderAdapter);
        viewPager.setAdapter(infiniteAdapter);
        // Added before the indicator, so the FrameLayout draws the indicator above the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new RoundLinesIndicator(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The indicator needs the pager's adapter already set.
        indicator.setViewPager(viewPager);
        // This runs after addView because setPresetIndicator casts the layout params that addView
        // attached to the indicator.
        setPresetIndicator(SliderPresetIndicators.Center_Bottom);
    }

    public void setPresetTransformer(ImageTransformer transformer) {
        switch (transformer) {
            case Default:
            default:
                // Every value, Default included, installs a transformer whose onTransform leaves
                // the pages untouched; the true argument draws pages in reverse order.
                viewPager.setPageTransformer(true, new BaseTransformer() {
                    @Override
                    public void onTransform(View view, float position) {
                    }

                    @Override
                    public boolean isPagingEnabled() {
                        return true;
                    }
                });
                break;
        }
    }

    public RoundLinesIndicator getPagerIndicator() {
        return indicator;
    }

    /**
     * Places the indicator at the preset's corner or edge and gives it the preset's view id.
     */
    public void setPresetIndicator(SliderPresetIndicators presetIndicator) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        // 8 dp in pixels, cast down to int; at a density of 3 this is 24 px.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        switch (presetIndicator) {
            case Center_Top:
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                break;
            case Right_Top:
                params.gravity = Gravity.END | Gravity.TOP;
                break;
            case Left_Top:
                params.gravity = Gravity.START | Gravity.TOP;
                break;
            case Right_Bottom:
                params.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            case Left_Bottom:
                params.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case Center_Bottom:
            default:
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                break;
        }
        indicator.setId(presetIndicator.getResourceId());
        indicator.setLayoutParams(params);
    }

    /**
     * Time between two automatic slides, in milliseconds. A running cycle restarts with it.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        if (cycling) {
            // Stopping first removes the pending tick, so the next slide comes a full new duration
            // later instead of after the old delay.
            stopAutoCycle();
            startAutoCycle();
        }
    }

    public void addSlider(BaseSliderView slider) {
        // There is no duplicate check: adding the same slide twice gives two pages, each with its
        // own view.
        sliderAdapter.sliders.add(slider);
        notifySlidersChanged();
    }

    public void removeAllSliders() {
        sliderAdapter.sliders.clear();
        notifySlidersChanged();
    }

    /**
     * The wrapper is notified first, so the pager knows the new count before the indicator (an
     * observer of the real adapter) moves the current item.
     */
    private void notifySlidersChanged() {
        infiniteAdapter.notifyDataSetChanged();
        sliderAdapter.notifyDataSetChanged();
    }

    private void startAutoCycle() {
        cycling = true;
        handler.postDelayed(cycleTask, duration);
    }

    private void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycleTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The callback is removed before super.onDetachedFromWindow, so a pending tick cannot move
        // a detached pager.
        stopAutoCycle();
        super.onDetachedFromWindow();
    }

    /**
     * Real adapter of the slides; each page is a fresh view from its slide.
     */
    private static class SliderAdapter extends PagerAdapter {
        private final List<BaseSliderView> sliders = new ArrayList<>();

        @Override
        public int getCount() {
            return sliders.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh view per call, so two virtual positions of one slide never share a view; the
            // view itself is returned as the page's key object.
            View view = sliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page on each
            // notifyDataSetChanged, which is how added or removed slides appear.
            return POSITION_NONE;
        }
    }
}
