/*
 * Binds the top-up confirmation dialog. It looks up tvPhoneNum as an HWMediumTextView and
 * tvPricePay by id, throwing if either is missing or of another type. Taps on ivClose and tvOK are
 * routed to target.onClick, which tells them apart by id. The two click views aren't target
 * fields, so they are held here for unbind.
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
import com.jy.hotwheel.base.ui.HWMediumTextView;

public class YPhoneChargeSureDialog_ViewBinding implements Unbinder {
  private YPhoneChargeSureDialog target;

  private View ivCloseView;

  private View tvOKView;

  @UiThread
  public YPhoneChargeSureDialog_ViewBinding(final YPhoneChargeSureDialog target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", HWMediumTextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tvPricePay, "field 'tvPricePay'", TextView.class);
    // ivClose is a click source only; its view is kept so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    tvOKView = view;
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
    YPhoneChargeSureDialog target = this.target;
    // A second unbind fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.tvPricePay = null;

    // Listeners are removed so the views no longer hold the dialog through the anonymous listener.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOKView.setOnClickListener(null);
    tvOKView = null;
  }
}
