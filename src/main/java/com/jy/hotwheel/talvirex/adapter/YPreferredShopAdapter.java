/*
 * Builds the scrollable content of a shop page as one RecyclerView list in which every row is a
 * ModuleItem holding a view type, a data payload and a boolean option. Callers feed data through
 * setPreferredData and the other setters; rebuildItems turns that state into an ordered list of
 * modules, and applyItems either patches rows in place or swaps the whole list. convert then
 * creates small helper objects for each row as it is bound. The gold-bean header and the trailing
 * category row keep their helpers in fields, so later data setters can push updates straight into
 * the bound views until onViewRecycled or a full list swap clears them. Paging state (hasMore,
 * replaceAll, categoryMode) is kept here so a freshly bound end row can replay it.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.interfaces.YYLoadingListener;
import com.jy.hotwheel.common.model.YSceneModuleBean;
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
import com.jy.hotwheel.talvirex.model.YPreferredGiftModuleBean;
import com.jy.hotwheel.talvirex.model.YYBaoPinShopBean;
import com.jy.hotwheel.talvirex.model.YYChannelZoneAndShopBean;
import com.jy.hotwheel.talvirex.model.YYChannelZoneBean;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;
import com.jy.hotwheel.talvirex.model.YYYSupermarketListModel;
import com.jy.hotwheel.talvirex.model.YYYTodayMustBuyListModel;

import app.stats.BuriedTracker;
import app.common.Navigator;
import app.common.JumpDispatcher;
import app.health.account.view.GoldBeanHolder;
import app.health.account.view.SceneModuleBinder;
import app.talvirex.ui.ProductBeanItemHolder;
import app.talvirex.ui.PartnerBannerHolder;
import app.talvirex.ui.PreferredGiftModuleBinder;
import app.talvirex.ui.PreferredBelviVanPanel;
import app.talvirex.ui.ShopChannelZoneView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item in the data list is a ModuleItem; getDefItemViewType, applyItems, findEndIndex and
 * updateItemByType all cast without checking, so adding any other object would throw
 * ClassCastException.
 */
