/*
 * Shows a travel product's detail page. The view model loads the product and a recommendation
 * list, and the observers set in onViewModelReady fill in the name, tags, selling points and the
 * SKU strip. A tap on the SKU strip, a tap on the date strip and a SKU chosen in the dialog all go
 * through applySku. applySku stores the SKU in skuBean and rebuilds the web-view pager, the price
 * and share-earn panels, the four detail tabs and the bookable date strip from it. Pager pages and
 * tabs follow each other in both directions, and the outer scroll view fades the top bar in.
 * detailBean must be set by the detail observer before applySku, the dialog, share or service
 * actions run, since each of them reads it.
 */
package com.jy.hotwheel.buy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.buy.adapter.YYTravelDateAdapter;
import com.jy.hotwheel.buy.adapter.YYTravelPointAdapter;
import com.jy.hotwheel.buy.adapter.YYTravelSkuAdapter;
import com.jy.hotwheel.buy.adapter.YYTravelWebViewAdapter;
import com.jy.hotwheel.buy.dialog.YYTravelSkuDialog;
import com.jy.hotwheel.buy.interfaces.YYDetailListener;
import com.jy.hotwheel.buy.model.PriceDataBean;
import com.jy.hotwheel.buy.model.YYDatePriceVo;
import com.jy.hotwheel.buy.model.YYDay;
import com.jy.hotwheel.buy.model.YYSellPointBean;
import com.jy.hotwheel.buy.model.YYShareEarn;
import com.jy.hotwheel.buy.model.YYTravelDeailsVo;
import com.jy.hotwheel.buy.model.YYTravelDetailBean;
import com.jy.hotwheel.buy.model.YYTravelSkuBean;
import com.jy.hotwheel.buy.model.YYTravelViewModel;
import com.jy.hotwheel.buy.view.CustomWebView;
import com.jy.hotwheel.common.scroll.StickyScrollView;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;
import com.jy.hotwheel.common.view.mycalendar.bean.WeekDayBean;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainhealth.adapter.YTravelRecommendAdapter;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;

import app.util.FormatUtils;
import app.detail.ShareEarnView;
import app.detail.VipPriceView;
import app.detail.BannerView;
import app.common.Navigator;
import app.common.widget.calendar.util.CalendarUtils;
import com.jy.hotwheel.common.view.mycalendar.bean.DateBean;
import app.util.DeviceUtils;
import app.stats.BuriedTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 详情页
 */
