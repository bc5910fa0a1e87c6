/*
 * Binds the newb home fragment's layout with ButterKnife. The constructor finds every required
 * view in source and assigns it to the fragment's fields. It attaches a debouncing click listener
 * to eight of these views, and all eight forward to the fragment's onClick. Those eight views are
 * also held in this object's own fields, because unbind must detach their listeners after it has
 * nulled the fragment's fields. Construct once per inflated view and call unbind once when that
 * view is torn down; a second unbind throws IllegalStateException.
 */
package com.jy.hotwheel.newb.fragment;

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

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.newb.widget.NewBView;
import com.jy.hotwheel.newb.widget.NumberRollingView;
import com.jy.hotwheel.newb.widget.RippleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HWNewbHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads it first and treats null as already
     * unbound.
     */
    private HWNewbHomeFragment target;

    /**
     * One field per clicked view, including the rule icon and rule text, which have no fragment
     * field. The declaration order differs from the order of assignment, which is harmless because
     * each field is set independently.
     */
    private View topNotificationView;
    private View ruleView;
    private View ballView;
    private View newbBtnView;
    private View midTipView;
    private View platformBalanceView;
    private View ruleIconView;
    private View singInBtnView;

    /**
     * target is final because every anonymous listener captures it. That capture is why unbind
     * must remove the listeners: otherwise the views would keep the fragment reachable.
     */
    @UiThread
    public HWNewbHomeFragment_ViewBinding(final HWNewbHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks the view up and casts it. A missing id, or a view of
        // another class, throws IllegalStateException naming the quoted field at bind time, not on
        // first use.
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_newb_home, "field 'mSrl'", SmartRefreshLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_newb_home, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mFl = Utils.findRequiredViewAsType(source, R.id.fl_top_notification, "field 'mFl'", FrameLayout.class);
        // A view that is both a field and a click source is found once as a plain View, then cast
        // separately, so the same instance can also be kept in topNotificationView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_top_notification, "field 'mTv' and method 'onClick'");
        target.mTv = Utils.castView(view, R.id.tv_top_notification, "field 'mTv'", TextView.class);
        topNotificationView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the re-enable
        // message posted on the first click has run, so a fast double tap reaches onClick once.
        // doClick passes the clicked view, and that view is what lets the single target.onClick
        // tell the eight sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCiv = Utils.findRequiredViewAsType(source, R.id.civ_top_notification, "field 'mCiv'", CircleImageView.class);
        // Custom widget classes go through the same cast check, so changing a layout tag to
        // another class fails here.
        target.newBView = Utils.findRequiredViewAsType(source, R.id.nbv_newb, "field 'newBView'", NewBView.class);
        target.m236Iv = Utils.findRequiredViewAsType(source, R.id.iv_holo_ball_236, "field 'm236Iv'", ImageView.class);
        target.m304Iv = Utils.findRequiredViewAsType(source, R.id.iv_holo_ball_304, "field 'm304Iv'", ImageView.class);
        target.mBallRv = Utils.findRequiredViewAsType(source, R.id.rv_holo_ball, "field 'mBallRv'", RippleView.class);
        view = Utils.findRequiredView(source, R.id.rl_newb_ball, "field 'mBallRl' and method 'onClick'");
        target.mBallRl = Utils.castView(view, R.id.rl_newb_ball, "field 'mBallRl'", RelativeLayout.class);
        ballView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNewbAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_newb_amount, "field 'mNewbAmountTv'", NumberRollingView.class);
        target.mNewbTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_newb_title, "field 'mNewbTitleTv'", TextView.class);
        target.mNewbTitleIV = Utils.findRequiredViewAsType(source, R.id.iv_newb_title, "field 'mNewbTitleIV'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_newb_btn, "field 'mNewbBtn' and method 'onClick'");
        target.mNewbBtn = Utils.castView(view, R.id.tv_newb_btn, "field 'mNewbBtn'", TextView.class);
        newbBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mid_tip, "field 'mMidTipTv' and method 'onClick'");
        target.mMidTipTv = Utils.castView(view, R.id.tv_mid_tip, "field 'mMidTipTv'", TextView.class);
        midTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBalanceTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'mBalanceTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_newb_platform_balance, "field 'mPlatformBalanceTv' and method 'onClick'");
        target.mPlatformBalanceTv = Utils.castView(view, R.id.tv_newb_platform_balance, "field 'mPlatformBalanceTv'", TextView.class);
        platformBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mYesterdayDivideTv = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_divide, "field 'mYesterdayDivideTv'", TextView.class);
        target.mPlatformTotalTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_newb_platform_total_title, "field 'mPlatformTotalTitleTv'", TextView.class);
        target.mPlatformTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_newb_platform_total, "field 'mPlatformTotalTv'", TextView.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv_newb_home_graph, "field 'mIv'", ImageView.class);
        target.recycleSingIn = Utils.findRequiredViewAsType(source, R.id.recycleSingIn, "field 'recycleSingIn'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvSingInBtn, "field 'tvSingInBtn' and method 'onClick'");
        target.tvSingInBtn = Utils.castView(view, R.id.tvSingInBtn, "field 'tvSingInBtn'", TextView.class);
        singInBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSingInNBNum = Utils.findRequiredViewAsType(source, R.id.tvSingInNBNum, "field 'tvSingInNBNum'", TextView.class);
        target.llYuePrice = Utils.findRequiredViewAsType(source, R.id.llYuePrice, "field 'llYuePrice'", LinearLayout.class);
        target.tvYuePrice = Utils.findRequiredViewAsType(source, R.id.tvYuePrice, "field 'tvYuePrice'", TextView.class);
        target.ivSignInTitle = Utils.findRequiredViewAsType(source, R.id.ivSignInTitle, "field 'ivSignInTitle'", ImageView.class);
        // mMainTitleBar is typed as a plain View, so it is found without a cast and any view class
        // is accepted.
        target.mMainTitleBar = Utils.findRequiredView(source, R.id.vMainTitleBar, "field 'mMainTitleBar'");
        // The rule icon and rule text are looked up only for their clicks; ruleIconView and
        // ruleView keep them for unbind.
        view = Utils.findRequiredView(source, R.id.ivRuleIcon, "method 'onClick'");
        ruleIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRule, "method 'onClick'");
        ruleView = view;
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
        HWNewbHomeFragment target = this.target;
        // Reading and clearing this.target first makes a second call fail here. Without that, it
        // would reach the listener fields, which are already null and would throw
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields releases its references to the old view hierarchy;
        // fragment code that runs after unbind sees null.
        target.mSrl = null;
        target.mNestedScrollView = null;
        target.mFl = null;
        target.mTv = null;
        target.mCiv = null;
        target.newBView = null;
        target.m236Iv = null;
        target.m304Iv = null;
        target.mBallRv = null;
        target.mBallRl = null;
        target.mNewbAmountTv = null;
        target.mNewbTitleTv = null;
        target.mNewbTitleIV = null;
        target.mNewbBtn = null;
        target.mMidTipTv = null;
        target.mBalanceTitleTv = null;
        target.mPlatformBalanceTv = null;
        target.mYesterdayDivideTv = null;
        target.mPlatformTotalTitleTv = null;
        target.mPlatformTotalTv = null;
        target.mIv = null;
        target.recycleSingIn = null;
        target.tvSingInBtn = null;
        target.tvSingInNBNum = null;
        target.llYuePrice = null;
        target.tvYuePrice = null;
        target.ivSignInTitle = null;
        target.mMainTitleBar = null;

        // Removing each listener drops the captured fragment reference from views that may outlive
        // this binding. The eight pairs do not depend on one another's order.
        topNotificationView.setOnClickListener(null);
        topNotificationView = null;
        ballView.setOnClickListener(null);
        ballView = null;
        newbBtnView.setOnClickListener(null);
        newbBtnView = null;
        midTipView.setOnClickListener(null);
        midTipView = null;
        platformBalanceView.setOnClickListener(null);
        platformBalanceView = null;
        singInBtnView.setOnClickListener(null);
        singInBtnView = null;
        ruleIconView.setOnClickListener(null);
        ruleIconView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
