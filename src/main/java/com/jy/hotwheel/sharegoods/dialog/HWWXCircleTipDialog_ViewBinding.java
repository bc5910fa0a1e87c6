/*
 * Links HWWXCircleTipDialog's annotated views to its inflated layout through ButterKnife, and
 * sends taps on the one clickable button to the dialog's onClick. unbind clears those fields and
 * the listener, and it may run only once.
 */
package com.jy.hotwheel.sharegoods.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWWXCircleTipDialog_ViewBinding implements Unbinder {
    private HWWXCircleTipDialog target;

    private View viewTransferLink;

    @UiThread
    public HWWXCircleTipDialog_ViewBinding(final HWWXCircleTipDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);

        target.mRecognizeLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_recognize_link, "field 'mRecognizeLinkTv'", TextView.class);

        target.mHotTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mHotTv'", TextView.class);

        // The divider is stored as a plain View, so no type check is made.
        target.mDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mDivider'");

        // The same view fills mKnowTv and carries the listener, and it is kept in viewTransferLink
        // so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_transferlink, "field 'mKnowTv' and method 'onClick'");
        target.mKnowTv = Utils.castView(view, R.id.tv_transferlink, "field 'mKnowTv'", TextView.class);
        viewTransferLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        HWWXCircleTipDialog target = this.target;
        // Throws on a second call, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;

        target.mRecognizeLinkTv = null;

        target.mHotTv = null;

        target.mDivider = null;

        target.mKnowTv = null;

        viewTransferLink.setOnClickListener(null);
        viewTransferLink = null;

    }
}
