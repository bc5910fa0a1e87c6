/*
 * Binds the dialog's content and tip text views into its public fields and routes clicks on
 * tv_to_buy and iv_close to its onClick through debouncing listeners. unbind undoes all of this
 * exactly once.
 */
package com.jy.hotwheel.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWAttractToVipDialog_ViewBinding implements Unbinder {
  private HWAttractToVipDialog target;

  private View viewClose;

  private View viewToBuy;

  /**
   * Every lookup is a required one, so a layout without any of these four ids fails when binding
   * runs rather than later.
   */
  @UiThread
  public HWAttractToVipDialog_ViewBinding(final HWAttractToVipDialog target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "method 'onClick'");
    viewToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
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
    HWAttractToVipDialog target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mTipTv = null;

    // Removing the listeners drops the views' references back to the dialog through them.
    viewToBuy.setOnClickListener(null);
    viewToBuy = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
