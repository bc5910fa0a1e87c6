/*
 * Connects HWGoodsBuyShareResultDialog to its inflated layout by assigning each view field and
 * routing both button clicks to the dialog's onClick. unbind reverses this, clearing the fields
 * and listeners so the binding no longer holds the dialog or its views.
 */
package com.jy.hotwheel.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class HWGoodsBuyShareResultDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, which is how a second unbind is detected.
   */
  private HWGoodsBuyShareResultDialog boundDialog;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View closeView;

  private View okView;

  /**
   * A missing id or a view of the wrong type makes the required lookups throw. The quoted text
   * names the field in that error.
   */
  @UiThread
  public HWGoodsBuyShareResultDialog_ViewBinding(final HWGoodsBuyShareResultDialog target,
      View source) {
    boundDialog = target;
    target.llAvatar2 = Utils.findRequiredViewAsType(source, R.id.llAvatar2, "field 'llAvatar2'", LinearLayout.class);
    target.ivAvatar21 = Utils.findRequiredViewAsType(source, R.id.ivAvatar21, "field 'ivAvatar21'", ImageView.class);
    target.ivAvatar22 = Utils.findRequiredViewAsType(source, R.id.ivAvatar22, "field 'ivAvatar22'", ImageView.class);
    target.llAvatar4 = Utils.findRequiredViewAsType(source, R.id.llAvatar4, "field 'llAvatar4'", LinearLayout.class);
    target.ivAvatar41 = Utils.findRequiredViewAsType(source, R.id.ivAvatar41, "field 'ivAvatar41'", ImageView.class);
    target.ivAvatar42 = Utils.findRequiredViewAsType(source, R.id.ivAvatar42, "field 'ivAvatar42'", ImageView.class);
    target.ivAvatar43 = Utils.findRequiredViewAsType(source, R.id.ivAvatar43, "field 'ivAvatar43'", ImageView.class);
    target.ivAvatar44 = Utils.findRequiredViewAsType(source, R.id.ivAvatar44, "field 'ivAvatar44'", ImageView.class);
    target.ivAvatar44Top = Utils.findRequiredViewAsType(source, R.id.ivAvatar44Top, "field 'ivAvatar44Top'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // This is a plain lookup without a cast, because the view is only needed as a click target.
    // The debouncing listener drops rapid repeat taps.
    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    okView = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HWGoodsBuyShareResultDialog target = boundDialog;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundDialog = null;

    // Clearing the fields drops the dialog's references to views that belong to the destroyed
    // layout.
    target.llAvatar2 = null;
    target.ivAvatar21 = null;
    target.ivAvatar22 = null;
    target.llAvatar4 = null;
    target.ivAvatar41 = null;
    target.ivAvatar42 = null;
    target.ivAvatar43 = null;
    target.ivAvatar44 = null;
    target.ivAvatar44Top = null;
    target.tvNickName = null;
    target.tvContent = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