public class YPreferredShopAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * View-type ids, also stored in ModuleItem.type; applyItems compares them per position to
     * decide whether the list keeps its shape.
     */
    private static final int TYPE_BENEFITS = 1001;
    private static final int TYPE_BANNER = 1002;
    private static final int TYPE_ICON_HEADER = 1003;
    private static final int TYPE_ACTIVITY_BANNER = 1004;
    private static final int TYPE_GB = 1005;
    private static final int TYPE_GOLDEN = 1006;
    private static final int TYPE_SCENE = 1007;
    private static final int TYPE_MUST_BUY = 1008;
    private static final int TYPE_SUPERMARKET = 1009;
    private static final int TYPE_CHANNEL_ZONE = 1010;
    private static final int TYPE_BAOPIN = 1011;
    private static final int TYPE_END = 1012;
    private static final int TYPE_GIFT = 1013;

    /**
     * Shared, non-null payload for the benefits row, which binds no data; because it is the same
     * instance on every rebuild, applyItems sees no change for that row and skips notifying it.
     */
    private static final Object PLACEHOLDER = new Object();

    /**
     * Zero selects the layout that rebuildItems calls CPS (benefits, gold bean, golden products,
     * scenes, channel zone); any other value selects banners with tall height, gifts, must-buy and
     * supermarket rows.
     */
    private int shopType;
    private List<HWBannerModel> moduleBanners;
    private List<YYYSugarBeanModel> preferredIcons;
    private List<HWBannerModel> activityBanners;
    private YGBAccountBean goldenAccount;
    private List<HWBelviVanGood> goldenProducts;
    private List<YSceneModuleBean> sceneModules;
    private List<YPreferredGiftModuleBean> giftModules;
    private YYYTodayMustBuyListModel mustBuyModel;
    private YYYSupermarketListModel supermarketModel;
    private YYChannelZoneAndShopBean channelZoneData;

    /**
     * Helper for the currently bound gold-bean row; paired with gbRootView so onViewRecycled can
     * tell whether the recycled view is the one this helper still drives.
     */
    private GoldBeanHolder gbHeader;
    private View gbRootView;
    /**
     * Root view of the bound end row; categoryHolder and foodHolder live inside it and are cleared
     * together with it.
     */
    private View itemRootView;
    private NewCategoryViewHolder categoryHolder;
    private PreferredBelviVanPanel foodHolder;

    /**
     * Category whose list appendGoods grows page by page; null until setGoodsCategory runs, and
     * while null appended pages are dropped.
     */
    private HWGoodsListCat currentGoodsCat;
    /**
     * Set to the same object as currentGoodsCat by setGoodsCategory; bindEndItem only replays
     * goods into a new holder when this is non-null.
     */
    private HWGoodsListCat lastGoodsCat;
    /**
     * Whether more pages may follow; passed to the category helper with each update and replayed
     * when the end row is rebound.
     */
    private boolean hasMore = true;
    /**
     * True after a fresh category or goods list, false after an appended page, telling the helper
     * whether to replace or extend what it shows.
     */
    private boolean replaceAll = true;
    private HWBelviVanGoodsList belviVanGoodsList;
    private List<YYHealthFoodCategoryBean> foodCategories;
    /**
     * Decides which half of the end row layout is shown in bindEndItem and which list
     * getActiveRecyclerView returns.
     */
    private int categoryMode = NewCategoryViewHolder.MODE_LIST;
    /**
     * Active supermarket tab, 0 or 1; a single field is enough because rebuildItems adds at most
     * one supermarket row.
     */
    private int tabIndex = 0;

    private HWBelviVanItemViewHolder.Listenner belviVanListener;
    private NewCategoryViewHolder.SimpleCategoryListenner categoryListener;
    /**
     * Stored so a newly created category holder in bindEndItem gets the current sticky margin, not
     * only the one bound at the moment of setSticky.
     */
    private boolean stickyHeader;

    private YYYMainShopListener mainShopListener;
    private YGBActionListener mainGoldBeanListener;
    private YYLoadingListener loadingListener;

    /**
     * Starts with shopType 0 and no data, so the first rebuild yields exactly two rows: the
     * benefits placeholder and a gold-bean row whose account is null; no end row, since food
     * categories are still null.
     */
    public YPreferredShopAdapter(YYYMainShopListener listener,
                                 YGBActionListener mainGoldBeanListener) {
        // The layout passed here is only the base default; onCreateDefViewHolder picks a layout
        // per view type.
        super(R.layout.y_preferred_shop_end, new ArrayList<>());
        this.mainShopListener = listener;
        this.mainGoldBeanListener = mainGoldBeanListener;
        rebuildItems();
    }

    public void setPreferredData(int shopType,
                                 List<HWBannerModel> moduleBanners,
                                 List<YYYSugarBeanModel> preferredIcons,
                                 List<HWBannerModel> activityBanners,
                                 YGBAccountBean goldenAccount,
                                 List<HWBelviVanGood> goldenProducts,
                                 List<YSceneModuleBean> sceneModules,
                                 List<YPreferredGiftModuleBean> giftModules,
                                 YYYTodayMustBuyListModel mustBuyModel,
                                 YYYSupermarketListModel supermarketModel,
                                 YYChannelZoneAndShopBean channelZoneData) {
        this.shopType = shopType;
        this.moduleBanners = moduleBanners;
        this.preferredIcons = preferredIcons;
        this.activityBanners = activityBanners;
        this.goldenAccount = goldenAccount;
        this.goldenProducts = goldenProducts;
        this.sceneModules = sceneModules;
        this.giftModules = giftModules;
        this.mustBuyModel = mustBuyModel;
        this.supermarketModel = supermarketModel;
        this.channelZoneData = channelZoneData;
        // In the CPS layout the end row starts in tab mode, otherwise in list mode; set before
        // rebuildItems because the end ModuleItem captures categoryMode as its data.
        this.categoryMode = shopType == 0 ? NewCategoryViewHolder.MODE_TAB : NewCategoryViewHolder.MODE_LIST;
        rebuildItems();
    }

    /**
     * Filters the categories, switches the end row to tab mode, then adds, refreshes or removes
     * the end row through updateEndItem; with shopType 0 and nothing left after filtering, the end
     * row is removed.
     */
    public void setFoodCategories(List<YYHealthFoodCategoryBean> categories) {
        this.foodCategories = filterCategories(categories);
        this.categoryMode = NewCategoryViewHolder.MODE_TAB;
        this.hasMore = false;
        this.replaceAll = true;
        updateEndItem();
        // Pushes the filtered categories into an already bound panel at once; if none is bound,
        // bindEndItem uses the stored list on the next bind.
        if (foodHolder != null) {
            foodHolder.setCategories(foodCategories);
        }
    }

    /**
     * Stores the list and resets paging so later appendBelviVanGoods pages extend it; the mode
     * switch takes visual effect only when the end row is next bound, since no notify is issued
     * here.
     */
    public void setBelviVanGoods(HWBelviVanGoodsList list) {
        this.belviVanGoodsList = list;
        this.hasMore = true;
        this.replaceAll = true;
        this.categoryMode = NewCategoryViewHolder.MODE_TAB;
        if (categoryHolder != null) {
            categoryHolder.updateBelviVanGoods(list, true, true);
        }
    }

    /**
     * Starts a new paged goods list in list mode; both currentGoodsCat and lastGoodsCat point to
     * the same object, so pages appended to one show up when the other is passed on.
     */
    public void setGoodsCategory(HWGoodsListCat cat) {
        this.currentGoodsCat = cat;
        this.hasMore = true;
        this.replaceAll = true;
        this.categoryMode = NewCategoryViewHolder.MODE_LIST;
        this.lastGoodsCat = cat;
        if (categoryHolder != null) {
            categoryHolder.updateGoods(cat, true, true);
        }
    }

    /**
     * Adds a page of goods to the current category; categoryMode and replaceAll are changed before
     * the early returns, so they change even when the page is dropped.
     */
    public void appendGoods(List<HWHomeGood> list) {
        this.categoryMode = NewCategoryViewHolder.MODE_LIST;
        this.replaceAll = false;
        if (currentGoodsCat == null) {
            return;
        }
        // A null page ends paging without touching the view; the helper learns of it only on the
        // next update or rebind.
        if (list == null) {
            this.hasMore = false;
            return;
        }
        // Collection.addAll returns true only when the list changed, so an empty page sets hasMore
        // to false; for example a page of 20 goods keeps hasMore true, a page of 0 ends it.
        this.hasMore = currentGoodsCat.getList().addAll(list);
        if (categoryHolder != null) {
            categoryHolder.updateGoods(lastGoodsCat, hasMore, replaceAll);
        }
    }

    /**
     * Same rules as appendGoods, but the page goes into the self-buy list kept from
     * setBelviVanGoods.
     */
    public void appendBelviVanGoods(List<HWBelviVanGood> list) {
        this.replaceAll = false;
        this.categoryMode = NewCategoryViewHolder.MODE_TAB;

        if (belviVanGoodsList == null) {
            return;
        }
        if (list == null) {
            this.hasMore = false;
            return;
        }
        // Same hasMore rule as appendGoods, with addAll on the product list held by
        // belviVanGoodsList.
        this.hasMore = belviVanGoodsList.getProductItem().addAll(list);
        if (categoryHolder != null) {
            categoryHolder.updateBelviVanGoods(belviVanGoodsList, hasMore, replaceAll);
        }
    }

    /**
     * Replaces the payload of the gold-bean row in place, keeping its option; when shopType is not
     * 0 there is no such row and only the field changes.
     */
    public void setGoldenAccount(YGBAccountBean account) {
        this.goldenAccount = account;
        updateItemByType(TYPE_GB, account);
    }

    /**
     * Listeners are only handed to a category holder when bindEndItem creates one, so they must be
     * set before the end row is bound to reach it.
     */
    public void setBelviVanListener(HWBelviVanItemViewHolder.Listenner listener) {
        this.belviVanListener = listener;
    }

    public void setCategoryListener(NewCategoryViewHolder.SimpleCategoryListenner listener) {
        this.categoryListener = listener;
    }

    /**
     * Applied only to the holder bound right now; the color is not stored, so a rebound end row
     * does not get it back.
     */
    public void setCategoryColor(String color) {
        if (categoryHolder != null) {
            categoryHolder.setDisplayBg(color);
        }
    }

    /**
     * Returns early on an unchanged value to avoid redundant margin updates on every scroll
     * callback that reports the same state.
     */
    public void setSticky(boolean sticky) {
        if (this.stickyHeader == sticky) {
            return;
        }
        this.stickyHeader = sticky;
        if (categoryHolder != null) {
            categoryHolder.updateStickyMargin(sticky);
        }
    }


    public void setMainShopListener(YYYMainShopListener listener) {
        this.mainShopListener = listener;
    }

    public void setLoadingListener(YYLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Puts the end row back into list mode; with shopType 0 and no food categories updateEndItem
     * removes the row, and the null check then skips the tab call because the holders were just
     * cleared.
     */
    public void resetToDefault() {
        categoryMode = NewCategoryViewHolder.MODE_LIST;
        updateEndItem();
        if (categoryHolder != null) {
            categoryHolder.showChannelTabs();
        }
    }

    /**
     * Returns the inner list of whichever end-row helper matches the current mode, or null when no
     * end row is bound; in tab mode with no panel bound it falls back to the category holder's
     * list.
     */
    @Nullable
    public final ChildRecyclerView getActiveRecyclerView() {
        if (categoryMode == NewCategoryViewHolder.MODE_TAB && foodHolder != null) {
            return foodHolder.getProductList();
        }
        return categoryHolder != null ? categoryHolder.getChildRecycler() : null;
    }

    /**
     * Rebuilds the module list from the stored fields in a fixed order; empty or null sources
     * produce no row. For shopType 3 with banners, icons and must-buy data only, the result is
     * banner(tall), icons(unfiltered), must-buy, end row.
     */
    private void rebuildItems() {
        List<Object> next = new ArrayList<>();
        boolean isCps = shopType == 0;
        if (isCps) {
            // Benefits always comes first in the CPS layout, regardless of any data.
            next.add(new ModuleItem(TYPE_BENEFITS, PLACEHOLDER));
        }
        if (isNotEmpty(moduleBanners)) {
            // The option is true outside CPS, which binds the banner at 225dp instead of 105dp.
            next.add(new ModuleItem(TYPE_BANNER, moduleBanners, !isCps));
        }
        if (isNotEmpty(preferredIcons)) {
            // The option is true in CPS, which makes bindSugarIcons drop icons whose name contains
            // a fixed substring.
            next.add(new ModuleItem(TYPE_ICON_HEADER, preferredIcons, isCps));
        }
        if (isNotEmpty(activityBanners)) {
            next.add(new ModuleItem(TYPE_ACTIVITY_BANNER, activityBanners));
        }
        if (isCps) {
            // The gold-bean row is added in CPS even when goldenAccount is null, so
            // setGoldenAccount can later find it through updateItemByType.
            next.add(new ModuleItem(TYPE_GB, goldenAccount));
            if (isNotEmpty(goldenProducts)) {
                next.add(new ModuleItem(TYPE_GOLDEN, goldenProducts));
            }
            if (sceneModules != null) {
                for (YSceneModuleBean bean : sceneModules) {
                    // One row per scene module that has goods; null beans and beans with empty
                    // goods are skipped.
                    if (bean != null && isNotEmpty(bean.getGoodList())) {
                        next.add(new ModuleItem(TYPE_SCENE, bean));
                    }
                }
            }
        }
        // 赠品板块：shopType 不为 0 时显示，位于今日必买之前
        if (!isCps && giftModules != null) {
            for (YPreferredGiftModuleBean giftBean : giftModules) {
                if (giftBean != null && isNotEmpty(giftBean.getGoodList())) {
                    next.add(new ModuleItem(TYPE_GIFT, giftBean));
                }
            }
        }
        if (!isCps && hasMustBuyItems(mustBuyModel)) {
            next.add(new ModuleItem(TYPE_MUST_BUY, mustBuyModel));
        }
        if (!isCps && hasSupermarketItems(supermarketModel)) {
            next.add(new ModuleItem(TYPE_SUPERMARKET, supermarketModel));
        }
        if (isCps && channelZoneData != null) {
            // Channel-zone data feeds two rows: the level bean becomes the channel-zone row and
            // three further fields are wrapped into a new bean for the bao-pin row, each added
            // only when its product list is non-empty.
            YYChannelZoneBean levelBean = channelZoneData.getLevel01vo();
            if (levelBean != null && isNotEmpty(levelBean.getSelfMarketProductItemVos())) {
                next.add(new ModuleItem(TYPE_CHANNEL_ZONE, levelBean));
            }
            YYBaoPinShopBean baoPinShopBean = new YYBaoPinShopBean(
                    channelZoneData.getLevelPItemVos(),
                    channelZoneData.getLevelPShopId(),
                    channelZoneData.getLevelPSubTitle()
            );
            if (isNotEmpty(baoPinShopBean.getLevelPItemVos())) {
                next.add(new ModuleItem(TYPE_BAOPIN, baoPinShopBean));
            }
        }
        // Outside CPS the end row is always present; in CPS it appears only once filtered food
        // categories exist, matching the rule in updateEndItem.
        if (!isCps || isNotEmpty(foodCategories)) {
            next.add(new ModuleItem(TYPE_END, categoryMode));
        }
        // Applied through applyItems rather than setList so that an unchanged layout keeps its
        // bound views and only changed rows rebind.
        applyItems(next);
    }

    /**
     * Keeps views when the new list has the same length and the same type at every position;
     * otherwise drops all cached helpers and replaces the list wholesale.
     */
    private void applyItems(List<Object> next) {
        final List<Object> current = getData();
        // For example current [BENEFITS, GB] and next [BENEFITS, GB, END] differ in size, so the
        // list is swapped; [BANNER, END] to [BANNER, END] with a new banner list keeps its shape.
        boolean sameShape = current.size() == next.size();
        if (sameShape) {
            for (int i = 0; i < current.size(); i++) {
                ModuleItem old = (ModuleItem) current.get(i);
                ModuleItem latest = (ModuleItem) next.get(i);
                if (old.type != latest.type) {
                    sameShape = false;
                    break;
                }
            }
        }
        // The cached helpers point into views the swap will rebind or recycle, so they are cleared
        // first; otherwise later setters would update views that now show other rows.
        if (!sameShape) {
            clearGbHeader();
            setList(next);
            return;
        }
        // Items are always replaced, but a row is notified only when its payload or option is a
        // different object, compared by reference, not by equals; a rebuilt list with equal
        // contents but new instances still rebinds.
        for (int i = 0; i < next.size(); i++) {
            ModuleItem old = (ModuleItem) current.get(i);
            ModuleItem latest = (ModuleItem) next.get(i);
            current.set(i, latest);
            if (old.data != latest.data || old.option != latest.option) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Keeps the end row in step with categoryMode and foodCategories without rebuilding the other
     * rows.
     */
    private void updateEndItem() {
        int endIndex = findEndIndex();
        // In CPS the end row exists only with food categories; removing it also clears the helpers
        // that lived in its view.
        if (shopType == 0 && !isNotEmpty(foodCategories)) {
            if (endIndex != -1) {
                categoryHolder = null;
                foodHolder = null;
                itemRootView = null;
                removeAt(endIndex);
            }
            return;
        }
        // No end row yet: append it at the end of the list, where rebuildItems would also place
        // it.
        if (endIndex == -1) {
            addData(getData().size(), new ModuleItem(TYPE_END, categoryMode));
            return;
        }
        // A new ModuleItem carries the current mode, and the notify makes convert run bindEndItem
        // again with it.
        getData().set(endIndex, new ModuleItem(TYPE_END, categoryMode));
        notifyItemChanged(endIndex);
    }

    /**
     * Maps each view type to its layout; an unknown type falls through to the end-row layout.
     */
    @Override
    @NonNull
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BENEFITS:
                return createBaseViewHolder(parent, R.layout.y_preferred_shop_benefits);
            case TYPE_BANNER:
                return createBaseViewHolder(parent, R.layout.y_preferred_shop_module_banner);
            case TYPE_ICON_HEADER:
                return createBaseViewHolder(parent, R.layout.y_preferred_shop_icon_header);
            case TYPE_ACTIVITY_BANNER:
                return createBaseViewHolder(parent, R.layout.y_preferred_shop_activity_banner);
            case TYPE_GB:
                return createBaseViewHolder(parent, R.layout.yy_fragment_main_gb);
            case TYPE_GOLDEN:
                return createBaseViewHolder(parent, R.layout.y_preferred_shop_golden_products);
            case TYPE_SCENE:
                return createBaseViewHolder(parent, R.layout.y_scene_module);
            case TYPE_MUST_BUY:
                return createBaseViewHolder(parent, R.layout.y_preferred_shop_must_buy);
            case TYPE_SUPERMARKET:
                return createBaseViewHolder(parent, R.layout.y_preferred_shop_supermarket);
            case TYPE_CHANNEL_ZONE:
                return createBaseViewHolder(parent, R.layout.y_shop_channel);
            case TYPE_BAOPIN:
                return createBaseViewHolder(parent, R.layout.y_bao_pin_shop);
            case TYPE_GIFT:
                return createBaseViewHolder(parent, R.layout.y_preferred_shop_gift_module);
            case TYPE_END:
            default:
                return createBaseViewHolder(parent, R.layout.y_preferred_shop_end);
        }
    }

    /**
     * Every row's view type is its ModuleItem.type, so types and layouts stay in step with
     * onCreateDefViewHolder.
     */
    @Override
    public int getDefItemViewType(int position) {
        final ModuleItem item = (ModuleItem) getItem(position);
        return item.type;
    }

    /**
     * Most rows create fresh helper objects on every bind and keep no reference to them; only the
     * gold-bean and end rows cache theirs in fields.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        final ModuleItem module = (ModuleItem) item;
        switch (module.type) {
            // The benefits layout is static, so nothing is bound.
            case TYPE_BENEFITS:
                break;
            case TYPE_BANNER:
                // The option chosen in rebuildItems: true outside CPS gives the taller banner.
                boolean useTallBanner = module.option;
                setBannerHeight(helper.itemView, useTallBanner);
                HWBannerViewHolder banner = new HWBannerViewHolder(getContext(), helper.itemView, mainShopListener, true);
                // The helper is stored as a view tag so the attach and detach callbacks can find
                // it through findBannerHolder to resume or pause it.
                helper.itemView.setTag(R.id.sl_home_fragment, banner);
                banner.setBannerData(asList(module.data));
                break;
            case TYPE_ICON_HEADER:
                bindSugarIcons(helper.itemView, asList(module.data), module.option);
                break;
            case TYPE_ACTIVITY_BANNER:
                HWBannerViewHolder activityBanner = new HWBannerViewHolder(getContext(), helper.itemView, mainShopListener);
                helper.itemView.setTag(R.id.sl_home_fragment, activityBanner);
                activityBanner.setBannerData(asList(module.data));
                break;
            case TYPE_GB:
                // Replaces the cached gold-bean helper with one bound to this view.
                bindGbHeader(helper.itemView, (YGBAccountBean) module.data);
                break;
            case TYPE_GOLDEN:
                bindGoldenProducts(helper.itemView, asList(module.data));
                break;
            case TYPE_SCENE:
                // 每个场景模块独立绑定，不缓存 ViewHolder
                SceneModuleBinder.bind(getContext(), helper.itemView, (YSceneModuleBean) module.data);
                break;
            case TYPE_MUST_BUY:
                bindMustBuy(helper.itemView, (YYYTodayMustBuyListModel) module.data);
                break;
            case TYPE_SUPERMARKET:
                bindSupermarket(helper.itemView, (YYYSupermarketListModel) module.data);
                break;
            case TYPE_CHANNEL_ZONE:
                // Both the channel-zone and bao-pin rows bind into a container found inside the
                // row view, creating a new view helper each time.
                ShopChannelZoneView channelZoneView = new ShopChannelZoneView(getContext());
                channelZoneView.bindData((YYChannelZoneBean) module.data, helper.itemView.findViewById(R.id.flChannelWhole));
                break;
            case TYPE_BAOPIN:
                PartnerBannerHolder partnerBannerView = new PartnerBannerHolder(getContext());
                partnerBannerView.bindData((YYBaoPinShopBean) module.data, helper.itemView.findViewById(R.id.flWhole));
                break;
            case TYPE_GIFT:
                PreferredGiftModuleBinder.bindGiftModule(getContext(), helper.itemView, (YPreferredGiftModuleBean) module.data);
                break;
            case TYPE_END:
                bindEndItem(helper);
                break;
            default:
                break;
        }
    }

    /**
     * Resumes a banner only when its helper was stored as a tag during convert; a row that was
     * never bound has no tag and is skipped.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == TYPE_BANNER || holder.getItemViewType() == TYPE_ACTIVITY_BANNER) {
            HWBannerViewHolder banner = findBannerHolder(holder);
            if (banner != null) {
                banner.resumeBanner();
            }
        }
    }

    /**
     * Banners pause on detach and resume on attach, so a banner scrolled off screen stops while it
     * is off screen.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        if (holder.getItemViewType() == TYPE_BANNER || holder.getItemViewType() == TYPE_ACTIVITY_BANNER) {
            HWBannerViewHolder banner = findBannerHolder(holder);
            if (banner != null) {
                banner.pauseBanner();
            }
        }
        // Super is called last here, after pausing, mirroring attach where super runs first.
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Clears cached helpers only when the recycled view is the one they were bound to; another
     * view of the same type may have been bound more recently and must keep its helpers.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        if (holder.getItemViewType() == TYPE_GB && holder.itemView == gbRootView) {
            if (gbHeader != null) {
                gbHeader.stopAnimations();
            }
            gbHeader = null;
            gbRootView = null;
        } else if (holder.getItemViewType() == TYPE_END && holder.itemView == itemRootView) {
            categoryHolder = null;
            foodHolder = null;
            itemRootView = null;
        }
        super.onViewRecycled(holder);
    }

    /**
     * Binds the trailing category row and caches its helpers; list mode shows the legacy half with
     * a category holder, tab mode shows the self half with the food panel.
     */
    private void bindEndItem(@NonNull BaseViewHolder helper) {
        itemRootView = helper.itemView;
        final View legacyEnd = helper.getView(R.id.layoutPreferredLegacyEnd);
        final View selfEnd = helper.getView(R.id.layoutPreferredSelfEnd);
        // A new holder is created on every list-mode bind, and stored state (sticky margin,
        // listeners, goods paging) is replayed into it because the previous holder is gone.
        if (categoryMode == NewCategoryViewHolder.MODE_LIST) {
            legacyEnd.setVisibility(View.VISIBLE);
            selfEnd.setVisibility(View.GONE);
            helper.getView(R.id.flMore).setOnClickListener(v -> onSubsidyGoodsClick(v));
            categoryHolder = new NewCategoryViewHolder(getContext(), helper.itemView);
            categoryHolder.applyLegacyLayout();
            categoryHolder.updateStickyMargin(stickyHeader);
            categoryHolder.setCategoryListener(categoryListener);
            categoryHolder.setBelviVanListener(belviVanListener);
            categoryHolder.showChannelTabs();
            // Goods are replayed only after setGoodsCategory has run at least once.
            if (lastGoodsCat != null) {
                categoryHolder.updateGoods(currentGoodsCat, hasMore, replaceAll);
            }
        } else if (categoryMode == NewCategoryViewHolder.MODE_TAB) {
            legacyEnd.setVisibility(View.GONE);
            selfEnd.setVisibility(View.VISIBLE);
            // With food categories the panel is created fresh; otherwise a holder left over from
            // an earlier list-mode bind, if any, receives the stored self-buy goods.
            if (foodCategories != null) {
                foodHolder = new PreferredBelviVanPanel(getContext(), selfEnd);
                foodHolder.setCategories(foodCategories);
            } else if (categoryHolder != null && belviVanGoodsList != null) {
                categoryHolder.updateBelviVanGoods(belviVanGoodsList, hasMore, replaceAll);
            }
        }
    }

    /**
     * Rebuilds the gold-bean helper for this view, stopping the previous helper's animations
     * before it is dropped, then starts a pulsing animation on the go button.
     */
    private void bindGbHeader(View root, YGBAccountBean account) {
        if (gbHeader != null && gbRootView != root) {
            gbHeader.stopAnimations();
        }
        FrameLayout flGb = (FrameLayout) root.findViewById(R.id.llGb);
        if (gbHeader != null) {
            gbHeader.stopAnimations();
        }
        gbHeader = new GoldBeanHolder(getContext(), flGb, mainGoldBeanListener);
        gbRootView = root;
        ImageView ivGo = root.findViewById(R.id.ivGbGo);
        // Scales from 0.9 to 1.01 around the view centre; with 500ms, reverse mode and infinite
        // repeats, one grow-and-shrink cycle takes 1000ms and never ends on its own.
        ScaleAnimation pulse = new ScaleAnimation(
                0.9f, 1.01f, 0.9f, 1.01f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(500);
        pulse.setFillAfter(false);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        // Clearing first keeps repeated binds of the same view from leaving an older animation
        // attached.
        ivGo.clearAnimation();
        ivGo.startAnimation(pulse);
        ivGo.setOnClickListener(v -> openHealthSelfList(v));
        gbHeader.updateAccount(account, "setupGbHeader");
    }

    /**
     * Shows icons in a 4-column grid, skipping null items and, when filterSmallShop is true, items
     * whose name contains the fixed substring; names that are null are kept. With 5 icons, one
     * null and one matching, 3 are shown.
     */
    private void bindSugarIcons(View root, List<YYYSugarBeanModel> icons, boolean filterSmallShop) {
        RecyclerView recyclerJinGang = root.findViewById(R.id.recyclerJinGang);
        final List<YYYSugarBeanModel> jinGangBeans = new ArrayList<>();
        if (icons != null) {
            for (YYYSugarBeanModel item : icons) {
                if (item == null) {
                    continue;
                }
                if (!filterSmallShop || item.getName() == null || !item.getName().contains("小店")) {
                    jinGangBeans.add(item);
                }
            }
        }
        // With nothing to show the grid is hidden rather than left as an empty gap.
        if (jinGangBeans.isEmpty()) {
            recyclerJinGang.setVisibility(View.GONE);
            return;
        }
        recyclerJinGang.setVisibility(View.VISIBLE);
        recyclerJinGang.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // VIP status is read once at bind time and captured by the click lambda, so a later login
        // or upgrade takes effect only after a rebind.
        boolean isVip = HWLoginManager.getInstance().isLoggedIn() &&
                HWLoginManager.getInstance().getUserDetail() != null &&
                HWLoginManager.getInstance().getUserDetail().isVip();
        YYYJinGangAdapter adapterJinGang = new YYYJinGangAdapter(R.layout.yy_fragment_main_shop_adapter_jin_gang_item, jinGangBeans, isVip);
        recyclerJinGang.setAdapter(adapterJinGang);
        adapterJinGang.setOnItemClickListener((adapter, view, position) -> onSugarIconClick(jinGangBeans, isVip, adapter, view, position));
    }

    /**
     * The list is non-empty because rebuildItems adds this row only then, so get(0) is safe here;
     * the first product is featured and up to ten more go into a horizontal list.
     */
    private void bindGoldenProducts(View root, List<HWBelviVanGood> products) {
        HWBelviVanGood featured = products.get(0);
        View healthProductItemView = root.findViewById(R.id.layoutGoldenFeatured);
        ProductBeanItemHolder healthProductItemHolder = new ProductBeanItemHolder(getContext(), healthProductItemView);
        healthProductItemHolder.bind(featured, false);
        healthProductItemView.setOnClickListener(v -> onFeaturedClick(featured, v));
        RecyclerView recycler = root.findViewById(R.id.recyclerSelfMark);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);
        // Copies items 1 to 10 at most; with 15 products the list gets indices 1..10, ten items,
        // and with a single product it is empty.
        List<HWBelviVanGood> rest = new ArrayList<>(products.subList(1, Math.min(11, products.size())));
        YPreferredGoldenProductAdapter adapter = new YPreferredGoldenProductAdapter(rest);
        recycler.setAdapter(adapter);
        // Starts the horizontal list at the position the adapter reports as its middle rather than
        // at the start.
        layoutManager.scrollToPositionWithOffset(adapter.getMiddlePosition(), 0);
        root.findViewById(R.id.flMore).setOnClickListener(v -> openHealthSelfListMore(v));
    }

    /**
     * Shows two products per tab in a 2-column grid; the tab click handlers swap header image,
     * products and label, and tabIndex tells the more button which link to open.
     */
    private void bindSupermarket(View root, YYYSupermarketListModel model) {
        ImageView ivSupermarketHeader = root.findViewById(R.id.ivSupermarketHeader);
        ivSupermarketHeader.setImageResource(R.mipmap.y_preferred_supermarket_header);
        RecyclerView recyclerSupermarket = root.findViewById(R.id.recyclerSupermarket);
        recyclerSupermarket.setLayoutManager(new GridLayoutManager(getContext(), 2));
        YYYSupermarketProductAdapter supermarketProductAdapter = new YYYSupermarketProductAdapter(R.layout.y_preferred_shop_supermarket_product_item, takeFirstTwo(model.getTmallSupermarketList()), true);
        recyclerSupermarket.setAdapter(supermarketProductAdapter);
        // Reset on every bind because the freshly bound view always starts on the first tab.
        tabIndex = 0;
        TextView tvSupermarketMore = root.findViewById(R.id.tvMore);
        View viewTB = root.findViewById(R.id.viewTB);
        viewTB.setOnClickListener(v -> showTmallSupermarket(ivSupermarketHeader, supermarketProductAdapter, model, tvSupermarketMore, v));
        View viewJD = root.findViewById(R.id.viewJD);
        viewJD.setOnClickListener(v -> showJdSupermarket(ivSupermarketHeader, supermarketProductAdapter, model, tvSupermarketMore, v));
        root.findViewById(R.id.flMore).setOnClickListener(v -> onMoreSupermarketClick(model, v));
    }

    /**
     * Shows the first must-buy list fully in a vertical list and styles the first tab as selected;
     * each tab click restyles both tabs, swaps the whole list and records a page event.
     */
    private void bindMustBuy(View root, YYYTodayMustBuyListModel model) {
        RecyclerView recyclerMustBuyProduct = root.findViewById(R.id.recyclerMustBuyProduct);
        recyclerMustBuyProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        YYYMustBuyProductAdapter mustBuyProductAdapter = new YYYMustBuyProductAdapter(R.layout.y_preferred_shop_must_buy_product_item, model.getTbTodayMustBuyList(), true);
        recyclerMustBuyProduct.setAdapter(mustBuyProductAdapter);
        TextView tvTB = root.findViewById(R.id.tvTB);
        TextView tvJD = root.findViewById(R.id.tvJD);
        View viewTBBottom = root.findViewById(R.id.viewTBBottom);
        View viewJDBottom = root.findViewById(R.id.viewJDBottom);
        // The initial selected look is set in code so that a rebound view does not keep the
        // second-tab styling from an earlier click.
        tvTB.setTypeface(Typeface.DEFAULT_BOLD);
        tvJD.setTypeface(Typeface.DEFAULT);
        tvTB.setTextColor(Color.parseColor("#8300F9"));
        tvJD.setTextColor(Color.parseColor("#333333"));
        viewTBBottom.setBackgroundResource(R.color.purple_8300f9);
        viewJDBottom.setBackgroundResource(R.color.transparent);
        tvTB.setOnClickListener(v -> {
            tvTB.setTypeface(Typeface.DEFAULT_BOLD);
            tvJD.setTypeface(Typeface.DEFAULT);
            tvTB.setTextColor(Color.parseColor("#8300F9"));
            tvJD.setTextColor(Color.parseColor("#333333"));
            viewTBBottom.setBackgroundResource(R.color.purple_8300f9);
            viewJDBottom.setBackgroundResource(R.color.transparent);
            mustBuyProductAdapter.setList(model.getTbTodayMustBuyList());
            BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_MustBuyTaobaoToday");
        });
        tvJD.setOnClickListener(v -> {
            tvJD.setTypeface(Typeface.DEFAULT_BOLD);
            tvTB.setTypeface(Typeface.DEFAULT);
            tvJD.setTextColor(Color.parseColor("#8300F9"));
            tvTB.setTextColor(Color.parseColor("#333333"));
            viewJDBottom.setBackgroundResource(R.color.purple_8300f9);
            viewTBBottom.setBackgroundResource(R.color.transparent);
            mustBuyProductAdapter.setList(model.getJdTodayMustBuyList());
            BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_MustBuyJingdongToday");
        });
        root.findViewById(R.id.flMore).setOnClickListener(v -> onMustBuyQualityMore(v));
        root.findViewById(R.id.tvGoMore).setOnClickListener(v -> onMustBuyMore(v));
    }

    /**
     * First-tab handler for the supermarket row; tabIndex 0 makes onMoreSupermarketClick use the
     * first jump URL.
     */
    private void showTmallSupermarket(ImageView ivSupermarketHeader,
                                      YYYSupermarketProductAdapter productAdapter,
                                      YYYSupermarketListModel model,
                                      TextView tvSupermarketMore,
                                      View v) {
        ivSupermarketHeader.setImageResource(R.mipmap.y_preferred_supermarket_header);
        productAdapter.setList(takeFirstTwo(model.getTmallSupermarketList()));
        tvSupermarketMore.setText("更多天猫超市好货");
        tabIndex = 0;
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_TmallSupermarket");
    }

    /**
     * Second-tab handler; tabIndex 1 routes the more button to the second jump URL.
     */
    private void showJdSupermarket(ImageView ivSupermarketHeader,
                                   YYYSupermarketProductAdapter productAdapter,
                                   YYYSupermarketListModel model,
                                   TextView tvSupermarketMore,
                                   View v) {
        ivSupermarketHeader.setImageResource(R.mipmap.y_preferred_supermarket_header_jd);
        productAdapter.setList(takeFirstTwo(model.getJdSupermarketList()));
        tvSupermarketMore.setText("更多京东超市好货");
        tabIndex = 1;
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_TmallSupermarket");
    }

    /**
     * A tap on a jumpType 8 icon by a non-VIP user opens a fixed web page instead of the normal
     * jump; every tap is tracked with the label "storeName;iconName", or ";iconName" when no user
     * detail is loaded.
     */
    private void onSugarIconClick(List<YYYSugarBeanModel> jinGangBeans,
                                  boolean isVip,
                                  BaseQuickAdapter adapter,
                                  View view,
                                  int position) {
        YYYSugarBeanModel bean = jinGangBeans.get(position);
        if (isVip || bean.getJumpType() != 8) {
            handleJump(bean.getJumpType(), bean.getJumpUrl(), bean.getJumpChannelId(), bean.getJumpGoodsId());
        } else {
            Navigator.getInstance().openShowWebView(getContext(), "https://m.shop.example/app/activity-goods?id=476");
        }
        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail() != null) {
            BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_IconClick", HWLoginManager.getInstance().getUserDetail().getChannelStoreName() + ";" + bean.getName());
        } else {
            BuriedTracker.getInstance().trackEvent("ZLHShoppingPage", "ZLHShoppingPage_IconClick", ";" + bean.getName());
        }
    }

    private void onSubsidyGoodsClick(View v) {
        Navigator.getInstance().openSubsidyGoods(getContext());
    }

    private void openHealthSelfList(View v) {
        Navigator.getInstance().openWebViewOrLogin(getContext(), "https://m.shop.example/app/health/self/list", true);
    }

    private void onFeaturedClick(HWBelviVanGood featured, View v) {
        Navigator.getInstance().openHealthBuyDetail(getContext(), featured.getProductId());
    }

    private void openHealthSelfListMore(View v) {
        Navigator.getInstance().openWebViewOrLogin(getContext(), "https://m.shop.example/app/health/self/list", true);
    }

    private void onMoreSupermarketClick(YYYSupermarketListModel model, View v) {
        // Each branch passes a different link code to the listener and does nothing without one.
        if (tabIndex == 0) {
            if (mainShopListener != null) {
                mainShopListener.changeLink(model.getTmallSupermarketJumpUrl(), 3);
                BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_MoreTmallSupermarkets");
            }
        } else {
            if (mainShopListener != null) {
                mainShopListener.changeLink(model.getJdSupermarketJumpUrl(), 1);
                BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_MoreJINGdongSupermarket");
            }
        }
    }

    private void onMustBuyQualityMore(View v) {
        Navigator.getInstance().openWebViewOrLogin(getContext(), "https://m.shop.example/app/must-buy-today", true);
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_BuyMoreQualityToday");
    }

    private void onMustBuyMore(View v) {
        Navigator.getInstance().openWebViewOrLogin(getContext(), "https://m.shop.example/app/must-buy-today", true);
        BuriedTracker.getInstance().trackShoppingPage("ZLHPopupWindowPage_BuyMoreToday");
    }

    /**
     * Routes all icon jumps through the shared dispatcher, passing mainShopListener so
     * link-changing jump types can reach the host.
     */
    public void handleJump(int jumpType, String url, int channelId, String goodsId) {
        JumpDispatcher.dispatchJump(getContext(), mainShopListener,
                jumpType, url, channelId, goodsId);
    }

    /**
     * Maps jump types 1 to 8 to navigation: 1 opens a channel, 2 a web view, 3 a fixed screen
     * chosen by code, 4 a mini program path, 5 to 7 pass the URL to the listener with codes 1, 3
     * and 2, and 8 tracks and opens a doctor page or a mini program; other types do nothing.
     */
    public void handleJumpType(int jumpType, String jumpUrl, int jumpChannelId, String jumpGoodId) {
        if (jumpType == 1) {
            Navigator.getInstance().openByChannel(getContext(), jumpChannelId, jumpGoodId);
        } else if (jumpType == 2) {
            Navigator.getInstance().openShowWebView(getContext(), jumpUrl);
        } else if (jumpType == 3) {
            handleLegacyJump(jumpUrl);
        } else if (jumpType == 4) {//小程序跳转
            ShareUtils.launchMiniProgramWithPath(jumpUrl);
        } else if (jumpType == 5) {//京东超市跳转
            if (mainShopListener != null) {
                mainShopListener.changeLink(jumpUrl, 1);
            }
        } else if (jumpType == 6) {//天猫超市跳转
            if (mainShopListener != null) {
                mainShopListener.changeLink(jumpUrl, 3);
            }
        } else if (jumpType == 7) {
            if (mainShopListener != null) {
                mainShopListener.changeLink(jumpUrl, 2);
            }
        } else if (jumpType == 8) {
            BuriedTracker.getInstance().trackEvent("XMHealthPage", "HealthPage_TopBanner", "8,中医");
            // Opens the doctor page only when the logged-in user's medical directory asks for an
            // in-app jump; with any link of that chain null it falls back to the fixed mini
            // program path.
            if (HWLoginManager.getInstance().getUserDetail() != null
                    && HWLoginManager.getInstance().getUserDetail().getMedicalDirectoryVo() != null
                    && HWLoginManager.getInstance().getUserDetail().getMedicalDirectoryVo().isJumpApp()) {
                Navigator.getInstance().openDoctorDetail(getContext(), HWLoginManager.getInstance().getUserDetail().getMedicalDirectoryVo().getId());
            } else {
                String miniProAp = "packages/tcm/apply/apply";
                ShareUtils.launchMiniProgramWithPath(miniProAp);
            }
        }
    }

    /**
     * The URL here is a short code string, not a link; "0" and "1" share a target, and null or any
     * other value does nothing since the constant sits on the left of equals.
     */
    private void handleLegacyJump(String jumpUrl) {
        if ("0".equals(jumpUrl) || "1".equals(jumpUrl)) {
            Navigator.getInstance().openMainShop(getContext());
        } else if ("2".equals(jumpUrl)) {
            Navigator.getInstance().openMainVip(getContext());
        } else if ("3".equals(jumpUrl)) {
            Navigator.getInstance().openShareWebViewPlain(getContext());
        } else if ("4".equals(jumpUrl)) {
            Navigator.getInstance().openSleepChat(getContext());
        }
    }

    /**
     * Sets the banner height to 225dp or 105dp in pixels and writes the layout params only when
     * the height changes, avoiding a needless layout pass.
     */
    private void setBannerHeight(View root, boolean useTallBanner) {
        View bannerRoot = root.findViewById(R.id.fl_root);
        ViewGroup.LayoutParams lp = bannerRoot.getLayoutParams();
        // Rounds to the nearest pixel: at density 3, 225dp gives 675.5 truncated to 675; at 2.75,
        // 105dp gives 289.25, truncated to 289.
        int targetHeight = dpToPx(useTallBanner ? 225 : 105);
        if (lp.height != targetHeight) {
            lp.height = targetHeight;
            bannerRoot.setLayoutParams(lp);
        }
    }

    /**
     * Unchecked cast of a row payload; the element type is taken on trust from the view type
     * chosen in rebuildItems.
     */
    private <T> List<T> asList(Object data) {
        return (List<T>) data;
    }

    /**
     * The must-buy row appears if either of its two lists has items; the supermarket check follows
     * the same rule.
     */
    private boolean hasMustBuyItems(@Nullable YYYTodayMustBuyListModel model) {
        return model != null && (isNotEmpty(model.getTbTodayMustBuyList()) || isNotEmpty(model.getJdTodayMustBuyList()));
    }

    private boolean hasSupermarketItems(@Nullable YYYSupermarketListModel model) {
        return model != null && (isNotEmpty(model.getTmallSupermarketList()) || isNotEmpty(model.getJdSupermarketList()));
    }

    /**
     * Null and empty lists are treated alike throughout rebuildItems.
     */
    private boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Returns null for rows bound without a banner helper tag, so the attach and detach callbacks
     * can call it for any holder.
     */
    @Nullable
    private HWBannerViewHolder findBannerHolder(@NonNull BaseViewHolder holder) {
        Object tag = holder.itemView.getTag(R.id.sl_home_fragment);
        if (tag instanceof HWBannerViewHolder) {
            return (HWBannerViewHolder) tag;
        }
        return null;
    }

    /**
     * Drops every cached helper, gold-bean and end row alike, before a full list swap; the
     * gold-bean animations are stopped first so they do not keep running on a view the adapter no
     * longer tracks.
     */
    private void clearGbHeader() {
        if (gbHeader != null) {
            gbHeader.stopAnimations();
        }
        gbHeader = null;
        gbRootView = null;
        categoryHolder = null;
        foodHolder = null;
        itemRootView = null;
    }

    /**
     * Stops the gold-bean animations but keeps the helper and view references, so a later bind or
     * recycle still finds and replaces them.
     */
    public void releaseGbHeader() {
        if (gbHeader != null) {
            gbHeader.stopAnimations();
        }
    }

    /**
     * Returns a new list of at most two items so the product adapter never shares the model's
     * list; 5 items give 2, 1 gives 1, null or empty give an empty list.
     */
    private List<HWHomeGood> takeFirstTwo(List<HWHomeGood> src) {
        if (src == null || src.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(src.subList(0, Math.min(2, src.size())));
    }

    /**
     * Builds new category beans rather than editing the source: null categories and null products
     * are dropped, and a category is skipped when it has no products and a blank or null image.
     * For example [null, A(0 products, image " "), B(2 products)] becomes [B].
     */
    private List<YYHealthFoodCategoryBean> filterCategories(List<YYHealthFoodCategoryBean> source) {
        List<YYHealthFoodCategoryBean> next = new ArrayList<>();
        if (source == null) {
            return next;
        }
        for (YYHealthFoodCategoryBean item : source) {
            if (item == null) {
                continue;
            }
            List<HWBelviVanGood> safeProducts = new ArrayList<>();
            if (item.getProductItemVos() != null) {
                for (HWBelviVanGood product : item.getProductItemVos()) {
                    if (product != null) {
                        safeProducts.add(product);
                    }
                }
            }
            String safeImage = item.getImgUrl();
            // A category with an image but no products is kept, so the panel can still show its
            // picture.
            if (safeProducts.isEmpty() && (safeImage == null || safeImage.trim().isEmpty())) {
                continue;
            }
            YYHealthFoodCategoryBean safeItem = new YYHealthFoodCategoryBean();
            safeItem.setId(item.getId());
            safeItem.setName(item.getName());
            safeItem.setImgUrl(safeImage);
            safeItem.setJumpUrl(item.getJumpUrl());
            safeItem.setProductItemVos(safeProducts);
            next.add(safeItem);
        }
        return next;
    }

    /**
     * Adds 0.5 before the int cast so positive values round to the nearest pixel instead of always
     * rounding down.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Linear scan for the first end row; returns -1 when there is none, which updateEndItem uses
     * to choose between adding and replacing.
     */
    public int findEndIndex() {
        for (int i = 0; i < getData().size(); i++) {
            ModuleItem item = (ModuleItem) getData().get(i);
            if (item.type == TYPE_END) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces only the first row of the given type and keeps its option; does nothing when no row
     * of that type exists.
     */
    private void updateItemByType(int type, Object data) {
        for (int i = 0; i < getData().size(); i++) {
            ModuleItem item = (ModuleItem) getData().get(i);
            if (item.type == type) {
                ModuleItem replacement = new ModuleItem(type, data, item.option);
                getData().set(i, replacement);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Immutable row entry; applyItems detects changes by comparing data and option by reference,
     * so updates must come as new instances, not mutated fields.
     */
    public static final class ModuleItem {

        public final int type;
        public final Object data;
        /**
         * Per-type flag: tall height for banners, name filtering for the icon header, false
         * everywhere else.
         */
        public final boolean option;

        /**
         * Rows without a variant default the option to false.
         */
        public ModuleItem(int type, Object data) {
            this(type, data, false);
        }

        public ModuleItem(int type, Object data, boolean option) {
            this.type = type;
            this.data = data;
            this.option = option;
        }
    }
}
