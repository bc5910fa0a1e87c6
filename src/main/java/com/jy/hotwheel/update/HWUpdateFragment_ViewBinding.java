/*
 * Connects HWUpdateFragment's public view fields to the inflated layout and routes clicks on four
 * views to its onClick. The constructor looks each view up by id in source and assigns it to the
 * fragment. unbind reverses this by nulling those fields and removing the listeners, and it may
 * run only once per binding.
 */
package com.jy.hotwheel.update;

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

public class HWUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HWUpdateFragment target;

  /**
   * The four click views are kept only so that unbind can detach their listeners.
   */
  private View cancelClickView;

  private View closeClickView;

  private View openSettingsClickView;

  private View confirmClickView;

  @UiThread
  public HWUpdateFragment_ViewBinding(final HWUpdateFragment target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent or the view has another type, naming the quoted
    // field in the message.
    target.mUpdateVersionNameTv = Utils.findRequiredViewAsType(source, R.id.tv_update_version_name, "field 'mUpdateVersionNameTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_update_cancel, "field 'mUpdateCancelLl' and method 'onClick'");
    target.mUpdateCancelLl = Utils.castView(view, R.id.ll_update_cancel, "field 'mUpdateCancelLl'", ImageView.class);
    cancelClickView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled
    // and forwards the rest to the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUpdateForciblyFl = Utils.findRequiredViewAsType(source, R.id.fl_update_forcibly_lay, "field 'mUpdateForciblyFl'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.npb_update_progress, "field 'mProgressBar'", HWShareLoadingView.class);
    target.mUpdateTapsFl = Utils.findRequiredViewAsType(source, R.id.fl_update_taps_lay, "field 'mUpdateTapsFl'", LinearLayout.class);
    target.mUpdateTopLay = Utils.findRequiredViewAsType(source, R.id.fl_update_top_lay, "field 'mUpdateTopLay'", FrameLayout.class);
    target.mUpdateProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_update_progress_tips, "field 'mUpdateProgressTv'", TextView.class);
    target.mUpdateContentTv = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'mUpdateContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPermissionClose, "field 'tvPermissionClose' and method 'onClick'");
    target.tvPermissionClose = Utils.castView(view, R.id.tvPermissionClose, "field 'tvPermissionClose'", TextView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPermissionOpen, "field 'tvPermissionOpen' and method 'onClick'");
    target.tvPermissionOpen = Utils.castView(view, R.id.tvPermissionOpen, "field 'tvPermissionOpen'", TextView.class);
    openSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.llPermission, "field 'llPermission'", LinearLayout.class);
    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tvPermissionContent, "field 'tvPermissionContent'", TextView.class);
    // The confirm button has no field in the fragment; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.bt_update_confirm, "method 'onClick'");
    confirmClickView = view;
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
    HWUpdateFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment no longer holds references to the views.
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

    // The anonymous listeners capture the fragment, so removing them also drops the views'
    // references to it.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    openSettingsClickView.setOnClickListener(null);
    openSettingsClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
