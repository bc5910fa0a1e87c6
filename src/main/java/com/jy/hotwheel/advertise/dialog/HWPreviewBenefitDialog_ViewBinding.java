/*
 * Connects HWPreviewBenefitDialog to its view tree. Two text views are found and stored in the
 * dialog's fields, and the cancel and confirm views get click listeners that both call the
 * dialog's onClick with the clicked view. unbind undoes all of this.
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

public class HWPreviewBenefitDialog_ViewBinding implements Unbinder {
  private HWPreviewBenefitDialog target;

  /**
   * Kept so unbind can remove the listeners set on these views.
   */
  private View cancelView;
  private View confirmView;

  @UiThread
  public HWPreviewBenefitDialog_ViewBinding(final HWPreviewBenefitDialog target, View source) {
    this.target = target;

    View view;
    target.mPushTv = Utils.findRequiredViewAsType(source, R.id.tv_push_benefit, "field 'mPushTv'", TextView.class);
    target.mActivityTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_benefit, "field 'mActivityTv'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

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
    HWPreviewBenefitDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPushTv = null;
    target.mActivityTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
