/*
 * Runs a shopping screen with two tabs: tab 0 is the self-run shop and tab 1 is the affiliate
 * goods list. The tab is held in currentShopType, and most observers and the list padding depend
 * on it. Values from HWNewHomeViewModel LiveData are kept in the "latest" fields.
 * updatePreferredSections and applySelfProductData push them into one YPreferredShopAdapter, which
 * is created only when the first main-shop model arrives. Cached JSON is parsed in initData, and
 * network refreshes start when the fragment is shown, on resume after a pause, or on a VIP
 * activity result. requestGB loads account data separately, and scroll callbacks keep the
 * back-to-top button, padding and category colour in step.
 */
package com.jy.hotwheel.talvirex.fragement;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.common.interfaces.YYLoadingListener;
import com.jy.hotwheel.common.model.YSceneModuleBean;
import com.jy.hotwheel.home.dialog.HWAttractToVipDialog;
import com.jy.hotwheel.home.dialog.HWPhoneRechargeADialog;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWPhoneRechargeData;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.home.model.HWBelviVanGoodsList;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.home.viewholder.HWFlashSaleViewHolder;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;
import com.jy.hotwheel.home.viewholder.HWBelviVanItemViewHolder;
import com.jy.hotwheel.home.viewholder.HWTypeItemViewHolder;
import com.jy.hotwheel.home.viewmodel.HWNewHomeViewModel;
import com.jy.hotwheel.home.widget.ChildRecyclerView;
import com.jy.hotwheel.home.widget.HWSearchEditText;
import com.jy.hotwheel.home.widget.NewCategoryViewHolder;
import com.jy.hotwheel.home.widget.ParentRecyclerView;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.main.activity.HWSplashActivity;
import com.jy.hotwheel.main.viewmodel.HWSplashViewModel;
import com.jy.hotwheel.mainhealth.interfaces.YGBActionListener;
import com.jy.hotwheel.mainhealth.model.YGBAccountBean;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.jy.hotwheel.talvirex.adapter.YPreferredShopAdapter;
import com.jy.hotwheel.talvirex.cache.MainShopCache;
import com.jy.hotwheel.talvirex.interfaces.YYYMainShopListener;
import com.jy.hotwheel.talvirex.model.YModuleBannerBean;
import com.jy.hotwheel.talvirex.model.YPreferredGiftModuleBean;
import com.jy.hotwheel.talvirex.model.YYBaoPinBean;
import com.jy.hotwheel.talvirex.model.YYChannelZoneAndShopBean;
import com.jy.hotwheel.talvirex.model.YYYMainShopModel;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;
import com.jy.hotwheel.talvirex.model.YYYSupermarketListModel;
import com.jy.hotwheel.talvirex.model.YYYTodayMustBuyListModel;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;
import com.jy.hotwheel.talvirex.model.YYYUrlChangeModel;
import com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.JumpDispatcher;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.stats.BuriedTracker;
import app.util.ActivityUrlOpener;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements several list and category listener interfaces, and many of their callbacks are left
 * empty here. The ones that work feed filter changes, page loads and scroll events back into the
 * view model and the view.
 */
public class YPreferredShopFragment extends HWBaseFragment<HWNewHomeViewModel> implements NewCategoryViewHolder.SimpleCategoryListenner, HWFlashSaleViewHolder.OnFlashSaleMoreListenner, HWNewProductItemViewHolder.Listenner, HWBelviVanItemViewHolder.Listenner, HWTypeItemViewHolder.OnTypeItemClickListenner, YYYMainShopListener, YGBActionListener {

