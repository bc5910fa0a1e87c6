/*
 * Feeds a home-page RecyclerView with exactly seven rows, one per section; each POSITION_* index
 * maps to a single TYPE_* view type and its own view holder. Setter methods copy new data into
 * per-section fields and notify only their own row, so onBindViewHolder pushes the current data
 * into the holder on rebind. Listeners are stored first and handed to holders when the holders are
 * created or, for the category row, on every bind. The category row's holder is cached so callers
 * can reach its nested ChildRecyclerView.
 */
package com.jy.hotwheel.home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.home.model.HWBossBanner;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWNotice;
import com.jy.hotwheel.home.viewholder.HWActivityViewHolder;
import com.jy.hotwheel.home.viewholder.HWBannerViewHolder;
import com.jy.hotwheel.home.viewholder.HWFlashSaleViewHolder;
import com.jy.hotwheel.home.viewholder.HWHotProductViewHolder;
import com.jy.hotwheel.home.viewholder.HWNoticeViewHolder;
import com.jy.hotwheel.home.viewholder.HWTypeItemViewHolder;
import com.jy.hotwheel.home.viewholder.HWTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes. TYPE_UNKNOWN is returned only for positions outside 0 to 6, which
     * getItemCount never produces.
     */
    public static final int TYPE_UNKNOWN = 1000;
    public static final int TYPE_BANNER = 1024; //banner
    public static final int TYPE_TYPE = 1025; //类型
    public static final int TYPE_NOTICE = 1026; //公告
    public static final int TYPE_ACTIVITY = 1027; //其他活动
    public static final int TYPE_HOT_PRODUCT = 1028; //热卖商品
    public static final int TYPE_FLASH_SALE = 1029;//限时秒杀
    public static final int TYPE_CATEGORY = 1030;//商品分类
    /**
     * Fixed row indices. getItemCount, getItemViewType and every notifyItemChanged call rely on
     * these staying 0 to 6 in this order.
     */
    public static final int POSITION_BANNER = 0;
    public static final int POSITION_TYPE = 1;
    public static final int POSITION_NOTICE = 2;
    public static final int POSITION_ACTIVITY = 3;
    public static final int POSITION_HOT_PRODUCT = 4;
    public static final int POSITION_FLASH_SALE = 5;
    public static final int POSITION_CATEGORY = 6;

    // data
    private List<HWBannerModel> bannerList = new ArrayList<>();
    /**
     * setBannerData fills this from the same banner list as bannerList, so the banner and activity
     * rows show the same items.
     */
    private List<HWBannerModel> activityList = new ArrayList<>();
    private List<HWHomeGood> hotProductList = new ArrayList<>();
    private List<HWHomeGood> flashSaleList = new ArrayList<>();
    private List<HWGoodsCat> goodsCats = new ArrayList<>();
    /**
     * Null until setGoodsListCat is called; while it is null, addCategoryGoods discards its input.
     */
    private HWGoodsListCat goodsListCat; //商品分类
    /**
     * Passed to the category holder on bind. selectCategory also refreshes the row, while
     * setSelectedCategoryIndex only stores the value for the next bind.
     */
    private int selectedCategoryIndex;
    private boolean categoryVisible = true;


    private List<HWNotice> noticeList = new ArrayList<>();

    // listener
    private HWTypeItemViewHolder.OnTypeItemClickListenner typeItemClickListener;
    private HWFlashSaleViewHolder.OnFlashSaleMoreListenner flashSaleMoreListener;
    private SimpleCategoryViewHolder.SimpleCategoryListenner categoryListener;
    private HWMustPushViewHolder.OnMustPushShareListenner mustPushListener;
    /**
     * The last category holder created or bound, kept so getCategoryRecyclerView can reach its
     * child list; null until that row is first created.
     */
    private SimpleCategoryViewHolder categoryViewHolder;


    public void setOnTypeItemClickListener(HWTypeItemViewHolder.OnTypeItemClickListenner typeItemClickListenner) {
        this.typeItemClickListener = typeItemClickListenner;
    }

    public void setOnMustPushShareListener(HWMustPushViewHolder.OnMustPushShareListenner mListenner) {
        this.mustPushListener = mListenner;
    }

    public void addCategoryGoods(List<HWHomeGood> list) {
        if(goodsListCat != null ) {
            // Appends to the list held by the current goodsListCat object, so anything else
            // holding that object sees the extra items too.
            goodsListCat.getList().addAll(list);
            notifyItemChanged(POSITION_CATEGORY);
        }
    }

    public int getSelectedCategoryIndex() {
        return selectedCategoryIndex;
    }

    /**
     * Returns null before the category row has been created.
     */
    public final ChildRecyclerView getCategoryRecyclerView() {
        if(categoryViewHolder != null) {
            return categoryViewHolder.getChildRecyclerView();
        }
        return null;
    }

    public void setCategoryVisible(boolean aBoolean) {
        this.categoryVisible = aBoolean;
        notifyItemChanged(POSITION_CATEGORY);
    }




    public void setFansGoods(List<HWHomeGood> hwFansGoods) {

    }

    public void setBannerData(HWBossBanner hwBossBanner) {
        bannerList.clear();
        activityList.clear();
        // Both lists are cleared and refilled from getHomeBannerList, and only rows 0 and 3 are
        // refreshed.
        bannerList.addAll(hwBossBanner.getHomeBannerList());
        activityList.addAll(hwBossBanner.getHomeBannerList());
        notifyItemChanged(POSITION_BANNER);
        notifyItemChanged(POSITION_ACTIVITY);
    }

    @Override
    public int getItemCount() {
        // The count is constant, matching the seven POSITION_* rows however much data each section
        // holds, so an empty section still gets a row.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 4 maps to TYPE_HOT_PRODUCT (1028), which onCreateViewHolder turns
        // into an HWHotProductViewHolder inflated from hw_home_hotproduct.
        if (position == POSITION_BANNER) {
            return TYPE_BANNER;
        } else if (position == POSITION_TYPE) {
            return TYPE_TYPE;
        } else if (position == POSITION_NOTICE) {
            return TYPE_NOTICE;
        } else if (position == POSITION_ACTIVITY) {
            return TYPE_ACTIVITY;
        } else if (position == POSITION_HOT_PRODUCT) {
            return TYPE_HOT_PRODUCT;
        } else if (position == POSITION_FLASH_SALE) {
            return TYPE_FLASH_SALE;
        } else if (position == POSITION_CATEGORY) {
            return TYPE_CATEGORY;
        }
        return TYPE_UNKNOWN;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, so each cast matches the class that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case TYPE_BANNER:
                ((HWBannerViewHolder) holder).setBannerData(bannerList);
                break;
            case TYPE_TYPE:
                ((HWTypeViewHolder) holder).initAdapter();
                break;
            case TYPE_NOTICE:
                ((HWNoticeViewHolder) holder).showNotices(noticeList);
                break;
            case TYPE_ACTIVITY:
                ((HWActivityViewHolder) holder).bindBanner(activityList);
                break;
            case TYPE_HOT_PRODUCT:
                ((HWHotProductViewHolder) holder).bind(hotProductList);
                break;
            case TYPE_FLASH_SALE:
                ((HWFlashSaleViewHolder) holder).setFlashSaleItems(flashSaleList);
                break;
            case TYPE_CATEGORY:
                SimpleCategoryViewHolder temp2 = (SimpleCategoryViewHolder) holder;
                // Listeners are reapplied on each bind, so a listener set after the holder was
                // created still reaches it, and the bound holder replaces the cached one.
                temp2.setListener(this.categoryListener);
                temp2.setMustPushShareListener(mustPushListener);
                categoryViewHolder = temp2;
                temp2.showGoodsList(goodsCats, goodsListCat, selectedCategoryIndex, categoryVisible);
                break;
            default:
                break;
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        View _v;
        switch (viewType) {
            case TYPE_BANNER:
                _v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_banner, parent, false);
                result = new HWBannerViewHolder(parent.getContext(), _v);
                break;
            case TYPE_TYPE:
                _v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_type, parent, false);
                // typeItemClickListener is read only here, so it must be set before this row's
                // holder is created; later changes do not reach an existing holder.
                result = new HWTypeViewHolder(parent.getContext(), _v, typeItemClickListener);
                break;
            case TYPE_NOTICE:
                _v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_notice, parent, false);
                result = new HWNoticeViewHolder(parent.getContext(), _v);
                break;
            case TYPE_ACTIVITY:
                _v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_activity, parent, false);
                result = new HWActivityViewHolder(parent.getContext(), _v);
                break;
            case TYPE_HOT_PRODUCT:
                _v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_hotproduct, parent, false);
                result = new HWHotProductViewHolder(parent.getContext(), _v);
                break;
            case TYPE_FLASH_SALE:
                _v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_flashsale, parent, false);
                // flashSaleMoreListener is likewise passed only at creation.
                result = new HWFlashSaleViewHolder(parent.getContext(), _v, flashSaleMoreListener);
                break;
            case TYPE_CATEGORY:
                _v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_end, parent, false);
                // The holder receives the goodsCats list at creation, and showGoodsList passes it
                // again on each bind.
                SimpleCategoryViewHolder temp = new SimpleCategoryViewHolder(parent.getContext(), _v, goodsCats);
                temp.setListener(this.categoryListener);
                temp.setMustPushShareListener(this.mustPushListener);
                categoryViewHolder = temp;
                result = temp;
                break;
            // The default case leaves result null; only TYPE_UNKNOWN reaches it, and positions 0
            // to 6 never produce that type.
            default:
                break;
        }
        return result;
    }

    public void setGoodsCats(List<HWGoodsCat> hwGoodsCats) {
        // Cleared and refilled in place rather than reassigned, so the same list object that was
        // passed to the category holder at creation stays the one in use.
        this.goodsCats.clear();
        this.goodsCats.addAll(hwGoodsCats);
        notifyItemChanged(POSITION_CATEGORY);
    }

    public void selectCategory(int index) {
        this.selectedCategoryIndex = index;
        notifyItemChanged(POSITION_CATEGORY);
    }

    public void setGoodsListCat(HWGoodsListCat hwGoodsListCat) {
        this.goodsListCat = hwGoodsListCat;
        notifyItemChanged(POSITION_CATEGORY);
    }

    public void setFlashSaleGoods(List<HWHomeGood> hwKillGoods) {
        flashSaleList.clear();
        flashSaleList.addAll(hwKillGoods);
        notifyItemChanged(POSITION_FLASH_SALE);
    }

    public void setNotices(List<HWNotice> newsBean) {
        // Unlike the other section setters, this keeps the caller's list itself instead of copying
        // it, so later changes the caller makes to that list show on the next bind.
        noticeList = newsBean;
        notifyItemChanged(POSITION_NOTICE);
    }

    public void setHotProducts(List<HWHomeGood> hwPushGoods) {
        hotProductList.clear();
        hotProductList.addAll(hwPushGoods);
        notifyItemChanged(POSITION_HOT_PRODUCT);
    }

    public void setSelectedCategoryIndex(int catSelectedIndex) {
        // Does not notify; the change shows when row 6 is next bound.
        this.selectedCategoryIndex = catSelectedIndex;
    }

    public void setOnFlashSaleMoreListener(HWFlashSaleViewHolder.OnFlashSaleMoreListenner flashSaleMoreListenner) {
        this.flashSaleMoreListener = flashSaleMoreListenner;
    }

    public void replaceGoodsCats(List<HWGoodsCat> goodsCats) {
        // Swaps the list reference without a refresh. Later setGoodsCats calls clear and fill this
        // new list, and the next bind of row 6 passes it on.
        this.goodsCats = goodsCats;
    }

    public void setCategoryListener(SimpleCategoryViewHolder.SimpleCategoryListenner listenner) {
        this.categoryListener = listenner;
    }
}
