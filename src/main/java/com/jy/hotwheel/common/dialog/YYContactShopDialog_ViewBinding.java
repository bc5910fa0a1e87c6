/*
 * Finds the avatar, shop name and QR views in the dialog's layout and assigns them to
 * YYContactShopDialog's public fields. It also sends close and confirm clicks to its onClick
 * through debouncing listeners. unbind nulls those fields and detaches the listeners, and it may
 * run only once.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;

public class YYContactShopDialog_ViewBinding implements Unbinder {
  private YYContactShopDialog target;

  private View viewIvClose;

  private View viewTvOK;

  @UiThread
  public YYContactShopDialog_ViewBinding(final YYContactShopDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class, e.g.
    // ivAvatar must be a CircleImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
    // Close and confirm are kept only for listener removal, since the dialog has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    viewTvOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YYContactShopDialog target = this.target;
    // The target is copied to a local first so its fields can still be nulled after this.target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvShopName = null;
    target.ivWx = null;

    // Detaching listeners drops the anonymous classes' references to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvOK.setOnClickListener(null);
    viewTvOK = null;
  }
}
