/*
 * Connects the layout's views to the activity's annotated fields and sends clicks from five views
 * to its onClick. The constructor finds each view in the given root and casts it to the field's
 * type. It also keeps each clickable view so unbind can later remove its listener. unbind clears
 * the fields and listeners and may run only once per binding.
 */
package com.jy.hotwheel.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.login.widget.HWDivisionEditText;

public class HWBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private HWBindPhoneActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View deleteView;

  private View countdownView;

  private View confirmView;

  private View backView;

  private View noInviteView;

  @UiThread
  public HWBindPhoneActivity_ViewBinding(HWBindPhoneActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWBindPhoneActivity_ViewBinding(final HWBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or has
    // the wrong type.
    target.mInputNumEt = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_input, "field 'mInputNumEt'", HWDivisionEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_phone_delete, "field 'mDeleteIv' and method 'onClick'");
    target.mDeleteIv = Utils.castView(view, R.id.iv_bind_phone_delete, "field 'mDeleteIv'", ImageView.class);
    deleteView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to the
    // activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_verify, "field 'mVerifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bindphone_countdown, "field 'countdownTv' and method 'onClick'");
    target.countdownTv = Utils.castView(view, R.id.tv_bindphone_countdown, "field 'countdownTv'", TextView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_invitecode, "field 'mInviteCodeEt'", EditText.class);
    // Kept as a plain View, so no cast is needed.
    target.mInviteDivider = Utils.findRequiredView(source, R.id.view_invite, "field 'mInviteDivider'");
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_confirm, "field 'mConfirmTv' and method 'onClick'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_bind_phone_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and no-invite views have no field; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_invite, "method 'onClick'");
    noInviteView = view;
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
    HWBindPhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields releases the views; activity callbacks such as onTick check for null
    // afterwards.
    target.mInputNumEt = null;
    target.mDeleteIv = null;
    target.mVerifyEt = null;
    target.countdownTv = null;
    target.mInviteCodeEt = null;
    target.mInviteDivider = null;
    target.mConfirmTv = null;

    // Removing listeners stops the views from keeping a reference to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    countdownView.setOnClickListener(null);
    countdownView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    noInviteView.setOnClickListener(null);
    noInviteView = null;
  }
}
