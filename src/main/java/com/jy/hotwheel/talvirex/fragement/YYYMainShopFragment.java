/*
 * Runs a shopping page with two modes, self (0) and CPS (1), on one parent RecyclerView. The page
 * shows cached JSON first and then asks the view model for fresh data. Every LiveData observer
 * stores its latest value in a field and rebinds the matching header only if the adapter and
 * header views already exist. The adapter and its stacked header views are built lazily on the
 * first mainShop emission, and upDateData then replays the stored values into them.
 * onHiddenChanged, onResume (which compares login state) and onActivityResult decide how much to
 * refresh. A scroll listener fades in a top background bar.
 */
package com.jy.hotwheel.talvirex.fragement;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jy.hotwheel.home.widget.NewCategoryViewHolder;
import com.jy.hotwheel.home.widget.ParentRecyclerView;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.main.viewmodel.HWSplashViewModel;
import com.jy.hotwheel.mainhealth.interfaces.YGBActionListener;
import com.jy.hotwheel.mainhealth.model.YGBAccountBean;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.jy.hotwheel.talvirex.adapter.YYYMainShopAdapter;
import com.jy.hotwheel.talvirex.cache.MainShopCache;
import com.jy.hotwheel.talvirex.interfaces.YYYMainShopListener;
import com.jy.hotwheel.talvirex.model.YYBaoPinBean;
import com.jy.hotwheel.talvirex.model.YYBaoPinShopBean;
import com.jy.hotwheel.talvirex.model.YYChannelZoneAndShopBean;
import com.jy.hotwheel.talvirex.model.YYChannelZoneBean;
import com.jy.hotwheel.talvirex.model.YYYMainShopModel;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;
import com.jy.hotwheel.talvirex.model.YYYSupermarketListModel;
import com.jy.hotwheel.talvirex.model.YYYTodayMustBuyListModel;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;
import com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ActivityUrlOpener;
import app.util.ToastUtils;
import app.util.Logger;
import app.common.Navigator;
import app.common.JumpDispatcher;
import app.stats.BuriedTracker;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.health.account.view.SceneModuleBinder;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Fragment for the main shop page. It serves as the category, flash sale, product, self-run item,
 * type item, shop and GB action listener for its adapter. Several of those callbacks are left
 * empty, so those events have no effect on this page.
 */