    @BindView(R.id.tv_shop_self)
    public TextView tvShopSelf;
    @BindView(R.id.tv_shop_cps)
    public TextView tvShopCps;
    @BindView(R.id.ivGoTop)
    public ImageView ivGoTop;
    @BindView(R.id.recyclerShop)
    public ParentRecyclerView mRv;
    @BindView(R.id.et_home_search)
    public HWSearchEditText etHomeSearch;
    @BindView(R.id.rl_home_search)
    public RelativeLayout rlHomeSearch;
    @BindView(R.id.tv_shop_transfer)
    public LinearLayout tvShopTransfer;
    @BindView(R.id.iv_shop_top_activity)
    public ImageView ivShopTopActivity;
    @BindView(R.id.iv_shop_top_bg)
    public ImageView ivShopTopBg;
    @BindView(R.id.viewTopBg)
    public View viewTopBg;
    /**
     * Static, so the flag outlives any single fragment instance. scrollToShop sets it when the
     * products position is not known yet, and scrollToRequestedProducts clears it once it has
     * scrolled there.
     */
    public static boolean needScrollToCps = false;
    /**
     * Top padding of the list in pixels. It is set to 160dp, both in initView and in
     * updateTopAreaForShopType, so rows start below the header area.
     */
    private int ViewTopHeight = 0;
    public YPreferredShopAdapter yyyMainShopAdapter;
    /**
     * 0 means the self-run tab and 1 the affiliate tab. The goods-category observer ignores data
     * unless this is 1, and applySelfProductData runs only when it is 0.
     */
    private int currentShopType = 0;
    private UserDetail userDetail;
    /**
     * Set from the cache read in initData and used once by requestDataIfNeeded to decide whether
     * the first refresh shows the loading dialog. After that it goes back to true.
     */
    private boolean isCacheExpiredOnInit = true;
    /**
     * onPause sets both of these fields. onResume reads them to choose between a full refresh and
     * an account-only request.
     */
    private boolean isNeedRequsetOnResume = false;
    private boolean wasLoggedInBeforeLeave = false;
    /**
     * Last account returned by requestGB. It is kept so that an adapter created later still
     * receives it through updatePreferredSections.
     */
    private YGBAccountBean ygbAccountBeanGetData;
    /**
     * The fields below hold the last value each LiveData delivered. updatePreferredSections can
     * then rebuild every section at once whenever any single one changes, and fields not loaded
     * yet are passed as null.
     */
    private List<YSceneModuleBean> latestSceneModuleData;
    private List<YPreferredGiftModuleBean> latestGiftModuleData;
    private List<HWBannerModel> latestModuleBanners;
    private List<HWBannerModel> latestPreferredActivityBanners;
    private YYYTopBannerModel latestTopActivity;
    private List<YYYSugarBeanModel> latestPreferredIcons;
    private List<YYHealthFoodCategoryBean> latestSelfProductCategories;
    private List<HWBelviVanGood> latestLorleVelProducts;
    private YYYTodayMustBuyListModel latestMustBuyModel;
    private YYYSupermarketListModel latestSuperMarketModel;
    private YYChannelZoneAndShopBean latestChannelZoneBean;
    private YYBaoPinBean latestBaoPinBean;
    private HWPhoneRechargeADialog hwPhoneRechargeDialog;
    private HWTransferAuthorizeDialog hwTransferAuthorizeDialog;
    /**
     * Last scroll state reported to onScrollStateChanged. It is only stored.
     */
    private int state;

    @Override
    public void onDrawerClicked() {
    }

    /**
     * Accumulated scroll distance in pixels, never below 0. It decides whether the back-to-top
     * button shows.
     */
    private int backTopScrollOffset;
    /**
     * Used by onScroll: totalDy is reset when the scroll direction flips or a drag starts.
     */
    private int lastDy;
    private int totalDy;

    @Override
    public void onTypeItemClick(int isMore) {
    }

    @Override
    public void onSelfOwnShare(HWBelviVanGood model) {
    }

    @Override
    public void onGoVip() {
    }

    @Override
    public void onGoBelviVanDetail(HWBelviVanGood model) {
    }

    @Override
    public void onGoCpsBuy(HWHomeGood model) {
    }

    @Override
    public void onShareGoods(HWHomeGood homeGood) {
    }

