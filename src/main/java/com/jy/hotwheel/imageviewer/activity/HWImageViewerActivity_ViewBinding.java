/*
 * Binds HWImageViewerActivity's annotated members. It looks up the pager and the page label in a
 * source view and forwards the pager's page-selected events to target.onPageSelected. On unbind it
 * clears those fields and detaches the listener. It must be constructed after the content view
 * exists, since findRequiredView fails when a view is missing.
 */
package com.jy.hotwheel.imageviewer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWImageViewerActivity_ViewBinding implements Unbinder {
    private HWImageViewerActivity target;

    private View pagerView;

    private ViewPager.OnPageChangeListener pageListener;

    @UiThread
    public HWImageViewerActivity_ViewBinding(HWImageViewerActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWImageViewerActivity_ViewBinding(final HWImageViewerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.vp_imageviewer, "field 'mVp' and method 'onPageSelected'");
        target.mVp = Utils.castView(view, R.id.vp_imageviewer, "field 'mVp'", ViewPager.class);
        // Kept so that unbind removes exactly this listener from the same view.
        pagerView = view;
        // Only onPageSelected is forwarded; the scroll callbacks do nothing.
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageListener);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv_image_page, "field 'mTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HWImageViewerActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVp = null;
        target.mTv = null;

        ((ViewPager) pagerView).removeOnPageChangeListener(pageListener);
        pageListener = null;
        pagerView = null;
    }
}
