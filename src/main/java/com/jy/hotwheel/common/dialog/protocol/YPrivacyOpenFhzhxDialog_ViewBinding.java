/*
 * Connects the inflated layout to the dialog. The confirm button and the protocol text fill the
 * dialog's fields, and taps on confirm and disagree both go to its onClick. Each lookup throws if
 * the id is missing. unbind clears the fields and listeners and may run only once.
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

public class YPrivacyOpenFhzhxDialog_ViewBinding implements Unbinder {
  private YPrivacyOpenFhzhxDialog target;

  /**
   * The same view as target.mConfirmTv, kept so its listener can be removed in unbind.
   */
  private View confirmView;

  private View disagreeView;

  @UiThread
  public YPrivacyOpenFhzhxDialog_ViewBinding(final YPrivacyOpenFhzhxDialog target, View source) {
    this.target = target;

    View view;
    // The confirm view is both the field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_privacy_confirm, "field 'mConfirmTv' and method 'onClick'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_privacy_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    // Debounced so that a quick double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mProtocolTv'", TextView.class);
    // The disagree view has no field and only forwards clicks.
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    disagreeView = view;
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
    YPrivacyOpenFhzhxDialog target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmTv = null;
    target.mProtocolTv = null;

    // Removing the listeners drops the views' references back to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
  }
}
