/*
 * Wires HWBuyVipActivity to its layout. It assigns eight view fields from the root view and
 * attaches debounced click listeners to the price text, the buy button and the agreement link, all
 * three forwarding to the activity's onClick. unbind clears the fields and listeners in one pass
 * and can run only once.
 */
package com.jy.hotwheel.vip.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWBuyVipActivity_ViewBinding implements Unbinder {
    private HWBuyVipActivity target;

    /**
     * Kept apart from the target's fields so unbind can remove listeners even from views that have
     * no field, such as the agreement link.
     */
    private View costPerYearView;
    private View buyRightNowView;
    private View buyVipProtocolView;

    @UiThread
    public HWBuyVipActivity_ViewBinding(HWBuyVipActivity target) {
        // The decor view is the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWBuyVipActivity_ViewBinding(final HWBuyVipActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once, cast to TextView, and
        // then given its listener; a missing or wrongly typed view throws with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.tv_cost_per_year, "field 'mCostPerYearTv' and method 'onClick'");
        target.mCostPerYearTv = Utils.castView(view, R.id.tv_cost_per_year, "field 'mCostPerYearTv'", TextView.class);
        costPerYearView = view;
        // Quick repeated taps on these views reach onClick once, so a double tap on buy is not
        // passed on twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCostPerYearSubTv = Utils.findRequiredViewAsType(source, R.id.tv_cost_per_year_sub, "field 'mCostPerYearSubTv'", TextView.class);
        target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mDeadlineTv'", TextView.class);
        target.mDeadlineSubTv = Utils.findRequiredViewAsType(source, R.id.tv_deadline_sub, "field 'mDeadlineSubTv'", TextView.class);
        target.mSuccessCanGetTv = Utils.findRequiredViewAsType(source, R.id.tv_success_can_get, "field 'mSuccessCanGetTv'", TextView.class);
        target.mCostInFactTv = Utils.findRequiredViewAsType(source, R.id.tv_cost_in_fact, "field 'mCostInFactTv'", TextView.class);
        target.mCb = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_rightnow, "field 'mBuyRightNowTv' and method 'onClick'");
        target.mBuyRightNowTv = Utils.castView(view, R.id.tv_buy_rightnow, "field 'mBuyRightNowTv'", TextView.class);
        buyRightNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement link has no field, so only the view reference needed by unbind is kept.
        view = Utils.findRequiredView(source, R.id.tv_buy_vip_protocol, "method 'onClick'");
        buyVipProtocolView = view;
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
        HWBuyVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCostPerYearTv = null;
        target.mCostPerYearSubTv = null;
        target.mDeadlineTv = null;
        target.mDeadlineSubTv = null;
        target.mSuccessCanGetTv = null;
        target.mCostInFactTv = null;
        target.mCb = null;
        target.mBuyRightNowTv = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        costPerYearView.setOnClickListener(null);
        costPerYearView = null;
        buyRightNowView.setOnClickListener(null);
        buyRightNowView = null;
        buyVipProtocolView.setOnClickListener(null);
        buyVipProtocolView = null;
    }
}
