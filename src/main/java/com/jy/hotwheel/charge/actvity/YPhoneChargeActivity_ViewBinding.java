/*
 * Connects YPhoneChargeActivity's annotated fields and its onClick method to views in the layout.
 * The constructor assigns 26 view fields and attaches debouncing click listeners to 11 views. Five
 * of those 11 are also fields (ivBack, ivBack2, llGoCharge, flUpOrDown and ivSelectedVip); the
 * other six are bound only for clicks. All 11 listeners forward to the single target.onClick,
 * which must tell them apart by view id. unbind reverses everything: it nulls the 26 fields,
 * removes the 11 listeners and marks the binding cleared.
 */
package com.jy.hotwheel.charge.actvity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jy.hotwheel.R;

public class YPhoneChargeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; after that, unbind refuses to run again.
   */
  private YPhoneChargeActivity target;

  /**
   * This field and the ten that follow keep the clickable views only so unbind can detach their
   * listeners.
   */
  private View ivBackView;

  private View ivBack2View;

  private View goChargeView;

  private View upOrDownView;

  private View selectedVipView;

  private View shareView;

  private View share2View;

  /**
   * Click-only views such as this one have no counterpart field in the activity.
   */
  private View goPhoneChargeOrderView;

  private View addServiceView;

  private View goSuccessInfoView;

  /**
   * The flPhoneNum row is clickable, but the activity reads phone-number state through tvPhoneNum
   * and viewPhoneNum instead.
   */
  private View phoneNumView;

  @UiThread
  public YPhoneChargeActivity_ViewBinding(YPhoneChargeActivity target) {
    // Searches from the window's decor view, so this constructor only works after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YPhoneChargeActivity_ViewBinding(final YPhoneChargeActivity target, View source) {
    // Stored before any lookups so that every listener closure and field assignment refers to the
    // same activity.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a NestedScrollView, so
    // layout and field types must stay in step.
    target.scrollCharge = Utils.findRequiredViewAsType(source, R.id.scrollCharge, "field 'scrollCharge'", NestedScrollView.class);
    // The description string names both the field and the method, and it appears in the exception
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps on both back views, ivBack and ivBack2, reach the same onClick, so the activity
    // distinguishes them by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onClick'");
    target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvPhoneNumTip = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumTip, "field 'tvPhoneNumTip'", TextView.class);
    target.tvPhoneHistoryTip = Utils.findRequiredViewAsType(source, R.id.tvPhoneHistoryTip, "field 'tvPhoneHistoryTip'", TextView.class);
    // llGoCharge is both assigned to a field and given a listener from a single lookup, so the
    // field and the click source are the same instance.
    view = Utils.findRequiredView(source, R.id.llGoCharge, "field 'llGoCharge' and method 'onClick'");
    target.llGoCharge = Utils.castView(view, R.id.llGoCharge, "field 'llGoCharge'", LinearLayout.class);
    goChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoCharge = Utils.findRequiredViewAsType(source, R.id.tvGoCharge, "field 'tvGoCharge'", TextView.class);
    target.llBuTie = Utils.findRequiredViewAsType(source, R.id.llBuTie, "field 'llBuTie'", LinearLayout.class);
    target.tvBuTitle = Utils.findRequiredViewAsType(source, R.id.tvBuTitle, "field 'tvBuTitle'", TextView.class);
    target.tvBuTie = Utils.findRequiredViewAsType(source, R.id.tvBuTie, "field 'tvBuTie'", TextView.class);
    target.recyclerCharge = Utils.findRequiredViewAsType(source, R.id.recyclerCharge, "field 'recyclerCharge'", RecyclerView.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.flTopBar, "field 'flTopBar'", FrameLayout.class);
    // flUpOrDown is bound the same way: one view serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.flUpOrDown, "field 'flUpOrDown' and method 'onClick'");
    target.flUpOrDown = Utils.castView(view, R.id.flUpOrDown, "field 'flUpOrDown'", FrameLayout.class);
    upOrDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
    target.llChargeTip = Utils.findRequiredViewAsType(source, R.id.llChargeTip, "field 'llChargeTip'", LinearLayout.class);
    // ivSelectedVip is cast to ImageView, so a layout that used another widget type for this id
    // would fail here.
    view = Utils.findRequiredView(source, R.id.ivSelectedVip, "field 'ivSelectedVip' and method 'onClick'");
    target.ivSelectedVip = Utils.castView(view, R.id.ivSelectedVip, "field 'ivSelectedVip'", ImageView.class);
    selectedVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type is accepted for this id.
    target.viewPhoneNum = Utils.findRequiredView(source, R.id.viewPhoneNum, "field 'viewPhoneNum'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.flOpenVip = Utils.findRequiredViewAsType(source, R.id.flOpenVip, "field 'flOpenVip'", FrameLayout.class);
    target.tvShareInfo = Utils.findRequiredViewAsType(source, R.id.tvShareInfo, "field 'tvShareInfo'", TextView.class);
    target.tvShareInfoTip = Utils.findRequiredViewAsType(source, R.id.tvShareInfoTip, "field 'tvShareInfoTip'", TextView.class);
    target.flVipInfo = Utils.findRequiredViewAsType(source, R.id.flVipInfo, "field 'flVipInfo'", FrameLayout.class);
    target.tvShareInfo2 = Utils.findRequiredViewAsType(source, R.id.tvShareInfo2, "field 'tvShareInfo2'", TextView.class);
    target.flTipMsgItem = Utils.findRequiredViewAsType(source, R.id.flTipMsgItem, "field 'flTipMsgItem'", FrameLayout.class);
    target.tvTipMsgItem = Utils.findRequiredViewAsType(source, R.id.tvTipMsgItem, "field 'tvTipMsgItem'", TextView.class);
    // ivShare and ivShare2 are separate click targets with no fields; both share the one debounce
    // flag with every other listener.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare2, "method 'onClick'");
    share2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoPhoneChargeOrder, "method 'onClick'");
    goPhoneChargeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddService, "method 'onClick'");
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoSuccessInfo, "method 'onClick'");
    goSuccessInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the 11 listeners; each forwards the clicked view unchanged.
    view = Utils.findRequiredView(source, R.id.flPhoneNum, "method 'onClick'");
    phoneNumView = view;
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
    // Copies the reference first, so the activity can still be cleared after this.target is
    // nulled.
    YPhoneChargeActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 26 fields the constructor assigned, so leftover code cannot reach views that have
    // been detached.
    target.scrollCharge = null;
    target.ivBack = null;
    target.ivBack2 = null;
    target.tvPhoneNum = null;
    target.tvPhoneNumTip = null;
    target.tvPhoneHistoryTip = null;
    target.llGoCharge = null;
    target.tvGoCharge = null;
    target.llBuTie = null;
    target.tvBuTitle = null;
    target.tvBuTie = null;
    target.recyclerCharge = null;
    target.flTopBar = null;
    target.flUpOrDown = null;
    target.tvUp = null;
    target.llChargeTip = null;
    target.ivSelectedVip = null;
    target.viewPhoneNum = null;
    target.tvPrice = null;
    target.flOpenVip = null;
    target.tvShareInfo = null;
    target.tvShareInfoTip = null;
    target.flVipInfo = null;
    target.tvShareInfo2 = null;
    target.flTipMsgItem = null;
    target.tvTipMsgItem = null;

    // Removing each listener drops the anonymous class that holds the activity, so the view no
    // longer keeps it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    goChargeView.setOnClickListener(null);
    goChargeView = null;
    upOrDownView.setOnClickListener(null);
    upOrDownView = null;
    selectedVipView.setOnClickListener(null);
    selectedVipView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    share2View.setOnClickListener(null);
    share2View = null;
    goPhoneChargeOrderView.setOnClickListener(null);
    goPhoneChargeOrderView = null;
    addServiceView.setOnClickListener(null);
    addServiceView = null;
    goSuccessInfoView.setOnClickListener(null);
    goSuccessInfoView = null;
    // Removes the final click-only listener and clears its reference, matching the constructor's
    // 11 bindings one for one.
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
  }
}
