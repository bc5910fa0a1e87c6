/*
 * Binds the travel-detail activity's layout views into the activity's fields and connects fourteen
 * clickable views to the activity's single onClick handler. unbind undoes all of it. The
 * constructor looks up each view by resource id under a root view and casts it where the field has
 * a specific type. It also keeps a private reference to every view that got a listener, so unbind
 * can detach that listener, including from views the activity itself never holds. Construct it
 * only after the layout is inflated, and call unbind once, because a second call throws.
 */
package com.jy.hotwheel.buy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.scroll.StickyScrollView;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;

public class YDetailTravelActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private YDetailTravelActivity target;

  /**
   * Each of these View fields holds a view that got a click listener and exists only so unbind can
   * remove that listener. Several of them, llService through ivBack3, have no matching field on
   * the activity.
   */
  private View flOpenVipView;

  private View llShareView;

  private View flBottomBtnNoVipView;

  private View llServiceView;

  private View flGoWxView;

  private View ivBackView;

  private View ivBack2View;

  private View tvBottomBuyView;

  private View llMoreView;

  private View llMoreRecommendView;

  private View ivGoTopView;

  private View llZgClickView;

  private View llFxClickView;

  private View ivBack3View;

  /**
   * Uses the window's decor view as the lookup root, so every id must be somewhere in the
   * activity's content. Call it only after setContentView, or the required lookups fail.
   */
  @UiThread
  public YDetailTravelActivity_ViewBinding(YDetailTravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDetailTravelActivity_ViewBinding(final YDetailTravelActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or if the view is not
    // the given class. The quoted text only names the field in that error message.
    target.llMyView = Utils.findRequiredViewAsType(source, R.id.llMyView, "field 'llMyView'", LinearLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    // The field name and the layout id differ here (specsChoiceViewTravelTab). Renaming either
    // side must keep this pairing.
    target.specsChoiceViewTravel = Utils.findRequiredViewAsType(source, R.id.specsChoiceViewTravelTab, "field 'specsChoiceViewTravel'", SpecsChoiceViewCommon.class);
    target.tvEveryoneSaidTitle = Utils.findRequiredViewAsType(source, R.id.tvEveryoneSaidTitle, "field 'tvEveryoneSaidTitle'", TextView.class);
    target.recyclerSellPoint = Utils.findRequiredViewAsType(source, R.id.recyclerSellPoint, "field 'recyclerSellPoint'", RecyclerView.class);
    target.tvSelectSkuTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectSkuTitle, "field 'tvSelectSkuTitle'", TextView.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recyclerSku, "field 'recyclerSku'", RecyclerView.class);
    target.recyclerDate = Utils.findRequiredViewAsType(source, R.id.recyclerDate, "field 'recyclerDate'", RecyclerView.class);
    target.stickyScrollView = Utils.findRequiredViewAsType(source, R.id.stickyScrollView, "field 'stickyScrollView'", StickyScrollView.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.flTopBar, "field 'flTopBar'", FrameLayout.class);
    target.tvBottomBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvBottomBuyPrice, "field 'tvBottomBuyPrice'", TextView.class);
    target.tvBottomShengPrice = Utils.findRequiredViewAsType(source, R.id.tvBottomShengPrice, "field 'tvBottomShengPrice'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast
    // separately for the field, and reused for the listener. The same instance therefore ends up
    // in the activity field and in flOpenVipView.
    view = Utils.findRequiredView(source, R.id.flOpenVip, "field 'flOpenVip' and method 'onClick'");
    target.flOpenVip = Utils.castView(view, R.id.flOpenVip, "field 'flOpenVip'", FrameLayout.class);
    flOpenVipView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has processed the first one, so a fast double tap reaches onClick once.
    // Every listener forwards the clicked view so onClick can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound from the id tabs, not from an id named after the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // Kept as a plain View with no cast, so any view type at that id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.viewPagerWebView = Utils.findRequiredViewAsType(source, R.id.viewPagerWebView, "field 'viewPagerWebView'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flBottomBtnNoVip, "field 'flBottomBtnNoVip' and method 'onClick'");
    target.flBottomBtnNoVip = Utils.castView(view, R.id.flBottomBtnNoVip, "field 'flBottomBtnNoVip'", FrameLayout.class);
    flBottomBtnNoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flBottomBtnVip = Utils.findRequiredViewAsType(source, R.id.flBottomBtnVip, "field 'flBottomBtnVip'", FrameLayout.class);
    target.tvZgPrice = Utils.findRequiredViewAsType(source, R.id.tvZgPrice, "field 'tvZgPrice'", TextView.class);
    target.tvZgNb = Utils.findRequiredViewAsType(source, R.id.tvZgNb, "field 'tvZgNb'", TextView.class);
    target.tvFxPrice = Utils.findRequiredViewAsType(source, R.id.tvFxPrice, "field 'tvFxPrice'", TextView.class);
    target.flBelviVanTip = Utils.findRequiredViewAsType(source, R.id.flBelviVanTip, "field 'flBelviVanTip'", FrameLayout.class);
    target.llBelviVanTipDrb = Utils.findRequiredViewAsType(source, R.id.llBelviVanTipDrb, "field 'llBelviVanTipDrb'", LinearLayout.class);
    target.tvBelviVanTipJkj = Utils.findRequiredViewAsType(source, R.id.tvBelviVanTipJkj, "field 'tvBelviVanTipJkj'", TextView.class);
    target.tvBelviVanTipDrbPrice = Utils.findRequiredViewAsType(source, R.id.tvBelviVanTipDrbPrice, "field 'tvBelviVanTipDrbPrice'", TextView.class);
    target.tvBelviVanTipDrbNb = Utils.findRequiredViewAsType(source, R.id.tvBelviVanTipDrbNb, "field 'tvBelviVanTipDrbNb'", TextView.class);
    target.tvBelviVanTipDrb = Utils.findRequiredViewAsType(source, R.id.tvBelviVanTipDrb, "field 'tvBelviVanTipDrb'", TextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recyclerProduct, "field 'recyclerProduct'", RecyclerView.class);
    target.llNullShow = Utils.findRequiredViewAsType(source, R.id.llNullShow, "field 'llNullShow'", LinearLayout.class);
    // Click-only binding. The activity has no field for this view, so this private field is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.llService, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flGoWx, "method 'onClick'");
    flGoWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack2, "method 'onClick'");
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBottomBuy, "method 'onClick'");
    tvBottomBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMore, "method 'onClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMoreRecommend, "method 'onClick'");
    llMoreRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoTop, "method 'onClick'");
    ivGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZgClick, "method 'onClick'");
    llZgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFxClick, "method 'onClick'");
    llFxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack3, "method 'onClick'");
    ivBack3View = view;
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
    YDetailTravelActivity target = this.target;
    // Guards against a second unbind. The target reference is cleared just below, so a repeated
    // call finds null and throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy. Activity code
    // that runs after unbind must expect these fields to be null.
    target.llMyView = null;
    target.tvProductName = null;
    target.specsChoiceViewTravel = null;
    target.tvEveryoneSaidTitle = null;
    target.recyclerSellPoint = null;
    target.tvSelectSkuTitle = null;
    target.recyclerSku = null;
    target.recyclerDate = null;
    target.stickyScrollView = null;
    target.flTopBar = null;
    target.tvBottomBuyPrice = null;
    target.tvBottomShengPrice = null;
    target.flOpenVip = null;
    target.tabLayout = null;
    target.view1 = null;
    target.viewPagerWebView = null;
    target.llShare = null;
    target.flBottomBtnNoVip = null;
    target.flBottomBtnVip = null;
    target.tvZgPrice = null;
    target.tvZgNb = null;
    target.tvFxPrice = null;
    target.flBelviVanTip = null;
    target.llBelviVanTipDrb = null;
    target.tvBelviVanTipJkj = null;
    target.tvBelviVanTipDrbPrice = null;
    target.tvBelviVanTipDrbNb = null;
    target.tvBelviVanTipDrb = null;
    target.recyclerProduct = null;
    target.llNullShow = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target. A view still holding one would keep the activity reachable.
    flOpenVipView.setOnClickListener(null);
    flOpenVipView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    flBottomBtnNoVipView.setOnClickListener(null);
    flBottomBtnNoVipView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    flGoWxView.setOnClickListener(null);
    flGoWxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    tvBottomBuyView.setOnClickListener(null);
    tvBottomBuyView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llMoreRecommendView.setOnClickListener(null);
    llMoreRecommendView = null;
    ivGoTopView.setOnClickListener(null);
    ivGoTopView = null;
    llZgClickView.setOnClickListener(null);
    llZgClickView = null;
    llFxClickView.setOnClickListener(null);
    llFxClickView = null;
    ivBack3View.setOnClickListener(null);
    ivBack3View = null;
  }
}
