/*
 * Binds the success dialog's ivIcon and ivBlink by id, throwing if either is missing or not an
 * ImageView. Taps on viewOpen and ivClose are sent to target.onClick, which branches on the id.
 * unbind may run once; it nulls both fields and removes both click listeners.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YVipSuccessDialog_ViewBinding implements Unbinder {
  private YVipSuccessDialog target;

  private View viewOpenView;

  private View ivCloseView;

  @UiThread
  public YVipSuccessDialog_ViewBinding(final YVipSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivBlink = Utils.findRequiredViewAsType(source, R.id.ivBlink, "field 'ivBlink'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewOpen, "method 'onClick'");
    viewOpenView = view;
    // The debouncing listener lets one tap through and drops further taps that arrive before it
    // re-arms on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    YVipSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.ivIcon = null;
    target.ivBlink = null;

    viewOpenView.setOnClickListener(null);
    viewOpenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
