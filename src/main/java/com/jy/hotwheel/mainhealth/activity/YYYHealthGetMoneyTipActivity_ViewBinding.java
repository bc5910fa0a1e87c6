/*
 * Connects the tip activity's back icon to its onClick through ButterKnife. The one-argument
 * constructor searches the window's decor view. The two-argument one finds the required view and
 * attaches a debouncing click listener that forwards to onClick. unbind detaches that listener
 * again.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYYHealthGetMoneyTipActivity_ViewBinding implements Unbinder {
  private YYYHealthGetMoneyTipActivity target;

  private View titleBackView;

  @UiThread
  public YYYHealthGetMoneyTipActivity_ViewBinding(YYYHealthGetMoneyTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYYHealthGetMoneyTipActivity_ViewBinding(final YYYHealthGetMoneyTipActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onClick'");
    titleBackView = view;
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
    YYYHealthGetMoneyTipActivity target = this.target;
    // A second unbind call throws, because the target and the stored view have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
