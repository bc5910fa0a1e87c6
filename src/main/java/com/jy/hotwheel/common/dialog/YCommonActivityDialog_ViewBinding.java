/*
 * Attaches a YCommonActivityDialog to its layout by filling the banner and ivOneView fields and
 * routing the close button to onClick, and detaches it again in unbind. Each lookup throws if its
 * id is missing from the inflated view.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.youth.banner.Banner;

public class YCommonActivityDialog_ViewBinding implements Unbinder {
  private YCommonActivityDialog target;

  /**
   * Only the close view is kept, since it holds the one listener unbind must remove.
   */
  private View closeView;

  @UiThread
  public YCommonActivityDialog_ViewBinding(final YCommonActivityDialog target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivOneView = Utils.findRequiredViewAsType(source, R.id.ivOneView, "field 'ivOneView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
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
    YCommonActivityDialog target = this.target;
    // Calling unbind twice throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivOneView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
