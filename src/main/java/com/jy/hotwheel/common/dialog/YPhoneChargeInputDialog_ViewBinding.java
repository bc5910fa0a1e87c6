/*
 * Binds YPhoneChargeInputDialog's four view fields from its layout and gives ivDelete and ivClose
 * debounced click listeners that call the dialog's onClick. The views with listeners are kept here
 * so unbind can detach them; unbind clears the dialog's fields too and throws if called a second
 * time.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YPhoneChargeInputDialog_ViewBinding implements Unbinder {
  private YPhoneChargeInputDialog target;

  private View ivDeleteView;

  private View ivCloseView;

  @UiThread
  public YPhoneChargeInputDialog_ViewBinding(final YPhoneChargeInputDialog target, View source) {
    this.target = target;

    View view;
    // The layout id editPhoneNum fills the field editText; a missing id or a view that is not an
    // EditText throws.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editPhoneNum, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumIpsTip = Utils.findRequiredViewAsType(source, R.id.tvNumIpsTip, "field 'tvNumIpsTip'", TextView.class);
    target.recyclerNumHistory = Utils.findRequiredViewAsType(source, R.id.recyclerNumHistory, "field 'recyclerNumHistory'", RecyclerView.class);
    // The dialog has no ivClose field, so only its click is bound and the view is kept here for
    // unbind.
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
    YPhoneChargeInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat unbind fails at the guard above.
    this.target = null;

    target.editText = null;
    target.ivDelete = null;
    target.tvNumIpsTip = null;
    target.recyclerNumHistory = null;

    // Detaching the listeners stops later clicks from reaching the unbound dialog.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
