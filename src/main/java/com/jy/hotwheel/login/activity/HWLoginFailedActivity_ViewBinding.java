/*
 * Binds the login-failed screen. It finds the update button in the activity's view tree and
 * attaches a debounced click listener that forwards to the activity's onClick. unbind undoes both
 * and may run only once.
 */
package com.jy.hotwheel.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWLoginFailedActivity_ViewBinding implements Unbinder {
  private HWLoginFailedActivity target;

  private View viewGotoUpdate;

  @UiThread
  public HWLoginFailedActivity_ViewBinding(HWLoginFailedActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWLoginFailedActivity_ViewBinding(final HWLoginFailedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_goto_update, "method 'onClick'");
    viewGotoUpdate = view;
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
    HWLoginFailedActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewGotoUpdate.setOnClickListener(null);
    viewGotoUpdate = null;
  }
}
