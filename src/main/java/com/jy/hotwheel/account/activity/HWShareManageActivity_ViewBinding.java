/*
 * Connects HWShareManageActivity's two annotated view fields to the views with the matching ids,
 * and clears them again on unbind. Both lookups are required, so a layout missing either id fails
 * at bind time.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HWShareManageActivity_ViewBinding implements Unbinder {
  private HWShareManageActivity target;

  @UiThread
  public HWShareManageActivity_ViewBinding(HWShareManageActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWShareManageActivity_ViewBinding(HWShareManageActivity target, View source) {
    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_share_list, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWShareManageActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
