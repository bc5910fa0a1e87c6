/*
 * Binds HWPaySuccessActivity's two text views and sends clicks on the view-order text through a
 * debounced listener to target.onClick. unbind clears both fields, detaches the listener and
 * rejects a second call.
 */
package com.jy.hotwheel.belvivan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWPaySuccessActivity_ViewBinding implements Unbinder {
  private HWPaySuccessActivity target;

  private View toSeeView;

  /**
   * Searches the window's decor view, so it must run after setContentView; otherwise the required
   * lookups throw.
   */
  @UiThread
  public HWPaySuccessActivity_ViewBinding(HWPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWPaySuccessActivity_ViewBinding(final HWPaySuccessActivity target, View source) {
    this.target = target;

    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
    // Fetched as a plain View and then cast, so the same instance serves both the field and the
    // listener. A missing id throws with both uses named.
    View view = Utils.findRequiredView(source, R.id.tv_tosee, "field 'mToSeeTv' and method 'onClick'");
    target.mToSeeTv = Utils.castView(view, R.id.tv_tosee, "field 'mToSeeTv'", TextView.class);
    toSeeView = view;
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
    HWPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTv = null;
    target.mToSeeTv = null;

    // Removing the listener drops the anonymous instance that holds target, so the view stops
    // referencing the activity.
    toSeeView.setOnClickListener(null);
    toSeeView = null;
  }
}
