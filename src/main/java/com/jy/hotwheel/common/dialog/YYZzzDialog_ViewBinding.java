/*
 * Attaches debounced click listeners to ivClose and tvOK in a YYZzzDialog's view, each calling its
 * onClick; no view fields are assigned. Missing ids make the constructor throw, and unbind
 * detaches both listeners and may run only once.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYZzzDialog_ViewBinding implements Unbinder {
  private YYZzzDialog target;

  private View ivCloseView;

  private View tvOKView;

  @UiThread
  public YYZzzDialog_ViewBinding(final YYZzzDialog target, View source) {
    this.target = target;

    View view;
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

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran, so repeating it fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOKView.setOnClickListener(null);
    tvOKView = null;
  }
}
