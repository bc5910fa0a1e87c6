/*
 * Binds the sign-in share dialog's views with ButterKnife. The constructor looks up each required
 * view in source and stores it in the dialog's fields. It routes clicks on the go-see text and the
 * close icon to the dialog's onClick, and keeps those two views so unbind can detach their
 * listeners. Build it once with the inflated layout, then call unbind exactly once, because a
 * second call throws.
 */
package com.jy.hotwheel.newb.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWSingInSuccedShareDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as already unbound.
     */
    private HWSingInSuccedShareDialog target;

    /**
     * These two are kept only so unbind can remove their listeners; nothing else in this class
     * reads them.
     */
    private View goseeView;
    private View closeView;

    @UiThread
    public HWSingInSuccedShareDialog_ViewBinding(final HWSingInSuccedShareDialog target, View source) {
        this.target = target;

        View view;
        target.mSubsidyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_amount, "field 'mSubsidyAmountTv'", TextView.class);
        target.mBlinkIv = Utils.findRequiredViewAsType(source, R.id.iv_blink, "field 'mBlinkIv'", ImageView.class);
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // missing, so a layout without the view fails here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_gosee, "field 'tvGosee' and method 'onClick'");
        target.tvGosee = Utils.castView(view, R.id.tv_gosee, "field 'tvGosee'", TextView.class);
        goseeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.tvShareNb = Utils.findRequiredViewAsType(source, R.id.tvShareNb, "field 'tvShareNb'", TextView.class);
        target.tvTiYan = Utils.findRequiredViewAsType(source, R.id.tvTiYan, "field 'tvTiYan'", TextView.class);
        // The close icon has no dialog field; it is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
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
        HWSingInSuccedShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubsidyAmountTv = null;
        target.mBlinkIv = null;
        target.tvGosee = null;
        target.tvTip = null;
        target.tvShareNb = null;
        target.tvTiYan = null;

        goseeView.setOnClickListener(null);
        goseeView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
