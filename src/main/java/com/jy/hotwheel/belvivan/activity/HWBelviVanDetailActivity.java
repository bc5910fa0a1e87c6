/*
 * Shows a product detail screen: the view model publishes product, address, coupon, subsidy,
 * short-link and error values through LiveData, and the observers registered in onViewModelReady
 * write them into ButterKnife-bound views. Choosing a SKU in the specs view calls onItemClick,
 * which rebuilds the picture banner, recomputes the price, subsidy and earnings texts from that
 * SKU, and keeps the SKU in selectedSku for the buy and share actions. Most actions check login
 * with HWLoginManager and send logged-out users to the login screen. A cached snapshot of VIP flag
 * and user level lets onStart reload the page when either has changed. Scrolling fades in the top
 * panel and keeps a two-tab header in step with the scroll position, while tapping a tab scrolls
 * the page; the address and order screens are opened for a result that updates the address or
 * reloads the product.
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
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWShopBillionSubsidy;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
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

import app.util.Logger;
import app.util.FormatUtils;
import app.util.JsonUtils;
import app.stats.BuriedTracker;
import app.common.Navigator;
import app.common.HtmlUtils;
import app.event.bus.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for four sources at once: the description view holder's download and share
 * callbacks, SKU clicks from SpecsChoiceView, page changes of the banner, and scroll changes of
 * the root NestedScrollView.
 */
