/*
 * Shows a product detail page whose price is free or a member "health" price, and routes the user
 * to ordering, login, address picking, coupon claiming or a mini-program preview. The view model
 * is loaded from the launching intent, and the observers registered in onViewModelReady fill the
 * views whenever it publishes product, address, coupon, share-link, error or recommendation data.
 * Choosing a spec in the SpecsChoiceView sets selectedSku and redraws the banner and prices, and
 * every buy path reads that SKU. The chosen address lives only as the tag of mDistrictTv, which
 * the address observer, the picker result and the order result all update. A snapshot of the
 * user's VIP flag and level taken in initData is compared in onStart to decide whether to reload
 * after login or membership changes.
 */
package com.jy.hotwheel.belvivan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.detail.adapter.HWDetailPictureAdapter;
import com.jy.hotwheel.detail.dialog.HWProgressDialogFragment;
import com.jy.hotwheel.detail.viewholder.HWDetailDescriptionViewHolder;
import com.jy.hotwheel.home.model.HWShopBillionSubsidy;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.belvivan.adapter.HWRecommendGoodAdapter;
import com.jy.hotwheel.belvivan.adapter.HWBelviVanDetailAdapter;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.hotwheel.belvivan.viewmodel.HWBelviVanDetailViewModel;
import com.jy.hotwheel.belvivan.widget.SpecsChoiceView;
import com.jy.hotwheel.sharegoods.activity.HWNewShareGoodsActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.event.bus.EventBusHelper;
import app.util.FormatUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.common.HtmlUtils;
import app.common.Navigator;
import app.stats.BuriedTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as listener for four sources: share-image clicks from the description view holder, spec
 * clicks (onItemClick), banner page changes (onPageSelected) and scrolling of the outer
 * NestedScrollView (onScrollChange).
 */
public class YYYHealthFreeDetailActivity extends HWBaseLifeCycleActivity<HWBelviVanDetailViewModel> implements HWDetailDescriptionViewHolder.OnShareImageListenner, SpecsChoiceView.OnItemClickListener, OnPageChangeListener, NestedScrollView.OnScrollChangeListener {
    public static final int REQUEST_CODE = 100;
    @BindView(R.id.iv_actual_time)
    public ImageView mActualTimeIv;
    @BindView(R.id.ll_actual_time)
    public LinearLayout mActualTimeLl;
    @BindView(R.id.tv_actual_time)
    public TextView mActualTimeTv;
    @BindView(R.id.ll_bottom_btn_shopper)
    public LinearLayout mBottomShopperLl;
    @BindView(R.id.ll_detail_benifit_ticket)
    public LinearLayout mBenefitTicketLl;
    @BindView(R.id.tv_detail_benifit_ticket)
    public TextView mBenefitTicketTv;
    @BindView(R.id.iv_billion)
    public ImageView mBillionIv;
    @BindView(R.id.tv_subsidy_price)
    public TextView mBillionSubsidyTv;
    @BindView(R.id.tv_calculate_left)
    public TextView mCalculateLeftTv;
    @BindView(R.id.tv_calculate_left_title)
    public TextView mCalculateLeftTitleTv;
    @BindView(R.id.tv_calculate_mid)
    public TextView mCalculateMidTv;
    /**
     * Its displayed text doubles as the coupon state: onClick asks for a coupon only while the
     * text is the "claim now" label, so a claimed coupon is not requested twice.
     */
    @BindView(R.id.tv_coupon_fetch)
    public TextView mFetchCouponTv;
    /**
     * The top of this heading marks where the details section starts; onScrollChange and the
     * Details tab both measure from it.
     */
    @BindView(R.id.tv_detail)
    public TextView mDetailTipTv;
    /**
     * The tag of this view holds the current HWAddressModel, or null when there is none; it is the
     * only store of the chosen address and is passed to the confirm-order and address screens.
     */
    @BindView(R.id.tv_district)
    public TextView mDistrictTv;
    @BindView(R.id.tv_indicator)
    public TextView mIndicatorTv;
    @BindView(R.id.nsv_root)
    public NestedScrollView mNsv;
    @BindView(R.id.scv_specs)
    public SpecsChoiceView mScv;
    @BindView(R.id.tv_tip)
    public TextView mTipTv;
    @BindView(R.id.tl_top_pannel)
    public TabLayout mTl;
    /**
     * Fades in with scrolling, and its bottom edge is subtracted from the details heading's top so
     * the heading ends up just below this panel.
     */
    @BindView(R.id.fl_top_pannel)
    public FrameLayout mTopPannelFl;
    @BindView(R.id.rv_detail_content)
    public RecyclerView contentRv;
    @BindView(R.id.sl_detail)
    public Banner banner;
    @BindView(R.id.tv_detail_title)
    public TextView titleTv;
    @BindView(R.id.tv_detail_realprice)
    public TextView realPriceRightTv;
    @BindView(R.id.tv_detail_amount)
    public TextView amountTv;
    @BindView(R.id.tv_detail_coupon_price)
    public TextView couponPriceLeftBuyTv;
    @BindView(R.id.tv_quanhoujia)
    public TextView priceTitleTv;

