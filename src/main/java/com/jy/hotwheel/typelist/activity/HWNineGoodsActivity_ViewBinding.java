/*
 * Connects HWNineGoodsActivity's mNineGoodsRv field to the rv_nine_goods view and clears it again
 * on unbind.
 */
package com.jy.hotwheel.typelist.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWNineGoodsActivity_ViewBinding implements Unbinder {
  private HWNineGoodsActivity activity;

  @UiThread
  public HWNineGoodsActivity_ViewBinding(HWNineGoodsActivity target) {
    // Looks up the view under the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWNineGoodsActivity_ViewBinding(HWNineGoodsActivity target, View source) {
    this.activity = target;

    target.mNineGoodsRv = Utils.findRequiredViewAsType(source, R.id.rv_nine_goods, "field 'mNineGoodsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWNineGoodsActivity target = this.activity;
    // The target reference is dropped on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mNineGoodsRv = null;
  }
}
