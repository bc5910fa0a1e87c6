/*
 * Connects an HWBuyVipFailedDialog's views to its fields and click handler. The constructor finds
 * the title, message and two button TextViews in source, stores them on the target, and routes
 * clicks on both buttons to target.onClick. The two button views are kept in fields so that unbind
 * can detach their listeners. unbind clears the target's fields and may run once; a second call
 * throws IllegalStateException.
 */
package com.jy.hotwheel.vip.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWBuyVipFailedDialog_ViewBinding implements Unbinder {
    private HWBuyVipFailedDialog target;

    private View transferLinkView;
    private View cancelView;

    @UiThread
    public HWBuyVipFailedDialog_ViewBinding(final HWBuyVipFailedDialog target, View source) {
        this.target = target;

        View view;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mRecognizeLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_recognize_link, "field 'mRecognizeLinkTv'", TextView.class);
        // The description string is used only in the error raised when the view is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mHotTv' and method 'onClick'");
        target.mHotTv = Utils.castView(view, R.id.tv_cancel, "field 'mHotTv'", TextView.class);
        cancelView = view;
        // A debouncing listener keeps a quick double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transferlink, "field 'mKnowTv' and method 'onClick'");
        target.mKnowTv = Utils.castView(view, R.id.tv_transferlink, "field 'mKnowTv'", TextView.class);
        transferLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        HWBuyVipFailedDialog target = this.target;
        // Clearing target first is what makes the second unbind call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mRecognizeLinkTv = null;
        target.mHotTv = null;
        target.mKnowTv = null;

        // Detaching the listeners drops their references to the dialog, since each anonymous
        // listener captures it.
        cancelView.setOnClickListener(null);
        cancelView = null;
        transferLinkView.setOnClickListener(null);
        transferLinkView = null;

    }
}
