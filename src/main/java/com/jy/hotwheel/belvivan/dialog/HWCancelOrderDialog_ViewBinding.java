/*
 * Attaches a cancel-order dialog's views and click handling to its fields, and later detaches
 * them. The constructor finds each required view in the inflated source, stores it on the target,
 * and sends clicks on both buttons to the target's onClick through debouncing listeners. unbind
 * reverses all of this once.
 */
package com.jy.hotwheel.belvivan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWCancelOrderDialog_ViewBinding implements Unbinder {
    private HWCancelOrderDialog target;

    private View cancelView;
    private View transferView;

    @UiThread
    public HWCancelOrderDialog_ViewBinding(final HWCancelOrderDialog target, View source) {
        this.target = target;

        // If the view is missing or not a TextView, findRequiredViewAsType throws, and the message
        // carries the quoted field name.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mRecognizeLinkTv = Utils.findRequiredViewAsType(source,
                R.id.tv_recognize_link, "field 'mRecognizeLinkTv'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mHotTv' and method 'onClick'");
        target.mHotTv = Utils.castView(view, R.id.tv_cancel, "field 'mHotTv'", TextView.class);
        // Kept so that unbind can remove the click listener later.
        cancelView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // tap leads to one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_transferlink, "field 'mKnowTv' and method 'onClick'");
        target.mKnowTv = Utils.castView(view, R.id.tv_transferlink, "field 'mKnowTv'", TextView.class);
        transferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HWCancelOrderDialog target = this.target;
        // A second unbind throws. The target is cleared first, so this check holds for every later
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mRecognizeLinkTv = null;
        target.mHotTv = null;
        target.mKnowTv = null;

        // Removing the listeners drops their references to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        transferView.setOnClickListener(null);
        transferView = null;
    }
}