    @BindView(R.id.llBottomBuy)
    public LinearLayout llBottomBuy;
    @BindView(R.id.llDetail)
    public LinearLayout llDetaill;


    @BindView(R.id.llJsOrderReturnPrice)
    public LinearLayout llJsOrderReturnPrice;
    @BindView(R.id.tvJsPriceTitle)
    public TextView tvJsPriceTitle;
    @BindView(R.id.tvOrderReturnNB)
    public TextView tvOrderReturnNB;
    @BindView(R.id.tvJsPrice)
    public TextView tvJsPrice;
    @BindView(R.id.tvJsTotalTip)

    public TextView tvJsTotalTip;
    @BindView(R.id.tvJsBuyPrice)
    public TextView tvJsBuyPrice;
    @BindView(R.id.llJsBuyPriceGo)
    public LinearLayout llJsBuyPriceGo;

    @BindView(R.id.tvJsOrderReturnPrice)
    public TextView tvJsOrderReturnPrice;

    @BindView(R.id.llJsBaiYi)
    public LinearLayout llJsBaiYi;
    @BindView(R.id.tvJsBaiYi)
    public TextView tvJsBaiYi;



    /**
     * Shown in place of llDetaill and the top panel when the view model reports an error that does
     * not close the page.
     */
    @BindView(R.id.llNullShow)
    public LinearLayout llNullShow;

    @BindView(R.id.tvHealthPrice2)

    public TextView tvHealthPrice2;
    @BindView(R.id.tvCosPrice)
    public TextView tvCosPrice;
    @BindView(R.id.tvJsLessPrice)
    public TextView tvJsLessPrice;


    @BindView(R.id.tvYunFeiError)
    public TextView tvYunFeiError;

    @BindView(R.id.viewBtnBuyShopper)
    public View viewBtnBuyShopper;
    @BindView(R.id.recyclerProduct)
    public RecyclerView recyclerProduct;

    @BindView(R.id.llOrderReturnPrice)
    public LinearLayout llOrderReturnPrice;

    @BindView(R.id.tvOrderReturnPrice)
    public TextView tvOrderReturnPrice;

    private HWBelviVanDetailAdapter detailAdapter;

    /**
     * Created on the first product update and reused for later ones, so the RecyclerView keeps the
     * same adapter instance.
     */
    private HWDetailPictureAdapter pictureAdapter;
    private HWRecommendGoodAdapter recommendAdapter;
    /**
     * Refilled by setupTabs in the same order as the tabs added to mTl.
     */
    private ArrayList<TabLayout.Tab> tabList = new ArrayList<>();
    /**
     * Null until the spec view reports a click; the mini-program and health-price buttons check it
     * before going on.
     */
    private HWBelviVanDetail.ProductSkuVosBean selectedSku;
    /**
     * A copy of the VIP flag and level taken in initData, not a reference to the login manager's
     * object, so later changes in that object show up as differences in isUserInfoChanged. Stays
     * null when the user was logged out at that time.
     */
    private UserDetail userDetail;
    /**
     * Assigned on every onStart from the view model's target id and sent with the banner and tab
     * tracking events.
     */
    private String goodId;

    @Override
    public void handleIntent(Intent intent) {
        // The view model reads the product and SKU ids from the intent; getTargetId and getSkuId
        // below depend on this having run.
        viewModel.loadFromIntent(intent);
    }

