/*
 * Connects an inflated layout to the dialog. Each required id is looked up and the two TextView
 * fields are assigned, and taps on confirm, disagree and close all go to the dialog's single
 * onClick. The clickable views are kept so that unbind can detach their listeners and release the
 * target. unbind may run only once.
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

public class YPrivacyLoginDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  private YPrivacyLoginDialog target;

  /**
   * The same view object as target.mConfirmTv, kept here so unbind can remove its listener after
   * the field is cleared.
   */
  private View confirmView;

  private View disagreeView;

  private View closeView;

  @UiThread
  public YPrivacyLoginDialog_ViewBinding(final YPrivacyLoginDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The one view serves both as the mConfirmTv field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.tv_privacy_confirm, "field 'mConfirmTv' and method 'onClick'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_privacy_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not confirm twice.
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
    // The close icon is only a click source and has no matching field.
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
    YPrivacyLoginDialog target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmTv = null;
    target.mProtocolTv = null;

    // Removing the listeners stops views that outlive the binding from still reaching the dialog's
    // onClick.
    confirmView.setOnClickListener(null);
    confirmView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
