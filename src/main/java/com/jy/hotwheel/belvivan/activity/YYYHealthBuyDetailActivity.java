/*
 * Renders a product detail page and turns taps on it into buy, share, address and shop actions.
 * handleIntent hands the launching intent to the view model, and initData starts the product load
 * with openProductPage. The observers registered in onViewModelReady then fill the title, freight
 * notice and picture list, and pick a default SKU. onSkuSelected rebuilds the banner, the price
 * breakdown, the freight row and the bottom action bar for whichever SKU is current. Fields such
 * as currentSku, selectedAddress, addressChosen, isVip, limitedTimeFreeShipping and lorleVelPrice
 * carry state between observers, click handlers and activity results. onStop sets needRefresh, and
 * onStart reloads when that flag is set or the login state has changed.
 */
package com.jy.hotwheel.belvivan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.common.interfaces.YYProductDialogListener;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;
import com.jy.hotwheel.detail.adapter.HWDetailPictureAdapter;
import com.jy.hotwheel.detail.dialog.HWProgressDialogFragment;
import com.jy.hotwheel.detail.viewholder.HWDetailDescriptionViewHolder;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.belvivan.adapter.HWBelviVanDetailAdapter;
import com.jy.hotwheel.belvivan.dialog.YYOpenVipDialog;
import com.jy.hotwheel.belvivan.dialog.YYSkuDialog;
import com.jy.hotwheel.belvivan.interfaces.YYYChooseSkuListener;
import com.jy.hotwheel.belvivan.interfaces.YYYCutDownFinishListener;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.hotwheel.belvivan.model.YSelectedAddressBean;
import com.jy.hotwheel.belvivan.viewmodel.HWBelviVanDetailViewModel;
import com.jy.hotwheel.sharegoods.activity.HWNewShareGoodsActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.belvivan.view.BelviVanPriceView;
import app.util.ToastUtils;
import app.util.Logger;
import app.util.FormatUtils;
import app.util.JsonUtils;
import app.stats.BuriedTracker;
import app.common.NumberParser;
import app.common.JumpDispatcher;
import app.common.HtmlUtils;
import app.common.Navigator;
import app.sellout.dialog.SellOutDialogManager;
import app.health.account.view.ExpertGoodsBinder;
import app.event.bus.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The three interfaces route share-image callbacks from the description holder, banner page
 * changes that drive the "n/N" indicator, and scroll changes that fade the top panel and keep the
 * two tabs in step with the scroll position.
 */
