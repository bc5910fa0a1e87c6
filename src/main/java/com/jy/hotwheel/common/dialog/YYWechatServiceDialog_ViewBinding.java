/*
 * Attaches debounced click listeners to tvClose and tvOK in a YYWechatServiceDialog's view, both
 * forwarding to its onClick; no fields are bound. The constructor throws if either id is missing
 * from source, and unbind detaches both listeners and may run only once.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYWechatServiceDialog_ViewBinding implements Unbinder {
  private YYWechatServiceDialog target;

  private View tvCloseView;

  private View tvOKView;

  @UiThread
  public YYWechatServiceDialog_ViewBinding(final YYWechatServiceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target marks the binding spent, so a second unbind throws here before it reaches
    // the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvOKView.setOnClickListener(null);
    tvOKView = null;
  }
}
