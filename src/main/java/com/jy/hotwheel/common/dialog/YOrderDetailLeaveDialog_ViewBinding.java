/*
 * Connects YOrderDetailLeaveDialog to its inflated layout. The constructor looks up the five
 * display views by id, assigns them to the dialog's fields, and routes taps on tvContinue, ivClose
 * and tvOK to the dialog's onClick. unbind reverses this by clearing the fields and listeners, and
 * it may run only once per binding.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YOrderDetailLeaveDialog_ViewBinding implements Unbinder {
  private YOrderDetailLeaveDialog target;

  private View closeView;

  private View continueView;

  private View okView;

  @UiThread
  public YOrderDetailLeaveDialog_ViewBinding(final YOrderDetailLeaveDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the fields must agree.
    target.tvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tvLeaveCount, "field 'tvLeaveCount'", TextView.class);
    target.llGBLeaveTip = Utils.findRequiredViewAsType(source, R.id.llGBLeaveTip, "field 'llGBLeaveTip'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tvBottomTip, "field 'tvBottomTip'", TextView.class);
    // tvContinue is both a field and a click target, so it is found once and then cast. ivClose
    // and tvOK are click-only and have no field in the dialog.
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    continueView = view;
    // DebouncingOnClickListener ignores taps that follow one another too quickly, so a rapid
    // double tap reaches onClick and its listener callback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    okView = view;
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
    YOrderDetailLeaveDialog target = this.target;
    // A second unbind fails fast, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeaveCount = null;
    target.llGBLeaveTip = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvBottomTip = null;
    target.tvContinue = null;

    // The saved view references let unbind detach the listeners, which would otherwise keep the
    // dialog reachable through target.
    continueView.setOnClickListener(null);
    continueView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
