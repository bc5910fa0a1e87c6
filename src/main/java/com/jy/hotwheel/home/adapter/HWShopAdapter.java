/*
 * Serves a shop home screen as a fixed list of six rows, where each position has exactly one view
 * type. Setters store data in fields and call notifyItemChanged for their row, and
 * onBindViewHolder then pushes the stored data into that row's holder. The last row is a category
 * holder that shows either a list-mode or a tab-mode goods list, chosen by catType. The set*List
 * methods reset paging, the add* methods append pages, and the canLoadMore and needsLoad flags
 * travel with each bind. The click listeners should be set before the rows are created, because
 * onCreateViewHolder hands them to the new holders.
 */
package com.jy.hotwheel.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBannerModel;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWPendingNbInfo;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.home.model.HWBelviVanGoodsList;
import com.jy.hotwheel.home.model.HWShopBillionSubsidy;
import com.jy.hotwheel.home.model.HWTodayRecommend;
import com.jy.hotwheel.home.viewholder.HWBannerViewHolder;
import com.jy.hotwheel.home.viewholder.HWBillionSubsidyViewHolder;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;
import com.jy.hotwheel.home.viewholder.HWBelviVanItemViewHolder;
import com.jy.hotwheel.home.viewholder.HWShopNbViewHolder;
import com.jy.hotwheel.home.viewholder.HWTodayRecommendViewHolder;
import com.jy.hotwheel.home.viewholder.HWTypeItemViewHolder;
import com.jy.hotwheel.home.viewholder.HWTypeViewHolder;
import com.jy.hotwheel.home.widget.ChildRecyclerView;
import com.jy.hotwheel.home.widget.NewCategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HWShopAdapter extends RecyclerView.Adapter {
    // view type
    public static final int VIEW_TYPE_DEFAULT = 1000;
    /**
     * These view types are returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; VIEW_TYPE_DEFAULT is returned only for a position outside 0 to 5.
     */
    public static final int VIEW_TYPE_TOP_SPACING = 1023;
    public static final int VIEW_TYPE_BANNER = 1024;
    public static final int VIEW_TYPE_TYPES = 1025;
    public static final int VIEW_TYPE_TODAY_RECOMMEND = 1026;
    public static final int VIEW_TYPE_BILLION_SUBSIDY = 1027;
    public static final int VIEW_TYPE_NEW_CATEGORY = 1030;
    // position
    public static final int POSITION_TOP_SPACING = 0;
    /**
     * Read by position, the rows run top spacing 0, today recommend 1, types 2, banner 3, billion
     * subsidy 4 and goods 5, which gives the six positions counted by getItemCount.
     */
    public static final int POSITION_BANNER = 3;
    public static final int POSITION_TYPES = 2;
    public static final int POSITION_TODAY_RECOMMEND = 1;
    public static final int POSITION_BILLION_SUBSIDY = 4;
    public static final int POSITION_GOODS = 5;
    /**
     * Only stored and returned here; no bind reads it.
     */
    private int selectedCatIndex;
    private List<HWBannerModel> bannerModels = new ArrayList<>();
    private String startColor;
    private String endColor;
    /**
     * Raised by setBannerColors and cleared by the next banner bind, so that bind applies the
     * colors instead of the banner list.
     */
    private boolean colorChanged = false;
    private List<HWGoodsCat> goodsCats = new ArrayList<>();
    private HWGoodsListCat goodsListCat;
    private HWBelviVanGoodsList belviVanGoodsList;
    /**
     * Holds the category holder most recently created or bound, and stays null until row 5 is
     * created.
     */
    private NewCategoryViewHolder categoryViewHolder;
    /**
     * Both flags are passed to the category holder on every goods bind, and both are reset to true
     * whenever a new goods list is set.
     */
    private boolean canLoadMore = true;
    private boolean needsLoad = true;
    private HWTypeItemViewHolder.OnTypeItemClickListenner typeItemListener;
    private NewCategoryViewHolder.SimpleCategoryListenner categoryListener;
    private HWNewProductItemViewHolder.Listenner productListener;
    private HWBelviVanItemViewHolder.Listenner belviVanListener;
    /**
     * Picks which goods model the goods bind shows; it starts in list mode.
     */
    private int catType = NewCategoryViewHolder.MODE_LIST;
    private HWTodayRecommend todayRecommend;
    private HWShopBillionSubsidy billionSubsidy;
    private HWPendingNbInfo pendingNbInfo;


    /**
     * Appends a page to the list-mode goods and rebinds row 5. A null page means there is no more
     * data: canLoadMore becomes false and the method returns before clearing needsLoad. Otherwise
     * canLoadMore takes the result of addAll, so an empty page yields false. With no goodsListCat,
     * nothing is appended or notified, but needsLoad is still cleared.
     */
    public void addGoods(List<HWHomeGood> goods) {
        catType = NewCategoryViewHolder.MODE_LIST;
        if (goodsListCat != null) {
            if (goods == null) {
                canLoadMore = false;
                notifyItemChanged(POSITION_GOODS);
                return;
            }
            canLoadMore = goodsListCat.getList().addAll(goods);
            notifyItemChanged(POSITION_GOODS);
        }
        needsLoad = false;
    }

    /**
     * Tab-mode twin of addGoods with the same null, empty-page and flag rules, applied to the
     * product items of belviVanGoodsList.
     */
    public void addBelviVanGoods(List<HWBelviVanGood> goods) {
        catType = NewCategoryViewHolder.MODE_TAB;
        if (belviVanGoodsList != null) {
            if (goods == null) {
                canLoadMore = false;
                notifyItemChanged(POSITION_GOODS);
                return;
            }
            canLoadMore = belviVanGoodsList.getProductItem().addAll(goods);
            notifyItemChanged(POSITION_GOODS);
        }
        needsLoad = false;
    }

    public int getSelectedCatIndex() {
        return selectedCatIndex;
    }

    /**
     * Returns the inner scrolling list of the goods row, or null before that row has been created.
     */
    public final ChildRecyclerView getChildRecyclerView() {
        if (categoryViewHolder != null)
            return categoryViewHolder.getChildRecycler();
        return null;
    }

    /**
     * Only raises colorChanged and rebinds the banner row; the colors reach the holder in
     * onBindViewHolder.
     */
    public void setBannerColors(String startColor, String endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        colorChanged = true;
        notifyItemChanged(POSITION_BANNER);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position, @NonNull @NotNull List payloads) {
        // With no payload, this does a full bind. If the first payload reads "checkTB", only
        // checkTaobao runs on the holder, and the cast expects that payload to be sent for the
        // goods row alone. Any other payload is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if ("checkTB".equals(payloads.get(0).toString())) {
            ((NewCategoryViewHolder) holder).checkTaobao();
        }


    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TOP_SPACING:
                View top_spacing = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_top_spacing, parent, false);
                return new HWShopNbViewHolder(parent.getContext(), top_spacing);
            case VIEW_TYPE_TODAY_RECOMMEND:
                View today_recommend = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_shop_today_recommend, parent, false);
                return new HWTodayRecommendViewHolder(parent.getContext(), today_recommend);
            case VIEW_TYPE_TYPES:
                View type = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_type, parent, false);
                // The type row receives typeItemListener only here, so a later call to
                // setTypeItemListener does not reach an already-created holder.
                return new HWTypeViewHolder(parent.getContext(), type, typeItemListener);
            case VIEW_TYPE_BANNER:
                View banner = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_new_banner, parent, false);
                return new HWBannerViewHolder(parent.getContext(), banner);
            case VIEW_TYPE_BILLION_SUBSIDY:
                View billion_subsidy = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_shop_billion_subsidy, parent, false);
                return new HWBillionSubsidyViewHolder(parent.getContext(), billion_subsidy);
            case VIEW_TYPE_NEW_CATEGORY:
                View new_cats = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_new_end, parent, false);
                NewCategoryViewHolder newCategoryViewHolder = new NewCategoryViewHolder(parent.getContext(), new_cats);
                newCategoryViewHolder.setCategoryListener(categoryListener);
                newCategoryViewHolder.setProductListener(productListener);
                newCategoryViewHolder.setBelviVanListener(belviVanListener);
                // Kept so that getChildRecyclerView and setCategoryColor can reach the goods row
                // without a rebind.
                this.categoryViewHolder = newCategoryViewHolder;
                return newCategoryViewHolder;
        }
        return null;


    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Lets the banner holder react when its view leaves the window.
        if (holder instanceof HWBannerViewHolder) {
            ((HWBannerViewHolder) holder).onDetached();
        }
    }

    /**
     * Copies the entries into the adapter's own list, clearing it first, so later changes to the
     * caller's list are not seen.
     */
    public void setBanners(List<HWBannerModel> bannerModels) {
        this.bannerModels.clear();
        this.bannerModels.addAll(bannerModels);
        notifyItemChanged(POSITION_BANNER);
    }

    public void setBillionSubsidy(HWShopBillionSubsidy billionSubsidy) {
        this.billionSubsidy = billionSubsidy;
        notifyItemChanged(POSITION_BILLION_SUBSIDY);
    }


    /**
     * Applies the color directly to the holder without a rebind; if row 5 has not been created
     * yet, the call has no effect.
     */
    public void setCategoryColor(String color) {
        if (categoryViewHolder != null) {
            categoryViewHolder.setDisplayBg(color);
        }
    }


    /**
     * Swaps in a fresh list-mode model, resets both paging flags and switches to list mode, so the
     * next goods bind starts loading from scratch.
     */
    public void setGoodsListCat(HWGoodsListCat goodsListCat) {
        this.goodsListCat = goodsListCat;
        canLoadMore = true;
        needsLoad = true;
        catType = NewCategoryViewHolder.MODE_LIST;
        notifyItemChanged(POSITION_GOODS);
    }

    public void setBelviVanGoodsList(HWBelviVanGoodsList belviVanGoodsList) {
        this.belviVanGoodsList = belviVanGoodsList;
        canLoadMore = true;
        needsLoad = true;
        catType = NewCategoryViewHolder.MODE_TAB;
        notifyItemChanged(POSITION_GOODS);
    }

    public void setTodayRecommend(HWTodayRecommend todayRecommend) {
        this.todayRecommend = todayRecommend;
        notifyItemChanged(POSITION_TODAY_RECOMMEND);
    }

    /**
     * Does not notify, so no row is rebound by this call.
     */
    public void setSelectedCatIndex(int selectedCatIndex) {
        this.selectedCatIndex = selectedCatIndex;
    }

    public void setCategoryListener(NewCategoryViewHolder.SimpleCategoryListenner listenner) {
        this.categoryListener = listenner;
    }

    public void setTypeItemListener(HWTypeItemViewHolder.OnTypeItemClickListenner mListenner) {
        this.typeItemListener = mListenner;
    }

    public void setProductListener(HWNewProductItemViewHolder.Listenner mListenner) {
        this.productListener = mListenner;
    }

    public void setBelviVanListener(HWBelviVanItemViewHolder.Listenner mListenner) {
        belviVanListener = mListenner;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int pos) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_TODAY_RECOMMEND:
                ((HWTodayRecommendViewHolder) holder).bind(todayRecommend);
                break;
            case VIEW_TYPE_TYPES:
                ((HWTypeViewHolder) holder).initAdapter();
                break;
            case VIEW_TYPE_BANNER:
                HWBannerViewHolder bannerViewHolder = (HWBannerViewHolder) holder;
                // The colors and the banner list share one bind. For example, if setBanners is
                // followed by setBannerColors before a layout pass, the single bind applies only
                // the colors and clears the flag, and the banners reach the holder on a later bind
                // of row 3.
                if (colorChanged) {
                    bannerViewHolder.setColors(startColor, endColor);
                    colorChanged = false;
                } else
                    bannerViewHolder.setBanners(bannerModels);
                break;
            case VIEW_TYPE_BILLION_SUBSIDY:
                ((HWBillionSubsidyViewHolder) holder).bind(billionSubsidy);
                break;
            case VIEW_TYPE_NEW_CATEGORY:
                NewCategoryViewHolder newCategoryViewHolder = (NewCategoryViewHolder) holder;
                // The listeners are reapplied on each bind, so listeners set after the holder was
                // created still reach it.
                newCategoryViewHolder.setCategoryListener(categoryListener);
                newCategoryViewHolder.setProductListener(productListener);
                newCategoryViewHolder.setBelviVanListener(belviVanListener);
                categoryViewHolder = newCategoryViewHolder;
                // catType decides which model and which update call the holder gets; the flags go
                // along unchanged.
                if (catType == NewCategoryViewHolder.MODE_LIST) {
                    newCategoryViewHolder.updateGoods(goodsListCat, canLoadMore, needsLoad);
                } else if (catType == NewCategoryViewHolder.MODE_TAB)
                    newCategoryViewHolder.updateBelviVanGoods(belviVanGoodsList, canLoadMore, needsLoad);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at six rows, to match the six position constants.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row position maps to its own view type, as listed at the position constants.
        if (position == POSITION_BANNER)
            return VIEW_TYPE_BANNER;
        if (position == POSITION_TOP_SPACING)
            return VIEW_TYPE_TOP_SPACING;
        if (position == POSITION_TYPES)
            return VIEW_TYPE_TYPES;
        if (position == POSITION_TODAY_RECOMMEND)
            return VIEW_TYPE_TODAY_RECOMMEND;
        if (position == POSITION_BILLION_SUBSIDY)
            return VIEW_TYPE_BILLION_SUBSIDY;
        if (position == POSITION_GOODS)
            return VIEW_TYPE_NEW_CATEGORY;
        return VIEW_TYPE_DEFAULT;
    }
}
