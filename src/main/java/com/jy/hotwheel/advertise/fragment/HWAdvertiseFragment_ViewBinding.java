/*
 * Binds HWAdvertiseFragment's view fields to the inflated layout in the ButterKnife style. The
 * constructor looks up the tab strip and the pager by id and assigns them to the fragment's public
 * fields. unbind clears those fields and detaches the target.
 */
package com.jy.hotwheel.advertise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;

public class HWAdvertiseFragment_ViewBinding implements Unbinder {
    private HWAdvertiseFragment target;

    @UiThread
    public HWAdvertiseFragment_ViewBinding(HWAdvertiseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name goes into that error message.
        target.topTl = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'topTl'", TabLayout.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'contentVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HWAdvertiseFragment target = this.target;
        // Binding is one-shot: a second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTl = null;
        target.contentVp = null;
    }
}
