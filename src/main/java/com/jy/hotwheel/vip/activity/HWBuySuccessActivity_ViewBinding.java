/*
 * Connects HWBuySuccessActivity to its layout. It looks up the tip text view and the tv_tosee
 * button from the given root view, forwards debounced clicks on the button to the activity's
 * onClick, and undoes both in unbind.
 */
package com.jy.hotwheel.vip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWBuySuccessActivity_ViewBinding implements Unbinder {
    private HWBuySuccessActivity target;

    private View toSeeView;

    @UiThread
    public HWBuySuccessActivity_ViewBinding(HWBuySuccessActivity target) {
        // Uses the window's decor view as the root, so views are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWBuySuccessActivity_ViewBinding(final HWBuySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tosee, "method 'onClick'");
        toSeeView = view;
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
        HWBuySuccessActivity target = this.target;
        // A second unbind call fails fast instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipTv = null;

        toSeeView.setOnClickListener(null);
        toSeeView = null;
    }
}
