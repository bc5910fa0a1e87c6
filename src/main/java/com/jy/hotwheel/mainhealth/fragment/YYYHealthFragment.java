/*
 * Drives a health home screen: a collapsing app bar header with a channel store title, a top
 * banner, an animated AI entry, and a swipe-disabled pager holding one food child fragment.
 * Results from the view model's LiveData flow through observers into setData, which fills the
 * header and hands sleep data to the child fragment. The consumption and invite tips are chained:
 * a consumption tip with status 0 opens a dialog, and any other result requests invite data, whose
 * status 0 opens a travel dialog. Reloading follows the lifecycle: onPause marks a pending reload,
 * the next visible onResume reloads without cache, and otherwise only missing data is requested.
 */
package com.jy.hotwheel.mainhealth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.common.dialog.YYGetConsumptionDialog;
import com.jy.hotwheel.common.dialog.YYTravelFriendDialog;
import com.jy.hotwheel.common.view.header.HealthClassicsHeader;
import com.jy.hotwheel.home.dialog.YYYHealthMedicalPaySuccessDialog;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainhealth.adapter.YBodyPageAdapter;
import com.jy.hotwheel.mainhealth.interfaces.YYYMainHealthListener;
import com.jy.hotwheel.mainhealth.model.YYConsumption;
import com.jy.hotwheel.mainhealth.model.YYHealthInviteBean;
import com.jy.hotwheel.mainhealth.model.YYYHealthBean;
import com.jy.hotwheel.mainhealth.view.NoScrollViewPager;
import com.jy.hotwheel.mainhealth.viewholder.YYBannerViewHolder;
import com.jy.hotwheel.mainhealth.viewmodel.YYYHealthViewModel;
import com.jy.hotwheel.talvirex.fragement.YYYMainShopFragment;
import com.jy.hotwheel.talvirex.interfaces.YYYMainShopListener;
import com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ActivityUrlOpener;
import app.util.FormatUtils;
import app.common.Navigator;
import app.net.ApiUrls;
import app.stats.BuriedTracker;
import app.health.account.view.MedicalView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets app bar offset callbacks once initView registers it, and receives changeLink calls, which
 * it forwards to the view model.
 */
public class YYYHealthFragment extends HWBaseFragment<YYYHealthViewModel> implements YYYMainHealthListener, AppBarLayout.OnOffsetChangedListener, YYYMainShopListener {

    /**
     * Static, so every instance shares it; setData sets it to the number of health visit orders,
     * or 0 when the list is null or empty.
     */
    public static int needPayNum;

    @BindView(R.id.flTopBar)
    public FrameLayout flTopBar;

    @BindView(R.id.fl_root)
    public FrameLayout flBannerTop;

    @BindView(R.id.appBar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.ivGoHealSleepWeb)
    public ImageView ivGoHealSleepWeb;

    @BindView(R.id.ivGoTop)
    public ImageView ivGoTop;

    @BindView(R.id.llTop)
    public LinearLayout llTop;
    @BindView(R.id.flChannelShopTop)
    public FrameLayout flChannelShopTop;
    @BindView(R.id.tvTextChanel)
    public TextView tvTextChanel;

    private YYTravelFriendDialog yyTravelFriendDialog;
    /**
     * Filled from the user detail in setData only when logged in. Read by openChannelIntroduction
     * and updateHealthTopTitle.
     */
    private String introductionPageStr;


    @BindView(R.id.tvHealthTopTitle)
    public TextView tvHealthTopTitle;
    @BindView(R.id.ivHealthTopTitleArrow)
    public ImageView ivHealthTopTitleArrow;

    @BindView(R.id.ivGoCharge)
    public ImageView ivGoCharge;
    @BindView(R.id.flGoCharge)
    public FrameLayout flGoCharge;
    @BindView(R.id.ivHealthTopGif)
    public ImageView ivHealthTopGif;
    /**
     * Looked up with findViewById in initView instead of through view binding, so these are null
     * until initView runs.
     */
    private LinearLayout llHealthGoSleepAi;
    private TextView tvAiTip;

