/*
 * Binds the dialog's two text fields and routes clicks on the confirm, disagree and close views to
 * its single onClick, which tells them apart by view id. It keeps each clicked view so unbind can
 * detach the listeners later. Debouncing listeners drop repeated taps that arrive in quick
 * succession.
 */
package com.jy.hotwheel.common.dialog.protocol;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YPrivacyOpenVipDialog_ViewBinding implements Unbinder {
  private YPrivacyOpenVipDialog target;

  private View confirmView;

  private View disagreeView;

  private View closeView;

  @UiThread
  public YPrivacyOpenVipDialog_ViewBinding(final YPrivacyOpenVipDialog dialog, View source) {
    this.target = dialog;

    View view;
    // The confirm view is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_privacy_confirm, "field 'mConfirmTv' and method 'onClick'");
    dialog.mConfirmTv = Utils.castView(view, R.id.tv_privacy_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
    // The protocol text only needs a typed field, so it gets no listener and no stored reference.
    dialog.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mProtocolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseDialog, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YPrivacyOpenVipDialog target = this.target;
    // Clearing the target first makes a second unbind throw instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmTv = null;
    target.mProtocolTv = null;

    // Removing the listeners releases the anonymous classes that hold the dialog, so the views no
    // longer keep it alive.
    confirmView.setOnClickListener(null);
    confirmView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
