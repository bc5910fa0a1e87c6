/*
 * Binds the renewal dialog's blink image and countdown text to mBlinkIv and tvCountdownTimers,
 * throwing if either id is missing or of the wrong type. Taps on flVipRenewDialogClickBtn are
 * forwarded to target.onClick. unbind is allowed once; it nulls those two fields and removes the
 * click listener.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YVipRenewalDialog_ViewBinding implements Unbinder {
  private YVipRenewalDialog target;

  private View flClickBtnView;

  @UiThread
  public YVipRenewalDialog_ViewBinding(final YVipRenewalDialog target, View source) {
    this.target = target;

    View view;
    target.mBlinkIv = Utils.findRequiredViewAsType(source, R.id.iv_blink, "field 'mBlinkIv'", ImageView.class);
    target.tvCountdownTimers = Utils.findRequiredViewAsType(source, R.id.tvCountdownTimers, "field 'tvCountdownTimers'", TextView.class);
    // The click view is held only here, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.flVipRenewDialogClickBtn, "method 'onClick'");
    flClickBtnView = view;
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
    YVipRenewalDialog target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlinkIv = null;
    target.tvCountdownTimers = null;

    flClickBtnView.setOnClickListener(null);
    flClickBtnView = null;
  }
}
