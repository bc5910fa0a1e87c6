package com.jy.hotwheel.lorlevel.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;

/**
 * This binds tabsGb, viewPagerGb and the back-button handler declared in YGbSendActivity.
 */
public class YGbSendActivity_ViewBinding implements Unbinder {
    private YGbSendActivity target;

    @UiThread
    public YGbSendActivity_ViewBinding(YGbSendActivity target) {
        // This binds against the decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    private View backView;

    @UiThread
    public YGbSendActivity_ViewBinding(final YGbSendActivity target, View source) {
        this.target = target;

        target.tabsGb = Utils.findRequiredViewAsType(source, R.id.tabsGb, "field 'tabsGb'", TabLayout.class);
        target.viewPagerGb = Utils.findRequiredViewAsType(source, R.id.viewPagerGb, "field 'viewPagerGb'", ViewPager2.class);

        backView = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YGbSendActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabsGb = null;
        target.viewPagerGb = null;

        // The listener is removed so backView no longer references the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
