/*
 * Connects the dialog's fields and its close click to views in the inflated layout, and undoes
 * this in unbind. The constructor looks up each view by id; a view that is missing from the layout
 * makes the lookup fail and names the field in the message. unbind may run only once.
 */
package com.jy.hotwheel.base.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.youth.banner.Banner;

public class HWBillionsSubsidyRecommendDialog_ViewBinding implements Unbinder {
    private HWBillionsSubsidyRecommendDialog target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View closeView;

    @UiThread
    public HWBillionsSubsidyRecommendDialog_ViewBinding(final HWBillionsSubsidyRecommendDialog target,
                                                        View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.bannerProduct, "field 'banner'", Banner.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");

        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        // The debouncing listener drops a click that comes right after another, then forwards it
        // to the dialog's onClick.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HWBillionsSubsidyRecommendDialog target = this.target;
        if (target == null) {
            // A second unbind finds target null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, so any later unbind call reaches the check above.
        this.target = null;

        target.banner = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.view5 = null;

        // Removing the listener stops the view from keeping a reference to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
