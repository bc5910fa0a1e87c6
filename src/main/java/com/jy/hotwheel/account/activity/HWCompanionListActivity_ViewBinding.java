/*
 * Binds the companion list's RecyclerView into HWCompanionListActivity.mRv, searching the window's
 * decor view when given only the activity, and throws if the id is missing or not a RecyclerView.
 * unbind nulls mRv and rejects a second call with IllegalStateException; there are no listeners to
 * detach.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWCompanionListActivity_ViewBinding implements Unbinder {
  private HWCompanionListActivity target;

  @UiThread
  public HWCompanionListActivity_ViewBinding(HWCompanionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWCompanionListActivity_ViewBinding(HWCompanionListActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_companion_list, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWCompanionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
