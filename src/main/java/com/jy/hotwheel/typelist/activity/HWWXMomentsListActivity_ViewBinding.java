/*
 * Connects HWWXMomentsListActivity's mSrl and mResultRv fields to the srl_wxmoments_list and
 * rv_wxmoments_list views, and nulls both on unbind.
 */
package com.jy.hotwheel.typelist.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HWWXMomentsListActivity_ViewBinding implements Unbinder {
  private HWWXMomentsListActivity activity;

  @UiThread
  public HWWXMomentsListActivity_ViewBinding(HWWXMomentsListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWWXMomentsListActivity_ViewBinding(HWWXMomentsListActivity target, View source) {
    this.activity = target;

    // A missing id or a view of another type throws here instead of leaving the field null.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_wxmoments_list, "field 'mSrl'", SmartRefreshLayout.class);
    target.mResultRv = Utils.findRequiredViewAsType(source, R.id.rv_wxmoments_list, "field 'mResultRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWWXMomentsListActivity target = this.activity;
    // Dropping the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mSrl = null;
    target.mResultRv = null;
  }
}
