/*
 * Wires clicks on tv_later and tv_gobind to the dialog's onClick through debouncing listeners. The
 * dialog has no bound fields, so unbind only clears the listeners.
 */
package com.jy.hotwheel.home.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWFriendlyRemindDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private HWFriendlyRemindDialog target;

  private View viewLater;

  private View viewGoBind;

  @UiThread
  public HWFriendlyRemindDialog_ViewBinding(final HWFriendlyRemindDialog target, View source) {
    this.target = target;

    View view;
    // Both ids are required, so a layout lacking either one fails when binding runs.
    view = Utils.findRequiredView(source, R.id.tv_later, "method 'onClick'");
    viewLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gobind, "method 'onClick'");
    viewGoBind = view;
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
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners removes the views' references back to the dialog.
    viewLater.setOnClickListener(null);
    viewLater = null;
    viewGoBind.setOnClickListener(null);
    viewGoBind = null;
  }
}