public class HWBelviVanDetailActivity extends HWBaseLifeCycleActivity<HWBelviVanDetailViewModel> implements HWDetailDescriptionViewHolder.OnShareImageListenner, SpecsChoiceView.OnItemClickListener, OnPageChangeListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.tv_district)
    public TextView mDistrictTv;
    @BindView(R.id.iv_actual_time)
    public ImageView mActualTimeIv;
    @BindView(R.id.tv_actual_time)
    public TextView mActualTimeTv;
    @BindView(R.id.ll_actual_time)
    public LinearLayout mActualTimeLl;
    @BindView(R.id.sl_detail)
    public Banner banner;
    @BindView(R.id.scv_specs)
    public SpecsChoiceView mScv;
    @BindView(R.id.tv_detail_title)
    public TextView titleTv;
    @BindView(R.id.ll_detail_benifit_ticket)
    public LinearLayout mBenefitTicketLl;
    @BindView(R.id.tv_detail_benifit_ticket)
    public TextView mBenefitTicketTv;
    @BindView(R.id.tv_coupon_fetch)
    public TextView mFetchCouponTv;
    @BindView(R.id.nsv_root)
    public NestedScrollView mNsv;
    @BindView(R.id.rv_detail_content)
    public RecyclerView contentRv;
    @BindView(R.id.btn_buy_text)
    public TextView mBottomBtnTv;
    @BindView(R.id.tv_detail_amount)
    public TextView amountTv;
    @BindView(R.id.tv_detail_coupon_price)
    public TextView couponPriceTv;
    @BindView(R.id.tv_detail_realprice)
    public TextView realPriceTv;
    @BindView(R.id.btn_buy)
    public FrameLayout mBottomBtn;
    @BindView(R.id.tv_indicator)
    public TextView mIndicatorTv;
    @BindView(R.id.tv_tip)
    public TextView mTipTv;
    @BindView(R.id.tv_calculate_left_title)
    public TextView mCalculateLeftTitleTv;
    @BindView(R.id.tv_calculate_left)
    public TextView mCalculateLeftTv;
    @BindView(R.id.tv_detail)
    public TextView mDetailTipTv;
    @BindView(R.id.ll_bottom_btn_shopper)
    public LinearLayout mBottomShopperLl;
    @BindView(R.id.fl_attract_to_buy)
    public FrameLayout mAttractToBuyFl;

    @BindView(R.id.tl_top_pannel)
    public TabLayout mTl;
    @BindView(R.id.fl_top_pannel)
    public FrameLayout mTopPannelFl;
    @BindView(R.id.btn_buy_shopper)
    public FrameLayout mBtnBuyShopper;
    @BindView(R.id.btn_buy_shopper_text)
    public TextView mBuyShopperTv;
    @BindView(R.id.btn_share_shopper)
    public FrameLayout mBtnShareShopper;
    @BindView(R.id.btn_share_shopper_text)
    public TextView mShareShopperTv;

    @BindView(R.id.tv_calculate_mid)
    public TextView mCalculateMidTv;

    /**
     * Root of the product content; setNullLayout swaps it with llNullShow.
     */
    @BindView(R.id.llDetail)
    public LinearLayout llDetaill;
    @BindView(R.id.llNullShow)
    public LinearLayout llNullShow;

    @BindView(R.id.recyclerProduct)
    public RecyclerView recyclerProduct;

    @BindView(R.id.tvTipSheng)
    public TextView tvTipSheng;

    @BindView(R.id.tvOrderReturnPrice)
    public TextView tvOrderReturnPrice;

    @BindView(R.id.tvOrderReturnNB)
    public TextView tvOrderReturnNB;

    @BindView(R.id.llOrderReturnPrice)
    public LinearLayout llOrderReturnPrice;


    @BindView(R.id.llJsOrderReturnPrice)
    public LinearLayout llJsOrderReturnPrice;
    @BindView(R.id.tvJsOrderReturnPrice)
    public TextView tvJsOrderReturnPrice;


    @BindView(R.id.llJsBuyPriceGo)
    public LinearLayout llJsBuyPriceGo;
    @BindView(R.id.tvJsBuyPrice)
    public TextView tvJsBuyPrice;

    @BindView(R.id.tvJsPriceTitle)
    public TextView tvJsPriceTitle;
    @BindView(R.id.tvJsPrice)
    public TextView tvJsPrice;

    @BindView(R.id.tvJsTotalTip)
    public TextView tvJsTotalTip;

    @BindView(R.id.tvJsBaiYi)
    public TextView tvJsBaiYi;
    @BindView(R.id.iv_billion)
    public ImageView mBillionIv;
    @BindView(R.id.tv_subsidy_price)
    public TextView mBillionSubsidyTv;
    @BindView(R.id.llJsBaiYi)
    public LinearLayout llJsBaiYi;
    @BindView(R.id.llBottomBuy)
    public LinearLayout llBottomBuy;
    /**
     * Shown over the shopper buttons whenever updateBottomButtons makes them unclickable, and
     * hidden whenever they are clickable.
     */
    @BindView(R.id.viewBtnShareShopper)
    public View viewBtnShareShopper;
    @BindView(R.id.viewBtnBuyShopper)
    public View viewBtnBuyShopper;

    private HWBelviVanDetailAdapter detailAdapter;
    public static final int REQUEST_CODE = 100;
    /**
     * Tabs in the order setupTabs created them; that method clears and refills this list on each
     * call.
     */
    private ArrayList<TabLayout.Tab> tabList = new ArrayList<>();
    private HWDetailPictureAdapter pictureAdapter;
    /**
     * SKU last chosen in the specs view. It stays null until onItemClick runs, and while it is
     * null the buy, VIP buy, share and mini-program share actions do nothing.
     */
    private HWBelviVanDetail.ProductSkuVosBean selectedSku;
    /**
     * Grid adapter for recommended goods; created empty in setupRecommendList and filled from the
     * billionSubsidy observer.
     */
    private HWRecommendGoodAdapter recommendAdapter;
    /**
     * Snapshot of the VIP flag and user level taken at the last sync, or null if nobody was logged
     * in then. isUserChanged compares it with the login manager's current user to decide whether
     * the page must be reloaded.
     */
    private UserDetail userDetail;
    /**
     * Target id read from the view model in onStart and sent with each tracking event fired from
     * clicks; it is null before the first onStart.
     */
    private String goodId;



    /**
     * Savings sentence that only the VIP-above-level-1 branch of updateBottomButtons makes
     * visible; onItemClick fills it and hides it when the subsidy is zero.
     */
    @BindView(R.id.tvBelviVanTip)
    public TextView tvBelviVanTip;

    /**
     * Shipping-surcharge notice built from the product's city list in the detail observer.
     */
    @BindView(R.id.tvYunFeiError)
    public TextView tvYunFeiError;


    @Override
    public void handleIntent(Intent backData) {
        // Passes the launch intent straight to the view model. The activity keeps none of its
        // extras itself, apart from the "goodid" extra that the login redirects read again from
        // getIntent().
        viewModel.loadFromIntent(backData);
    }

    @Override
    public void initData() {
        // The snapshot is taken only when logged in. A logged-out start leaves it null, which
        // isUserChanged treats as unchanged only while the login manager also has no user detail.
        if (HWLoginManager.getInstance().isLoggedIn()){
            userDetail =new UserDetail();
            userDetail.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            userDetail.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
            viewModel.goToCart();
        }

        checkVipStatus();
        // Bottom buttons depend only on login state, VIP flag and level, so they can be laid out
        // before any product data arrives.
        updateBottomButtons();
        viewModel.openProductPage();
        viewModel.openShareDialog();

        // Records the page-show event under the view model's target id, with the last argument
        // left empty.
        BuriedTracker.getInstance().trackProduct("ZLHProductInformationPage","ZLHProductInformationPage_Show",viewModel.getTargetId(),"");
    }

    @Override
    public void initViews() {
        // SKU clicks arrive in onItemClick and scroll offsets arrive in onScrollChange.
        mScv.setOnItemClickListener(this);
        mNsv.setOnScrollChangeListener(this);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(false);
        hideTitleBar();
        // Description pictures sit in this vertical list inside the NestedScrollView. With nested
        // scrolling turned off, the outer scroll view does the scrolling, and its offsets drive
        // the tab switch in onScrollChange.
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setNestedScrollingEnabled(false);

        realPriceTv.setPaintFlags(realPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Two tabs: index 0 for the goods section and index 1 for the details section.
        // onScrollChange and onTabSelected both assume exactly these two positions.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("商品");
        arrayList.add("详情");
        setupTabs(arrayList);

        // The recommend list gets its adapter now, with an empty list, so the billionSubsidy
        // observer can call setList on it whenever a value arrives.
        setupRecommendList();
    }

    @Override
    public void onViewModelReady() {
        // Any non-null value means the coupon has been received, so the fetch label switches to
        // its claimed text in grey. The label text is itself the state that the tv_coupon_fetch
        // click checks before asking for a coupon.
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
            public void onChanged(HWAddressModel address) {
                if (address == null) {
                    // The district view's tag carries the current address. It is read back and
                    // cast when opening address management and the order screen, and a null tag is
                    // passed on as null.
                    mDistrictTv.setTag(null);
                    mDistrictTv.setText("添加收货地址");
                } else {
                    mDistrictTv.setTag(address);
                    // Joins province, city, village and detail with single spaces;
                    // onActivityResult writes the same format.
                    mDistrictTv.setText(address.getProvince() + " " + address.getCity() + " " + address.getVillage() + " " + address.getDetail());
                }
            }
        });
        viewModel.detail.observe(this, new Observer<HWBelviVanDetail>() {
            @Override
            public void onChanged(HWBelviVanDetail hwBelviVanDetail) {
                hwBelviVanDetail.getPublishStatus();

                // The ranking row appears only when a ranking description is present, and its icon
                // is loaded by Glide into mActualTimeIv.
                if (TextUtils.isEmpty(hwBelviVanDetail.getRankingDesc())) {
                    mActualTimeLl.setVisibility(View.GONE);
                } else {
                    mActualTimeLl.setVisibility(View.VISIBLE);
                    mActualTimeTv.setText(hwBelviVanDetail.getRankingDesc());
                    Glide.with(HWBelviVanDetailActivity.this).load(hwBelviVanDetail.getRankingImg()).into(mActualTimeIv);
                }
                // List price of the product, drawn with the strike-through flag set in
                // initWidgets.
                realPriceTv.setText("¥" + FormatUtils.formatTwoDecimals(hwBelviVanDetail.getPrice()));
                // Each detail value rebuilds the specs adapter from the SKU list and the view
                // model's SKU id; SKU choices then come back through onItemClick.
                mScv.setAdapter(new SpecsChoiceView.SpecsAdapter(hwBelviVanDetail.getProductSkuVos(), viewModel.getSkuId()));
                titleTv.setText(hwBelviVanDetail.getProductName());
                // The coupon row appears only for a coupon with a non-empty amount. Whether it
                // reads as claimable or as claimed depends on getCanUseCoupon on the detail, and
                // the canUseCoupon observer can later switch it to claimed.
                if (hwBelviVanDetail.getCoupon() != null && !TextUtils.isEmpty(hwBelviVanDetail.getCoupon().getAmount())) {
                    mBenefitTicketLl.setVisibility(View.VISIBLE);
                    mBenefitTicketTv.setText(hwBelviVanDetail.getCoupon().getAmount() + "元");
                    if (hwBelviVanDetail.getCanUseCoupon() == null) {
                        mFetchCouponTv.setText("立即领取");
                        mFetchCouponTv.setTextColor(getResources().getColor(R.color.red_ff1766));
                    } else {
                        mFetchCouponTv.setText("已领取");
                        mFetchCouponTv.setTextColor(getResources().getColor(R.color.grey_d8d8d8));
                    }
                } else {
                    mBenefitTicketLl.setVisibility(View.GONE);
                }

                // Cities are joined with the list separator, with none after the last one, and
                // then the surcharge sentence is appended; for cities A and B the loop yields A、B
                // before the suffix. An empty list clears and hides the notice.
                if(hwBelviVanDetail.getCityList().size()>0){
                   StringBuffer stringBuffer= new StringBuffer();
                   for (int i=0;i<hwBelviVanDetail.getCityList().size();i++){
                       stringBuffer.append(hwBelviVanDetail.getCityList().get(i));
                       if  (i<hwBelviVanDetail.getCityList().size()-1){
                           stringBuffer.append("、");
                       }
                   }
                    stringBuffer.append("等部分地区需补运费差价，具体补差金额请咨询客服");
                    tvYunFeiError.setText(stringBuffer);
                    tvYunFeiError.setVisibility(View.VISIBLE);
                }else{
                    tvYunFeiError.setText("");
                    tvYunFeiError.setVisibility(View.GONE);
                }


                // The picture adapter is created on the first detail value only. Later values swap
                // in the image URLs extracted from the new description HTML and refresh the whole
                // list.
                if (pictureAdapter == null) {
                    pictureAdapter = new HWDetailPictureAdapter(HtmlUtils.extractImageUrls(hwBelviVanDetail.getDetailMobileHtml()));
                    contentRv.setAdapter(pictureAdapter);
                } else {
                    pictureAdapter.setUrls(HtmlUtils.extractImageUrls(hwBelviVanDetail.getDetailMobileHtml()));
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });

        // Every short-link value opens the share-goods screen, with the model passed under
        // "short_url_model".
        viewModel.shortUrl.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel shortUrlModel) {
                Intent intent = new Intent(HWBelviVanDetailActivity.this, HWNewShareGoodsActivity.class);
                intent.putExtra("short_url_model", shortUrlModel);
                startActivity(intent);
            }
        });

        viewModel.errorFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // A false flag replaces the page with the empty layout, and a true flag closes the
                // activity after 500 ms. LiveData calls observers on the main thread, so this
                // Handler runs finish on the main looper.
                if (!aBoolean){
                    setNullLayout(true);
                }else{
                    Handler handler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {

                            finish();

                            return false;
                        }
                    });

                    handler.sendEmptyMessageDelayed(0, 500);
                }


            }
        });


        viewModel.billionSubsidy.observe(this, new Observer<HWShopBillionSubsidy>() {
            @Override
            public void onChanged(HWShopBillionSubsidy hwShopBillionSubsidy) {
                // Recommended goods come from the subsidy data. A null value or a null item list
                // keeps whatever the list already shows.
                updateRecommendGoods(hwShopBillionSubsidy);
            }
        });

    }

    private void checkVipStatus() {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            HWLoginManager.getInstance().getUserDetail().isVip();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // goodId is refreshed on every start, so the tracking calls in the click handlers use the
        // current target id.
        goodId = viewModel.getTargetId();
        // Reloads the buttons, the product and the cart call only when login, VIP flag or level
        // differ from the snapshot. The snapshot is not updated here; updateEarnText does that on
        // the next SKU selection.
        if (isUserChanged()) {
            checkVipStatus();
            updateBottomButtons();
            viewModel.openProductPage();
            viewModel.goToCart();
        }

    }

    /**
     * Null on both sides counts as unchanged and null on one side as changed; otherwise only the
     * VIP flag and user level are compared. For example, a snapshot of non-VIP level 1 against a
     * current VIP at level 1 returns true.
     */
    private boolean isUserChanged() {

        if (userDetail == null && HWLoginManager.getInstance().getUserDetail() == null) {
            return false;
        } else if (userDetail == null || HWLoginManager.getInstance().getUserDetail() == null) {
            return true;
        } else if (userDetail.isVip() != HWLoginManager.getInstance().getUserDetail().isVip()
            ||userDetail.getUserLevel() != HWLoginManager.getInstance().getUserDetail().getUserLevel() ) {
            return true;
        }

        return false;
    }

    /**
     * Copies the VIP flag and level of the logged-in user into the snapshot, reusing the existing
     * object. When logged out it clears the snapshot, so isUserChanged sees null.
     */
    private void syncUserState() {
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
     * Builds a share model from the product and a SKU: the title from the product name, the coupon
     * price from the SKU price, the price from the product's origin price, and the coupon amount,
     * or "0" when the product has no coupon. The channel id is a fixed 7.
     */
    private HWShortUrlModel buildShortUrlModel(HWBelviVanDetail goods, HWBelviVanDetail.ProductSkuVosBean currentSku) {
        HWShortUrlModel model = new HWShortUrlModel();
        model.setChannelId(7);
        model.setTitle(goods.getProductName());
        model.setCouponPrice(currentSku.getPrice());
        model.setPrice(goods.getOriginPrice());
        if (goods.getCoupon() == null) {
            model.setCoupon("0");
        } else {
            model.setCoupon(goods.getCoupon().getAmount());
        }
        return model;
    }

    /**
     * Colors the first two characters of the four-character label one color and the last two
     * another; span ends are exclusive, so 0..2 and 2..4 split it without overlap.
     */
    private SpannableStringBuilder buildBillionSubsidyTitle() {
        SpannableStringBuilder builder = new SpannableStringBuilder("百亿补贴");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#212A40")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#885C3F")), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @OnClick({R.id.llMore, R.id.tv_coupon_fetch, R.id.btn_buy, R.id.tv_district, R.id.iv_back, R.id.btn_share_shopper, R.id.btn_buy_shopper, R.id.ll_share_miniprogram1, R.id.ll_share_miniprogram2, R.id.fl_attract_to_buy,R.id.llJsBuyPriceGo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMore:{

                // Opens the web view on the subsidy-goods page, with a vip query value of false
                // for logged-out users and the user's VIP flag otherwise.
                Intent intent = new Intent(HWBelviVanDetailActivity.this, HWShowWebViewActivity.class);
                if (!HWLoginManager.getInstance().isLoggedIn()){
                    intent.putExtra("webUrl", "https://m.shop.example/app/subsidy-goods?vip=false");
                }else{
                    boolean vip = HWLoginManager.getInstance().getUserDetail().isVip();
                    intent.putExtra("webUrl", "https://m.shop.example/app/subsidy-goods?vip=" + vip);
                }

                startActivity(intent);
            }break;

            case R.id.llJsBuyPriceGo:{

                // Logged-out users are sent to login with this activity class as "entry" and the
                // original "goodid" extra, the same redirect that the other login-guarded cases
                // use.
                if (!HWLoginManager.getInstance().isLoggedIn()){
                    Intent intent = new Intent(HWBelviVanDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                }else{
                    boolean vip = HWLoginManager.getInstance().getUserDetail().isVip();
                    // Non-VIP users are sent to the VIP tab. VIP users take the same path as
                    // the buy button.
                    if (!vip){
                        Navigator.getInstance().openMainVipOrLogin(getBaseContext());
                    }else{
                        if (selectedSku != null) {
                            // Same order launch as the buy button: the address from the district
                            // tag, the selected SKU and the full product detail, opened for a
                            // result under addressRequestCode.
                            Intent intent = new Intent(this, HWConfirmOrderActivity.class);
                            intent.putExtra(HWConfirmOrderActivity.addressKey, (Parcelable) mDistrictTv.getTag());
                            intent.putExtra(HWConfirmOrderActivity.skuKey, selectedSku);
                            intent.putExtra(HWConfirmOrderActivity.productKey, viewModel.getBelviVanDetail());
                            startActivityForResult(intent, HWConfirmOrderActivity.addressRequestCode);
                        }
                    }
                }


            }break;
            case R.id.tv_coupon_fetch:
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(HWBelviVanDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                } else {
                    // The label text doubles as the claim state, so receiveCoupon is requested
                    // only while the label still reads as claimable. Once it shows the claimed
                    // text, taps do nothing.
                    String fetchTip = mFetchCouponTv.getText().toString();
                    if ("立即领取".equals(fetchTip)) {
                        viewModel.receiveCoupon();
                    }
                }

                break;

            case R.id.fl_attract_to_buy:
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(HWBelviVanDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                } else {
                    // Logged-in users are sent to the main activity with the login-success action
                    // and the VIP tab index as an extra.
                    Intent intent = new Intent(this, HWMainActivity.class);
                    intent.setAction(HWLoginManager.actionLoginSuccess);
                    intent.putExtra("tag_vip_fragment", HWMainActivity.VIP_INDEX);
                     startActivity(intent);
                }
                break;

            // Both buy buttons share this path.
            case R.id.btn_buy_shopper:
            case R.id.btn_buy: {
                // The purchase event is tracked before the login check, so taps by logged-out
                // users are counted too.
                BuriedTracker.getInstance().trackProduct("ZLHShoppingPage","ZLHShoppingPage_SinceThePurchaseReturn",goodId,"");
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(HWBelviVanDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                } else {
                    // Nothing happens until a SKU has been chosen. The address tag is cast to
                    // Parcelable, and a null tag passes through as a null extra.
                    if (selectedSku != null) {
                        Intent intent = new Intent(this, HWConfirmOrderActivity.class);
                        intent.putExtra(HWConfirmOrderActivity.addressKey, (Parcelable) mDistrictTv.getTag());
                        intent.putExtra(HWConfirmOrderActivity.skuKey, selectedSku);
                        intent.putExtra(HWConfirmOrderActivity.productKey, viewModel.getBelviVanDetail());
                        startActivityForResult(intent, HWConfirmOrderActivity.addressRequestCode);
                    }
                }
                break;
            }
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.tv_district: {
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(HWBelviVanDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                } else {
                    // The current address, or null, is passed in as the initial selection. The
                    // pick comes back in onActivityResult under REQUEST_CODE_PICK.
                    Intent intent = new Intent(this, HWAddressManageActivity.class);
                    intent.putExtra(HWAddressManageActivity.INIT_ADDRESS_KEY, (HWAddressModel) mDistrictTv.getTag());
                    startActivityForResult(intent, HWAddressManageActivity.REQUEST_CODE_PICK);
                }
                break;
            }
            case R.id.btn_share_shopper: {
                // Tracked whether or not the share goes ahead. The share proceeds only once both
                // the product detail and a SKU are present, by handing the SKU to the view model,
                // and no login check is made in this case.
                BuriedTracker.getInstance().trackProduct("ZLHShoppingPage","ZLHShoppingPage_SharingMakes",goodId,"");
                if (viewModel.getBelviVanDetail() != null && selectedSku != null)
                    viewModel.selectSku(selectedSku);
                break;
            }
            case R.id.ll_share_miniprogram1:
            case R.id.ll_share_miniprogram2: {
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(HWBelviVanDetailActivity.this, HWLoginActivity.class);
                    intent.putExtra("entry", HWBelviVanDetailActivity.class);
                    intent.putExtra("goodid", getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                } else {
                    if (viewModel.getBelviVanDetail() != null && selectedSku != null) {
                        HWBelviVanDetail detail = viewModel.getBelviVanDetail();
                        // Shares a mini-program page whose path carries the user's invite code and
                        // the product id, with the selected SKU's first picture as the image. A
                        // SKU with an empty picture list throws at get(0).
                        ShareUtils.shareMiniProgramFromUrl(detail.getProductName(), "/pages/login/login?inviteCode=" + HWLoginManager.getInstance().getUserDetail().getInviteCode() + "&selfGoodsId=" + detail.getProductId(), selectedSku.getPics().get(0));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs every result at error level, with both the request code and the result code.
        Logger.error("HWBelviVanResult", "onActivityResult " + requestCode + " " + resultCode);
        // Address management returns RESULT_OK with the picked address under RESULT_KEY, or
        // RESULT_CODE_NO_ADDRESS when none is left, which resets the text and clears the tag.
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) { // 收货地址
            if (resultCode == Activity.RESULT_OK) {
                HWAddressModel addressModel = data.getParcelableExtra(HWAddressManageActivity.RESULT_KEY);
                mDistrictTv.setTag(addressModel);
                mDistrictTv.setText(addressModel.getProvince() + " " + addressModel.getCity() + " " + addressModel.getVillage() + " " + addressModel.getDetail());
            } else if (resultCode == HWAddressManageActivity.RESULT_CODE_NO_ADDRESS) {
                mDistrictTv.setTag(null);
                mDistrictTv.setText("添加收货地址");
            }
        } else if (requestCode == HWConfirmOrderActivity.addressRequestCode) {

            // The order screen answers in two ways. RESULT_OK reloads the product page. Its own
            // resultCodeOk returns an address under "result", which may be null, and the mere
            // presence of a "result_coupon" extra triggers a reload.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.openProductPage();
            } else if (resultCode == HWConfirmOrderActivity.resultCodeOk) {
                HWAddressModel addressModel = data.getParcelableExtra("result");
                if (addressModel == null) {
                    mDistrictTv.setTag(null);
                    mDistrictTv.setText("添加收货地址");
                } else {
                    mDistrictTv.setTag(addressModel);
                    mDistrictTv.setText(addressModel.getProvince() + " " + addressModel.getCity() + " " + addressModel.getVillage() + " " + addressModel.getDetail());
                }
                if (data.hasExtra("result_coupon")) {
                    viewModel.openProductPage();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_belvivan_detail);
        // Registers with the event bus once the layout is set; onDestroy unregisters it.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister();
    }

    @Override
    public void onDownloadImages(List<String> downloadUrls) {
        // Hands the download URLs to a progress dialog fragment as a JSON string under "urls", and
        // shows it with an empty tag.
        HWProgressDialogFragment dialogFragment = new HWProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("urls", JsonUtils.toJson(downloadUrls));
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onShareImages(List<String> displayUrls) {
        // Opens the image viewer on the given URLs as a JSON string under "urls", the same key the
        // banner click uses.
        Intent intent = new Intent(this, HWImageViewerActivity.class);
        intent.putExtra("urls", JsonUtils.toJson(displayUrls));
        startActivity(intent);
    }

    private void setupTabs(List<String> tabTexts) {
        // Clears both the TabLayout and tabList first, so that calling this again does not
        // duplicate tabs.
        mTl.removeAllTabs();
        tabList.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            TabLayout.Tab tab = mTl.newTab();
            TextView tv = new TextView(this);
            tv.setText(tabTexts.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
            tv.setGravity(Gravity.CENTER);

            // The first tab starts in the selected color with tag 0; the others start in grey with
            // tag 1.
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.purple_9000ff));
                tv.setTag(0);
            } else {
                tv.setTextColor(getResources().getColor(R.color.grey_333333));
                tv.setTag(1);
            }

            // A tap tags the tab's view with an empty string so onTabSelected can tell it apart
            // from a selection made by onScrollChange, which leaves the tag null.
            tab.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 标记为用户点击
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
                ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.purple_9000ff));
                // 仅在用户点击标签时滚动
                if (tab.view.getTag() == null) {
                    return;
                }

                // Position 0 scrolls to the top. Any other position scrolls so the details header
                // sits just below the top panel, the same offset onScrollChange uses as its
                // threshold.
                if (tab.getPosition() == 0) {
                    BuriedTracker.getInstance().trackProduct("ZLHShoppingPage","ZLHShoppingPage_Goods",goodId,"");
                    mNsv.scrollTo(0, 0);
                } else {
                    BuriedTracker.getInstance().trackProduct("ZLHShoppingPage","ZLHShoppingPage_Details",goodId,"");
                    mNsv.scrollTo(0, mDetailTipTv.getTop() - mTopPannelFl.getBottom());
                }
                // The tag is cleared after use, so only the next tap, and not a later
                // scroll-driven selection, makes the page jump again.
                tab.view.setTag(null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.grey_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A tap on the tab that is already selected sets the tag without a selection.
                // Clearing it here stops a later scroll-driven selection from jumping the page.
                tab.view.setTag(null);
            }
        });
    }

    @Override
    public void onItemClick(boolean isTopItem,int groupPosition, HWBelviVanDetail.ProductSkuVosBean item) {
        // Logs the SKU name at error level.
        Logger.error("ProductSkuVosBean", item.getSkuName());
        selectedSku = item;
        // Reads the current detail from LiveData. The album list is changed in place, so every
        // later read of getAlbumPics sees the SKU picture.
        HWBelviVanDetail good = viewModel.detail.getValue();
        List<String> list = good.getAlbumPics();
        // For a top item, the first album picture is replaced by the SKU's first picture.
        // Otherwise that picture is inserted at the front, so the list grows by one on each such
        // call; for example, three pictures become four.
        if (isTopItem){
            list.set(0,item.getPics().get(0));
        }else{
            list.add(0,item.getPics().get(0));
        }


        // A new banner adapter is built over the album list on each SKU click. Glide loads each
        // URL and uses the same loading image for pending and failed loads.
        final BannerAdapter adapter = new BannerImageAdapter<String>(good.getAlbumPics()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView).load(data).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).into(holder.imageView);
            }
        };
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A banner tap is tracked and then opens the image viewer on the album list, with
                // the tapped index under "GET_POSITION".
                BuriedTracker.getInstance().trackProduct("ZLHShoppingPage","ZLHShoppingPage_LargerProducts",goodId,"");
                Intent intent = new Intent(HWBelviVanDetailActivity.this, HWImageViewerActivity.class);
                intent.putExtra("urls", JsonUtils.toJson(good.getAlbumPics()));
                intent.putExtra("GET_POSITION", position);
                startActivity(intent);
            }
        });
        // The indicator restarts at 1 of the new album size; an empty or null list leaves the old
        // text. onPageSelected keeps it current after that.
        if (good.getAlbumPics() != null && good.getAlbumPics().size() > 0) {
            mIndicatorTv.setText("1/" + good.getAlbumPics().size());
        }

        banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        banner.addOnPageChangeListener(this);

        mBillionSubsidyTv.setText("¥"+FormatUtils.formatTwoDecimals(item.getSubsidyAmt()));
        amountTv.setText("已售" + item.getSale() + "件");
        // The final price is shown only when it is non-empty, sized by buildPriceSpan with a large
        // integer part.
        if (!TextUtils.isEmpty(item.getFinalPrice())) {
            couponPriceTv.setText(buildPriceSpan(FormatUtils.formatTwoDecimals(item.getFinalPrice() + "")));
        }

        tvTipSheng.setText(good.getRandomContent()+"");

        // The order-return amount and the NB count come from the SKU's share earnings. The amount
        // is formatted to two decimals and the count with formatPreciseFloor.
        String orderRetrunAmt = FormatUtils.formatTwoDecimals(item.getShareEarn().getBelviVanEarnAmt()) ;
        String orderRetrunNB =FormatUtils.formatPreciseFloor(item.getShareEarn().getBelviVanNbCount()) ;

        // Both order-return rows are hidden only when the formatted amount is exactly the string
        // "0". The combined row shows the amount and the NB count together.
        if (orderRetrunAmt.equals("0")){
            llOrderReturnPrice.setVisibility(View.GONE);
            llJsOrderReturnPrice.setVisibility(View.GONE);
        }else{
            llOrderReturnPrice.setVisibility(View.VISIBLE);
            tvJsOrderReturnPrice.setText("¥ "+orderRetrunAmt+"  + NB "+orderRetrunNB);
            llJsOrderReturnPrice.setVisibility(View.VISIBLE);
        }

        // The NB label is controlled separately, by the formatted count alone.
        if (orderRetrunNB.equals("0")){
            tvOrderReturnNB.setVisibility(View.GONE);
        }else{
            tvOrderReturnNB.setVisibility(View.VISIBLE);
        }

        tvOrderReturnPrice.setText("¥ "+orderRetrunAmt);
        tvOrderReturnNB.setText("+ NB "+orderRetrunNB);

        // Parses the SKU's string price and subtracts the coupon amount only when one is present;
        // 100 with a coupon of 20 gives 80.0, passed as the text "80.0" to formatTwoDecimals. A
        // price or amount string that does not parse throws NumberFormatException out of this
        // method.
        double selfPrice =  Double.valueOf(item.getPrice());
        double cuponPrice= 0.0;
        if (good.getCoupon()!=null&&!TextUtils.isEmpty(good.getCoupon().getAmount())){
            cuponPrice=Double.valueOf(good.getCoupon().getAmount());
        }

        tvJsPrice.setText("¥ "+FormatUtils.formatTwoDecimals((selfPrice-cuponPrice)+""));




        //购买价格
        tvJsBuyPrice.setText(buildSmallPriceSpan(FormatUtils.formatTwoDecimals(item.getFinalPrice())));

       //百亿补贴
        String billionSubsidy =  FormatUtils.formatTwoDecimals(item.getSubsidyAmt());
        // A zero subsidy hides every subsidy widget, including tvBelviVanTip, even when
        // updateBottomButtons made it visible.
        if ("0".equals(billionSubsidy)){
            llJsBaiYi.setVisibility(View.GONE);
            mBillionIv.setVisibility(View.GONE);
            mBillionSubsidyTv.setVisibility(View.GONE);
            tvBelviVanTip.setVisibility(View.GONE);
        }else{
            llJsBaiYi.setVisibility(View.VISIBLE);
            mBillionIv.setVisibility(View.VISIBLE);
            mBillionSubsidyTv.setVisibility(View.VISIBLE);
            tvJsBaiYi.setText("¥ "+ billionSubsidy);
        }

        // Offsets for coloring the payment sentence built in mTipText. Its fixed opening is 6
        // characters, the words between price and subsidy are 5, and those before the order amount
        // are 7. If the price formats as 89.00, tipPrice " ¥ 89.00" has 8 characters, so the price
        // spans 6 to 14 and the subsidy text starts at 19.
        String tipPrice =" ¥ "+FormatUtils.formatTwoDecimals((selfPrice-cuponPrice)+"");
        int tipStart = 6;
        int tipPriceStart = tipStart +tipPrice.length();

        String tipSubPrice =" ¥ "+billionSubsidy;
        int tipSubStart = tipPriceStart+5;

        int tipSubPriceStart =tipSubStart + tipSubPrice.length();


        String tipOrderReturnAmt =" ¥ "+orderRetrunAmt;
        int tipOrderReturnAmtStart =tipSubPriceStart + 7 ;

        int tipOrderReturnAmtEnd =tipOrderReturnAmtStart + tipOrderReturnAmt.length();

        // Any change to the fixed wording here must keep the counts 6, 5 and 7 above in step, or
        // the color spans land on the wrong characters.
        String mTipText = "你当前需支付"+tipPrice+"，百亿补贴"+tipSubPrice+" + 下单补贴"+tipOrderReturnAmt+"，将在你确认收货后返还至你的账户";
        mCalculateLeftTitleTv.setText("厉害价");
        // The left figure is the price after the coupon, the same value as in the payment
        // sentence; the middle figure is the order-return amount.
        mCalculateLeftTv.setText("¥"+FormatUtils.formatTwoDecimals((selfPrice-cuponPrice)+""));
        mCalculateMidTv.setText("¥"+FormatUtils.formatTwoDecimals(item.getShareEarn().getBelviVanEarnAmt()));






        checkUserLevel(item.getShareEarn(),item);

        // Writes the bottom button labels and, when the login state differs from the snapshot,
        // refreshes the snapshot.
        updateEarnText(item.getShareEarn(), item);

        try {



            SpannableString spanStr = new SpannableString(mTipText);
            // Pink is used for the fixed wording, red for the price and subsidy amounts and purple
            // for the order amount; together the spans cover the whole text from 0 to its length.
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink_c67f8f)), 0, tipStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_fc3159)), tipStart, tipPriceStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink_c67f8f)), tipPriceStart, tipSubStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_fc3159)), tipSubStart, tipSubPriceStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink_c67f8f)), tipSubPriceStart, tipOrderReturnAmtStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.purple_8300f9)), tipOrderReturnAmtStart, tipOrderReturnAmtEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink_c67f8f)), tipOrderReturnAmtEnd, mTipText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size span starts at index 9, three past tipStart, so it skips the " ¥ " prefix
            // and enlarges only the digits of the price; for 89.00 that is 9 to 14.
            spanStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_21)), 9, tipPriceStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvJsTotalTip.setText(spanStr);

        } catch (Exception e) {
        }

        // Offsets for the savings sentence. Its fixed opening, including the trailing space, is 13
        // characters, and the connector before the order amount is 6. With a subsidy of 5.00, " ¥
        // 5.00" has 7 characters, so the subsidy is red from 13 to 20 and the order amount starts
        // at 26.
        String tvBelviVanTipTip =" ¥ "+billionSubsidy;
        int tvBelviVanTipStart = 13 +tvBelviVanTipTip.length();

        String tvBelviVanTipinPrice =" ¥ "+orderRetrunAmt;
        int tvBelviVanTipinPriceStart = tvBelviVanTipStart+6;
        int tvBelviVanTipinPriceEnd = tvBelviVanTipinPriceStart + tvBelviVanTipinPrice.length();

        String tvBelviVanPrice = " = ¥ "+FormatUtils.formatTwoDecimals(item.getBelviVanHighCommission());
        String mSelfTip = "购买该商品可省：百亿补贴 "+tvBelviVanTipTip+" + 下单补"+tvBelviVanTipinPrice+tvBelviVanPrice;
        try {
            SpannableString spanStr = new SpannableString(mSelfTip);

            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_333333)), 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_fc3159)), 13, tvBelviVanTipStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_333333)), tvBelviVanTipStart, tvBelviVanTipStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_fc3159)), tvBelviVanTipStart+6, tvBelviVanTipinPriceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Starting two past the end of the order amount skips its space and the equals sign,
            // so everything after is red; the size span starts five past that end, skips " = ¥ "
            // and enlarges only the digits of the total.
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_fc3159)), tvBelviVanTipinPriceEnd+2, mSelfTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanStr.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_21)), tvBelviVanTipinPriceEnd+5, mSelfTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBelviVanTip.setText(spanStr);
        } catch (Exception e) {
            // If building the spans fails, the same sentence is shown without styling.
            tvBelviVanTip.setText(mSelfTip);
        }



    }

    private void checkUserLevel(HWHomeGood.ShareEarn item ,HWBelviVanDetail.ProductSkuVosBean productSkuVosBean){
        if (HWLoginManager.getInstance().isLoggedIn()) {
            int level = HWLoginManager.getInstance().getUserDetail().getUserLevel();
        }
    }

    private void updateEarnText(HWHomeGood.ShareEarn item,HWBelviVanDetail.ProductSkuVosBean productSkuVosBean) {
        // The shopper buttons show the high commission amount plus the NB count, for buying and
        // for sharing, before the login checks below.
        mBuyShopperTv.setText("¥ " + FormatUtils.formatTwoDecimals(productSkuVosBean.getBelviVanHighCommission()) + "+ NB " + FormatUtils.formatPreciseFloor(item.getBelviVanNbCount()));
        mShareShopperTv.setText("¥ " + FormatUtils.formatTwoDecimals(productSkuVosBean.getShareHighCommission()) + "+ NB " + FormatUtils.formatPreciseFloor(item.getShareEarnNbCount()));




        // Logged-out users get the amount only on the single bottom button. Logged-in users above
        // level 1 get the shopper labels again, and those at level 1 or below get the bottom
        // button with amount and NB count. updateBottomButtons decides which of these buttons is
        // visible.
        if (!HWLoginManager.getInstance().isLoggedIn()) {
            mBottomBtnTv.setText("¥ " + FormatUtils.formatTwoDecimals(productSkuVosBean.getBelviVanHighCommission()));
        } else {
            int level = HWLoginManager.getInstance().getUserDetail().getUserLevel();
            if (level > 1) {
                mBuyShopperTv.setText("¥ " + FormatUtils.formatTwoDecimals(productSkuVosBean.getBelviVanHighCommission()) + "+ NB " + FormatUtils.formatPreciseFloor(item.getBelviVanNbCount()));
                mShareShopperTv.setText("¥ " + FormatUtils.formatTwoDecimals(productSkuVosBean.getShareHighCommission()) + "+ NB " + FormatUtils.formatPreciseFloor(item.getShareEarnNbCount()));
            } else {
                mBottomBtnTv.setText("¥ " + FormatUtils.formatTwoDecimals(productSkuVosBean.getBelviVanHighCommission()) + "+ NB " + FormatUtils.formatPreciseFloor(item.getBelviVanNbCount()));
            }
        }

        // This is the only place in the activity that refreshes the snapshot after initData, so it
        // runs on every SKU selection.
        if (isUserChanged()) {
            syncUserState();
        }
    }




    /**
     * Logged-out users and non-VIP users both get the shopper row with both buttons unclickable
     * and their overlay views shown. VIP users at level 1 or below get the single buy button. VIP
     * users above level 1 get the clickable shopper row plus tvBelviVanTip.
     */
    private void updateBottomButtons() {
        if (!HWLoginManager.getInstance().isLoggedIn()) {
            mBottomBtn.setVisibility(View.GONE);
            mBottomShopperLl.setVisibility(View.VISIBLE);
            mAttractToBuyFl.setVisibility(View.VISIBLE);

            tvBelviVanTip.setVisibility(View.GONE);

            mBtnBuyShopper.setClickable(false);
            mBtnShareShopper.setClickable(false);
            viewBtnBuyShopper.setVisibility(View.VISIBLE);
            viewBtnShareShopper.setVisibility(View.VISIBLE);
        } else {
            UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
            if (userDetail.getUserLevel() <= 1) {

                if (userDetail.isVip() ){
                    mBottomBtn.setVisibility(View.VISIBLE);
                    mBottomShopperLl.setVisibility(View.GONE);
                    mAttractToBuyFl.setVisibility(View.GONE);

                    tvBelviVanTip.setVisibility(View.GONE);

                    mBtnBuyShopper.setClickable(true);
                    mBtnShareShopper.setClickable(true);
                    viewBtnBuyShopper.setVisibility(View.GONE);
                    viewBtnShareShopper.setVisibility(View.GONE);
                } else {
                    mBottomBtn.setVisibility(View.GONE);
                    mBottomShopperLl.setVisibility(View.VISIBLE);
                    mAttractToBuyFl.setVisibility(View.VISIBLE);

                    tvBelviVanTip.setVisibility(View.GONE);

                    mBtnBuyShopper.setClickable(false);
                    mBtnShareShopper.setClickable(false);
                    viewBtnBuyShopper.setVisibility(View.VISIBLE);
                    viewBtnShareShopper.setVisibility(View.VISIBLE);
                }


            } else {
                if (userDetail.isVip() ){
                    mBottomBtn.setVisibility(View.GONE);
                    mBottomShopperLl.setVisibility(View.VISIBLE);
                    // This branch alone shows tvBelviVanTip, and it also hides the attract-to-buy
                    // panel that every non-VIP branch shows.
                    mAttractToBuyFl.setVisibility(View.GONE);

                    tvBelviVanTip.setVisibility(View.VISIBLE);
                    mBtnBuyShopper.setClickable(true);
                    mBtnShareShopper.setClickable(true);

                    viewBtnBuyShopper.setVisibility(View.GONE);
                    viewBtnShareShopper.setVisibility(View.GONE);
                } else{
                    mBottomBtn.setVisibility(View.GONE);
                    mBottomShopperLl.setVisibility(View.VISIBLE);
                    tvBelviVanTip.setVisibility(View.GONE);

                    mAttractToBuyFl.setVisibility(View.VISIBLE);
                    mBtnBuyShopper.setClickable(false);
                    mBtnShareShopper.setClickable(false);
                    viewBtnBuyShopper.setVisibility(View.VISIBLE);
                    viewBtnShareShopper.setVisibility(View.VISIBLE);
                }

            }
        }


    }

    /**
     * Builds "¥ " plus the price. The sign is set at dp_15; from index 1, which includes the
     * space, up to the decimal point the text is dp_29, and the point and decimals are dp_17. For
     * "12.50" the point is at 4, so 1..4 is large and 4..7 small; without a point everything after
     * the sign is large.
     */
    private SpannableString buildPriceSpan(String price) {
        SpannableString priceSpan = new SpannableString("¥ " + price);
        priceSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_15)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (priceSpan.toString().indexOf('.') > 0) {
            priceSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_29)), 1, priceSpan.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_17)), priceSpan.toString().indexOf('.'), priceSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            priceSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_29)), 1, priceSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return priceSpan;
    }


    /**
     * Smaller variant of buildPriceSpan with the same split: the sign and decimals at dp_14 and
     * the integer part at dp_21.
     */
    private SpannableString buildSmallPriceSpan(String price) {
        SpannableString priceSpan = new SpannableString("¥ " + price);
        priceSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_14)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (priceSpan.toString().indexOf('.') > 0) {
            priceSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_21)), 1, priceSpan.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_14)), priceSpan.toString().indexOf('.'), priceSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            priceSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_21)), 1, priceSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return priceSpan;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Banner positions start at 0, so position 2 of 5 shows 3/5. With no real pages the text
        // is left alone.
        if (banner.getRealCount() != 0) {
            mIndicatorTv.setText((position + 1) + "/" + banner.getRealCount());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Top panel opacity grows linearly with scroll: alpha is scrollY divided by the pixel size
        // of dp_180, so half that distance gives 0.5 and the full distance gives 1.
        int alphaY = getResources().getDimensionPixelSize(R.dimen.dp_180);
        float alpha = ((float) scrollY) / alphaY;
        mTopPannelFl.setAlpha(alpha);
        // Once the details header reaches the bottom of the top panel, tab 1 is selected, and tab
        // 0 otherwise. These selections leave the tab tag null, so onTabSelected only recolors and
        // does not scroll.
        if (scrollY >= mDetailTipTv.getTop() - mTopPannelFl.getBottom()) {
            mTl.selectTab(mTl.getTabAt(1), true);
        } else {
            mTl.selectTab(mTl.getTabAt(0), true);
        }
    }


    private void setupRecommendList() {
        // Recommended goods appear in two columns, starting from an empty list that
        // updateRecommendGoods replaces.
        final int spanCount = 2;

        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);

        recyclerProduct.setLayoutManager(layoutManager);
        recommendAdapter = new HWRecommendGoodAdapter(R.layout.hw_recommend_billion_subsidy_item, new ArrayList<HWShopBillionSubsidy.ProductItemBean>());
        // 设置适配器
        recyclerProduct.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap opens another instance of this activity for the tapped product, passing
                // its id under "goodid".
                HWShopBillionSubsidy.ProductItemBean hwHomeGood = recommendAdapter.getData().get(position);
                Intent intent = new Intent(HWBelviVanDetailActivity.this, HWBelviVanDetailActivity.class);
                intent.putExtra("goodid", hwHomeGood.getProductId());
                startActivity(intent);
            }
        });

    }
    /**
     * true hides the product content and the top panel and shows the empty-state layout; false
     * reverses this. The errorFlag observer calls it with true.
     */
    private void setNullLayout(boolean nullLayout) {
        if (!nullLayout) {
            llDetaill.setVisibility(View.VISIBLE);
            mTopPannelFl.setVisibility(View.VISIBLE);
            llNullShow.setVisibility(View.GONE);

        } else {
            llDetaill.setVisibility(View.GONE);
            mTopPannelFl.setVisibility(View.GONE);
            llNullShow.setVisibility(View.VISIBLE);

        }

    }
    private void updateRecommendGoods(HWShopBillionSubsidy hwShopBillionSubsidy) {

        if (hwShopBillionSubsidy != null && hwShopBillionSubsidy.getProductItem() != null) {

            recommendAdapter.setList(hwShopBillionSubsidy.getProductItem());

        }


    }


}
