/*
 * Connects the close icon and the OK text of YYOpenVipIntroduceDialog to its onClick through
 * debounced listeners; no fields are bound. unbind detaches both listeners and throws if called
 * twice.
 */
package com.jy.hotwheel.belvivan.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYOpenVipIntroduceDialog_ViewBinding implements Unbinder {
  private YYOpenVipIntroduceDialog target;

  private View closeView;

  /**
   * Kept together with closeView so unbind can clear both listeners.
   */
  private View okView;

  @UiThread
  public YYOpenVipIntroduceDialog_ViewBinding(final YYOpenVipIntroduceDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference doubles as the bound flag; nulling it marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