    private static final String AI_TIP_TEXT = "您好！我是AI小脉，点我咨询健康问题  >";
    /**
     * The first tick comes after 300 ms and each later tick adds one character. The 21-character
     * tip is fully shown after 300 + 21 × 80 = 1980 ms.
     */
    private static final long TYPE_DELAY = 80; // 每个字之间的间隔（毫秒）
    private Handler typewriterHandler;
    private Runnable typewriterRunnable;
    /**
     * Posted once in initView and not posted again, so the GIF swaps at most one time per view.
     */
    private static final int SWITCH_GIF_DELAY = 4000; // 图片切换延迟时间（毫秒）

    /**
     * A new instance is created on each show. This field only tracks the latest one so it can be
     * dismissed.
     */
    private HWTransferAuthorizeDialog hwTransferAuthorizeDialog;


    /**
     * 回到顶部
     */
    public void goParentTop() {
        //如果AppBarLayout折叠着，先展开；若已展开，则什么也不做
        //通过LayoutParams拿到Behavior对象
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        //当然也可能别的布局，所以将behavior判断类型后再使用
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            //折叠着
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                // Writing 0 straight into the behavior snaps the bar fully open without animation.
                appBarLayoutBehavior.setTopAndBottomOffset(0);

            }
        }
    }

    /**
     * initView turns swiping off, so pages change only through setCurrentItem.
     */
    @BindView(R.id.bodyViewPager)
    public NoScrollViewPager bodyViewPager;

    private YBodyPageAdapter yBodyPageAdapter;
    /**
     * Index of the only page the adapter holds.
     */
    public static final int FOOD = 0;
    private int selectedIndex = 0;
    private YYGetConsumptionDialog yyDialog;
    /**
     * initView disables pull-to-refresh, but the home observer still calls finishRefresh on every
     * result.
     */
    private SmartRefreshLayout smartRefreshLayout;

    private MedicalView yyyHealthMedicalViewHold;
    /**
     * Mirrors isHidden(); set in initView and onHiddenChanged. The dialog helpers check it so they
     * don't show while the fragment is hidden.
     */
    private boolean healthFragmentHidden;
    private Runnable switchGifRunnable = new Runnable() {
        @Override
        public void run() {
            // Checking that the view is attached guards a tick that fires while the view is
            // detached. The swap also happens only while the AI entry is visible.
            if (ivHealthTopGif != null && ivHealthTopGif.isAttachedToWindow() && llHealthGoSleepAi != null) {
                if (llHealthGoSleepAi.getVisibility() == View.VISIBLE) {
                    // 切换显示的图片
                    Glide.with(YYYHealthFragment.this)
                            .asGif()
                            .load(R.mipmap.y_ai_icon_bixin)
                            .into(ivHealthTopGif);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.yy_health_fragment_new;
    }

    @Override
    public void initData() {
        super.initData();

        // A hidden fragment skips loading here. It loads when onHiddenChanged(false) calls
        // requestData.
        if (!this.isHidden()) {
            requestMissingData();
        }
    }


    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Reads the hidden state at view creation, so dialogs raised before any onHiddenChanged
        // call still respect it.
        healthFragmentHidden = isHidden();
        smartRefreshLayout = view.findViewById(R.id.srlHealth);
        llHealthGoSleepAi = view.findViewById(R.id.llHealthGoSleepAi);
        tvAiTip=view.findViewById(R.id.tvAiTip);
        //使用自定义下拉布局
        smartRefreshLayout.setRefreshHeader(new HealthClassicsHeader(getContext()));
        bodyViewPager.setNoScroll(true);
        smartRefreshLayout.setEnableRefresh(false);
        ivGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goParentTop();
            }
        });


        flChannelShopTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChannelIntroduction();

            }
        });
        // Tapping the collapsed bar opens the same page as the channel block. updateHealthTopTitle
        // turns its clickability on or off.
        flTopBar.setOnClickListener(v -> {
            openChannelIntroduction();
        });

        llHealthGoSleepAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openAiShowSleep(getContext(),"");
            }
        });

        // Drives the alpha of flTopBar in onOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(this);
        // Must run before setCurrentItem, because it sets the adapter and picks up the live child
        // fragment.
        initViewPager();
        //显示第一张food
        bodyViewPager.setCurrentItem(0);
        bodyViewPager.setOffscreenPageLimit(3);

        showViewPager(FOOD);
        // 启动输入效果
        startTypewriterEffect();
        Glide.with(getContext())
                .asGif()
                .load(R.mipmap.y_ai_icon_shuohua)
                .into(ivHealthTopGif);
        // Swaps the talking GIF after 4 s through switchGifRunnable. onDestroyView removes the
        // post.
        ivHealthTopGif.postDelayed(switchGifRunnable, SWITCH_GIF_DELAY);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "onActivityCreated=====");
    }

    @Override
    public void onDestroyView() {
        // Removes pending typewriter ticks and the GIF swap so neither runs against a destroyed
        // view.
        super.onDestroyView();

        // 释放循环
        stopTypewriterEffect();

        // 释放切换图片的 Runnable
        if (ivHealthTopGif != null) {
            ivHealthTopGif.removeCallbacks(switchGifRunnable);
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The bar is hidden while fully expanded. Once scrolled, it fades with the distance,
        // clamped at 255 px. For example, -100 gives 100/255 ≈ 0.39 and shows at that alpha; -50
        // gives 0.196, below 0.3, so alpha becomes 0; -200 gives 0.78, above 0.6, so alpha becomes
        // 1.
        if (verticalOffset >= 0) {
            flTopBar.setAlpha(0);
        } else {
            int currentScrollHeigth = Math.abs(verticalOffset);
            //多少高度就置多少Alpha
            int maxAlpha = 255;
            if (currentScrollHeigth > maxAlpha) {
                currentScrollHeigth = maxAlpha;
            }
            float alpha = (float) currentScrollHeigth / (float) maxAlpha;

            flTopBar.setAlpha(alpha);
            if (alpha < 0.3) {
                flTopBar.setAlpha(0);
            }
            if (alpha > 0.6) {
                flTopBar.setAlpha(1);
            }
        }

    }

    /**
     * The initializer supplies a default. initViewPager replaces it with a YFoodFragment already
     * held by the child fragment manager, if there is one. The observers below call whichever
     * instance the field holds at the time.
     */
    private YFoodFragment yFoodFragment = new YFoodFragment();
    @Override
    public void dataObserver() {
        // Observers are bound to the fragment's lifecycle, not the view's. They stay registered as
        // long as the fragment exists.
        mViewModel.homeLiveData.observe(this, new Observer<YYYHealthBean>() {
            @Override
            public void onChanged(YYYHealthBean yyyHealthBean) {
                smartRefreshLayout.finishRefresh();
                setData(yyyHealthBean);
            }
        });


        // Scene modules go straight to the child fragment without passing through setData.
        mViewModel.sceneModulesLiveData.observe(this, yyySceneModule -> yFoodFragment.updateSceneModuleData(yyySceneModule));

        mViewModel.consumptionLiveData.observe(this, new Observer<YYConsumption>() {
            @Override
            public void onChanged(YYConsumption yyConsumption) {
                // A null result, or any status other than 0, moves on to the invite request. Only
                // status 0 stops the chain at the consumption dialog.
                if (yyConsumption != null) {
                    if (yyConsumption.getTipStatus() == 0) {
                        showGetConsumptionDialog(yyConsumption);
                    } else {
                        mViewModel.requestInviteData();
                    }
                } else {
                    mViewModel.requestInviteData();
                }

            }
        });

        mViewModel.inviteLiveData.observe(this, new Observer<YYHealthInviteBean>() {
            @Override
            public void onChanged(YYHealthInviteBean yyHealthInviteBean) {
                if (yyHealthInviteBean != null && yyHealthInviteBean.getTipStatus() == 0) {
                    showTravelDialog(yyHealthInviteBean);
                }
            }
        });
        // Both token expiry and account errors open the same authorize request. The Boolean value
        // is ignored in each observer.
        mViewModel.tokenExpiredLiveData.observe(this, aBoolean -> {
            HWShortUrlModelBatch hwShortUrlModelBatch=new HWShortUrlModelBatch();
            hwShortUrlModelBatch.setReqType(2);
            hwShortUrlModelBatch.setAuthType(4);
            showTransferAuthorizeDialog(hwShortUrlModelBatch);
        });

        mViewModel.accountErrorLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                HWShortUrlModelBatch hwShortUrlModelBatch=new HWShortUrlModelBatch();
                hwShortUrlModelBatch.setReqType(2);
                hwShortUrlModelBatch.setAuthType(4);
                showTransferAuthorizeDialog(hwShortUrlModelBatch);
            }
        });
        mViewModel.bindPhoneLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean is ignored. Each emission opens the login screen, with the shop
                // fragment class passed as the entry extra.
                Intent intent = new Intent(getActivity(), HWLoginActivity.class);
                intent.putExtra("entry", YYYMainShopFragment.class);
                startActivity(intent);
            }
        });
        // The view model answers jumpToActivity with a URL, and that URL is opened here.
        mViewModel.changeLinkLiveData.observe(this, url -> ActivityUrlOpener.open(getActivity(), url));
    }


    /**
     * Set by onPause and consumed by the next visible onResume. onHiddenChanged clears it because
     * it already reloads.
     */
    private boolean isNeedRequsetOnResume = false;

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 渠道介绍页可见且地址不为空时打开介绍页
     */
    private void openChannelIntroduction() {
        // Does nothing unless the intro arrow is visible and an intro URL was stored.
        if (ivGoHealSleepWeb.getVisibility() == View.VISIBLE && !FormatUtils.isEmptyOrNull(introductionPageStr)) {
            Navigator.getInstance().openShowWebView(getActivity(), introductionPageStr);
        }
    }

    /**
     * 首页请求数据
     */
    private void requestData(boolean enableCache) {
        // Registers the user info listener only when logged in and the host activity is present.
        HWMainActivity mainActivity = (HWMainActivity) getActivity();

        if (mainActivity != null && HWLoginManager.getInstance().isLoggedIn()) {
            // 先注册用户信息监听器
            mainActivity.registerUserInfoListener();
        }

        // 已登录时不使用缓存数据
        boolean useCache = enableCache && !HWLoginManager.getInstance().isLoggedIn();

        mViewModel.loadHomeData(useCache);
        mViewModel.requestSceneModules();

        mViewModel.release();
    }

    /**
     * 补偿缺失的数据
     */
    private void requestMissingData() {
        // The view model may not be set yet when this runs early in the lifecycle.
        if (mViewModel == null) {
            return;
        }
        // 如果首页或场景数据为空，尝试补充数据
        if (mViewModel.homeLiveData.getValue() == null) {
            requestData(true);
        } else if (mViewModel.sceneModulesLiveData.getValue() == null) {
            mViewModel.requestSceneModules();
        }
        yFoodFragment.retryMissingFoodData();
    }

    private void showTransferAuthorizeDialog(HWShortUrlModelBatch bean) {
        // Dismisses any showing instance before a fresh dialog replaces it, so only one is on
        // screen.
        if (hwTransferAuthorizeDialog != null && hwTransferAuthorizeDialog.getDialog() != null && hwTransferAuthorizeDialog.getDialog().isShowing()) {
            hwTransferAuthorizeDialog.dismiss();
        }

        hwTransferAuthorizeDialog = new HWTransferAuthorizeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(HWBaseDialogFragment.DATA, bean);
        hwTransferAuthorizeDialog.setArguments(bundle);
        hwTransferAuthorizeDialog.show(getParentFragmentManager(), "taobao");
    }

    private void showTravelDialog(YYHealthInviteBean yyConsumption) {
        if (yyTravelFriendDialog != null && yyTravelFriendDialog.getDialog() != null && yyTravelFriendDialog.getDialog().isShowing()) {
            yyTravelFriendDialog.dismiss();
        }

        // Unlike the authorize dialog, this instance is reused and only its arguments are
        // replaced. While the fragment is hidden, nothing is shown.
        if (yyTravelFriendDialog == null) {
            yyTravelFriendDialog = new YYTravelFriendDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(YYGetConsumptionDialog.DATA, yyConsumption);
        yyTravelFriendDialog.setArguments(bundle);
        if (!healthFragmentHidden){
            yyTravelFriendDialog.show(getParentFragmentManager(), "yyTravelFriendDialog");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onPause always sets the flag, every visible resume after a pause reloads fully.
        // The first resume after creation only fills gaps.
        if (isHidden()) {
            //界面隐藏时不处理数据刷新
            return;
        }
        if (isNeedRequsetOnResume) {
            isNeedRequsetOnResume = false;
            // 从后台返回时刷新接口数据
            requestData(false);
        } else {
            requestMissingData();
        }
    }

    private void showViewPager(int index) {
        bodyViewPager.setVisibility(View.VISIBLE);
        selectedIndex = index;

        bodyViewPager.setCurrentItem(selectedIndex);

    }

    private void initViewPager() {
        // Reusing a child YFoodFragment already held by the child fragment manager keeps the field
        // and the pager pointing at the same attached instance.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof YFoodFragment) {
                yFoodFragment = (YFoodFragment) fragment;
                break;
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(yFoodFragment);

        yBodyPageAdapter = new YBodyPageAdapter(getChildFragmentManager(), 1, fragments);
        bodyViewPager.setAdapter(yBodyPageAdapter);

    }

    private void setData(YYYHealthBean yyyHealthBean) {
        // A null bean changes nothing, including needPayNum.
        if (yyyHealthBean != null) {

            if (yyyHealthBean.getHealthVisitOrders() != null && yyyHealthBean.getHealthVisitOrders().size() > 0) {
                needPayNum = yyyHealthBean.getHealthVisitOrders().size();
            } else {
                needPayNum = 0;
            }

            // The channel block shows only for a logged-in user with a non-empty store name. The
            // intro arrow also needs a non-empty intro page.
            if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail() != null) {
                UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
                introductionPageStr = userDetail.getIntroductionPage();
                if (!FormatUtils.isEmptyOrNull(userDetail.getChannelStoreName())) {
                    flChannelShopTop.setVisibility(View.VISIBLE);
                    tvTextChanel.setText(userDetail.getChannelStoreName());
                    if (!FormatUtils.isEmptyOrNull(userDetail.getIntroductionPage())) {
                        //有引导页
                        ivGoHealSleepWeb.setVisibility(View.VISIBLE);
                    } else {
                        ivGoHealSleepWeb.setVisibility(View.GONE);
                    }

                } else {
                    flChannelShopTop.setVisibility(View.GONE);
                }

            } else {
                flChannelShopTop.setVisibility(View.GONE);

            }

            // Must follow the visibility changes above, because it reads them to pick the title
            // and clickability.
            updateHealthTopTitle();

            if (yyyHealthBean.getTopBanners() != null && yyyHealthBean.getTopBanners().size() > 0) {
                flBannerTop.setVisibility(View.VISIBLE);
                // A new banner holder binds into flBannerTop on each data update.
                YYBannerViewHolder yyBannerViewHolder = new YYBannerViewHolder(getContext(), flBannerTop, this);
                yyBannerViewHolder.bindBanners(yyyHealthBean.getTopBanners());
            } else {
                flBannerTop.setVisibility(View.GONE);
            }
            yFoodFragment.updateData(yyyHealthBean.getHomePageSleepResponse(),yyyHealthBean.getSleepArticles());
        }
    }

    private void showGetConsumptionDialog(YYConsumption yyConsumption) {
        if (yyDialog != null && yyDialog.getDialog() != null && yyDialog.getDialog().isShowing()) {
            yyDialog.dismiss();
        }

        if (yyDialog == null) {
            yyDialog = new YYGetConsumptionDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(YYGetConsumptionDialog.DATA, yyConsumption);
        yyDialog.setArguments(bundle);
        // The tip is reported only when the dialog is actually shown. It posts to the tip URL with
        // the consumption id appended, so id 42 gives CONSUMPTION_TIP_URL + "42", with no body and
        // no callback.
        if (!healthFragmentHidden){
            yyDialog.show(getParentFragmentManager(), "showGetConsumptionDialog");
            String data = ApiUrls.CONSUMPTION_TIP_URL;
            TagParam tagParam = new TagParam.Builder(data + yyConsumption.getId()).build();
            JYOkHttp.post(data + yyConsumption.getId(), null, tagParam, null);
        }
    }

    public void paySuccess() {
        YYYHealthMedicalPaySuccessDialog yyyHealthMedicalPaySuccessDialog = new YYYHealthMedicalPaySuccessDialog();
        yyyHealthMedicalPaySuccessDialog.show(getParentFragmentManager(), "paySuccess");
        // Shows the success dialog, then reloads without cache so the new order state is fetched.
        requestData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next visible onResume should reload without cache.
        isNeedRequsetOnResume = true;


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Keeps the flag the dialog helpers read in step with visibility.
        healthFragmentHidden=hidden;
        LogUtil.d(TAG, "onHiddenChanged------" + hidden);
        if (!hidden) {
            // When shown again, it refreshes the child's sticky state, reloads fully and records
            // this page name with the tracker. Clearing the pending flag here avoids reloading a
            // second time.
            yFoodFragment.refreshStickyState();

            if (mViewModel != null) {
                isNeedRequsetOnResume = false;
                requestData(false);
                BuriedTracker.getInstance().setCurrentPageName(getClass().getSimpleName());
            }
        }
    }

    @Override
    public void changeLink(String activityUrl, int channelId) {
        // The result comes back through changeLinkLiveData and is opened by the observer in
        // dataObserver.
        requestChangeLink(activityUrl, channelId);
    }

    public void requestChangeLink(String activityUrl, int channelId) {
        mViewModel.jumpToActivity(activityUrl, channelId);
    }

    private void startTypewriterEffect() {
        // 停止可能正在运行的循环
        stopTypewriterEffect();

        // 初始化 TextView
        tvAiTip.setText("");
        tvAiTip.setVisibility(View.VISIBLE);

        // 初始化 Handler 和 Runnable
        typewriterHandler = new Handler(Looper.getMainLooper());
        typewriterRunnable = new Runnable() {
            // The counter belongs to each Runnable instance, so every restart begins again at 0.
            private int charIndex = 0;

            @Override
            public void run() {
                // charIndex runs from 0 to the text length. substring(0, length) shows the whole
                // tip, and the first tick shows an empty string.
                if (charIndex <= AI_TIP_TEXT.length() && tvAiTip != null) {
                    // 显示当前字符
                    String currentText = AI_TIP_TEXT.substring(0, charIndex);
                    tvAiTip.setText(currentText);
                    charIndex++;

                    // No further tick is posted after the full text, so the loop ends on its own.
                    if (charIndex <= AI_TIP_TEXT.length()) {
                        // 延迟后继续输出下一个字符
                        typewriterHandler.postDelayed(this, TYPE_DELAY);
                    }
                }
            }
        };

        // 延迟后开始输入
        typewriterHandler.postDelayed(typewriterRunnable, 300); // 初始延迟 300ms
    }



    private void stopTypewriterEffect() {
        if (typewriterHandler != null) {
            // Passing null removes every pending post on this handler, including ticks the
            // runnable queued itself.
            typewriterHandler.removeCallbacksAndMessages(null);
            typewriterHandler = null;
        }
        typewriterRunnable = null;
    }

    /**
     * 根据是否有效通道与引导页显示文本
     */
    private void updateHealthTopTitle() {
        // The title shows the store name when the channel block is visible and non-empty, and "健康"
        // otherwise. The arrow and bar click need the intro arrow visible and a stored intro URL
        // as well.
        boolean hasChannel = flChannelShopTop.getVisibility() == View.VISIBLE && tvTextChanel != null && !FormatUtils.isEmptyOrNull(tvTextChanel.getText().toString());
        tvHealthTopTitle.setText(hasChannel ? tvTextChanel.getText() : "健康");
        boolean clickable = hasChannel && ivGoHealSleepWeb.getVisibility() == View.VISIBLE && !FormatUtils.isEmptyOrNull(introductionPageStr);
        ivHealthTopTitleArrow.setVisibility(clickable ? View.VISIBLE : View.GONE);
        flTopBar.setClickable(clickable);
    }
}
