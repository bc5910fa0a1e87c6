/*
 * Connects HWDetailActivity's view fields and click handling to its layout, then undoes that
 * connection in unbind. The constructor looks up each view by resource id inside a source view and
 * stores it in the matching activity field. For eleven ids it also attaches a debouncing click
 * listener that forwards to the activity's onClick, and it keeps those eleven views itself. unbind
 * is valid once after construction: it nulls every bound activity field, detaches the eleven
 * listeners and drops the views it kept, so this object no longer links the activity and its
 * views.
 */
package com.jy.hotwheel.detail.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder; its single unbind method reverses everything the two-argument
 * constructor sets up.
 */
public class HWDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, which sets it to null so
   * a second call can be detected.
   */
  private HWDetailActivity activity;

  /**
   * This field and the ten View fields below hold the click targets; they are kept only so unbind
   * can remove their listeners, and the constructor sets each of them once.
   */
  private View expandView;

  private View buyButtonView;

  private View rightView;

  private View addShopView;

  private View backView;

  private View shareShopperView;

  private View buyShopperView;

  private View buyAtOnceView;

  private View copyReasonView;

  private View jsBuyPriceGoView;

  private View shopDetailView;

  /**
   * Binds against the activity window's decor view, so every id is searched across the whole
   * window; any id absent from that hierarchy makes a required lookup throw.
   */
  @UiThread
  public HWDetailActivity_ViewBinding(HWDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException when an id is
   * absent from source, and the typed and cast variants also throw when the view has another
   * class. A layout change that removes or retypes any of these ids therefore fails here, at bind
   * time.
   */
  @UiThread
  public HWDetailActivity_ViewBinding(final HWDetailActivity target, View source) {
    this.activity = target;

    // Scratch holder reused for each view that gets a click listener; some of those views also
    // become activity fields.
    View view;
    // The quoted string is only the description used in the exception message when the id is
    // missing or has the wrong type; it plays no part in the binding itself.
    target.mTopPannelFl = Utils.findRequiredViewAsType(source, R.id.fl_top_pannel, "field 'mTopPannelFl'", FrameLayout.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl_top_pannel, "field 'mTl'", TabLayout.class);
    target.mNsv = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'mNsv'", NestedScrollView.class);
    target.picturesRv = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'picturesRv'", RecyclerView.class);
    target.mRecommendTitleLl = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mRecommendTitleLl'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.rv_detail_content, "field 'contentRv'", RecyclerView.class);
    // The banner field is bound from the id sl_detail, so here the field name and the id differ.
    target.banner = Utils.findRequiredViewAsType(source, R.id.sl_detail, "field 'banner'", Banner.class);
    target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicatorTv'", TextView.class);
    target.mCongratunaitionFl = Utils.findRequiredViewAsType(source, R.id.fl_congratunation, "field 'mCongratunaitionFl'", FrameLayout.class);
    // findRequiredView takes no type argument, so this field receives the view with no class
    // check; viewSp below is bound the same way.
    target.mCongratunaitionView = Utils.findRequiredView(source, R.id.view_congratunation, "field 'mCongratunaitionView'");
    target.mCongratunationTv = Utils.findRequiredViewAsType(source, R.id.tv_congratunation, "field 'mCongratunationTv'", TextView.class);
    target.mVipGuideFl = Utils.findRequiredViewAsType(source, R.id.fl_vip_guide, "field 'mVipGuideFl'", FrameLayout.class);
    target.mVipCanGetTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_can_get, "field 'mVipCanGetTv'", TextView.class);
    target.mQuanhoujiaTv = Utils.findRequiredViewAsType(source, R.id.tv_quanhoujia, "field 'mQuanhoujiaTv'", TextView.class);
    target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_realprice, "field 'realPriceTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'titleTv'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_coupon_price, "field 'couponPriceTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_amount, "field 'amountTv'", TextView.class);
    target.mZanAndCommentLl = Utils.findRequiredViewAsType(source, R.id.ll_zan_and_comment, "field 'mZanAndCommentLl'", LinearLayout.class);
    target.zanTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_zan, "field 'zanTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment, "field 'commentTv'", TextView.class);
    target.mCalculateLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_left, "field 'mCalculateLeftTv'", TextView.class);
    target.mCalculateLeftTitlTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_left_title, "field 'mCalculateLeftTitlTv'", TextView.class);
    target.mCalculateMidTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_mid, "field 'mCalculateMidTv'", TextView.class);
    target.mCalculateRightTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_right, "field 'mCalculateRightTv'", TextView.class);
    target.mRecommendReasonLl = Utils.findRequiredViewAsType(source, R.id.ll_recommend_reason, "field 'mRecommendReasonLl'", LinearLayout.class);
    target.mRecommendReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason, "field 'mRecommendReasonTv'", TextView.class);
    target.mShopRl = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'mShopRl'", RelativeLayout.class);
    target.mShopIv = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mShopIv'", ImageView.class);
    target.mShopTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mShopTitleTv'", TextView.class);
    target.mShopSub1PreTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_sub1_pre, "field 'mShopSub1PreTv'", TextView.class);
    target.mShopSub1PostTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_sub1_post, "field 'mShopSub1PostTv'", TextView.class);
    target.mShopSub2PreTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_sub2_pre, "field 'mShopSub2PreTv'", TextView.class);
    target.mShopSub2PostTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_sub2_post, "field 'mShopSub2PostTv'", TextView.class);
    target.mShopSub3PreTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_sub3_pre, "field 'mShopSub3PreTv'", TextView.class);
    target.mShopSub3PostTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_sub3_post, "field 'mShopSub3PostTv'", TextView.class);
    target.llShopSubError = Utils.findRequiredViewAsType(source, R.id.llShopSubError, "field 'llShopSubError'", LinearLayout.class);
    target.ll_shop_sub1 = Utils.findRequiredViewAsType(source, R.id.ll_shop_sub1, "field 'll_shop_sub1'", LinearLayout.class);
    target.ll_shop_sub2 = Utils.findRequiredViewAsType(source, R.id.ll_shop_sub2, "field 'll_shop_sub2'", LinearLayout.class);
    target.ll_shop_sub3 = Utils.findRequiredViewAsType(source, R.id.ll_shop_sub3, "field 'll_shop_sub3'", LinearLayout.class);
    target.mExpandedFl = Utils.findRequiredViewAsType(source, R.id.fl_expand, "field 'mExpandedFl'", FrameLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share one instance; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_expand, "field 'mExpandedLl' and method 'onClick'");
    target.mExpandedLl = Utils.castView(view, R.id.ll_expand, "field 'mExpandedLl'", LinearLayout.class);
    // Kept so that unbind can clear this listener after it nulls the activity field.
    expandView = view;
    // DebouncingOnClickListener calls doClick and ignores any debounced click that arrives before
    // a posted task re-enables clicking, so a fast double tap reaches the activity once. The
    // anonymous class captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor passes the clicked view p0 to the same onClick, so
        // that view is the only sign of which control was tapped.
        target.onClick(p0);
      }
    });
    target.mExpandedTv = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mExpandedTv'", TextView.class);
    target.mExpandedIv = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'mExpandedIv'", ImageView.class);
    // btn_buy is cast to FrameLayout, so binding fails if the view with that id is not a
    // FrameLayout.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBottomBtn' and method 'onClick'");
    target.mBottomBtn = Utils.castView(view, R.id.btn_buy, "field 'mBottomBtn'", FrameLayout.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomBtnTv = Utils.findRequiredViewAsType(source, R.id.btn_buy_text, "field 'mBottomBtnTv'", TextView.class);
    target.mBottomShopperLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_shopper, "field 'mBottomShopperLl'", LinearLayout.class);
    target.mBuyShopperTv = Utils.findRequiredViewAsType(source, R.id.btn_buy_shopper_text, "field 'mBuyShopperTv'", TextView.class);
    target.mShareShopperTv = Utils.findRequiredViewAsType(source, R.id.btn_share_shopper_text, "field 'mShareShopperTv'", TextView.class);
    // Same find-then-cast pattern as ll_expand; note that the id is spelled ll_Right with a
    // capital R.
    view = Utils.findRequiredView(source, R.id.ll_Right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_Right, "field 'llRight'", LinearLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through ivAddShop and tvAddShopDesc, the views are bound as fields only, with no
    // listener, so this class routes no taps from them to onClick.
    target.tvJsOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvJsOrderReturnPrice, "field 'tvJsOrderReturnPrice'", TextView.class);
    target.llJsCoupon = Utils.findRequiredViewAsType(source, R.id.llJsCoupon, "field 'llJsCoupon'", LinearLayout.class);
    target.tvJsYouHui = Utils.findRequiredViewAsType(source, R.id.tvJsYouHui, "field 'tvJsYouHui'", TextView.class);
    target.tvYouHuiTitle = Utils.findRequiredViewAsType(source, R.id.tvYouHuiTitle, "field 'tvYouHuiTitle'", TextView.class);
    target.tvJsCoupon = Utils.findRequiredViewAsType(source, R.id.tvJsCoupon, "field 'tvJsCoupon'", TextView.class);
    target.tvJsPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvJsPriceTitle, "field 'tvJsPriceTitle'", TextView.class);
    target.tvJsPrice = Utils.findRequiredViewAsType(source, R.id.tvJsPrice, "field 'tvJsPrice'", TextView.class);
    target.tvJsTotalTip = Utils.findRequiredViewAsType(source, R.id.tvJsTotalTip, "field 'tvJsTotalTip'", TextView.class);
    target.tvJsBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvJsBuyPrice, "field 'tvJsBuyPrice'", TextView.class);
    target.tvBelviVanTip = Utils.findRequiredViewAsType(source, R.id.tvBelviVanTip, "field 'tvBelviVanTip'", TextView.class);
    target.llQiPao = Utils.findRequiredViewAsType(source, R.id.llQiPao, "field 'llQiPao'", LinearLayout.class);
    target.llBottomBuy = Utils.findRequiredViewAsType(source, R.id.llBottomBuy, "field 'llBottomBuy'", LinearLayout.class);
    target.llJsOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.llJsOrderReturnPrice, "field 'llJsOrderReturnPrice'", LinearLayout.class);
    target.llJiSuanView = Utils.findRequiredViewAsType(source, R.id.llJiSuanView, "field 'llJiSuanView'", LinearLayout.class);
    target.llYuanJiaAndQuanView = Utils.findRequiredViewAsType(source, R.id.llYuanJiaAndQuanView, "field 'llYuanJiaAndQuanView'", LinearLayout.class);
    target.viewSp = Utils.findRequiredView(source, R.id.viewSp, "field 'viewSp'");
    target.llXiaDanBuTip = Utils.findRequiredViewAsType(source, R.id.llXiaDanBuTip, "field 'llXiaDanBuTip'", LinearLayout.class);
    target.llBuTie = Utils.findRequiredViewAsType(source, R.id.llBuTie, "field 'llBuTie'", LinearLayout.class);
    target.tvJsBuTie = Utils.findRequiredViewAsType(source, R.id.tvJsBuTie, "field 'tvJsBuTie'", TextView.class);
    target.llReturnInfo = Utils.findRequiredViewAsType(source, R.id.llReturnInfo, "field 'llReturnInfo'", LinearLayout.class);
    target.ivAddShop = Utils.findRequiredViewAsType(source, R.id.ivAddShop, "field 'ivAddShop'", ImageView.class);
    target.tvAddShopDesc = Utils.findRequiredViewAsType(source, R.id.tvAddShopDesc, "field 'tvAddShopDesc'", TextView.class);
    // llAddShop is the last view that is both an activity field and a click target.
    view = Utils.findRequiredView(source, R.id.llAddShop, "field 'llAddShop' and method 'onClick'");
    target.llAddShop = Utils.castView(view, R.id.llAddShop, "field 'llAddShop'", LinearLayout.class);
    addShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get click listeners and no activity field; the holder fields in
    // this class are the only references to them, and unbind needs those references to detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, so a missing id is reported against the onClick
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_share_shopper, "method 'onClick'");
    shareShopperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_buy_shopper is the click target, while its text view mBuyShopperTv was bound earlier as
    // a field only.
    view = Utils.findRequiredView(source, R.id.btn_buy_shopper, "method 'onClick'");
    buyShopperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_at_once, "method 'onClick'");
    buyAtOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_reason, "method 'onClick'");
    copyReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJsBuyPriceGo, "method 'onClick'");
    jsBuyPriceGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click-only binding; unbind also detaches this listener last.
    view = Utils.findRequiredView(source, R.id.tv_shop_detail, "method 'onClick'");
    shopDetailView = view;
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
    // Checking activity first turns a second unbind into a clear IllegalStateException; without
    // it, the second call would fail with a NullPointerException at expandView, which the first
    // call already nulled.
    HWDetailActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above trips on every later call even if a step
    // below throws.
    this.activity = null;

    // Each activity field assigned in the constructor is set back to null here, so the activity
    // holds no view references after unbind; a field added in the constructor needs a matching
    // line in this list.
    target.mTopPannelFl = null;
    target.mTl = null;
    target.mNsv = null;
    target.picturesRv = null;
    target.mRecommendTitleLl = null;
    target.contentRv = null;
    target.banner = null;
    target.mIndicatorTv = null;
    target.mCongratunaitionFl = null;
    target.mCongratunaitionView = null;
    target.mCongratunationTv = null;
    target.mVipGuideFl = null;
    target.mVipCanGetTv = null;
    target.mQuanhoujiaTv = null;
    target.realPriceTv = null;
    target.titleTv = null;
    target.couponPriceTv = null;
    target.amountTv = null;
    target.mZanAndCommentLl = null;
    target.zanTv = null;
    target.commentTv = null;
    target.mCalculateLeftTv = null;
    target.mCalculateLeftTitlTv = null;
    target.mCalculateMidTv = null;
    target.mCalculateRightTv = null;
    target.mRecommendReasonLl = null;
    target.mRecommendReasonTv = null;
    target.mShopRl = null;
    target.mShopIv = null;
    target.mShopTitleTv = null;
    target.mShopSub1PreTv = null;
    target.mShopSub1PostTv = null;
    target.mShopSub2PreTv = null;
    target.mShopSub2PostTv = null;
    target.mShopSub3PreTv = null;
    target.mShopSub3PostTv = null;
    target.llShopSubError = null;
    target.ll_shop_sub1 = null;
    target.ll_shop_sub2 = null;
    target.ll_shop_sub3 = null;
    target.mExpandedFl = null;
    target.mExpandedLl = null;
    target.mExpandedTv = null;
    target.mExpandedIv = null;
    target.mBottomBtn = null;
    target.mBottomBtnTv = null;
    target.mBottomShopperLl = null;
    target.mBuyShopperTv = null;
    target.mShareShopperTv = null;
    target.llRight = null;
    target.tvJsOrderReturnPrice = null;
    target.llJsCoupon = null;
    target.tvJsYouHui = null;
    target.tvYouHuiTitle = null;
    target.tvJsCoupon = null;
    target.tvJsPriceTitle = null;
    target.tvJsPrice = null;
    target.tvJsTotalTip = null;
    target.tvJsBuyPrice = null;
    target.tvBelviVanTip = null;
    target.llQiPao = null;
    target.llBottomBuy = null;
    target.llJsOrderReturnPrice = null;
    target.llJiSuanView = null;
    target.llYuanJiaAndQuanView = null;
    target.viewSp = null;
    target.llXiaDanBuTip = null;
    target.llBuTie = null;
    target.tvJsBuTie = null;
    target.llReturnInfo = null;
    target.ivAddShop = null;
    target.tvAddShopDesc = null;
    target.llAddShop = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to target. These holders are non-null here because the constructor assigned every one of
    // them and the guard above stops a repeated call.
    expandView.setOnClickListener(null);
    expandView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    addShopView.setOnClickListener(null);
    addShopView = null;
    // The click-only views are detached the same way, in the order they were bound.
    backView.setOnClickListener(null);
    backView = null;
    shareShopperView.setOnClickListener(null);
    shareShopperView = null;
    buyShopperView.setOnClickListener(null);
    buyShopperView = null;
    buyAtOnceView.setOnClickListener(null);
    buyAtOnceView = null;
    copyReasonView.setOnClickListener(null);
    copyReasonView = null;
    jsBuyPriceGoView.setOnClickListener(null);
    jsBuyPriceGoView = null;
    // After this line the object references neither the activity nor any of its views.
    shopDetailView.setOnClickListener(null);
    shopDetailView = null;
  }
}
