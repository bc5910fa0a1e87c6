/*
 * Binds the views of a dialog layout to fields on a YYTravelSkuDialog and sends every click on
 * them to the dialog's single onClick method. The constructor looks up each view by id under the
 * source view, casts it to the field's type, and puts a debouncing listener on nine clickable
 * views that passes the clicked view to target.onClick. Those nine views are also kept in this
 * class's own fields so that unbind can detach their listeners later. unbind clears the dialog's
 * view fields and can run only once per binding.
 */
package com.jy.hotwheel.buy.dialog;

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

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.mycalendar.CalendarView;

public class YYTravelSkuDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; a null value here is how a
   * second unbind call is detected.
   */
  private YYTravelSkuDialog target;

  /**
   * Each of the nine View fields below holds a view that received a click listener, so unbind can
   * remove it; three of them (close, OK, dialog area) have no matching field on the dialog.
   */
  private View tvMinusView;

  private View tvAddView;

  private View tvMinusChildView;

  private View tvAddChildView;

  private View tvMinusSingleView;

  private View tvAddSingleView;

  private View ivCloseView;

  private View tvOkView;

  private View llClickDialogView;

  /**
   * Must run on the UI thread, and source must contain every id looked up below, because the
   * required lookups fail at once on a missing id instead of leaving a null field.
   */
  @UiThread
  public YYTravelSkuDialog_ViewBinding(final YYTravelSkuDialog target, View source) {
    this.target = target;

    // Reused for each clickable view, so it only ever refers to the view most recently looked up.
    View view;
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvCurrentSelectSkuName = Utils.findRequiredViewAsType(source, R.id.tvCurrentSelectSkuName, "field 'tvCurrentSelectSkuName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recyclerSku, "field 'recyclerSku'", RecyclerView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // Looked up as a plain View and cast afterwards, rather than found as a typed view, because
    // the same reference is needed both for the typed dialog field and for the listener field.
    view = Utils.findRequiredView(source, R.id.tvMinus, "field 'tvMinus' and method 'onClick'");
    target.tvMinus = Utils.castView(view, R.id.tvMinus, "field 'tvMinus'", TextView.class);
    tvMinusView = view;
    // All listeners call the same target.onClick and pass the clicked view, so the dialog must
    // tell the buttons apart by the view's id; the debouncing base class suppresses rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flCountChild = Utils.findRequiredViewAsType(source, R.id.flCountChild, "field 'flCountChild'", FrameLayout.class);
    target.flCount = Utils.findRequiredViewAsType(source, R.id.flCount, "field 'flCount'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMinusChild, "field 'tvMinusChild' and method 'onClick'");
    target.tvMinusChild = Utils.castView(view, R.id.tvMinusChild, "field 'tvMinusChild'", TextView.class);
    tvMinusChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountChild = Utils.findRequiredViewAsType(source, R.id.tvCountChild, "field 'tvCountChild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddChild, "field 'tvAddChild' and method 'onClick'");
    target.tvAddChild = Utils.castView(view, R.id.tvAddChild, "field 'tvAddChild'", TextView.class);
    tvAddChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flCountSingle = Utils.findRequiredViewAsType(source, R.id.flCountSingle, "field 'flCountSingle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMinusSingle, "field 'tvMinusSingle' and method 'onClick'");
    target.tvMinusSingle = Utils.castView(view, R.id.tvMinusSingle, "field 'tvMinusSingle'", TextView.class);
    tvMinusSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountSingle = Utils.findRequiredViewAsType(source, R.id.tvCountSingle, "field 'tvCountSingle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddSingle, "field 'tvAddSingle' and method 'onClick'");
    target.tvAddSingle = Utils.castView(view, R.id.tvAddSingle, "field 'tvAddSingle'", TextView.class);
    tvAddSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvTipChild = Utils.findRequiredViewAsType(source, R.id.tvTipChild, "field 'tvTipChild'", TextView.class);
    target.llNumLimit = Utils.findRequiredViewAsType(source, R.id.llNumLimit, "field 'llNumLimit'", LinearLayout.class);
    target.tvNumLimit = Utils.findRequiredViewAsType(source, R.id.tvNumLimit, "field 'tvNumLimit'", TextView.class);
    // Only a listener is bound here; the close view is not stored on the dialog, only in
    // ivCloseView.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole llClickDialog area also routes through onClick, so a click anywhere in it reaches
    // the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.llClickDialog, "method 'onClick'");
    llClickDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires, or the
   * listeners and fields below stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a
    // repeated call finds null and throws instead of nulling fields twice.
    YYTravelSkuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the layout's views; any dialog code that
    // touches them after unbind will get null.
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvCurrentSelectSkuName = null;
    target.ivPic = null;
    target.recyclerSku = null;
    target.calendar = null;
    target.tabLayout = null;
    target.tvMinus = null;
    target.tvCount = null;
    target.tvAdd = null;
    target.flCountChild = null;
    target.flCount = null;
    target.tvMinusChild = null;
    target.tvCountChild = null;
    target.tvAddChild = null;
    target.flCountSingle = null;
    target.tvMinusSingle = null;
    target.tvCountSingle = null;
    target.tvAddSingle = null;
    target.tvTip = null;
    target.tvTipChild = null;
    target.llNumLimit = null;
    target.tvNumLimit = null;

    // Each listener holds the dialog through its captured target, so removing it keeps the views
    // from reaching the dialog after unbind; these fields are all set by the constructor, so none
    // is null here.
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvMinusChildView.setOnClickListener(null);
    tvMinusChildView = null;
    tvAddChildView.setOnClickListener(null);
    tvAddChildView = null;
    tvMinusSingleView.setOnClickListener(null);
    tvMinusSingleView = null;
    tvAddSingleView.setOnClickListener(null);
    tvAddSingleView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llClickDialogView.setOnClickListener(null);
    llClickDialogView = null;
  }
}