public class YDetailTravelActivity extends HWBaseLifeCycleActivity<YYTravelViewModel>
        implements YYDetailListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.flOpenVip)
    public FrameLayout flOpenVip;

    @BindView(R.id.llNullShow)
    public LinearLayout llNullShow;

    //轮播
    @BindView(R.id.viewPagerWebView)
    public ViewPager2 viewPagerWebView;

    //tab
    @BindView(R.id.tabs)
    public TabLayout tabLayout;

    //用户看的类别
    @BindView(R.id.specsChoiceViewTravelTab)
    public SpecsChoiceViewCommon specsChoiceViewTravel;

    @BindView(R.id.flBelviVanTip)
    public FrameLayout flBelviVanTip;

    @BindView(R.id.llBelviVanTipDrb)
    public LinearLayout llBelviVanTipDrb;

    //名称
    @BindView(R.id.tvProductName)
    public TextView tvProductName;

    /**
     * Outer scroll view; its scroll position drives the top bar fade and scrolledToBottom in
     * initWidgets.
     */
    @BindView(R.id.stickyScrollView)
    public StickyScrollView stickyScrollView;

    @BindView(R.id.llShare)
    public LinearLayout llShare;

    /**
     * Fades from transparent to opaque as the page scrolls; see the scroll listener in
     * initWidgets.
     */
    @BindView(R.id.flTopBar)
    public FrameLayout flTopBar;

    /**
     * Container passed to VipPriceView, ShareEarnView and BannerView in their bindData calls in
     * setupBottomPanels.
     */
    @BindView(R.id.llMyView)
    public LinearLayout llMyView;

    @BindView(R.id.tvSelectSkuTitle)
    public TextView tvSelectSkuTitle;

    @BindView(R.id.recyclerSellPoint)
    public RecyclerView recyclerSellPoint;

    @BindView(R.id.tvEveryoneSaidTitle)
    public TextView tvEveryoneSaidTitle;

    @BindView(R.id.recyclerSku)
    public RecyclerView recyclerSku;

    @BindView(R.id.recyclerDate)
    public RecyclerView recyclerDate;

    @BindView(R.id.recyclerProduct)
    public RecyclerView recyclerProduct;

    /**
     * Root view given to BannerView; it is hidden when the chosen SKU has no images.
     */
    @BindView(R.id.view1)
    public View view1;

    @BindView(R.id.tvFxPrice)
    public TextView tvFxPrice;

    @BindView(R.id.tvZgPrice)
    public TextView tvZgPrice;

    @BindView(R.id.tvZgNb)
    public TextView tvZgNb;

    @BindView(R.id.tvBottomBuyPrice)
    public TextView tvBottomBuyPrice;

    @BindView(R.id.tvBottomShengPrice)
    public TextView tvBottomShengPrice;

    /**
     * updateShareEarn shows one of flBottomBtnVip and flBottomBtnNoVip and hides the other,
     * depending on the user's VIP state.
     */
    @BindView(R.id.flBottomBtnVip)
    public FrameLayout flBottomBtnVip;

    @BindView(R.id.flBottomBtnNoVip)
    public FrameLayout flBottomBtnNoVip;

    @BindView(R.id.tvBelviVanTipDrbNb)
    public TextView tvBelviVanTipDrbNb;

    @BindView(R.id.tvBelviVanTipDrbPrice)
    public TextView tvBelviVanTipDrbPrice;

    @BindView(R.id.tvBelviVanTipDrb)
    public TextView tvBelviVanTipDrb;

    @BindView(R.id.tvBelviVanTipJkj)
    public TextView tvBelviVanTipJkj;

    /**
     * Custom-view tabs built by buildTabs; the list is cleared and refilled on every SKU change.
     */
    private ArrayList<TabLayout.Tab> tabs = new ArrayList<>();
    /**
     * SKU currently shown; replaced by applySku and read by fillDatePrices, setupWebViewPager, the
     * date click handler and showSkuDialog.
     */
    private YYTravelSkuBean skuBean;
    private YYTravelSkuBean lastSkuBean;
    /**
     * Sale count from the detail response, used to build a default PriceDataBean when a SKU has no
     * chosen date.
     */
    private String saleNum;
    private String selectedPrice;
    private YYTravelSkuAdapter skuAdapter;
    private YYTravelDateAdapter dateAdapter;
    /**
     * Kept across calls so showSkuDialog reuses one dialog instance, dismissing it first if it is
     * still open.
     */
    private YYTravelSkuDialog skuDialog;
    /**
     * These same list and map instances go to the date adapter; fillDatePrices refills them in
     * place, so the adapter sees the new contents.
     */
    public List<WeekDayBean> weekDays = new ArrayList<>();
    /**
     * Maps a day key (year.month.day with dots) to its price text, or to the sold-out marker for
     * sold-out days.
     */
    public HashMap<String, String> dayPrices = new HashMap<>();
    /**
     * Position of the last selected tab; onTabSelected compares it with the new position before
     * sending a tracking event.
     */
    public int currentTab = 0;

    /**
     * Product id as text, used for tracking events and by the banner and share-earn views; set in
     * handleIntent.
     */
    private String productId = "";

    /**
     * Latest detail response; null until the detail observer first fires.
     */
    private YYTravelDetailBean detailBean;

    /**
     * Static, so every instance of this activity shares the value; it is updated on each scroll of
     * stickyScrollView.
     */
    public static boolean scrolledToBottom = false;


    /**
     * Rebuilds weekDays and dayPrices for the current SKU from its per-month price data. For each
     * month it walks every calendar day and keeps only days on or after
     * CalendarUtils.getEndDate(), priced with the month's amount. It then lays per-day prices over
     * them and drops days priced "--" or sold out. It reads skuBean, so applySku must assign that
     * field first.
     */
    private void fillDatePrices(List<YYDatePriceVo> datePriceVos, List<WeekDayBean> weekDays, HashMap<String, String> dayPrices) {
        //清空数据
        weekDays.clear();
        dayPrices.clear();
        // Stores the SKU's reservation days in static CalendarUtils state; this happens before the
        // start and end dates are read below.
        CalendarUtils.reservationDays = skuBean.getReservationDays();
        //寻找我需要的资料
        if (datePriceVos != null) {
            for (int i = 0; i < datePriceVos.size(); i++) {
                YYDatePriceVo vo = datePriceVos.get(i);

                //月份统一为 年.月 格式
                String[] date = vo.getMonth().replaceAll("-", ".")
                        .split("\\.");
                // The VO's own month is rewritten to the dotted form too, so later readers of this
                // VO see dots.
                vo.setMonth(vo.getMonth().replaceAll("-", "."));
                // A month string that doesn't split into at least a year and a month adds no
                // calendar days, but its per-day prices below are still recorded.
                if (date.length > 1) {
                    int year = FormatUtils.parseIntSafe(date[0]);
                    int month = FormatUtils.parseIntSafe(date[1]);
                    List<CalendarUtils.DayItem> tmp = CalendarUtils.getDaysOfMonth(year, month);
                    //包含所有天数，创建格子
                    for (int j = 0; j < tmp.size(); j++) {
                        CalendarUtils.DayItem item = tmp.get(j);
                        int day = FormatUtils.parseIntSafe(item.dayText);
                        // The key joins the parsed integers without zero padding, so a month part
                        // "07" and day "5" give year.7.5. The per-day lookup further down matches
                        // only server day strings in that same form.
                        String key = year + "." + month + "." + day;
                        // Both bounds are read again for every day; each is a year, month, day
                        // triple compared field by field below.
                        int[] datex = CalendarUtils.getStartDate();
                        int[] endDays = CalendarUtils.getEndDate();
                        int[] currentStartDays = {year, month, day};

                        Log.d("devuser", "date===" + (new Gson()).toJson(currentStartDays));

                        //当前日期是否不早于结束日
                        boolean leftUpDay = false;

                        // leftUpDay ends true when this day is on or after the end date. For
                        // example, in the same year and month, day 20 against end day 18 gives
                        // true.
                        if (currentStartDays[0] - endDays[0] > 0) {
                            leftUpDay = true;
                        } else if (currentStartDays[0] - endDays[0] == 0) {
                            //2年份一样，比较月份
                            if (currentStartDays[1] - endDays[1] > 0) {
                                //3月份大于开启月
                                leftUpDay = true;
                            } else if (currentStartDays[1] - endDays[1] == 0) {
                                //4月份一样比较天数
                                if (currentStartDays[2] - endDays[2] >= 0) {
                                    //5天数不小于
                                    leftUpDay = true;
                                }
                            }
                        }

                        // Checked only when the day is before the end date; isLeftDay marks days
                        // before the start date.
                        boolean isLeftDay = false;
                        if (leftUpDay == false) {

                            //先看年
                            if (currentStartDays[0] - datex[0] < 0) {
                                //如果年份小于，不在范围
                                isLeftDay = true;
                            } else if (currentStartDays[0] - datex[0] == 0) {
                                //2年份一样，比较月份
                                if (currentStartDays[1] - datex[1] < 0) {
                                    //3月份小于
                                    isLeftDay = true;
                                } else if (currentStartDays[1] - datex[1] == 0) {
                                    //4月份一样比较天数
                                    if (currentStartDays[2] - datex[2] < 0) {
                                        //5天数小于
                                        isLeftDay = true;
                                    }
                                }
                            }
                        }

                        if (isLeftDay == true) {
                            //早于开始日的日期跳过
                            Log.d("devuser", "有售空====");
                            continue;
                        }
                        // Days that reach here default to the month's amount. A day before the end
                        // date gets a sold-out item that is never added, so only days on or after
                        // the end date enter weekDays.
                        WeekDayBean itemx = new WeekDayBean(year, month, day, item.weekIndex, key, vo.getAmount());
                        //添加日期对应pice
                        if (!leftUpDay) {
                            //早于结束日的日期不加入列表
                            itemx = new WeekDayBean(year, month, day, item.weekIndex, key, "已售罄");
                        } else {
                            weekDays.add(itemx);
                        }
                    }
                }
                // Per-day prices build up in dayPrices across months, since the map is cleared
                // only at the top of the method.
                if (vo.getDays() != null) {
                    if (vo.getDays().size() > 0) {
                        for (int j = 0; j < vo.getDays().size(); j++) {
                            YYDay dayx = vo.getDays().get(j);
                            // Server day strings only have their dashes replaced, so they match a
                            // calendar key only when they carry no zero padding.
                            String key = dayx.getDay().replaceAll("-", ".");
                            if (dayx.isSellOut()) {
                                dayPrices.put(key, "已售罄");
                            } else {
                                dayPrices.put(key, dayx.getAmount());
                            }
                        }
                    }
                }
                //剔除不可用的日期
                List<WeekDayBean> needRemove = new ArrayList<>();
                // Runs after each month over every day collected so far, so earlier months are
                // priced again with the per-day prices gathered up to now. needRemove holds the
                // days to keep: those whose price is neither "--" nor the sold-out marker.
                for (int j = 0; j < weekDays.size(); j++) {
                    WeekDayBean item = weekDays.get(j);
                    //设置价格
                    if (!FormatUtils.isEmptyOrNull(dayPrices.get(item.getKey()))) {
                        item.setPrice(dayPrices.get(item.getKey()));
                    }
                    //清空没有卖的日期
                    if (!"--".equals(item.getPrice()) && !"已售罄".equals(item.getPrice())) {
                        needRemove.add(item);
                    }
                }
                // Replaces the contents in place, keeping the list instance the date adapter
                // holds.
                weekDays.clear();
                weekDays.addAll(needRemove);
            }
        }
    }

    /**
     * Rebuilds the detail tabs from the SKU's web detail map, looking up keys 1 to 4 for the four
     * fixed slots. A missing key adds no tab, so later tabs shift down one position and no longer
     * line up with key minus one. Each tab's custom TextView carries its detail VO as its tag. The
     * first slot starts in the selected style (black, bold, sp_16); the others start grey.
     */
    private void buildTabs(YYTravelSkuBean yyTravelSkuBean) {
        //tab
        tabLayout.removeAllTabs();
        tabs.clear();

        //给定特定4个位置
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            YYTravelDeailsVo data = yyTravelSkuBean.getHashMapWebDetail().get(i + 1);
            if (data != null) {
                TextView indicator = new TextView(getApplicationContext());
                indicator.setText(data.getName());
                indicator.setGravity(Gravity.CENTER);
                indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_12));
                indicator.setTag(data);
                TextPaint textPaint = indicator.getPaint();
                if (i == 0) {
                    indicator.setTextColor(getColor(R.color.black_333333));
                    textPaint.setFakeBoldText(true);
                    indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
                } else {
                    indicator.setTextColor(getColor(R.color.grey_666666));
                    textPaint.setFakeBoldText(false);
                }
                tabs.add(tab);
                tab.setCustomView(indicator);
                tabLayout.addTab(tab);
            }
            tabLayout.addOnTabSelectedListener(this);
        }
    }

    /**
     * Fills the selling-point list in a vertical layout, under a title whose tag word is coloured
     * through Html.fromHtml.
     */
    private void showSellPoints(List<YYSellPointBean> yySellPointBeans) {
        //标题
        tvEveryoneSaidTitle.setText(Html.fromHtml("玩过的人都在说 <font color='#88B870'> #特点#</font>"));
        //特点
        recyclerSellPoint.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerSellPoint.setAdapter(new YYTravelPointAdapter(R.layout.y_activity_detail_travel_point, yySellPointBeans));
    }


    /**
     * Builds the price, share-earn and banner sections for a SKU, then updates the bottom bar. The
     * SKU's stored PriceDataBean is used only when both its price data and its chosen date are
     * set, which the date click handler does. Otherwise a default one is built from detailBean and
     * saleNum. Requires a non-null detailBean and a non-null image list on the SKU.
     */
    private void setupBottomPanels(YYTravelSkuBean yyTravelSkuBean) {
        //请求参数添加到 PriceDataBean
        PriceDataBean localPriceData;
        if (yyTravelSkuBean.getLocalPriceData() == null || yyTravelSkuBean.getLocalChoseDate() == null) {
            localPriceData = new PriceDataBean(detailBean, saleNum);
        } else {
            localPriceData = yyTravelSkuBean.getLocalPriceData();
        }
        //服务端未返回分享赚时补一个空对象
        if (detailBean.getShareEarn() == null) {
            // Changes the shared detailBean, so later calls and the SKU dialog also see a non-null
            // share-earn object.
            detailBean.setShareEarn(new YYShareEarn());
        }
        // Detail-level fields are copied onto the price data on every call, whichever source it
        // came from.
        localPriceData.setTag(detailBean.getStarRating());
        localPriceData.setBelviVanNbCount(detailBean.getShareEarn().getBelviVanNbCount());
        localPriceData.setHealthyAmount(detailBean.getHealthyAmount());
        // Each call builds fresh views and binds them into llMyView; this activity is registered
        // as their YYDetailListener.
        VipPriceView priceView = new VipPriceView(YDetailTravelActivity.this);
        priceView.bindData(localPriceData, llMyView);
        priceView.setListener(this);

        ShareEarnView shareEarnView = new ShareEarnView(YDetailTravelActivity.this);
        shareEarnView.bindData(localPriceData, llMyView);
        shareEarnView.setListener(this);
        shareEarnView.setProductId(productId);

        //sku
        BannerView bannerView = new BannerView(YDetailTravelActivity.this);
        bannerView.setProductId(productId);
        bannerView.setRootView(view1);
        bannerView.bindData(yyTravelSkuBean.getSkuImg(), llMyView);
        if (yyTravelSkuBean.getSkuImg().size() <= 0) {
            //没有图片信息直接关闭顶部图片
            view1.setVisibility(View.GONE);
        }

        // The share-earn values come from the price data, not from detailBean directly.
        updateShareEarn(localPriceData.getShareEarn(), localPriceData, detailBean.getHealthyAmount() == 0);
    }

    /**
     * Gives the pager a new adapter built from the current skuBean's detail VOs, so the pages
     * follow the SKU; skuBean must be assigned before this runs.
     */
    private void setupWebViewPager() {
        //webview操作
        List<YYTravelDeailsVo> detailVos = skuBean.getDetailVos();
        YYTravelWebViewAdapter yyTravelWebViewAdapter = new YYTravelWebViewAdapter(R.layout.y_activity_detail_travel_webview_item, detailVos);
        viewPagerWebView.setAdapter(yyTravelWebViewAdapter);
    }

    /**
     * Replaces the recommendation list's adapter on every productListLiveData update.
     */
    private void setRecommendProducts(List<YYTravelProductBean> list) {
        //热门推荐
        recyclerProduct.setLayoutManager(new LinearLayoutManager(this));
        recyclerProduct.setAdapter(new YTravelRecommendAdapter(R.layout.y_health_body_travel_item, list));
    }


    /**
     * 更新分享赚和自购赚
     */
    private void updateShareEarn(YYShareEarn shareEarn, PriceDataBean priceDataBean, boolean jkj) {
        // VIP users see self-buy and share earnings; other users see only the open-VIP button. An
        // NB part is added only when its count parses to a value above zero, e.g. a share count of
        // "3" shows ¥ amount + NB 3. The share amount is formatted to two decimals; the self-buy
        // amount is shown as received.
        if (HWLoginManager.getInstance().isLoginVip()) {
            flBottomBtnVip.setVisibility(View.VISIBLE);
            flBottomBtnNoVip.setVisibility(View.GONE);

            tvZgPrice.setText("¥ " + shareEarn.getBelviVanEarnAmt());
            if (FormatUtils.parseDoubleSafe(shareEarn.getBelviVanNbCount()) > 0) {
                tvZgNb.setText(" + NB " + shareEarn.getBelviVanNbCount());
            } else {
                tvZgNb.setText("");
            }
            if (FormatUtils.parseDoubleSafe(shareEarn.getShareEarnNbCount()) > 0) {
                tvFxPrice.setText("¥ " + FormatUtils.formatTwoDecimals(shareEarn.getShareEarnAmt()) + " + NB " + shareEarn.getShareEarnNbCount());
            } else {
                tvFxPrice.setText("¥ " + FormatUtils.formatTwoDecimals(shareEarn.getShareEarnAmt()));
            }
        } else {
            //去开启vip
            flBottomBtnVip.setVisibility(View.GONE);
            flBottomBtnNoVip.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the name, the tag chips, the SKU section title with the departure station, and the
     * selling points from the detail response.
     */
    private void showProductDetail(YYTravelDetailBean yyTravelDetailBean) {
        //名称
        tvProductName.setText(yyTravelDetailBean.getProductName());
        yyTravelDetailBean.setProductTags(yyTravelDetailBean.getProductTags());
        //标签
        specsChoiceViewTravel.setAdapter(new SpecsChoiceViewCommon.DataAdapter(yyTravelDetailBean.getProductTags()));
        //标题 选择套餐
        tvSelectSkuTitle.setText("选择套餐 （" + yyTravelDetailBean.getStartingStation() + "出发）");
        //特点
        showSellPoints(yyTravelDetailBean.getSellingPointVos());
    }


    private void setNullLayoutVisible(boolean isShow) {
        if (!isShow) {
            llNullShow.setVisibility(View.GONE);
        } else {
            llNullShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化更多dialog
     */
    private void showSkuDialog() {
        // Nothing to show before the detail response arrives.
        if (detailBean == null) {
            return;
        }
        // A dialog that is still open is closed first, because calling show() again on a fragment
        // that is already added would fail.
        if (skuDialog != null && skuDialog.getDialog() != null && skuDialog.getDialog().isShowing()) {
            skuDialog.dismiss();
        }
        if (skuDialog == null) {
            skuDialog = new YYTravelSkuDialog();
        }
        Bundle bundle = new Bundle();
        // The current SKU travels inside detailBean, so the dialog receives it along with any
        // locally chosen date and price data.
        detailBean.setLocalTravelSkuBean(skuBean);
        bundle.putSerializable(YYTravelSkuDialog.DATA, detailBean);
        skuDialog.setArguments(bundle);
        // The dialog's listener is this activity; onSkuSelected is its SKU callback.
        skuDialog.setListener(this);
        skuDialog.show(getSupportFragmentManager(), "yyDialog");
        BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_ChooseDatePage", productId);
    }

    /**
     * Handles a SKU chosen outside the SKU strip. It takes the same path through applySku as a
     * strip tap, but keeps whatever local date and price the SKU already carries.
     */
    @Override
    public void onSkuSelected(YYTravelSkuBean yyTravelSkuBean) {
        applySku(yyTravelSkuBean);
    }

    /**
     * Central refresh for a SKU: stores it as skuBean, then rebuilds the pager, bottom panels, SKU
     * highlight, tabs and date strip from it. skuBean is set first because setupWebViewPager and
     * fillDatePrices read the field, and skuAdapter must already exist. Called from the SKU strip,
     * the date strip, the dialog callback and the first detail load.
     */
    private void applySku(YYTravelSkuBean yyTravelSkuBean) {
        skuBean = yyTravelSkuBean;
        setupWebViewPager();
        setupBottomPanels(yyTravelSkuBean);
        ////刷新SKU
        skuAdapter.setSelectedId(yyTravelSkuBean.getId());
        skuAdapter.notifyDataSetChanged();

        //TAB
        buildTabs(yyTravelSkuBean);

        // Refills the shared weekDays and dayPrices before the adapter below is created or
        // refreshed.
        fillDatePrices(skuBean.getDatePriceVos(), weekDays, dayPrices);

        //DATE
        if (dateAdapter == null) {
            dateAdapter = new YYTravelDateAdapter(R.layout.y_activity_detail_travel_date, weekDays, dayPrices);
            recyclerDate.setAdapter(dateAdapter);
            dateAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Adapter position i maps straight to weekDays, since that list is the one the
                    // adapter shows.
                    WeekDayBean weekDayBean = weekDays.get(i);
                    //选择
                    if (FormatUtils.isEmptyOrNull(weekDayBean.getPrice())
                            || "已售罄".equals(weekDayBean.getPrice()) || "--".equals(weekDayBean.getPrice())) {
                        return;
                    }
                    // Storing both price data and a chosen date on the SKU makes setupBottomPanels
                    // use this price instead of the default on the applySku call below.
                    PriceDataBean priceDataBean = new PriceDataBean(detailBean, skuBean, "", weekDayBean.getPrice());
                    skuBean.setLocalPriceData(priceDataBean);
                    DateBean dateBean = new DateBean();
                    dateBean.setDate(weekDayBean.getYear(), weekDayBean.getMonth(), weekDayBean.getDay());
                    // Only the middle slot of the prices array carries the day's price.
                    dateBean.setPrices(new String[]{"", weekDayBean.getPrice(), ""});
                    skuBean.setLocalChoseDate(dateBean);
                    dateAdapter.setSelectedDate(skuBean.getLocalChoseDate());
                    dateAdapter.notifyDataSetChanged();
                    // Applies the same SKU again so every panel shows the chosen date; this also
                    // rebuilds the date list and restores the selection on it.
                    applySku(skuBean);
                    BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_ChooseDates", productId);
                }
            });
        } else {
            dateAdapter.setPriceMap(dayPrices);
            dateAdapter.setList(weekDays);
            dateAdapter.notifyDataSetChanged();
        }
        //选择日期后处理
        dateAdapter.setSelectedDate(skuBean.getLocalChoseDate());
    }


    /**
     * A login or account change reloads the detail and the recommendations, since updateShareEarn
     * picks the bottom bar by VIP state.
     */
    @Override
    public void onUserInfoChanged() {
        super.onUserInfoChanged();
        if (viewModel != null) {
            viewModel.requestDetail();
            viewModel.reloadProducts();
        }
    }

    /**
     * Starts VIP sign-up. Guests go to login first, with this activity, the product id and
     * isOpenVip=true as extras; logged-in users go straight to the VIP page. Also reached from the
     * flOpenVip click.
     */
    @Override
    public void onCancel() {
        if (!HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(this, HWLoginActivity.class);
            intent.putExtra("entry", YDetailTravelActivity.class);
            intent.putExtra("productId", viewModel.productId);
            intent.putExtra("isOpenVip", true);
            startActivity(intent);
        } else {
            Navigator.getInstance().openVipOpen(this);
        }
    }

    // 点击了vip权益箭头
    @Override
    public void onConfirm() {
        // Guests are sent to login with the same extras as in onCancel. Logged-in non-VIP users go
        // to the VIP page, and VIP users get the SKU dialog.
        BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_TheArrowOfVipRights", productId);
        if (!HWLoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(this, HWLoginActivity.class);
            intent.putExtra("entry", YDetailTravelActivity.class);
            intent.putExtra("productId", viewModel.productId);
            intent.putExtra("isOpenVip", true);
            startActivity(intent);
        } else if (HWLoginManager.getInstance().isLogin() && !HWLoginManager.getInstance().getUserInfo().isVip()) {
            //直接开通vip
            Navigator.getInstance().openVipOpen(this);
        } else {
            showSkuDialog();
        }
    }

    /**
     * Scrolls the current pager page's web view back to its top. Does nothing when the page's
     * holder isn't laid out or has no webViewH5 view.
     */
    private void resetWebViewScroll() {
        // The pager holds a single inner RecyclerView; the current page is looked up there by
        // its adapter position.
        if (viewPagerWebView == null || !(viewPagerWebView.getChildAt(0) instanceof RecyclerView)) {
            return;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) viewPagerWebView.getChildAt(0)).findViewHolderForAdapterPosition(viewPagerWebView.getCurrentItem());
        View mWebView = holder == null ? null : holder.itemView;
        if (mWebView != null) {
            CustomWebView webView = mWebView.findViewById(R.id.webViewH5);
            if (webView != null) {
                webView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Lets the view model read the launch extras, then keeps its product id as text; string
     * concatenation turns a null id into "null" instead of throwing.
     */
    @Override
    public void handleIntent(Intent intent) {
        //得到进入参数信息
        viewModel.applyIntentExtras(intent);
        productId = "" + viewModel.productId;
        BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_Show", productId);
    }

    /**
     * Starts both loads; the results arrive through the observers set in onViewModelReady.
     */
    @Override
    public void initData() {
        super.initData();
        if (viewModel != null) {
            viewModel.requestDetail();
            viewModel.reloadProducts();
        }
    }

    /**
     * Sets up layout managers, the pager's size, and the scroll and page listeners; adapters are
     * attached later, when data arrives.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();

        //状态栏黑色
        setupStatusBar(false);
        hideTitleBar();
        //旅游SKU列表
        recyclerSku.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //旅游日期
        recyclerDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //轮播webview,设置高
        int screenWidth = DeviceUtils.getScreenWidth(getApplicationContext()) - (int) (getResources().getDimension(R.dimen.dp_60));
        // The pager is as wide as its parent (-1) and as tall as the screen width minus dp_60,
        // e.g. a 1080 px screen with dp_60 at 180 px gives 900 px.
        viewPagerWebView.setLayoutParams(new LinearLayout.LayoutParams(-1, screenWidth));
        // Keeps two pages on each side of the current one alive, so their web views aren't rebuilt
        // on every swipe.
        viewPagerWebView.setOffscreenPageLimit(2);

        //监听滚动变化
        stickyScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滚动
                scrolledToBottom = stickyScrollView.isScrolledToBottom();
                // Scrolling up (old y greater than new y) while not at the bottom resets the
                // current web view to its top.
                if (!scrolledToBottom) {
                    if (oldScrollY - scrollY > 0) {
                        resetWebViewScroll();
                    }
                }
                // The top bar stays hidden for the first 31 px. Past that, scrollY is clamped to
                // 255 and alpha = scrollY / 255, snapped to 0 below 0.3 and to 1 above 0.9. So 70
                // gives 0.27 and shows as 0, 128 gives about 0.5, and 240 gives 0.94 and shows as
                // 1.
                if (scrollY > 31) {
                    if (scrollY > 255) {
                        scrollY = 255;
                    }
                    float alpha = scrollY / 255f;//透明度
                    flTopBar.setAlpha(alpha);
                    if (alpha < 0.3) {
                        flTopBar.setAlpha(0);
                    } else if (alpha > 0.9) {
                        flTopBar.setAlpha(1);
                    }
                } else {
                    flTopBar.setAlpha(0);// 置顶控件
                }
            }
        });

        //监听翻页
        viewPagerWebView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step with swipes and expects a tab at every page
                // position; the selected tab then calls setCurrentItem with that same position.
                tabLayout.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Registers the observers that drive the page, each tied to this activity's lifecycle.
     */
    @Override
    public void onViewModelReady() {
        viewModel.vipRequiredLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // false shows the empty layout; true closes the page half a second later.
                if (!aBoolean) {
                    setNullLayoutVisible(true);
                } else {
                    // The Handler is created inside an observer running on the main thread, so it
                    // uses the main looper and finish() runs there.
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
        viewModel.detailLiveData.observe(this, new Observer<YYTravelDetailBean>() {
            @Override
            public void onChanged(YYTravelDetailBean yyTravelDetailBean) {
                // A null detail leaves the page as it is.
                if (yyTravelDetailBean != null) {

                    YDetailTravelActivity.this.detailBean = yyTravelDetailBean;

                    if (yyTravelDetailBean.isShare()) {
                        llShare.setVisibility(View.VISIBLE);
                    } else {
                        llShare.setVisibility(View.GONE);
                    }
                    showProductDetail(yyTravelDetailBean);

                    List<YYTravelSkuBean> skus = yyTravelDetailBean.getProductSkus();
                    // With no SKUs nothing below runs, so skuAdapter, skuBean and the date strip
                    // stay unset.
                    if (skus != null && skus.size() > 0) {
                        saleNum = yyTravelDetailBean.getSaleNum();
                        //SKU
                        skuAdapter = new YYTravelSkuAdapter(R.layout.y_activity_detail_travel_sku, skus, 0);
                        recyclerSku.setAdapter(skuAdapter);
                        // skuAdapter must be assigned before this call, because applySku updates
                        // its selection.
                        applySku(skus.get(0));
                        skuAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                YYTravelSkuBean yyTravelSkuBean = skus.get(i);
                                // Clearing the SKU's chosen date and price data makes
                                // setupBottomPanels fall back to the default price and clears the
                                // date strip's selection.
                                yyTravelSkuBean.setLocalChoseDate(null);
                                yyTravelSkuBean.setLocalPriceData(null);
                                applySku(skus.get(i));
                                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_ChooseSkus", "" + skus.get(i).getId());
                            }
                        });
                    }
                }
            }
        });

        viewModel.messageLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                YDetailTravelActivity.this.selectedPrice = s;
            }
        });

        viewModel.productListLiveData.observe(this, new Observer<List<YYTravelProductBean>>() {
            @Override
            public void onChanged(List<YYTravelProductBean> yyTravelProductBeans) {
                setRecommendProducts(yyTravelProductBeans);
            }
        });
    }

    @Override
    @OnClick({R.id.tvBottomBuy, R.id.llFxClick,
            R.id.ivBack, R.id.ivBack2, R.id.ivBack3, R.id.llZgClick,
            R.id.llShare, R.id.flBottomBtnNoVip, R.id.llMoreRecommend,
            R.id.ivGoTop, R.id.llMore, R.id.llService, R.id.flGoWx,
            R.id.flOpenVip})
    public void onClick(View v) {
        super.onClick(v);
        // The buy, no-VIP, more-dates and self-buy ids all open the SKU dialog; opening VIP goes
        // through onCancel.
        switch (v.getId()) {
            case R.id.flOpenVip: {
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_OpenVip", productId);
                // Same flow as the VIP sign-up callback: guests log in first.
                onCancel();
            }
            break;
            case R.id.flBottomBtnNoVip:
            case R.id.tvBottomBuy: {
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_NowBuy", productId);
                showSkuDialog();
            }
            break;
            // Opens the customer-service page as a mini program through ShareUtils.
            case R.id.flGoWx: {
                //联系客服
                ShareUtils.launchMiniProgramForUser("packages/travel/customer-service-v2/customer-service-v2", "YOUR_MINI_PROGRAM_ID");
            }
            break;

            case R.id.llMore:
                showSkuDialog();
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_ChooseDateMore", productId);
                break;
            case R.id.llZgClick:
                showSkuDialog();
                break;
            case R.id.llShare:
                // Guests go to login without the isOpenVip extra; logged-in users share a mini
                // program page carrying the product id and their own invite code.
                if (!HWLoginManager.getInstance().isLogin()) {
                    Intent intent = new Intent(this, HWLoginActivity.class);
                    intent.putExtra("entry", YDetailTravelActivity.class);
                    intent.putExtra("productId", viewModel.productId);
                    startActivity(intent);
                } else {
                    ShareUtils.shareMiniProgramFromUrl(detailBean.getProductName(), "/packages/travel/product/product?productId=" + detailBean.getId() + "&inviteCode=" + HWLoginManager.getInstance().getUserInfo().getInviteCode(), detailBean.getShareImg());
                }
                break;
            case R.id.llFxClick:
            case R.id.llService: {
                // Both ids open the same share page, built from this product's id.
                Navigator.getInstance().openWebViewOrLogin(getBaseContext(), "https://m.shop.example/app/health/travel/share" + "?id=" + detailBean.getId(), true);
            }
            break;
            case R.id.ivBack:
            case R.id.ivBack2:
            case R.id.ivBack3: {
                BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_Return", productId);
                finish();
            }
            break;
            case R.id.llMoreRecommend: {
                Navigator.getInstance().openMainHome(this);
            }
            break;

            case R.id.ivGoTop: {
                //直接跳到第一个
                resetWebViewScroll();
                // The web view is reset first, so the pager page is also at its top when the outer
                // view scrolls back.
                stickyScrollView.smoothScrollTo(0, 0);
            }
            break;

        }
    }

    /**
     * view1 is made visible on each creation; setupBottomPanels hides it when the SKU has no
     * images.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_detail_travel);
        view1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerUserInfoListener();
        // The open-VIP flag is cleared before navigating, so coming back to this activity, which
        // runs onStart again, doesn't open the VIP page a second time.
        if (viewModel.isOpenVip() && HWLoginManager.getInstance().isLogin() && !HWLoginManager.getInstance().getUserInfo().isVip()) {
            viewModel.setOpenVip(false);
            Navigator.getInstance().openVipOpen(this);
        }
    }

    /**
     * Restores the unselected look: grey, regular weight, sp_12.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView indicator = (TextView) tab.getCustomView();
        indicator.setTextColor(getColor(R.color.grey_666666));
        TextPaint textPaint = indicator.getPaint();
        textPaint.setFakeBoldText(false);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
    }

    /**
     * Applies the selected look, moves the pager to the tab's position, and sends one tracking
     * event per position change, naming the section by positions 0 to 3.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView indicator = (TextView) tab.getCustomView();
        indicator.setTextColor(getColor(R.color.black_333333));
        TextPaint textPaint = indicator.getPaint();
        textPaint.setFakeBoldText(true);
        YYTravelDeailsVo yyTravelDeailsVo = (YYTravelDeailsVo) indicator.getTag();
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        viewPagerWebView.setCurrentItem(tab.getPosition());

        // Compared before currentTab is updated below, so a selection at the position already
        // recorded sends nothing.
        if (currentTab != tab.getPosition()) {
            switch (tab.getPosition()) {
                case 0: {
                    BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_Routefeatures", productId);
                }
                break;
                case 1: {
                    BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_LtineraryInfo", productId);
                }
                break;
                case 2: {
                    BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_FeeDetails", productId);
                }
                break;
                case 3: {
                    BuriedTracker.getInstance().trackEvent("XMTravelProductInformationPage", "XMTravelProductInformationPage_BookNotes", productId);
                }
                break;
            }
        }

        currentTab = tab.getPosition();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
