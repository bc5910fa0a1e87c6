/*
 * Wires a HWBelviVanDetailActivity to its inflated layout. The constructor looks up each id under
 * a source view, casts it and stores it on the activity. It fails fast if an id is missing or of
 * the wrong type, and it hangs a debounced listener on each clickable view that forwards to
 * target.onClick. unbind reverses this once: it nulls the activity's view fields and detaches
 * every listener. Each listener is an anonymous class that captures target, so detaching them is
 * what cuts the views' path back to the activity; create the binding after the layout is set and
 * unbind it at most once.
 */
package com.jy.hotwheel.belvivan.activity;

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

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.belvivan.widget.SpecsChoiceView;
import com.youth.banner.Banner;

/**
 * Binds every view of the detail layout onto HWBelviVanDetailActivity fields and routes all eleven
 * click targets to its single onClick(View), which has to tell them apart by view id. The View
 * fields below are kept only so unbind can remove those listeners.
 */
public class HWBelviVanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private HWBelviVanDetailActivity target;

  private View fetchCouponView;

  private View districtView;

  private View bottomBtnView;

  private View attractToBuyView;

  private View buyShopperView;

  private View shareShopperView;

  private View jsBuyPriceGoView;

  /**
   * The four click targets from here on (back, the two share entries, more) have no activity
   * field, so these references are the only handle unbind has on them.
   */
  private View backView;

  private View shareMiniprogram1View;

  private View shareMiniprogram2View;

  private View moreView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. It must
   * run after setContentView; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public HWBelviVanDetailActivity_ViewBinding(HWBelviVanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method when the
   * id is absent. The AsType and castView calls also throw when the view is not of the given
   * class. A layout edit that removes or retypes a view therefore fails here, at bind time, rather
   * than later as a NullPointerException in the activity. target is captured by every listener
   * created below.
   */
  @UiThread
  public HWBelviVanDetailActivity_ViewBinding(final HWBelviVanDetailActivity target, View source) {
    this.target = target;

    target.mTopPannelFl = Utils.findRequiredViewAsType(source, R.id.fl_top_pannel, "field 'mTopPannelFl'", FrameLayout.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl_top_pannel, "field 'mTl'", TabLayout.class);
    target.mNsv = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'mNsv'", NestedScrollView.class);
    target.mDetailTipTv = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetailTipTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.rv_detail_content, "field 'contentRv'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.sl_detail, "field 'banner'", Banner.class);
    target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicatorTv'", TextView.class);
    target.mBillionSubsidyTv = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_price, "field 'mBillionSubsidyTv'", TextView.class);
    target.mBillionIv = Utils.findRequiredViewAsType(source, R.id.iv_billion, "field 'mBillionIv'", ImageView.class);
    target.mActualTimeLl = Utils.findRequiredViewAsType(source, R.id.ll_actual_time, "field 'mActualTimeLl'", LinearLayout.class);
    target.mActualTimeIv = Utils.findRequiredViewAsType(source, R.id.iv_actual_time, "field 'mActualTimeIv'", ImageView.class);
    target.mActualTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'mActualTimeTv'", TextView.class);
    target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_realprice, "field 'realPriceTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'titleTv'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_coupon_price, "field 'couponPriceTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_amount, "field 'amountTv'", TextView.class);
    target.mCalculateLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_left, "field 'mCalculateLeftTv'", TextView.class);
    target.mCalculateLeftTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_left_title, "field 'mCalculateLeftTitleTv'", TextView.class);
    target.mCalculateMidTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_mid, "field 'mCalculateMidTv'", TextView.class);
    target.mScv = Utils.findRequiredViewAsType(source, R.id.scv_specs, "field 'mScv'", SpecsChoiceView.class);
    target.mBenefitTicketLl = Utils.findRequiredViewAsType(source, R.id.ll_detail_benifit_ticket, "field 'mBenefitTicketLl'", LinearLayout.class);
    target.mBenefitTicketTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_benifit_ticket, "field 'mBenefitTicketTv'", TextView.class);
    // Clickable views are fetched once as plain View and then cast for the field, so the same
    // instance gets both the field assignment and the listener. The description names both uses,
    // so an error for a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.tv_coupon_fetch, "field 'mFetchCouponTv' and method 'onClick'");
    target.mFetchCouponTv = Utils.castView(view, R.id.tv_coupon_fetch, "field 'mFetchCouponTv'", TextView.class);
    fetchCouponView = view;
    // DebouncingOnClickListener drops further clicks, from any debounced view, until a runnable it
    // posts to the main thread turns them back on. A fast double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each clickable. The copy stored in the binding's own
    // field is what keeps each instance reachable for unbind.
    view = Utils.findRequiredView(source, R.id.tv_district, "field 'mDistrictTv' and method 'onClick'");
    target.mDistrictTv = Utils.castView(view, R.id.tv_district, "field 'mDistrictTv'", TextView.class);
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYunFeiError = Utils.findRequiredViewAsType(source, R.id.tvYunFeiError, "field 'tvYunFeiError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBottomBtn' and method 'onClick'");
    target.mBottomBtn = Utils.castView(view, R.id.btn_buy, "field 'mBottomBtn'", FrameLayout.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomBtnTv = Utils.findRequiredViewAsType(source, R.id.btn_buy_text, "field 'mBottomBtnTv'", TextView.class);
    target.mBottomShopperLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_shopper, "field 'mBottomShopperLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_attract_to_buy, "field 'mAttractToBuyFl' and method 'onClick'");
    target.mAttractToBuyFl = Utils.castView(view, R.id.fl_attract_to_buy, "field 'mAttractToBuyFl'", FrameLayout.class);
    attractToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_shopper, "field 'mBtnBuyShopper' and method 'onClick'");
    target.mBtnBuyShopper = Utils.castView(view, R.id.btn_buy_shopper, "field 'mBtnBuyShopper'", FrameLayout.class);
    buyShopperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id satisfies the lookup.
    target.viewBtnBuyShopper = Utils.findRequiredView(source, R.id.viewBtnBuyShopper, "field 'viewBtnBuyShopper'");
    view = Utils.findRequiredView(source, R.id.btn_share_shopper, "field 'mBtnShareShopper' and method 'onClick'");
    target.mBtnShareShopper = Utils.castView(view, R.id.btn_share_shopper, "field 'mBtnShareShopper'", FrameLayout.class);
    shareShopperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBtnShareShopper = Utils.findRequiredView(source, R.id.viewBtnShareShopper, "field 'viewBtnShareShopper'");
    target.tvTipSheng = Utils.findRequiredViewAsType(source, R.id.tvTipSheng, "field 'tvTipSheng'", TextView.class);
    target.mBuyShopperTv = Utils.findRequiredViewAsType(source, R.id.btn_buy_shopper_text, "field 'mBuyShopperTv'", TextView.class);
    target.mShareShopperTv = Utils.findRequiredViewAsType(source, R.id.btn_share_shopper_text, "field 'mShareShopperTv'", TextView.class);
    target.tvOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderReturnPrice, "field 'tvOrderReturnPrice'", TextView.class);
    target.tvOrderReturnNB = Utils.findRequiredViewAsType(source, R.id.tvOrderReturnNB, "field 'tvOrderReturnNB'", TextView.class);
    target.llOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.llOrderReturnPrice, "field 'llOrderReturnPrice'", LinearLayout.class);
    target.llJsOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.llJsOrderReturnPrice, "field 'llJsOrderReturnPrice'", LinearLayout.class);
    target.tvJsOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvJsOrderReturnPrice, "field 'tvJsOrderReturnPrice'", TextView.class);
    target.llJsBaiYi = Utils.findRequiredViewAsType(source, R.id.llJsBaiYi, "field 'llJsBaiYi'", LinearLayout.class);
    target.tvJsBaiYi = Utils.findRequiredViewAsType(source, R.id.tvJsBaiYi, "field 'tvJsBaiYi'", TextView.class);
    target.tvJsPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvJsPriceTitle, "field 'tvJsPriceTitle'", TextView.class);
    target.tvJsPrice = Utils.findRequiredViewAsType(source, R.id.tvJsPrice, "field 'tvJsPrice'", TextView.class);
    target.tvJsTotalTip = Utils.findRequiredViewAsType(source, R.id.tvJsTotalTip, "field 'tvJsTotalTip'", TextView.class);
    target.tvJsBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvJsBuyPrice, "field 'tvJsBuyPrice'", TextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recyclerProduct, "field 'recyclerProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llJsBuyPriceGo, "field 'llJsBuyPriceGo' and method 'onClick'");
    target.llJsBuyPriceGo = Utils.castView(view, R.id.llJsBuyPriceGo, "field 'llJsBuyPriceGo'", LinearLayout.class);
    jsBuyPriceGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNullShow = Utils.findRequiredViewAsType(source, R.id.llNullShow, "field 'llNullShow'", LinearLayout.class);
    // The field llDetaill maps to the id llDetail, so searching for one spelling will not find the
    // other.
    target.llDetaill = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetaill'", LinearLayout.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
    target.tvBelviVanTip = Utils.findRequiredViewAsType(source, R.id.tvBelviVanTip, "field 'tvBelviVanTip'", TextView.class);
    target.llBottomBuy = Utils.findRequiredViewAsType(source, R.id.llBottomBuy, "field 'llBottomBuy'", LinearLayout.class);
    // Views bound only for the click get no activity field. findRequiredView still throws if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_miniprogram1, "method 'onClick'");
    shareMiniprogram1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_miniprogram2, "method 'onClick'");
    shareMiniprogram2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMore, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice, because target is cleared before anything else. After this the binding
   * cannot be reused, and a new one must be created to bind again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HWBelviVanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each activity view field so the activity no longer references the view hierarchy.
    // Activity code that touches these fields after unbind will hit a NullPointerException.
    target.mTopPannelFl = null;
    target.mTl = null;
    target.mNsv = null;
    target.mDetailTipTv = null;
    target.contentRv = null;
    target.banner = null;
    target.mIndicatorTv = null;
    target.mBillionSubsidyTv = null;
    target.mBillionIv = null;
    target.mActualTimeLl = null;
    target.mActualTimeIv = null;
    target.mActualTimeTv = null;
    target.realPriceTv = null;
    target.titleTv = null;
    target.couponPriceTv = null;
    target.amountTv = null;
    target.mCalculateLeftTv = null;
    target.mCalculateLeftTitleTv = null;
    target.mCalculateMidTv = null;
    target.mScv = null;
    target.mBenefitTicketLl = null;
    target.mBenefitTicketTv = null;
    target.mFetchCouponTv = null;
    target.mDistrictTv = null;
    target.tvYunFeiError = null;
    target.mBottomBtn = null;
    target.mBottomBtnTv = null;
    target.mBottomShopperLl = null;
    target.mAttractToBuyFl = null;
    target.mBtnBuyShopper = null;
    target.viewBtnBuyShopper = null;
    target.mBtnShareShopper = null;
    target.viewBtnShareShopper = null;
    target.tvTipSheng = null;
    target.mBuyShopperTv = null;
    target.mShareShopperTv = null;
    target.tvOrderReturnPrice = null;
    target.tvOrderReturnNB = null;
    target.llOrderReturnPrice = null;
    target.llJsOrderReturnPrice = null;
    target.tvJsOrderReturnPrice = null;
    target.llJsBaiYi = null;
    target.tvJsBaiYi = null;
    target.tvJsPriceTitle = null;
    target.tvJsPrice = null;
    target.tvJsTotalTip = null;
    target.tvJsBuyPrice = null;
    target.recyclerProduct = null;
    target.llJsBuyPriceGo = null;
    target.llNullShow = null;
    target.llDetaill = null;
    target.mTipTv = null;
    target.tvBelviVanTip = null;
    target.llBottomBuy = null;

    // Detaching a listener drops the anonymous instance that captured target, so the view no
    // longer reaches the activity. These fields are non-null here because the constructor either
    // assigned all eleven or threw before returning.
    fetchCouponView.setOnClickListener(null);
    fetchCouponView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    attractToBuyView.setOnClickListener(null);
    attractToBuyView = null;
    buyShopperView.setOnClickListener(null);
    buyShopperView = null;
    shareShopperView.setOnClickListener(null);
    shareShopperView = null;
    jsBuyPriceGoView.setOnClickListener(null);
    jsBuyPriceGoView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareMiniprogram1View.setOnClickListener(null);
    shareMiniprogram1View = null;
    shareMiniprogram2View.setOnClickListener(null);
    shareMiniprogram2View = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
