/*
 * Assigns the must-push fragment's single RecyclerView field from the inflated layout and clears
 * it on unbind.
 */
package com.jy.hotwheel.advertise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWMustPushFragment_ViewBinding implements Unbinder {
  private HWMustPushFragment target;

  @UiThread
  public HWMustPushFragment_ViewBinding(HWMustPushFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no rv_must_push view of type RecyclerView.
    target.mustPushRv = Utils.findRequiredViewAsType(source, R.id.rv_must_push, "field 'mustPushRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWMustPushFragment target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mustPushRv = null;
  }
}
