/*
 * Wires only click handling for YYContactNoWxShopDialog: the close button and confirm text both
 * forward to its onClick through debouncing listeners, and no view fields are assigned. unbind
 * detaches both listeners and throws if bindings were already cleared.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYContactNoWxShopDialog_ViewBinding implements Unbinder {
  private YYContactNoWxShopDialog target;

  private View viewIvClose;

  private View viewTvOK;

  @UiThread
  public YYContactNoWxShopDialog_ViewBinding(final YYContactNoWxShopDialog target, View source) {
    this.target = target;

    View view;
    // The message mentions only the method because no field receives this view, and a missing id
    // throws.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    viewTvOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is checked directly because there are no dialog fields to null out.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvOK.setOnClickListener(null);
    viewTvOK = null;
  }
}
