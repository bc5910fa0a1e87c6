/*
 * Wires the views of YYOpenVipDialog. The constructor looks up each required view by id, casts it
 * into the dialog's public fields, and attaches listeners that forward clicks on the close icon,
 * the dialog body and the membership button to the dialog's onClick. It keeps references to the
 * three clickable views so unbind can detach their listeners. unbind then clears every field and
 * the target, and a second call throws. Instances are created by ButterKnife.bind and run on the
 * main thread.
 */
package com.jy.hotwheel.belvivan.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YYOpenVipDialog_ViewBinding implements Unbinder {
  private YYOpenVipDialog target;

  /**
   * Held, like the other two view fields below, only so unbind can remove its listener.
   */
  private View closeView;

  private View clickDialogView;

  private View openVipBtnView;

  @UiThread
  public YYOpenVipDialog_ViewBinding(final YYOpenVipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.tvJsBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvJsBuyPrice, "field 'tvJsBuyPrice'", TextView.class);
    target.tvJsBuyName = Utils.findRequiredViewAsType(source, R.id.tvJsBuyName, "field 'tvJsBuyName'", TextView.class);
    target.tvJsPrice = Utils.findRequiredViewAsType(source, R.id.tvJsPrice, "field 'tvJsPrice'", TextView.class);
    target.tvJsLessPrice = Utils.findRequiredViewAsType(source, R.id.tvJsLessPrice, "field 'tvJsLessPrice'", TextView.class);
    target.tvGbPrice = Utils.findRequiredViewAsType(source, R.id.tvGbPrice, "field 'tvGbPrice'", TextView.class);
    target.llGbPrice = Utils.findRequiredViewAsType(source, R.id.llGbPrice, "field 'llGbPrice'", LinearLayout.class);
    target.viewGbPrice = Utils.findRequiredView(source, R.id.viewGbPrice, "field 'viewGbPrice'");
    target.llDi = Utils.findRequiredViewAsType(source, R.id.llDi, "field 'llDi'", LinearLayout.class);
    target.tvDi = Utils.findRequiredViewAsType(source, R.id.tvDi, "field 'tvDi'", TextView.class);
    // The membership button is both a field and a click target, so it is found once, then cast
    // into the field and wired.
    view = Utils.findRequiredView(source, R.id.llOpenVipBtn, "field 'llOpenVipBtn' and method 'onClick'");
    target.llOpenVipBtn = Utils.castView(view, R.id.llOpenVipBtn, "field 'llOpenVipBtn'", LinearLayout.class);
    openVipBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNb = Utils.findRequiredViewAsType(source, R.id.llNb, "field 'llNb'", LinearLayout.class);
    target.tvNb = Utils.findRequiredViewAsType(source, R.id.tvNb, "field 'tvNb'", TextView.class);
    target.llVIPBu = Utils.findRequiredViewAsType(source, R.id.llVIPBu, "field 'llVIPBu'", LinearLayout.class);
    target.tvBu = Utils.findRequiredViewAsType(source, R.id.tvBu, "field 'tvBu'", TextView.class);
    target.llBu = Utils.findRequiredViewAsType(source, R.id.llBu, "field 'llBu'", LinearLayout.class);
    target.tvBuTitle = Utils.findRequiredViewAsType(source, R.id.tvBuTitle, "field 'tvBuTitle'", TextView.class);
    // The close icon and the dialog body are click targets only, so no dialog field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flClickDialog, "method 'onClick'");
    clickDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled; a null target means
    // unbind already ran.
    YYOpenVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJsBuyPrice = null;
    target.tvJsBuyName = null;
    target.tvJsPrice = null;
    target.tvJsLessPrice = null;
    target.tvGbPrice = null;
    target.llGbPrice = null;
    target.viewGbPrice = null;
    target.llDi = null;
    target.tvDi = null;
    target.llOpenVipBtn = null;
    target.llNb = null;
    target.tvNb = null;
    target.llVIPBu = null;
    target.tvBu = null;
    target.llBu = null;
    target.tvBuTitle = null;

    // Detaching the listeners stops the views from keeping a reference to the dialog through the
    // forwarding callbacks.
    openVipBtnView.setOnClickListener(null);
    openVipBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    clickDialogView.setOnClickListener(null);
    clickDialogView = null;
  }
}
