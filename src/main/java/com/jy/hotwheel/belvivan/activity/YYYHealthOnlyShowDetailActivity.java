/*
 * Shows one product's detail page from the LiveData of HWBelviVanDetailViewModel, filling the
 * bound views from each update: detail, address, coupon state, share short URL, error flag and
 * recommended items. When the detail arrives, the SpecsChoiceView gets its SKUs, and its item
 * clicks call onItemClick, which rebuilds the image banner and price texts for that SKU and keeps
 * it for ordering. Scrolling fades in the top panel and switches between the two tabs, while
 * tapping a tab scrolls to its section. A login and membership snapshot taken in initData is
 * compared in onStart to decide whether to reload the detail. Address picks and order confirmation
 * come back through onActivityResult and update the district text, whose tag holds the current
 * HWAddressModel.
 */
package com.jy.hotwheel.belvivan.activity;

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
import com.jy.hotwheel.detail.adapter.HWDetailPictureAdapter;
import com.jy.hotwheel.detail.dialog.HWProgressDialogFragment;
import com.jy.hotwheel.detail.viewholder.HWDetailDescriptionViewHolder;
import com.jy.hotwheel.home.model.HWShopBillionSubsidy;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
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

import app.util.FormatUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.stats.BuriedTracker;
import app.common.HtmlUtils;
import app.common.Navigator;
import app.event.bus.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four listener interfaces so the activity itself receives share-image callbacks from
 * the description holder, SKU clicks from SpecsChoiceView, banner page changes and scroll changes
 * of the root NestedScrollView.
 */
