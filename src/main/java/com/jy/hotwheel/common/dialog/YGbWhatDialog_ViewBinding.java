/*
 * Routes clicks on the tvOk and tvCancel views of a YGbWhatDialog layout to the dialog's onClick
 * through debounced listeners, and detaches both in unbind, which may run only once. No view
 * fields are bound.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YGbWhatDialog_ViewBinding implements Unbinder {
  private YGbWhatDialog target;

  private View okView;

  private View cancelView;

  @UiThread
  public YGbWhatDialog_ViewBinding(final YGbWhatDialog target, View source) {
    this.target = target;

    // Throws if tvOk is missing; the tapped view is passed on so the handler can tell the two
    // buttons apart.
    View view = Utils.findRequiredView(source, R.id.tvOk, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    cancelView = view;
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
    YGbWhatDialog target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
