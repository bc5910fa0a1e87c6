/*
 * Connects HWPersonalCenterActivity's five view fields to views in its layout and clears them
 * again. The one-argument constructor searches the activity's window decor view. The two-argument
 * one looks up each id in the given source and assigns the typed view to the matching public
 * field.
 */
package com.jy.hotwheel.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWPersonalCenterActivity_ViewBinding implements Unbinder {
  private HWPersonalCenterActivity target;

  @UiThread
  public HWPersonalCenterActivity_ViewBinding(HWPersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWPersonalCenterActivity_ViewBinding(HWPersonalCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.settingAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_setting_avatar, "field 'settingAvatarIv'", ImageView.class);
    target.settingNicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_setting_nickname, "field 'settingNicknameTv'", TextView.class);
    target.settingPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_setting_phonenum, "field 'settingPhoneNumTv'", TextView.class);
    target.settingWechatTv = Utils.findRequiredViewAsType(source, R.id.tv_setting_wechat, "field 'settingWechatTv'", TextView.class);
    target.tutorwechatTv = Utils.findRequiredViewAsType(source, R.id.tv_teacher_wechat, "field 'tutorwechatTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWPersonalCenterActivity target = this.target;
    // Each binding may be unbound once. target is cleared before the fields, so a second call
    // fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingAvatarIv = null;
    target.settingNicknameTv = null;
    target.settingPhoneNumTv = null;
    target.settingWechatTv = null;
    target.tutorwechatTv = null;
  }
}
