/*
 * Connects the dialog's close, cancel and agree views to its onClick method and can disconnect
 * them again. The constructor finds each view in the inflated layout, keeps a reference to it and
 * installs a debouncing listener that forwards the click. unbind detaches the listeners and drops
 * every reference, and it may run only once.
 */
package com.jy.hotwheel.common.dialog.asleep;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YSleepBindTipDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private YSleepBindTipDialog target;
    private View closeView;
    private View cancelView;
    private View agreeView;

    @UiThread
    public YSleepBindTipDialog_ViewBinding(final YSleepBindTipDialog dialog, View source) {
        this.target = dialog;
        // findRequiredView throws if the layout lacks the id, with the description naming the
        // handler that needed the view.
        View view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        this.closeView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        this.cancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tvAgree, "method 'onClick'");
        this.agreeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws instead of quietly succeeding.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing each listener and field means the views no longer hold the dialog through
            // their click listeners after unbind.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.agreeView.setOnClickListener(null);
            this.agreeView = null;
        }
    }
}
