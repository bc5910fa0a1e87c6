/*
 * Wires HWGetMilkDialog's bound fields and its click handler to the views of an inflated layout,
 * and undoes that wiring in unbind.
 */
package com.jy.hotwheel.home.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;

public class HWGetMilkDialog_ViewBinding implements Unbinder {
  private HWGetMilkDialog target;

  private View bgView;

  private View closeView;

  @UiThread
  public HWGetMilkDialog_ViewBinding(final HWGetMilkDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing. The same view fills
    // mBgIv and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_bg, "field 'mBgIv' and method 'onClick'");
    target.mBgIv = Utils.castView(view, R.id.iv_activity_bg, "field 'mBgIv'", ImageView.class);
    bgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both views send clicks to the single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIV'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    HWGetMilkDialog target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgIv = null;
    target.mAvatarIV = null;

    // Removing the listeners stops the views from holding a reference to the dialog.
    bgView.setOnClickListener(null);
    bgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
