/*
 * Wires the pay-success dialog's views to its fields and clicks, and undoes that wiring on unbind.
 * The constructor looks up tvChargeTip and tvOK by id in the inflated source view and throws if
 * either is absent. Taps on tvOK and ivClose both go to the same target.onClick, which must tell
 * them apart by view id.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YPhoneChargePaySuccessDialog_ViewBinding implements Unbinder {
  private YPhoneChargePaySuccessDialog target;

  private View tvOKView;

  private View ivCloseView;

  @UiThread
  public YPhoneChargePaySuccessDialog_ViewBinding(final YPhoneChargePaySuccessDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvChargeTip = Utils.findRequiredViewAsType(source, R.id.tvChargeTip, "field 'tvChargeTip'", TextView.class);
    // tvOK is both a field and a click source, so the found view is also kept in tvOKView for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    tvOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivClose is only a click source; it never lands on the target, only in ivCloseView.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    YPhoneChargePaySuccessDialog target = this.target;
    // unbind may run only once; a second call throws here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChargeTip = null;
    target.tvOK = null;

    tvOKView.setOnClickListener(null);
    tvOKView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
