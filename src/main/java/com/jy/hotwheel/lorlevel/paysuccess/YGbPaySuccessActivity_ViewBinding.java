/*
 * Binds YGbPaySuccessActivity's price views and the tvGoActivity text to its public fields. It
 * routes taps on six views to its onClick through DebouncingOnClickListener, which drops taps that
 * repeat too quickly. tvGoActivity is both a field and a click target, so it is found once and
 * then cast, while the other five click views are looked up only for their listeners. Every lookup
 * is required, so a layout lacking any of these ids fails when the binding is built. unbind clears
 * the activity reference, then the fields, then the listeners, and calling it twice throws.
 */
package com.jy.hotwheel.lorlevel.paysuccess;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YGbPaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Null only after unbind; unbind checks it to reject a second call.
     */
    private YGbPaySuccessActivity target;

    /**
     * These six views are kept only so unbind can detach their listeners.
     */
    private View goActivityView;
    private View backView;
    private View goOrderView;
    private View qczhView;
    private View qzdView;
    private View qtjView;

    @UiThread
    public YGbPaySuccessActivity_ViewBinding(YGbPaySuccessActivity activity) {
        // Searches the window's decor view, so every bound id must be in the activity's window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public YGbPaySuccessActivity_ViewBinding(final YGbPaySuccessActivity target, View source) {
        this.target = target;

        target.llViewPrice = Utils.findRequiredViewAsType(source, R.id.llViewPrice, "field 'llViewPrice'", LinearLayout.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
        target.llGbBean = Utils.findRequiredViewAsType(source, R.id.llGbBean, "field 'llGbBean'", LinearLayout.class);
        target.tvProductPriceAdd = Utils.findRequiredViewAsType(source, R.id.tvProductPriceAdd, "field 'tvProductPriceAdd'", TextView.class);
        target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);

        View view;
        // The description names both the field and the method, so a missing-view error points to
        // both uses.
        view = Utils.findRequiredView(source, R.id.tvGoActivity, "field 'tvGoActivity' and method 'onClick'");
        // castView checks the found view against TextView and fails with the field name if it is
        // another type.
        target.tvGoActivity = Utils.castView(view, R.id.tvGoActivity, "field 'tvGoActivity'", TextView.class);
        this.goActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The remaining click targets have no field and only get a listener. Each listener
        // forwards the tapped view so onClick can switch on its id.
        view = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGoOrder, "method 'onClick'");
        this.goOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQCZH, "method 'onClick'");
        this.qczhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQZD, "method 'onClick'");
        this.qzdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQTJ, "method 'onClick'");
        this.qtjView = view;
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
        YGbPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent even if a later step fails.
        this.target = null;

        // Drops the activity's references to its views, including tvGoActivity.
        target.llViewPrice = null;
        target.tvProductPrice = null;
        target.llGbBean = null;
        target.tvProductPriceAdd = null;
        target.tvProductPriceBean = null;
        target.tvGoActivity = null;

        // Removing each listener cuts the link from the view back to the activity that the
        // listener forwards to.
        goActivityView.setOnClickListener(null);
        goActivityView = null;
        backView.setOnClickListener(null);
        backView = null;
        goOrderView.setOnClickListener(null);
        goOrderView = null;
        qczhView.setOnClickListener(null);
        qczhView = null;
        qzdView.setOnClickListener(null);
        qzdView = null;
        qtjView.setOnClickListener(null);
        qtjView = null;
    }
}
