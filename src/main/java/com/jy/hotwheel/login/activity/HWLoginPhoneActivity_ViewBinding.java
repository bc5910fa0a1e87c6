/*
 * Connects HWLoginPhoneActivity to its layout. Each required view is looked up under the source
 * root, six of them are stored in the activity's fields, and seven clickable views get a debounced
 * listener that forwards to the activity's onClick. The clickable views are kept here so unbind
 * can detach their listeners. unbind clears everything once and refuses a second call.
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

public class HWLoginPhoneActivity_ViewBinding implements Unbinder {
  private HWLoginPhoneActivity target;

  private View viewDelete;

  private View viewCountdown;

  private View viewConfirm;

  private View viewBack;

  private View viewNoInvite;

  private View viewRegisterProtocol;

  private View viewPrivacyProtocol;

  @UiThread
  public HWLoginPhoneActivity_ViewBinding(HWLoginPhoneActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWLoginPhoneActivity_ViewBinding(final HWLoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes this lookup throw instead of leaving the
    // field null.
    target.mInputNumEt = Utils.findRequiredViewAsType(source, R.id.et_login_phone_input, "field 'mInputNumEt'", HWDivisionEditText.class);
    // Views used both as a field and as a click target are fetched once, cast for the field, and
    // kept untyped here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_login_phone_delete, "field 'mDeleteIv' and method 'onClick'");
    target.mDeleteIv = Utils.castView(view, R.id.iv_login_phone_delete, "field 'mDeleteIv'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.et_login_phone_verify, "field 'mVerifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_loginphone_countdown, "field 'countdownTv' and method 'onClick'");
    target.countdownTv = Utils.castView(view, R.id.tv_loginphone_countdown, "field 'countdownTv'", TextView.class);
    viewCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.et_login_phone_invitecode, "field 'mInviteCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_phone_confirm, "field 'mConfirmTv' and method 'onClick'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_login_phone_confirm, "field 'mConfirmTv'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are click targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_login_phone_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_invite, "method 'onClick'");
    viewNoInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onClick'");
    viewRegisterProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onClick'");
    viewPrivacyProtocol = view;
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
    HWLoginPhoneActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references. Detaching the listeners below
    // removes each view's link back to the activity.
    target.mInputNumEt = null;
    target.mDeleteIv = null;
    target.mVerifyEt = null;
    target.countdownTv = null;
    target.mInviteCodeEt = null;
    target.mConfirmTv = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCountdown.setOnClickListener(null);
    viewCountdown = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNoInvite.setOnClickListener(null);
    viewNoInvite = null;
    viewRegisterProtocol.setOnClickListener(null);
    viewRegisterProtocol = null;
    viewPrivacyProtocol.setOnClickListener(null);
    viewPrivacyProtocol = null;
  }
}
