/*
 * Connects an HWGetInviteRewardDialog's views to its fields and click handler. The constructor
 * finds the title, message and two button TextViews in source, stores them on the target, and
 * sends clicks on both buttons to target.onClick. The button views are kept so that unbind can
 * remove their listeners. unbind clears the target's fields and may run only once; calling it
 * again throws IllegalStateException.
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

public class HWGetInviteRewardDialog_ViewBinding implements Unbinder {
    private HWGetInviteRewardDialog target;

    private View transferLinkView;
    private View cancelView;

    @UiThread
    public HWGetInviteRewardDialog_ViewBinding(final HWGetInviteRewardDialog target, View source) {
        this.target = target;

        View view;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mRecognizeLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_recognize_link, "field 'mRecognizeLinkTv'", TextView.class);
        // The description string appears only in the error raised when the view is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mHotTv' and method 'onClick'");
        target.mHotTv = Utils.castView(view, R.id.tv_cancel, "field 'mHotTv'", TextView.class);
        cancelView = view;
        // The debouncing listener keeps a rapid double tap from firing onClick twice.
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
        HWGetInviteRewardDialog target = this.target;
        // target is cleared before the fields, which is what makes a repeated unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mRecognizeLinkTv = null;
        target.mHotTv = null;
        target.mKnowTv = null;

        // Removing the listeners releases the dialog, which each anonymous listener holds.
        cancelView.setOnClickListener(null);
        cancelView = null;
        transferLinkView.setOnClickListener(null);
        transferLinkView = null;

    }
}
