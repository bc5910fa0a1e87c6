/*
 * Binds the views of a YPayChannelDialog: the constructor finds each required view in the given
 * root by id, casts it where a typed field is wanted, stores it in the dialog's fields, and gives
 * six of the views a debounced click listener that calls the dialog's onClick. The views that got
 * listeners are also kept here so that unbind can detach them. unbind is a one-shot teardown: it
 * clears the dialog's fields and the listeners, and a second call throws.
 */
package com.jy.hotwheel.common.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.keyboard.YVerifyCodeView;
import com.jy.hotwheel.keyboard.KeyBoardView;

public class YPayChannelDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; set to null by unbind, which uses null as the sign that the bindings
   * are already gone.
   */
  private YPayChannelDialog target;

  /**
   * This and the next five fields hold the views that received click listeners, only so unbind can
   * remove them; tvOKPay, ivClose and tvForgotPwd are reachable only through these fields because
   * the dialog has no field of its own for them.
   */
  private View flPayWayWXView;

  private View flPayWayBaoFuView;

  private View flPayPwdBankMoreView;

  private View tvOKPayView;

  private View ivCloseView;

  private View tvForgotPwdView;

  @UiThread
  public YPayChannelDialog_ViewBinding(final YPayChannelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout has no such id; the description
    // string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.flPayWayWX, "field 'flPayWayWX' and method 'onClick'");
    // castView also throws if the found view is not a FrameLayout, so the layout and the field
    // type must agree.
    target.flPayWayWX = Utils.castView(view, R.id.flPayWayWX, "field 'flPayWayWX'", FrameLayout.class);
    flPayWayWXView = view;
    // All six listeners call the same target.onClick, which has to tell the source apart by view
    // id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flPayWayBaoFu, "field 'flPayWayBaoFu' and method 'onClick'");
    target.flPayWayBaoFu = Utils.castView(view, R.id.flPayWayBaoFu, "field 'flPayWayBaoFu'", FrameLayout.class);
    flPayWayBaoFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step, with the same failure rules as
    // the pair above.
    target.ivPayWayWXChoose = Utils.findRequiredViewAsType(source, R.id.ivPayWayWXChoose, "field 'ivPayWayWXChoose'", ImageView.class);
    target.ivPayWayBaoFuChoose = Utils.findRequiredViewAsType(source, R.id.ivPayWayBaoFuChoose, "field 'ivPayWayBaoFuChoose'", ImageView.class);
    target.recyclerPayWay = Utils.findRequiredViewAsType(source, R.id.recyclerPayWay, "field 'recyclerPayWay'", RecyclerView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tvHours, "field 'tvHours'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // Kept as a plain View, so no cast and any view type is accepted.
    target.viewBottomBaoFu = Utils.findRequiredView(source, R.id.viewBottomBaoFu, "field 'viewBottomBaoFu'");
    target.myVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.myVerifyCodeView, "field 'myVerifyCodeView'", YVerifyCodeView.class);
    target.mKeyBoardView = Utils.findRequiredViewAsType(source, R.id.mKeyBoardView, "field 'mKeyBoardView'", KeyBoardView.class);
    target.llPayPwd = Utils.findRequiredViewAsType(source, R.id.llPayPwd, "field 'llPayPwd'", LinearLayout.class);
    target.flGoPayBank = Utils.findRequiredViewAsType(source, R.id.flGoPayBank, "field 'flGoPayBank'", FrameLayout.class);
    target.flGoPayWx = Utils.findRequiredViewAsType(source, R.id.flGoPayWx, "field 'flGoPayWx'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.flPayPwdBankMore, "field 'flPayPwdBankMore' and method 'onClick'");
    target.flPayPwdBankMore = Utils.castView(view, R.id.flPayPwdBankMore, "field 'flPayPwdBankMore'", FrameLayout.class);
    flPayPwdBankMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPwdErrorTip = Utils.findRequiredViewAsType(source, R.id.tvPwdErrorTip, "field 'tvPwdErrorTip'", TextView.class);
    target.ivPayWayCardIconPwd = Utils.findRequiredViewAsType(source, R.id.ivPayWayCardIconPwd, "field 'ivPayWayCardIconPwd'", ImageView.class);
    target.tvPayWayCardNamePwd = Utils.findRequiredViewAsType(source, R.id.tvPayWayCardNamePwd, "field 'tvPayWayCardNamePwd'", TextView.class);
    target.ivMoRen = Utils.findRequiredViewAsType(source, R.id.ivMoRen, "field 'ivMoRen'", ImageView.class);
    // Bound only for its click; only the method name goes into the error text because no field is
    // filled.
    view = Utils.findRequiredView(source, R.id.tvOKPay, "method 'onClick'");
    tvOKPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPwd, "method 'onClick'");
    tvForgotPwdView = view;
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
    YPayChannelDialog target = this.target;
    // Calling unbind twice ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeat call hits the guard above.
    this.target = null;

    // After this point the dialog must not read any of these fields; they are null until a new
    // binding fills them.
    target.flPayWayWX = null;
    target.flPayWayBaoFu = null;
    target.ivPayWayWXChoose = null;
    target.ivPayWayBaoFuChoose = null;
    target.recyclerPayWay = null;
    target.tvHours = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvPrice = null;
    target.viewBottomBaoFu = null;
    target.myVerifyCodeView = null;
    target.mKeyBoardView = null;
    target.llPayPwd = null;
    target.flGoPayBank = null;
    target.flGoPayWx = null;
    target.flPayPwdBankMore = null;
    target.tvPwdErrorTip = null;
    target.ivPayWayCardIconPwd = null;
    target.tvPayWayCardNamePwd = null;
    target.ivMoRen = null;

    // Removing the listeners stops later clicks on these views from reaching the old dialog.
    flPayWayWXView.setOnClickListener(null);
    flPayWayWXView = null;
    flPayWayBaoFuView.setOnClickListener(null);
    flPayWayBaoFuView = null;
    flPayPwdBankMoreView.setOnClickListener(null);
    flPayPwdBankMoreView = null;
    tvOKPayView.setOnClickListener(null);
    tvOKPayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvForgotPwdView.setOnClickListener(null);
    tvForgotPwdView = null;
  }
}
