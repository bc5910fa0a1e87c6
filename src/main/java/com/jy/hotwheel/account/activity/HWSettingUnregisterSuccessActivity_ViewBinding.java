/*
 * Wires the success screen's OK button to the activity's onClick through a debouncing listener.
 * The button has no field on the activity, so binding stores only its own reference. unbind
 * detaches that listener and may run only once.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWSettingUnregisterSuccessActivity_ViewBinding implements Unbinder {
  private HWSettingUnregisterSuccessActivity target;

  private View viewTvBtnOK;

  @UiThread
  public HWSettingUnregisterSuccessActivity_ViewBinding(
      HWSettingUnregisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWSettingUnregisterSuccessActivity_ViewBinding(
      final HWSettingUnregisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Found only for its click; no cast is done because no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.tvBtnOK, "method 'onClick'");
    viewTvBtnOK = view;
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
    // With no activity fields to clear, the check reads this.target directly; a second unbind
    // throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvBtnOK.setOnClickListener(null);
    viewTvBtnOK = null;
  }
}
