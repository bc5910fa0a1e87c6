/*
 * Home screen for the NB feature. It drives a floating-star view, a rolling balance counter,
 * platform statistics, a rotating notification banner and a daily sign-in strip, all fed by
 * LiveData on HWNewbHomeViewModel. Lifecycle entry points (initData, onHiddenChanged, onResume
 * after a pause, and pull-to-refresh) choose one of three layouts by login and VIP state, record
 * the choice in status, and ask the view model to load data. The observers registered in
 * dataObserver then fill the views and stop the refresh spinner. Star taps, long presses and
 * button clicks branch on status or login state to navigate, report to the view model, or update
 * the counter locally before a reload.
 */
package com.jy.hotwheel.newb.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.PlatformBusInfo;
import com.jy.hotwheel.account.model.UserBusInfo;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.home.dialog.HWRecogniseFailedDialog;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.newb.activity.HWNewbHomeActivity;
import com.jy.hotwheel.newb.adapter.HWSingInAdapter;
import com.jy.hotwheel.newb.dialog.HWSingInRuleDialog;
import com.jy.hotwheel.newb.dialog.HWSingInSuccedDialog;
import com.jy.hotwheel.newb.dialog.HWSingInSuccedShareDialog;
import com.jy.hotwheel.newb.model.FloatStar;
import com.jy.hotwheel.newb.model.NewbReceiveAll;
import com.jy.hotwheel.newb.model.NewbRecords;
import com.jy.hotwheel.newb.model.SignInSuccess;
import com.jy.hotwheel.newb.model.SingInContent;
import com.jy.hotwheel.newb.viewmodel.HWNewbHomeViewModel;
import com.jy.hotwheel.newb.widget.NewBView;
import com.jy.hotwheel.newb.widget.NumberRollingView;
import com.jy.hotwheel.newb.widget.RippleView;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ToastUtils;
import app.util.Logger;
import app.util.FormatUtils;
import app.stats.BuriedTracker;
import app.common.SafeDoubleParser;
import app.common.Navigator;
import app.request.SingletonLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HWNewbHomeFragment extends HWBaseFragment<HWNewbHomeViewModel> implements View.OnTouchListener, NewBView.OnStarListenner, OnRefreshListener {
    /**
     * AnimHandler handles both messages: MSG_ANIM restarts the banner fade animator, and
     * MSG_GET_RECORDES asks the view model for notification records.
     */
    private static final int MSG_ANIM = 1;
    private static final int MSG_GET_RECORDES = 2;
    /**
     * The bound views below are read and resized by the switch methods, which each return early
     * while mNewbTitleTv is still null.
     */
    @BindView(R.id.nbv_newb)
    public NewBView newBView;
    @BindView(R.id.nsv_newb_home)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_newb_title)
    public TextView mNewbTitleTv;
    @BindView(R.id.tv_newb_amount)
    public NumberRollingView mNewbAmountTv;
    @BindView(R.id.tv_newb_platform_balance)
    public TextView mPlatformBalanceTv;
    @BindView(R.id.tv_newb_platform_total)
    public TextView mPlatformTotalTv;
    @BindView(R.id.tv_yesterday_divide)
    public TextView mYesterdayDivideTv;
    @BindView(R.id.tv_balance_title)
    public TextView mBalanceTitleTv;
    @BindView(R.id.tv_newb_platform_total_title)
    public TextView mPlatformTotalTitleTv;
    @BindView(R.id.tv_newb_btn)
    public TextView mNewbBtn;
    @BindView(R.id.rl_newb_ball)
    public RelativeLayout mBallRl;
    @BindView(R.id.rv_holo_ball)
    public RippleView mBallRv;
    @BindView(R.id.iv_newb_home_graph)
    public ImageView mIv;
    @BindView(R.id.iv_newb_title)
    public ImageView mNewbTitleIV;
    @BindView(R.id.vMainTitleBar)
    public View mMainTitleBar;
    @BindView(R.id.civ_top_notification)
    public CircleImageView mCiv;
    @BindView(R.id.tv_top_notification)
    public TextView mTv;
    @BindView(R.id.fl_top_notification)
    public FrameLayout mFl;
    @BindView(R.id.tv_mid_tip)
    public TextView mMidTipTv;
    @BindView(R.id.srl_newb_home)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.iv_holo_ball_236)
    public ImageView m236Iv;
    @BindView(R.id.iv_holo_ball_304)
    public ImageView m304Iv;

    @BindView(R.id.recycleSingIn)
    public RecyclerView recycleSingIn;
    @BindView(R.id.tvSingInBtn)
    public TextView tvSingInBtn;
    @BindView(R.id.tvYuePrice)
    public TextView tvYuePrice;
    @BindView(R.id.llYuePrice)
    public LinearLayout llYuePrice;
    @BindView(R.id.ivSignInTitle)
    public ImageView ivSignInTitle;
    @BindView(R.id.tvSingInNBNum)
    public TextView tvSingInNBNum;

    /**
     * Queue of banner items still to show. The nbRecords observer replaces its contents and shows
     * the first item at once, and each animator end removes one more until the queue is empty.
     */
    public List<NewbRecords.ListBean> notifications = new ArrayList<>();
    /**
     * Built in initView to fade mFl in, hold it and fade it out. AnimHandler keeps only a weak
     * reference to it.
     */
    public ObjectAnimator alpha;
    /**
     * Created in initData from the current alpha and view model. If alpha were still null at that
     * moment, every later MSG_ANIM would find nothing to start.
     */
    private AnimHandler handler;
    private HWSingInAdapter hwSingInAdapter;
    //0 未登录 1 非vip 2 vip
    private int status = 0;
    /**
     * Rule text from the last sign-in info received, handed to HWSingInRuleDialog. It stays empty
     * until that info first arrives.
     */
    private String signRules = "";

    /**
     * Set in onPause and cleared in onHiddenChanged and onResume. onResume therefore reloads only
     * when it follows a pause that no visibility change has already handled.
     */
    private boolean isNeeShow = false;

    /**
     * Applies a batch collection total to the cached holding. newBView first clears all stars. If
     * the batch total is positive, the sum is stored back with two decimals and the counter
     * animates to its floored value; for example, holding "10.5" plus batch "2.25" stores 12.75.
     * loadUserBusInfo always follows, so the server's figure replaces this local estimate.
     * Double.valueOf throws on a null or non-numeric string in either value.
     */
    private void animLongStar(String alltotal) {
        double total = Double.valueOf(mViewModel.userBusInfo.getValue().getHoldTotalNb());
        double holdAll = Double.valueOf(alltotal);

        newBView.handViewClickALL();

        if (holdAll > 0) {
            mViewModel.userBusInfo.getValue().setHoldTotalNb(FormatUtils.formatTwoDecimals(holdAll + total + ""));
            mNewbAmountTv.startMoneyAnim(FormatUtils.formatPreciseFloor(holdAll + total + ""));
        }
        mViewModel.loadUserBusInfo();
    }

    /**
     * Adds one star's NB to the cached holding and shows it before any reload. For example, a
     * holding of 3.0 plus a 0.5 star gives 3.5, and with a today's worth of 2 the worth row reads
     * ¥7.00 and is forced visible. Stars worth zero skip the update but are still removed by
     * handViewClick. The stored total is the raw double string, not a two-decimal one.
     */
    private void animStar(View v) {
        FloatStar floatStar = (FloatStar) v.getTag();
        if (floatStar.getStarNb() > 0) {
            double total = Double.valueOf(mViewModel.userBusInfo.getValue().getHoldTotalNb());
            total = total + floatStar.getStarNb();
            mViewModel.userBusInfo.getValue().setHoldTotalNb(total + "");
            mNewbAmountTv.startMoneyAnim(FormatUtils.formatPreciseFloor(total + ""));

            // parseOrZero lets a missing or unparsable worth count as zero instead of throwing, so
            // the row then shows a zero price.
            double primary = SafeDoubleParser.parseOrZero(mViewModel.userBusInfo.getValue().getTodayNbWorth());
            double todayPrice = total * primary;
            tvYuePrice.setText("¥" + FormatUtils.formatTwoDecimals(todayPrice + ""));
            llYuePrice.setVisibility(View.VISIBLE);
        }

        newBView.handViewClick(v);
    }

    /**
     * Colors the two numbers in the tip white. Each span runs from the character after a fixed
     * marker to the next marker: the day count lies between '放' and '天', and the multiple between
     * '长' and '倍'. For example, 30 days and 5 times color "30" and "5".
     */
    private SpannableStringBuilder getSpannableMid(PlatformBusInfo info) {
        String midTip = "平台NB已开放" + info.getNbOnLineDays() + "天,单价增长" + info.getNbIncreaseTimes() + "倍";
        SpannableStringBuilder builder = new SpannableStringBuilder(midTip);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white_FFFFFFFF)), midTip.indexOf('放') + 1, midTip.indexOf('天'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white_FFFFFFFF)), midTip.indexOf('长') + 1, midTip.indexOf('倍'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Hit-tests the right-hand compound drawable, index 2 of getCompoundDrawables. Only an
     * ACTION_DOWN whose x lies past the drawable's left edge opens the tip dialog. For example,
     * with width 300, right padding 10 and a 40-pixel drawable, x must exceed 250. The dialog tag
     * joins title and content with "###".
     */
    private boolean handleTouchTip(TextView textView, MotionEvent motionEvent, String title, String content) {

        Drawable drawable = textView.getCompoundDrawables()[2];
        if (null == drawable) {
            // No drawable, or any action other than ACTION_DOWN, returns true. A down event
            // returns false whether or not it hit the icon.
            return true;
        }
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            return true;
        }
        float eventX = motionEvent.getX();
        int drawableRight = textView.getWidth() - textView.getPaddingRight();
        int drawableWidth = drawable.getIntrinsicWidth();
        if (eventX > drawableRight - drawableWidth) {
            HWRecogniseFailedDialog recogniseFailedDialog = new HWRecogniseFailedDialog();
            recogniseFailedDialog.show(getChildFragmentManager(), title + "###" + content);
        }
        return false;
    }

    /**
     * A null or non-numeric total worth falls into the catch and stays 0, so the row is hidden.
     * The row shows only from 0.01 upward; for example, "0.004" hides it.
     */
    private boolean isShowLLYue(UserBusInfo userBusInfo) {

        double allPrice = 0;

        try {
            allPrice = Double.parseDouble(userBusInfo.getTotalNbWorth());
        } catch (Exception e) {

        }
        return allPrice >= 0.01;
    }

    /**
     * Chooses the layout by login and VIP state, then issues the same four loads in both branches.
     * Only the layout differs. The null check on mViewModel covers visibility changes before the
     * view model exists. Callers are onHiddenChanged when the fragment is shown and onResume after
     * a pause.
     */
    private void loadDataRefuse() {
        if (!HWLoginManager.getInstance().isLoggedIn()) {
            switchUnLoginUi();

            if (mViewModel != null) {
                mViewModel.loadHomeInfo();
                mViewModel.loadUserBusInfo();
                mViewModel.loadNbRecords();
                mViewModel.loadSignInfo();
            }

        } else {
            if (HWLoginManager.getInstance().getUserDetail().isVip()) {
                switchVipUi();
            } else {
                switchNotVipUi();
            }
            if (mViewModel != null) {
                mViewModel.loadHomeInfo();
                mViewModel.loadUserBusInfo();
                mViewModel.loadNbRecords();
                mViewModel.loadSignInfo();
            }
        }
    }

    /**
     * Resets the button to enabled and the reward count to visible, then overrides both by state.
     * Logged-out users get a sign-in prompt and no count. Logged-in users get NB wording if VIP
     * and experience-NB wording otherwise. Both logged-in cases use getNextSignNbNum for the
     * reward figure.
     */
    private void setSingInContent(SingInContent singInContent) {
        tvSingInBtn.setEnabled(true);
        tvSingInNBNum.setVisibility(View.VISIBLE);
        if (!HWLoginManager.getInstance().isLoggedIn()) {
            ivSignInTitle.setImageResource(R.mipmap.icon_singin_everyday2);
            tvSingInBtn.setText("签到得体验NB");
            // 0xFF32006D is the opaque text color. The checked state below uses 0x9932006D, the
            // same RGB with alpha 0x99 (153 of 255, about 60%).
            tvSingInBtn.setTextColor(0xFF32006D);
            tvSingInNBNum.setVisibility(View.GONE);
            tvSingInNBNum.setText("");
            tvSingInBtn.setBackgroundResource(R.drawable.btn_sing_in_bg);
            return;
        }
        if (HWLoginManager.getInstance().getUserDetail().isVip()) {
            ivSignInTitle.setImageResource(R.mipmap.icon_singin_everyday);
            // todayChecked == 1 means signed in today. The button is disabled and the count shows
            // tomorrow's reward instead of today's.
            if (singInContent.getTodayChecked() == 1) {
                tvSingInBtn.setText("已签到");
                tvSingInBtn.setEnabled(false);
                tvSingInBtn.setTextColor(0x9932006D);
                tvSingInBtn.setBackgroundResource(R.drawable.btn_sing_in_bg_no);
                // A todayNum of 2 or 6 adds the bonus wording to tomorrow's reward; any other
                // value shows the plain wording.
                if (singInContent.getTodayNum() == 2 || singInContent.getTodayNum() == 6) {
                    tvSingInNBNum.setText("明日签到 加码奖励 +NB " + FormatUtils.formatPreciseFloor(singInContent.getNextSignNbNum()));
                } else {
                    tvSingInNBNum.setText("明日签到+NB " + FormatUtils.formatPreciseFloor(singInContent.getNextSignNbNum()));
                }

            } else {
                tvSingInBtn.setText("签到");
                tvSingInBtn.setTextColor(0xFF32006D);
                tvSingInBtn.setBackgroundResource(R.drawable.btn_sing_in_bg);
                tvSingInNBNum.setText("+NB " + FormatUtils.formatPreciseFloor(singInContent.getNextSignNbNum()));
            }
        } else {
            ivSignInTitle.setImageResource(R.mipmap.icon_singin_everyday2);
            if (singInContent.getTodayChecked() == 1) {
                tvSingInBtn.setText("已签到");
                tvSingInBtn.setEnabled(false);
                tvSingInBtn.setTextColor(0x9932006D);
                tvSingInBtn.setBackgroundResource(R.drawable.btn_sing_in_bg_no);
                if (singInContent.getTodayNum() == 2 || singInContent.getTodayNum() == 6) {
                    tvSingInNBNum.setText("明日签到 加码奖励 +体验NB " + FormatUtils.formatPreciseFloor(singInContent.getNextSignNbNum()));
                } else {
                    tvSingInNBNum.setText("明日签到+体验NB " + FormatUtils.formatPreciseFloor(singInContent.getNextSignNbNum()));
                }

            } else {
                tvSingInBtn.setText("签到");
                tvSingInBtn.setTextColor(0xFF32006D);
                tvSingInBtn.setBackgroundResource(R.drawable.btn_sing_in_bg);
                tvSingInNBNum.setText("+体验NB " + FormatUtils.formatPreciseFloor(singInContent.getNextSignNbNum()));
            }
        }
    }

    /**
     * Inside HWMainActivity this only moves the bottom navigation. From any other host, such as
     * HWNewbHomeActivity, it starts HWMainActivity with the tab index under "tag_vip_fragment" and
     * finishes the current activity. A detached fragment (null activity) does nothing.
     */
    private void switchMainTab(int tag) {

        if (getActivity() instanceof HWMainActivity) {
            ((HWMainActivity) getActivity()).setNavPosition(tag);
            return;
        }

        if (getActivity() == null)
            return;

        Intent intent = new Intent(getActivity(), HWMainActivity.class);
        intent.putExtra("tag_vip_fragment", tag);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Applies the non-VIP layout, then fills the worth text, the counter and the worth row's
     * visibility from the server data. The counter animates only when a holding string is present.
     */
    private void switchNotVipUi(UserBusInfo userBusInfo) {
        if (null == mNewbTitleTv)
            return;

        switchNotVipUi();


        tvYuePrice.setText("¥" + FormatUtils.formatTwoDecimals(userBusInfo.getTotalNbWorth()));

        if (!TextUtils.isEmpty(userBusInfo.getHoldTotalNb())) {
            mNewbAmountTv.startMoneyAnim(FormatUtils.formatPreciseFloor(userBusInfo.getHoldTotalNb()));
        }

        if (isShowLLYue(userBusInfo))
            llYuePrice.setVisibility(View.VISIBLE);
        else
            llYuePrice.setVisibility(View.GONE);

    }

    /**
     * Logged-out layout: sets status to 0, which onClick uses to send the ball, sign-in and main
     * button to login or ignore them. It uses a larger 196dp ball with the normal background and
     * larger halo images, shows the login button, and masks all three platform figures. The
     * platformBusInfo observer later replaces those masks with whatever values it receives.
     */
    private void switchUnLoginUi() {
        if (null == mNewbTitleTv)
            return;
        status = 0;
        FrameLayout.LayoutParams bllP = (FrameLayout.LayoutParams) mBallRl.getLayoutParams();
        bllP.bottomMargin = (int) getResources().getDimension(R.dimen.dp_54);
        bllP.width = getResources().getDimensionPixelSize(R.dimen.dp_196);
        bllP.height = getResources().getDimensionPixelSize(R.dimen.dp_196);
        mBallRl.setBackgroundResource(R.mipmap.newb_home_ball_normal);
        mBallRl.setLayoutParams(bllP);

        FrameLayout.LayoutParams bllP1 = (FrameLayout.LayoutParams) m236Iv.getLayoutParams();
        bllP1.bottomMargin = (int) getResources().getDimension(R.dimen.dp_34);
        bllP1.width = (int) getResources().getDimension(R.dimen.dp_236);
        bllP1.height = (int) getResources().getDimension(R.dimen.dp_236);
        m236Iv.setLayoutParams(bllP1);
        FrameLayout.LayoutParams bllP2 = (FrameLayout.LayoutParams) m304Iv.getLayoutParams();
        bllP2.bottomMargin = (int) getResources().getDimension(R.dimen.dp_0);
        bllP2.width = (int) getResources().getDimension(R.dimen.dp_304);
        bllP2.height = (int) getResources().getDimension(R.dimen.dp_304);
        m304Iv.setLayoutParams(bllP2);
        mBallRv.resetInitRadius((int) getResources().getDimension(R.dimen.dp_78));
        mNewbTitleTv.setText("全平台限量NB");
        mNewbTitleIV.setImageResource(R.mipmap.newb_home_question_white);

        llYuePrice.setVisibility(View.GONE);

        mNewbBtn.setVisibility(View.VISIBLE);
        mNewbBtn.setText("立即登录");
        mNewbBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_14));
        mNewbBtn.setBackgroundResource(R.drawable.newb_home_btn_bg);
        mNewbBtn.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_22), getResources().getDimensionPixelSize(R.dimen.dp_9), getResources().getDimensionPixelSize(R.dimen.dp_22), getResources().getDimensionPixelSize(R.dimen.dp_9));
        mPlatformBalanceTv.setText("*** *** *** ***");
        mPlatformTotalTv.setText("*** *** *** ***");
        mYesterdayDivideTv.setText("*** *** *** ***");
    }

    /**
     * Applies the VIP layout, then hides the main button and fills the counter, worth text and
     * worth row from the server data.
     */
    private void switchVipUi(UserBusInfo userBusInfo) {
        if (null == mNewbTitleTv)
            return;
        switchVipUi();

        if (!TextUtils.isEmpty(userBusInfo.getHoldTotalNb())) {
            mNewbAmountTv.startMoneyAnim(FormatUtils.formatPreciseFloor(userBusInfo.getHoldTotalNb()));
        }

        mNewbBtn.setVisibility(View.GONE);

        if (isShowLLYue(userBusInfo)) {
            llYuePrice.setVisibility(View.VISIBLE);
        } else {
            llYuePrice.setVisibility(View.GONE);
        }

        tvYuePrice.setText("¥" + FormatUtils.formatTwoDecimals(userBusInfo.getTotalNbWorth()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_fragment_newb_home;
    }


    /**
     * Observers use this fragment as lifecycle owner. finishRefresh is called from the home image,
     * platform and user observers, so the spinner stops on whichever of them delivers first.
     */
    @Override
    public void dataObserver() {

        mViewModel.homeData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // homeData carries an image URL for mIv.
                SingletonLoader.getInstance().load(s).into(mIv).startWithActivity(getActivity());
                mSrl.finishRefresh();
            }
        });

        mViewModel.receiveResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {

                if (success) {
                }
            }
        });

        // A successful collect-all feeds its batch total to animLongStar; a failure only shows a
        // toast.
        mViewModel.receiveAllResult.observe(this, new Observer<NewbReceiveAll>() {
            @Override
            public void onChanged(NewbReceiveAll newbReceiveAll) {
                animLongStar(newbReceiveAll.getBatchNbReceiveTotal());
            }
        });
        mViewModel.receiveAllError.observe(this, new Observer<NewbReceiveAll>() {
            @Override
            public void onChanged(NewbReceiveAll newbReceiveAll) {
                ToastUtils.show("收取失败，请稍后重试");
            }
        });

        mViewModel.receiveFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
            }
        });

        // Runs after each loadPlatformBusInfo, which the userBusInfo observer requests after
        // switching layout. The values here therefore replace the masks the switch methods set. A
        // null info skips the fields but still ends the refresh.
        mViewModel.platformBusInfo.observe(this, new Observer<PlatformBusInfo>() {
            @Override
            public void onChanged(PlatformBusInfo info) {

                if (info != null) {
                    // Logged-out users see the platform total in the counter; logged-in users keep
                    // their own holding from userBusInfo.
                    if (!TextUtils.isEmpty(info.getTotalNb()) && !HWLoginManager.getInstance().isLoggedIn()) {
                        mNewbAmountTv.startMoneyAnim(FormatUtils.formatPreciseFloor(info.getTotalNb()));
                    }

                    //中间文字
                    String midContent = "平台NB已开放" + info.getNbOnLineDays() + "天,单价增长" + info.getNbIncreaseTimes() + "倍";
                    mMidTipTv.setText(midContent);

                    //昨日瓜分
                    if (!TextUtils.isEmpty(info.getCarveUpNb())) {
                        // A carve-up that parses to exactly zero shows a bare "0" rather than a
                        // formatted zero. For example, "0.0000" displays as "0".
                        if (Double.valueOf(info.getCarveUpNb()) == 0) {
                            mYesterdayDivideTv.setText("0");
                        } else {
                            mYesterdayDivideTv.setText(FormatUtils.formatGroupedFourDecimals(info.getCarveUpNb()));
                        }
                    } else {
                        mYesterdayDivideTv.setText("*** *** *** ***");
                    }
                    //平台余额
                    if (!TextUtils.isEmpty(info.getSurplusNb())) {
                        mPlatformBalanceTv.setText(FormatUtils.formatGroupedFourDecimals(info.getSurplusNb()));
                    } else {
                        mPlatformBalanceTv.setText("*** *** *** ***");
                    }
                    //平台总交易GMV
                    if (!TextUtils.isEmpty(info.getTotalGmv())) {
                        mPlatformTotalTv.setText(FormatUtils.formatGroupedTwoDecimals(info.getTotalGmv()));
                    } else {
                        mPlatformTotalTv.setText("*** *** *** ***");
                    }
                }

                mSrl.finishRefresh();
            }
        });
        // The server's user record decides the VIP or non-VIP layout and is saved to
        // HWLoginManager, so later isVip checks use it. Without a user the layout is left as it
        // was. Platform info is requested next in every case.
        mViewModel.userBusInfo.observe(this, new Observer<UserBusInfo>() {
            @Override
            public void onChanged(UserBusInfo userBusInfo) {
                if (userBusInfo.getUser() != null) {
                    if (userBusInfo.getUser().isVip()) {
                        switchVipUi(userBusInfo);
                    } else {
                        switchNotVipUi(userBusInfo);
                    }
                    HWLoginManager.getInstance().saveUserDetail(userBusInfo.getUser());
                }
                mViewModel.loadPlatformBusInfo();

                // The star source is the first non-empty of: unlocked friends' NB, VIP NB records,
                // then the win task list as the fallback.
                List showUsers = new ArrayList<>();
                if (userBusInfo.getUnlockedFriendsNbList() != null && userBusInfo.getUnlockedFriendsNbList().size() > 0) {
                    showUsers.addAll(userBusInfo.getUnlockedFriendsNbList());

                } else if (userBusInfo.getUserVipNbRecords() != null && userBusInfo.getUserVipNbRecords().size() > 0) {
                    showUsers.addAll(userBusInfo.getUserVipNbRecords());
                } else {
                    showUsers.addAll(userBusInfo.getWinNbTaskList());
                }

                newBView.setWaters(showUsers);

                mSrl.finishRefresh();
            }
        });

        // A null or empty record list leaves the current queue and banner untouched. Otherwise the
        // queue is replaced, its first item is shown at once, and MSG_ANIM fades it in; the
        // animator's end listener continues with the rest.
        mViewModel.nbRecords.observe(this, new Observer<NewbRecords>() {
            @Override
            public void onChanged(NewbRecords newbRecords) {
                if (newbRecords == null || newbRecords.getList() == null || newbRecords.getList().size() <= 0) {
                    return;
                }

                notifications.clear();
                notifications.addAll(newbRecords.getList());
                NewbRecords.ListBean tempNotification = notifications.remove(0);
                SingletonLoader
                        .getInstance()
                        .load(tempNotification.getAvatarUrl())
                        .into(mCiv)
                        .placeholder(R.mipmap.account_avatar_default)
                        .error(R.mipmap.account_avatar_default)
                        .loadWithFragment(HWNewbHomeFragment.this);
                mTv.setText(tempNotification.getContent());
                handler.sendEmptyMessage(MSG_ANIM);
            }
        });

        // Refreshes the reward strip, the button state and the stored rule text together; a null
        // value changes nothing.
        mViewModel.signInContent.observe(this, new Observer<SingInContent>() {
            @Override
            public void onChanged(SingInContent singInContent) {
                if (singInContent != null) {
                    hwSingInAdapter.setList(singInContent.getSignRewardInfo());
                    setSingInContent(singInContent);
                    signRules = singInContent.getSignRule();
                }
            }
        });


        // Re-enables the button that onClick disabled. A durationDays of 7 shows the share variant
        // of the success dialog, and any other value shows the plain one; both get the result
        // under the same key. Sign info and user info are reloaded afterwards, so the button state
        // and counter follow the server.
        mViewModel.signInResult.observe(this, new Observer<SignInSuccess>() {
            @Override
            public void onChanged(SignInSuccess signInSuccess) {
                tvSingInBtn.setEnabled(true);
                if (signInSuccess != null) {
                    if (signInSuccess.getDurationDays() == 7) {
                        HWSingInSuccedShareDialog singInSuccedDialog = new HWSingInSuccedShareDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(HWSingInSuccedDialog.SING_INT_SUCCESS, signInSuccess);
                        singInSuccedDialog.setArguments(bundle);
                        singInSuccedDialog.show(getChildFragmentManager(), "show");
                    } else {
                        HWSingInSuccedDialog singInSuccedDialog = new HWSingInSuccedDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(HWSingInSuccedDialog.SING_INT_SUCCESS, signInSuccess);
                        singInSuccedDialog.setArguments(bundle);
                        singInSuccedDialog.show(getChildFragmentManager(), "show");
                    }
                }
                mViewModel.loadSignInfo();
                mViewModel.loadUserBusInfo();
            }
        });

        // A failed sign-in only re-enables the button so the user can retry.
        mViewModel.signInError.observe(this, new Observer<SignInSuccess>() {
            @Override
            public void onChanged(SignInSuccess signInSuccess) {
                tvSingInBtn.setEnabled(true);
            }
        });
    }

    /**
     * Sets status directly for logged-out users, because switchUnLoginUi skips everything,
     * including status, while the views are unbound. The handler is built last, from whatever
     * alpha holds at that point.
     */
    @Override
    public void initData() {
        Logger.debug("NewbHome1", "onHiddenChanged initData");
        if (!HWLoginManager.getInstance().isLoggedIn()) {
            status = 0;
            switchUnLoginUi();
            mViewModel.loadHomeInfo();
            mViewModel.loadNbRecords();
            mViewModel.loadUserBusInfo();
            mViewModel.loadSignInfo();
        } else {
            if (HWLoginManager.getInstance().getUserDetail().isVip()) {
                switchVipUi();
            } else {
                switchNotVipUi();
            }
            mViewModel.loadHomeInfo();
            mViewModel.loadNbRecords();
            mViewModel.loadUserBusInfo();
            mViewModel.loadSignInfo();
        }
        handler = new AnimHandler(alpha, mViewModel);
    }

    /**
     * Title text and icon and the two stat titles send touches to onTouch. Star events go to the
     * NewBView callbacks below, and pull-to-refresh goes to onRefresh.
     */
    @Override
    public void initListener() {
        mNewbTitleTv.setOnTouchListener(this);
        mNewbTitleIV.setOnTouchListener(this);
        mBalanceTitleTv.setOnTouchListener(this);
        mPlatformTotalTitleTv.setOnTouchListener(this);
        newBView.setListenner(this);
        mSrl.setOnRefreshListener(this);
    }

    /**
     * When hosted by HWNewbHomeActivity, the in-fragment title bar is hidden and scroll Y is
     * forwarded so the activity can fade its own top bar.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (getActivity() instanceof HWNewbHomeActivity) {
            mMainTitleBar.setVisibility(View.GONE);
            mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (getActivity() instanceof HWNewbHomeActivity) {
                        ((HWNewbHomeActivity) getActivity()).updateTopBarAlpha(scrollY);
                    }
                }
            });
        }

        //初始化动画
        alpha = ObjectAnimator.ofFloat(mFl, "alpha", 0F, 1.0F, 1.0F, 1.0F, 1.0F, 0F);
        alpha.setDuration(5000);
        // At each end the next queued item is loaded into the banner and MSG_ANIM restarts the
        // fade. Once the queue is empty the banner stays transparent and the loop stops until
        // nbRecords delivers again.
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (notifications.size() == 0x00) {
                    return;
                }
                NewbRecords.ListBean tempNotification = notifications.remove(0);
                SingletonLoader
                        .getInstance()
                        .load(tempNotification.getAvatarUrl())
                        .into(mCiv)
                        .placeholder(R.mipmap.account_avatar_default)
                        .error(R.mipmap.account_avatar_default)
                        .loadWithContext(HotWheelApplication.getInstance().getApplicationContext());
                mTv.setText(tempNotification.getContent());
                handler.sendEmptyMessage(MSG_ANIM);
            }
        });

        // The sign-in rewards appear as a horizontal row; the signInContent observer sets the
        // adapter's list.
        hwSingInAdapter = new HWSingInAdapter(R.layout.item_singin);
        recycleSingIn.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycleSingIn.setAdapter(hwSingInAdapter);

    }

    /**
     * Gates each action on status, the field set by the switch methods, rather than on a fresh
     * login check.
     */
    @Override
    @OnClick({2131233696, 2131233538, 2131233553, 2131233552, 2131232316, 2131231528, 2131233160, 2131233218})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Logged-out taps on the ball are ignored; otherwise the account web view opens.
            case R.id.rl_newb_ball:
                if (status == 0)
                    return;

                Navigator.getInstance().openAccountWebView(getActivity());
                break;

            case R.id.tvSingInBtn:

                if (status == 0) {//没有登录
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_CheckInToExperienceNB", null);
                    intent = new Intent(getActivity(), HWLoginActivity.class);
                    intent.putExtra("entry", HWNewbHomeActivity.class);
                    startActivity(intent);

                } else {
                    // The button stays disabled until signInResult or signInError re-enables it,
                    // so repeated taps cannot send a second request while one is pending.
                    tvSingInBtn.setEnabled(false);
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_DidNotSignIn", null);
                    mViewModel.signIn();
                }
                break;
            // The main button does one of three things: logged out it opens login, non-VIP it
            // jumps to the VIP tab, and VIP it opens the account web view.
            case R.id.tv_newb_btn:
                if (status == 0) { //没有登录
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_LoginImmediately", null);
                    intent = new Intent(getActivity(), HWLoginActivity.class);
                    intent.putExtra("entry", HWNewbHomeActivity.class);
                    startActivity(intent);

                } else if (status == 1) {//已登录 并且非vip
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_BuySuperVIPIcon", null);
                    switchMainTab(HWMainActivity.VIP_INDEX);
                } else if (status == 2) {//已登录 是vip
                    Navigator.getInstance().openAccountWebView(getActivity());
                }
                break;
            // Both rule views open the same dialog with the last rule text received, which may
            // still be empty.
            case R.id.tvRule:
            case R.id.ivRuleIcon:
                BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_TheRules", null);
                HWSingInRuleDialog singInRuleDialog = new HWSingInRuleDialog();
                Bundle bundle = new Bundle();
                bundle.putString("SING_INT_RULE", signRules);
                singInRuleDialog.setArguments(bundle);
                singInRuleDialog.show(getChildFragmentManager(), "show");
                break;
        }
    }

    /**
     * The tips and dialogs read from platform info, so touches before it has loaded are ignored.
     * Every path returns false, so the touch is never consumed and the views' normal handling goes
     * on.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        PlatformBusInfo platformBusInfo = mViewModel.platformBusInfo.getValue();
        if (platformBusInfo == null) {
            return false;
        }
        switch (view.getId()) {
            case R.id.tv_newb_title:
            case R.id.iv_newb_title:
                // The tracked event depends on the title text the switch methods set: experience
                // NB for non-VIP, NB for VIP, and a third event for any other text. Logged-out
                // users get the NB explanation dialog instead.
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    if ("我的体验NB".equals(mNewbTitleTv.getText().toString())) {
                        BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_HoldingExperienceNB", null);
                    } else if ("我的NB".equals(mNewbTitleTv.getText().toString())) {
                        BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_HoldTheNB", null);
                    } else {
                        BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_WhatNB", null);
                    }
                    Navigator.getInstance().openAccountWebView(getContext());
                } else {
                    HWRecogniseFailedDialog recogniseFailedDialog = new HWRecogniseFailedDialog();
                    recogniseFailedDialog.show(getChildFragmentManager(), platformBusInfo.getDoubtMap().getNb().getTitle() + "###" + platformBusInfo.getDoubtMap().getNb().getContent());
                }
                break;
            // The stat titles show their explanation only when the down event lands on the
            // trailing icon, as handleTouchTip checks.
            case R.id.tv_balance_title:
                BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_SurplusNB", null);
                if (handleTouchTip((TextView) view, event, platformBusInfo.getDoubtMap().getSurplusNb().getTitle(), platformBusInfo.getDoubtMap().getSurplusNb().getContent())) {
                    return false;
                }
                break;
            case R.id.tv_newb_platform_total_title:
                BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_TotalGMV", null);
                if (handleTouchTip((TextView) view, event, platformBusInfo.getDoubtMap().getGmv().getTitle(), platformBusInfo.getDoubtMap().getGmv().getContent())) {
                    return false;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Non-VIP layout: status 1 and the same 182dp ball and halo sizes as VIP. It differs in the
     * ripple radius (dp_78 here, dp_71 for VIP) and the experience-NB title. It also hides the
     * main button and masks balance and GMV until platform info replaces them.
     */
    private void switchNotVipUi() {
        if (null == mNewbTitleTv)
            return;

        status = 1;
        FrameLayout.LayoutParams bllP = (FrameLayout.LayoutParams) mBallRl.getLayoutParams();
        bllP.bottomMargin = (int) getResources().getDimension(R.dimen.dp_61);
        bllP.width = getResources().getDimensionPixelSize(R.dimen.dp_182);
        bllP.height = getResources().getDimensionPixelSize(R.dimen.dp_182);
        mBallRl.setBackgroundResource(R.mipmap.newb_home_ball_vip);
        mBallRl.setLayoutParams(bllP);

        FrameLayout.LayoutParams bllP1 = (FrameLayout.LayoutParams) m236Iv.getLayoutParams();
        bllP1.bottomMargin = (int) getResources().getDimension(R.dimen.dp_44);
        bllP1.width = (int) getResources().getDimension(R.dimen.dp_216);
        bllP1.height = (int) getResources().getDimension(R.dimen.dp_216);
        m236Iv.setLayoutParams(bllP1);

        FrameLayout.LayoutParams bllP2 = (FrameLayout.LayoutParams) m304Iv.getLayoutParams();
        bllP2.bottomMargin = (int) getResources().getDimension(R.dimen.dp_12);
        bllP2.width = (int) getResources().getDimension(R.dimen.dp_280);
        bllP2.height = (int) getResources().getDimension(R.dimen.dp_280);
        m304Iv.setLayoutParams(bllP2);
        mBallRv.resetInitRadius((int) getResources().getDimension(R.dimen.dp_78));
        mNewbTitleTv.setText("我的体验NB");
        mNewbTitleIV.setImageResource(R.mipmap.newb_home_question_right);
        mNewbBtn.setVisibility(View.GONE);
        mPlatformBalanceTv.setText("*** *** *** ***");
        mPlatformTotalTv.setText("*** *** *** ***");
    }

    /**
     * VIP layout: status 2. Unlike the non-VIP version it leaves the main button and the platform
     * figures alone; the UserBusInfo overload hides the button.
     */
    private void switchVipUi() {
        if (null == mNewbTitleTv)
            return;

        status = 2;
        FrameLayout.LayoutParams bllP = (FrameLayout.LayoutParams) mBallRl.getLayoutParams();
        bllP.bottomMargin = (int) getResources().getDimension(R.dimen.dp_61);
        bllP.width = getResources().getDimensionPixelSize(R.dimen.dp_182);
        bllP.height = getResources().getDimensionPixelSize(R.dimen.dp_182);
        mBallRl.setBackgroundResource(R.mipmap.newb_home_ball_vip);
        mBallRl.setLayoutParams(bllP);

        FrameLayout.LayoutParams bllP1 = (FrameLayout.LayoutParams) m236Iv.getLayoutParams();
        bllP1.bottomMargin = (int) getResources().getDimension(R.dimen.dp_44);
        bllP1.width = (int) getResources().getDimension(R.dimen.dp_216);
        bllP1.height = (int) getResources().getDimension(R.dimen.dp_216);
        m236Iv.setLayoutParams(bllP1);

        FrameLayout.LayoutParams bllP2 = (FrameLayout.LayoutParams) m304Iv.getLayoutParams();
        bllP2.bottomMargin = (int) getResources().getDimension(R.dimen.dp_12);
        bllP2.width = (int) getResources().getDimension(R.dimen.dp_280);
        bllP2.height = (int) getResources().getDimension(R.dimen.dp_280);
        m304Iv.setLayoutParams(bllP2);
        mBallRv.resetInitRadius((int) getResources().getDimension(R.dimen.dp_71));
        mNewbTitleTv.setText("我的NB");
        mNewbTitleIV.setImageResource(R.mipmap.newb_home_question_right);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clearing the flag stops the following onResume from reloading a second time.
        isNeeShow = false;
        Logger.debug("NewbHome1", "onHiddenChanged " + hidden);
        if (!hidden) {
            loadDataRefuse();
            BuriedTracker.getInstance().setCurrentPageName(getClass().getSimpleName());
        } else {
            // Hiding clears the star views. They come back through the userBusInfo observer after
            // the next load.
            if (newBView != null)
                newBView.clearViews();
        }
    }

    /**
     * Logged-out taps record a tracking event (for business stars only) and open login, leaving
     * the star enabled. Logged-in taps disable the star first to block repeat taps, then dispatch
     * on star type.
     */
    @Override
    public void onStarClick(View view) {

        if (!HWLoginManager.getInstance().isLoggedIn()) {
            FloatStar floatStar = (FloatStar) view.getTag();
            if (floatStar.getStarType() == 1) {
                if ("0".equals(floatStar.getStarJumpUrl())) {
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_Shopping", null);
                } else if ("1".equals(floatStar.getStarJumpUrl())) {
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_Shopping", null);
                } else if ("3".equals(floatStar.getStarJumpUrl())) {
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_Invitational", null);
                } else {
                    BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_BecomeVIP", null);
                }
            }
            Intent intent = new Intent(getActivity(), HWLoginActivity.class);
            intent.putExtra("entry", HWNewbHomeActivity.class);
            startActivity(intent);
            return;
        }
        //禁用当前的starView
        view.setEnabled(false);
        // Type 1 navigates by jump type: 1 opens a goods detail, with channel 7 going to
        // HWBelviVanDetailActivity; 2 opens the jump URL in a web view. Any other jump type reads
        // the URL as a code: "0" and "1" open the shop tab, "3" opens the share page, and anything
        // else opens the VIP tab. Each branch then reports and animates the star.
        FloatStar floatStar = (FloatStar) view.getTag();
        switch (floatStar.getStarType()) {

            case 1://跳转业务星

                if (1 == floatStar.getStarJumpType()) {
                    if (floatStar.getStarJumpChannelId() == 7) {
                        Intent intent = new Intent(getActivity(), HWBelviVanDetailActivity.class);
                        intent.putExtra("goodid", floatStar.getStarJumpGoodsId());
                        getActivity().startActivity(intent);
                    } else {
                        Navigator.getInstance().openDetail(getActivity(), floatStar.getStarJumpGoodsId(), "" + floatStar.getStarJumpChannelId(), floatStar.getStarJumpKeyWord());
                    }

                } else if (2 == floatStar.getStarJumpType()) {
                    Navigator.getInstance().openShowWebView(getActivity(), floatStar.getStarJumpUrl());
                } else {
                    if ("0".equals(floatStar.getStarJumpUrl())) {
                        BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_Shopping", null);
                        switchMainTab(HWMainActivity.SHOP_INDEX);
                    } else if ("1".equals(floatStar.getStarJumpUrl())) {
                        BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_PromotionOfGoods", null);
                        switchMainTab(HWMainActivity.SHOP_INDEX);
                    } else if ("3".equals(floatStar.getStarJumpUrl())) {
                        BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_Invitational", null);
                        Navigator.getInstance().openShareWebView(getActivity());
                    } else {
                        BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_BecomeVIP", null);
                        switchMainTab(HWMainActivity.VIP_INDEX);
                    }
                }
                mViewModel.reportFloatStar(floatStar);

                animStar(view);

                break;
            // Type 2 stars are reported and added to the counter with no navigation.
            case 2://跳转收益星
                mViewModel.reportFloatStar(floatStar);
                animStar(view);
                break;
            // Type 3 stars only open their URL in HWShowWebViewActivity. They are not reported or
            // animated, and any other type does nothing after being disabled.
            case 3://跳转广告星
                Intent intent = new Intent(getActivity(), HWShowWebViewActivity.class);
                intent.putExtra("webUrl", floatStar.getStarJumpUrl());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Collect-all applies only to logged-in users long-pressing a type-2 star. The outcome arrives
     * through receiveAllResult or receiveAllError.
     */
    @Override
    public void onLongNBClick(View view) {
        if (HWLoginManager.getInstance().isLoggedIn() && ((FloatStar) view.getTag()).getStarType() == 2) {
            mViewModel.requestReceiveAll();
        }
    }

    /**
     * Reloads user info, whose observer repopulates the stars through setWaters.
     */
    @Override
    public void onLastClick() {
        mViewModel.loadUserBusInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the banner fade. The animator's end listener then carries on through any queued
        // items.
        handler.sendEmptyMessage(MSG_ANIM);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next onResume should reload, unless a visibility change clears the flag
        // first.
        isNeeShow = true;
        Logger.debug("NewbHome1", "onHiddenChanged onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeeShow) {
            loadDataRefuse();
        }
        isNeeShow = false;
        Logger.debug("NewbHome1", "onHiddenChanged onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        // On Android, cancelling a running animator also calls onAnimationEnd. The listener may
        // therefore remove one item and post MSG_ANIM. Removing MSG_ANIM afterwards drops that
        // message, so the banner does not restart while stopped.
        if (null != alpha)
            alpha.cancel();

        handler.removeMessages(MSG_ANIM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any MSG_ANIM still queued once the fragment is gone.
        handler.removeMessages(MSG_ANIM);
    }

    /**
     * Both branches reload home, user and sign-in data; notification records are not reloaded
     * here. Only logged-out users get a layout reset here, since logged-in layouts follow the
     * userBusInfo observer. The observers end the spinner.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!HWLoginManager.getInstance().isLoggedIn()) {
            switchUnLoginUi();
            mViewModel.loadHomeInfo();
            mViewModel.loadUserBusInfo();
            mViewModel.loadSignInfo();
        } else {
            mViewModel.loadHomeInfo();
            mViewModel.loadUserBusInfo();
            mViewModel.loadSignInfo();
        }
    }

    /**
     * Static, and holds only weak references to the animator and view model, so messages still
     * queued do not keep them alive strongly. The no-argument Handler constructor binds to the
     * looper of the thread that creates it.
     */
    public static class AnimHandler extends Handler {
        public WeakReference<ObjectAnimator> animatorRef;

        public WeakReference<HWNewbHomeViewModel> modelRef;

        public AnimHandler(ObjectAnimator alpha, HWNewbHomeViewModel viewModel) {
            animatorRef = new WeakReference<>(alpha);
            modelRef = new WeakReference<>(viewModel);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message reads its weak reference again and does nothing if the target has been
            // collected. Other message codes are ignored.
            switch (msg.what) {
                case MSG_ANIM:
                    ObjectAnimator alpha = animatorRef.get();
                    if (alpha != null) alpha.start();
                    break;
                case MSG_GET_RECORDES:
                    HWNewbHomeViewModel viewModel = modelRef.get();
                    if (viewModel != null) viewModel.loadNbRecords();
                    break;
            }
        }
    }
}
