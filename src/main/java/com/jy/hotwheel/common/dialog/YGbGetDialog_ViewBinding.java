/*
 * Connects YGbGetDialog's ivBlink, tvGbPrice and llOK fields to views in its layout by id, and
 * sends taps on llOK and ivClose to its onClick through debounced listeners. A lookup throws if
 * the id is missing or the view has another type. unbind clears the fields and the listeners, and
 * throws if it is called twice.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YGbGetDialog_ViewBinding implements Unbinder {

    private YGbGetDialog target;
    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View ivCloseView;
    private View llOKView;

    @UiThread
    public YGbGetDialog_ViewBinding(final YGbGetDialog target, View source) {
        this.target = target;

        target.ivBlink = Utils.findRequiredViewAsType(source, R.id.ivBlink, "field 'ivBlink'", ImageView.class);
        target.tvGbPrice = Utils.findRequiredViewAsType(source, R.id.tvGbPrice, "field 'tvGbPrice'", TextView.class);
        View llOK = Utils.findRequiredView(source, R.id.llOK, "field 'llOK' and method 'onClick'");
        target.llOK = Utils.castView(llOK, R.id.llOK, "field 'llOK'", LinearLayout.class);
        llOKView = llOK;
        llOK.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivClose has no field in the dialog; it is bound only for clicks.
        View ivClose = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        ivCloseView = ivClose;
        ivClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YGbGetDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind fails on the check above.
        this.target = null;

        target.ivBlink = null;
        target.tvGbPrice = null;
        target.llOK = null;

        // Removing the listeners ends each view's hold on the dialog through its listener.
        llOKView.setOnClickListener(null);
        llOKView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