public class YYYMainShopFragment extends HWBaseFragment<HWNewHomeViewModel> implements
        NewCategoryViewHolder.SimpleCategoryListenner,
        HWFlashSaleViewHolder.OnFlashSaleMoreListenner,
        HWNewProductItemViewHolder.Listenner,
        HWBelviVanItemViewHolder.Listenner,
        HWTypeItemViewHolder.OnTypeItemClickListenner,
        YYYMainShopListener,
        YGBActionListener {

    /**
     * Parent list that holds every header and the goods feed. Its nested child list is looked up
     * on each scroll in onScroll.
     */
    @BindView(R.id.recyclerShop)
    public ParentRecyclerView mRv;
    @BindView(R.id.tv_shop_self)
    public TextView tvShopSelf;
    @BindView(R.id.tv_shop_cps)
    public TextView tvShopCps;
    @BindView(R.id.iv_shop_top_bg)
    public ImageView ivShopTopBg;
    @BindView(R.id.iv_shop_top_activity)
    public ImageView ivShopTopActivity;
    @BindView(R.id.viewTopBg)
    public View viewTopBg;
    /**
     * The header views below are inflated once in upDateData and set back to null in
     * onDestroyView. A null header means the adapter for the current view has not been built yet,
     * so every update method checks for null before binding.
     */
    private View bannerHeaderView;
    private View baoPinHeaderView;
    private View gbHeaderView;
    private View businessHeaderView;
    private View mustBuyHeaderView;
    private View superMarketHeaderView;
    private View selfMarketHeaderView;
    /**
     * Built in code rather than inflated. Its children are removed and rebuilt on every
     * updateSceneModuleHeader call.
     */
    private LinearLayout sceneModuleHeaderView;
    private View channelHeaderView;
    private View baoPinShopHeaderView;
    /**
     * Snapshot of only the VIP flag and user level. needNotifyUserStatusChanged compares it with
     * the login manager to detect a change.
     */
    private UserDetail userDetail;
    private HWPhoneRechargeADialog hwPhoneRechargeDialog;
    private HWTransferAuthorizeDialog hwTransferAuthorizeDialog;
    //半价购
    private YYBaoPinBean latestBaoPinBean;
    /**
     * Last GB account response. upDateData binds it into a new GB header, so it may still be null
     * if the request has not returned.
     */
    private YGBAccountBean ygbAccountBeanGetData;
    /**
     * The dp_44 dimension in pixels, truncated to int. It is used as the top padding while the top
     * background is fully shown.
     */
    private int ViewTopHeight = 0;
    public YYYMainShopAdapter yyyMainShopAdapter;
    // 0：tv_shop_self 选中，1：tv_shop_cps 选中
    private int currentShopType = 0;
    /**
     * Set by the cache callback and passed as the loading-dialog flag on the next
     * requestDataIfNeeded, after which it goes back to true. So only the first refresh after a
     * fresh cache skips the dialog.
     */
    private boolean isCacheExpiredOnInit = true;
    /**
     * Set only in onPause, so the first onResume after creation does not refresh. Only a resume
     * that follows a pause does.
     */
    private boolean isNeedRequsetOnResume = false;
    // onPause 时记录登录态，用于 onResume 时检测登录态变化
    private boolean wasLoggedInBeforeLeave = false;
    /**
     * The latest values from each LiveData are kept so headers can be rebound after the adapter is
     * created or the shop type changes, even when the data arrived earlier.
     */
    private YYYTopBannerModel latestPreferredTopBanner;
    private YYYTopBannerModel latestTopActivity;
    private List<YYYSugarBeanModel> latestPreferredIcons;
    private List<HWBannerModel> latestPreferredActivityBanners;
    private List<HWBelviVanGood> latestLorleVelProducts;
    private List<YYHealthFoodCategoryBean> latestSelfProductCategories;
    private List<YSceneModuleBean> latestSceneModuleData;
    private YYChannelZoneAndShopBean latestChannelZoneBean;

    /**
     * When true, the next upDateData smooth-scrolls to the first item after the headers and then
     * clears the flag, so it acts once.
     */
    public static boolean needScrollToCps = false;

    @Override
    public int getLayoutId() {
        return R.layout.yy_fragment_main_shop;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        ViewTopHeight = (int) getContext().getResources().getDimension(R.dimen.dp_44);
        mRv.initLayoutManager();
        mRv.setNestedScrollingEnabled(false);
        // All animation durations are set to zero and change animations are turned off. Frequent
        // header rebinds and notifyItemChanged calls therefore redraw at once instead of
        // cross-fading.
        RecyclerView.ItemAnimator itemAnimator = mRv.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
        // Applies the tab style for the default self mode before any click happens.
        updateShopTypeStyle();
    }

    @Override
    public void initData() {
        super.initData();
        // The first category from the splash view model's shared list becomes the initial
        // category. A null or empty list leaves the view model's category unset.
        List<HWGoodsCat> goodsCats = HWSplashViewModel.goodsCats;
        if (goodsCats != null && goodsCats.size() > 0) {
            String catId = HWSplashViewModel.goodsCats.get(0).getId();
            if (mViewModel != null)
                mViewModel.setCatId(catId);
        }
        // Copies only the VIP flag and level, so a later comparison can tell whether either has
        // changed.
        if (HWLoginManager.getInstance().isLoggedIn()) {
            userDetail = new UserDetail();
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
        }

        if (mViewModel == null) return;

        // 先读缓存，有则立即展示，无则等待接口数据
        MainShopCache.readCache((jsonString, isExpired) -> {
            if (!TextUtils.isEmpty(jsonString)) {
                Log.d("ShopCache", "initData: show cached data, isExpired=" + isExpired);
                mViewModel.handleMainShop(jsonString, false);
            } else {
                Log.d("ShopCache", "initData: no cache, wait for network");
            }
            this.isCacheExpiredOnInit = isExpired;
        });

    }

    @Override
    public void initListener() {
        mRv.addOnScrollListener(new TopBarScrollListener());
    }

    @Override
    public void dataObserver() {
        // Skipped while the fragment is hidden, and type 0 means nothing is shown. One dialog
        // instance is reused: it is dismissed if already showing, given new arguments and shown
        // again. The message is then marked read with its id and type passed as strings.
        mViewModel.phoneRecharge.observe(this, new Observer<HWPhoneRechargeData>() {
            @Override
            public void onChanged(HWPhoneRechargeData hwPhoneRechargeData) {
                if (isHidden()) {
                    return;
                }
                if (hwPhoneRechargeData != null && hwPhoneRechargeData.getType() != 0) {
                    if (hwPhoneRechargeDialog == null) {
                        hwPhoneRechargeDialog = new HWPhoneRechargeADialog();
                    }
                    if (hwPhoneRechargeDialog.getDialog() != null && hwPhoneRechargeDialog.getDialog().isShowing()) {
                        hwPhoneRechargeDialog.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("KEY_DATA", hwPhoneRechargeData);
                    hwPhoneRechargeDialog.setArguments(bundle);
                    hwPhoneRechargeDialog.show(getParentFragmentManager(), "phone");
                    mViewModel.markMessageRead(hwPhoneRechargeData.getId() + "", hwPhoneRechargeData.getType() + "");
                }
            }
        });

        // Every emission shows the load-failure toast; the Boolean value is not read.
        mViewModel.showLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ToastUtils.show("数据加载失败，请重试");
            }
        });

        // Auth-required and real-name-required both open the same authorize dialog with request
        // type 2 and auth type 4.
        mViewModel.authRequired.observe(this, aBoolean -> {
            HWShortUrlModelBatch data = new HWShortUrlModelBatch();
            data.setReqType(2);
            data.setAuthType(4);
            showTransferAuthorizeDialog(data);
        });

        mViewModel.realNameRequired.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                HWShortUrlModelBatch data = new HWShortUrlModelBatch();
                data.setReqType(2);
                data.setAuthType(4);
                showTransferAuthorizeDialog(data);
            }
        });

        // Sends the user to the login screen and passes this fragment's class as the entry extra.
        mViewModel.certifyRequired.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(getActivity(), HWLoginActivity.class);
                intent.putExtra("entry", YYYMainShopFragment.class);
                startActivity(intent);
            }
        });
        // ======================== 赚钱购 ========================

        //加载数据--猜你喜欢
        mViewModel.goodsListCat.observe(this, new Observer<HWGoodsListCat>() {
            @Override
            public void onChanged(HWGoodsListCat hwGoodsListCat) {
                if (hwGoodsListCat != null && yyyMainShopAdapter != null) {
                    yyyMainShopAdapter.setGoodsList(hwGoodsListCat);
                    if (needNotifyUserStatusChanged()) {
                        refreshPageLocalUserDetail();
                    }
                }
            }
        });

        //加载数据--子分类下的列表
        mViewModel.catGoods.observe(this, new Observer<List<HWHomeGood>>() {
            @Override
            public void onChanged(List<HWHomeGood> list) {
                if (yyyMainShopAdapter != null && list != null) {
                    yyyMainShopAdapter.appendGoodsList(list);
                }
            }
        });

        // ======================== 自营购 ========================
        mViewModel.belviVanGoodsList.observe(this, new Observer<HWBelviVanGoodsList>() {
            @Override
            public void onChanged(HWBelviVanGoodsList belviVanGoodsList) {
                if (yyyMainShopAdapter != null && belviVanGoodsList != null) {
                    yyyMainShopAdapter.setBelviVanGoodsList(belviVanGoodsList);
                }
            }
        });

        //加载数据--自营购列表
        mViewModel.belviVanGoods.observe(this, new Observer<List<HWBelviVanGood>>() {
            @Override
            public void onChanged(List<HWBelviVanGood> list) {
                if (yyyMainShopAdapter != null && list != null) {
                    yyyMainShopAdapter.appendBelviVanGoods(list);
                }
            }
        });

        mViewModel.urlChange.observe(this, urlChangeModel -> ActivityUrlOpener.openUrlChange(getActivity(), urlChangeModel));

        // ======================== 今日必买 + 超市区 ========================
        mViewModel.mainShop.observe(this, yyyNcmMainShopModel -> upDateData(yyyNcmMainShopModel));

        // Scene modules are stored and the header is rebuilt from them. updateSceneModuleHeader
        // hides it outside self mode.
        mViewModel.sceneModules.observe(this, sceneModules -> {
            latestSceneModuleData = sceneModules;
            updateSceneModuleHeader();
        });

        // With no image URL the drawable is cleared, so a previous mode's image does not stay. The
        // banner is also passed to the preferred header binding.
        mViewModel.singleTopBanner.observe(this, singleTopBanner -> {
            latestPreferredTopBanner = singleTopBanner;
            if (singleTopBanner != null && !TextUtils.isEmpty(singleTopBanner.getImageUrl())) {
                Glide.with(this).load(singleTopBanner.getImageUrl()).into(ivShopTopBg);
            } else {
                ivShopTopBg.setImageDrawable(null);
            }
            updatePreferredHeader();
        });
        // The activity image is shown only when the banner has a non-empty URL; otherwise the view
        // is GONE.
        mViewModel.detailTopBanner.observe(this, detailTopBanner -> {
            latestTopActivity = detailTopBanner;
            if (detailTopBanner != null && !TextUtils.isEmpty(detailTopBanner.getImageUrl())) {
                ivShopTopActivity.setVisibility(View.VISIBLE);
                Glide.with(this).load(detailTopBanner.getImageUrl()).into(ivShopTopActivity);
            } else {
                ivShopTopActivity.setVisibility(View.GONE);
            }
        });
        mViewModel.sugarList.observe(this, sugarList -> {
            latestPreferredIcons = sugarList;
            updatePreferredHeader();
        });
        mViewModel.topBannerList.observe(this, topBanners -> {
            latestPreferredActivityBanners = topBanners;
            updatePreferredHeader();
        });

        // ======================== 特惠下所有的自营数据 ========================
        mViewModel.healthFoodCategories.observe(this, categories -> {
            latestSelfProductCategories = categories;
            applySelfProductData();
        });

        // ======================== cps渠道专区 ========================
        mViewModel.channelZoneAndShop.observe(this, bean -> {
            Log.d("ShopDebug", "channelZoneLiveData changed, bean=" + bean + ", adapterNull=" + (yyyMainShopAdapter == null));
            latestChannelZoneBean = bean;
            if (yyyMainShopAdapter != null && channelHeaderView != null) {
                updateChannelHeader(bean);
            }
        });

        // ======================== 特惠下所有的半价宝 ========================
        mViewModel.baoPin.observe(this, yybaoPinBean -> {
            Log.d("ShopDebug", "baoPinLiveData changed, bean=" + yybaoPinBean + ", adapterNull=" + (yyyMainShopAdapter == null));
            latestBaoPinBean = yybaoPinBean;

            if (yyyMainShopAdapter != null && baoPinHeaderView != null) {
                updateBaoPinHeader(yybaoPinBean);
            }
        });
    }

    /**
     * Hides the header when the bean or its group-buy list is null or empty. Callers must make
     * sure the adapter and the view are non-null.
     */
    private void updateBaoPinHeader(YYBaoPinBean yybaoPinBean) {
        if (yybaoPinBean == null || yybaoPinBean.getGroupBuyItems() == null || yybaoPinBean.getGroupBuyItems().isEmpty()) {
            baoPinHeaderView.setVisibility(View.GONE);
            return;
        }

        yyyMainShopAdapter.bindBaoPinHeader(baoPinHeaderView, yybaoPinBean);
        baoPinHeaderView.setVisibility(View.VISIBLE);
    }

    /**
     * One bean drives two headers. The level-01 zone items control the channel header, and the
     * level-P items control the shop header. For example, a bean with an empty zone list but three
     * level-P items hides the channel header and shows the shop header. Both header views are used
     * without a null check.
     */
    private void updateChannelHeader(YYChannelZoneAndShopBean bean) {
        if (bean == null) {
            channelHeaderView.setVisibility(View.GONE);
            baoPinShopHeaderView.setVisibility(View.GONE);
            return;
        }

        YYChannelZoneBean level01vo = bean.getLevel01vo();
        if (level01vo == null || level01vo.getSelfMarketProductItemVos() == null || level01vo.getSelfMarketProductItemVos().isEmpty()) {
            channelHeaderView.setVisibility(View.GONE);
        } else {
            yyyMainShopAdapter.bindChannelZoneHeader(channelHeaderView, level01vo);
            channelHeaderView.setVisibility(View.VISIBLE);
        }

        // Wraps the three level-P fields so the adapter binds them as one shop bean.
        YYBaoPinShopBean yyBaoPinShopBean = new YYBaoPinShopBean(
                bean.getLevelPItemVos(),
                bean.getLevelPShopId(),
                bean.getLevelPSubTitle()
        );

        if (yyBaoPinShopBean.getLevelPItemVos() == null || yyBaoPinShopBean.getLevelPItemVos().isEmpty()) {
            baoPinShopHeaderView.setVisibility(View.GONE);
        } else {
            yyyMainShopAdapter.bindBaoPinShopHeader(baoPinShopHeaderView, yyBaoPinShopBean);
            baoPinShopHeaderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the type is unchanged. It clears the top banner, activity image and
     * preferred icons and banners so the old mode's content is not shown while the new data loads.
     * Style, visibility and header rebinding run before the list scrolls to the top and the view
     * model is told the new type. Self categories and scene modules are kept and reapplied.
     */
    private void switchShopType(int type) {
        if (currentShopType == type) return;
        currentShopType = type;
        latestPreferredTopBanner = null;
        latestTopActivity = null;
        ivShopTopBg.setImageDrawable(null);
        ivShopTopActivity.setVisibility(View.GONE);
        latestPreferredIcons = null;
        latestPreferredActivityBanners = null;
        updateShopTypeStyle();
        applyShopTypeVisibility();
        updatePreferredHeader();
        applySelfProductData();
        mRv.scrollToPosition(0);
        mViewModel.changeShopType(currentShopType);
        // Entering CPS mode also resets the adapter's category mode and selects view-model tab 1.
        if (type == 1) {
            if (yyyMainShopAdapter != null) {
                yyyMainShopAdapter.resetCategoryMode();
            }
            mViewModel.selectTab(1);
        }
    }

    /**
     * Applies the stored categories only in self mode, and only once both the data and the adapter
     * exist.
     */
    private void applySelfProductData() {
        if (currentShopType != 0
                || latestSelfProductCategories == null
                || yyyMainShopAdapter == null) {
            return;
        }

        yyyMainShopAdapter.setFoodCategories(latestSelfProductCategories);
    }

    /**
     * The GB header shows only in self mode. The self-market header also needs at least one stored
     * product. In CPS mode the channel and shop headers are forced GONE; in self mode they are
     * rebuilt from the stored bean. The scene-module header is rebuilt in both cases.
     */
    private void applyShopTypeVisibility() {
        boolean isSelf = currentShopType == 0;
        if (gbHeaderView != null) {
            gbHeaderView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        }
        if (selfMarketHeaderView != null) {
            boolean hasLorleVelProducts = latestLorleVelProducts != null && !latestLorleVelProducts.isEmpty();
            selfMarketHeaderView.setVisibility(isSelf && hasLorleVelProducts ? View.VISIBLE : View.GONE);
        }
        if (!isSelf) {
            if (channelHeaderView != null) {
                channelHeaderView.setVisibility(View.GONE);
            }
            if (baoPinShopHeaderView != null) {
                baoPinShopHeaderView.setVisibility(View.GONE);
            }
        } else if (latestChannelZoneBean != null && channelHeaderView != null && baoPinShopHeaderView != null) {
            updateChannelHeader(latestChannelZoneBean);
        }
        updateSceneModuleHeader();
    }

    /**
     * Binds the banner, icons and activity banners together, so a null field clears its part of
     * the header.
     */
    private void updatePreferredHeader() {
        if (yyyMainShopAdapter == null || bannerHeaderView == null) {
            return;
        }

        yyyMainShopAdapter.bindHeaderBanner(
                bannerHeaderView,
                latestPreferredTopBanner,
                latestPreferredIcons,
                latestPreferredActivityBanners
        );
    }

    private void updateSceneModuleHeader() {
        if (sceneModuleHeaderView == null) {
            return;
        }
        // All children are removed first so repeated calls never stack duplicate modules.
        sceneModuleHeaderView.removeAllViews();
        if (currentShopType != 0 || latestSceneModuleData == null || latestSceneModuleData.isEmpty()) {
            sceneModuleHeaderView.setVisibility(View.GONE);
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Beans that are null or have no goods are skipped. For example, three beans with one
        // empty goods list give two child views and a visible header, while none with goods leave
        // it GONE.
        for (YSceneModuleBean bean : latestSceneModuleData) {
            if (bean == null || bean.getGoodList() == null || bean.getGoodList().isEmpty()) {
                continue;
            }
            View view = inflater.inflate(R.layout.y_scene_module, sceneModuleHeaderView, false);
            SceneModuleBinder.bind(requireContext(), view, bean);
            sceneModuleHeaderView.addView(view);
        }
        sceneModuleHeaderView.setVisibility(sceneModuleHeaderView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateShopTypeStyle() {
        boolean isSelf = currentShopType == 0;

        // TextView.setTextSize(float) uses sp. Both tabs keep the same size, and only typeface,
        // color and background mark the selected one.
        tvShopSelf.setTextSize(18);
        // Only the selected tab is bold.
        tvShopSelf.setTypeface(null, isSelf ? Typeface.BOLD : Typeface.NORMAL);
        tvShopSelf.setTextColor(Color.parseColor(isSelf ? "#8400FF" : "#333333"));

        tvShopCps.setTextSize(18);
        tvShopCps.setTypeface(null, isSelf ? Typeface.NORMAL : Typeface.BOLD);
        tvShopCps.setTextColor(Color.parseColor(isSelf ? "#333333" : "#8400FF"));

        tvShopSelf.setBackgroundResource(isSelf ? R.drawable.y_health_wellness_tab_selected : R.color.transparent);
        tvShopCps.setBackgroundResource(isSelf ? R.color.transparent : R.drawable.y_health_wellness_tab_selected);
    }


    @Override
    public void changeLink(String url, int type) {
        if (mViewModel != null)
            mViewModel.loadActivity(url,type);
    }

    /**
     * Refreshes the main data with the given dialog flag, reapplies the current shop type, and
     * then reloads the GB account.
     */
    private void requestData(boolean isShowDailog) {
        mViewModel.refreshMainData(isShowDailog);
        mViewModel.changeShopType(currentShopType);
        requestGB();
    }

    /**
     * Runs when the fragment becomes visible. It calls loadInitialData and then a full refresh
     * whose dialog flag comes from the cache state.
     */
    private void requestDataIfNeeded() {
        if (mViewModel == null) return;

        mViewModel.loadInitialData();

        requestData(isCacheExpiredOnInit);
        // 重置标记
        isCacheExpiredOnInit = true;

        // The cast assumes the host is HWMainActivity. The user-info listener is registered only
        // when logged in.
        boolean isLoggedIn = HWLoginManager.getInstance().isLoggedIn();
        HWMainActivity mainActivity = (HWMainActivity) getActivity();
        if (mainActivity != null && isLoggedIn) {
            mainActivity.registerUserInfoListener();
        }
    }

    /**
     * GET request tagged with its own URL, so onDestroyView can cancel it with the same URL. The
     * response is stored even when there is no adapter yet, so upDateData can bind it later.
     * Success and error both hide the loading dialog.
     */
    private void requestGB() {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        String url = ApiUrls.GB_ACCOUNT_URL;
        TagParam tagParam = new TagParam.Builder(url).build();
        JYOkHttp.get(url, params, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tag) {
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                loadDialog(false);
                // mData of the parsed response becomes the account shown in the GB header.
                ygbAccountBeanGetData = ApiResponse.parse(response, YGBAccountBean.class).mData;
                if (yyyMainShopAdapter != null) {
                    yyyMainShopAdapter.updateGbHeader(ygbAccountBeanGetData);
                }
            }

            @Override
            public void onError(int errCode, String message, TagParam tagParam) {
                loadDialog(false);
                ToastUtils.show("服务器异常，请稍后重试");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for VIP_REQUEST_CODE triggers a full refresh with the dialog.
        if (HWLoginActivity.VIP_REQUEST_CODE == requestCode) {
            requestData(true);
        }
    }

    /**
     * Only a change to visible triggers a refresh; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestDataIfNeeded();
        }
    }

    /**
     * A login change reloads only the GB account, not the whole page.
     */
    public void onLoginStateChanged() {
        requestGB();
    }

    @Override
    public void onRequestData() {
        requestGB();
    }

    @Override
    public void onPause() {
        super.onPause();
        isNeedRequsetOnResume = true;
        // The login state at pause time is compared on resume to choose between a full refresh and
        // a GB-only reload.
        wasLoggedInBeforeLeave = HWLoginManager.getInstance().isLoggedIn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, logged out at pause and logged in at resume means a full refresh without
        // the dialog. The same state at both points reloads only the GB account.
        if (isNeedRequsetOnResume) {
            isNeedRequsetOnResume = false;
            boolean isLoggedInNow = HWLoginManager.getInstance().isLoggedIn();
            // 登录态发生变化时做全量刷新
            if (isLoggedInNow != wasLoggedInBeforeLeave) {
                Log.d("ShopDebug", "onResume: login state changed " + wasLoggedInBeforeLeave + " -> " + isLoggedInNow + ", full refresh");
                requestData(false);
            } else {
                requestGB();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs are dismissed only when they have a Dialog attached, and then they are dropped.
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
        // Cancels an in-flight GB request by the URL tag it was sent with.
        JYOkHttp.cancelTag(ApiUrls.GB_ACCOUNT_URL);
        // Dropping the adapter makes the next upDateData build a new adapter and new headers
        // against the new view. The latest values not cleared here are then rebound.
        if (yyyMainShopAdapter != null) {
            yyyMainShopAdapter.releaseGbView();
            yyyMainShopAdapter = null;
        }
        bannerHeaderView = null;
        baoPinHeaderView = null;
        gbHeaderView = null;
        selfMarketHeaderView = null;
        channelHeaderView = null;
        baoPinShopHeaderView = null;
        businessHeaderView = null;
        mustBuyHeaderView = null;
        superMarketHeaderView = null;
        latestBaoPinBean = null;
        latestChannelZoneBean = null;
    }

    //------------------------------- CPS 商城 回调 ----------------------------------

    @Override
    public void onDrawerClicked() {

    }

    /**
     * state keeps the last scroll state, and lastDy keeps the previous delta so a change of
     * direction can be detected.
     */
    private int state;
    private int lastDy;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        Logger.error("Visiable STATE", " " + newState);
        state = newState;
        // totalDy restarts with every new drag.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            totalDy = 0;
        }
    }

    /**
     * totalPDy is the parent list's cumulative scroll since resetTopBarBg and drives the top bar
     * alpha. totalDy is the distance scrolled in the current direction.
     */
    private int totalPDy = 0;
    private int totalDy = 0;

    // 根据列表滚动距离改变顶部背景透明度
    public class TopBarScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            totalPDy += dy;
            Logger.error("HomeScrollListenner1P", mRv.isScrollEnd() + " " + totalPDy);
            // 按滚动距离计算透明度（最大255）
            int alpha = totalPDy >= 255 ? 255 : totalPDy;
            float ratio = alpha / 255f;
            // A negative sum takes the hide path first.
            if (ratio < 0) {
                hideViewTopBg();
            }
            if (ratio > 0.9) {
                showViewTopBg();
            } else {
                viewTopBg.setAlpha(ratio);
                mRv.setPadding(0, 0, 0, 0);
            }
            // The category strip turns white when the parent list reaches its end and light grey
            // otherwise.
            if (mRv.isScrollEnd()) {
                if (yyyMainShopAdapter != null) {
                    yyyMainShopAdapter.setCategoryBgColor("#ffffff");
                }
            } else {
                if (yyyMainShopAdapter != null) {
                    yyyMainShopAdapter.setCategoryBgColor("#f8f8f8");
                }
            }
        }
    }

    @Override
    public void onScroll(RecyclerView recyclerView, int dx, int dy) {
        // A negative product means the direction reversed. For example, lastDy 5 and dy -3 give
        // -15, so totalDy restarts and becomes -3. A zero dy never resets it.
        if (lastDy * dy < 0) {
            totalDy = 0;
        }
        lastDy = dy;

        totalDy += dy;

        // Without a nested child list nothing more happens. Otherwise the strip is grey while the
        // child is at its top and white once it has scrolled.
        ChildRecyclerView childRecyclerView = mRv.findNestedScrollingChildRecyclerView();
        if (childRecyclerView == null) {
            return;
        }
        Logger.info("HomeScrollListenner1C", childRecyclerView.isScrollTop());
        if (childRecyclerView.isScrollTop()) {
            if (yyyMainShopAdapter != null) {
                yyyMainShopAdapter.setCategoryBgColor("#f8f8f8");
            }
        } else {
            if (yyyMainShopAdapter != null) {
                yyyMainShopAdapter.setCategoryBgColor("#ffffff");
            }
        }
    }

    private void hideViewTopBg() {
        mRv.setPadding(0, 0, 0, 0);
        viewTopBg.setAlpha(0f);
    }

    /**
     * Resets the cumulative offset together with the bar, so the fade restarts from a new
     * adapter's top.
     */
    private void resetTopBarBg() {
        totalPDy = 0;
        hideViewTopBg();
    }

    /**
     * Full opacity adds top padding equal to the bar height, so the first row is not drawn under
     * the bar.
     */
    private void showViewTopBg() {
        viewTopBg.setAlpha(1);
        mRv.setPadding(0, ViewTopHeight, 0, 0);
    }

    /**
     * Loads the next page of goods for the current filters.
     */
    @Override
    public void requestPageData() {
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void onCatId(String catId, int position) {
        // The position argument is ignored, and the category is changed with the flag set to true.
        mViewModel.changeCategory(catId, true);
    }

    @Override
    public void onTypeItemClick(int selectPos) {

    }

    @Override
    public void onSortType(int type) {
        // Each filter setter below is followed by loadNextGoodsPage, so the new filter applies to
        // the next load.
        mViewModel.setSortType(type);
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void onSortTypeSelf(int type) {
        // Forces channel id 7 before setting the selected type.
        mViewModel.setChannelId(7);
        mViewModel.setTypeSelected(type);
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void onCouponStatus(int status) {
        mViewModel.setCouponStatus(status);
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void onSpecialType(int type) {
        mViewModel.setSpecialType(type);
        mViewModel.loadNextGoodsPage();

    }

    @Override
    public void onChannelId(int channelId) {
        mViewModel.setChannelId(channelId);
        mViewModel.loadNextGoodsPage();
    }

    @Override
    public void onFlashSaleMoreClick() {

    }

    @Override
    public void onShareGoods(HWHomeGood good) {

    }

    @Override
    public void onGoCpsBuy(HWHomeGood good) {

    }

    @Override
    public void onGoBelviVanDetail(HWBelviVanGood good) {

    }

    @Override
    public void onSelfOwnShare(HWBelviVanGood good) {

    }

    @Override
    public void onGoVip() {

    }

    private void upDateData(YYYMainShopModel data) {
        if (data == null) {
            return;
        }

        // A status change, or more than two minutes since the last request, selects view-model tab
        // 1.
        if (needNotifyUserStatusChanged()) {
            mViewModel.selectTab(1);
        }

        YYYTodayMustBuyListModel yyyTodayMustBuyListModel = new YYYTodayMustBuyListModel();
        yyyTodayMustBuyListModel.setTbTodayMustBuyList(data.getTbTodayMustBuyList());
        yyyTodayMustBuyListModel.setJdTodayMustBuyList(data.getJdTodayMustBuyList());

        YYYSupermarketListModel yyySupermarketListModel = new YYYSupermarketListModel();
        yyySupermarketListModel.setTmallSupermarketList(data.getTmallSupermarketList());
        yyySupermarketListModel.setJdSupermarketList(data.getJdSupermarketList());
        yyySupermarketListModel.setTmallSupermarketJumpUrl(data.getTmallSupermarketJumpUrl());
        yyySupermarketListModel.setJdSupermarketJumpUrl(data.getJdSupermarketJumpUrl());
        yyySupermarketListModel.setTmallSupermarketImgUrl(data.getTmallSupermarketImgUrl());
        yyySupermarketListModel.setJdSupermarketImgUrl(data.getJdSupermarketImgUrl());

        // Built once per view. Headers are added in display order: banner, GB, self market, scene
        // modules, channel zone and shop. getHeaderLayoutCount therefore gives the index of the
        // first feed item. The last two headers start GONE until data arrives.
        if (yyyMainShopAdapter == null) {
            yyyMainShopAdapter = new YYYMainShopAdapter(this, this);
            yyyMainShopAdapter.setCategoryListener(this);
            yyyMainShopAdapter.setShopListener(this);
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

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            bannerHeaderView = layoutInflater.inflate(R.layout.yy_fragment_main_shop_adapter_banner, mRv, false);
            yyyMainShopAdapter.addHeaderView(bannerHeaderView);

            gbHeaderView = layoutInflater.inflate(R.layout.yy_fragment_main_gb, mRv, false);
            yyyMainShopAdapter.addHeaderView(gbHeaderView);

            selfMarketHeaderView = layoutInflater.inflate(R.layout.yy_fragment_main_shop_adapter_self_market_product, mRv, false);
            yyyMainShopAdapter.addHeaderView(selfMarketHeaderView);

            // 场景模块，放在自营购下方、渠道专区上方
            sceneModuleHeaderView = new LinearLayout(getContext());
            sceneModuleHeaderView.setOrientation(LinearLayout.VERTICAL);
            sceneModuleHeaderView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            sceneModuleHeaderView.setVisibility(View.GONE);
            yyyMainShopAdapter.addHeaderView(sceneModuleHeaderView);

            // cps渠道专区
            channelHeaderView = layoutInflater.inflate(R.layout.y_shop_channel, mRv, false);
            channelHeaderView.setVisibility(View.GONE);
            yyyMainShopAdapter.addHeaderView(channelHeaderView);

            baoPinShopHeaderView = layoutInflater.inflate(R.layout.y_bao_pin_shop, mRv, false);
            baoPinShopHeaderView.setVisibility(View.GONE);
            yyyMainShopAdapter.addHeaderView(baoPinShopHeaderView);

            // The top bar is reset after the adapter is attached, so the fade starts from zero for
            // the new list.
            mRv.setAdapter(yyyMainShopAdapter);
            resetTopBarBg();
        }
        // These bindings run on every model and reuse the stored banner data and GB account, which
        // may still be null.
        updatePreferredHeader();
        yyyMainShopAdapter.bindGbHeader(gbHeaderView, ygbAccountBeanGetData);
        // Stored so applyShopTypeVisibility can hide the self-market header when there are no
        // products.
        latestLorleVelProducts = data.getSelfMarketProductItemVos();
        yyyMainShopAdapter.bindSelfMarkHeader(selfMarketHeaderView, latestLorleVelProducts);

        updateSceneModuleHeader();

        // Falls back to the LiveData's current value when the field has not been filled yet.
        YYChannelZoneAndShopBean currentChannelZoneBean = this.latestChannelZoneBean;
        if (currentChannelZoneBean == null) {
            currentChannelZoneBean = mViewModel.channelZoneAndShop.getValue();
        }
        if (currentChannelZoneBean != null) {
            updateChannelHeader(currentChannelZoneBean);
        }
        applySelfProductData();
        // Visibility is applied last so that in CPS mode it overrides the visibility the binders
        // just set.
        applyShopTypeVisibility();

        if (needScrollToCps) {
            int cpsPosition = yyyMainShopAdapter.getHeaderLayoutCount();
            mRv.smoothScrollToPosition(cpsPosition);
            needScrollToCps = false;
        }
    }

    private boolean needNotifyUserStatusChanged() {
        // 2 * 60 * 1000 is 120000 ms, two minutes.
        if (System.currentTimeMillis() - mViewModel.getLastRequestTime() > 2 * 60 * 1000) {
            return true;
        }
        // Both snapshots null counts as unchanged. Exactly one null counts as changed. Otherwise a
        // difference in VIP flag or level decides.
        if (userDetail == null && HWLoginManager.getInstance().getUserDetail() == null) {
            return false;
        }
        if (userDetail == null || HWLoginManager.getInstance().getUserDetail() == null) {
            return true;
        }
        return userDetail.isVip() != HWLoginManager.getInstance().getUserDetail().isVip() || userDetail.getUserLevel() != HWLoginManager.getInstance().getUserDetail().getUserLevel();
    }

    /**
     * Logged out clears the snapshot. Logged in creates it if needed and copies the VIP flag and
     * level.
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

    /**
     * A showing dialog is dismissed, and then a new instance is always created with the data in
     * its arguments.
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
     * Both search views require login and open the login screen otherwise. The banner images jump
     * only when a banner is stored, using its jump type, URL, channel id and goods id.
     */
    @OnClick({R.id.et_home_search, R.id.tv_shop_self, R.id.tv_shop_cps, R.id.iv_shop_top_bg, R.id.iv_shop_top_activity, R.id.tv_shop_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_shop_cps:
                switchShopType(1);
                break;
            case R.id.tv_shop_self:
                switchShopType(0);
                break;
            case R.id.tv_shop_search:
            case R.id.et_home_search:
                BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_Search", null);
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openSearchActivity(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), HWLoginActivity.class);
                    intent.putExtra("entry", YYYMainShopFragment.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_shop_top_bg:
                if (latestPreferredTopBanner != null) {
                    JumpDispatcher.jump(getActivity(),
                            latestPreferredTopBanner.getJumpType(),
                            latestPreferredTopBanner.getJumpUrl(),
                            latestPreferredTopBanner.getJumpChannelId(),
                            latestPreferredTopBanner.getJumpGoodsId());
                }
                break;
            case R.id.iv_shop_top_activity:
                if (latestTopActivity != null) {
                    JumpDispatcher.jump(getActivity(),
                            latestTopActivity.getJumpType(),
                            latestTopActivity.getJumpUrl(),
                            latestTopActivity.getJumpChannelId(),
                            latestTopActivity.getJumpGoodsId());
                }
                break;
        }
    }

    /**
     * Scrolls at once to the first item after the headers, then notifies that item with the
     * payload "checkTB" so the adapter can do a partial rebind.
     */
    public void scrollToShop() {
        if (mRv != null && yyyMainShopAdapter != null) {
            int cpsPosition = yyyMainShopAdapter.getHeaderLayoutCount();
            mRv.scrollToPosition(cpsPosition);
            yyyMainShopAdapter.notifyItemChanged(cpsPosition, "checkTB");
        }
    }
}
