/*
 * Wires tv_gosee and tv_close of HWTransferToVipDialog to its onClick through debouncing
 * listeners. No fields of the dialog are assigned, so unbind only detaches the two listeners and
 * drops the stored views.
 */
package com.jy.hotwheel.transferlink.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWTransferToVipDialog_ViewBinding implements Unbinder {
  private HWTransferToVipDialog target;

  private View goSeeView;
  private View closeView;

  @UiThread
  public HWTransferToVipDialog_ViewBinding(final HWTransferToVipDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_gosee is absent from the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_gosee, "method 'onClick'");
    goSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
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
    HWTransferToVipDialog target = this.target;
    // target is cleared on the next line, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    goSeeView.setOnClickListener(null);
    goSeeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
