/*
 * Binds HWSettingAccountActivity's avatar, nickname and phone views by id and routes clicks on
 * fl_unregister to the activity's onClick. The clickable view is kept in unregisterView so that
 * unbind can detach its listener.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;

public class HWSettingAccountActivity_ViewBinding implements Unbinder {
  private HWSettingAccountActivity target;

  private View unregisterView;

  @UiThread
  public HWSettingAccountActivity_ViewBinding(HWSettingAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWSettingAccountActivity_ViewBinding(final HWSettingAccountActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'nicknameTv'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_unregister, "method 'onClick'");
    unregisterView = view;
    // The debouncing listener filters rapid repeated clicks. It passes the clicked view through so
    // that onClick can switch on its id.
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
    HWSettingAccountActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.nicknameTv = null;
    target.tvPhone = null;

    // The anonymous listener holds the activity, so removing it means the view no longer points at
    // the finished screen.
    unregisterView.setOnClickListener(null);
    unregisterView = null;
  }
}
