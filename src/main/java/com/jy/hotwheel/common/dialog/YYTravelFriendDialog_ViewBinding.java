/*
 * Wires YYTravelFriendDialog's views to its fields by id and attaches click listeners to tvOK and
 * ivClose that forward to the dialog's onClick. The constructor looks up each required view in the
 * inflated source; unbind clears the fields and listeners and refuses a second call.
 */
package com.jy.hotwheel.common.dialog;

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

public class YYTravelFriendDialog_ViewBinding implements Unbinder {
  private YYTravelFriendDialog target;

  /**
   * Kept only so unbind can detach the click listener again.
   */
  private View tvOKView;

  private View ivCloseView;

  @UiThread
  public YYTravelFriendDialog_ViewBinding(final YYTravelFriendDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout; castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    tvOKView = view;
    // The debounced listener drops rapid repeat taps before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flAvatar44 = Utils.findRequiredViewAsType(source, R.id.flAvatar44, "field 'flAvatar44'", FrameLayout.class);
    target.ivAvatar41 = Utils.findRequiredViewAsType(source, R.id.ivAvatar41, "field 'ivAvatar41'", ImageView.class);
    target.ivAvatar42 = Utils.findRequiredViewAsType(source, R.id.ivAvatar42, "field 'ivAvatar42'", ImageView.class);
    target.ivAvatar43 = Utils.findRequiredViewAsType(source, R.id.ivAvatar43, "field 'ivAvatar43'", ImageView.class);
    target.ivAvatar44 = Utils.findRequiredViewAsType(source, R.id.ivAvatar44, "field 'ivAvatar44'", ImageView.class);
    target.ivAvatar44Top = Utils.findRequiredViewAsType(source, R.id.ivAvatar44Top, "field 'ivAvatar44Top'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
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
    // The local copy lets the field be cleared first, so a second unbind hits the exception below.
    YYTravelFriendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOK = null;
    target.flAvatar44 = null;
    target.ivAvatar41 = null;
    target.ivAvatar42 = null;
    target.ivAvatar43 = null;
    target.ivAvatar44 = null;
    target.ivAvatar44Top = null;
    target.tvNickName = null;

    // Detaching the listeners stops the views from holding the dialog after unbind.
    tvOKView.setOnClickListener(null);
    tvOKView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
