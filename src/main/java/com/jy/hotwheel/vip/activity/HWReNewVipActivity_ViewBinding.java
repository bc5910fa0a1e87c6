/*
 * Wires the ivBack view of HWReNewVipActivity to its onClick through a debouncing listener, and
 * keeps that view so unbind can remove the listener. No activity fields are assigned. A second
 * unbind throws IllegalStateException.
 */
package com.jy.hotwheel.vip.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWReNewVipActivity_ViewBinding implements Unbinder {
  private HWReNewVipActivity target;

  private View backView;

  @UiThread
  public HWReNewVipActivity_ViewBinding(HWReNewVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWReNewVipActivity_ViewBinding(final HWReNewVipActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ivBack is absent from the layout; the quoted text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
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
    HWReNewVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
