/*
 * Feeds a staggered grid of product cards followed by one extra footer row, and asks the listener
 * for the next page when scrolling nears that footer. The scroll listener installed in the
 * constructor reads the last visible position in each span. When no load is running, more data is
 * allowed and the furthest position is within preloadCount of the end, it sets loading and calls
 * onRefresh. The caller owns the list and resets loading and canLoadMore through the setters after
 * each page. It may also set initPending so that the next footer bind shows the no-more state
 * once. Footer placement and its full-span width are handled per position.
 */
package com.jy.hotwheel.shop.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWLoadingMoreViewHolder;
import com.jy.hotwheel.search.interfaces.YSearchTabListener;
import com.jy.hotwheel.search.viewholder.YYYSearchCpsViewHolder;

import java.util.ArrayList;
import java.util.List;

//推广项目数据
public class YShopAdapter extends RecyclerView.Adapter {
    // 推广项目类型
    public static final int TYPE_PRODUCT = 7001;
    // 底部加载动画
    public static final int TYPE_LOADING_MORE = 7002;

    /**
     * The constructor stores the caller's list reference itself, so items the caller adds show up
     * once the adapter is notified.
     */
    private List<HWHomeGood> cpsList = new ArrayList<>();
    /**
     * Number of rows from the end that triggers a load. With 1 and 21 items (20 products plus the
     * footer), reaching position 20 fires it.
     */
    private int preloadCount = 1;
    /**
     * Stops onRefresh from firing again while a page is in flight; only setLoading clears it.
     */
    private boolean loading;    // 是否正在加载更多
    private boolean canLoadMore = true;
    /**
     * When true, the next footer bind shows the no-more state once and then clears the flag; any
     * scroll event also clears it.
     */
    private boolean initPending = false;


    public YShopAdapter(RecyclerView recyclerView, List<HWHomeGood> getCpsList, YSearchTabListener listenner1) {
        cpsList= getCpsList;
        this.listener= listenner1;
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // 流式布局
                        StaggeredGridLayoutManager layoutManager =
                                (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        // The count includes the footer row.
                        int itemCount = layoutManager.getItemCount();
                        // One entry per span; the largest of them is the deepest row the user has
                        // reached.
                        int[] lastPositions =
                                layoutManager.findLastVisibleItemPositions(
                                        new int[layoutManager.getSpanCount()]);
                        int maxPosition = findMaxPosition(lastPositions);
                        // Any scroll ends the one-shot initPending state, so later footer binds
                        // follow canLoadMore.
                        initPending = false;
                        if (!loading && maxPosition >= itemCount - preloadCount && canLoadMore) {
                            if (listener != null) {
                                // Set before onRefresh so that further scroll callbacks during the
                                // request do not start a second load.
                                loading = true;
                                Log.i("yangyy", "more---------");
                                listener.onRefresh();
                            }
                        }
                    }
                });
    }

    private YSearchTabListener listener;
    /**
     * Returns the largest span position. An empty array gives Integer.MIN_VALUE, which never
     * reaches the load threshold.
     */
    private int findMaxPosition(int[] positions) {
        int max = Integer.MIN_VALUE;
        for (int position : positions) {
            max = Math.max(max, position);
        }
        return max;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one row.
        return cpsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_LOADING_MORE;   // 最后一个是加载动画
        } else {
            return TYPE_PRODUCT;   // 其它位置是数据类型
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int type = holder.getItemViewType();
        switch (type) {
            case TYPE_PRODUCT://原来的搜索商品
                // Product positions map straight onto list indexes because the footer sits after
                // all of them.
                HWHomeGood cps = cpsList.get(position);
                YYYSearchCpsViewHolder viewHolder = ((YYYSearchCpsViewHolder) holder);
                viewHolder.bind(cps, position);
                break;
            case TYPE_LOADING_MORE:
                HWLoadingMoreViewHolder loadingMoreViewHolder = (HWLoadingMoreViewHolder) holder;
                // A pending init forces the footer to no-more for this one bind, whatever
                // canLoadMore says.
                if (initPending) {
                    loadingMoreViewHolder.setHasMore(false);
                    initPending = false;
                } else {
                    loadingMoreViewHolder.setHasMore(canLoadMore);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case TYPE_LOADING_MORE:
                itemView =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_loading_more, parent, false);
                return new HWLoadingMoreViewHolder(parent.getContext(), itemView);
            case TYPE_PRODUCT://原来的搜索商品
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.y_search_reslut_product_item, parent, false);
                return new YYYSearchCpsViewHolder(parent.getContext(), itemView);
            default:
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout position tells whether this holder is the footer, which is then marked
        // full-span so it sits alone beneath all columns.
        int position = holder.getLayoutPosition();
        int type = getItemViewType(position);
        if (type == TYPE_LOADING_MORE) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params =
                        (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                params.setFullSpan(true);
            }
        }
    }


    public List<HWHomeGood> getCpsList() {
        // Replaces a null list set through setCpsList with an empty one, so the result can always
        // be added to.
        if (cpsList == null) {
            cpsList = new ArrayList<>();
        }
        return cpsList;
    }

    /**
     * Swaps the list reference without notifying the adapter.
     */
    public void setCpsList(List<HWHomeGood> cpsList){
        this.cpsList=cpsList;
    }
    public void setInitPending(boolean boo){
        this.initPending=boo;
    }
    public void setLoading(boolean loadboo){
        this.loading=loadboo;
    }
    public void setCanLoadMore(boolean loadboo){
        this.canLoadMore=loadboo;
    }
}
