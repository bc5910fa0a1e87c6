/*
 * Connects YGbGetSuccessDialog2 to its view tree and releases it again. The constructor looks up
 * each annotated field by id and type. It also attaches debounced click listeners to the close and
 * OK images, and both call the dialog's single onClick, which tells them apart by view id. unbind
 * clears the fields and listeners so the dialog no longer holds the views, and it may run only
 * once.
 */
package com.jy.hotwheel.common.dialog;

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

public class YGbGetSuccessDialog2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private YGbGetSuccessDialog2 target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View closeView;

  private View okView;

  @UiThread
  public YGbGetSuccessDialog2_ViewBinding(final YGbGetSuccessDialog2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in the message.
    target.ivBlink = Utils.findRequiredViewAsType(source, R.id.ivBlink, "field 'ivBlink'", ImageView.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.ivProductIcon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvGbTab = Utils.findRequiredViewAsType(source, R.id.tvGbTab, "field 'tvGbTab'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.llGbBean = Utils.findRequiredViewAsType(source, R.id.llGbBean, "field 'llGbBean'", LinearLayout.class);
    target.tvProductPriceAdd = Utils.findRequiredViewAsType(source, R.id.tvProductPriceAdd, "field 'tvProductPriceAdd'", TextView.class);
    target.tvProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBean, "field 'tvProductPriceBean'", TextView.class);
    target.tvProductPriceOld = Utils.findRequiredViewAsType(source, R.id.tvProductPriceOld, "field 'tvProductPriceOld'", TextView.class);
    target.tvGbPrice = Utils.findRequiredViewAsType(source, R.id.tvGbPrice, "field 'tvGbPrice'", TextView.class);
    target.tvPpNum = Utils.findRequiredViewAsType(source, R.id.tvPpNum, "field 'tvPpNum'", TextView.class);
    target.tvPpNumJT = Utils.findRequiredViewAsType(source, R.id.tvPpNumJT, "field 'tvPpNumJT'", TextView.class);
    target.tvDHNum = Utils.findRequiredViewAsType(source, R.id.tvDHNum, "field 'tvDHNum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    closeView = view;
    // The debounced listener drops a rapid second tap instead of calling onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOK, "method 'onClick'");
    okView = view;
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
    YGbGetSuccessDialog2 target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlink = null;
    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvGbTab = null;
    target.tvProductPrice = null;
    target.llGbBean = null;
    target.tvProductPriceAdd = null;
    target.tvProductPriceBean = null;
    target.tvProductPriceOld = null;
    target.tvGbPrice = null;
    target.tvPpNum = null;
    target.tvPpNumJT = null;
    target.tvDHNum = null;

    // Listeners are removed because each one holds the dialog as its target.
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
