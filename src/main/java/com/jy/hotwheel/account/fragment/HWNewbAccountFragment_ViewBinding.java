/*
 * Binds views from an inflated layout to fields of HWNewbAccountFragment and sends clicks on
 * nineteen of those views to the fragment's single onClick method. The constructor looks each id
 * up in the source view, casts it to the field's type and, for clickable ids, attaches a debounced
 * listener while keeping the view in a private field. unbind() undoes this: it drops the target
 * reference, nulls every bound field on the fragment, then detaches each stored listener. It must
 * be called at most once per binding, after the constructor has completed.
 */
package com.jy.hotwheel.account.fragment;

import android.view.View;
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
import com.jy.hotwheel.base.widget.circleimage.CustomRoundedCornerImageView;
import com.youth.banner.Banner;

public class HWNewbAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private HWNewbAccountFragment target;

  /**
   * Each of the nineteen View fields below exists so unbind can detach the listener set on that
   * view; where the fragment has no field for a clickable view, this is the binding's only
   * reference to it.
   */
  private View avatarView;

  private View copyView;

  private View withdrawalView;

  private View tiXianShaiView;

  private View userLevelView;

  private View myOrdersView;

  private View todayBelvivanOrdersView;

  private View todayAdOrdersView;

  private View seeOrderView;

  private View seeOrderHealthView;

  private View totalIncomeTipView;

  private View goFriendView;

  private View todayIncomeView;

  private View order1View;

  private View order2View;

  private View order3View;

  private View order4View;

  private View accNbView;

  private View accBeanView;

  /**
   * Must run on the UI thread with a source view whose hierarchy contains every id used below;
   * each lookup throws instead of returning null, so one missing or wrongly typed view makes the
   * whole binding fail.
   */
  @UiThread
  public HWNewbAccountFragment_ViewBinding(final HWNewbAccountFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every lookup that needs both a field assignment and a listener.
    View view;
    // The description string is only used in the exception message that names the field and method
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_account_avatar, "field 'mAvatarIv' and method 'onClick'");
    // castView throws if the found view is not a CustomRoundedCornerImageView, so a layout change
    // to the avatar's type breaks binding here.
    target.mAvatarIv = Utils.castView(view, R.id.iv_account_avatar, "field 'mAvatarIv'", CustomRoundedCornerImageView.class);
    avatarView = view;
    // ButterKnife's debouncing drops a click that arrives before the reset posted by the previous
    // debounced click has run, which guards against double taps opening screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same onClick with the clicked view, so the fragment must tell
        // them apart by the view's id.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference.
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_account_nickname, "field 'mNicknameTv'", TextView.class);
    target.mInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_account_invitecode_value, "field 'mInviteCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_copy, "field 'mCopyTv' and method 'onClick'");
    target.mCopyTv = Utils.castView(view, R.id.tv_account_copy, "field 'mCopyTv'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.tv_today_predict, "field 'mTodayTv'", TextView.class);
    target.mBillionIv = Utils.findRequiredViewAsType(source, R.id.iv_billion, "field 'mBillionIv'", ImageView.class);
    // Banner is the com.youth.banner carousel widget; it is only bound here, with no click
    // handling attached.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mCountdownLl = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'mCountdownLl'", LinearLayout.class);
    target.mCountdownTv = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mCountdownTv'", TextView.class);
    target.mTodayOwnOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_today_own_order, "field 'mTodayOwnOrderTv'", TextView.class);
    target.mTodayAdvertiseOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_today_advertise_order, "field 'mTodayAdvertiseOrderTv'", TextView.class);
    target.tvFriendTotal = Utils.findRequiredViewAsType(source, R.id.tvFriendTotal, "field 'tvFriendTotal'", TextView.class);
    target.tvFriendIncome = Utils.findRequiredViewAsType(source, R.id.tvFriendIncome, "field 'tvFriendIncome'", TextView.class);
    // Two separate RecyclerViews are bound; both use the same required lookup, so both ids must
    // exist in the layout.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_bottom_menu, "field 'mRv'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv_bottom_menu2, "field 'mRv2'", RecyclerView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tvMonthIncome, "field 'tvMonthIncome'", TextView.class);
    target.tvAccNB = Utils.findRequiredViewAsType(source, R.id.tvAccNB, "field 'tvAccNB'", TextView.class);
    // The withdrawal button is both stored on the fragment and clickable, so it takes the castView
    // path like the avatar.
    view = Utils.findRequiredView(source, R.id.tvBtnWithdrawal, "field 'tvBtnWithdrawal' and method 'onClick'");
    target.tvBtnWithdrawal = Utils.castView(view, R.id.tvBtnWithdrawal, "field 'tvBtnWithdrawal'", TextView.class);
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTiXianPrice = Utils.findRequiredViewAsType(source, R.id.tvTiXianPrice, "field 'tvTiXianPrice'", TextView.class);
    target.tvTiXianRank = Utils.findRequiredViewAsType(source, R.id.tvTiXianRank, "field 'tvTiXianRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTiXianShai, "field 'ivTiXianShai' and method 'onClick'");
    target.ivTiXianShai = Utils.castView(view, R.id.ivTiXianShai, "field 'ivTiXianShai'", ImageView.class);
    tiXianShaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_level, "field 'mUserLevelIv' and method 'onClick'");
    target.mUserLevelIv = Utils.castView(view, R.id.iv_user_level, "field 'mUserLevelIv'", ImageView.class);
    userLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHealthLevel = Utils.findRequiredViewAsType(source, R.id.ivHealthLevel, "field 'ivHealthLevel'", ImageView.class);
    target.ivDoctorLevel = Utils.findRequiredViewAsType(source, R.id.ivDoctorLevel, "field 'ivDoctorLevel'", ImageView.class);
    target.llLevelIcon = Utils.findRequiredViewAsType(source, R.id.llLevelIcon, "field 'llLevelIcon'", LinearLayout.class);
    target.ivUserLevel2 = Utils.findRequiredViewAsType(source, R.id.ivUserLevel2, "field 'ivUserLevel2'", ImageView.class);
    target.ivHealthLevel2 = Utils.findRequiredViewAsType(source, R.id.ivHealthLevel2, "field 'ivHealthLevel2'", ImageView.class);
    target.ivDoctorLevel2 = Utils.findRequiredViewAsType(source, R.id.ivDoctorLevel2, "field 'ivDoctorLevel2'", ImageView.class);
    target.llLevelIcon2 = Utils.findRequiredViewAsType(source, R.id.llLevelIcon2, "field 'llLevelIcon2'", LinearLayout.class);
    target.tvAccBean = Utils.findRequiredViewAsType(source, R.id.tvAccBean, "field 'tvAccBean'", TextView.class);
    // Here and below the description names only the method: the fragment has no field for these
    // views, so nothing is cast and the view is kept only in myOrdersView.
    view = Utils.findRequiredView(source, R.id.ll_my_orders, "method 'onClick'");
    myOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_belvivan_orders, "method 'onClick'");
    todayBelvivanOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_ad_orders, "method 'onClick'");
    todayAdOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_order, "method 'onClick'");
    seeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_order_health, "method 'onClick'");
    seeOrderHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTotalIncomeTip, "method 'onClick'");
    totalIncomeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flGoFriend, "method 'onClick'");
    goFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flTodayIncome, "method 'onClick'");
    todayIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four order entries each forward to the same onClick; tvOrder1 to tvOrder4 must all be
    // present even if the fragment hides some.
    view = Utils.findRequiredView(source, R.id.tvOrder1, "method 'onClick'");
    order1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder2, "method 'onClick'");
    order2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder3, "method 'onClick'");
    order3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder4, "method 'onClick'");
    order4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccNB, "method 'onClick'");
    accNbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccBean, "method 'onClick'");
    accBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the bindings created by the constructor; the fragment's bound fields must not be used
   * afterwards, since they become null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared so the fields below can still be reached.
    HWNewbAccountFragment target = this.target;
    // A second call finds target already null and throws, so callers must pair each constructor
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a failure later in this method still leaves the binding marked as cleared.
    this.target = null;

    // Nulling the fragment's fields stops it from holding the old view hierarchy; any code reading
    // them after this sees null.
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mInviteCodeTv = null;
    target.mCopyTv = null;
    target.mTodayTv = null;
    target.mBillionIv = null;
    target.banner = null;
    target.mCountdownLl = null;
    target.mCountdownTv = null;
    target.mTodayOwnOrderTv = null;
    target.mTodayAdvertiseOrderTv = null;
    target.tvFriendTotal = null;
    target.tvFriendIncome = null;
    target.mRv = null;
    target.mRv2 = null;
    target.tvTotalIncome = null;
    target.tvMonthIncome = null;
    target.tvAccNB = null;
    target.tvBtnWithdrawal = null;
    target.tvTiXianPrice = null;
    target.tvTiXianRank = null;
    target.ivTiXianShai = null;
    target.mUserLevelIv = null;
    target.ivHealthLevel = null;
    target.ivDoctorLevel = null;
    target.llLevelIcon = null;
    target.ivUserLevel2 = null;
    target.ivHealthLevel2 = null;
    target.ivDoctorLevel2 = null;
    target.llLevelIcon2 = null;
    target.tvAccBean = null;

    // Each listener is an anonymous class that captures the final target parameter, so removing it
    // stops the view from keeping the fragment reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    tiXianShaiView.setOnClickListener(null);
    tiXianShaiView = null;
    userLevelView.setOnClickListener(null);
    userLevelView = null;
    // The views below have no fragment field, so their stored references are the only way to reach
    // and detach their listeners.
    myOrdersView.setOnClickListener(null);
    myOrdersView = null;
    todayBelvivanOrdersView.setOnClickListener(null);
    todayBelvivanOrdersView = null;
    todayAdOrdersView.setOnClickListener(null);
    todayAdOrdersView = null;
    seeOrderView.setOnClickListener(null);
    seeOrderView = null;
    seeOrderHealthView.setOnClickListener(null);
    seeOrderHealthView = null;
    totalIncomeTipView.setOnClickListener(null);
    totalIncomeTipView = null;
    goFriendView.setOnClickListener(null);
    goFriendView = null;
    todayIncomeView.setOnClickListener(null);
    todayIncomeView = null;
    order1View.setOnClickListener(null);
    order1View = null;
    order2View.setOnClickListener(null);
    order2View = null;
    order3View.setOnClickListener(null);
    order3View = null;
    order4View.setOnClickListener(null);
    order4View = null;
    accNbView.setOnClickListener(null);
    accNbView = null;
    // Last of the nineteen stored views; after this the binding keeps no references to views or to
    // the fragment.
    accBeanView.setOnClickListener(null);
    accBeanView = null;
  }
}
