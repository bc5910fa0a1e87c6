/*
 * Binds HWMainActivity's bottom navigation: the constructors find nav_view under the window's
 * decor view or a given root and store it in mNavView, failing if it is missing or of another
 * type. unbind clears the field and may run only once.
 */
package com.jy.hotwheel.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.main.widget.HWBottomNavigationView;

public class HWMainActivity_ViewBinding implements Unbinder {
  private HWMainActivity target;

  @UiThread
  public HWMainActivity_ViewBinding(HWMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWMainActivity_ViewBinding(HWMainActivity target, View source) {
    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", HWBottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWMainActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;
  }
}
