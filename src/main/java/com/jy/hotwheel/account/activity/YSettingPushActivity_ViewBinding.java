/*
 * Binds YSettingPushActivity's flSwitch field and forwards its clicks to the activity's onClick
 * through a debouncing listener that ignores rapid repeats. The bound view is retained so unbind
 * can detach the listener, then the field and references are cleared.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YSettingPushActivity_ViewBinding implements Unbinder {
  private YSettingPushActivity target;

  private View clickedView;

  @UiThread
  public YSettingPushActivity_ViewBinding(YSettingPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSettingPushActivity_ViewBinding(final YSettingPushActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: binding fails at once if the layout has no flSwitch view.
    view = Utils.findRequiredView(source, R.id.flSwitch, "field 'flSwitch' and method 'onClick'");
    target.flSwitch = Utils.castView(view, R.id.flSwitch, "field 'flSwitch'", FrameLayout.class);
    // Held only so unbind can clear the listener, which captures the activity through target.
    clickedView = view;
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
    YSettingPushActivity target = this.target;
    // Calling unbind a second time throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSwitch = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
