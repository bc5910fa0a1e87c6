package com.jy.hotwheel.lorlevel.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;

public class YGbDetailListActivity_ViewBinding implements Unbinder {
    private YGbDetailListActivity target;

    @UiThread
    public YGbDetailListActivity_ViewBinding(YGbDetailListActivity target) {
        // This binds against the window's decor view, so it has to run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    private View backView;

    @UiThread
    public YGbDetailListActivity_ViewBinding(final YGbDetailListActivity target, View source) {
        this.target = target;

        target.recyclerGBeanDeatil = Utils.findRequiredViewAsType(source, R.id.recyclerGBeanDeatil, "field 'recyclerGBeanDeatil'", RecyclerView.class);
        target.tabsGb = Utils.findRequiredViewAsType(source, R.id.tabsGb, "field 'tabsGb'", TabLayout.class);

        target.tvBeanPrice = Utils.findRequiredViewAsType(source, R.id.tvBeanPrice, "field 'tvBeanPrice'", TextView.class);
        target.tvAllBeanPrice = Utils.findRequiredViewAsType(source, R.id.tvAllBeanPrice, "field 'tvAllBeanPrice'", TextView.class);
        target.tvUnSettlement = Utils.findRequiredViewAsType(source, R.id.tvUnSettlement, "field 'tvUnSettlement'", TextView.class);
        target.ivWhat = Utils.findRequiredViewAsType(source, R.id.ivWhat, "field 'ivWhat'", ImageView.class);

        backView = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
        // The debouncing listener ignores a repeated tap that arrives before the first one is
        // handled, so onClick is not run twice.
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
        YGbDetailListActivity target = this.target;
        // unbind may run only once. A second call throws because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerGBeanDeatil = null;
        target.tabsGb = null;

        target.tvBeanPrice = null;
        target.tvAllBeanPrice = null;
        target.tvUnSettlement = null;
        target.ivWhat = null;

        // The listener is removed so backView stops holding a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
