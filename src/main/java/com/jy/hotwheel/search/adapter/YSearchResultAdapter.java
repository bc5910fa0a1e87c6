/*
 * Drives the multi-type search result page. It maps each item type to a layout, and `convert`
 * binds each row according to its type. The goods list is not a set of adapter rows: it is handed
 * to a `SearchResultGroup`, which is created only when the `ITEM_TYPE_5` row is first bound. Until
 * that happens, `refreshGoods` and `appendGoods` only store data, and `filter` saves its criteria
 * to apply on creation. `keyword` and `historyRecommend` are read by the history-recommend row,
 * and `getChildRecyclerView` exposes the inner list once the group exists.
 */
package com.jy.hotwheel.search.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.widget.ChildRecyclerView;
import com.jy.hotwheel.search.interfaces.YSearchTabListener;
import com.jy.okhttp.Utils.LogUtil;

import app.common.Navigator;
import app.search.entity.SearchMultiItem;
import app.search.view.GoodsItemBinder;
import app.search.view.GoodsViewHolder;
import app.search.view.SearchResultGroup;
import app.search.view.SearchTabBar;

import java.util.ArrayList;
import java.util.List;

public class YSearchResultAdapter extends BaseMultiItemQuickAdapter<SearchMultiItem, BaseViewHolder> {

    /**
     * Null until the `ITEM_TYPE_5` row is first bound. Every goods and filter update checks it
     * before use.
     */
    public SearchResultGroup listHelper;

    private List<HWHomeGood> goods;

    private HWHomeGood historyRecommend;


    /**
     * Passed to `refreshList` to tell the group whether more pages exist and whether the data
     * replaces or extends the list.
     */
    private boolean hasMore = true;
    private boolean isRefresh = true;
    private String keyword = "";


    /**
     * These hold the filter criteria from a `filter` call made before the group existed; they are
     * applied when the group is created.
     */
    private int pendingChannelId = -1;
    private boolean pendingFilter = false;
    private int sortType = -1;
    private boolean couponSelected = false;


    private YSearchTabListener listener;

    public YSearchResultAdapter(List data, YSearchTabListener listener) {
        super(data);
        this.listener = listener;
        // Each type is tied to its layout here; `convert` then binds the row inflated from that
        // layout.
        addItemType(SearchMultiItem.ITEM_TYPE_1, R.layout.y_search_ai_title);
        addItemType(SearchMultiItem.ITEM_TYPE_2, R.layout.y_search_ai_self);
        addItemType(SearchMultiItem.ITEM_TYPE_3, R.layout.y_search_ai_cps);
        addItemType(SearchMultiItem.ITEM_TYPE_4, R.layout.y_search_people);
        addItemType(SearchMultiItem.ITEM_TYPE_5, R.layout.y_search_result_cps_list);
        addItemType(SearchMultiItem.ITEM_TYPE_6, R.layout.y_search_result_same_sku);
        addItemType(SearchMultiItem.ITEM_TYPE_7, R.layout.y_search_tab);
        addItemType(SearchMultiItem.ITEM_TYPE_8, R.layout.y_search_result_null);
    }

    private void onGoodsClick(final HWHomeGood good, View view) {
        Navigator.getInstance().openDetail(getContext(), good.getGoodsId(), good.getChannelId() + "", good.getTitle());

    }

    private void onPeopleGoodsClick(final HWHomeGood good, View view) {
        Navigator.getInstance().openDetail(getContext(), good.getGoodsId(), good.getChannelId() + "", good.getTitle());
    }

    private void onMoreHistoryClick(View view) {
        // `Uri.encode` escapes the keyword for use as a query value, so "a b" becomes "a%20b".
        String url = "https://m.mall.example/app/history-recommend?keyWord=" + Uri.encode(keyword);
        Navigator.getInstance().openShowWebView(getContext(), url);
    }

