/*
 * Connects HWTypeListActivity's sort RadioGroup, SmartRefreshLayout and result RecyclerView to
 * their layout views, and nulls all three on unbind.
 */
package com.jy.hotwheel.typelist.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HWTypeListActivity_ViewBinding implements Unbinder {
  private HWTypeListActivity activity;

  @UiThread
  public HWTypeListActivity_ViewBinding(HWTypeListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWTypeListActivity_ViewBinding(HWTypeListActivity target, View source) {
    this.activity = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here and not later as a null field.
    target.mSortTypeRg = Utils.findRequiredViewAsType(source, R.id.rg_sort_type, "field 'mSortTypeRg'", RadioGroup.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_type_list_result, "field 'mSrl'", SmartRefreshLayout.class);
    target.mResultRv = Utils.findRequiredViewAsType(source, R.id.rv_type_list_result, "field 'mResultRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWTypeListActivity target = this.activity;
    // The target is dropped on the first unbind, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mSortTypeRg = null;
    target.mSrl = null;
    target.mResultRv = null;
  }
}
