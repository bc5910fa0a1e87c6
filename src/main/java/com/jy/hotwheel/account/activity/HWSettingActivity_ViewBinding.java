/*
 * Binds HWSettingActivity's cache size label, avatar and nickname views. It attaches a debounced
 * click listener to each of nine clickable views, and all of them forward to the activity's single
 * onClick. Each clickable view is stored in its own field because unbind must detach every
 * listener. When only the activity is given, the views are looked up in its decor view.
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

public class HWSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private HWSettingActivity target;

  private View backView;

  private View logoutView;

  private View clearCacheView;

  private View pushSetView;

  private View aboutView;

  private View accountView;

  private View baoFuCardView;

  private View bankPwdView;

  private View otherSettingView;

  @UiThread
  public HWSettingActivity_ViewBinding(HWSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it. source must contain all twelve ids, or
   * the first missing one makes the lookup throw.
   */
  @UiThread
  public HWSettingActivity_ViewBinding(final HWSettingActivity target, View source) {
    this.target = target;

    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSizeTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_account_avatar, "field 'avatarIv'", CircleImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'nicknameTv'", TextView.class);
    // One local is reused for every lookup. Each view is copied into its own field before its
    // listener is set, so unbind can reach it later.
    View view;
    // These nine ids match the activity's @OnClick list. Adding a row there needs a matching
    // lookup, field and unbind step here.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_click, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_push_set, "method 'onClick'");
    pushSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_account, "method 'onClick'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flBaoFuCard, "method 'onClick'");
    baoFuCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flBankPwd, "method 'onClick'");
    bankPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_other_setting, "method 'onClick'");
    otherSettingView = view;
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
    HWSettingActivity target = this.target;
    // Throws on a second call, since the first call sets target to null before it clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound view fields are null, so any code that touches them after
    // unbind must check first.
    target.mCacheSizeTv = null;
    target.avatarIv = null;
    target.nicknameTv = null;

    // Each listener holds the activity. Removing all nine before dropping the view references
    // keeps the activity from staying reachable through the view tree.
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    pushSetView.setOnClickListener(null);
    pushSetView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    baoFuCardView.setOnClickListener(null);
    baoFuCardView = null;
    bankPwdView.setOnClickListener(null);
    bankPwdView = null;
    otherSettingView.setOnClickListener(null);
    otherSettingView = null;
  }
}