    @Override
    public void onFlashSaleMoreClick() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.y_fragment_preferred_shop;
    }

    @Override
    public void requestPageData() {
        // Paging callback from the adapter; it asks the view model for the next goods page.
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void changeLink(String tituleUrl, int pid) {
        if (mViewModel != null) {
            mViewModel.loadActivity(tituleUrl, pid);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The first category loaded during splash becomes the default category for the goods list.
        List<HWGoodsCat> goodsCats = HWSplashViewModel.goodsCats;
        if (goodsCats != null && goodsCats.size() > 0) {
            String catId = HWSplashViewModel.goodsCats.get(0).getId();
            if (mViewModel != null) {
                mViewModel.setCatId(catId);
            }
        }
        // Snapshots VIP flag and level at start so needNotifyUserStatusChanged can detect a change
        // later.
        if (HWLoginManager.getInstance().isLoggedIn()) {
            userDetail = new UserDetail();
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
        }
        if (mViewModel == null) return;
        // The cached JSON is parsed through the same view-model path as network data, with false
        // as the second argument. With no cache nothing is shown until the network answers, but
        // isExpired is stored in both cases.
        MainShopCache.readCache((json, isExpired) -> {
            if (TextUtils.isEmpty(json)) {
                Log.d("ShopCache", "initData: no cache, wait for network");
            } else {
                Log.d("ShopCache", "initData: show cached data, isExpired=" + isExpired);
                mViewModel.handleMainShop(json, false);
            }
            isCacheExpiredOnInit = isExpired;
        });
    }

    @Override
    public void dataObserver() {
        mViewModel.phoneRecharge.observe(this, new Observer<HWPhoneRechargeData>() {
            @Override
            public void onChanged(HWPhoneRechargeData phoneRechargeRD) {
                // Shows the recharge dialog only while the fragment is visible and the data has a
                // non-zero type.
                if (!YPreferredShopFragment.this.isHidden() && phoneRechargeRD != null && phoneRechargeRD.getType() != 0) {
                    if (hwPhoneRechargeDialog == null) {
                        hwPhoneRechargeDialog = new HWPhoneRechargeADialog();
                    }
                    // The same dialog object is reused, so an instance already on screen is
                    // dismissed before new arguments are set and it is shown again.
                    if (hwPhoneRechargeDialog.getDialog() != null && hwPhoneRechargeDialog.getDialog().isShowing()) {
                        hwPhoneRechargeDialog.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("KEY_DATA", phoneRechargeRD);
                    hwPhoneRechargeDialog.setArguments(bundle);
                    hwPhoneRechargeDialog.show(getParentFragmentManager(), "phone");
                    // Marks the message read at once, using its id and type converted to strings.
                    mViewModel.markMessageRead("" + phoneRechargeRD.getId(), "" + phoneRechargeRD.getType());
                }
            }
        });
        mViewModel.showLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ToastUtils.show("数据加载失败，请重试");
            }
        });
        // Both auth observers build the same request model (request type 2, auth type 4) and open
        // the transfer-authorize dialog with it.
        mViewModel.authRequired.observe(this, (Observer<Boolean>) required -> {
            HWShortUrlModelBatch shortUrlModel = new HWShortUrlModelBatch();
            shortUrlModel.setReqType(2);
            shortUrlModel.setAuthType(4);
            showTransferAuthorizeDialog(shortUrlModel);
        });
        mViewModel.realNameRequired.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                HWShortUrlModelBatch shortUrlModel = new HWShortUrlModelBatch();
                shortUrlModel.setReqType(2);
                shortUrlModel.setAuthType(4);
                showTransferAuthorizeDialog(shortUrlModel);
            }
        });
        // Sends the user to login, passing this fragment's class as the "entry" extra.
        mViewModel.certifyRequired.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(getActivity(), HWLoginActivity.class);
                intent.putExtra("entry", YPreferredShopFragment.class);
                startActivity(intent);
            }
        });
        mViewModel.goodsListCat.observe(this, new Observer<HWGoodsListCat>() {
            @Override
            public void onChanged(HWGoodsListCat hwGoodsListCat) {
                // Category lists are applied only on the affiliate tab. switchShopType reapplies
                // the cached value when the user switches to it.
                if (currentShopType != 1) return;
                if (hwGoodsListCat != null && yyyMainShopAdapter != null) {
                    yyyMainShopAdapter.setGoodsCategory(hwGoodsListCat);
                    // A fresh category list is also a point to resync the local user snapshot when
                    // login status, VIP state or level changed, or when data is older than two
                    // minutes.
                    if (needNotifyUserStatusChanged()) {
                        refreshPageLocalUserDetail();
                    }
                }
            }
        });
        // Each delivered page is appended rather than replacing the list, so paging grows the
        // adapter.
        mViewModel.catGoods.observe(this, new Observer<List<HWHomeGood>>() {
            @Override
            public void onChanged(List<HWHomeGood> cpsGoods) {
                if (yyyMainShopAdapter != null && cpsGoods != null) {
                    yyyMainShopAdapter.appendGoods(cpsGoods);
                }
            }
        });
        mViewModel.belviVanGoodsList.observe(this, new Observer<HWBelviVanGoodsList>() {
            @Override
            public void onChanged(HWBelviVanGoodsList belviVanGoodsList) {
                if (yyyMainShopAdapter != null && belviVanGoodsList != null) {
                    yyyMainShopAdapter.setBelviVanGoods(belviVanGoodsList);
                }
            }
        });
        mViewModel.belviVanGoods.observe(this, new Observer<List<HWBelviVanGood>>() {
            @Override
            public void onChanged(List<HWBelviVanGood> goods) {
                if (yyyMainShopAdapter != null && goods != null) {
                    yyyMainShopAdapter.appendBelviVanGoods(goods);
                }
            }
        });
        mViewModel.urlChange.observe(this, (Observer<YYYUrlChangeModel>) urlMode ->
                ActivityUrlOpener.open(getActivity(), urlMode)
        );
        // The main shop model drives adapter creation and the full section rebuild in upDateData.
        mViewModel.mainShop.observe(this, (Observer<YYYMainShopModel>) data -> upDateData(data));
        // a friend's reward waiting to be unlocked invites the user to become a co-builder
        mViewModel.preRewardModel.observe(this, reward -> {
            HWAttractToVipDialog dialog = new HWAttractToVipDialog();
            Bundle args = new Bundle();
            args.putParcelable(HWAttractToVipDialog.ATTARCT_MODEL, reward);
            dialog.setArguments(args);
            dialog.show(getChildFragmentManager(), "attract");
        });
        // Each of these observers stores its value and rebuilds all sections. The order of arrival
        // therefore does not matter, since missing parts are passed as null until they come.
        mViewModel.sceneModules.observe(this, sceneModules -> {
            latestSceneModuleData = sceneModules;
            updatePreferredSections();
        });
        mViewModel.preferredGifts.observe(this, giftModules -> {
            latestGiftModuleData = giftModules;
            updatePreferredSections();
        });
        mViewModel.moduleBanner.observe(this, bean -> {
            latestModuleBanners = convertModuleBanners(bean);
            updatePreferredSections();
        });
        // The top activity drives only the header image, not the list sections.
        mViewModel.detailTopBanner.observe(this, topBanner -> {
            latestTopActivity = topBanner;
            updateTopActivityView();
        });
        mViewModel.sugarList.observe(this, (Observer<List<YYYSugarBeanModel>>) preferredIcons -> {
            latestPreferredIcons = preferredIcons;
            updatePreferredSections();
        });
        mViewModel.topBannerList.observe(this, activityBanners -> {
            latestPreferredActivityBanners = activityBanners;
            updatePreferredSections();
        });
        // Self-run categories go through applySelfProductData, so they reach the adapter only on
        // tab 0.
        mViewModel.healthFoodCategories.observe(this, selfProductCategories -> {
            latestSelfProductCategories = selfProductCategories;
            applySelfProductData();
        });
        mViewModel.channelZoneAndShop.observe(this, bean -> {
            Log.d("ShopDebug", "channelZoneLiveData changed, bean=" + bean + ", adapterNull=" + (yyyMainShopAdapter == null));
            latestChannelZoneBean = bean;
            updatePreferredSections();
        });
        mViewModel.baoPin.observe(this, bp -> {
            Log.d("ShopDebug", "baoPinLiveData changed, bean=" + bp + ", adapterNull=" + (yyyMainShopAdapter == null));
            latestBaoPinBean = bp;
        });
    }

    /**
     * Dismisses a showing instance, then always builds a new dialog, so at most one is kept in the
     * field.
     */
    private void showTransferAuthorizeDialog(HWShortUrlModelBatch data) {
        if (hwTransferAuthorizeDialog != null && hwTransferAuthorizeDialog.getDialog() != null && hwTransferAuthorizeDialog.getDialog().isShowing()) {
            hwTransferAuthorizeDialog.dismiss();
        }
        hwTransferAuthorizeDialog = new HWTransferAuthorizeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(HWBaseDialogFragment.DATA, data);
        hwTransferAuthorizeDialog.setArguments(bundle);
        hwTransferAuthorizeDialog.show(getParentFragmentManager(), "taobao");
    }

    /**
     * Ignores null models. Otherwise it copies the must-buy and supermarket lists into their own
     * section models and creates the adapter on first use. It then rebuilds sections and self-run
     * data and retries any pending scroll.
     */
    private void upDateData(YYYMainShopModel data) {
        if (data == null) return;

        // When the user's status changed or the data is stale, the view model is told to select
        // tab 1.
        if (needNotifyUserStatusChanged()) {
            mViewModel.selectTab(1);
        }

        YYYTodayMustBuyListModel ygTodayMustBuyListModel = new YYYTodayMustBuyListModel();
        ygTodayMustBuyListModel.setTbTodayMustBuyList(data.getTbTodayMustBuyList());
        ygTodayMustBuyListModel.setJdTodayMustBuyList(data.getJdTodayMustBuyList());

        YYYSupermarketListModel ygSuperMarketListModel = new YYYSupermarketListModel();
        ygSuperMarketListModel.setTmallSupermarketList(data.getTmallSupermarketList());
        ygSuperMarketListModel.setJdSupermarketList(data.getJdSupermarketList());

        ygSuperMarketListModel.setTmallSupermarketJumpUrl(data.getTmallSupermarketJumpUrl());
        ygSuperMarketListModel.setJdSupermarketJumpUrl(data.getJdSupermarketJumpUrl());
        ygSuperMarketListModel.setTmallSupermarketImgUrl(data.getTmallSupermarketImgUrl());
        ygSuperMarketListModel.setJdSupermarketImgUrl(data.getJdSupermarketImgUrl());

        latestMustBuyModel = ygTodayMustBuyListModel;
        latestSuperMarketModel = ygSuperMarketListModel;

        // The adapter lives as long as the view: onDestroyView nulls it, so a new view gets a new
        // adapter on the next main-shop model.
        if (yyyMainShopAdapter == null) {
            yyyMainShopAdapter = new YPreferredShopAdapter(this, this);
            yyyMainShopAdapter.setCategoryListener(this);
            yyyMainShopAdapter.setMainShopListener(this);
            yyyMainShopAdapter.setBelviVanListener(this);
            yyyMainShopAdapter.setLoadingListener(new YYLoadingListener() {
                @Override
                public void hide() {
                    loadDialog(false);
                }

                @Override
                public void show() {
                    loadDialog(true);
                }
            });
            mRv.setAdapter(yyyMainShopAdapter);
            resetTopBarBg();
        }

        // Self-run products come from the main model and are read by updatePreferredSections, so
        // this assignment must come before that call.
        latestLorleVelProducts = data.getSelfMarketProductItemVos();

        // Falls back to the LiveData's current value when the field is null, such as after
        // onDestroyView cleared it.
        YYChannelZoneAndShopBean zoneBean = latestChannelZoneBean != null ? latestChannelZoneBean : mViewModel.channelZoneAndShop.getValue();
        latestChannelZoneBean = zoneBean;

        updatePreferredSections();

        // Categories are applied after the sections so findEndIndex, which the scroll and padding
        // use, sees the full list.
        applySelfProductData();
        scrollToRequestedProducts();
    }

    private void applySelfProductData() {
        // Skipped on the affiliate tab or before the adapter exists. The categories stay in the
        // field for a later call.
        if (currentShopType != 0 || yyyMainShopAdapter == null) {
            return;
        }
        yyyMainShopAdapter.setFoodCategories(latestSelfProductCategories);
        updateListPadding();
        scrollToRequestedProducts();
    }

    /**
     * Consumes the pending scroll request only when the adapter reports a real position. With -1
     * the flag stays set and the next data update retries.
     */
    private void scrollToRequestedProducts() {
        if (needScrollToCps && mRv != null && yyyMainShopAdapter != null) {
            int endIndex = yyyMainShopAdapter.findEndIndex();
            if (endIndex != -1) {
                mRv.smoothScrollToPosition(endIndex);
                needScrollToCps = false;
            }
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // 160dp to pixels with rounding: at density 2.75, 160 × 2.75 + 0.5 = 440.5, which
        // truncates to 440.
        ViewTopHeight = (int) (160 * getResources().getDisplayMetrics().density + 0.5F);
        mRv.initLayoutManager();
        updateListPadding();
        // Nested scrolling is turned off on the outer list.
        mRv.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = mRv.getItemAnimator();
        if (itemAnimator != null) {
            // All item animations take zero time, and change animations are turned off. Rebinding
            // rows, such as category colour changes on every scroll, does not crossfade or
            // flicker.
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
        // Applies the style for the starting tab, which is 0.
        updateShopTypeStyle();
    }


    /**
     * The selected tab text turns bold purple with the selected background, and the other turns
     * normal grey and transparent. It also resizes the top area, shows the transfer button only on
     * tab 1 and changes the search hint and position.
     */
    private void updateShopTypeStyle() {
        boolean selfShop = currentShopType == 0;
        
        tvShopSelf.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvShopSelf.setTypeface(null, selfShop ? Typeface.BOLD : Typeface.NORMAL);
        tvShopSelf.setTextColor(Color.parseColor(selfShop ? "#8400FF" : "#333333"));

        tvShopCps.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvShopCps.setTypeface(null, selfShop ? Typeface.NORMAL : Typeface.BOLD);
        tvShopCps.setTextColor(Color.parseColor(selfShop ? "#333333" : "#8400FF"));
        
        tvShopSelf.setBackgroundResource(selfShop ? R.drawable.y_health_wellness_tab_selected : R.color.transparent);
        tvShopCps.setBackgroundResource(selfShop ? R.color.transparent : R.drawable.y_health_wellness_tab_selected);

        updateTopAreaForShopType(selfShop);
        tvShopTransfer.setVisibility(selfShop ? View.GONE : View.VISIBLE);
        etHomeSearch.setHint(selfShop ? "失眠多梦 AI 健康睡眠机" : "京东/淘宝/拼多多");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) etHomeSearch.getLayoutParams();
        // On tab 0 the transfer button is gone, so the search box drops its right-of rule and uses
        // a 12dp margin. On tab 1 it sits right of the button with an 8dp margin.
        if (selfShop) {
            params.removeRule(RelativeLayout.RIGHT_OF);
            params.leftMargin = dp(12);
        } else {
            params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_shop_transfer);
            params.leftMargin = dp(8);
        }
        etHomeSearch.setLayoutParams(params);
    }

    /**
     * Both tabs use a 160dp top area. The list padding, background image and overlay all get this
     * same height, and the search bar is fixed at 58dp.
     */
    private void updateTopAreaForShopType(boolean selfShop) {
        int topAreaHeightDp = 160;
        int topAreaHeight = dp(topAreaHeightDp);
        ViewTopHeight = topAreaHeight;
        // Padding is updated only when the list view is bound.
        if (mRv != null) {
            updateListPadding();
        }

        ViewGroup.LayoutParams bgParams = ivShopTopBg.getLayoutParams();
        bgParams.height = topAreaHeight;
        ivShopTopBg.setLayoutParams(bgParams);

        ViewGroup.LayoutParams topBgParams = viewTopBg.getLayoutParams();
        topBgParams.height = topAreaHeight;
        viewTopBg.setLayoutParams(topBgParams);

        ViewGroup.LayoutParams searchParams = rlHomeSearch.getLayoutParams();
        searchParams.height = dp(58);
        rlHomeSearch.setLayoutParams(searchParams);
    }

    /**
     * Rounds to the nearest pixel: 12dp at density 2.0 gives 24 + 0.5 = 24.5, which truncates to
     * 24.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    @OnClick({R.id.tv_shop_self, R.id.tv_shop_cps, R.id.tv_shop_search, R.id.et_home_search, R.id.ivGoTop, R.id.iv_shop_top_activity, R.id.tv_shop_transfer})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_shop_transfer:
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openTransferLink(getContext());
                } else {
                    Intent intent = new Intent(getActivity(), HWLoginActivity.class);
                    intent.putExtra("entry", YPreferredShopFragment.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_shop_self:
                switchShopType(0);
                break;
            case R.id.tv_shop_cps:
                switchShopType(1);
                break;
            case R.id.tv_shop_search:
            case R.id.et_home_search:
                // The search event is tracked before the login check, so it is counted even for
                // logged-out users.
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_Search", null);
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openSearchActivity(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), HWLoginActivity.class);
                    intent.putExtra("entry", YPreferredShopFragment.class);
                    startActivity(intent);
                }
                break;
            case R.id.ivGoTop:
                // The offset counter is reset first so the button hides and later scroll deltas
                // count up from zero.
                resetBackTopButton();
                mRv.scrollToPosition(0);
                break;
            case R.id.iv_shop_top_activity:
                // Does nothing until the top activity data has loaded.
                if (latestTopActivity != null) {
                    JumpDispatcher.jump(getActivity(), latestTopActivity.getJumpType(), latestTopActivity.getJumpUrl(),
                            latestTopActivity.getJumpChannelId(), latestTopActivity.getJumpGoodsId());
                }
                break;
        }
    }

    /**
     * Returns at once if the tab is unchanged. Otherwise it clears the section data of the old tab
     * so it never shows under the new one, then restyles, rebuilds and scrolls to the top before
     * telling the view model.
     */
    private void switchShopType(int shopType) {
        if (currentShopType == shopType) return;
        currentShopType = shopType;
        latestSceneModuleData = null;
        latestGiftModuleData = null;
        latestPreferredIcons = null;
        latestPreferredActivityBanners = null;
        latestModuleBanners = null;

        updateShopTypeStyle();
        updateTopActivityView();
        updatePreferredSections();
        applySelfProductData();
        resetBackTopButton();
        mRv.scrollToPosition(0);
        mViewModel.changeShopType(shopType);

        // LiveData does not deliver the same value again to an existing observer, so the cached
        // category list is applied by hand after the adapter is reset.
        if (shopType == 1) {
            if (yyyMainShopAdapter != null) {
                yyyMainShopAdapter.resetToDefault();
                HWGoodsListCat cached = mViewModel.goodsListCat.getValue();
                if (cached != null) {
                    yyyMainShopAdapter.setGoodsCategory(cached);
                }
            }
            mViewModel.selectTab(1);
        }
    }

    /**
     * Shows the header activity image only when the data has a non-empty image URL; otherwise it
     * is hidden.
     */
    private void updateTopActivityView() {
        if (latestTopActivity != null && !TextUtils.isEmpty(latestTopActivity.getImageUrl())) {
            ivShopTopActivity.setVisibility(View.VISIBLE);
            Glide.with(this).load(latestTopActivity.getImageUrl()).into(ivShopTopActivity);
        } else {
            ivShopTopActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCatId(String id, int position) {
        // The position argument is not used; only the category id goes to the view model, with
        // true as the flag.
        mViewModel.changeCategory(id, true);
    }

    private void resetTopBarBg() {
        updateListPadding();
    }

    /**
     * Mirrors the login manager's VIP flag and level into the local snapshot. When logged out the
     * snapshot becomes null, which needNotifyUserStatusChanged treats as a distinct state.
     */
    private void refreshPageLocalUserDetail() {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            if (userDetail == null) {
                userDetail = new UserDetail();
            }
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
        } else {
            userDetail = null;
        }
    }

    @Override
    public void onSpecialType(int type) {
        // Each filter callback updates one filter in the view model and then loads the next goods
        // page.
        mViewModel.setSpecialType(type);
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void onSortType(int type) {
        mViewModel.setSortType(type);
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void onSortTypeSelf(int type) {
        // The self-run sort always forces channel 7 before the selected type is applied.
        mViewModel.setChannelId(7);
        mViewModel.setTypeSelected(type);
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void onCouponStatus(int type) {
        mViewModel.setCouponStatus(type);
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void onChannelId(int type) {
        mViewModel.setChannelId(type);
        mViewModel.loadNextGoodsPage();
    }

    /**
     * True when the data is stale. When exactly one of the snapshot or the manager's detail is
     * null it is also true, and when both are null it is false. Otherwise it is true only if VIP
     * state or user level differs.
     */
    private boolean needNotifyUserStatusChanged() {
        if (sructDate()) {
            return true;
        }

        if (userDetail == null && HWLoginManager.getInstance().getUserDetail() == null) {
            return false;
        }

        if (userDetail == null || HWLoginManager.getInstance().getUserDetail() == null) {
            return true;
        }

        return userDetail.isVip() != HWLoginManager.getInstance().getUserDetail().isVip() || userDetail.getUserLevel() != HWLoginManager.getInstance().getUserDetail().getUserLevel();
    }

    // True when the last request is more than two minutes old
    private boolean sructDate() {
        // 2 × 60 × 1000 = 120000 ms, so a request made 121 seconds ago counts as stale.
        return System.currentTimeMillis() - mViewModel.getLastRequestTime() > 2 * 60 * 1000;
    }

    @Override
    public void initListener() {
        // The listener is removed again in onDestroyView via clearOnScrollListeners.
        mRv.addOnScrollListener(new ShopScrollListener());
    }

    @Override
    public void onScroll(RecyclerView recyclerView, int dx, int dy) {
        updateBackTopButton(dy);
        // A negative product means the direction flipped: lastDy 10 and dy -5 give -50, so totalDy
        // restarts from zero.
        if (lastDy * dy < 0) {
            totalDy = 0;
        }
        lastDy = dy;
        totalDy += dy;
        // With no child list found the category colour is left unchanged. Otherwise it is light
        // grey while the child list is at its top and white once it has scrolled.
        ChildRecyclerView nestedScrollingChildRecyclerView = mRv.findNestedScrollingChildRecyclerView();
        if (nestedScrollingChildRecyclerView == null) return;
        Logger.error("HomeScrollListenner1C", nestedScrollingChildRecyclerView.isScrollTop());
        if (nestedScrollingChildRecyclerView.isScrollTop()) {
            if (yyyMainShopAdapter != null)
                yyyMainShopAdapter.setCategoryColor("#f8f8f8");
        } else {
            if (yyyMainShopAdapter != null)
                yyyMainShopAdapter.setCategoryColor("#ffffff");
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        Logger.debug("Visiable STATE", " " + newState);
        this.state = newState;
        // Starting a new drag resets the running distance.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            totalDy = 0;
        }
    }

    /**
     * On every scroll it updates the back-to-top button and padding and marks the category bar
     * sticky when the outer list reports its scroll end. A sticky bar is white and otherwise light
     * grey.
     */
    public class ShopScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updateBackTopButton(dy);
            updateListPadding();
            boolean isSticky = mRv.isScrollEnd();
            if (yyyMainShopAdapter != null) {
                yyyMainShopAdapter.setSticky(isSticky);
            }
            if (isSticky) {
                if (yyyMainShopAdapter != null) {
                    yyyMainShopAdapter.setCategoryColor("#ffffff");
                }
            } else {
                if (yyyMainShopAdapter != null) {
                    yyyMainShopAdapter.setCategoryColor("#f8f8f8");
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible triggers the initial-data and refresh sequence in requestDataIfNeeded.
        if (!hidden) {
            requestDataIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume after a pause refreshes. A login change while away triggers a full refresh
        // without the loading dialog; otherwise only the account data is reloaded.
        if (isNeedRequsetOnResume) {
            isNeedRequsetOnResume = false;
            boolean nowLoggedIn = HWLoginManager.getInstance().isLoggedIn();
            if (nowLoggedIn != wasLoggedInBeforeLeave) {
                Log.d("ShopDebug", "onResume: login state changed " + wasLoggedInBeforeLeave + " -> " + nowLoggedIn + ", full refresh");
                requestData(false);
            } else {
                requestGB();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the login state on leaving so onResume can compare it.
        isNeedRequsetOnResume = true;
        wasLoggedInBeforeLeave = HWLoginManager.getInstance().isLoggedIn();
    }

    @Override
    public void onDestroyView() {
        // Dismisses both dialogs and drops the scroll listeners. It then cancels the account
        // request, whose tag is its URL, and releases and nulls the adapter so the next view
        // builds a new one.
        super.onDestroyView();
        if (hwTransferAuthorizeDialog != null && hwTransferAuthorizeDialog.getDialog() != null) {
            hwTransferAuthorizeDialog.dismiss();
            hwTransferAuthorizeDialog = null;
        }
        if (hwPhoneRechargeDialog != null && hwPhoneRechargeDialog.getDialog() != null) {
            hwPhoneRechargeDialog.dismiss();
            hwPhoneRechargeDialog = null;
        }
        if (mRv != null) {
            mRv.clearOnScrollListeners();
        }
        JYOkHttp.cancelTag(ApiUrls.gbRequestUrl);
        if (yyyMainShopAdapter != null) {
            yyyMainShopAdapter.releaseGbHeader();
            yyyMainShopAdapter = null;
        }
        // Cleared so the fallback in upDateData and later rebuilds do not carry data from the
        // destroyed view.
        latestBaoPinBean = null;
        latestChannelZoneBean = null;
        // The goods rows wait in a pool shared by every category list; a shop tab built later
        // (the app opened again) must not bind rows that belong to this dead screen.
        HWSplashActivity.recycledViewPool.clear();
    }

    /**
     * The first call after the cache read uses its expiry: a fresh cache gives false, so the
     * refresh runs without the loading dialog. Every later call passes true.
     */
    private void requestDataIfNeeded() {
        if (mViewModel == null) return;
        mViewModel.loadInitialData();
        requestData(isCacheExpiredOnInit);
        isCacheExpiredOnInit = true;
        boolean isNowLogin = HWLoginManager.getInstance().isLoggedIn();
        HWMainActivity mainActivity = (HWMainActivity) getActivity();
        // The user-info listener and cache refresh run only for a logged-in user in the main
        // activity.
        if (mainActivity != null && isNowLogin) {
            mainActivity.registerUserInfoListener();
            mViewModel.refreshCache();
        }
    }

    /**
     * Reloads main data, reapplies the current tab to the view model so tab data reloads, and
     * fetches the account.
     */
    private void requestData(boolean isShowDailog) {
        mViewModel.refreshMainData(isShowDailog);
        mViewModel.changeShopType(currentShopType);
        requestGB();
    }

    /**
     * All sections are sent in one call so the adapter builds them from one consistent set.
     * Padding is updated afterwards, since the products position used for the bottom padding may
     * have changed.
     */
    private void updatePreferredSections() {
        if (yyyMainShopAdapter == null) return;
        yyyMainShopAdapter.setPreferredData(
                currentShopType,
                latestModuleBanners,
                latestPreferredIcons,
                latestPreferredActivityBanners,
                ygbAccountBeanGetData,
                latestLorleVelProducts,
                latestSceneModuleData,
                latestGiftModuleData,
                latestMustBuyModel,
                latestSuperMarketModel,
                latestChannelZoneBean);
        updateListPadding();
    }

    /**
     * Public entry for login changes; it refreshes only the account data.
     */
    public void onLoginStateChanged() {
        requestGB();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the VIP flow refreshes everything with the loading dialog shown.
        if (HWLoginActivity.VIP_REQUEST_CODE == requestCode) {
            requestData(true);
        }
    }

    /**
     * The URL doubles as the request tag, which lets onDestroyView cancel it. Both success and
     * error hide the loading dialog, and the error path also shows a server-error toast.
     */
    private void requestGB() {
        Map<String, Object> data = RequestParams.newInstance().toMap();
        String requestUrl = ApiUrls.gbRequestUrl;
        JYOkHttp.get(requestUrl, data, new TagParam.Builder(requestUrl).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
            }

            @Override
            public void onSuccess(final TagParam tagParam, String response) throws JSONException {
                loadDialog(false);
                final YGBAccountBean accountBean = ApiResponse.parse(response, YGBAccountBean.class).mData;
                // Stored before the adapter check so an adapter created later still receives the
                // account through updatePreferredSections.
                ygbAccountBeanGetData = accountBean;
                if (yyyMainShopAdapter != null) {
                    yyyMainShopAdapter.setGoldenAccount(accountBean);
                }
            }

            @Override
            public void onError(int code, String error, TagParam tag) {
                loadDialog(false);
                ToastUtils.show("服务器异常，请稍后重试");
            }
        });
    }

    @Override
    public void onRequestData() {
        requestGB();
    }

    /**
     * Sets the pending flag first. If the adapter already knows the products position, it jumps
     * there without animation, rebinds that row with the "checkTB" payload and clears the flag.
     * Otherwise scrollToRequestedProducts completes the scroll when data arrives.
     */
    public void scrollToShop() {
        needScrollToCps = true;
        if (mRv != null && yyyMainShopAdapter != null) {
            int endIndex = yyyMainShopAdapter.findEndIndex();
            if (endIndex != -1) {
                mRv.scrollToPosition(endIndex);
                yyyMainShopAdapter.notifyItemChanged(endIndex, "checkTB");
                needScrollToCps = false;
            }
        }
    }

    /**
     * Adds the delta and floors it at zero, then shows the button once the offset reaches the list
     * height. The fallback is 600dp before layout: with a 2000px list, scrolls of 1500 and then
     * 600 reach 2100, so it shows.
     */
    private void updateBackTopButton(int dy) {
        backTopScrollOffset = Math.max(0, backTopScrollOffset + dy);
        int visiableHeight = mRv.getHeight();
        if (visiableHeight <= 0) {
            visiableHeight = dp(600);
        }
        int visibility = backTopScrollOffset >= visiableHeight ? View.VISIBLE : View.GONE;
        // Visibility is set only when it changes, because this runs on every scroll event.
        if (ivGoTop.getVisibility() != visibility) {
            ivGoTop.setVisibility(visibility);
        }
    }

    private void resetBackTopButton() {
        backTopScrollOffset = 0;
        ivGoTop.setVisibility(View.GONE);
    }

    private void updateListPadding() {
        // The 88dp bottom padding applies only on tab 0 when there is no adapter or no products
        // position (findEndIndex returns -1). In every other case it is 0.
        int bottomPadding = currentShopType == 0 && (yyyMainShopAdapter == null || yyyMainShopAdapter.findEndIndex() == -1) ? dp(88) : 0;
        // setPadding is called only when a value differs, because this runs on each scroll event.
        if (mRv.getPaddingTop() != ViewTopHeight || mRv.getPaddingBottom() != bottomPadding) {
            mRv.setPadding(0, ViewTopHeight, 0, bottomPadding);
        }
    }

    /**
     * Never returns null: null input gives an empty list. Details that are null or have no image
     * URL are skipped, and the sorted order of the details is kept.
     */
    private List<HWBannerModel> convertModuleBanners(YModuleBannerBean module) {
        List<HWBannerModel> result = new ArrayList<>();
        if (module == null) return result;
        for (YModuleBannerBean.Detail detail : module.getSortedDetails()) {
            if (detail == null || TextUtils.isEmpty(detail.getDetailImgUrl())) continue;
            HWBannerModel banner = new HWBannerModel();
            banner.setName(detail.getDetailName());
            banner.setImgUrl(detail.getDetailImgUrl());
            banner.setUrl(detail.getJumpUrl());
            banner.setJumpType(detail.getJumpType());
            banner.setJumpGoodsId(detail.getJumpGoodsId());
            banner.setJumpChannelId(detail.getJumpChannelId());
            banner.setSort(detail.getModuleSort());
            result.add(banner);
        }
        return result;
    }

}
