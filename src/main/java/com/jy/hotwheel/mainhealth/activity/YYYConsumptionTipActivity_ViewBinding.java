/*
 * Wires YYYConsumptionTipActivity's ivTitleBack view to its onClick through a debouncing listener
 * and keeps the view so unbind can remove the listener; no fields are assigned on the activity.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYYConsumptionTipActivity_ViewBinding implements Unbinder {
  private YYYConsumptionTipActivity target;

  private View backView;

  @UiThread
  public YYYConsumptionTipActivity_ViewBinding(YYYConsumptionTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYYConsumptionTipActivity_ViewBinding(final YYYConsumptionTipActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ivTitleBack, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onClick'");
    backView = view;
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
    YYYConsumptionTipActivity target = this.target;
    // Calling unbind twice throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
