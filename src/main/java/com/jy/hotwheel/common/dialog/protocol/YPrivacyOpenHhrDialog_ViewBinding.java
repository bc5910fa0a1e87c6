/*
 * Connects the inflated layout to the dialog. The confirm button and the protocol text fill the
 * dialog's fields, and taps on confirm, disagree and the close icon all go to its onClick. The
 * three clickable views are kept so that unbind can detach their listeners and clear the target.
 * Each lookup throws if the id is missing, and unbind may run only once.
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

public class YPrivacyOpenHhrDialog_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as released.
   */
  private YPrivacyOpenHhrDialog target;

  /**
   * The same view as target.mConfirmTv, kept for listener removal.
   */
  private View confirmView;

  private View disagreeView;

  private View closeView;

  @UiThread
  public YPrivacyOpenHhrDialog_ViewBinding(final YPrivacyOpenHhrDialog target, View source) {
    this.target = target;

    View view;
    // The confirm view serves as both the mConfirmTv field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_privacy_confirm, "field 'mConfirmTv' and method 'onClick'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_privacy_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so one burst of taps confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mProtocolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field and only forwards clicks.
    view = Utils.findRequiredView(source, R.id.ivCloseDialog, "method 'onClick'");
    closeView = view;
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
    YPrivacyOpenHhrDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmTv = null;
    target.mProtocolTv = null;

    // Detaching listeners keeps views that outlive the binding from calling back into the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
