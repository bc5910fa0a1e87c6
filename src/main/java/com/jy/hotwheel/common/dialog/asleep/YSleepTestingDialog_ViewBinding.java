/*
 * Connects the dialog's close and get views to its onClick method through debouncing listeners,
 * and keeps each view so unbind can detach its listener and drop the reference. Both views must
 * exist in the layout or construction throws. unbind is allowed once; a second call throws
 * IllegalStateException.
 */
package com.jy.hotwheel.common.dialog.asleep;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YSleepTestingDialog_ViewBinding implements Unbinder {
    private YSleepTestingDialog target;
    private View closeView;
    /**
     * Holds the ivGet view.
     */
    private View confirmView;

    @UiThread
    public YSleepTestingDialog_ViewBinding(final YSleepTestingDialog dialog, View source) {
        this.target = dialog;
        View view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        this.closeView = view;
        // Debouncing keeps a rapid double tap from reaching onClick twice, which would otherwise
        // navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ivGet, "method 'onClick'");
        this.confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first; its null value is what makes a repeat unbind fail.
            this.target = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
        }
    }
}