public class YYYHealthBuyDetailActivity extends HWBaseLifeCycleActivity<HWBelviVanDetailViewModel> implements HWDetailDescriptionViewHolder.OnShareImageListenner, OnPageChangeListener, NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.recyclerProduct)
    public RecyclerView recyclerProduct;

    @BindView(R.id.tv_detail_title)
    public TextView titleTv;

    @BindView(R.id.tv_actual_time)
    public TextView mActualTimeTv;

    @BindView(R.id.tv_subsidy_price)
    public TextView mBillionSubsidyTv;

    @BindView(R.id.tv_district)
    public TextView mAddressShow;

    @BindView(R.id.llNullShow)
    public LinearLayout llNullShow;

    @BindView(R.id.llHealthBuyView)
    public LinearLayout llHealthBuyView;

    @BindView(R.id.iv_actual_time)
    public ImageView mActualTimeIv;

    @BindView(R.id.iv_billion)
    public ImageView mBillionIv;

    @BindView(R.id.btn_share_shopper)
    public FrameLayout mBtnShareShopper;

    @BindView(R.id.btn_share_shopper_text)
    public TextView mShareShopperTv;

    @BindView(R.id.ll_actual_time)
    public LinearLayout mActualTimeLl;

    @BindView(R.id.ll_bottom_btn_shopper)
    public LinearLayout mBottomShopperLl;

    @BindView(R.id.tv_indicator)
    public TextView mIndicatorTv;

    @BindView(R.id.sl_detail)
    public Banner banner;

    /**
     * One handler serves every bound clickable id, switching on the view id. Several branches
     * start with the same login gate: a logged-out user is sent to the login screen with this
     * class as "entry" and the "goodid" extra copied from the launching intent, and the branch
     * stops there.
     */
    @Override
    @OnClick({R.id.llYuanJiaAndQuanView, R.id.llMore, R.id.llDuiHuan, R.id.flDistrict, R.id.btn_share_shopper, R.id.ll_share_miniprogram2, 2131231596,
            R.id.llZgClick, R.id.llFxClick, R.id.llFxClickGBVip,
            R.id.tvBeanCanNotClick, R.id.flBottomBtnSellOut, R.id.flBottomBtnSellOutHasGb, R.id.flBottomBtnNoVipNoGB, R.id.flGBottomTip,
            R.id.llAddShop, R.id.llAddShop1, R.id.flOpenVip, R.id.iv_back, R.id.flZiTiFrame, R.id.flChooseSku, R.id.llService, R.id.ivAiInImg, R.id.flBottomBtnNoVipHasGB})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivAiInImg:
                Navigator.getInstance().openAiShowBuyDetail(YYYHealthBuyDetailActivity.this, trackingId);
                break;
            case R.id.llMore:
                Navigator.getInstance().openWebViewOrLogin(this, "https://m.shop.example/app/health/self/list", true);
                break;
            case R.id.ll_share_miniprogram2:
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(YYYHealthBuyDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", YYYHealthBuyDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                    return;
                }
                {
                    // Sharing needs both the loaded detail and a selected SKU, because the
                    // fallback image comes from the current SKU; before the first detail arrives
                    // the tap does nothing.
                    if (viewModel.getBelviVanDetail() == null || currentSku == null) {
                        return;
                    }
                    HWBelviVanDetail goods = viewModel.getBelviVanDetail();
                    // The share image defaults to the current SKU's first picture and is replaced
                    // by the first mini-program share image whenever that list is non-empty.
                    String img = currentSku.getPics().get(0);
                    if (goods.getMiniShareImg() != null && goods.getMiniShareImg().size() > 0) {
                        img = goods.getMiniShareImg().get(0);
                    }

                    String title = goods.getProductName();
                    // The mini-program path joins the product id with the logged-in user's invite
                    // code; getUserDetail is read only after the login gate above has passed.
                    String path = "/packages/self-operate/goods/goods?goodsId=" + goods.getProductId() + "&inviteCode=" + HWLoginManager.getInstance().getUserDetail().getInviteCode();
                    ShareUtils.shareMiniProgramFromUrl(title, path, img);
                }
                break;
            case R.id.iv_back:
                BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage", "XMSelfProductInformationPage_Return", trackingId);
                onBackPressed();
                break;
            case R.id.flBottomBtnNoVipNoGB:
                BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage", "XMSelfProductInformationPage_NowBuy", trackingId);
                onBuyClick();
                break;
            case R.id.tvBeanCanNotClick:
                // This tap only reacts when the label shows the limit-reached wording, which
                // updatePriceView writes when the SKU's real purchase limit parses to 0; the other
                // labels on this view, such as the bean shortfall, stay silent on tap.
                if (currentSku != null && "已达上限".equals("" + tvBeanCanNotClick.getText())) {
                    ToastUtils.showToast("购买已达上限，请挑选其他心仪商品~");
                }
                break;
            case R.id.llDuiHuan:
            case R.id.llYuanJiaAndQuanView:
                onBuyClick();
                break;
            case R.id.llZgClick:
                BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage", "XMSelfProductInformationPage_ChooseSkuPage_BelviVan", trackingId);
                onBuyClick();
                break;
            case R.id.llFxClickGBVip:
            case R.id.llService:
            case R.id.llFxClick:
                BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage", "XMSelfProductInformationPage_ChooseSkuPage_SharingMakes", trackingId);
                // These three buttons share one path: they pass currentSku to the view model's
                // selectSku, which can still be null if the detail has not loaded yet.
                viewModel.selectSku(currentSku);
                break;
            case R.id.btn_share_shopper:
                onBuyClick();
                break;
            case R.id.llAddShop:
            case R.id.llAddShop1:
                onAddShopClick();
                break;
            case R.id.flChooseSku:
                BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage",
                        "XMSelfProductInformationPage_TheArrowOfSku", trackingId);
                showSkuDialog();
                break;
            case R.id.flOpenVip:
                BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage",
                        "XMSelfProductInformationPage_OpenVip", trackingId);
                showOpenVipDialog();
                break;
            case R.id.flZiTiFrame:
            case R.id.flDistrict:
                // The address row needs login. The picker receives the current selection and, when
                // the product has pickup points, its pickup list as an ArrayList, because
                // putParcelableArrayListExtra only takes that type; the choice comes back through
                // onActivityResult with REQUEST_CODE_PICK.
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(YYYHealthBuyDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", YYYHealthBuyDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(this, HWAddressManageActivity.class);
                intent.putExtra("key_selected_address", selectedAddress);
                if (viewModel.getBelviVanDetail().getPickAddresses() != null) {
                    intent.putParcelableArrayListExtra("ziti_address", (ArrayList<? extends Parcelable>) viewModel.getBelviVanDetail().getPickAddresses());
                }
                startActivityForResult(intent, HWAddressManageActivity.REQUEST_CODE_PICK);
                break;

            case R.id.flBottomBtnSellOutHasGb:
                ToastUtils.showToast("商品抢光，敬请期待再上架！");
                break;
            case R.id.flBottomBtnNoVipHasGB:
                // The VIP-only button gives a logged-in non-VIP user a toast and sends a
                // logged-out user to login; it never starts a purchase.
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    ToastUtils.showToast("当前商品为VIP专享商品，成为会员后可享受。");
                } else {
                    Intent loginIntent = new Intent(YYYHealthBuyDetailActivity.this, HWLoginActivity.class);
                    loginIntent.putExtra("entry", YYYHealthBuyDetailActivity.class);
                    loginIntent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(loginIntent);
                }
                break;
            case R.id.flBottomBtnSellOut:
                BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage", "XMSelfProductInformationPage_ChooseSkuPage_SoldOutButtonClick", trackingId);

                JumpDispatcher.jumpWithSugarInfo(YYYHealthBuyDetailActivity.this);
                break;
            case R.id.flGBottomTip:
                // The tip bar is shown when the bean balance is short. A logged-in non-VIP user
                // opens the product's app jump URL, a logged-out user goes to login, and a
                // logged-in VIP goes to the main shop tab.
                if (!HWLoginManager.getInstance().isLoggedIn() || !HWLoginManager.getInstance().getUserDetail().isVip()) {
                    if (HWLoginManager.getInstance().isLoggedIn()) {
                        Navigator.getInstance().openShowWebView(YYYHealthBuyDetailActivity.this, viewModel.getBelviVanDetail().getAppJumpUrl());
                        return;
                    }

                    Intent loginIntent = new Intent(YYYHealthBuyDetailActivity.this, HWLoginActivity.class);
                    loginIntent.putExtra("entry", YYYHealthBuyDetailActivity.class);
                    loginIntent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(loginIntent);

                } else {
                    Navigator.getInstance().openMainShopTab(YYYHealthBuyDetailActivity.this);
                }
                break;
            default:

                break;
        }
    }


    /**
     * Holds the same Tab objects that initTabs adds to mTl; both are cleared together so they stay
     * in sync.
     */
    private ArrayList<TabLayout.Tab> tabs = new ArrayList<>();//存放tab
    //两个商品详情tab切换
    @BindView(R.id.fl_top_pannel)
    public FrameLayout mTopPannelFl;

    @BindView(R.id.tl_top_pannel)
    public TabLayout mTl;

    @BindView(R.id.tv_detail)
    public TextView mDetailTipTv;

    @BindView(R.id.nsv_root)
    public NestedScrollView mNsv;


    //支付金额布局
    private TextView originPriceTv;

    private TextView buyPriceTv;

    private LinearLayout calcLl;

    private LinearLayout platformDiscountLl;

    private LinearLayout returnPriceLl;

    private LinearLayout buTieLl;

    private LinearLayout xiaDanBuTipLl;

    private TextView discountTv;

    private TextView buTieTv;

    private LinearLayout returnInfoLl;

    private TextView totalTipTv;

    private TextView orderReturnPriceTv;


    /**
     * Builds one tab per title with a TextView as its custom view, purple for the first and grey
     * for the rest. Each tab view's tag works as a flag: a user tap sets it to "", so
     * onTabSelected can tell a tap from a programmatic selectTab call made while scrolling, which
     * leaves the tag null.
     */
    private void initTabs(List<String> sortTypes) {
        mTl.removeAllTabs();
        tabs.clear();
        for (int i = 0, size = sortTypes.size(); i < size; i++) {
            TabLayout.Tab tab = mTl.newTab();
            TextView tv = new TextView(this);
            String sortType = sortTypes.get(i);
            tv.setText(sortType);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
            tv.setGravity(Gravity.CENTER);
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.purple_9000ff));
                tv.setTag(0);
            } else {
                tv.setTextColor(getResources().getColor(R.color.grey_333333));
                tv.setTag(1);
            }
            // Marks the tab as tapped by the user; onTabSelected reads this mark and clears it
            // after scrolling.
            tab.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab.view.setTag("");
                }
            });
            tabs.add(tab);
            tab.setCustomView(tv);
            mTl.addTab(tab);
        }
        mTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(getResources().getColor(R.color.purple_9000ff));
                // A null tag means the selection came from onScrollChange, so only the colour
                // changes and the page is not scrolled again, which would fight the user's own
                // scroll.
                if (tab.view.getTag() == null) {
                    return;
                }
                if (tab.getPosition() == 0) {
                    BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage", "XMSelfProductInformationPage_Goods", getTrackingId(YYYHealthBuyDetailActivity.this));
                    BuriedTracker.getInstance().trackProduct("ZLHShoppingPage", "ZLHShoppingPage_Goods", getTrackingId(YYYHealthBuyDetailActivity.this), "");
                    mNsv.scrollTo(0, 0);
                } else {
                    BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage", "XMSelfProductInformationPage_Details", getTrackingId(YYYHealthBuyDetailActivity.this));
                    BuriedTracker.getInstance().trackProduct("ZLHShoppingPage", "ZLHShoppingPage_Details", getTrackingId(YYYHealthBuyDetailActivity.this), "");
                    // Scrolls so the detail label lands just under the top panel; with the label's
                    // top at 2000 px and the panel's bottom at 150 px the page scrolls to 1850,
                    // the same threshold onScrollChange uses to pick this tab.
                    mNsv.scrollTo(0, mDetailTipTv.getTop() - mTopPannelFl.getBottom());
                }

                // Clearing the mark means the next scroll-driven selection of this tab does not
                // scroll again.
                tab.view.setTag(null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(getResources().getColor(R.color.grey_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.view.setTag(null);
            }
        });

    }

    public static final int REQUEST_CODE = 100;

    @BindView(R.id.flLoading)
    public FrameLayout flLoading;

    @BindView(R.id.llDetail)
    public LinearLayout llDetaill;


    @BindView(R.id.llBottomBtnSellOut)
    public LinearLayout llBottomBtnSellOut;


    //zi ti
    @BindView(R.id.flZiTiFrame)
    public FrameLayout flZiTiFrame;

    @BindView(R.id.tvZiTiAddress)
    public TextView tvZiTiAddress;


    //地址选择
    @BindView(R.id.flDistrict)
    public FrameLayout flDistrict;

    @BindView(R.id.llRecommendReason)
    public LinearLayout llRecommendReason;

    @BindView(R.id.tvRecommendReason)
    public TextView tvRecommendReason;

    //底部
    @BindView(R.id.flBottomBtnSellOut)
    public FrameLayout flBottomBtnSellOut;

    @BindView(R.id.flBottomBtnSellOutHasGb)
    public FrameLayout flBottomBtnSellOutHasGb;

    @BindView(R.id.flBottomBtnVip)
    public FrameLayout flBottomBtnVip;

    @BindView(R.id.flBottomBtnNoVip)
    public FrameLayout flBottomBtnNoVip;

    @BindView(R.id.flBottomBtnNoVipNoGB)
    public FrameLayout flBottomBtnNoVipNoGB;

    @BindView(R.id.flBottomBtnNoVipHasGB)
    public FrameLayout flBottomBtnNoVipHasGB;

    private boolean isVip;


    //运费
    @BindView(R.id.tvFreight)
    public TextView tvFreight;

    @BindView(R.id.tvFreightPrice)
    public TextView tvFreightPrice;

    @BindView(R.id.tvFreightSale)
    public TextView tvFreightSale;

    private boolean isLoaded = false;

    private boolean limitedTimeFreeShipping = false;

    private void initData2() {


    }


    /**
     * These price-breakdown views are looked up by hand rather than bound; this must run before
     * the first SKU is rendered, because updatePriceBreakdown writes to every one of these fields.
     */
    private void bindPriceViews() {
        originPriceTv = findViewById(R.id.tvJsYuanJia);
        buyPriceTv = findViewById(R.id.tvJsBuyPrice);
        calcLl = findViewById(R.id.llJiSuanView);

        platformDiscountLl = findViewById(R.id.llJsPingTaiLiJian);
        returnPriceLl = findViewById(R.id.llJsOrderReturnPrice);
        buTieLl = findViewById(R.id.llBuTie);
        xiaDanBuTipLl = findViewById(R.id.llXiaDanBuTip);

        discountTv = findViewById(R.id.tvJsYouHui);
        buTieTv = findViewById(R.id.tvJsBuTie);
        returnInfoLl = findViewById(R.id.llReturnInfo);

        totalTipTv = findViewById(R.id.tvJsTotalTip);
        orderReturnPriceTv = findViewById(R.id.tvJsOrderReturnPrice);
    }

    @Override
    public void initViews() {
        // Scroll events from the root scroll view drive onScrollChange, which fades the top panel
        // and switches tabs.
        mNsv.setOnScrollChangeListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void handleIntent(Intent intent) {
        // The view model reads the launching intent; its later getters such as getTargetId and
        // getSkuId are used in initData and the detail observer.
        viewModel.loadFromIntent(intent);
    }

    @Override
    public void initData() {
        // For a logged-in user, the VIP flag and user level are copied into userDetail so that
        // isUserInfoChanged can later spot a login or membership change; goToCart runs only in
        // this case.
        if (HWLoginManager.getInstance().isLoggedIn()) {
            userDetail = new UserDetail();
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
            viewModel.goToCart();

        }
        checkVipStatus();
        initData2();
        viewModel.openProductPage();
        // trackingId is taken from the view model here and is empty before this; every tracking
        // event and the AI entry use it.
        trackingId = viewModel.getTargetId();
        BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_Show", viewModel.getTargetId(), "");
        BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage", "XMSelfProductInformationPage_Show", trackingId);

    }

    private HWBelviVanDetailAdapter detailAdapter;

    private HWDetailPictureAdapter pictureAdapter;

    @BindView(R.id.rv_detail_content)
    public RecyclerView contentRv;

    private HWBelviVanDetail.ProductSkuVosBean currentSku;

    private YYOpenVipDialog openVipDialog;

    /**
     * Reuses one dialog instance, closing it first if it is already showing. Arguments are rebuilt
     * on each call: the current SKU, plus the group-buy subsidy amount when the product is a group
     * buy or an empty string otherwise; when no detail has loaded, the subsidy key is not set at
     * all.
     */
    private void showOpenVipDialog() {
        if (openVipDialog != null && openVipDialog.getDialog() != null && openVipDialog.getDialog().isShowing()) {
            openVipDialog.dismiss();
        }
        if (openVipDialog == null) {
            openVipDialog = new YYOpenVipDialog();
        }
        // A fresh Bundle each time means stale arguments from an earlier SKU cannot carry over
        // into the reused dialog.
        Bundle bundle = new Bundle();
        bundle.putParcelable(YYOpenVipDialog.DATA, currentSku);
        if (viewModel.detail != null && viewModel.detail.getValue() != null) {
            if (viewModel.detail.getValue().isGroupBuy()) {
                bundle.putString(YYOpenVipDialog.DATA_SUB, viewModel.detail.getValue().getGroupBuySubsidyAmt());
            } else {
                bundle.putString(YYOpenVipDialog.DATA_SUB, "");
            }
        }
        openVipDialog.setArguments(bundle);
        openVipDialog.show(getSupportFragmentManager(), "yyRuleDialog");

    }

    private YYSkuDialog skuDialog;

    /**
     * Opens the SKU picker with the full detail and the current address selection. It reads
     * currentSku's code, so a SKU must already be selected; selectDefaultSku ensures this once a
     * detail with at least one SKU has arrived.
     */
    private void showSkuDialog() {
        if (skuDialog != null && skuDialog.getDialog() != null && skuDialog.getDialog().isShowing()) {
            skuDialog.dismiss();
        }
        if (skuDialog == null) {
            skuDialog = new YYSkuDialog();
        }
        Bundle bundle = new Bundle();
        HWBelviVanDetail goods = viewModel.getBelviVanDetail();
        // The selected SKU code and goodid are written onto the detail object before it is
        // parcelled, so the dialog opens with the current SKU preselected.
        goods.setLocalSelectedSkuId(currentSku.getSkuCode());
        goods.setLocalGoodId(getIntent().getStringExtra("goodid"));
        bundle.putParcelable(YYSkuDialog.DATA, viewModel.getBelviVanDetail());
        bundle.putParcelable(YYSkuDialog.DATA2, selectedAddress);
        skuDialog.setArguments(bundle);
        // The dialog's choice flows back into onSkuSelected, which re-renders the page for the new
        // SKU.
        skuDialog.setListener(new YYYChooseSkuListener() {
            @Override
            public void onSkuSelected(boolean reset, int count, HWBelviVanDetail.ProductSkuVosBean item) {
                YYYHealthBuyDetailActivity.this.onSkuSelected(reset, count, item);
            }
        });
        skuDialog.show(getSupportFragmentManager(), "yyDialog");
    }

    /**
     * Central re-render for a SKU change, run both for the default SKU and for each pick in the
     * dialog. It updates the name, banner, tags, subsidy text, price breakdown, price view,
     * countdown, freight, VIP saving and bottom bar, in that order; count is passed through but
     * not read here.
     */
    public void onSkuSelected(boolean reset, int count, HWBelviVanDetail.ProductSkuVosBean item) {
        Logger.error("ProductSkuVosBean", item.getSkuName());
        currentSku = item;
        showSelectedSku(currentSku);
        HWBelviVanDetail goods = viewModel.detail.getValue();
        List<String> pics = goods.getAlbumPics();
        // Edits the list returned by getAlbumPics: with reset the first picture is replaced by the
        // SKU picture, otherwise the SKU picture is inserted at the front. For album [a, b] and
        // SKU picture s, reset gives [s, b] and no reset gives [s, a, b].
        if (reset) {
            pics.set(0, currentSku.getPics().get(0));
        } else {
            pics.add(0, currentSku.getPics().get(0));
        }
        // The tag row shows the product's recommend accounts plus a purchase-limit tag when the
        // SKU's numLimit is non-empty; with neither, the row is hidden.
        List<String> recommendAccounts = new ArrayList<>();
        if (goods.getRecommendAccounts() != null) {
            recommendAccounts.addAll(goods.getRecommendAccounts());
        }
        if (!FormatUtils.isEmptyOrNull(currentSku.getNumLimit())) {
            recommendAccounts.add("限购" + currentSku.getNumLimit() + "件");
        }
        if (recommendAccounts.size() > 0) {
            specsChoiceViewGB.setVisibility(View.VISIBLE);
            specsChoiceViewGB.setAdapter(new SpecsChoiceViewCommon.DataAdapter(recommendAccounts));
        } else {
            specsChoiceViewGB.setVisibility(View.GONE);
        }
        // A new banner adapter is built over the album list on every SKU change, with the loading
        // placeholder shown while loading and on error.
        BannerImageAdapter adapter = new BannerImageAdapter<String>(goods.getAlbumPics()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .placeholder(R.mipmap.detail_loading_default)
                        .error(R.mipmap.detail_loading_default)
                        .into(holder.imageView);
            }

        };
        // Tapping a banner picture opens the image viewer with the whole album as JSON and the
        // tapped position, so the viewer starts on the same image.
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage", "XMSelfProductInformationPage_CommodityFigure", getTrackingId(YYYHealthBuyDetailActivity.this));
                BuriedTracker.getInstance().trackProduct("ZLHShoppingPage", "ZLHShoppingPage_LargerProducts", getTrackingId(YYYHealthBuyDetailActivity.this), "");

                //点击时跳转大图查看
                Intent intent = new Intent(YYYHealthBuyDetailActivity.this, HWImageViewerActivity.class);
                intent.putExtra("urls", JsonUtils.toJson(goods.getAlbumPics()));
                intent.putExtra("GET_POSITION", position);
                startActivity(intent);
            }
        });
        // The indicator restarts at 1 for the new adapter; onPageSelected updates it as pages
        // change, and it is left as it was when the album is empty or null.
        if (goods.getAlbumPics() != null && goods.getAlbumPics().size() > 0) {
            mIndicatorTv.setText(1 + "/" + goods.getAlbumPics().size());
        }
        this.banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        this.banner.addOnPageChangeListener(this);

        //百亿补贴
        mBillionSubsidyTv.setText("¥" + FormatUtils.formatTwoDecimals((item.getSubsidyAmt())));

        // The breakdown is filled before the price view and bottom bar, and it reads the VIP state
        // itself.
        updatePriceBreakdown(item);
        boolean isVip = false;
        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().isVip()) {
            isVip = true;
        }
        // The price view is created and bound to llHealthBuyView only for the first SKU; later
        // SKUs only call its update methods on the same instance.
        if (priceCalculator == null) {
            priceCalculator = new BelviVanPriceView(YYYHealthBuyDetailActivity.this);
            priceCalculator.bindData(item, llHealthBuyView);
        }
        priceCalculator.setGroupSubsidy(goods.getGroupBuySubsidyAmt(), goods.isGroupBuy());
        priceCalculator.updateNormalPrice(item, viewModel.getBelviVanDetail().getHot(), isVip);
        priceCalculator.updateGroupPrice(item, goods.getGroupBuySubsidyAmt(), goods.isGroupBuy(), isVip);

        // The countdown length is the group-buy end time minus now in milliseconds, so an end 10
        // minutes ahead gives 600000. When it finishes, onUserInfoChanged reloads the page;
        // non-group products cancel any countdown still running.
        if (goods.isGroupBuy()) {
            priceCalculator.startCountDown(goods.getGroupBuyEndTime() - System.currentTimeMillis(), new YYYCutDownFinishListener() {
                @Override
                public void onCutDownFinished() {
                    onUserInfoChanged();
                }
            });
        } else {
            priceCalculator.cancelCountDown();
        }
        //运费
        updateFreightView(item);

        //VIP底部价格
        String shengStr = FormatUtils.formatTwoDecimals(item.getSubsidyAmt());
        // The saving text is set for every user but is visible only to a logged-in VIP.
        tvBottomShengPrice.setText("VIP已省 ¥" + shengStr);
        if (isVip) {
            tvBottomShengPrice.setVisibility(View.VISIBLE);
        } else {
            tvBottomShengPrice.setVisibility(View.GONE);
        }

        //价格
        updatePriceView(item.getShareEarn(), item);
    }

    /**
     * A null SKU shows the choose-a-spec prompt instead of a name.
     */
    private void showSelectedSku(HWBelviVanDetail.ProductSkuVosBean item) {
        String skuName = item != null ? item.getSkuName() : "请选择规格";
        tvCurrentSelectSkuName.setText(skuName);
    }

    //价格计算明细
    private void updatePriceBreakdown(HWBelviVanDetail.ProductSkuVosBean item) {
        // Worked example: an origin price of "100" and a final price of "80" give a discount of
        // 20. A VIP with belviVanEarnAmt "5" gets a subsidy of 5 and an estimated price of 75. For
        // other users the subsidy and NB count stay 0, so the estimate equals the final price.
        String finalPrice = item.getFinalPrice();
        originPriceTv.setText("¥" + FormatUtils.formatTwoDecimals(item.getOriginPrice()));
        // finalPriceValue is reused below both for the discount and for the estimated price, so it
        // is parsed only once.
        double finalPriceValue = NumberParser.parseOrZero(finalPrice);
        double discount = NumberParser.parseOrZero(item.getOriginPrice()) - finalPriceValue;
        if (discount > 0) {
            discountTv.setText("¥" + FormatUtils.formatTwoDecimals("" + discount));
            platformDiscountLl.setVisibility(View.VISIBLE);
        } else {
            platformDiscountLl.setVisibility(View.GONE);
        }
        // The subsidy and NB count apply only to VIPs whose SKU carries shareEarn data; this check
        // uses the login manager's isVip rather than the user detail.
        boolean vipUser = HWLoginManager.getInstance().isVip();
        double subsidy;
        double nbCount;
        if (item.getShareEarn() != null && vipUser) {
            subsidy = NumberParser.parseOrZero(item.getShareEarn().getBelviVanEarnAmt());
            nbCount = NumberParser.parseOrZero(item.getShareEarn().getBelviVanNbCount());
        } else {
            subsidy = 0.0;
            nbCount = 0.0;
        }
        // The NB row shows the raw count string formatted with formatPreciseFloor, not the parsed
        // double.
        if (nbCount > 0) {
            returnPriceLl.setVisibility(View.VISIBLE);
            orderReturnPriceTv.setText("NB " + FormatUtils.formatPreciseFloor(item.getShareEarn().getBelviVanNbCount()));
        } else {
            returnPriceLl.setVisibility(View.GONE);
        }
        if (subsidy > 0) {
            buTieLl.setVisibility(View.VISIBLE);
            xiaDanBuTipLl.setVisibility(View.VISIBLE);
            buTieTv.setText("¥" + FormatUtils.formatTwoDecimals("" + subsidy));
        } else {
            xiaDanBuTipLl.setVisibility(View.GONE);
            buTieLl.setVisibility(View.GONE);
        }
        // The return-info block is shown when either the subsidy or the NB count is positive; an
        // NB-only VIP sees it without the subsidy row.
        if (!(subsidy > 0) && !(nbCount > 0)) {
            returnInfoLl.setVisibility(View.GONE);
        } else {
            returnInfoLl.setVisibility(View.VISIBLE);
        }
        double estimatedPrice = finalPriceValue - subsidy;
        buyPriceTv.setText(createSmallPriceSpan(FormatUtils.formatTwoDecimals("" + estimatedPrice)));
        // Bean-priced SKUs hide the whole breakdown even when discounts exist; otherwise it hides
        // only when the subsidy, the NB count and the discount are all zero or below.
        if (FormatUtils.parseDoubleSafe(item.getLorleVelAmount()) > 0) {
            calcLl.setVisibility(View.GONE);
        } else if (!(subsidy > 0) && !(nbCount > 0) && !(discount > 0)) {
            calcLl.setVisibility(View.GONE);
        } else {
            calcLl.setVisibility(View.VISIBLE);
            // The explanation repeats the numbers above: the amount paid now, the subsidy returned
            // after ordering, and the resulting estimated final price.
            totalTipTv.setText(Html.fromHtml("</font><font color=\"#C67F8F\">本单你先支付 ¥"
                    + FormatUtils.formatTwoDecimals(finalPrice)
                    + "，下单后专享补贴 </font><font color=\"#8300F9\"> ¥ "
                    + FormatUtils.formatTwoDecimals("" + subsidy)
                    + "</font><font color=\"#C67F8F\">  将返到你的「当前预估总收益」账户中进行提现，因此「预估最终价」为￥"
                    + FormatUtils.formatTwoDecimals("" + estimatedPrice) + "。 </font>"));
        }
    }

    @BindView(R.id.specsChoiceViewGB)
    public SpecsChoiceViewCommon specsChoiceViewGB;

    /**
     * Created lazily by onSkuSelected, and onDestroy cancels its countdown.
     */
    public BelviVanPriceView priceCalculator;

    /**
     * Empty until initData copies the target id from the view model.
     */
    private String trackingId = "";

    @Override
    public void initWidgets() {
        setupStatusBar(false);
        hideTitleBar();
        bindPriceViews();
        llFxClickGBVip.setVisibility(View.GONE);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setNestedScrollingEnabled(false);
        ArrayList<String> mTabs = new ArrayList<>();
        mTabs.add("商品");
        mTabs.add("详情");
        initTabs(mTabs);
        Glide.with(YYYHealthBuyDetailActivity.this)
                .load(R.mipmap.y_gif_ai_in)
                .into(ivAiInImg);
    }

    /**
     * The product note from the latest detail; the recommend-reason row shows it, and the share
     * screen receives it when it is non-empty.
     */
    private String note = "";

    /**
     * Also serves as the countdown-finished callback, so an expiring group buy reloads the product
     * and the price it shows.
     */
    @Override
    public void onUserInfoChanged() {
        super.onUserInfoChanged();
        reloadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.error("HWBelviVanResult", "onActivityResult " + requestCode + " " + resultCode);
        // Picker results are matched by request code. Any result carrying the confirm-order OK
        // code is treated as a successful address pick whatever its request code, so an address
        // changed on the order screen is shown here too.
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) {
            handleAddressResult(resultCode, data);
        } else if (resultCode == HWConfirmOrderActivity.resultCodeOk) {
            handleAddressResult(Activity.RESULT_OK, data);
        }
    }

    /**
     * On RESULT_OK this sets addressChosen, which stops updatePostType from overwriting the user's
     * choice on later reloads. The intent must be non-null on OK. A missing extra resets the
     * selection to an empty bean with the prompt text.
     */
    private void handleAddressResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            addressChosen = true;
            selectedAddress = data.getParcelableExtra(HWAddressManageActivity.SELECTED_RESULT_KEY);
            if (selectedAddress != null) {
                // Pickup-only with no pickup point chosen only hides the freight row, leaving the
                // address text as it was.
                if (selectedAddress.isOnlyZiTi() && selectedAddress.getYyPickAddressBean() == null) {
                    //不可使用
                    llYunFei.setVisibility(View.GONE);
                } else if (selectedAddress.isSelectedZiTi() && selectedAddress.getYyPickAddressBean() != null) {
                    //可使用并选中了
                    String dizhi = selectedAddress.getYyPickAddressBean().getSelfPickAddress();
                    // The chosen pickup point fills both the address row and the pickup row, and
                    // freight is hidden because none applies.
                    mAddressShow.setText(dizhi);
                    tvZiTiAddress.setText(dizhi);
                    llYunFei.setVisibility(View.GONE);
                } else if (!selectedAddress.isSelectedZiTi() && selectedAddress.getHwAddressModel() != null) {
                    //没有使用自提
                    HWAddressModel selectedAddressModel = selectedAddress.getHwAddressModel();
                    // A delivery address is shown as province, city, village and detail separated
                    // by spaces, with the freight row shown.
                    mAddressShow.setText(selectedAddressModel.getProvince() + " " + selectedAddressModel.getCity() + " " + selectedAddressModel.getVillage() + " " + selectedAddressModel.getDetail());
                    llYunFei.setVisibility(View.VISIBLE);
                } else {
                    //没有选中
                    mAddressShow.setText("请选择地址");
                    llYunFei.setVisibility(View.VISIBLE);
                }
            } else {
                //没有选中
                selectedAddress = new YSelectedAddressBean();
                mAddressShow.setText("请选择地址");
                llYunFei.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * needRefresh is set in onStop and cleared at the end of onStart, so each return from the
     * background reloads the product once.
     */
    private boolean needRefresh = false;
    private boolean addressChosen = false;
    private UserDetail userDetail;

    /**
     * Compares the snapshot taken in initData with the login manager's user. Both null gives false
     * and exactly one null gives true; otherwise a change in VIP flag or user level counts, so
     * upgrading from level 2 to 3 triggers a reload.
     */
    private boolean isUserInfoChanged() {
        if (userDetail == null && HWLoginManager.getInstance().getUserDetail() == null) {
            return false;
        } else if (userDetail == null || HWLoginManager.getInstance().getUserDetail() == null) {
            return true;
        } else {
            if (userDetail.isVip() == HWLoginManager.getInstance().getUserDetail().isVip() && userDetail.getUserLevel() == HWLoginManager.getInstance().getUserDetail().getUserLevel()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Refreshes the snapshot from the logged-in user, creating it when missing, and clears it on
     * logout so isUserInfoChanged compares against the new state.
     */
    private void syncUserDetail() {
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
     * Re-registers the user-info listener, then reloads when the user changed or the activity is
     * coming back from onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerUserInfoListener();
        if (isUserInfoChanged() || needRefresh) {
            reloadData();
        }
        // When the view model asked to open VIP and the logged-in user is still not a VIP, the
        // flag is cleared before navigating, so the next onStart does not open the VIP screen
        // again.
        if (viewModel.isOpenVip() && HWLoginManager.getInstance().isLoggedIn()) {
            if (!HWLoginManager.getInstance().getUserDetail().isVip()) {
                viewModel.setOpenVip(false);
                Navigator.getInstance().openVipOpen(this);
            }
        }
        needRefresh = false;
    }

    @Override
    public void onStop() {
        needRefresh = true;
        super.onStop();
    }

    private void checkVipStatus() {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            HWLoginManager.getInstance().getUserDetail().isVip();
        }
    }

    /**
     * Unlike initData, this calls goToCart whatever the login state and leaves trackingId and the
     * show events untouched.
     */
    private void reloadData() {

        checkVipStatus();
        initData2();
        viewModel.openProductPage();
        viewModel.goToCart();
    }

    /**
     * Counts the product as sold out only when no SKU has a stock above 0; a null or empty list
     * leaves the bottom bar untouched. A bean-priced product shows the bean sold-out variant to
     * VIPs only, other products show the plain sold-out bar, and any stock hides the bar.
     */
    private void updateSoldOutState(List<HWBelviVanDetail.ProductSkuVosBean> data) {
        if (data != null && data.size() > 0) {
            boolean soldOut = true;
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    HWBelviVanDetail.ProductSkuVosBean sku = data.get(i);
                    if (sku.getStockInt() > 0) {
                        soldOut = false;
                        break;
                    }
                }
                if (soldOut) {
                    JumpDispatcher.loadSugarInfo();
                    if (lorleVelPrice > 0) {
                        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().isVip()) {
                            llBottomBtnSellOut.setVisibility(View.VISIBLE);
                            flBottomBtnSellOut.setVisibility(View.GONE);
                            flBottomBtnSellOutHasGb.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llBottomBtnSellOut.setVisibility(View.VISIBLE);
                        flBottomBtnSellOut.setVisibility(View.VISIBLE);
                        flBottomBtnSellOutHasGb.setVisibility(View.GONE);
                    }
                } else {
                    llBottomBtnSellOut.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A new binder is created for each list, laying out the recommendations with the health
     * recommend item layout.
     */
    private void showRecommendGoods(List<HWBelviVanGood> good) {
        ExpertGoodsBinder expertGoodsBinder = new ExpertGoodsBinder(this, recyclerProduct, true);
        expertGoodsBinder.setGoodsWithLayout(R.layout.y_health_recommend_item, good);
    }

    //渲染加入店铺
    private void updateAddShopView(boolean added) {
        // The add-to-shop entry shows only for a logged-in user who has a shop (shopId above 0 and
        // user level 3 or higher) viewing a product from a different shop; shopId 12 viewing a
        // shop-12 product hides it. The label set here is what onAddShopClick reads to choose its
        // action.
        boolean showStatus = false;
        if (HWLoginManager.getInstance().isLoggedIn()) {
            //商品属于自己的店铺
            boolean isProductBelongMe = HWLoginManager.getInstance().getUserDetail().getShopId() == viewModel.getBelviVanDetail().getShopId();
            //我有自己的店铺
            boolean isMyProduct = false;
            if (HWLoginManager.getInstance().getUserDetail().getShopId() > 0 &&
                    HWLoginManager.getInstance().getUserDetail().getUserLevel() >= 3) {
                isMyProduct = true;
            }
            if (!isProductBelongMe && isMyProduct) {
                showStatus = true;
            }
        }
        if (showStatus) {
            llAddShop.setVisibility(View.VISIBLE);
            llAddShop1.setVisibility(View.VISIBLE);
            if (added) {
                ivAddShop.setImageResource(R.mipmap.y_detail_add_shop_ed);
                ivAddShop1.setImageResource(R.mipmap.y_detail_add_shop_ed);

                tvAddShopDesc.setText("添加成功");
                tvAddShopDesc1.setText("添加成功");
            } else {
                ivAddShop.setImageResource(R.mipmap.y_detail_add_shop);
                ivAddShop1.setImageResource(R.mipmap.y_detail_add_shop);

                tvAddShopDesc.setText("加入店铺");
                tvAddShopDesc1.setText("加入店铺");
            }
        } else {
            llAddShop.setVisibility(View.GONE);
            llAddShop1.setVisibility(View.GONE);
        }
    }

    /**
     * Bean price of the SKU last passed to updatePriceView; the sold-out checks read it to pick
     * which sold-out bar to show.
     */
    private double lorleVelPrice = 0.0f;

    //渲染价格区域
    private void updatePriceView(HWHomeGood.ShareEarn item, HWBelviVanDetail.ProductSkuVosBean goodsDetail) {
        //重置
        lorleVelPrice = FormatUtils.parseDoubleSafe(goodsDetail.getLorleVelAmount());
        // lorleVelPrice was just taken from this SKU, and the sold-out check at the end reads
        // it. These bars start hidden so that each SKU switch rebuilds the bottom bar from
        // scratch.
        llBottomBtnSellOut.setVisibility(View.GONE);
        llFxClickGBVip.setVisibility(View.GONE);
        // A logged-in VIP gets the VIP bottom bar and everyone else the non-VIP one; within each,
        // a bean price above 0 switches to the bean-exchange layout.
        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().isVip()) {
            //VIP
            flBottomBtnVip.setVisibility(View.VISIBLE);
            flBottomBtnNoVip.setVisibility(View.GONE);
            if (lorleVelPrice > 0) {
                llZgClick.setVisibility(View.GONE);
                llFxClick.setBackgroundResource(R.drawable._hw_rectangle_stroke_ab00e1);

                // A VIP at level 2 or below gets the separate share button in place of the normal
                // one.
                if (HWLoginManager.getInstance().isVip() && HWLoginManager.getInstance().getUserDetail().getUserLevel() <= 2) {
                    llFxClick.setVisibility(View.GONE);
                    llFxClickGBVip.setVisibility(View.VISIBLE);
                } else {
                    llFxClick.setVisibility(View.VISIBLE);
                    llFxClickGBVip.setVisibility(View.GONE);
                }
                tvFxPriceName.setTextColor(Color.parseColor("#ffab00e1"));
                tvFxPrice.setTextColor(Color.parseColor("#ffab00e1"));
                tvFxZuiGao.setTextColor(Color.parseColor("#fc3159"));
                tvFxPriceRed.setVisibility(View.VISIBLE);

                tvFxPriceRed.setText("¥ " + FormatUtils.formatTwoDecimals(item.getShareEarnAmt()));
                if (FormatUtils.parseDoubleSafe(item.getShareEarnNbCount()) > 0) {
                    tvFxPrice.setText(" + NB " + item.getShareEarnNbCount());
                } else {
                    tvFxPrice.setText("");
                }
                // The checks run in order: a balance below the bean price shows the shortfall
                // label and tip; zero surplus stock shows the bean sold-out bar; a zero real
                // purchase limit shows the limit label; only otherwise does the exchange button
                // appear. A balance of 50 against a price of 80 stops at the first check.
                double myLorleVel = FormatUtils.parseDoubleSafe(viewModel.getBelviVanDetail().getLorleVelAvailableBalance());
                flGBottomTip.setVisibility(View.GONE);
                llDuiHuan.setVisibility(View.GONE);
                tvBeanCanNotClick.setVisibility(View.VISIBLE);
                // The exchange button and tip start hidden above, so each outcome below only turns
                // on what it needs.
                if (myLorleVel < lorleVelPrice) {
                    //金豆不足
                    flGBottomTip.setVisibility(View.VISIBLE);
                    llGBottomTip.setBackgroundResource(R.mipmap.y_gb_detail_bottom_tip_bg_2);
                    tvBeanCanNotClick.setText("金豆不足");
                } else if (FormatUtils.parseDoubleSafe(goodsDetail.getSurplusStock()) == 0) {
                    llBottomBtnSellOut.setVisibility(View.VISIBLE);
                    //库存不足
                    flBottomBtnSellOut.setVisibility(View.GONE);
                    flBottomBtnSellOutHasGb.setVisibility(View.VISIBLE);
                } else if (FormatUtils.parseDoubleSafe(goodsDetail.getRealNumLimit()) == 0) {
                    tvBeanCanNotClick.setText("已达上限");
                } else {
                    llDuiHuan.setVisibility(View.VISIBLE);
                    tvBeanCanNotClick.setVisibility(View.GONE);
                    // When the VIP final price is above 0 it is shown next to the bean amount with
                    // a plus sign; otherwise only the bean amount is shown.
                    if (FormatUtils.parseDoubleSafe(goodsDetail.getVipFinalPrice()) > 0) {
                        tvBottomGBProductPrice.setText("¥ " + FormatUtils.formatTwoDecimals(goodsDetail.getVipFinalPrice()));
                        tvProductPriceAddBottom.setVisibility(View.VISIBLE);
                    } else {
                        tvBottomGBProductPrice.setText("");
                        tvProductPriceAddBottom.setVisibility(View.GONE);
                    }
                    tvBottomProductPriceBean.setText(FormatUtils.formatTwoDecimals(goodsDetail.getLorleVelAmount()));
                }
            } else {
                // For a normal-priced SKU a VIP sees the share earning and the self-buy earning,
                // each with an NB part only when its count parses above 0.
                llDuiHuan.setVisibility(View.GONE);
                tvBeanCanNotClick.setVisibility(View.GONE);
                llZgClick.setVisibility(View.VISIBLE);
                llFxClick.setBackgroundResource(R.drawable.hw_detail_bottom_purple_bg);
                tvFxPriceName.setTextColor(Color.parseColor("#FFFFFF"));
                tvFxPrice.setTextColor(Color.parseColor("#FFFFFF"));
                tvFxZuiGao.setTextColor(Color.parseColor("#FFFFFF"));
                tvFxPriceRed.setVisibility(View.GONE);

                if (FormatUtils.parseDoubleSafe(item.getShareEarnNbCount()) > 0) {
                    tvFxPrice.setText(("¥ " + FormatUtils.formatTwoDecimals(item.getShareEarnAmt())) + " + NB " + item.getShareEarnNbCount());
                } else {
                    tvFxPrice.setText(("¥ " + FormatUtils.formatTwoDecimals(item.getShareEarnAmt())));
                }
                tvZgPrice.setText(("¥ " + FormatUtils.formatTwoDecimals(item.getBelviVanEarnAmt())));
                if (FormatUtils.parseDoubleSafe(item.getBelviVanNbCount()) > 0) {
                    tvZgNb.setText((" + NB " + item.getBelviVanNbCount()));
                } else {
                    tvZgNb.setText("");
                }

            }
        } else {
            // For a non-VIP, a bean-priced SKU shows the VIP-only button, grey for a logged-in
            // user, whose tap gives a toast, and purple when logged out, whose tap goes to login.
            flBottomBtnVip.setVisibility(View.GONE);
            flBottomBtnNoVip.setVisibility(View.VISIBLE);
            if (lorleVelPrice > 0) {
                flBottomBtnNoVipNoGB.setVisibility(View.GONE);
                flBottomBtnNoVipHasGB.setVisibility(View.VISIBLE);
                flGBottomTip.setVisibility(View.GONE);
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    flBottomBtnNoVipHasGB.setBackgroundColor(Color.parseColor("#E6E6E6"));

                    tvVIPZX.setTextColor(Color.parseColor("#999999"));
                    flGBottomTip.setVisibility(View.GONE);

                } else {
                    flBottomBtnNoVipHasGB.setBackgroundResource(R.drawable.hw_detail_bottom_purple_bg);
                    tvVIPZX.setTextColor(Color.parseColor("#FFFFFF"));
                    flGBottomTip.setVisibility(View.GONE);

                }
            } else {
                llDuiHuan.setVisibility(View.GONE);
                tvBeanCanNotClick.setVisibility(View.GONE);
                flBottomBtnNoVipNoGB.setVisibility(View.VISIBLE);
                flBottomBtnNoVipHasGB.setVisibility(View.GONE);
                flGBottomTip.setVisibility(View.GONE);
            }
        }
        // The add-shop entry is re-evaluated on every SKU change, starting from whether the detail
        // marks the product as already added.
        updateAddShopView(viewModel.getBelviVanDetail().isShopProduct());

        // Only non-bean SKUs run the stock-based sold-out check here; bean SKUs have already
        // handled zero stock in the branch above.
        if (lorleVelPrice <= 0) {
            updateSoldOutState(viewModel.getBelviVanDetail().getProductSkuVos());
        }
    }

    /**
     * With isVip or limitedTimeFreeShipping set, the freight shows as a struck-through original
     * next to ¥ 0, and VIP takes priority for the label. A post cost of "8" for a VIP shows "¥ 8"
     * struck through beside "¥ 0"; otherwise the plain cost is shown in grey. Both flags come from
     * the detail observer.
     */
    private void updateFreightView(HWBelviVanDetail.ProductSkuVosBean item) {
        tvFreight.setVisibility(View.VISIBLE);
        tvFreightSale.setVisibility(View.VISIBLE);
        tvFreight.setText("¥ " + item.getPostCost());
        tvFreight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvFreightPrice.setTextColor(Color.parseColor("#fffc3159"));
        tvFreightPrice.setText("¥ 0");
        // This reads the isVip field set by the detail observer, not the local isVip in
        // onSkuSelected.
        if (isVip) {
            tvFreightSale.setText("（VIP专享）");
        } else if (limitedTimeFreeShipping) {
            tvFreightSale.setText("（限时减免）");
        } else {
            tvFreight.setVisibility(View.GONE);
            tvFreightSale.setVisibility(View.GONE);
            tvFreightPrice.setText("¥ " + item.getPostCost());
            tvFreightPrice.setTextColor(Color.parseColor("#333333"));
        }
    }

    //按配送方式切换自提和地址选择
    private void updatePostType(HWBelviVanDetail goods) {
        // postType 0 is pickup only: the address row and freight row hide, and the selection
        // becomes a pickup bean. postType 2 shows both rows and resets the selection to a
        // placeholder. Any other value keeps the current selection and only clears its pickup
        // option. Types 0 and 2 replace selectedAddress only until the user has chosen one in
        // the picker, so reloads keep that choice.
        if (goods.getPostType() == 0) {
            flZiTiFrame.setVisibility(View.VISIBLE);
            llYunFei.setVisibility(View.GONE);
            flDistrict.setVisibility(View.GONE);
            if (!addressChosen) {
                selectedAddress = new YSelectedAddressBean(true, null);
            }
        } else if (goods.getPostType() == 2) {
            flZiTiFrame.setVisibility(View.GONE);
            llYunFei.setVisibility(View.VISIBLE);
            flDistrict.setVisibility(View.VISIBLE);
            if (!addressChosen) {
                selectedAddress = new YSelectedAddressBean(true, null, null);
                mAddressShow.setText("请选择地址");
            }
        } else {
            flZiTiFrame.setVisibility(View.GONE);
            llYunFei.setVisibility(View.VISIBLE);
            flDistrict.setVisibility(View.VISIBLE);
            // This changes the existing bean in place, which may be the one returned by the
            // address picker.
            selectedAddress.setHasZiTi(false);
        }
    }

    /**
     * Builds the label from two coloured spans, the first word over indices 0 to 2 and the second
     * over 2 to 4.
     */
    private SpannableStringBuilder getBillionSubsidyStr() {
        String str1 = "百亿";
        String str2 = "补贴";
        SpannableStringBuilder builder = new SpannableStringBuilder(str1 + str2);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#212A40")), 0, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#885C3F")), str1.length(), (str1 + str2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @BindView(R.id.ivAiInImg)
    public ImageView ivAiInImg;

    @BindView(R.id.ivAddShop)
    public ImageView ivAddShop;

    @BindView(R.id.llAddShop)
    public LinearLayout llAddShop;

    @BindView(R.id.tvAddShopDesc)
    public TextView tvAddShopDesc;

    @BindView(R.id.ivAddShop1)
    public ImageView ivAddShop1;

    @BindView(R.id.llAddShop1)
    public LinearLayout llAddShop1;

    @BindView(R.id.tvAddShopDesc1)
    public TextView tvAddShopDesc1;

    @BindView(R.id.tvYunFeiError)
    public TextView tvYunFeiError;

    @BindView(R.id.llYunFei)
    public LinearLayout llYunFei;

    @BindView(R.id.flChooseSku)
    public FrameLayout flChooseSku;

    @BindView(R.id.flGBottomTip)
    public FrameLayout flGBottomTip;

    @BindView(R.id.llBottomBuy)
    public LinearLayout llBottomBuy;

    @BindView(R.id.llDuiHuan)
    public LinearLayout llDuiHuan;

    @BindView(R.id.llFxClick)
    public LinearLayout llFxClick;

    @BindView(R.id.llFxClickGBVip)
    public LinearLayout llFxClickGBVip;

    @BindView(R.id.llGBottomTip)
    public LinearLayout llGBottomTip;

    @BindView(R.id.llZgClick)
    public LinearLayout llZgClick;

    @BindView(R.id.tvBeanCanNotClick)
    public TextView tvBeanCanNotClick;

    @BindView(R.id.tvBottomGBProductPrice)
    public TextView tvBottomGBProductPrice;

    @BindView(R.id.tvBottomProductPriceBean)
    public TextView tvBottomProductPriceBean;

    @BindView(R.id.tvBottomShengPrice)
    public TextView tvBottomShengPrice;

    @BindView(R.id.tvCurrentSelectSkuName)
    public TextView tvCurrentSelectSkuName;

    @BindView(R.id.tvFxPrice)
    public TextView tvFxPrice;

    @BindView(R.id.tvFxPriceName)
    public TextView tvFxPriceName;

    @BindView(R.id.tvFxPriceRed)
    public TextView tvFxPriceRed;

    @BindView(R.id.tvFxZuiGao)
    public TextView tvFxZuiGao;

    @BindView(R.id.tvOrderReturnNB)
    public TextView tvOrderReturnNB;

    @BindView(R.id.tvOrderReturnPrice)
    public TextView tvOrderReturnPrice;

    @BindView(R.id.tvProductPriceAddBottom)
    public TextView tvProductPriceAddBottom;

    @BindView(R.id.tvVIPZX)
    public TextView tvVIPZX;

    @BindView(R.id.tvZgNb)
    public TextView tvZgNb;

    @BindView(R.id.tvZgPrice)
    public TextView tvZgPrice;

    /**
     * Starts as an empty bean and is then replaced by updatePostType, the picker result or an
     * empty bean on a missing extra. The address observer, the SKU dialog and the confirm-order
     * intent all read it through getSelectedAddress.
     */
    private YSelectedAddressBean selectedAddress = new YSelectedAddressBean();

    /**
     * Registers every LiveData observer against this activity's lifecycle, so updates stop once it
     * is destroyed.
     */
    @Override
    public void onViewModelReady() {

        // Ignored while the selection is pickup-only. Otherwise a selection with a pickup point
        // keeps showing that point; failing that, the address is shown, or the prompt when it is
        // null. The model is then stored on the selection either way.
        viewModel.address.observe(this, new Observer<HWAddressModel>() {
            @Override
            public void onChanged(HWAddressModel hwAddressModel) {
                if (!getSelectedAddress(YYYHealthBuyDetailActivity.this).isOnlyZiTi()) {
                    if (getSelectedAddress(YYYHealthBuyDetailActivity.this).isHasZiTi() && getSelectedAddress(YYYHealthBuyDetailActivity.this).getYyPickAddressBean() != null) {
                        mAddressShow.setText(getSelectedAddress(YYYHealthBuyDetailActivity.this).getYyPickAddressBean().getSelfPickAddress());
                    } else if (hwAddressModel == null) {
                        mAddressShow.setText("请选择地址");
                    } else {
                        mAddressShow.setText(hwAddressModel.getProvince() + " " + hwAddressModel.getCity() + " " + hwAddressModel.getVillage() + " " + hwAddressModel.getDetail());
                    }
                    getSelectedAddress(YYYHealthBuyDetailActivity.this).setHwAddressModel(hwAddressModel);
                }
            }
        });

        // Each new detail hides the loader, then sets isVip, the free-shipping flag and the post
        // type before selecting the SKU, because updateFreightView and the bottom bar read that
        // state while onSkuSelected runs.
        viewModel.detail.observe(this, new Observer<HWBelviVanDetail>() {
            @Override
            public void onChanged(HWBelviVanDetail goods) {
                flLoading.setVisibility(View.GONE);
                if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().isVip()) {
                    //VIP
                    isVip = true;
                } else {
                    isVip = false;
                }

                // A postOrNot of 1 marks free shipping, which updateFreightView shows as a
                // time-limited reduction for non-VIPs.
                if (goods.getPostOrNot() == 1) {
                    //免邮
                    limitedTimeFreeShipping = true;
                } else {
                    limitedTimeFreeShipping = false;
                }
                goods.getPublishStatus();
                // This runs before selectDefaultSku, so the address selection matches the delivery
                // mode before any SKU dialog can receive it.
                updatePostType(goods);
                note = goods.getNote();
                titleTv.setText(goods.getProductName());
                if (!FormatUtils.isEmptyOrNull(note)) {
                    llRecommendReason.setVisibility(View.VISIBLE);
                    tvRecommendReason.setText(note);
                } else {
                    llRecommendReason.setVisibility(View.GONE);
                }
                // Prefers the SKU id from the view model and falls back to the first SKU inside
                // selectDefaultSku.
                selectDefaultSku(goods.getProductSkuVos(), viewModel.getSkuId());
                // Cities are joined with the Chinese list comma and followed by the surcharge
                // notice, so [A, B] gives "A、B" plus the notice; an empty list hides the row.
                if (goods.getCityList().size() > 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < goods.getCityList().size(); i++) {
                        buffer.append(goods.getCityList().get(i));
                        if (i < goods.getCityList().size() - 1) {
                            buffer.append("、");
                        }
                    }
                    buffer.append("等部分地区需补运费差价，具体补差金额请咨询客服");
                    tvYunFeiError.setText(buffer);
                    tvYunFeiError.setVisibility(View.VISIBLE);
                } else {
                    tvYunFeiError.setText("");
                    tvYunFeiError.setVisibility(View.GONE);
                }

                // The picture adapter is created once; later details swap in new image URLs taken
                // from the detail HTML and refresh the list.
                if (pictureAdapter == null) {
                    pictureAdapter = new HWDetailPictureAdapter(HtmlUtils.extractImageUrls(goods.getDetailMobileHtml()));
                    contentRv.setAdapter(pictureAdapter);
                } else {
                    pictureAdapter.setUrls(HtmlUtils.extractImageUrls(goods.getDetailMobileHtml()));
                    pictureAdapter.notifyDataSetChanged();
                }

            }
        });
        // Each short-URL result opens the share screen with the note and, when a detail and SKU
        // are present, the same share image choice used for the mini-program.
        viewModel.shortUrl.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel shortUrlModel) {
                Intent intent = new Intent(YYYHealthBuyDetailActivity.this, HWNewShareGoodsActivity.class);
                if (!TextUtils.isEmpty(note)) {
                    intent.putExtra("presaleDiscountFeeText", note);
                }
                intent.putExtra("short_url_model", shortUrlModel);
                if (viewModel.getBelviVanDetail() != null && currentSku != null) {
                    HWBelviVanDetail goods = viewModel.getBelviVanDetail();
                    // Same rule as the mini-program share: the SKU's first picture unless a
                    // mini-program share image exists.
                    String img = currentSku.getPics().get(0);
                    if (goods.getMiniShareImg() != null && goods.getMiniShareImg().size() > 0) {
                        img = goods.getMiniShareImg().get(0);
                    }
                    intent.putExtra("share_mini_program_img", img);
                }
                startActivity(intent);
            }
        });

        // false shows the empty view and calls goToOrders; true closes the page after 500 ms.
        viewModel.errorFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    setNullViewVisible(true);
                    viewModel.goToOrders();
                } else {
                    // The Handler is bound to the current thread's Looper, and its callback calls
                    // finish when the delayed message arrives.
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            YYYHealthBuyDetailActivity.this.finish();
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, 500);
                }

            }
        });
        viewModel.recommendGoods.observe(this, new Observer<List<HWBelviVanGood>>() {
            @Override
            public void onChanged(List<HWBelviVanGood> good) {
                showRecommendGoods(good);
            }
        });
        // true means the product was added to the shop and false that it was removed; both update
        // the label that onAddShopClick checks next time.
        viewModel.actionFinished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    updateAddShopView(true);
                    ToastUtils.showToast("~ 添加成功，可在“我的”健康馆管理查看 ~");
                } else {
                    ToastUtils.showToast("~ 取消成功 ~");
                    updateAddShopView(false);
                }
            }
        });

    }

    /**
     * Picks the SKU whose code equals skuId, or the first SKU when skuId is null or matches none:
     * with SKUs A and B, "B" picks B and "Z" picks A. It then renders with reset false, so the SKU
     * picture is inserted at the front of the album.
     */
    private void selectDefaultSku(List<HWBelviVanDetail.ProductSkuVosBean> productSkuVos, String skuId) {
        if (productSkuVos != null && productSkuVos.size() > 0) {
            HWBelviVanDetail.ProductSkuVosBean targetSku = null;
            if (skuId != null) {
                //选中外部sku
                for (int i = 0; i < productSkuVos.size(); i++) {
                    HWBelviVanDetail.ProductSkuVosBean sku = productSkuVos.get(i);
                    if (skuId.equals(sku.getSkuCode())) {
                        targetSku = sku;
                        break;
                    }
                }
            } else {
                //选中第一个
                targetSku = productSkuVos.get(0);
            }
            // Falls back when an external SKU id matched nothing.
            if (targetSku == null) {
                targetSku = productSkuVos.get(0);
            }
            onSkuSelected(false, 0, targetSku);
        }
    }

    /**
     * Switches between the detail content plus top panel and the empty-state view; exactly one of
     * the two is visible after the call.
     */
    private void setNullViewVisible(boolean needShow) {
        if (!needShow) {
            llDetaill.setVisibility(View.VISIBLE);
            mTopPannelFl.setVisibility(View.VISIBLE);
            llNullShow.setVisibility(View.GONE);
        } else {
            llDetaill.setVisibility(View.GONE);
            mTopPannelFl.setVisibility(View.GONE);
            llNullShow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Shows the page as "position+1/count"; with zero real pages it returns early so the indicator
     * never shows a count of 0.
     */
    @Override
    public void onPageSelected(int position) {
        if (banner.getRealCount() == 0) {
            return;
        }
        mIndicatorTv.setText((position + 1) + "/" + banner.getRealCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Same rules as updateSoldOutState, but it also returns the result; note that a null or empty
     * list returns true while leaving the bottom bar unchanged.
     */
    private boolean checkAllSoldOut(List<HWBelviVanDetail.ProductSkuVosBean> productSkuVos) {
        boolean soldOut = true;
        if (productSkuVos != null && productSkuVos.size() > 0) {
            if (productSkuVos.size() > 0) {
                for (int i = 0; i < productSkuVos.size(); i++) {
                    HWBelviVanDetail.ProductSkuVosBean sku = productSkuVos.get(i);
                    if (sku.getStockInt() > 0) {
                        soldOut = false;
                        break;
                    }
                }
                if (soldOut) {
                    JumpDispatcher.loadSugarInfo();
                    if (lorleVelPrice > 0) {
                        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().isVip()) {
                            llBottomBtnSellOut.setVisibility(View.VISIBLE);
                            flBottomBtnSellOut.setVisibility(View.GONE);
                            flBottomBtnSellOutHasGb.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llBottomBtnSellOut.setVisibility(View.VISIBLE);
                        flBottomBtnSellOut.setVisibility(View.VISIBLE);
                        flBottomBtnSellOutHasGb.setVisibility(View.GONE);
                    }
                } else {
                    llBottomBtnSellOut.setVisibility(View.GONE);
                }
            }
        }

        return soldOut;
    }

    /**
     * Hands the picture URLs as JSON to a progress dialog fragment, which the callback name
     * suggests performs the download.
     */
    @Override
    public void onDownloadImages(List<String> pics) {
        HWProgressDialogFragment dialogFragment = new HWProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("urls", JsonUtils.toJson(pics));
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the image viewer on the given pictures; with no position extra it opens without a
     * chosen start image.
     */
    @Override
    public void onShareImages(List<String> pics) {
        Intent intent = new Intent(YYYHealthBuyDetailActivity.this, HWImageViewerActivity.class);
        intent.putExtra("urls", JsonUtils.toJson(pics));
        startActivity(intent);
    }

    /**
     * The action depends on the label text: while it shows the not-added wording set by
     * updateAddShopView(false), loadProductDetail runs; otherwise purchase runs. Nothing happens
     * before a SKU is selected.
     */
    private void onAddShopClick() {
        if (currentSku != null) {
            if ("加入店铺".equals(tvAddShopDesc.getText())) {
                viewModel.loadProductDetail();
            } else {
                viewModel.purchase();
            }
        }
    }

    /**
     * Builds a share model with channel 7, the product title, the SKU price as coupon price, the
     * product's origin price, and a coupon of "0" when the product has none.
     */
    private HWShortUrlModel buildShortUrlModel(HWBelviVanDetail goods, HWBelviVanDetail.ProductSkuVosBean currentSku) {
        HWShortUrlModel shortUrlModel = new HWShortUrlModel();
        shortUrlModel.setChannelId(7);
        shortUrlModel.setTitle(goods.getProductName());
        shortUrlModel.setCouponPrice(currentSku.getPrice());
        shortUrlModel.setPrice(goods.getOriginPrice());
        if (goods.getCoupon() == null) {
            shortUrlModel.setCoupon("0");
        } else {
            shortUrlModel.setCoupon(goods.getCoupon().getAmount());
        }
        return shortUrlModel;
    }

    /**
     * With more than one SKU, buying always goes through the SKU dialog. With one SKU a logged-out
     * user goes to login; otherwise stock is checked for the SKU code and its stock count before
     * ordering.
     */
    private void onBuyClick() {
        BuriedTracker.getInstance().trackProduct("ZLHShoppingPage", "ZLHShoppingPage_SinceThePurchaseReturn", trackingId, "");
        if (currentSku != null) {
            // A null SKU list also takes the single-SKU path.
            if (viewModel.getBelviVanDetail().getProductSkuVos() != null && viewModel.getBelviVanDetail().getProductSkuVos().size() > 1) {
                showSkuDialog();
            } else {
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(YYYHealthBuyDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", YYYHealthBuyDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                } else {
                    // The check reports back an orderable number; above 0 it opens the
                    // confirm-order screen for a result, and 0 or less shows the sold-out dialog.
                    SellOutDialogManager.getInstance().checkStock(new YYProductDialogListener() {
                        @Override
                        //直接购买
                        public void onProductSelected(int number) {
                            // The order screen receives the address selection, the SKU and the
                            // detail, plus the health flag; its result comes back through
                            // onActivityResult.
                            if (number > 0) {
                                Intent intent = new Intent(YYYHealthBuyDetailActivity.this, HWConfirmOrderActivity.class);
                                intent.putExtra(HWConfirmOrderActivity.addressSelectedKey, getSelectedAddress(YYYHealthBuyDetailActivity.this));
                                intent.putExtra(HWConfirmOrderActivity.skuKey, getCurrentSku(YYYHealthBuyDetailActivity.this));
                                intent.putExtra(HWConfirmOrderActivity.productKey, ((HWBelviVanDetailViewModel) getViewModelForPurchase(YYYHealthBuyDetailActivity.this)).getBelviVanDetail());
                                intent.putExtra(HWConfirmOrderActivity.healthKey, true);
                                startActivityForResult(intent, HWConfirmOrderActivity.addressRequestCode);
                            } else {
                                SellOutDialogManager.getInstance().showDialog(getSupportFragmentManager());
                            }
                        }

                        @Override
                        public void onProductDialogDismissed() {

                        }
                    }, currentSku.getSkuCode(), currentSku.getStockInt());
                }
            }
        }
    }

    /**
     * Unregisters from the event bus and stops the price countdown, so its finish callback cannot
     * reload a destroyed page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister();
        if (priceCalculator != null) {
            priceCalculator.cancelCountDown();
        }
    }

    /**
     * The layout must be set before the loader is touched; the loader stays visible until the
     * first detail reaches its observer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_health_buy_detail);
        EventBusHelper.register(this);
        flLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Splits "¥ " plus the price into sized spans: the symbol and space at dp_17, the whole-number
     * part at dp_25 and the decimals at dp_17. For "12.50" the dot is at index 4, so 0–2, 2–4 and
     * 4–7; without a dot the whole number runs from 2 to the end.
     */
    private SpannableString createLargePriceSpan(String price) {
        SpannableString ss = new SpannableString("¥ " + price);
        int bigSize = (int) getResources().getDimension(R.dimen.dp_17);
        int smallSize = (int) getResources().getDimension(R.dimen.dp_25);
        ss.setSpan(new AbsoluteSizeSpan(bigSize), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            ss.setSpan(new AbsoluteSizeSpan(smallSize), 2, ss.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(bigSize), ss.toString().indexOf('.'), ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new AbsoluteSizeSpan(smallSize), 2, ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Like the large variant, but only the symbol is in the first span and the space joins the
     * whole-number span; for "9" the spans are 0–1 at sp_18 and 1–3 at sp_26.
     */
    private SpannableString createMediumPriceSpan(String price) {
        SpannableString ss = new SpannableString("¥ " + price);
        int bigSize = (int) getResources().getDimension(R.dimen.sp_18);
        int smallSize = (int) getResources().getDimension(R.dimen.sp_26);
        ss.setSpan(new AbsoluteSizeSpan(bigSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            ss.setSpan(new AbsoluteSizeSpan(smallSize), 1, ss.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(bigSize), ss.toString().indexOf('.'), ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new AbsoluteSizeSpan(smallSize), 1, ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Used for the estimated price. For "75.00" the string is "¥ 75.00" with the dot at index 4,
     * giving dp_14 over 0–1, dp_22 over 1–4 and dp_14 over 4–7; the "> 0" test passes whenever a
     * dot exists, since the dot is at index 2 or later.
     */
    private SpannableString createSmallPriceSpan(String price) {
        SpannableString ss = new SpannableString("¥ " + price);
        int bigSize = (int) getResources().getDimension(R.dimen.dp_14);
        int smallSize = (int) getResources().getDimension(R.dimen.dp_22);
        ss.setSpan(new AbsoluteSizeSpan(bigSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            ss.setSpan(new AbsoluteSizeSpan(smallSize), 1, ss.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(bigSize), ss.toString().indexOf('.'), ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new AbsoluteSizeSpan(smallSize), 1, ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    private void checkUserLevel(HWHomeGood.ShareEarn item, HWBelviVanDetail.ProductSkuVosBean goodsDetail) {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            HWLoginManager.getInstance().getUserDetail().getUserLevel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These static helpers read or write the activity's private fields and call its private
     * methods; anonymous callbacks use several of them, such as getSelectedAddress, getCurrentSku
     * and getTrackingId.
     */
    public static YSelectedAddressBean getSelectedAddress(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.selectedAddress;
    }

    public static HWBaseViewModel getViewModelForShare(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.viewModel;
    }

    /**
     * Stores the flag on the given activity and returns the same value.
     */
    public static boolean setVip2(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity, boolean b) {
        yyyHealthBuyDetailActivity.isVip = b;
        return b;
    }

    public static void setNullViewVisibleStatic(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity, boolean b) {
        yyyHealthBuyDetailActivity.setNullViewVisible(b);
    }

    public static HWBaseViewModel getViewModelForVip(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.viewModel;
    }

    public static void showRecommendGoodsStatic(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity, List<HWBelviVanGood> hwBelviVanGoods) {
        yyyHealthBuyDetailActivity.showRecommendGoods(hwBelviVanGoods);
    }

    public static void updateAddShopViewStatic(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity, boolean b) {
        yyyHealthBuyDetailActivity.updateAddShopView(b);
    }

    public static HWBaseViewModel getViewModelForPurchase(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.viewModel;
    }

    public static String getTrackingId(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.trackingId;
    }

    public static boolean setLimitedTimeFreeShipping(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity, boolean b) {
        yyyHealthBuyDetailActivity.limitedTimeFreeShipping = b;
        return b;
    }

    public static void updatePostTypeStatic(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity, HWBelviVanDetail good) {
        yyyHealthBuyDetailActivity.updatePostType(good);
    }

    public static String getNote(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.note;
    }

    public static String setNote(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity, String str) {
        yyyHealthBuyDetailActivity.note = str;
        return str;
    }

    public static HWBaseViewModel getViewModelForSkuCode(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.viewModel;
    }

    public static void selectDefaultSkuStatic(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity, List<HWBelviVanDetail.ProductSkuVosBean> productSkuVos, String str) {
        yyyHealthBuyDetailActivity.selectDefaultSku(productSkuVos, str);
    }

    public static HWDetailPictureAdapter getPictureAdapter(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.pictureAdapter;
    }

    public static HWDetailPictureAdapter setPictureAdapter(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity, HWDetailPictureAdapter hWDetailPictureAdapter) {
        yyyHealthBuyDetailActivity.pictureAdapter = hWDetailPictureAdapter;
        return hWDetailPictureAdapter;
    }

    public static HWBaseViewModel getViewModelForShareDetail(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.viewModel;
    }

    public static HWBelviVanDetail.ProductSkuVosBean getCurrentSku(YYYHealthBuyDetailActivity yyyHealthBuyDetailActivity) {
        return yyyHealthBuyDetailActivity.currentSku;
    }

    /**
     * The top panel's alpha follows how far the page has been scrolled, and the tab follows
     * whether the detail label has reached the panel.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Alpha is scrollY divided by dp_180 in pixels: with dp_180 at 540 px, a scroll of 270
        // gives 0.5, and scrolling past 540 gives values above 1.
        float alpha = (float) scrollY / getResources().getDimensionPixelSize(R.dimen.dp_180);
        mTopPannelFl.setAlpha(alpha);
        // Same threshold as a tap on the detail tab. The tab view's tag is null here, so the
        // selected listener only recolours the tabs and does not scroll.
        if (scrollY >= mDetailTipTv.getTop() - mTopPannelFl.getBottom()) {
            mTl.selectTab(mTl.getTabAt(1), true);
        } else {
            mTl.selectTab(mTl.getTabAt(0), true);
        }
    }
}
