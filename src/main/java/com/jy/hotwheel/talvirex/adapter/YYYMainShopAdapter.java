/*
 * Drives the main shop page: one placeholder row renders a category section, and a set of bind
 * methods fill header views the caller supplies (banner and icon grid, partner blocks, gold bean,
 * must-buy, self-market, supermarket). The category section runs in list mode (paged goods) or tab
 * mode (health food categories or BelviVan goods). The set and append methods update shared paging
 * fields and push to categoryHolder if it exists; otherwise convert reads the same fields on its
 * first bind, so data may arrive before or after the row is bound. Clicks go through jumpToTarget
 * to JumpDispatcher, or straight to Navigator or shopListener, and most also send a BuriedTracker
 * event.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.interfaces.YYLoadingListener;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.home.model.HWBelviVanGoodsList;
import com.jy.hotwheel.home.viewholder.HWBannerViewHolder;
import com.jy.hotwheel.home.viewholder.HWBelviVanItemViewHolder;
import com.jy.hotwheel.home.widget.ChildRecyclerView;
import com.jy.hotwheel.home.widget.NewCategoryViewHolder;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainhealth.interfaces.YGBActionListener;
import com.jy.hotwheel.mainhealth.model.YGBAccountBean;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.jy.hotwheel.talvirex.interfaces.YYYMainShopListener;
import com.jy.hotwheel.talvirex.model.YYBaoPinBean;
import com.jy.hotwheel.talvirex.model.YYBaoPinShopBean;
import com.jy.hotwheel.talvirex.model.YYChannelZoneBean;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;
import com.jy.hotwheel.talvirex.model.YYYSupermarketListModel;
import com.jy.hotwheel.talvirex.model.YYYTodayMustBuyListModel;
import com.jy.hotwheel.talvirex.model.YYYTopBannerModel;

import app.stats.BuriedTracker;
import app.common.Navigator;
import app.common.JumpDispatcher;
import app.health.account.view.GoldBeanHolder;
import app.talvirex.ui.PartnerBannerHolder;
import app.talvirex.ui.PartnerGroupHolder;
import app.talvirex.ui.ShopChannelZoneView;

import java.util.ArrayList;
import java.util.List;

public class YYYMainShopAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Receives changeLink calls from the jump cases and the supermarket "more" action; it is also
     * handed to the banner and partner holders when they are built.
     */
    private YYYMainShopListener shopListener;

    /**
     * Built once, from the first row convert binds, and reused for every later bind; it stays null
     * until then, so the methods that use it check for null first.
     */
    private NewCategoryViewHolder categoryHolder;
    private YGBActionListener actionListener;
    private NewCategoryViewHolder.SimpleCategoryListenner categoryListener;

    /**
     * Paging state for the category section. setGoodsList, setFoodCategories and
     * setBelviVanGoodsList reset it, and the append methods advance it.
     */
    private boolean hasMore = true;
    /**
     * True until an append method runs; the holder gets it with each update.
     */
    private boolean isFirstPage = true;
    private HWGoodsListCat goodsListCat;
    private List<YYHealthFoodCategoryBean> foodCategories;
    private HWBelviVanGoodsList belviVanGoodsList;
    private HWBelviVanItemViewHolder.Listenner belviVanListener;
    /**
     * Set together with goodsListCat in setGoodsList, so both point at the same object:
     * appendGoodsList grows this one's list and hands goodsListCat to the holder.
     */
    private HWGoodsListCat pendingGoodsListCat;
    private HWBannerViewHolder bannerHolder;
    /**
     * Replaced on each bindGbHeader; releaseGbView and updateGbHeader act on the latest one.
     */
    private GoldBeanHolder gbView;

    /**
     * Paused on detach and resumed on attach. bindBaoPinHeader replaces it on every call, so only
     * the newest one gets these calls.
     */
    private PartnerGroupHolder baoPinView;
    private PartnerBannerHolder baoPinShopView;

    /**
     * Picks which data convert binds: MODE_LIST shows goods with channel tabs, MODE_TAB shows food
     * categories or BelviVan goods.
     */
    private int displayMode = NewCategoryViewHolder.MODE_LIST;
    //超市切换模式
    private int supermarketTab = 0;

    /**
     * Stored by setLoadingListener; nothing else in this class reads it.
     */
    private YYLoadingListener loadingListener;

    public YYYMainShopAdapter(YYYMainShopListener shopListener, YGBActionListener actionListener) {
        // The list starts empty and gets one placeholder below. That one row is the whole category
        // section, and convert ignores the Object it holds.
        super(R.layout.hw_home_new_end, new ArrayList<>());
        this.shopListener = shopListener;
        this.actionListener = actionListener;
        addData(new Object());
    }


    /**
     * Stops the gold bean animations but keeps the reference, so updateGbHeader still reaches the
     * holder afterwards.
     */
    public void releaseGbView() {
        if (gbView != null) {
            gbView.stopAnimations();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Any holder leaving the window pauses the banner and the partner group.
        // onViewAttachedToWindow resumes only baoPinView.
        if (bannerHolder != null) {
            bannerHolder.pauseBanner();
        }
        if (baoPinView != null) {
            baoPinView.onPause();
        }
    }

    /**
     * Does nothing before the first bind, and the color is not stored, so a call made before then
     * is not applied later.
     */
    public void setCategoryBgColor(String colorHex) {
        if (categoryHolder != null) {
            categoryHolder.setDisplayBg(colorHex);
        }
    }

    /**
     * Starts a new first page in list mode. The holder is updated at once if it exists; otherwise
     * convert picks up these fields on its first bind. No notify is sent.
     */
    public void setGoodsList(HWGoodsListCat cat) {
        pendingGoodsListCat = cat;
        hasMore = true;
        isFirstPage = true;
        displayMode = NewCategoryViewHolder.MODE_LIST;
        goodsListCat = cat;
        if (categoryHolder != null) {
            categoryHolder.showChannelTabs();
            categoryHolder.updateGoods(cat, hasMore, isFirstPage);
        }
    }

    /**
     * Paging ends at once (hasMore false) because the categories arrive whole. With no holder yet,
     * notifyItemChanged(0) rebinds the single row so convert shows them. foodCategories takes
     * precedence in convert while it is non-null.
     */
    public void setFoodCategories(List<YYHealthFoodCategoryBean> categories) {
        this.foodCategories = categories;
        displayMode = NewCategoryViewHolder.MODE_TAB;
        hasMore = false;
        isFirstPage = true;
        if (categoryHolder != null) {
            categoryHolder.bindHealthCategories(categories);
        } else {
            notifyItemChanged(0);
        }
    }

    /**
     * true, true matches the hasMore and isFirstPage values just set. In tab mode convert uses
     * this list only while foodCategories is null.
     */
    public void setBelviVanGoodsList(HWBelviVanGoodsList belviVanGoodsList) {
        this.belviVanGoodsList = belviVanGoodsList;
        this.hasMore = true;
        this.isFirstPage = true;
        displayMode = NewCategoryViewHolder.MODE_TAB;
        if (categoryHolder != null) {
            categoryHolder.updateBelviVanGoods(belviVanGoodsList, true, true);
        }
    }


    /**
     * Only stored here. convert hands it to the holder on each bind, so a new listener takes
     * effect at the next bind.
     */
    public void setCategoryListener(NewCategoryViewHolder.SimpleCategoryListenner listener) {
        this.categoryListener = listener;
    }

    public void setBelviVanListener(HWBelviVanItemViewHolder.Listenner belviVanListener) {
        this.belviVanListener = belviVanListener;
    }

    public void setShopListener(YYYMainShopListener listener) {
        this.shopListener = listener;
    }

    public void setLoadingListener(YYLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * The icon grid is rebuilt on every call. The banner holder is built once, from the first
     * headerView, and later calls only replace its banner list.
     */
    public void bindHeaderBanner(View headerView, YYYTopBannerModel model, List<YYYSugarBeanModel> list, List<HWBannerModel> topList) {
        setupJinGang(headerView, list);
        if (bannerHolder == null) {
            bannerHolder = new HWBannerViewHolder(getContext(), headerView, shopListener);
        }
        bannerHolder.setBannerList(topList);
    }

    /**
     * A null bean leaves any earlier holder in place. Otherwise a new holder renders into flWhole
     * and becomes the one that pause and resume reach.
     */
    public void bindBaoPinHeader(View parent, YYBaoPinBean positionBean) {
        if (positionBean == null) {
            return;
        }
        FrameLayout flContainer = parent.findViewById(R.id.flWhole);
        baoPinView = new PartnerGroupHolder(getContext(), shopListener);
        baoPinView.bindData(positionBean, flContainer);

    }

    public void bindBaoPinShopHeader(View headerView, YYBaoPinShopBean model) {
        if (model == null) {
            return;
        }
        FrameLayout flWhole = headerView.findViewById(R.id.flWhole);
        baoPinShopView = new PartnerBannerHolder(getContext());
        baoPinShopView.bindData(model, flWhole);
    }

    /**
     * The title takes the first entry's name and the horizontal list shows every entry. A tap
     * sends the tapped entry's jump fields through onBannerItemClick.
     */
    public void bindBusinessHeader(View headerView, List<HWBannerModel> strings) {
        if (strings == null || strings.isEmpty()) {
            return;
        }
        TextView tvBusinessName = headerView.findViewById(R.id.tvBusinessName);
        tvBusinessName.setText(strings.get(0).getName());

        RecyclerView recyclerBusiness = headerView.findViewById(R.id.recyclerBusiness);
        recyclerBusiness.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter adapter = new YBusinessTransformAdapter(R.layout.y_business_transform_model_item, strings);
        recyclerBusiness.setAdapter(adapter);
        adapter.setOnItemClickListener((ada, view, position) -> {
            onBannerItemClick(strings, ada, view, position);
        });
    }

    /**
     * The zone view is not kept; it only renders into flChannelWhole.
     */
    public void bindChannelZoneHeader(View headerView, YYChannelZoneBean model) {
        if (model == null) {
            return;
        }
        FrameLayout flWhole = headerView.findViewById(R.id.flChannelWhole);
        ShopChannelZoneView view = new ShopChannelZoneView(getContext());
        view.bindData(model, flWhole);
    }

    /**
     * The previous holder's animations are stopped before it is replaced, so the old one does not
     * keep animating.
     */
    public void bindGbHeader(View headerView, YGBAccountBean accountBean) {
        FrameLayout container = headerView.findViewById(R.id.llGb);
        if (gbView != null) {
            gbView.stopAnimations();
        }
        gbView = new GoldBeanHolder(getContext(), container, actionListener);
        ImageView view = headerView.findViewById(R.id.ivGbGo);
        // The scale runs 0.9 to 1.01 in 500 ms and back again in REVERSE mode, so each full pulse
        // takes 1 s and repeats until cleared.
        Animation repeatAnimation = new ScaleAnimation(
                0.9f, 1.01f,  // X轴缩放：0.9→1.01，形成明显的图片放大缩小
                0.9f, 1.01f,  // Y轴同理
                Animation.RELATIVE_TO_SELF, 0.5f,  // 中心点X：图片水平中心
                Animation.RELATIVE_TO_SELF, 0.5f); // 中心点Y：图片垂直中心
        repeatAnimation.setDuration(500);  // 单次动画时长0.5秒
        repeatAnimation.setFillAfter(false); // 动画执行后恢复原状
        repeatAnimation.setRepeatMode(Animation.REVERSE);
        // 设置动画重复次数：-1表示无限循环（直到调用cancel()或clearAnimation()）
        repeatAnimation.setRepeatCount(Animation.INFINITE); // 核心：无限循环
        // Clears any animation from an earlier bind before starting this one.
        view.clearAnimation();
        view.startAnimation(repeatAnimation);
        view.setOnClickListener(this::onGbHeaderClick);
        gbView.updateAccount(accountBean, "setupGbHeader");
    }


    public void bindMustBuyHeader(View headerView, YYYTodayMustBuyListModel model) {
        if (model == null) {
            return;
        }
        setupMustBuy(headerView, model);
    }

    /**
     * Hides the whole header when there are no goods, and shows it again for later non-empty data.
     */
    public void bindSelfMarkHeader(View headerView, List<HWBelviVanGood> goods) {
        if (goods == null || goods.isEmpty()) {
            headerView.setVisibility(View.GONE);
            return;
        }
        headerView.setVisibility(View.VISIBLE);
        RecyclerView recyclerSelfMark = headerView.findViewById(R.id.recyclerSelfMark);
        recyclerSelfMark.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // 1. 最多取前10个真实商品
        int displayCount = Math.min(10, goods.size());
        // The copy of the subList keeps the padded list separate from the caller's list.
        List<HWBelviVanGood> displayList = new ArrayList<>(goods.subList(0, displayCount));

        // 2. 构造伪无限列表
        // 用真实商品重复N次，N越大模拟无限越久
        final int REPEAT = displayList.size() > 1 ? 100 : 1; // 如果只有一个商品就不重复了
        // Example: 10 goods repeated 100 times gives 1,000 rows. A single good is shown once and
        // is not centered below.
        List<HWBelviVanGood> infinitePadGoods = new ArrayList<>();
        for (int i = 0; i < REPEAT; i++) {
            infinitePadGoods.addAll(displayList);
        }

        YYYSelfMarkAdapter adapter = new YYYSelfMarkAdapter(R.layout.yy_fragment_main_shop_self_market_item, infinitePadGoods);
        recyclerSelfMark.setAdapter(adapter);

        if (displayList.size() > 1) {
            // Starts mid-list at the first row of the 51st copy (10 × 50 = 500 for 10 goods), so
            // the user can scroll about 500 rows either way.
            recyclerSelfMark.scrollToPosition(displayList.size() * (REPEAT / 2));
        }

        headerView.findViewById(R.id.flMore).setOnClickListener(this::openHealthSelfList);
    }


    public void bindSupermarketHeader(View headerView, YYYSupermarketListModel model) {
        if (model == null) {
            return;
        }
        setupSupermarket(headerView, model);
    }

    private void openSubsidyGoods(View view) {
        Navigator.getInstance().openSubsidyGoods(this.getContext());
    }

    /**
     * Wires the row to categoryHolder, creating the holder on the first bind. The listeners are
     * set again on every bind, so later setter calls reach the holder, and then the mode's stored
     * data is rebound.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, Object o) {
        //总分类跳转
        helper.getView(R.id.flMore).setOnClickListener(this::openSubsidyGoods);
        if (categoryHolder == null) {
            categoryHolder = new NewCategoryViewHolder(getContext(), helper.itemView);
        }

        categoryHolder.setCategoryListener(categoryListener);
        categoryHolder.setBelviVanListener(belviVanListener);

        if (displayMode == NewCategoryViewHolder.MODE_LIST) {
            categoryHolder.showChannelTabs();
            // goodsListCat and pendingGoodsListCat are set together in setGoodsList, so this null
            // check covers both.
            if (goodsListCat != null) categoryHolder.updateGoods(pendingGoodsListCat, hasMore, isFirstPage);
        } else if (displayMode == NewCategoryViewHolder.MODE_TAB) {
            // Food categories win over BelviVan goods whenever both are set, because neither set
            // method clears the other.
            if (foodCategories != null) {
                categoryHolder.bindHealthCategories(foodCategories);
            } else if (belviVanGoodsList != null) {
                categoryHolder.updateBelviVanGoods(belviVanGoodsList, hasMore, isFirstPage);
            }
        }
    }

    /**
     * Null entries, and entries whose name contains the given literal, are dropped. The grid has
     * four columns and is hidden when nothing is left.
     */
    private void setupJinGang(View headerView, List<YYYSugarBeanModel> projects) {
        RecyclerView recyclerView = headerView.findViewById(R.id.recyclerJinGang);
        List<YYYSugarBeanModel> truncated = new ArrayList<>();
        if (projects != null) {
            for (YYYSugarBeanModel m : projects) {
                if (m == null) continue;
                if (m.getName() != null && m.getName().contains("小店")) continue;
                truncated.add(m);
            }
        }

        if (!truncated.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // VIP status is read once, here, and both the adapter and the click handler keep that
            // value until the grid is rebuilt.
            boolean isVip = false;
            if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail() != null && HWLoginManager.getInstance().getUserDetail().isVip()) {
                isVip = true;
            }
            BaseQuickAdapter adapter = new YYYJinGangAdapter(R.layout.yy_fragment_main_shop_adapter_jin_gang_item, truncated, isVip);
            recyclerView.setAdapter(adapter);
            boolean finalIsVip = isVip;
            adapter.setOnItemClickListener((ada, view, position) -> {
                onJinGangItemClick(truncated, finalIsVip, ada, view, position);
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * A jumpType of 8 reaches the dispatcher only for VIP users; everyone else gets a fixed web
     * page. The click event is tracked either way, labelled with the store name and the item name,
     * or with an empty store part when there is no user detail.
     */
    private void onJinGangItemClick(List<YYYSugarBeanModel> truncated, boolean finalIsVip, BaseQuickAdapter ada, View view, int position) {
        YYYSugarBeanModel model = truncated.get(position);
        if (finalIsVip || model.getJumpType() != 8) {
            jumpToTarget(model.getJumpType(), model.getJumpUrl(), model.getJumpChannelId(), model.getJumpGoodsId());
        } else {
            Navigator.getInstance().openShowWebView(getContext(), "https://m.storefront.example/app/activity-goods?id=476");
        }

        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail() != null) {
            BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_IconClick", HWLoginManager.getInstance().getUserDetail().getChannelStoreName() + ";" + model.getName());
        } else {
            BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_IconClick", ";" + model.getName());
        }
    }

    /**
     * The grid has three columns and opens on the viewTB list. supermarketTab is reset to 0 so
     * "more" follows the tab that is showing. The field is shared, so the header bound most
     * recently decides it.
     */
    private void setupSupermarket(View headerView, YYYSupermarketListModel model) {
        RecyclerView recyclerView = headerView.findViewById(R.id.recyclerSupermarket);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        YYYSupermarketProductAdapter adapter = new YYYSupermarketProductAdapter(R.layout.yy_fragment_main_shop_product_item2, model.getTmallSupermarketList());
        recyclerView.setAdapter(adapter);
        supermarketTab = 0;

        View llSupermarketBg = headerView.findViewById(R.id.llSupermarketBg);
        TextView tvMore = headerView.findViewById(R.id.tvMore);
        View viewTB = headerView.findViewById(R.id.viewTB);
        viewTB.setOnClickListener(v -> {
            onTmallSupermarketClick(llSupermarketBg, adapter, model, tvMore, v);
        });
        View viewJD = headerView.findViewById(R.id.viewJD);
        viewJD.setOnClickListener(v -> {
            onJdSupermarketClick(llSupermarketBg, adapter, model, tvMore, v);
        });

        View flMore = headerView.findViewById(R.id.flMore);
        flMore.setOnClickListener(v -> {
            onMoreSupermarketClick(model, v);
        });
    }

    /**
     * The initial styling matches onMustBuyToggleTB, so the first tab starts selected with its
     * list loaded.
     */
    private void setupMustBuy(View headerView, YYYTodayMustBuyListModel model) {
        RecyclerView recyclerView = headerView.findViewById(R.id.recyclerMustBuyProduct);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        YYYMustBuyProductAdapter adapter = new YYYMustBuyProductAdapter(R.layout.yy_fragment_main_shop_product_item1, model.getTbTodayMustBuyList());
        recyclerView.setAdapter(adapter);
        TextView tvTB = headerView.findViewById(R.id.tvTB);
        TextView tvJD = headerView.findViewById(R.id.tvJD);
        View viewTBBottom = headerView.findViewById(R.id.viewTBBottom);
        View viewJDBottom = headerView.findViewById(R.id.viewJDBottom);
        tvTB.setTypeface(Typeface.DEFAULT_BOLD);
        tvJD.setTypeface(Typeface.DEFAULT);
        tvTB.setTextColor(Color.parseColor("#8300F9"));
        tvJD.setTextColor(Color.parseColor("#333333"));
        viewTBBottom.setBackgroundResource(R.color.purple_8300f9);
        viewJDBottom.setBackgroundResource(R.color.transparent);
        tvTB.setOnClickListener(v -> {
            onMustBuyToggleTB(tvTB, tvJD, viewTBBottom, viewJDBottom, adapter, model, v);
        });

        tvJD.setOnClickListener(v -> {
            onMustBuyToggleJD(tvTB, tvJD, viewTBBottom, viewJDBottom, adapter, model, v);
        });

        View flMore = headerView.findViewById(R.id.flMore);
        flMore.setOnClickListener(v -> {
            onMustBuyQualityMoreClick(v);
        });

        View tvGoMore = headerView.findViewById(R.id.tvGoMore);
        tvGoMore.setOnClickListener(v -> {
            onMustBuyTodayMoreClick(v);
        });
    }

    /**
     * Switches the background, list and label to the viewJD tab and sets supermarketTab to 1,
     * which onMoreSupermarketClick reads.
     */
    private void onJdSupermarketClick(View llSupermarketBg, YYYSupermarketProductAdapter adapter, YYYSupermarketListModel model, TextView tvMore, View v) {
        llSupermarketBg.setBackgroundResource(R.mipmap.main_shop_supermarket_jd);
        adapter.setList(model.getJdSupermarketList());
        tvMore.setText("更多京东超市好货");
        supermarketTab = 1;
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_TmallSupermarket");
    }

    private void onTmallSupermarketClick(View llSupermarketBg, YYYSupermarketProductAdapter adapter, YYYSupermarketListModel model, TextView tvMore, View v) {
        llSupermarketBg.setBackgroundResource(R.mipmap.main_shop_supermarket_tb);
        adapter.setList(model.getTmallSupermarketList());
        tvMore.setText("更多天猫超市好货");
        supermarketTab = 0;
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_TmallSupermarket");
    }

    /**
     * Tab 0 passes its jump URL with 3 and tab 1 with 1, the same values jump cases 6 and 5 use.
     * Nothing happens, tracking included, when shopListener is null.
     */
    private void onMoreSupermarketClick(YYYSupermarketListModel model, View view) {
        if (supermarketTab == 0) {
            if (shopListener != null) {
                shopListener.changeLink(model.getTmallSupermarketJumpUrl(), 3);
                BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_MoreTmallSupermarkets");
            }
        } else {
            if (shopListener != null) {
                shopListener.changeLink(model.getJdSupermarketJumpUrl(), 1);
                BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_MoreJINGdongSupermarket");
            }
        }
    }

    /**
     * Bolds and colors the first tab, moves the underline to it, and swaps the adapter to that
     * tab's list. onMustBuyToggleJD mirrors every step for the second tab.
     */
    private void onMustBuyToggleTB(TextView tvTB, TextView tvJD, View viewTBBottom, View viewJDBottom, YYYMustBuyProductAdapter adapter, YYYTodayMustBuyListModel model, View view) {
        tvTB.setTypeface(Typeface.DEFAULT_BOLD);
        tvJD.setTypeface(Typeface.DEFAULT);
        tvTB.setTextColor(Color.parseColor("#8300F9"));
        tvJD.setTextColor(Color.parseColor("#333333"));
        viewTBBottom.setBackgroundResource(R.color.purple_8300f9);
        viewJDBottom.setBackgroundResource(R.color.transparent);
        adapter.setList(model.getTbTodayMustBuyList());
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_MustBuyTaobaoToday");
    }

    private void onMustBuyToggleJD(TextView tvTB, TextView tvJD, View viewTBBottom, View viewJDBottom, YYYMustBuyProductAdapter adapter, YYYTodayMustBuyListModel model, View view) {
        tvJD.setTypeface(Typeface.DEFAULT_BOLD);
        tvTB.setTypeface(Typeface.DEFAULT);
        tvJD.setTextColor(Color.parseColor("#8300F9"));
        tvTB.setTextColor(Color.parseColor("#333333"));
        viewJDBottom.setBackgroundResource(R.color.purple_8300f9);
        viewTBBottom.setBackgroundResource(R.color.transparent);
        adapter.setList(model.getJdTodayMustBuyList());
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_MustBuyJingdongToday");

    }

    private void openHealthSelfList(View view) {
        Navigator.getInstance().openWebViewOrLogin(this.getContext(), "https://m.storefront.example/app/health/self/list", true);
    }

    /**
     * This and onMustBuyTodayMoreClick open the same page behind a login check and differ only in
     * their tracking event.
     */
    private void onMustBuyQualityMoreClick(View view) {
        Navigator.getInstance().openWebViewOrLogin(this.getContext(), "https://m.storefront.example/app/must-buy-today", true);
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_BuyMoreQualityToday");
    }

    private void onMustBuyTodayMoreClick(View view) {
        Navigator.getInstance().openWebViewOrLogin(this.getContext(), "https://m.storefront.example/app/must-buy-today", true);
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_BuyMoreToday");
    }

    /**
     * Uses the banner's getUrl as the jump URL, unlike the icon grid, which passes getJumpUrl.
     */
    private void onBannerItemClick(List<HWBannerModel> list, BaseQuickAdapter adapter, View view, int position) {
        HWBannerModel model = list.get(position);
        jumpToTarget(model.getJumpType(), model.getUrl(), model.getJumpChannelId(), model.getJumpGoodsId());
    }

    private void onGbHeaderClick(View ignoredView) {
        Navigator.getInstance().openWebViewOrLogin(getContext(), "https://m.storefront.example/app/health/self/list", true);
    }

    /**
     * Only the mode changes: stored food and BelviVan data stay, so the next bind in list mode
     * shows the goods list.
     */
    public void resetCategoryMode() {
        displayMode = NewCategoryViewHolder.MODE_LIST;
        if (categoryHolder != null) {
            categoryHolder.showChannelTabs();
        }
    }

    public void updateGbHeader(YGBAccountBean bean) {
        if (gbView != null) {
            gbView.updateAccount(bean, "***upDataGb**");
        }
    }

    /**
     * A null page only clears hasMore and does not refresh the holder. Otherwise hasMore takes the
     * result of addAll, which is false for an empty page, so an empty page ends paging. Nothing
     * happens before setGoodsList has stored a category.
     */
    public void appendGoodsList(List<HWHomeGood> list) {
        displayMode = NewCategoryViewHolder.MODE_LIST;
        isFirstPage = false;
        if (pendingGoodsListCat != null) {
            if (list == null) {
                hasMore = false;
            } else {
                hasMore = pendingGoodsListCat.getList().addAll(list);
                if (categoryHolder != null) {
                    categoryHolder.updateGoods(goodsListCat, hasMore, isFirstPage);
                }
            }
        }
    }

    /**
     * Same rules as appendGoodsList, applied to the BelviVan product list: null stops paging
     * without a refresh, and an empty page makes addAll return false.
     */
    public void appendBelviVanGoods(List<HWBelviVanGood> goods) {
        isFirstPage = false;
        displayMode = NewCategoryViewHolder.MODE_TAB;
        if (belviVanGoodsList != null) {
            if (goods == null) {
                hasMore = false;
            } else {
                hasMore = belviVanGoodsList.getProductItem().addAll(goods);
                if (categoryHolder != null) {
                    categoryHolder.updateBelviVanGoods(belviVanGoodsList, hasMore, isFirstPage);
                }
            }
        }
    }


    /**
     * Null until the first convert has built the holder.
     */
    public final ChildRecyclerView getChildRecyclerView() {
        return categoryHolder != null ? categoryHolder.getChildRecycler() : null;
    }

    /**
     * Routes every click in this class that carries jump fields.
     */
    public void jumpToTarget(int type, String url, int channelId, String goodsId) {
        JumpDispatcher.dispatchJump(getContext(), shopListener, type, url, channelId, goodsId);
    }




    /**
     * Maps a jump type to an action. Types 5, 6 and 7 go to shopListener.changeLink with 1, 3 and
     * 2, and are skipped when there is no listener. Any other value does nothing.
     */
    public void handleJumpType(int type, String url, int channelId, String goodsId) {
        switch (type) {
            case 1:
                Navigator.getInstance().openByChannel(getContext(), channelId, goodsId);
                break;
            case 2:
                Navigator.getInstance().openShowWebView(getContext(), url);
                break;
            case 3:
                jumpByCode(url);
                break;
            case 4:
                ShareUtils.launchMiniProgramWithPath(url);
                break;
            case 5:
                if (shopListener != null) {
                    shopListener.changeLink(url, 1);
                }
                break;
            case 6:
                if (shopListener != null) {
                    shopListener.changeLink(url, 3);
                }
                break;
            case 7:
                if (shopListener != null) {
                    shopListener.changeLink(url, 2);
                }
                break;
            case 8:
                BuriedTracker.getInstance().trackEvent("XMHealthPage", "HealthPage_TopBanner", "8,中医");
                // Without user detail, without its medical directory, or when isJumpApp is false,
                // the mini program path opens; otherwise the doctor detail opens by the directory
                // id.
                if (HWLoginManager.getInstance().getUserDetail() == null
                        || HWLoginManager.getInstance().getUserDetail().getMedicalDirectoryVo() == null
                        || !HWLoginManager.getInstance().getUserDetail().getMedicalDirectoryVo().isJumpApp()) {
                    ShareUtils.launchMiniProgramWithPath("packages/tcm/apply/apply");
                } else {
                    Navigator.getInstance().openDoctorDetail(getContext(), HWLoginManager.getInstance().getUserDetail().getMedicalDirectoryVo().getId());
                }
                break;
            default:

        }
    }

    private void jumpByCode(String code) {
        // Codes "0" and "1" both open the shop tab. A null or unknown code does nothing, because
        // each comparison calls equals on the literal.
        if ("0".equals(code) || "1".equals(code)) {
            Navigator.getInstance().openMainShop(this.getContext());
        } else if ("2".equals(code)) {
            Navigator.getInstance().openMainVip(this.getContext());
        } else if ("3".equals(code)) {
            Navigator.getInstance().openShareWebViewPlain(getContext());
        } else if ("4".equals(code)) {
            Navigator.getInstance().openSleepChat(getContext());
        }
    }

    /**
     * Only the partner group resumes here; the banner paused on detach is not restarted by this
     * method.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (baoPinView != null) {
            baoPinView.onResume();
        }
    }
}
