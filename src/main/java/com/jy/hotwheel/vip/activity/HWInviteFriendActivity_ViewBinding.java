/*
 * Connects HWInviteFriendActivity to its layout. The constructor looks up the four annotated views
 * into the activity's public fields and attaches listeners on the three share and save buttons
 * that forward to the activity's onClick. The button views are kept in fields only so that unbind
 * can detach their listeners later. unbind reverses everything and may be called once per binding;
 * a second call throws.
 */
package com.jy.hotwheel.vip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;

public class HWInviteFriendActivity_ViewBinding implements Unbinder {
  private HWInviteFriendActivity target;

  private View wxView;

  private View pyqView;

  private View saveView;

  @UiThread
  public HWInviteFriendActivity_ViewBinding(HWInviteFriendActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HWInviteFriendActivity_ViewBinding(final HWInviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mQrcodeFl = Utils.findRequiredViewAsType(source, R.id.fl_qrcode, "field 'mQrcodeFl'", FrameLayout.class);
    target.mOrcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mOrcodeIv'", ImageView.class);
    target.mCiv = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCiv'", CircleImageView.class);
    target.mInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mInviteCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    wxView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "method 'onClick'");
    pyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    saveView = view;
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
    HWInviteFriendActivity target = this.target;
    // target doubles as the "still bound" flag and is cleared first, so a repeated unbind fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrcodeFl = null;
    target.mOrcodeIv = null;
    target.mCiv = null;
    target.mInviteCodeTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    wxView.setOnClickListener(null);
    wxView = null;
    pyqView.setOnClickListener(null);
    pyqView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
