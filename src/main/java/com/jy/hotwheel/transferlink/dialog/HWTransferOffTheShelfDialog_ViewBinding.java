/*
 * Binds HWTransferOffTheShelfDialog to its layout. It assigns tvContent and attaches debouncing
 * click listeners to the go-see button and the close icon, both calling the dialog's onClick.
 * unbind clears the field and listeners and throws if called a second time.
 */
package com.jy.hotwheel.transferlink.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWTransferOffTheShelfDialog_ViewBinding implements Unbinder {
  private HWTransferOffTheShelfDialog target;

  private View goSeeView;
  private View closeView;

  @UiThread
  public HWTransferOffTheShelfDialog_ViewBinding(final HWTransferOffTheShelfDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if tvContent is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gosee, "method 'onClick'");
    goSeeView = view;
    // Rapid repeat taps are dropped, so search does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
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
    HWTransferOffTheShelfDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    goSeeView.setOnClickListener(null);
    goSeeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
