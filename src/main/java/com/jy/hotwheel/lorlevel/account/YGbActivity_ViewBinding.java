/*
 * Connects YGbActivity to its layout. It finds the list view by id and stores it in recyclerGBean,
 * and sends clicks on the back icon to the activity's onClick with rapid repeats dropped. unbind
 * clears the field and the listener, and it throws if called twice because target is nulled first.
 */
package com.jy.hotwheel.lorlevel.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YGbActivity_ViewBinding implements Unbinder {
  private YGbActivity target;

  private View backView;

  @UiThread
  public YGbActivity_ViewBinding(YGbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YGbActivity_ViewBinding(final YGbActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerGBean = Utils.findRequiredViewAsType(source, R.id.recyclerGBean, "field 'recyclerGBean'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
    backView = view;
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
    YGbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGBean = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
