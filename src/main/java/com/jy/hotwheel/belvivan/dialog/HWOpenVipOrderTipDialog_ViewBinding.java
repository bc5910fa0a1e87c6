/*
 * Wires the open-VIP tip dialog's four TextView fields to views in its inflated layout and sends
 * clicks on both buttons to its onClick. ButterKnife.bind in the dialog's onCreateView creates
 * this object. unbind may run only once and sets back to null everything the constructor set.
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

public class HWOpenVipOrderTipDialog_ViewBinding implements Unbinder {
    private HWOpenVipOrderTipDialog target;

    private View cancelView;
    private View transferView;

    @UiThread
    public HWOpenVipOrderTipDialog_ViewBinding(final HWOpenVipOrderTipDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or its view is not a TextView.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mRecognizeLinkTv = Utils.findRequiredViewAsType(source,
                R.id.tv_recognize_link, "field 'mRecognizeLinkTv'", TextView.class);

        // One lookup serves both the field and the click target, so the same view is cast and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mHotTv' and method 'onClick'");
        target.mHotTv = Utils.castView(view, R.id.tv_cancel, "field 'mHotTv'", TextView.class);
        cancelView = view;
        // Debounced, so repeat taps on cancel or reorder that come in quick succession are
        // dropped.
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
        HWOpenVipOrderTipDialog target = this.target;
        // A repeated unbind throws, because the target was set to null the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mRecognizeLinkTv = null;
        target.mHotTv = null;
        target.mKnowTv = null;

        // The listeners are removed so the views no longer hold the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        transferView.setOnClickListener(null);
        transferView = null;
    }
}
