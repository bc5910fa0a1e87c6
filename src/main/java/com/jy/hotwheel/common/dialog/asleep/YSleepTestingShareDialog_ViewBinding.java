/*
 * Connects the dialog's save button to its onClick method through a debouncing listener, and keeps
 * that view so unbind can detach it. The button must exist in the layout or construction throws,
 * and unbind may run only once.
 */
package com.jy.hotwheel.common.dialog.asleep;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YSleepTestingShareDialog_ViewBinding implements Unbinder {
    private YSleepTestingShareDialog target;
    private View saveView;

    @UiThread
    public YSleepTestingShareDialog_ViewBinding(final YSleepTestingShareDialog dialog, View source) {
        this.target = dialog;
        View view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
        this.saveView = view;
        // Debouncing lets a quick double tap reach onClick once, so one press renders and saves
        // one image.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A cleared target marks the bindings as gone, so a second unbind throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
        }
    }
}
