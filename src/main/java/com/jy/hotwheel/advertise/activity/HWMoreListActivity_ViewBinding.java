/*
 * Connects HWMoreListActivity to its layout. The constructor finds the RecyclerView with id
 * rv_morelist and stores it in morelistRv, and unbind clears that field so the activity no longer
 * holds the view.
 */
package com.jy.hotwheel.advertise.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWMoreListActivity_ViewBinding implements Unbinder {
  private HWMoreListActivity target;

  @UiThread
  public HWMoreListActivity_ViewBinding(HWMoreListActivity target) {
    // With no root view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWMoreListActivity_ViewBinding(HWMoreListActivity target, View source) {
    this.target = target;

    target.morelistRv = Utils.findRequiredViewAsType(source, R.id.rv_morelist, "field 'morelistRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWMoreListActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.morelistRv = null;
  }
}
