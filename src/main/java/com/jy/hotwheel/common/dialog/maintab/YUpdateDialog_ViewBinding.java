/*
 * Wires YUpdateDialog's layout to its public view fields and click handler. The constructor looks
 * up each view by ID in the inflated root, casts it to the field's type and assigns it. The
 * cancel, permission-close, permission-open and confirm views get debounced listeners that all
 * forward to the dialog's onClick. Those four views are kept so unbind can detach their listeners;
 * unbind also nulls every field and may run only once.
 */
package com.jy.hotwheel.common.dialog.maintab;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.ui.HWShareLoadingView;

public class YUpdateDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private YUpdateDialog target;
    /**
     * These views hold click listeners and are kept only so unbind can remove them.
     */
    private View cancelView;
    private View closeView;
    private View openView;
    private View confirmView;

    @UiThread
    public YUpdateDialog_ViewBinding(final YUpdateDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the ID is missing from
        // the layout or the view is of another type.
        target.mUpdateVersionNameTv = Utils.findRequiredViewAsType(source, R.id.tv_update_version_name, "field 'mUpdateVersionNameTv'", TextView.class);
        // The cancel view is both a field and a click source, so it is looked up once, cast for
        // the field and then given the listener.
        View view = Utils.findRequiredView(source, R.id.ll_update_cancel, "field 'mUpdateCancelLl' and method 'onClick'");
        target.mUpdateCancelLl = Utils.castView(view, R.id.ll_update_cancel, "field 'mUpdateCancelLl'", ImageView.class);
        cancelView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards to the
        // dialog's onClick, which switches on the view's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mUpdateForciblyFl = Utils.findRequiredViewAsType(source, R.id.fl_update_forcibly_lay, "field 'mUpdateForciblyFl'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.npb_update_progress, "field 'mProgressBar'", HWShareLoadingView.class);
        target.mUpdateTapsFl = Utils.findRequiredViewAsType(source, R.id.fl_update_taps_lay, "field 'mUpdateTapsFl'", LinearLayout.class);
        target.mUpdateTopLay = Utils.findRequiredViewAsType(source, R.id.fl_update_top_lay, "field 'mUpdateTopLay'", FrameLayout.class);
        target.mUpdateProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_update_progress_tips, "field 'mUpdateProgressTv'", TextView.class);
        target.mUpdateContentTv = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'mUpdateContentTv'", TextView.class);

        // The permission panel's close and open buttons follow the same pattern, and both end in
        // the dialog's onClick.
        View CloseView = Utils.findRequiredView(source, R.id.tvPermissionClose, "field 'tvPermissionClose' and method 'onClick'");
        target.tvPermissionClose = Utils.castView(CloseView, R.id.tvPermissionClose, "field 'tvPermissionClose'", TextView.class);
        closeView = CloseView;
        CloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View OpenView = Utils.findRequiredView(source, R.id.tvPermissionOpen, "field 'tvPermissionOpen' and method 'onClick'");
        target.tvPermissionOpen = Utils.castView(OpenView, R.id.tvPermissionOpen, "field 'tvPermissionOpen'", TextView.class);
        openView = OpenView;
        OpenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llPermission = Utils.findRequiredViewAsType(source, R.id.llPermission, "field 'llPermission'", LinearLayout.class);
        target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tvPermissionContent, "field 'tvPermissionContent'", TextView.class);

        // The confirm button has no field in the dialog, so it is only looked up and given a
        // listener.
        View confirmpView = Utils.findRequiredView(source, R.id.bt_update_confirm, "method 'onClick'");
        confirmView = confirmpView;
        confirmpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        YUpdateDialog target = this.target;
        // A second call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the dialog's view fields are null, so dialog code that touches them must run
        // before unbind.
        target.mUpdateVersionNameTv = null;
        target.mUpdateCancelLl = null;
        target.mUpdateForciblyFl = null;
        target.mProgressBar = null;
        target.mUpdateTapsFl = null;
        target.mUpdateTopLay = null;
        target.mUpdateProgressTv = null;
        target.mUpdateContentTv = null;
        target.tvPermissionClose = null;
        target.tvPermissionOpen = null;
        target.llPermission = null;
        target.tvPermissionContent = null;
        // Removing the listeners stops clicks on views that outlive the binding from reaching the
        // dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        openView.setOnClickListener(null);
        openView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
