/*
 * Binds YSettingMoreActivity's ivRead field and sends its clicks to the activity's onClick through
 * a debouncing listener, which drops rapid repeat taps. The clicked view is kept so unbind can
 * detach the listener and both references are released.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YSettingMoreActivity_ViewBinding implements Unbinder {
  private YSettingMoreActivity target;

  private View clickedView;

  @UiThread
  public YSettingMoreActivity_ViewBinding(YSettingMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSettingMoreActivity_ViewBinding(final YSettingMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivRead, "field 'ivRead' and method 'onClick'");
    target.ivRead = Utils.castView(view, R.id.ivRead, "field 'ivRead'", ImageView.class);
    // Kept so unbind can remove the click listener; otherwise the listener would keep referencing
    // the activity.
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
    YSettingMoreActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRead = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
