/*
 * Wires HWExperienceNbDialog to its layout. It fills the three view fields from the source view
 * and routes clicks on tv_gosee and iv_close to the dialog's onClick through
 * DebouncingOnClickListener; unbind undoes all of it.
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
import com.jy.hotwheel.newb.widget.NumberRollingView;

public class HWExperienceNbDialog_ViewBinding implements Unbinder {
    private HWExperienceNbDialog target;

    /**
     * Held so unbind can remove the click listeners.
     */
    private View viewGoSee;

    private View viewClose;

    @UiThread
    public HWExperienceNbDialog_ViewBinding(final HWExperienceNbDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.tvExperienceNb = Utils.findRequiredViewAsType(source, R.id.tvExperienceNb, "field 'tvExperienceNb'", NumberRollingView.class);
        target.tvExperienceNbTip = Utils.findRequiredViewAsType(source, R.id.tvExperienceNbTip, "field 'tvExperienceNbTip'", TextView.class);
        target.ivVipTip = Utils.findRequiredViewAsType(source, R.id.ivVipTip, "field 'ivVipTip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_gosee, "method 'onClick'");
        viewGoSee = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot open the account
        // page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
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
        HWExperienceNbDialog target = this.target;
        // A second unbind throws, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExperienceNb = null;
        target.tvExperienceNbTip = null;
        target.ivVipTip = null;

        // Removing the listeners stops the views from holding the dialog through the anonymous
        // classes.
        viewGoSee.setOnClickListener(null);
        viewGoSee = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
