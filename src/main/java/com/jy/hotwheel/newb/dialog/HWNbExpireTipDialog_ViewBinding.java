/*
 * Connects an HWNbExpireTipDialog to its inflated view. The constructor looks up the tip text view
 * and gives the OK view a debounced listener that forwards to the dialog's onClick. unbind undoes
 * both, and may run only once.
 */
package com.jy.hotwheel.newb.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWNbExpireTipDialog_ViewBinding implements Unbinder {
  private HWNbExpireTipDialog target;

  private View tvOKView;

  @UiThread
  public HWNbExpireTipDialog_ViewBinding(final HWNbExpireTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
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
    HWNbExpireTipDialog target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;

    // Removing the listener drops the anonymous class, which holds a reference to the dialog.
    tvOKView.setOnClickListener(null);
    tvOKView = null;
  }
}