    @Override
    public void initData() {
        // Only a logged-in user gets a snapshot and a cart request; for a guest userDetail stays
        // null, which isUserInfoChanged treats as the logged-out state.
        if (HWLoginManager.getInstance().isLoggedIn()) {
            userDetail = new UserDetail();
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
            viewModel.goToCart();
        }
        syncVipStatus();
        // The product data requested here comes back through the detail observer, which fills the
        // title, specs, coupon row, freight notice and detail pictures.
        viewModel.openProductPage();
        viewModel.openShareDialog();
        // Records the page-show event for this product id.
        BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage", "ZLHProductInformationPage_Show",
                viewModel.getTargetId(), "");
    }

    @Override
    public void initViews() {
        // Spec clicks go to onItemClick, and scroll changes drive the top panel's alpha and tab
        // selection in onScrollChange.
        mScv.setOnItemClickListener(this);
        mNsv.setOnScrollChangeListener(this);

    }

    @Override
    public void initWidgets() {
        setupStatusBar(false);
        hideTitleBar();
        // Nested scrolling is turned off so the picture list scrolls with the outer
        // NestedScrollView instead of on its own.
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setNestedScrollingEnabled(false);
        ArrayList<String> tabs = new ArrayList<>();
        // Tab 0 is the goods section and tab 1 the details; onScrollChange and the tab listener
        // pick tabs by these positions.
        tabs.add("商品");
        tabs.add("详情");
        setupTabs(tabs);

        // The recommendation grid starts empty and is filled when the billionSubsidy data arrives.
        initRecommendList();
    }

    @Override
    public void onViewModelReady() {
        // Any non-null value means the coupon was just claimed, so the label switches to the
        // greyed claimed text; a null value leaves it unchanged.
        viewModel.canUseCoupon.observe(this, new Observer<HWBelviVanDetail.CanUseCoupon>() {
            @Override
            public void onChanged(HWBelviVanDetail.CanUseCoupon canUseCoupon) {
                if (canUseCoupon != null) {
                    mFetchCouponTv.setText("已领取");
                    mFetchCouponTv.setTextColor(getResources().getColor(R.color.grey_d8d8d8));
                }
            }
        });
        viewModel.address.observe(this, new Observer<HWAddressModel>() {
            @Override
            public void onChanged(HWAddressModel addressModel) {
                // A null address clears the tag as well as the text, so the order and picker
                // screens then receive no address.
                if (addressModel == null) {
                    mDistrictTv.setTag(null);
                    mDistrictTv.setText("添加收货地址");
                } else {
                    mDistrictTv.setTag(addressModel);
                    mDistrictTv.setText(addressModel.getProvince() + " " + addressModel.getCity() + " " + addressModel.getVillage() + " " + addressModel.getDetail());

                }
            }
        });
        // Runs on every product update and expects a non-null product.
        viewModel.detail.observe(this, new Observer<HWBelviVanDetail>() {
            @Override
            public void onChanged(HWBelviVanDetail good) {
                good.getPublishStatus();
                // The ranking row appears only when the product has a ranking description, and its
                // image is then loaded with Glide.
                if (TextUtils.isEmpty(good.getRankingDesc())) {
                    mActualTimeLl.setVisibility(View.GONE);
                } else {
                    mActualTimeLl.setVisibility(View.VISIBLE);
                    mActualTimeTv.setText(good.getRankingDesc());
                    Glide.with(YYYHealthFreeDetailActivity.this).load(good.getRankingImg()).into(mActualTimeIv);
                }
                // The spec adapter gets the SKU list and the preselected SKU id; selectedSku
                // itself is set only when the view calls onItemClick.
                mScv.setAdapter(new SpecsChoiceView.SpecsAdapter(good.getProductSkuVos(), viewModel.getSkuId()));
                titleTv.setText(good.getProductName());
                // The coupon row is hidden when there is no coupon or its amount is empty;
                // otherwise the label shows "claim now" in red when getCanUseCoupon is null and
                // the claimed text in grey when it is not.
                if (good.getCoupon() == null || TextUtils.isEmpty(good.getCoupon().getAmount())) {
                    mBenefitTicketLl.setVisibility(View.GONE);
                } else {
                    mBenefitTicketLl.setVisibility(View.VISIBLE);
                    mBenefitTicketTv.setText(good.getCoupon().getAmount() + "元");
                    if (good.getCanUseCoupon() == null) {
                        mFetchCouponTv.setText("立即领取");
                        mFetchCouponTv.setTextColor(getResources().getColor(R.color.red_ff1766));
                    } else {
                        mFetchCouponTv.setText("已领取");
                        mFetchCouponTv.setTextColor(getResources().getColor(R.color.grey_d8d8d8));
                    }

                }
                // Joins the cities that need extra freight with the "、" separator, for example
                // ["A", "B", "C"] becomes "A、B、C", then appends the freight-difference notice; an
                // empty list hides the notice.
                if (good.getCityList().size() > 0) {
                    StringBuffer backData = new StringBuffer();
                    for (int i = 0; i < good.getCityList().size(); i++) {
                        backData.append(good.getCityList().get(i));

                        // The separator goes only between items, so the last city has none after
                        // it.
                        if (i < (good.getCityList().size() - 1)) {
                            backData.append("、");
                        }
                    }
                    StringBuffer sb1Buffer = backData.append("等部分地区需补运费差价，具体补差金额请咨询客服");
                    tvYunFeiError.setText(sb1Buffer);
                    tvYunFeiError.setVisibility(View.VISIBLE);
                } else {
                    tvYunFeiError.setText("");
                    tvYunFeiError.setVisibility(View.GONE);
                }


                if (pictureAdapter == null) {
                    // The detail pictures are the image URLs found in the product's mobile HTML.
                    pictureAdapter = new HWDetailPictureAdapter(HtmlUtils.getImageUrls(good.getDetailMobileHtml()));

                    contentRv.setAdapter(pictureAdapter);
                } else {
                    pictureAdapter.setUrls(HtmlUtils.getImageUrls(good.getDetailMobileHtml()));
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });
        // Each new short link opens the share screen with the whole model as a Parcelable-style
        // extra under "short_url_model".
        viewModel.shortUrl.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel shortUrlModel) {
                Intent intent = new Intent(YYYHealthFreeDetailActivity.this, HWNewShareGoodsActivity.class);
                intent.putExtra("short_url_model", shortUrlModel);
                startActivity(intent);
            }
        });
        // A false flag shows the empty view and keeps the page open; a true flag closes the page
        // after 500 ms through a Handler bound to the current thread's looper.
        viewModel.errorFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    setNullViewVisible(true);
                } else {
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {

                            finish();
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, 500);
                }
            }
        });
        // Hands the recommendation data to applyBillionSubsidy, which ignores null data or a null
        // item list.
        viewModel.billionSubsidy.observe(this, new Observer<HWShopBillionSubsidy>() {
            @Override
            public void onChanged(HWShopBillionSubsidy hwShopBillionSubsidy) {
                applyBillionSubsidy(hwShopBillionSubsidy);
            }
        });


    }

    @Override
    @OnClick({R.id.iv_back, R.id.btnFreeGet, R.id.tv_district, R.id.tv_coupon_fetch, R.id.llJsBuyPriceGo, R.id.llMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btnFreeGet:
                // Without an intent or without a true "isWater" extra the button places a free
                // order; otherwise it opens the mini-program for the selected SKU.
                if (getIntent() == null || !getIntent().getBooleanExtra("isWater", false)) {
                    Intent intent = new Intent(this, HWConfirmOrderActivity.class);
                    // The address tag is cast straight to Parcelable; a null tag sends a null
                    // address.
                    intent.putExtra(HWConfirmOrderActivity.addressKey, (Parcelable) mDistrictTv.getTag());
                    intent.putExtra(HWConfirmOrderActivity.skuKey, selectedSku);
                    intent.putExtra(HWConfirmOrderActivity.productKey, viewModel.getBelviVanDetail());
                    intent.putExtra(HWConfirmOrderActivity.freeKey, true);//免费时设置为true
                    // Whether this is the monthly-claim case comes from the view model.
                    intent.putExtra(HWConfirmOrderActivity.monthKey, viewModel.isMonthGet());//月超时设置为true
                    // The result comes back to onActivityResult under addressRequestCode, where it
                    // may reload the product or update the address.
                    startActivityForResult(intent, HWConfirmOrderActivity.addressRequestCode);
                } else {
                    String id = getIntent().getStringExtra("goodid");
                    if (selectedSku != null) {
                        if (!HWLoginManager.getInstance().isLoggedIn()) {
                            Intent loginIntent = new Intent(this, HWLoginActivity.class);
                            loginIntent.putExtra("entry", YYYHealthFreeDetailActivity.class);
                            loginIntent.putExtra("goodid", id);
                            startActivity(loginIntent);
                            // This break leaves the switch, so a logged-out user only reaches the
                            // login screen and the mini-program is not opened.
                            break;
                        }
                        // The mini-program path carries the product id from the intent, the
                        // selected SKU id and the logged-in user's id as query values.
                        ShareUtils.launchMiniProgramPreview("/pages/authorize/authorize?zlhProductId=" + id + "&zlhSkuId=" + selectedSku.getId() + "&zlhUserId=" + HWLoginManager.getInstance().getUserDetail().getId());
                        // Marks the VIP screen for a refresh, since the mini-program flow may
                        // change the user's membership.
                        YYYVipFragment.needRefreshVip=true;
                    } else {
                        ToastUtils.showToast("商品未配置SKU！！！");
                    }
                }
                break;

            case R.id.llMore:

                Intent intent = new Intent(this, HWShowWebViewActivity.class);
                // The web page gets vip=false for a guest and the user's real VIP flag otherwise.
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    intent.putExtra("webUrl", "https://m.mall.example/app/subsidy-goods?vip=false");

                } else {
                    intent.putExtra("webUrl", "https://m.mall.example/app/subsidy-goods?vip=" + HWLoginManager.getInstance().getUserDetail().isVip() + "");
                }
                startActivity(intent);
                break;
            case R.id.llJsBuyPriceGo:
                // Three cases: a guest goes to login, a logged-in non-VIP goes to the VIP screen
                // or login through Navigator, and a VIP with a chosen SKU goes to the
                // confirm-order screen in health-price mode; a VIP without a SKU gets no response.
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(this, HWLoginActivity.class);
                    loginIntent.putExtra("entry", YYYHealthFreeDetailActivity.class);
                    loginIntent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(loginIntent);

                } else if (!HWLoginManager.getInstance().getUserDetail().isVip()) {


                    Navigator.getInstance().openMainVipOrLogin(this);
                } else {
                    if (selectedSku != null) {
                        Intent intentBuy = new Intent(this, HWConfirmOrderActivity.class);
                        intentBuy.putExtra(HWConfirmOrderActivity.addressKey, (Parcelable) mDistrictTv.getTag());
                        intentBuy.putExtra(HWConfirmOrderActivity.skuKey, selectedSku);
                        intentBuy.putExtra(HWConfirmOrderActivity.productKey, viewModel.getBelviVanDetail());
                        intentBuy.putExtra(HWConfirmOrderActivity.healthKey, true);//健康到手价设置为true
                        startActivityForResult(intentBuy, HWConfirmOrderActivity.addressRequestCode);
                    }
                }
                break;
            case R.id.tv_coupon_fetch:
                // Claiming needs a login; the login screen gets this class as its entry and the
                // current product id so the user can come back here.
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(this, HWLoginActivity.class);
                    loginIntent.putExtra("entry", YYYHealthFreeDetailActivity.class);
                    loginIntent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(loginIntent);
                    return;
                }
                // Only the "claim now" label triggers a request; the claimed label or any other
                // text returns without one.
                if (!"立即领取".equals(mFetchCouponTv.getText().toString())) {
                    return;
                }
                viewModel.receiveCoupon();
                break;
            // The address picker also needs a login, and it opens with the current address as its
            // starting selection.
            case R.id.tv_district:
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(this, HWLoginActivity.class);
                    loginIntent.putExtra("entry", YYYHealthFreeDetailActivity.class);
                    loginIntent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(loginIntent);
                    return;
                }
                Intent pickIntent = new Intent(YYYHealthFreeDetailActivity.this, HWAddressManageActivity.class);
                pickIntent.putExtra(HWAddressManageActivity.INIT_ADDRESS_KEY, (HWAddressModel) mDistrictTv.getTag());
                startActivityForResult(pickIntent, HWAddressManageActivity.REQUEST_CODE_PICK);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_health_free_detail);
        // Registers for event-bus messages for the life of the page; onDestroy unregisters.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister();
    }

    @Override
    public void onDownloadImages(List<String> urls) {
        HWProgressDialogFragment dialog = new HWProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("urls", JsonUtils.toJson(urls));
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onItemClick(boolean isChecked, int index, HWBelviVanDetail.ProductSkuVosBean bean) {
        Logger.error("ProductSkuVosBean", bean.getSkuName());
        selectedSku = bean;
        // Reads the product already published by the view model, so a spec click is expected only
        // after the detail observer has run.
        HWBelviVanDetail good = viewModel.detail.getValue();
        good.getAlbumPics();
        // A new banner adapter is built on every spec click; each page loads with Glide and shows
        // the default loading image while loading and on error.
        BannerAdapter bannerAdapter = new BannerImageAdapter<String>(good.getAlbumPics()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data)
                        .placeholder(R.mipmap.detail_loading_default)
                        .error(R.mipmap.detail_loading_default)
                        .into(holder.imageView);
            }
        };
        // Tapping a banner page opens the image viewer at that page, with all album pictures
        // passed as one JSON string.
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BuriedTracker.getInstance().trackProduct("ZLHShoppingPage", "ZLHShoppingPage_LargerProducts",
                        goodId, "");
                Intent intent = new Intent(YYYHealthFreeDetailActivity.this, HWImageViewerActivity.class);
                intent.putExtra("urls", JsonUtils.toJson(good.getAlbumPics()));
                intent.putExtra("GET_POSITION", position);
                startActivity(intent);
            }
        });
        // The indicator is reset to the first page, for example "1/4" for four pictures, and is
        // left as it was when there are no pictures.
        if ((good.getAlbumPics() != null && good.getAlbumPics().size() > 0)) {
            mIndicatorTv.setText("1/" + good.getAlbumPics().size());
        }
        // The lifecycle observer ties the banner's autoplay to the activity's lifecycle.
        banner.setAdapter(bannerAdapter).
                addBannerLifecycleObserver(this);
        banner.addOnPageChangeListener(this);
        // The subsidy amount is shown with two decimals behind a yuan sign.
        mBillionSubsidyTv.setText("¥" + FormatUtils.formatTwoDecimals(bean.getSubsidyAmt()));
        amountTv.setText("已售" + bean.getSale() + "件");
        if (HWLoginManager.getInstance().isLoggedIn()) {
            HWLoginManager.getInstance().getUserDetail().isVip();
        }
        priceTitleTv.setText("到手价");
        // The large price is set to the SKU's final price here and then replaced by "0" further
        // down, so the big label shows a price of zero.
        couponPriceLeftBuyTv.setText(formatLargePrice(FormatUtils.formatTwoDecimals("" + bean.getFinalPrice())));
        realPriceRightTv.setText("  ¥" + FormatUtils.formatTwoDecimals("" + bean.getOriginPrice()));
        // OR-ing the strike-through flag keeps the view's other paint flags.
        realPriceRightTv.setPaintFlags(realPriceRightTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvJsPrice.setText("¥ " + FormatUtils.formatTwoDecimals(bean.getOriginPrice()));
        couponPriceLeftBuyTv.setText(formatLargePrice("0"));
        // The final price appears in the small style in both the health-price label and the cost
        // label.
        tvHealthPrice2.setText(formatSmallPrice(FormatUtils.formatTwoDecimals(bean.getFinalPrice())));
        tvCosPrice.setText(formatSmallPrice(FormatUtils.formatTwoDecimals(bean.getFinalPrice())));
        // The amount saved shown in the member-price area is the SKU's subsidy amount.
        String lessPrice = FormatUtils.formatTwoDecimals(bean.getSubsidyAmt());
        tvJsLessPrice.setText("¥ " + lessPrice);
    }

    @Override
    public void onShareImages(List<String> urls) {
        // The image list is passed as one JSON string under "urls", the same key the banner click
        // uses.
        Intent intent = new Intent(this, HWImageViewerActivity.class);
        intent.putExtra("urls", JsonUtils.toJson(urls));
        startActivity(intent);
    }


    /**
     * This method is called when the scroll position of a view changes.
     *
     * @param v          The view whose scroll position has changed.
     * @param scrollX    Current horizontal scroll origin.
     * @param scrollY    Current vertical scroll origin.
     * @param oldScrollX Previous horizontal scroll origin.
     * @param oldScrollY Previous vertical scroll origin.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The panel's alpha is the scroll offset divided by dp_180 in pixels; for example, if that
        // is 540 px, a scrollY of 270 gives alpha 0.5.
        int height = getResources().getDimensionPixelSize(R.dimen.dp_180);
        float alpha = (float) scrollY / height;
        mTopPannelFl.setAlpha(alpha);
        // Once the details heading reaches the bottom of the top panel, tab 1 is selected, and tab
        // 0 above that point; these selections leave the tab view's tag null, so the tab listener
        // only recolours and does not scroll.
        int pos = mDetailTipTv.getTop() - mTopPannelFl.getBottom();
        if (scrollY >= pos) {
            mTl.selectTab(mTl.getTabAt(1), true);
        } else {
            mTl.selectTab(mTl.getTabAt(0), true);
        }

    }

    /**
     * 当滑动到某一个位置时调用该方法
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // The guard skips an empty banner; the 0-based page becomes 1-based, so page 2 of 5 shows
        // "3/5".
        if (banner.getRealCount() != 0) {
            mIndicatorTv.setText((position + 1) + "/" + banner.getRealCount());
        }
    }

    /**
     * 当滑动时调用该方法，可以显示滑动方向和偏移百分比
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 当滑动状态改变时调用该方法，一般有三种状态：0，1，2。
     * SCROLL_STATE_IDLE instate = 0
     * SCROLL_STATE_DRAGGING instate = 1
     * SCROLL_STATE_SETTLING instate = 2
     * 这三种状态的切换顺序一般是秉承从 0 --> 1 --> 2 --> 0的过程（或者是一直保持某个状态）。
     *
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 格式化大票价展示
     *
     * @param price
     * @return
     */
    private SpannableString formatLargePrice(String price) {
        // Builds "¥ " plus the price with three text sizes: the yuan sign at dp_15, the whole part
        // (with the space) at dp_29 and the dot and decimals at dp_17. For "12.50" the text is "¥
        // 12.50", the dot is at index 4, so the spans are [0,1), [1,4) and [4,7).
        SpannableString priceStr = new SpannableString("¥ " + price);
        priceStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_15)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The prefix fills indexes 0 and 1, so any dot is at an index above 0 and this test only
        // checks whether there is a dot; "0" has none and its whole part, " 0", gets dp_29.
        if (priceStr.toString().indexOf('.') > 0) {
            priceStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_29)), 1, priceStr.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_17)), priceStr.toString().indexOf('.'), priceStr.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            priceStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_29)), 1, priceStr.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return priceStr;
    }

    /**
     * Same layout as formatLargePrice with smaller sizes: dp_14 for the sign, dp_21 for the whole
     * part and dp_14 for the decimals.
     */
    private SpannableString formatSmallPrice(String price) {
        SpannableString priceStr = new SpannableString("¥ " + price);
        priceStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_14)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (priceStr.toString().indexOf('.') > 0) {
            priceStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_21)), 1, priceStr.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_14)), priceStr.toString().indexOf('.'), priceStr.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {

            priceStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_21)), 1, priceStr.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return priceStr;
    }

    /**
     * 加载样式
     *
     * @param sortTypes
     */
    private void setupTabs(List<String> sortTypes) {
        // Clears the existing tabs and the list first, so the tabs are rebuilt from sortTypes.
        mTl.removeAllTabs();
        tabList.clear();
        for (int i = 0; i < sortTypes.size(); i++) {
            TabLayout.Tab tab = mTl.newTab();
            TextView tv = new TextView(this);
            tv.setText(sortTypes.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
            tv.setGravity(Gravity.CENTER);
            // The first tab starts in the purple selected colour, matching TabLayout's selection
            // of the first tab added.
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.purple_9000ff));
                tv.setTag(0);
            } else {
                tv.setTextColor(getResources().getColor(R.color.grey_333333));
                tv.setTag(1);
            }
            // A tap puts an empty-string tag on the tab view; onTabSelected scrolls only when that
            // tag is present and then clears it, so a tap scrolls the page while a selection from
            // onScrollChange only changes colours.
            tab.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab.view.setTag("");
                }
            });
            tabList.add(tab);
            tab.setCustomView(tv);
            mTl.addTab(tab);
        }
        mTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                // Every tab has a TextView as its custom view from the loop above, so the cast
                // holds for these tabs.
                tv.setTextColor(getResources().getColor(R.color.purple_9000ff));
                if (tab.view.getTag() == null) {
                    return;
                }

                if (tab.getPosition() == 0) {
                    BuriedTracker.getInstance().trackProduct("ZLHShoppingPage", "ZLHShoppingPage_Goods",
                            goodId, "");
                    mNsv.scrollTo(0, 0);
                } else {
                    BuriedTracker.getInstance().trackProduct("ZLHShoppingPage", "ZLHShoppingPage_Details",
                            goodId, "");
                    // Uses the same offset as onScrollChange, so tapping Details scrolls exactly
                    // to the point where scrolling selects tab 1.
                    int position = mDetailTipTv.getTop() - mTopPannelFl.getBottom();
                    mNsv.scrollTo(0, position);
                }
                tab.view.setTag(null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(getResources().getColor(R.color.grey_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A tap on the tab that is already selected raises no onTabSelected, so the tag
                // set by the tap is cleared here; otherwise a later selection from scrolling would
                // see it and scroll.
                tab.view.setTag(null);
            }
        });
    }

    private void syncVipStatus() {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
            userDetail.isVip();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The product, the cart and goodId are reloaded when the user's login or VIP state has
        // changed since the snapshot, for example after returning from the login screen.
        // goodId, which the tracking calls use, is assigned on every start.
        goodId = viewModel.getTargetId();
        if (isUserInfoChanged()) {
            syncVipStatus();
            viewModel.openProductPage();
            viewModel.goToCart();
        }

    }

    /**
     * Both users null means no change, and exactly one null means a login or logout; otherwise the
     * VIP flag and level are compared. The snapshot is written only in initData, so the check is
     * always against the state at first load.
     */
    private boolean isUserInfoChanged() {
        if (userDetail == null) {
            if (HWLoginManager.getInstance().getUserDetail() == null) {
                return false;
            } else {
                return true;
            }
        } else {
            if (HWLoginManager.getInstance().getUserDetail() == null) {
                return true;
            } else {
                return userDetail.isVip() != HWLoginManager.getInstance().getUserDetail().isVip() || userDetail.getUserLevel() != HWLoginManager.getInstance().getUserDetail().getUserLevel();
            }
        }
    }


    //初始化猜你喜欢列表
    private void initRecommendList() {
        // A two-column grid that starts empty and is filled by applyBillionSubsidy.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerProduct.setLayoutManager(manager);
        recommendAdapter = new HWRecommendGoodAdapter(R.layout.hw_recommend_billion_subsidy_item, new ArrayList<>());
        recyclerProduct.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // A tapped recommendation opens a new instance of this page with that product's id
                // under "goodid", the same key the login intents use.
                HWShopBillionSubsidy.ProductItemBean bean = recommendAdapter.getData().get(i);
                Intent intent = new Intent(YYYHealthFreeDetailActivity.this, YYYHealthFreeDetailActivity.class);
                intent.putExtra("goodid", bean.getProductId());
                startActivity(intent);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.error("HWBelviVanResult", "onActivityResult " + requestCode + " " + resultCode);
        // A result from the address picker either sets the returned address (RESULT_OK) or clears
        // it (no address left); other result codes keep the current one.
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                HWAddressModel result = data.getParcelableExtra(HWAddressManageActivity.RESULT_KEY);
                mDistrictTv.setTag(result);
                mDistrictTv.setText(result.getProvince() + " " + result.getCity() + " " + result.getVillage() + " " + result.getDetail());
            } else if (resultCode == HWAddressManageActivity.RESULT_CODE_NO_ADDRESS) {
                mDistrictTv.setTag(null);
                mDistrictTv.setText("添加收货地址");
            }
        } else if (requestCode == HWConfirmOrderActivity.addressRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.openProductPage();
            } else if (resultCode == HWConfirmOrderActivity.resultCodeOk) {
                HWAddressModel addr = data.getParcelableExtra("result");
                if (addr == null) {
                    mDistrictTv.setTag(null);
                    mDistrictTv.setText("添加收货地址");
                } else {
                    mDistrictTv.setTag(addr);
                    mDistrictTv.setText(addr.getProvince() + " " + addr.getCity() + " " + addr.getVillage() + " " + addr.getDetail());
                }
                if (data.hasExtra("result_coupon")) {
                    viewModel.openProductPage();
                }
            }
        }
    }

    /**
     * true hides the details and the top panel and shows the empty view; false reverses this.
     */
    private void setNullViewVisible(boolean bNeterror) {
        if (!bNeterror) {
            llDetaill.setVisibility(View.VISIBLE);
            mTopPannelFl.setVisibility(View.VISIBLE);
            llNullShow.setVisibility(View.GONE);
        } else {
            llDetaill.setVisibility(View.GONE);
            mTopPannelFl.setVisibility(View.GONE);
            llNullShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null data or a null item list keeps the current recommendations; otherwise the grid's list
     * is replaced.
     */
    private void applyBillionSubsidy(HWShopBillionSubsidy hwShopBillionSubsidy) {
        if (hwShopBillionSubsidy == null) {
            return;
        } else {
            if (hwShopBillionSubsidy.getProductItem() == null) {
                return;
            }
            recommendAdapter.setList(hwShopBillionSubsidy.getProductItem());
        }
    }
}
