/*
 * Wires HWLoginActivity to its layout. The constructor looks up the agreement checkbox into mCb
 * and attaches a debouncing click listener to six views, each forwarding to the activity's single
 * onClick, which switches on the view id. The view references are kept so unbind can detach the
 * listeners and null the field, letting the activity and its views be released.
 */
package com.jy.hotwheel.login.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null afterwards marks the binding as spent.
     */
    private HWLoginActivity activity;

    private View wxLoginView;
    private View registerProtocolView;
    private View privacyProtocolView;
    private View closeView;
    private View phoneLoginView;
    private View harmonyLoginView ;

    @UiThread
    public HWLoginActivity_ViewBinding(HWLoginActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across all the content
        // the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWLoginActivity_ViewBinding(final HWLoginActivity target, View source) {
        activity = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a CheckBox, and
        // the quoted text names the field in that error.
        target.mCb = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCb'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_wxlogin, "method 'onClick'");
        wxLoginView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onClick'");
        registerProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onClick'");
        privacyProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_phonelogin, "method 'onClick'");
        phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Assigned straight to the field rather than through the shared view variable, with the
        // same listener setup as the five views above.
        harmonyLoginView = Utils.findRequiredView(source, R.id.llGoHarmonyOsLogin, "method 'onClick'");
        harmonyLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HWLoginActivity target = activity;
        if (target == null) {
            // A second unbind fails at once rather than running on fields that are already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.mCb = null;

        // Removing the listeners means the views no longer hold the anonymous classes that
        // reference the activity.
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
        registerProtocolView.setOnClickListener(null);
        registerProtocolView = null;
        privacyProtocolView.setOnClickListener(null);
        privacyProtocolView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;

        harmonyLoginView.setOnClickListener(null);
        harmonyLoginView = null;

    }
}
