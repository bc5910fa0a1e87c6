/*
 * Wires YElectricAccountActivity's views from a root view. It looks up recyclerAccount and
 * tvGoAddAccNum by id and sends taps on ivBack2 and llGoAddAccNum to the activity's onClick
 * through debouncing listeners. Both clickable views are kept so unbind can detach their
 * listeners. unbind clears every reference and can run only once.
 */
package com.jy.hotwheel.charge.actvity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YElectricAccountActivity_ViewBinding implements Unbinder {
    private YElectricAccountActivity target;

    private View ivBack2View;
    private View llGoAddAccNumView;

    @UiThread
    public YElectricAccountActivity_ViewBinding(YElectricAccountActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YElectricAccountActivity_ViewBinding(final YElectricAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, so a layout without these
        // views fails here and not on first use.
        target.recyclerAccount = Utils.findRequiredViewAsType(source, R.id.recyclerAccount, "field 'recyclerAccount'", RecyclerView.class);
        target.tvGoAddAccNum = Utils.findRequiredViewAsType(source, R.id.tvGoAddAccNum, "field 'tvGoAddAccNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
        ivBack2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llGoAddAccNum, "method 'onClick'");
        llGoAddAccNumView = view;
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
        YElectricAccountActivity target = this.target;
        // A second unbind fails fast because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerAccount = null;
        target.tvGoAddAccNum = null;

        // Removing the listener drops its reference to target, which the view would otherwise keep
        // alive.
        ivBack2View.setOnClickListener(null);
        ivBack2View = null;
        llGoAddAccNumView.setOnClickListener(null);
        llGoAddAccNumView = null;
    }
}
