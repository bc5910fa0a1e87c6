/*
 * Connects HWVipXuFeiTip to its inflated layout and later disconnects it. The constructor looks up
 * five views by id, assigns them to the target's public fields and attaches debounced click
 * listeners to three views, each forwarding to target.onClick. unbind clears those fields and
 * listeners and may be called only once.
 */
package com.jy.hotwheel.vip.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWVipXuFeiTip_ViewBinding implements Unbinder {
    private HWVipXuFeiTip target;

    /**
     * Held only so unbind can detach these click listeners.
     */
    private View viewNoTip;
    private View viewGoSee;
    private View viewClose;

    @UiThread
    public HWVipXuFeiTip_ViewBinding(final HWVipXuFeiTip target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.tvXuFeiTip = Utils.findRequiredViewAsType(source, R.id.tvXuFeiTip, "field 'tvXuFeiTip'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvGetNbAndMoney = Utils.findRequiredViewAsType(source, R.id.tvGetNbAndMoney, "field 'tvGetNbAndMoney'", TextView.class);
        // tvNoTip is both a bound field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tvNoTip, "field 'tvNoTip' and method 'onClick'");
        target.tvNoTip = Utils.castView(view, R.id.tvNoTip, "field 'tvNoTip'", TextView.class);
        viewNoTip = view;
        // DebouncingOnClickListener drops repeated taps that arrive before the earlier click has
        // been handled, so onClick is not called twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llDateTip = Utils.findRequiredViewAsType(source, R.id.llDateTip, "field 'llDateTip'", LinearLayout.class);
        // tv_gosee and iv_close have no field on the target; only their listeners are attached.
        view = Utils.findRequiredView(source, R.id.tv_gosee, "method 'onClick'");
        viewGoSee = view;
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
        HWVipXuFeiTip target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvXuFeiTip = null;
        target.tvDate = null;
        target.tvGetNbAndMoney = null;
        target.tvNoTip = null;
        target.llDateTip = null;

        // Removing the listeners stops the views from holding the dialog through target after
        // unbinding.
        viewNoTip.setOnClickListener(null);
        viewNoTip = null;
        viewGoSee.setOnClickListener(null);
        viewGoSee = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
