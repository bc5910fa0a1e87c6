/*
 * Connects YDoctorFragment's annotated view fields to the views in an inflated layout and sends
 * "more" clicks to its onClick. The constructor looks up and type-checks each view by ID and
 * attaches a debounced click listener. unbind later clears those fields and detaches the listener.
 * Each instance binds one fragment and can be unbound only once.
 */
package com.jy.hotwheel.mainhealth.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YDoctorFragment_ViewBinding implements Unbinder {
    private YDoctorFragment target;
    /**
     * Kept separately so unbind can remove the click listener even after target.tvDoctorMore has
     * been set to null.
     */
    private View tvDoctorMoreView;

    @UiThread
    public YDoctorFragment_ViewBinding(final YDoctorFragment target, View source) {
        this.target = target;

        target.llContentMedia = Utils.findRequiredViewAsType(source, R.id.llContentMedia, "field 'llContentMedia'", LinearLayout.class);
        target.bodyScrollView = Utils.findRequiredViewAsType(source, R.id.bodyScrollView, "field 'bodyScrollView'", NestedScrollView.class);
        target.recyclerDoctors = Utils.findRequiredViewAsType(source, R.id.recyclerDoctors, "field 'recyclerDoctors'", RecyclerView.class);
        target.llDoctors = Utils.findRequiredViewAsType(source, R.id.llDoctors, "field 'llDoctors'", LinearLayout.class);
        // The view is looked up untyped first, so the same reference can be cast for the field and
        // used for the listener.
        View view = Utils.findRequiredView(source, R.id.tvDoctorMore, "field 'tvDoctorMore' and method 'onClick'");
        target.tvDoctorMore = Utils.castView(view, R.id.tvDoctorMore, "field 'tvDoctorMore'", TextView.class);
        tvDoctorMoreView = view;
        // The debouncing listener filters out rapid repeat taps, so the navigation runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        YDoctorFragment target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContentMedia = null;
        target.bodyScrollView = null;
        target.recyclerDoctors = null;
        target.llDoctors = null;
        target.tvDoctorMore = null;

        tvDoctorMoreView.setOnClickListener(null);
        tvDoctorMoreView = null;
    }
}
