/*
 * Connects HWWithdrawApplyDialog to its view tree. Four text views are found by id and stored in
 * the dialog's fields, and the confirm view gets a click listener that calls the dialog's onClick.
 * unbind clears the fields and the listener.
 */
package com.jy.hotwheel.advertise.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWWithdrawApplyDialog_ViewBinding implements Unbinder {
  private HWWithdrawApplyDialog target;

  private View confirmView;

  @UiThread
  public HWWithdrawApplyDialog_ViewBinding(final HWWithdrawApplyDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the view is missing or is not a TextView, rather than leaving a
    // null field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mViceTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_vice_title, "field 'mViceTitleTv'", TextView.class);
    target.mWithdrawTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mWithdrawTv'", TextView.class);
    target.mWithdrawTipTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'mWithdrawTipTv'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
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
    HWWithdrawApplyDialog target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mViceTitleTv = null;
    target.mWithdrawTv = null;
    target.mWithdrawTipTv = null;

    // Removing the listener stops a late click from calling onClick on the dialog after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
