/*
 * Binds a detail-screen activity's layout to the activity's view fields and routes clicks on six
 * views to the activity's onClick, following ButterKnife's generated-binding pattern. The
 * two-argument constructor looks up each view by resource id under a given root, stores it in the
 * matching target field, and installs debouncing listeners on the six clickable views. It keeps
 * its own references to those six views so that unbind can later detach their listeners. unbind
 * must run once after construction: it nulls every bound field, clears the listeners and drops the
 * target, and a second call throws.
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
 * Holds the bound activity until unbind so the bindings can be cleared exactly once; a null target
 * marks this binder as already unbound.
 */
public class YYYHealthOnlyShowDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled at the start of unbind, which is how unbind detects a
     * repeated call.
     */
    private YYYHealthOnlyShowDetailActivity target;
    /**
     * These six fields keep the views that received click listeners; only they are touched again
     * in unbind, since the other bindings need no listener cleanup.
     */
    private View couponFetchView;
    private View districtView;
    private View buyPriceGoView;
    private View backView;
    private View moreView;
    private View freeGetView;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's inflated window hierarchy at the time this runs, normally after
     * setContentView.
     */
    @UiThread
    public YYYHealthOnlyShowDetailActivity_ViewBinding(YYYHealthOnlyShowDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is "required": ButterKnife's Utils throws IllegalStateException when an id is
     * absent or the view is not of the requested class, and the quoted description string is only
     * used in that exception message.
     */
    @UiThread
    public YYYHealthOnlyShowDetailActivity_ViewBinding(final YYYHealthOnlyShowDetailActivity target, View source) {
        this.target = target;

        // Each line resolves one id and casts it to the declared widget type; if the layout
        // changes a widget's class, for example TextView to EditText being fine but TextView to
        // ImageView failing, the cast check fails here rather than later at use.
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
        target.priceTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_quanhoujia, "field 'priceTitleTv'", TextView.class);
        target.couponPriceLeftBuyTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_coupon_price, "field 'couponPriceLeftBuyTv'", TextView.class);
        target.realPriceRightTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_realprice, "field 'realPriceRightTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_amount, "field 'amountTv'", TextView.class);
        target.mCalculateLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_left, "field 'mCalculateLeftTv'", TextView.class);
        target.mCalculateLeftTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_left_title, "field 'mCalculateLeftTitleTv'", TextView.class);
        target.mCalculateMidTv = Utils.findRequiredViewAsType(source, R.id.tv_calculate_mid, "field 'mCalculateMidTv'", TextView.class);
        target.mScv = Utils.findRequiredViewAsType(source, R.id.scv_specs, "field 'mScv'", SpecsChoiceView.class);
        target.mBenefitTicketLl = Utils.findRequiredViewAsType(source, R.id.ll_detail_benifit_ticket, "field 'mBenefitTicketLl'", LinearLayout.class);
        target.mBenefitTicketTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_benifit_ticket, "field 'mBenefitTicketTv'", TextView.class);
        // Clickable views that are also fields are fetched as plain views first, so the same
        // instance can be cast for the field and kept for listener removal in unbind.
        View view = Utils.findRequiredView(source, R.id.tv_coupon_fetch, "field 'mFetchCouponTv' and method 'onClick'");
        target.mFetchCouponTv = Utils.castView(view, R.id.tv_coupon_fetch, "field 'mFetchCouponTv'", TextView.class);
        // Stored so unbind can clear this listener; without it the view would keep a reference to
        // the activity through the anonymous listener.
        couponFetchView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap
        // reaches onClick only once; the activity distinguishes the sources by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_district, "field 'mDistrictTv' and method 'onClick'");
        target.mDistrictTv = Utils.castView(view1, R.id.tv_district, "field 'mDistrictTv'", TextView.class);
        districtView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain field bindings resume here; none of these views get listeners, so unbind only
        // nulls them.
        target.tvYunFeiError = Utils.findRequiredViewAsType(source, R.id.tvYunFeiError, "field 'tvYunFeiError'", TextView.class);
        target.mBottomShopperLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_shopper, "field 'mBottomShopperLl'", LinearLayout.class);
        // Bound without a type check because the field takes a generic view, so any widget class
        // at this id is accepted.
        target.viewBtnBuyShopper = Utils.findRequiredView(source, R.id.viewBtnBuyShopper, "field 'viewBtnBuyShopper'");
        target.tvOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderReturnPrice, "field 'tvOrderReturnPrice'", TextView.class);
        target.tvOrderReturnNB = Utils.findRequiredViewAsType(source, R.id.tvOrderReturnNB, "field 'tvOrderReturnNB'", TextView.class);
        target.llOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.llOrderReturnPrice, "field 'llOrderReturnPrice'", LinearLayout.class);
        target.llJsOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.llJsOrderReturnPrice, "field 'llJsOrderReturnPrice'", LinearLayout.class);
        target.tvJsOrderReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvJsOrderReturnPrice, "field 'tvJsOrderReturnPrice'", TextView.class);
        target.llJsBaiYi = Utils.findRequiredViewAsType(source, R.id.llJsBaiYi, "field 'llJsBaiYi'", LinearLayout.class);
        target.tvJsBaiYi = Utils.findRequiredViewAsType(source, R.id.tvJsBaiYi, "field 'tvJsBaiYi'", TextView.class);
        target.tvJsPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvJsPriceTitle, "field 'tvJsPriceTitle'", TextView.class);
        target.tvJsTotalTip = Utils.findRequiredViewAsType(source, R.id.tvJsTotalTip, "field 'tvJsTotalTip'", TextView.class);
        target.tvJsBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvJsBuyPrice, "field 'tvJsBuyPrice'", TextView.class);
        target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recyclerProduct, "field 'recyclerProduct'", RecyclerView.class);
        // Same pattern as the coupon and district views: the view is both a field and a click
        // source for onClick.
        View view2 = Utils.findRequiredView(source, R.id.llJsBuyPriceGo, "field 'llJsBuyPriceGo' and method 'onClick'");
        target.llJsBuyPriceGo = Utils.castView(view2, R.id.llJsBuyPriceGo, "field 'llJsBuyPriceGo'", LinearLayout.class);
        buyPriceGoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llNullShow = Utils.findRequiredViewAsType(source, R.id.llNullShow, "field 'llNullShow'", LinearLayout.class);
        target.llDetaill = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetaill'", LinearLayout.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
        target.llBottomBuy = Utils.findRequiredViewAsType(source, R.id.llBottomBuy, "field 'llBottomBuy'", LinearLayout.class);
        target.tvJsPrice = Utils.findRequiredViewAsType(source, R.id.tvJsPrice, "field 'tvJsPrice'", TextView.class);
        target.tvJsLessPrice = Utils.findRequiredViewAsType(source, R.id.tvJsLessPrice, "field 'tvJsLessPrice'", TextView.class);
        target.tvHealthPrice2 = Utils.findRequiredViewAsType(source, R.id.tvHealthPrice2, "field 'tvHealthPrice2'", TextView.class);
        target.tvCosPrice = Utils.findRequiredViewAsType(source, R.id.tvCosPrice, "field 'tvCosPrice'", TextView.class);
        // The back, more and free-get views are bound only for clicks and are not assigned to any
        // activity field, so the activity can reach them only through the view passed to onClick.
        View view3 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.llMore, "method 'onClick'");
        moreView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btnFreeGet, "method 'onClick'");
        freeGetView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Marked CallSuper so any subclass overriding unbind must still run this cleanup; it must be
     * called on the UI thread after the views are no longer needed, typically when the activity is
     * destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local before clearing it, so the rest of the method works on the
        // activity even though this binder now holds no reference.
        YYYHealthOnlyShowDetailActivity target = this.target;
        // Guards against double unbind; without it the listener removals below would hit null view
        // fields and throw a NullPointerException instead of a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that, if anything below throws, a retry still reports
        // already-cleared rather than partially redoing the work.
        this.target = null;

        // Every field assigned in the constructor is reset here so the activity stops holding
        // views after unbind; a field added to the constructor without a matching line here stays
        // set.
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
        target.priceTitleTv = null;
        target.couponPriceLeftBuyTv = null;
        target.realPriceRightTv = null;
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
        target.mBottomShopperLl = null;
        target.viewBtnBuyShopper = null;
        target.tvOrderReturnPrice = null;
        target.tvOrderReturnNB = null;
        target.llOrderReturnPrice = null;
        target.llJsOrderReturnPrice = null;
        target.tvJsOrderReturnPrice = null;
        target.llJsBaiYi = null;
        target.tvJsBaiYi = null;
        target.tvJsPriceTitle = null;
        target.tvJsTotalTip = null;
        target.tvJsBuyPrice = null;
        target.recyclerProduct = null;
        target.llJsBuyPriceGo = null;
        target.llNullShow = null;
        target.llDetaill = null;
        target.mTipTv = null;
        target.llBottomBuy = null;
        target.tvJsPrice = null;
        target.tvJsLessPrice = null;
        target.tvHealthPrice2 = null;
        target.tvCosPrice = null;

        // Each clickable view has its listener removed before the reference is dropped, breaking
        // the view-to-activity link held by the anonymous listener; these calls assume the
        // constructor completed, since a failed lookup would leave later fields null.
        couponFetchView.setOnClickListener(null);
        couponFetchView = null;
        districtView.setOnClickListener(null);
        districtView = null;
        buyPriceGoView.setOnClickListener(null);
        buyPriceGoView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        freeGetView.setOnClickListener(null);
        freeGetView = null;
    }
}
