/*
 * Wires the product-detail activity to its layout: each listed id is looked up, checked for the
 * expected class and stored in a field of the activity, and clickable views get a listener that
 * forwards to the activity's single onClick method. The one-argument constructor searches the
 * window's decor view and hands off to the two-argument constructor, which does all the lookups in
 * order and throws on the first id that is absent or has the wrong class. Every view that gets a
 * listener is also kept in a private field of this binding. unbind reverses the work: it clears
 * the stored activity, nulls each bound field on the activity, then removes each listener through
 * those private fields, so it can run only once per binding.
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
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;
import com.youth.banner.Banner;

public class YYYHealthBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind; unbind checks it for null to
   * tell whether bindings are still live.
   */
  private YYYHealthBuyDetailActivity activity;

  /**
   * This field and the other View fields below hold each view that received a click listener, so
   * unbind can remove the listeners after the activity's own fields are nulled. Six of them (back,
   * share mini program, more, open VIP, service, yuanJia-and-quan) have no activity field at all,
   * so these fields are their only reference.
   */
  private View shareShopperBtn;

  private View chooseSkuView;

  private View gBottomTipView;

  private View sellOutBtnView;

  private View sellOutHasGbBtnView;

  private View loadingView;

  private View districtView;

  private View ziTiFrameView;

  private View addShopView;

  private View addShopView1;

  private View zgClickView;

  private View duiHuanView;

  private View beanCanNotClickView;

  private View fxClickView;

  private View fxClickGbVipView;

  private View bottomBtnNoVipNoGbView;

  private View bottomBtnNoVipHasGbView;

  private View aiInImgView;

  private View backView;

  private View shareMiniProgramView;

  private View moreView;

  private View openVipView;

  private View serviceView;

  private View yuanJiaAndQuanView;

  @UiThread
  public YYYHealthBuyDetailActivity_ViewBinding(YYYHealthBuyDetailActivity target) {
    // Using the decor view as the root lets lookups reach anything in the window's hierarchy. It
    // has to run after the activity's content view is set; before that, the required lookups find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYYHealthBuyDetailActivity_ViewBinding(final YYYHealthBuyDetailActivity target,
      View source) {
    // Stored before any lookup, so even a constructor that throws partway has already recorded the
    // target.
    this.activity = target;

    // Reused for each click-bound view: it carries the same object through lookup, cast, storage
    // in a binding field and listener setup.
    View view;
    // findRequiredViewAsType finds the view by id and checks its class in one step; the quoted
    // text names the field in the exception message when the id is missing or the class does not
    // match.
    target.llHealthBuyView = Utils.findRequiredViewAsType(source, R.id.llHealthBuyView, "field 'llHealthBuyView'", LinearLayout.class);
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
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'titleTv'", TextView.class);
    target.tvCurrentSelectSkuName = Utils.findRequiredViewAsType(source, R.id.tvCurrentSelectSkuName, "field 'tvCurrentSelectSkuName'", TextView.class);
    // The field name and the id differ here (mAddressShow vs tv_district); the binding follows the
    // id, so layout or field renames must be kept in step in this line.
    target.mAddressShow = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mAddressShow'", TextView.class);
    target.tvYunFeiError = Utils.findRequiredViewAsType(source, R.id.tvYunFeiError, "field 'tvYunFeiError'", TextView.class);
    target.mBottomShopperLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_shopper, "field 'mBottomShopperLl'", LinearLayout.class);
    // Click-bound views take two steps: findRequiredView returns an untyped View, and castView
    // then checks the class for the activity field. The description mentions both the field and
    // onClick so a failure names both uses.
    view = Utils.findRequiredView(source, R.id.btn_share_shopper, "field 'mBtnShareShopper' and method 'onClick'");
    target.mBtnShareShopper = Utils.castView(view, R.id.btn_share_shopper, "field 'mBtnShareShopper'", FrameLayout.class);
    // Kept so unbind can clear this listener even though the activity field mBtnShareShopper is
    // nulled first.
    shareShopperBtn = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the reset it
    // posts to the main thread has run, and that enabled flag is shared by all such listeners, so
    // a quick tap on a second bound view right after this one is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick with the clicked view,
        // so the activity has to branch on the view's id; a newly bound clickable view needs its
        // id handled there or the tap does nothing.
        target.onClick(p0);
      }
    });
    target.mShareShopperTv = Utils.findRequiredViewAsType(source, R.id.btn_share_shopper_text, "field 'mShareShopperTv'", TextView.class);
    target.tvOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderReturnPrice, "field 'tvOrderReturnPrice'", TextView.class);
    target.tvOrderReturnNB = Utils.findRequiredViewAsType(source, R.id.tvOrderReturnNB, "field 'tvOrderReturnNB'", TextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recyclerProduct, "field 'recyclerProduct'", RecyclerView.class);
    target.llNullShow = Utils.findRequiredViewAsType(source, R.id.llNullShow, "field 'llNullShow'", LinearLayout.class);
    // Field llDetaill is bound to R.id.llDetail; the id, not the field name, decides which view is
    // found.
    target.llDetaill = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetaill'", LinearLayout.class);
    target.llBottomBuy = Utils.findRequiredViewAsType(source, R.id.llBottomBuy, "field 'llBottomBuy'", LinearLayout.class);
    // Same find, cast, keep, listen sequence as the share button; the view stored in chooseSkuView
    // is the same object as target.flChooseSku.
    view = Utils.findRequiredView(source, R.id.flChooseSku, "field 'flChooseSku' and method 'onClick'");
    target.flChooseSku = Utils.castView(view, R.id.flChooseSku, "field 'flChooseSku'", FrameLayout.class);
    chooseSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBottomShengPrice = Utils.findRequiredViewAsType(source, R.id.tvBottomShengPrice, "field 'tvBottomShengPrice'", TextView.class);
    target.flBottomBtnNoVip = Utils.findRequiredViewAsType(source, R.id.flBottomBtnNoVip, "field 'flBottomBtnNoVip'", FrameLayout.class);
    target.flBottomBtnVip = Utils.findRequiredViewAsType(source, R.id.flBottomBtnVip, "field 'flBottomBtnVip'", FrameLayout.class);
    // flGBottomTip is clickable and forwards to onClick, while the neighbouring llGBottomTip is
    // bound for display only.
    view = Utils.findRequiredView(source, R.id.flGBottomTip, "field 'flGBottomTip' and method 'onClick'");
    target.flGBottomTip = Utils.castView(view, R.id.flGBottomTip, "field 'flGBottomTip'", FrameLayout.class);
    gBottomTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGBottomTip = Utils.findRequiredViewAsType(source, R.id.llGBottomTip, "field 'llGBottomTip'", LinearLayout.class);
    target.llBottomBtnSellOut = Utils.findRequiredViewAsType(source, R.id.llBottomBtnSellOut, "field 'llBottomBtnSellOut'", LinearLayout.class);
    // Both sell-out frames (this one and flBottomBtnSellOutHasGb below) get their own listener but
    // reach the same onClick, so the activity distinguishes them by id.
    view = Utils.findRequiredView(source, R.id.flBottomBtnSellOut, "field 'flBottomBtnSellOut' and method 'onClick'");
    target.flBottomBtnSellOut = Utils.castView(view, R.id.flBottomBtnSellOut, "field 'flBottomBtnSellOut'", FrameLayout.class);
    sellOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flBottomBtnSellOutHasGb, "field 'flBottomBtnSellOutHasGb' and method 'onClick'");
    target.flBottomBtnSellOutHasGb = Utils.castView(view, R.id.flBottomBtnSellOutHasGb, "field 'flBottomBtnSellOutHasGb'", FrameLayout.class);
    sellOutHasGbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setOnClickListener also makes the view clickable, so while flLoading is visible it takes
    // taps itself and passes them to onClick instead of letting them reach views underneath.
    view = Utils.findRequiredView(source, R.id.flLoading, "field 'flLoading' and method 'onClick'");
    target.flLoading = Utils.castView(view, R.id.flLoading, "field 'flLoading'", FrameLayout.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flDistrict, "field 'flDistrict' and method 'onClick'");
    target.flDistrict = Utils.castView(view, R.id.flDistrict, "field 'flDistrict'", FrameLayout.class);
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flZiTiFrame, "field 'flZiTiFrame' and method 'onClick'");
    target.flZiTiFrame = Utils.castView(view, R.id.flZiTiFrame, "field 'flZiTiFrame'", FrameLayout.class);
    ziTiFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYunFei = Utils.findRequiredViewAsType(source, R.id.llYunFei, "field 'llYunFei'", LinearLayout.class);
    target.tvZiTiAddress = Utils.findRequiredViewAsType(source, R.id.tvZiTiAddress, "field 'tvZiTiAddress'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tvFreightPrice, "field 'tvFreightPrice'", TextView.class);
    target.tvFreightSale = Utils.findRequiredViewAsType(source, R.id.tvFreightSale, "field 'tvFreightSale'", TextView.class);
    target.ivAddShop = Utils.findRequiredViewAsType(source, R.id.ivAddShop, "field 'ivAddShop'", ImageView.class);
    target.tvAddShopDesc = Utils.findRequiredViewAsType(source, R.id.tvAddShopDesc, "field 'tvAddShopDesc'", TextView.class);
    // llAddShop and llAddShop1 below are two separate views, each with its own image and text
    // fields and its own listener.
    view = Utils.findRequiredView(source, R.id.llAddShop, "field 'llAddShop' and method 'onClick'");
    target.llAddShop = Utils.castView(view, R.id.llAddShop, "field 'llAddShop'", LinearLayout.class);
    addShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAddShop1 = Utils.findRequiredViewAsType(source, R.id.ivAddShop1, "field 'ivAddShop1'", ImageView.class);
    target.tvAddShopDesc1 = Utils.findRequiredViewAsType(source, R.id.tvAddShopDesc1, "field 'tvAddShopDesc1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAddShop1, "field 'llAddShop1' and method 'onClick'");
    target.llAddShop1 = Utils.castView(view, R.id.llAddShop1, "field 'llAddShop1'", LinearLayout.class);
    addShopView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRecommendReason = Utils.findRequiredViewAsType(source, R.id.llRecommendReason, "field 'llRecommendReason'", LinearLayout.class);
    target.tvRecommendReason = Utils.findRequiredViewAsType(source, R.id.tvRecommendReason, "field 'tvRecommendReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llZgClick, "field 'llZgClick' and method 'onClick'");
    target.llZgClick = Utils.castView(view, R.id.llZgClick, "field 'llZgClick'", LinearLayout.class);
    zgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZgPrice = Utils.findRequiredViewAsType(source, R.id.tvZgPrice, "field 'tvZgPrice'", TextView.class);
    target.tvZgNb = Utils.findRequiredViewAsType(source, R.id.tvZgNb, "field 'tvZgNb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDuiHuan, "field 'llDuiHuan' and method 'onClick'");
    target.llDuiHuan = Utils.castView(view, R.id.llDuiHuan, "field 'llDuiHuan'", LinearLayout.class);
    duiHuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBottomGBProductPrice = Utils.findRequiredViewAsType(source, R.id.tvBottomGBProductPrice, "field 'tvBottomGBProductPrice'", TextView.class);
    target.tvProductPriceAddBottom = Utils.findRequiredViewAsType(source, R.id.tvProductPriceAddBottom, "field 'tvProductPriceAddBottom'", TextView.class);
    target.tvBottomProductPriceBean = Utils.findRequiredViewAsType(source, R.id.tvBottomProductPriceBean, "field 'tvBottomProductPriceBean'", TextView.class);
    // Despite its name this text view gets a listener like the others, and setOnClickListener
    // makes it clickable, so taps on it still reach onClick; what happens then is up to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvBeanCanNotClick, "field 'tvBeanCanNotClick' and method 'onClick'");
    target.tvBeanCanNotClick = Utils.castView(view, R.id.tvBeanCanNotClick, "field 'tvBeanCanNotClick'", TextView.class);
    beanCanNotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFxClick, "field 'llFxClick' and method 'onClick'");
    target.llFxClick = Utils.castView(view, R.id.llFxClick, "field 'llFxClick'", LinearLayout.class);
    fxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound apart from llFxClick, so the activity sees two different ids for the two fx click
    // areas.
    view = Utils.findRequiredView(source, R.id.llFxClickGBVip, "field 'llFxClickGBVip' and method 'onClick'");
    target.llFxClickGBVip = Utils.castView(view, R.id.llFxClickGBVip, "field 'llFxClickGBVip'", LinearLayout.class);
    fxClickGbVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFxPriceName = Utils.findRequiredViewAsType(source, R.id.tvFxPriceName, "field 'tvFxPriceName'", TextView.class);
    target.tvFxPrice = Utils.findRequiredViewAsType(source, R.id.tvFxPrice, "field 'tvFxPrice'", TextView.class);
    target.tvFxPriceRed = Utils.findRequiredViewAsType(source, R.id.tvFxPriceRed, "field 'tvFxPriceRed'", TextView.class);
    target.tvFxZuiGao = Utils.findRequiredViewAsType(source, R.id.tvFxZuiGao, "field 'tvFxZuiGao'", TextView.class);
    // The no-VIP bottom button exists in two variants, NoGB and HasGB, each bound and listened to
    // separately.
    view = Utils.findRequiredView(source, R.id.flBottomBtnNoVipNoGB, "field 'flBottomBtnNoVipNoGB' and method 'onClick'");
    target.flBottomBtnNoVipNoGB = Utils.castView(view, R.id.flBottomBtnNoVipNoGB, "field 'flBottomBtnNoVipNoGB'", FrameLayout.class);
    bottomBtnNoVipNoGbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flBottomBtnNoVipHasGB, "field 'flBottomBtnNoVipHasGB' and method 'onClick'");
    target.flBottomBtnNoVipHasGB = Utils.castView(view, R.id.flBottomBtnNoVipHasGB, "field 'flBottomBtnNoVipHasGB'", FrameLayout.class);
    bottomBtnNoVipHasGbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVIPZX = Utils.findRequiredViewAsType(source, R.id.tvVIPZX, "field 'tvVIPZX'", TextView.class);
    // Binds a project view class. The id in the layout must inflate to SpecsChoiceViewCommon or a
    // subclass of it, or the cast check throws.
    target.specsChoiceViewGB = Utils.findRequiredViewAsType(source, R.id.specsChoiceViewGB, "field 'specsChoiceViewGB'", SpecsChoiceViewCommon.class);
    // Last view bound both to a field and to onClick; the views after it have only a listener.
    view = Utils.findRequiredView(source, R.id.ivAiInImg, "field 'ivAiInImg' and method 'onClick'");
    target.ivAiInImg = Utils.castView(view, R.id.ivAiInImg, "field 'ivAiInImg'", ImageView.class);
    aiInImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method: there is no activity field for this view, so backView
    // is its sole holder until unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_miniprogram2, "method 'onClick'");
    shareMiniProgramView = view;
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
    view = Utils.findRequiredView(source, R.id.flOpenVip, "method 'onClick'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llService, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last required lookup; if any earlier id was missing the constructor has already thrown and
    // none of the later listeners are set.
    view = Utils.findRequiredView(source, R.id.llYuanJiaAndQuanView, "method 'onClick'");
    yuanJiaAndQuanView = view;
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
    YYYHealthBuyDetailActivity target = activity;
    // A second call finds activity already null and throws, so cleanup never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a repeat call fails at the
    // check above instead of redoing part of the work.
    activity = null;

    // Nulling the activity's fields drops its references to the views; activity code that reads
    // these fields after unbind gets null.
    target.llHealthBuyView = null;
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
    target.titleTv = null;
    target.tvCurrentSelectSkuName = null;
    target.mAddressShow = null;
    target.tvYunFeiError = null;
    target.mBottomShopperLl = null;
    target.mBtnShareShopper = null;
    target.mShareShopperTv = null;
    target.tvOrderReturnPrice = null;
    target.tvOrderReturnNB = null;
    target.recyclerProduct = null;
    target.llNullShow = null;
    target.llDetaill = null;
    target.llBottomBuy = null;
    target.flChooseSku = null;
    target.tvBottomShengPrice = null;
    target.flBottomBtnNoVip = null;
    target.flBottomBtnVip = null;
    target.flGBottomTip = null;
    target.llGBottomTip = null;
    target.llBottomBtnSellOut = null;
    target.flBottomBtnSellOut = null;
    target.flBottomBtnSellOutHasGb = null;
    target.flLoading = null;
    target.flDistrict = null;
    target.flZiTiFrame = null;
    target.llYunFei = null;
    target.tvZiTiAddress = null;
    target.tvFreight = null;
    target.tvFreightPrice = null;
    target.tvFreightSale = null;
    target.ivAddShop = null;
    target.tvAddShopDesc = null;
    target.llAddShop = null;
    target.ivAddShop1 = null;
    target.tvAddShopDesc1 = null;
    target.llAddShop1 = null;
    target.llRecommendReason = null;
    target.tvRecommendReason = null;
    target.llZgClick = null;
    target.tvZgPrice = null;
    target.tvZgNb = null;
    target.llDuiHuan = null;
    target.tvBottomGBProductPrice = null;
    target.tvProductPriceAddBottom = null;
    target.tvBottomProductPriceBean = null;
    target.tvBeanCanNotClick = null;
    target.llFxClick = null;
    target.llFxClickGBVip = null;
    target.tvFxPriceName = null;
    target.tvFxPrice = null;
    target.tvFxPriceRed = null;
    target.tvFxZuiGao = null;
    target.flBottomBtnNoVipNoGB = null;
    target.flBottomBtnNoVipHasGB = null;
    target.tvVIPZX = null;
    target.specsChoiceViewGB = null;
    target.ivAiInImg = null;

    // Listeners are removed through the binding's own fields because the matching activity fields
    // were nulled just above. Removing each listener releases the anonymous class that captures
    // target, so the view no longer refers to the activity. A null listener does not reset the
    // clickable flag, so these views stay clickable but do nothing.
    shareShopperBtn.setOnClickListener(null);
    shareShopperBtn = null;
    chooseSkuView.setOnClickListener(null);
    chooseSkuView = null;
    gBottomTipView.setOnClickListener(null);
    gBottomTipView = null;
    sellOutBtnView.setOnClickListener(null);
    sellOutBtnView = null;
    sellOutHasGbBtnView.setOnClickListener(null);
    sellOutHasGbBtnView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    ziTiFrameView.setOnClickListener(null);
    ziTiFrameView = null;
    addShopView.setOnClickListener(null);
    addShopView = null;
    addShopView1.setOnClickListener(null);
    addShopView1 = null;
    zgClickView.setOnClickListener(null);
    zgClickView = null;
    duiHuanView.setOnClickListener(null);
    duiHuanView = null;
    beanCanNotClickView.setOnClickListener(null);
    beanCanNotClickView = null;
    fxClickView.setOnClickListener(null);
    fxClickView = null;
    fxClickGbVipView.setOnClickListener(null);
    fxClickGbVipView = null;
    bottomBtnNoVipNoGbView.setOnClickListener(null);
    bottomBtnNoVipNoGbView = null;
    bottomBtnNoVipHasGbView.setOnClickListener(null);
    bottomBtnNoVipHasGbView = null;
    aiInImgView.setOnClickListener(null);
    aiInImgView = null;
    // The six click-only views, which have no activity field, are cleared here like the rest.
    backView.setOnClickListener(null);
    backView = null;
    shareMiniProgramView.setOnClickListener(null);
    shareMiniProgramView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    yuanJiaAndQuanView.setOnClickListener(null);
    yuanJiaAndQuanView = null;
  }
}
