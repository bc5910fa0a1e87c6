/*
 * Shows one shop: a header with avatar, name and identity text, a vertical list of products taken
 * from the shop info response, and a two-column list of products fetched page by page. initData
 * reads the shop id and starts the shop info and shop detail requests. The info response goes
 * through ResultCallback to bindShopInfo, which decides which titles, headers and list appear. The
 * paged list shares page and pageSize between its request, the load-more listener and the error
 * path. switchTab flips which list is visible, from the tab clicks, from bindShopInfo, or after
 * the first list is pulled past its end.
 */
package com.jy.hotwheel.shop;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.common.dialog.YYContactNoWxShopDialog;
import com.jy.hotwheel.common.dialog.YYContactShopDialog;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.shop.adapter.YShopBaoPinTuiJjAdapter;
import com.jy.hotwheel.shop.adapter.YShopQualityAdapter;
import com.jy.hotwheel.shop.model.YMyShopBean;
import com.jy.hotwheel.shop.model.YQualityProductBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.stats.BuriedTracker;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class YShopActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.recyclerBaoPin)
    public RecyclerView recyclerBaoPin;
    @BindView(R.id.recyclerJinXuan)
    public RecyclerView recyclerJinXuan;
    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tvShopName)
    public TextView tvShopName;
    @BindView(R.id.tvIdentity)
    public TextView tvIdentity;
    @BindView(R.id.viewOneTitle1)
    public View viewOneTitle1;
    @BindView(R.id.viewOneTitle2)
    public View viewOneTitle2;
    @BindView(R.id.flWholeTitle)
    public FrameLayout flWholeTitle;
    @BindView(R.id.tvBaoPinDesc)
    public TextView tvBaoPinDesc;
    @BindView(R.id.viewBaoPinDescBottom)
    public View viewBaoPinDescBottom;
    @BindView(R.id.tvJingXuanDesc)
    public TextView tvJingXuanDesc;
    @BindView(R.id.viewJingXuanDescBottom)
    public View viewJingXuanDescBottom;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    /**
     * Header and footer views are inflated once in initWidgets. bindShopInfo and showLoadEnd
     * remove all headers or footers before re-adding these, so each appears at most once per
     * adapter.
     */
    public View baoPinHeader;
    public View jingXuanHeader;
    public View baoPinFooter;
    public View jingXuanFooter;
    private Context context;
    private YShopQualityAdapter qualityAdapter;
    private YShopBaoPinTuiJjAdapter baoPinAdapter;
    /**
     * Set only by the shop detail response, and read only by the share click.
     */
    public YMyShopBean shopData;
    /**
     * Set by bindShopInfo from the shop info response; the contact click does nothing while it is
     * still null.
     */
    private YMyShopBean currentShop;

    /**
     * The load-more listener raises it by one before each further request, and a failed further
     * request lowers it back. Page 1 is the first page.
     */
    private int page = 1;
    /**
     * Number of items asked for per page of the two-column list, sent with each of its requests as
     * pageSize.
     */
    private int pageSize = 6;
    /**
     * Shop id from the intent extra "id", or 0 if the extra is absent. It is sent with every
     * request and compared with the logged-in user's shop id when sharing.
     */
    private int shopId = 0;

    public YMyShopBean fillMockData( YMyShopBean bean) {
                bean.setQrCodeUrl("https://img14.360buyimg.com/pop/jfs/t1/201504/22/43190/178712/664c789aFc6093f66/28031eaeaaa1268c.jpg");
        List<HWBelviVanGood> productItemVos = new ArrayList<>();
                bean.setCpsNum(2);
                for (int i = 0; i < 20; i++) {
                    if (i % 2 == 0) {
                        HWBelviVanGood good = new HWBelviVanGood();
                        good.setProductName(i + "dsadsakladskdsljkdsakldasjkldsjlk\u963f\u5927\u5ac2\u5927\u5ac2\u6536\u5230\u7684\u98d2\u98d2\u554a" );
                        good.setPic("https://assets.example/shop/20210906/1630894439751.jpg");
                        good.setFinalPrice("199");
                        good.setVipFinalPrice("198");
                        good.setPrice("298");
                        productItemVos.add(good);
                    } else {
                        HWBelviVanGood good = new HWBelviVanGood();
                        good.setProductName(i + "xxxxxxxxx" );
                        good.setFinalPrice("199.99");
                        good.setVipFinalPrice("198.99");
                        good.setPrice("298.99");
                        good.setPic("https://img14.360buyimg.com/pop/jfs/t1/201504/22/43190/178712/664c789aFc6093f66/28031eaeaaa1268c.jpg");
                        productItemVos.add(good);
                    }
                }
                return bean;
    }

    /**
     * Fetches the current page of the two-column list, for example with the parameters shopId,
     * page 2 and pageSize 6. The request tag is the URL, which ResultCallback compares to tell
     * this response from the shop info one.
     */
    private void requestQualityList() {
        String url = ApiUrls.SHOP_QUALITY_PRODUCTS;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("shopId", shopId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        JYOkHttp.get(url, params, tagParam, new ResultCallback());
    }

    /**
     * Fetches the data bindShopInfo shows: name, avatar, identity text, the product list and the
     * count it checks. The response reaches bindShopInfo through ResultCallback only when it
     * parses to non-null data.
     */
    private void requestShopInfo() {
        String url = ApiUrls.SHOP_INFO;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("shopId", shopId);
        JYOkHttp.get(url, params, tagParam, new ResultCallback());
    }

    /**
     * 获取分享所需的店铺数据
     */
    private void requestShopDetail() {
        String url = ApiUrls.SHOP_DETAIL;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("shopId", shopId);
        // This request has a callback of its own, so its response never reaches ResultCallback and
        // never touches the lists.
        JYOkHttp.get(url, params, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
                toggleLoading(true);
            }

            @Override
            public void onError(int code, String msg, TagParam tagParam) {
                toggleLoading(false);
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                toggleLoading(false);
                YMyShopBean bean = ApiResponse.parse(response, YMyShopBean.class).mData;
                // Only non-null data replaces shopData, so after an error or empty data the share
                // click for another user's shop does nothing.
                if (bean != null) {
                    shopData = bean;
                }
            }

        });
    }

    /**
     * Fills the header and picks the layout from two flags: products present in the response, and
     * a count above zero. Both present shows the combined title with tabs. Only products shows the
     * single first title and a header on the first list. Only the count shows the second title and
     * a header on the second list, switches to it and requests its first page. Neither shows the
     * no-data view.
     */
    private void bindShopInfo(YMyShopBean data) {
        currentShop = data;
        tvShopName.setText(data.getShopName());
        Glide.with(context).load(data.getShopAvatarUrl()).into(ivAvatar);
        if (FormatUtils.isEmptyOrNull(data.getIdentityStr()))
            tvIdentity.setVisibility(View.GONE);
        else {
            tvIdentity.setVisibility(View.VISIBLE);
            tvIdentity.setText(data.getIdentityStr());
        }
        boolean hasBaoPin = data.getProductItemVos().size() > 0;
        boolean hasJinXuan = data.getCpsNum() > 0;
        if (hasBaoPin) {
            // The first list is only replaced when there are products; otherwise it keeps its
            // earlier content.
            baoPinAdapter.setList(data.getProductItemVos());
        }
        llNoData.setVisibility(View.GONE);
        if (hasBaoPin && hasJinXuan) {
            flWholeTitle.setVisibility(View.VISIBLE);
            viewOneTitle1.setVisibility(View.GONE);
            viewOneTitle2.setVisibility(View.GONE);
        } else {
            flWholeTitle.setVisibility(View.GONE);
            if (hasBaoPin) {
                viewOneTitle1.setVisibility(View.VISIBLE);
                viewOneTitle2.setVisibility(View.GONE);
                // Removing all headers first keeps a repeated bind from stacking the same header
                // twice.
                baoPinAdapter.removeAllHeaderView();
                baoPinAdapter.addHeaderView(baoPinHeader);
            } else if (hasJinXuan) {
                qualityAdapter.removeAllHeaderView();
                qualityAdapter.addHeaderView(jingXuanHeader);
                viewOneTitle1.setVisibility(View.GONE);
                viewOneTitle2.setVisibility(View.VISIBLE);
                switchTab(false);
                requestQualityList();
            } else {
                llNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 店铺信息与精选列表请求回调
     */
    public class ResultCallback implements ICallback {
        private ResultCallback() {
        }

        @Override
        public void onBegin(TagParam tagParam) {
            // Full loading is shown for shop info and for the first page of the list. It is not
            // shown for later pages.
            String tag = tagParam.getTag();
            if (!ApiUrls.SHOP_QUALITY_PRODUCTS.equals(tag) || page <= 1) toggleLoading(true);
        }

        @Override
        public void onError(int code, String msg, TagParam tagParam) {
            toggleLoading(false);
            // A failed later page undoes the raise made by the load-more listener. If page 3
            // fails, page goes back to 2, and the next load-more asks for page 3 again.
            if (ApiUrls.SHOP_QUALITY_PRODUCTS.equals(tagParam.getTag()) && page > 1) {
                page--;
                qualityAdapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.show(msg);
        }

        @Override
        public void onSuccess(TagParam tagParam, String response) throws JSONException {
            String tag = tagParam.getTag();
            toggleLoading(false);
            // Both requests share this callback, and the tag, set to the request URL, picks which
            // parse and which update run. Any other tag only clears the loading state.
            if (ApiUrls.SHOP_INFO.equals(tag)) {
                YMyShopBean bean = ApiResponse.parse(response, YMyShopBean.class).mData;
                if (bean != null) {
                    bindShopInfo(bean);
                }
            } else if (ApiUrls.SHOP_QUALITY_PRODUCTS.equals(tag)) {
                YQualityProductBean bean = ApiResponse.parse(response, YQualityProductBean.class).mData;
                if (bean != null) {
                    // Non-null data marks this load-more finished before the items are shown. Null
                    // data ends paging and adds the end footer.
                    qualityAdapter.getLoadMoreModule().loadMoreComplete();
                    showQualityList(bean.getList());
                } else {
                    showLoadEnd();
                }
            }
        }
    }

    /**
     * Ends paging on the second list and puts the end footer under it. Removing all footers first
     * keeps it from being added twice when this runs again.
     */
    private void showLoadEnd() {
        try {
            qualityAdapter.getLoadMoreModule().loadMoreEnd(true);
            qualityAdapter.removeAllFooterView();
            qualityAdapter.addFooterView(jingXuanFooter);
        } catch (Exception e) {
        }
    }

    //精选列表
    private void showQualityList(List<HWHomeGood> list) {
        // Page 1 replaces the whole list, even with an empty one; later pages append, and an empty
        // later page ends paging. For example, page 1 with 6 items shows 6, page 2 with 6 more
        // shows 12, and page 3 with 0 keeps 12 and adds the end footer.
        if (page == 1) {
            if (list.size() > 0) qualityAdapter.setList(list);
            else qualityAdapter.setList(new ArrayList<>());
        } else {
            qualityAdapter.addData(list);
            if (list.size() == 0) {
                showLoadEnd();
            }
        }
        Log.d("shoplog", "listSize==" + list.size());
    }

    /**
     * Counts stops at the bottom of the first list. A downward scroll resets it to 0, and the
     * first stop at the bottom raises it to 1. The next stop at the bottom switches lists.
     */
    public int scrollCount = 0;

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
        // Headers and footers are inflated against each list's parent without attaching, so their
        // layout params fit that parent while the adapters decide where they go.
        baoPinHeader = getLayoutInflater().inflate(R.layout.y_shop_activity_title_baopin, (ViewGroup) recyclerBaoPin.getParent(), false);
        jingXuanHeader = getLayoutInflater().inflate(R.layout.y_shop_activity_title_jingxuan, (ViewGroup) recyclerJinXuan.getParent(), false);
        baoPinFooter = getLayoutInflater().inflate(R.layout.y_shop_activity_bottom, (ViewGroup) recyclerBaoPin.getParent(), false);
        jingXuanFooter = getLayoutInflater().inflate(R.layout.y_shop_activity_bottom_2, (ViewGroup) recyclerJinXuan.getParent(), false);
        recyclerBaoPin.setLayoutManager(new LinearLayoutManager(context));
        baoPinAdapter = new YShopBaoPinTuiJjAdapter(R.layout.y_shop_bao_pin_tuijian_item, new ArrayList<>());
        recyclerBaoPin.setAdapter(baoPinAdapter);
        // The first list's footer is added once here and never removed. The second list's footer
        // is added only when paging ends.
        baoPinAdapter.addFooterView(baoPinFooter);
        recyclerJinXuan.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        qualityAdapter = new YShopQualityAdapter(R.layout.y_channel_shop_product_item, new ArrayList<>());
        recyclerJinXuan.setAdapter(qualityAdapter);
        switchTab(true);
        llNoData.setVisibility(View.GONE);
        // Each load-more raises page before requesting, so page 1 is followed by page 2.
        // ResultCallback.onError lowers it again on failure.
        qualityAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            Log.d("shoplog", "onLoadMore-----");
            page++;
            requestQualityList();
        });
        recyclerBaoPin.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If canScrollVertically(1) is false, the list cannot scroll further down. The
                // first idle stop there only raises scrollCount. The second stop, with no larger
                // downward scroll between, switches to the second list at its top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1))// 1 表示向下滑动
                    {
                        // 到底后再次停在底部时切换到精选
                        if (scrollCount > 0) {
                            switchTab(false);
                            recyclerJinXuan.scrollToPosition(0);
                        } else {
                            scrollCount++;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A downward move of more than 4 pixels starts the count over, so reaching the
                // bottom after scrolling needs one further stop there to switch. Small moves while
                // resting at the bottom keep the count.
                if (dy > 4) {
                    scrollCount = 0;
                }
            }
        });
    }

    /**
     * True shows the first list and marks its tab. False shows the second list, marks its tab and,
     * if the list holds no items yet, requests the current page. Each call records a tracking
     * event for the tab shown.
     */
    private void switchTab(boolean isBP) {
        if (isBP) {
            BuriedTracker.getInstance().trackEvent("XMHealthShopPage", "RecommendedProduct", "");
            recyclerBaoPin.setVisibility(View.VISIBLE);
            recyclerJinXuan.setVisibility(View.GONE);
            tvBaoPinDesc.setSelected(true);
            viewBaoPinDescBottom.setSelected(true);
            tvJingXuanDesc.setSelected(false);
            viewJingXuanDescBottom.setSelected(false);
            viewOneTitle2.setVisibility(View.GONE);
        } else {
            BuriedTracker.getInstance().trackEvent("XMHealthShopPage", "FeaturedProducts", "");
            viewOneTitle2.setVisibility(View.VISIBLE);
            recyclerBaoPin.setVisibility(View.GONE);
            recyclerJinXuan.setVisibility(View.VISIBLE);
            tvJingXuanDesc.setSelected(true);
            viewJingXuanDescBottom.setSelected(true);
            tvBaoPinDesc.setSelected(false);
            viewBaoPinDescBottom.setSelected(false);
            if (qualityAdapter.getData().size() == 0)
                requestQualityList();
        }
    }

    @Override
    @OnClick({R.id.ivBack, R.id.llBaoPin, R.id.llJingXuan, R.id.tvLianXi, R.id.ivShare, R.id.tvGoShop})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llBaoPin:
                switchTab(true);
                break;
            case R.id.llJingXuan:
                switchTab(false);
                break;
            case R.id.tvLianXi:
                BuriedTracker.getInstance().trackEvent("XMHealthShopPage", "ContactOwner", "");
                // Nothing opens until shop info has been bound. An empty or null QR code URL opens
                // the dialog with no shop data. Otherwise the shop is passed to the dialog as a
                // Serializable under YYContactShopDialog.DATA.
                if (currentShop != null) {
                    if (FormatUtils.isEmptyOrNull(currentShop.getQrCodeUrl())) {
                        YYContactNoWxShopDialog dialog = new YYContactNoWxShopDialog();
                        Bundle bundle = new Bundle();
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "yyContactNoWxShopDialog");
                    } else {
                        YYContactShopDialog dialog = new YYContactShopDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(YYContactShopDialog.DATA, currentShop);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "yyContactShopDialog");
                    }
                }
                break;
            case R.id.tvGoShop:
                BuriedTracker.getInstance().trackEvent("XMHealthShopPage", "GoToShoppingPage", "");
                Navigator.getInstance().openMainShop(context);
                break;
            case R.id.ivShare:
                BuriedTracker.getInstance().trackEvent("XMHealthShopPage", "ShareButton", "");
                // The owner of this shop opens the share page. For anyone else a mini program is
                // shared, but only after shop detail has arrived. With invite code "abc" and
                // shopId 12, the path ends in "?inviteCode=abc&shopId=12".
                // Both shares need the user's invite code: a logged-out user logs in first.
                if (!HWLoginManager.getInstance().isLoggedIn())
                    Navigator.getInstance().openLoginWithEntry(context, null);
                else if (shopId == HWLoginManager.getInstance().getUserDetail().getShopId())
                    Navigator.getInstance().openShopShare(context, shopId);
                else if (shopData != null) {
                    String title = shopData.getShareMsg();
                    String smallPath = "packages/shop/index/index?inviteCode=" + HWLoginManager.getInstance().getUserDetail().getInviteCode() + "&shopId=" + shopId;
                    String coverImgUrl = shopData.getShareImg();
                    ShareUtils.shareMiniProgramFromUrl(title, smallPath, coverImgUrl);
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context keeps this activity for the layout managers, Glide loads and navigation calls
        // elsewhere in the class.
        context = this;
        setContentView(R.layout.y_shop_activity);
    }

    @Override
    public void initData() {
        super.initData();
        // The shop id must be read before the two requests, since both send it; the requests then
        // run without waiting on each other.
        shopId = getIntent().getIntExtra("id", 0);
        requestShopInfo();
        requestShopDetail();
        BuriedTracker.getInstance().trackEvent("XMHealthShopPage", "Show", "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