    public void refreshGoods(List<HWHomeGood> list) {
        LogUtil.d("searchLog", "refreshGoodsListCat======");
        // The list is stored even when the group does not exist yet, so the first bind of the list
        // row can show it.
        this.goods = list;
        if (listHelper != null) {
            // A non-empty list resets paging to a fresh first page; a null or empty list switches
            // the group to its empty view.
            if (list != null && list.size() > 0) {
                this.hasMore = true;
                this.isRefresh = true;
                listHelper.showList();
                listHelper.refreshList(list, this.hasMore, this.isRefresh);
            } else {
                listHelper.showEmpty();
            }
        }

    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setHistoryRecommend(HWHomeGood recommend) {
        this.historyRecommend = recommend;
    }

    // 列表未创建时先保存筛选条件，创建后再应用
    public boolean filter(int pendingChannelId, int sortType, boolean couponSelected) {
        // Returns false when the filter was applied to the existing group at once, and true when
        // it was saved to apply later.
        if (listHelper != null) {
            listHelper.updateTabs(pendingChannelId, sortType, couponSelected);
            pendingFilter = false;
            return false;
        } else {
            this.pendingChannelId = pendingChannelId;
            this.sortType = sortType;
            this.couponSelected = couponSelected;
            pendingFilter = true;
            return true;
        }
    }


    public void appendGoods(List<HWHomeGood> list) {
        LogUtil.d("searchLog", "addGoodsListCat======");
        // Marks the following `refreshList` call as an append rather than a replacement.
        this.isRefresh = false;
        // When no list has been set yet, the appended goods are dropped.
        if (goods != null) {
            if (null == list) {
                this.hasMore = false;
                list = new ArrayList<>();
            }
            // `addAll` returns whether the list changed, so appending 0 items sets `hasMore` to
            // false and appending any items sets it to true. A null input becomes an empty list
            // and so also ends paging.
            this.hasMore = goods.addAll(list);
            if (listHelper != null) {
                listHelper.showList();
                listHelper.refreshList(goods, this.hasMore, this.isRefresh);
            }
        }
    }


    public void clearGoods() {
        LogUtil.d("searchLog", "clearCpsList======");
        // Empties the stored list in place; the group is not refreshed here.
        if (goods != null) {
            goods.clear();
        }
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchMultiItem item) {
        switch (item.getItemType()) {
            case SearchMultiItem.ITEM_TYPE_2:
                HWHomeGood hwHomeGoodSelf = (HWHomeGood) item.getData();
                // The binder fills the row in its constructor; the instance is not kept.
                new GoodsItemBinder(getContext(), helper, hwHomeGoodSelf);
                break;
            case SearchMultiItem.ITEM_TYPE_3:
            case SearchMultiItem.ITEM_TYPE_6:
                final HWHomeGood good = (HWHomeGood) item.getData();
                GoodsViewHolder holder = new GoodsViewHolder(getContext(), helper.getView(R.id.llWholeNormal));
                // A null good leaves the row unbound, but the click listener is still attached.
                if (good != null) {
                    holder.bind(good, false);
                }
                helper.getView(R.id.llWholeNormal).setOnClickListener(view -> onGoodsClick(good, view));
                break;
            case SearchMultiItem.ITEM_TYPE_4:
                // This row reads the adapter's `historyRecommend` field, not the item's data.
                final HWHomeGood hwHomeGoodPeople = historyRecommend;
                if (hwHomeGoodPeople != null) {
                    helper.setVisible(R.id.flSearHistoryRecommend, true);
                    LinearLayout childRecyclerView = (LinearLayout) helper.getView(R.id.llProductView);
                    // The container is cleared first because a recycled row may still hold the
                    // child view from an earlier bind.
                    childRecyclerView.removeAllViews();
                    // Channel ids 11 and 21 use the self layout, bound through `GoodsItemBinder`;
                    // every other channel uses the CPS layout, with its own bind and click
                    // handler.
                    if (hwHomeGoodPeople.getChannelId() == 11 || hwHomeGoodPeople.getChannelId() == 21) {
                        View selfView = LayoutInflater.from(getContext()).inflate(R.layout.y_search_ai_self, null);
                        childRecyclerView.addView(selfView);
                        GoodsItemBinder self = new GoodsItemBinder(getContext(), new BaseViewHolder(selfView), hwHomeGoodPeople);
                    } else {
                        View cpsView = LayoutInflater.from(getContext()).inflate(R.layout.y_search_ai_cps, null);
                        childRecyclerView.addView(cpsView);
                        View peopleWhole = cpsView.findViewById(R.id.llWholeNormal);
                        GoodsViewHolder peopleHolder = new GoodsViewHolder(getContext(), peopleWhole);
                        peopleHolder.bind(hwHomeGoodPeople, false);
                        peopleWhole.setOnClickListener(view -> onPeopleGoodsClick(hwHomeGoodPeople, view));
                    }


                    helper.getView(R.id.llMoreSearchHistoryRecommend).setOnClickListener(view -> onMoreHistoryClick(view));
                } else {
                    // When no recommendation is set, the whole section is hidden.
                    helper.setGone(R.id.flSearHistoryRecommend, true);
                }
                break;
            case SearchMultiItem.ITEM_TYPE_5:
                LogUtil.d("searchLog", "RESULT_CPS_LIST======");
                // The group is created on the first bind only and then reused. Its tab listener is
                // set, and any pending filter is applied at that point.
                if (listHelper == null) {
                    listHelper = new SearchResultGroup(getContext(), helper);
                    listHelper.setTabListener(listener);
                    if (pendingFilter) {
                        listHelper.updateTabs(pendingChannelId, sortType, couponSelected);
                    }

                }
                // Every bind of this row redraws the stored goods as a fresh list, whatever
                // `isRefresh` currently holds.
                listHelper.refreshList(goods, hasMore, true);
                break;
            case SearchMultiItem.ITEM_TYPE_7:
                // The tab bar sets itself up on the row's view in its constructor; the instance is
                // not kept.
                SearchTabBar searchTabBar = new SearchTabBar(getContext(), helper.getView(R.id.llSearchTab));
                break;
            default:
                break;
        }
    }

    public final ChildRecyclerView getChildRecyclerView() {
        // Returns null until the list row has been bound.
        if (listHelper != null) {
            return listHelper.getRecyclerView();
        }
        return null;
    }
}