public class YYYHealthOnlyShowDetailActivity
        extends HWBaseLifeCycleActivity<HWBelviVanDetailViewModel>
        implements HWDetailDescriptionViewHolder.OnShareImageListenner, SpecsChoiceView.OnItemClickListener, OnPageChangeListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.nsv_root)
    public NestedScrollView mNsv;

    @BindView(R.id.sl_detail)
    public Banner banner;

    @BindView(R.id.tv_indicator)
    public TextView mIndicatorTv;

    @BindView(R.id.ll_detail_benifit_ticket)
    public LinearLayout mBenefitTicketLl;

    @BindView(R.id.tv_detail_benifit_ticket)
    public TextView mBenefitTicketTv;

    @BindView(R.id.tl_top_pannel)
    public TabLayout mTl;

    /**
     * Holds the tabs made by setupTabs, in index order; it is cleared and refilled on each call.
     */
    private ArrayList<TabLayout.Tab> tabs = new ArrayList<>();

    @BindView(R.id.scv_specs)
    public SpecsChoiceView mScv;

    @BindView(R.id.tv_calculate_left)
    public TextView mCalculateLeftTv;

    @BindView(R.id.tv_calculate_left_title)
    public TextView mCalculateLeftTitleTv;

    @BindView(R.id.tv_detail)
    public TextView mDetailTipTv;

    @BindView(R.id.tv_calculate_mid)
    public TextView mCalculateMidTv;

    @BindView(R.id.tv_detail_title)
    public TextView titleTv;
    /**
     * 到手带原来的价格
     */
    @BindView(R.id.tv_detail_coupon_price)
    public TextView couponPriceLeftBuyTv;

    @BindView(R.id.tv_quanhoujia)
    public TextView priceTitleTv;

    @BindView(R.id.tv_detail_realprice)
    public TextView realPriceRightTv;

    /**
     * 已售多少
     */
    @BindView(R.id.tv_detail_amount)
    public TextView amountTv;

    @BindView(R.id.rv_detail_content)
    public RecyclerView contentRv;

    private HWBelviVanDetailAdapter detailAdapter;

    private HWRecommendGoodAdapter recommendAdapter;

    /**
     * Last SKU passed to onItemClick; null until a SKU is clicked, and the buy button opens
     * nothing while it is null.
     */
    private HWBelviVanDetail.ProductSkuVosBean selectedSku;

    private HWDetailPictureAdapter pictureAdapter;

    /**
     * Target id of the view model, refreshed in onStart and sent with each tracking event on this
     * page.
     */
    private String trackingId;

    @BindView(R.id.iv_actual_time)
    public ImageView mActualTimeIv;

    @BindView(R.id.tv_actual_time)
    public TextView mActualTimeTv;

    @BindView(R.id.ll_actual_time)
    public LinearLayout mActualTimeLl;

    @BindView(R.id.llJsOrderReturnPrice)
    public LinearLayout llJsOrderReturnPrice;
    @BindView(R.id.llNullShow)
    public LinearLayout llNullShow;
    @BindView(R.id.tvCosPrice)
    public TextView tvCosPrice;
    @BindView(R.id.tvJsBaiYi)
    public TextView tvJsBaiYi;
    @BindView(R.id.tvJsLessPrice)
    public TextView tvJsLessPrice;
    @BindView(R.id.llJsBaiYi)
    public LinearLayout llJsBaiYi;
    @BindView(R.id.tvJsPrice)
    public TextView tvJsPrice;
    @BindView(R.id.tvJsPriceTitle)
    public TextView tvJsPriceTitle;
    @BindView(R.id.tvJsBuyPrice)
    public TextView tvJsBuyPrice;
    @BindView(R.id.llJsBuyPriceGo)
    public LinearLayout llJsBuyPriceGo;
    @BindView(R.id.tvJsOrderReturnPrice)
    public TextView tvJsOrderReturnPrice;
    @BindView(R.id.tvJsTotalTip)
    public TextView tvJsTotalTip;
    @BindView(R.id.llOrderReturnPrice)
    public LinearLayout llOrderReturnPrice;
    @BindView(R.id.llBottomBuy)
    public LinearLayout llBottomBuy;
    @BindView(R.id.llDetail)
    public LinearLayout llDetaill;
    @BindView(R.id.viewBtnBuyShopper)
    public View viewBtnBuyShopper;
    @BindView(R.id.tvOrderReturnPrice)
    public TextView tvOrderReturnPrice;
    @BindView(R.id.tvOrderReturnNB)
    public TextView tvOrderReturnNB;
    @BindView(R.id.tvHealthPrice2)
    public TextView tvHealthPrice2;

    @BindView(R.id.recyclerProduct)
    public RecyclerView recyclerProduct;
    @BindView(R.id.tvYunFeiError)
    public TextView tvYunFeiError;

    /**
     * Snapshot of the VIP flag and user level taken in initData when logged in; it stays null when
     * logged out, which lets isUserChanged notice a later login.
     */
    private UserDetail cachedUser;
    /**
     * Origin price of the last loaded detail; onItemClick reads it to show the struck-through
     * price, so it must be set by the detail observer before a SKU is chosen.
     */
    private String originPrice;

    /**
     * Builds "¥ value" with three sizes: the ¥ at index 0 gets dp_15, the text from index 1 up to
     * the first '.' gets dp_29, and the '.' with the decimals gets dp_17. For "12.50" the string
     * is "¥ 12.50", '.' is at index 4, so " 12" is large and ".50" is small. The > 0 test works as
     * "found", since index 0 always holds the ¥; without a '.', everything after the ¥ is large.
     */
    private SpannableString formatLargePrice(String value) {
        SpannableString span = new SpannableString("¥ " + value);
        span.setSpan(new AbsoluteSizeSpan((int)this.getResources().getDimension(R.dimen.dp_15)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (span.toString().indexOf('.')>0) {
            span.setSpan(new AbsoluteSizeSpan((int)this.getResources().getDimension(R.dimen.dp_29)), 1, span.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan((int)this.getResources().getDimension(R.dimen.dp_17)), span.toString().indexOf('.'), span.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new AbsoluteSizeSpan((int)this.getResources().getDimension(R.dimen.dp_29)), 1, span.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Same layout as formatLargePrice with smaller sizes: dp_14 for the ¥, dp_21 for the whole
     * part and dp_14 for the '.' and decimals.
     */
    private SpannableString formatSmallPrice(String value) {
        SpannableString span = new SpannableString("¥ " + value);
        span.setSpan(new AbsoluteSizeSpan((int)this.getResources().getDimension(R.dimen.dp_14)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (span.toString().indexOf('.')>0) {
            span.setSpan(new AbsoluteSizeSpan((int)this.getResources().getDimension(R.dimen.dp_21)), 1, span.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan((int)this.getResources().getDimension(R.dimen.dp_14)), span.toString().indexOf('.'), span.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new AbsoluteSizeSpan((int)this.getResources().getDimension(R.dimen.dp_21)), 1, span.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 设置tabs
     */
    private void setupTabs(List<String> sortTypes) {
        // Removing the existing tabs and clearing the list first lets the tab row be rebuilt
        // without duplicate tabs.
        mTl.removeAllTabs();
        tabs.clear();
        for (int i = 0; i < sortTypes.size(); i++) {
            TabLayout.Tab c = mTl.newTab();
            TextView view = new TextView(this);
            view.setText(sortTypes.get(i));
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
            view.setGravity(Gravity.CENTER);

            // The first tab starts in the selected purple and the rest in grey, matching TabLayout
            // selecting the first added tab.
            if (i == 0) {
                view.setTextColor(getResources().getColor(R.color.purple_9000ff));
                view.setTag(0);
            } else {
                view.setTextColor(getResources().getColor(R.color.grey_333333));
                view.setTag(1);
            }
            // A user tap puts a non-null tag on the tab's own view, and onTabSelected scrolls only
            // when that tag is set. Selections made by onScrollChange leave it null, so
            // scroll-driven tab changes never scroll the page back and the two don't drive each
            // other.
            c.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.view.setTag("");
                }
            });
            tabs.add(c);
            c.setCustomView(view);
            mTl.addTab(c);
        }


        // Recolours tabs on selection change and, for tapped tabs only, scrolls the page to the
        // matching section.
        mTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.purple_9000ff));
                // only scroll when the tab itself was clicked
                if (tab.view.getTag() == null) {
                    return;
                }
                // Tab 0 scrolls to the top; tab 1 scrolls so the detail header sits just under the
                // top panel. For example, a header top of 1200 px and a panel bottom of 150 px
                // give scrollY 1050, the same threshold onScrollChange uses to pick tab 1.
                if (tab.getPosition() == 0) {
                    BuriedTracker.getInstance().trackProduct("ZLHShoppingPage", "ZLHShoppingPage_Goods", trackingId, "");
                    mNsv.scrollTo(0, 0);
                } else {
                    BuriedTracker.getInstance().trackProduct("ZLHShoppingPage", "ZLHShoppingPage_Details", trackingId, "");
                    mNsv.scrollTo(0, mDetailTipTv.getTop() - mTopPannelFl.getBottom());
                }
                // Clearing the mark after the scroll means the next programmatic selection won't
                // scroll again.
                tab.view.setTag(null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.grey_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A tap on the already selected tab still sets the mark, so it is cleared here
                // too; otherwise the next scroll-driven selection of this tab would jump the page.
                tab.view.setTag(null);
            }
        });
    }

    /**
     * Reads the VIP flag only when logged in, because getUserDetail is called only after
     * isLoggedIn in this class; the returned value is not kept.
     */
    private void checkVipStatus() {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            HWLoginManager.getInstance().getUserDetail().isVip();
        }
    }

    /**
     * Compares the snapshot with the current user: both absent means no change; both present means
     * a change only if the VIP flag or the user level differs; exactly one present means a login
     * or logout happened. For example, a page opened logged out has a null snapshot, and after
     * logging in the next onStart returns true.
     */
    private boolean isUserChanged() {
        if (cachedUser == null && HWLoginManager.getInstance().getUserDetail() == null) {
            return false;
        }

        if (cachedUser != null && HWLoginManager.getInstance().getUserDetail() != null) {
            if (cachedUser.isVip() != HWLoginManager.getInstance().getUserDetail().isVip() ||
                    cachedUser.getUserLevel() != HWLoginManager.getInstance().getUserDetail().getUserLevel()) {
                return true;
            }
            return false;
        }

        return true;
    }


    @BindView(R.id.tv_subsidy_price)
    public TextView mBillionSubsidyTv;

    @BindView(R.id.iv_billion)
    public ImageView mBillionIv;

    @BindView(R.id.tv_coupon_fetch)
    public TextView mFetchCouponTv;

    @BindView(R.id.tv_district)
    public TextView mDistrictTv;

    @BindView(R.id.tv_tip)
    public TextView mTipTv;

    @BindView(R.id.ll_bottom_btn_shopper)
    public LinearLayout mBottomShopperLl;

    @BindView(R.id.fl_top_pannel)
    public FrameLayout mTopPannelFl;


    /**
     * Recommended products appear in a two-column grid; tapping one opens a new instance of this
     * same activity with the product id as "goodid", so detail pages stack.
     */
    private void initRecommendList() {
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        recyclerProduct.setLayoutManager(glm);

        recommendAdapter = new HWRecommendGoodAdapter(R.layout.hw_recommend_billion_subsidy_item, new ArrayList<>());
        recyclerProduct.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HWShopBillionSubsidy.ProductItemBean productItemBean = recommendAdapter.getData().get(position);
                Intent intent = new Intent(YYYHealthOnlyShowDetailActivity.this, YYYHealthOnlyShowDetailActivity.class);
                intent.putExtra("goodid", productItemBean.getProductId());
                startActivity(intent);
            }
        });
    }

    /**
     * true hides the detail body and the top panel and shows the empty view; false does the
     * reverse.
     */
    private void showNullState(boolean visible) {
        if (!visible) {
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
     * A null result or a null item list leaves the previous recommendations on screen instead of
     * clearing them.
     */
    private void updateBillionSubsidy(HWShopBillionSubsidy billionSubsidy) {

        if (billionSubsidy != null && billionSubsidy.getProductItem() != null) {
            recommendAdapter.setList(billionSubsidy.getProductItem());
        }
    }

    /**
     * Handles two request codes: the address picker, and the order confirmation started from the
     * buy button. The address is shown as "province city village detail" and kept as the district
     * tag for later screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("HWBelviVanResult", "onActivityResult " + requestCode + " " + resultCode);
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) {
            if (resultCode == RESULT_OK) {
                // Keeping the model in the tag is what the buy and district clicks later pass on
                // to HWConfirmOrderActivity and HWAddressManageActivity.
                HWAddressModel model = data.getParcelableExtra(HWAddressManageActivity.RESULT_KEY);
                mDistrictTv.setTag(model);
                mDistrictTv.setText(model.getProvince() + " " +
                        model.getCity() + " " +
                        model.getVillage() + " " +
                        model.getDetail());
            } else if (resultCode == HWAddressManageActivity.RESULT_CODE_NO_ADDRESS) {
                mDistrictTv.setTag(null);
                mDistrictTv.setText("添加收货地址");
            }
        } else if (requestCode == HWConfirmOrderActivity.addressRequestCode) {
            if (resultCode == RESULT_OK) {
                // A plain OK from order confirmation only reloads the detail.
                viewModel.openProductPage();
            } else if (resultCode == HWConfirmOrderActivity.resultCodeOk) {
                // 更改收货地址
                HWAddressModel model = data.getParcelableExtra("result");
                if (model == null) {
                    mDistrictTv.setTag(null);
                    mDistrictTv.setText("添加收货地址");
                } else {
                    mDistrictTv.setTag(model);
                    mDistrictTv.setText(model.getProvince() + " " +
                            model.getCity() + " " +
                            model.getVillage() + " " +
                            model.getDetail());
                }

                //请求详情
                if (data.hasExtra("result_coupon")) {
                    // The detail is reloaded only when the result also carries a "result_coupon"
                    // extra; an address change alone just updates the district text.
                    viewModel.openProductPage();
                }
            }
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Passes the launching Intent to the view model, including the "goodid" extra that this
        // activity's own launches put in.
        viewModel.loadFromIntent(intent);
    }

    @Override
    public void initData() {
        // Only the VIP flag and the user level are copied, which are exactly the two fields
        // isUserChanged compares; the snapshot is taken before the first load.
        if (HWLoginManager.getInstance().isLoggedIn()) {
            cachedUser = new UserDetail();
            cachedUser.setVip(HWLoginManager.getInstance().getUserDetail().isVip());
            cachedUser.setUserLevel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
        }
        this.checkVipStatus();
        viewModel.openProductPage();
        // Also requests the share data, whose result reaches the shortUrl observer.
        viewModel.openShareDialog();

        BuriedTracker.getInstance().trackProduct(
                "ZLHProductInformationPage",
                "ZLHProductInformationPage_Show",
                viewModel.getTargetId(),
                "");
    }

    @Override
    public void initViews() {
        mScv.setOnItemClickListener(this);
        mNsv.setOnScrollChangeListener(this);
    }

    @Override
    public void initWidgets() {
        // The RecyclerView has nested scrolling turned off so it scrolls with the outer
        // NestedScrollView, whose position drives the tab selection and the panel alpha.
        this.setupStatusBar(false);
        this.hideTitleBar();

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setNestedScrollingEnabled(false);

        List<String> sortTypes = new ArrayList<>();
        // Tab order matters: index 0 is the goods section and index 1 the details section, the
        // positions onTabSelected and onScrollChange rely on.
        sortTypes.add("商品");
        sortTypes.add("详情");
        setupTabs(sortTypes);

        initRecommendList();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_health_only_show_detail);
        // Registers this activity with the event bus helper; onDestroy unregisters it.
        EventBusHelper.register(this);
    }

    public static final int REQUEST_CODE = 100;

    @OnClick({R.id.iv_back,
            R.id.llJsBuyPriceGo,
            R.id.tv_district,
            R.id.tv_coupon_fetch
            ,R.id.llMore
            ,2131230900
    })
    @Override
    public void onClick(View view) {
        // Dispatches the bound clicks: more recommendations, coupon claim, back, buy and district
        // choice.
        switch (view.getId()) {
            case R.id.llMore:
                // Opens the web page for more recommended goods with the VIP flag in the query,
                // using false when logged out.
                Intent intent = new Intent(this, HWShowWebViewActivity.class);
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    intent.putExtra("webUrl","https://m.shop.example/app/subsidy-goods?vip=false");
                } else {
                    intent.putExtra("webUrl","https://m.shop.example/app/subsidy-goods?vip="+HWLoginManager.getInstance().getUserDetail().isVip());
                }
                startActivity(intent);


            break;
            case R.id.tv_coupon_fetch:
                // Claiming a coupon needs a login; the login screen gets this class as "entry" and
                // the current "goodid".
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, HWLoginActivity.class);
                    intent.putExtra("entry", YYYHealthOnlyShowDetailActivity.class);
                    intent.putExtra("goodid",this.getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                    return;
                }
                // The claim is only requested while the label shows the unclaimed text set by the
                // detail observer; once the canUseCoupon observer switches it to claimed, taps do
                // nothing.
                if ("立即领取".equals(mFetchCouponTv.getText().toString())) {
                    viewModel.receiveCoupon();
                }
                break;
            case R.id.iv_back:
                //处理返回键逻辑
                onBackPressed();
                break;
            case R.id.llJsBuyPriceGo:
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    // Non-VIP users are sent to the VIP tab instead of ordering.
                    if (!HWLoginManager.getInstance().getUserDetail().isVip()) {
                        Navigator.getInstance().openMainVipOrLogin(this);
                    } else {
                        // A VIP user orders only after a SKU is chosen; the address tag may be
                        // null and is passed as is. The result comes back to onActivityResult
                        // under addressRequestCode.
                        if (null != selectedSku) {
                            intent = new Intent(this, HWConfirmOrderActivity.class);
                            intent.putExtra(HWConfirmOrderActivity.addressKey, (Parcelable) mDistrictTv.getTag());
                            intent.putExtra(HWConfirmOrderActivity.skuKey, selectedSku);
                            intent.putExtra(HWConfirmOrderActivity.productKey, viewModel.getBelviVanDetail());
                            intent.putExtra(HWConfirmOrderActivity.healthKey, true);
                            startActivityForResult(intent, HWConfirmOrderActivity.addressRequestCode);
                        }
                    }
                } else {
                    // Logged-out users go to login with the same "entry" and "goodid" extras as
                    // the other login paths.
                    intent = new Intent(this, HWLoginActivity.class);
                    intent.putExtra("entry", YYYHealthOnlyShowDetailActivity.class);
                    intent.putExtra("goodid",this.getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                }
                break;
            case R.id.tv_district:
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, HWLoginActivity.class);
                    intent.putExtra("entry", YYYHealthOnlyShowDetailActivity.class);
                    intent.putExtra("goodid",this.getIntent().getStringExtra("goodid"));
                    startActivity(intent);
                    return;
                }
                // The address manager gets the current address as its starting choice; its result
                // is handled under REQUEST_CODE_PICK in onActivityResult.
                intent = new Intent(this, HWAddressManageActivity.class);
                intent.putExtra(HWAddressManageActivity.INIT_ADDRESS_KEY, (HWAddressModel) mDistrictTv.getTag());
                startActivityForResult(intent, HWAddressManageActivity.REQUEST_CODE_PICK);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister();
    }

    @Override
    public void onDownloadImages(List<String> imageUrls) {
        // The URL list is passed to the progress dialog as one JSON string under "urls".
        HWProgressDialogFragment dialogFragment = new HWProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("urls", JsonUtils.toJson(imageUrls));
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onItemClick(boolean isOnStock, int position, HWBelviVanDetail.ProductSkuVosBean skuVosBean) {
        //显示商品sku
        Logger.debug("ProductSkuVosBean", skuVosBean.getSkuName());
        // Stores the SKU for the buy button, then reads the current detail, which is loaded
        // already because the SKU view gets its adapter only in the detail observer.
        this.selectedSku = skuVosBean;
        final HWBelviVanDetail detail = viewModel.detail.getValue();
        detail.getAlbumPics();

        //设置图片
        BannerAdapter adapter = new BannerImageAdapter<String>(detail.getAlbumPics()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .placeholder(R.mipmap.detail_loading_default)
                        .error(R.mipmap.detail_loading_default)
                        .into(holder.imageView);
            }
        };
        // Tapping a banner image opens the viewer with the whole album as JSON and the tapped
        // position, so it starts on that image.
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                //打开大图
                BuriedTracker.getInstance().trackProduct(
                        "ZLHShoppingPage",
                        "ZLHShoppingPage_LargerProducts",
                        trackingId,
                        "");

                Intent intent = new Intent(YYYHealthOnlyShowDetailActivity.this, HWImageViewerActivity.class);
                intent.putExtra("urls", JsonUtils.toJson(detail.getAlbumPics()));
                intent.putExtra("GET_POSITION", position);
                YYYHealthOnlyShowDetailActivity.this.startActivity(intent);
            }
        });

        // The do/while(false) lets break skip the indicator for a null or empty album, keeping its
        // previous text; with 5 pictures it shows "1/5".
        do {
            if (detail.getAlbumPics() == null || detail.getAlbumPics().size() <= 0) {
                break;
            }
            mIndicatorTv.setText("1/" + detail.getAlbumPics().size());
        }
        while (false);


        // Attaching the banner to this activity lets it follow the activity lifecycle.
        banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        banner.addOnPageChangeListener(this);

        mBillionSubsidyTv.setText("¥" + FormatUtils.formatTwoDecimals(skuVosBean.getSubsidyAmt()));
        //已售多少
        amountTv.setText("已售" + skuVosBean.getSale() + "件");

        if (HWLoginManager.getInstance().isLoggedIn()) {
            HWLoginManager.getInstance().getUserDetail().isVip();
        }


        priceTitleTv.setText("到手价");

        // The hand price is always built from the literal "0", not from the SKU, while the
        // struck-through price comes from the detail's origin price.
        couponPriceLeftBuyTv.setText(formatLargePrice(FormatUtils.formatTwoDecimals("0")));
        realPriceRightTv.setText("  ¥" + FormatUtils.formatTwoDecimals("" + originPrice));
        // OR-ing in the strike-through flag keeps the view's other paint flags.
        realPriceRightTv.setPaintFlags(realPriceRightTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线

        tvHealthPrice2.setText(formatSmallPrice(FormatUtils.formatTwoDecimals(skuVosBean.getFinalPrice())));


        // The SKU's final price is shown in two places, both with the small price layout.
        tvCosPrice.setText(formatSmallPrice(FormatUtils.formatTwoDecimals(skuVosBean.getFinalPrice())));


        // The subsidy amount is formatted the same way as the subsidy text above but shown with a
        // spaced "¥ " prefix.
        String subsidyAmt = FormatUtils.formatTwoDecimals(skuVosBean.getSubsidyAmt());
        String subsidyLessPriceStr = "¥ " + subsidyAmt;
        tvJsLessPrice.setText(subsidyLessPriceStr);


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A zero real count would give an "n/0" indicator, so the text is left unchanged.
        if (banner.getRealCount() == 0) {
            return;
        }

        // Positions are zero-based, so position 2 of 5 shows "3/5".
        mIndicatorTv.setText((position + 1) + "/" + banner.getRealCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewModelReady() {
        // Any non-null claim result turns the label to the grey claimed text, which also stops
        // further claims in onClick.
        viewModel.canUseCoupon.observe(this, new Observer<HWBelviVanDetail.CanUseCoupon>() {
            @Override
            public void onChanged(HWBelviVanDetail.CanUseCoupon canUseCoupon) {
                if (canUseCoupon != null) {
                    mFetchCouponTv.setText("已领取");
                    mFetchCouponTv.setTextColor(getResources().getColor(R.color.grey_d8d8d8));
                }
            }
        });

        // Uses the same rule as onActivityResult: a null address clears the tag and shows the add
        // prompt; otherwise the tag holds the model.
        viewModel.address.observe(this, new Observer<HWAddressModel>() {
            @Override
            public void onChanged(HWAddressModel addressModel) {
                if (addressModel == null) {
                    mDistrictTv.setTag(null);
                    mDistrictTv.setText("添加收货地址");
                } else {
                    mDistrictTv.setTag(addressModel);
                    mDistrictTv.setText(addressModel.getProvince() + " " +
                            addressModel.getCity() + " " +
                            addressModel.getVillage() + " " +
                            addressModel.getDetail());
                }
            }
        });

        viewModel.detail.observe(this, new Observer<HWBelviVanDetail>() {
            @Override

            public void onChanged(HWBelviVanDetail good) {
                good.getPublishStatus();

                // The ranking row shows only when the ranking text is non-empty, then loads its
                // image with Glide.
                if (TextUtils.isEmpty(good.getRankingDesc())) {
                    mActualTimeLl.setVisibility(View.GONE);
                } else {
                    mActualTimeLl.setVisibility(View.VISIBLE);
                    mActualTimeTv.setText(good.getRankingDesc());
                    Glide.with(YYYHealthOnlyShowDetailActivity.this).load(good.getRankingImg()).into(mActualTimeIv);
                }

                // Stored for onItemClick, which shows it struck through when a SKU is chosen.
                originPrice = good.getOriginPrice();

                // The SKU chooser gets all SKUs and the view model's SKU id, which it uses as the
                // starting choice.
                mScv.setAdapter(new SpecsChoiceView.SpecsAdapter(good.getProductSkuVos(),
                        viewModel.getSkuId()));

                titleTv.setText(good.getProductName());

                // The do/while(false) lets break hide the coupon row when there is no coupon or
                // its amount is empty; otherwise the amount is shown with "元" and the claim label
                // follows getCanUseCoupon.
                do {
                    if (good.getCoupon() == null || TextUtils.isEmpty(good.getCoupon().getAmount())) {
                        mBenefitTicketLl.setVisibility(View.GONE);
                        break;
                    }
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
                while (false);

                // Joins the cities with "、" and adds the notice about extra shipping; ["A", "B",
                // "C"] gives "A、B、C" followed by the notice. An empty list hides the notice.
                if (good.getCityList().size() > 0) {
                    StringBuffer tipsSB = new StringBuffer();
                    for (int i = 0; i < good.getCityList().size(); i++) {
                        tipsSB.append(good.getCityList().get(i));
                        if (i < good.getCityList().size() - 1) {
                            tipsSB.append("、");
                        }
                    }
                    tipsSB.append("等部分地区需补运费差价，具体补差金额请咨询客服");
                    tvYunFeiError.setText(tipsSB);
                    tvYunFeiError.setVisibility(View.VISIBLE);
                } else {
                    //都隐藏
                    tvYunFeiError.setText("");
                    tvYunFeiError.setVisibility(View.GONE);
                }


                // The picture adapter is made on the first detail only; later reloads from onStart
                // or onActivityResult swap in the newly parsed image URLs and refresh the whole
                // list.
                if (pictureAdapter == null) {
                    pictureAdapter = new HWDetailPictureAdapter(HtmlUtils.parseImageUrls(good.getDetailMobileHtml()));
                    contentRv.setAdapter(pictureAdapter);
                } else {
                    pictureAdapter.setUrls(HtmlUtils.parseImageUrls(good.getDetailMobileHtml()));
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.shortUrl.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel productSku) {
                //显示分享
                Intent intent = new Intent(YYYHealthOnlyShowDetailActivity.this, HWNewShareGoodsActivity.class);
                // Each new short URL opens the share screen with the model under
                // "short_url_model".
                intent.putExtra("short_url_model", productSku);
                startActivity(intent);
            }
        });

        viewModel.errorFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // false shows the empty state and keeps the page open; true closes the activity
                // after 500 ms through a Handler on the current thread's looper.
                if (!aBoolean) {
                    YYYHealthOnlyShowDetailActivity.this.showNullState(true);
                } else {
                    Handler timerHandler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            YYYHealthOnlyShowDetailActivity.this.finish();
                            return false;
                        }
                    });
                    timerHandler.sendEmptyMessageDelayed(0, 500);
                }
            }
        });

        viewModel.billionSubsidy.observe(this, new Observer<HWShopBillionSubsidy>() {
            @Override
            public void onChanged(HWShopBillionSubsidy productItemBeans) {
                // Hands the result to updateBillionSubsidy, which ignores null data.
                updateBillionSubsidy(productItemBeans);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes trackingId, and reloads the detail only when the login or membership differs
        // from the snapshot taken in initData.
        trackingId = viewModel.getTargetId();
        // trackingId is refreshed before the check, so tracking events always use the view model's
        // current target id.
        if (isUserChanged()) {
            this.checkVipStatus();
            viewModel.openProductPage();
        }
    }

    @Override
    public void onShareImages(List<String> imageUrls) {
        // 去显示图片的地方
        Intent intent = new Intent(this, HWImageViewerActivity.class);
        // Opens the viewer with the URL list as JSON and no starting position.
        intent.putExtra("urls", JsonUtils.toJson(imageUrls));
        startActivity(intent);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The top panel fades in over the first dp_180 of scrolling; with dp_180 at 540 px,
        // scrollY 270 gives alpha 0.5.
        int height = getResources().getDimensionPixelSize(R.dimen.dp_180);
        mTopPannelFl.setAlpha((float) scrollY / height);


        // Uses the same offset as the tab scroll in onTabSelected: once the detail header reaches
        // the panel bottom, tab 1 is selected. These selections leave the tab view tag null, so
        // they recolour the tabs without scrolling.
        int moreDis = mDetailTipTv.getTop() - mTopPannelFl.getBottom();
        if (scrollY >= moreDis) {
            mTl.selectTab(mTl.getTabAt(1), true);
        } else {
            mTl.selectTab(mTl.getTabAt(0), true);
        }
    }

}
