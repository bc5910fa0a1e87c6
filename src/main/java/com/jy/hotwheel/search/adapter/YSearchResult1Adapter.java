/*
 * Shows CPS goods in a staggered grid, followed by one loading footer that always spans every
 * column. A scroll listener on the given recycler asks the listener for more data when the footer
 * comes into view. The `loading` flag blocks repeat requests until the caller clears it with
 * `setLoading(false)`, and `canLoadMore` stops requests altogether. `resetPending` makes the next
 * footer bind show the no-more state once, but any scroll clears it first. Data changes through
 * `setGoods` are not notified here; the caller must refresh the list.
 */
package com.jy.hotwheel.search.adapter;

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
import com.jy.hotwheel.home.widget.ChildRecyclerView;
import com.jy.hotwheel.search.interfaces.YSearchTabListener;
import com.jy.hotwheel.search.viewholder.YYYSearchCpsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YSearchResult1Adapter extends RecyclerView.Adapter {

    public static final int TYPE_CPS_ITEM = 7001;
    public static final int TYPE_LOADING = 7002;

    /**
     * The initial empty list is replaced by the constructor argument. That list must be non-null,
     * because the item count reads its size.
     */
    private List<HWHomeGood> goods = new ArrayList<>();
    private YSearchTabListener listener;
    private boolean loading;
    /**
     * Sets how many trailing positions from the end trigger a load; with 1 the trigger fires when
     * the footer becomes visible.
     */
    private int preloadCount = 1;
    private boolean canLoadMore = true;
    private boolean resetPending = false; // 为 true 时加载项下次绑定按无更多显示


    public YSearchResult1Adapter(ChildRecyclerView recyclerView, List<HWHomeGood> getCpsList, YSearchTabListener listenner1) {
        this.goods = getCpsList;
        this.listener = listenner1;
        // 添加滚动监听，接近底部时加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();


                // Expects a `StaggeredGridLayoutManager` to be set on the recycler; a null manager
                // or any other type throws here during scrolling.
                int totalCount = layoutManager.getItemCount();
                StaggeredGridLayoutManager sm = (StaggeredGridLayoutManager) layoutManager;
                // The manager fills one slot per span, and the largest value is the furthest
                // visible position.
                int lastVisiblePosition = getLastVisiblePosition(sm.findLastVisibleItemPositions(new int[sm.getSpanCount()]));
                // Any scroll cancels a pending one-shot no-more display before the footer can be
                // rebound.
                resetPending = false;

                // Example: with 10 goods, `totalCount` is 11, so a load starts once the last
                // visible position reaches 10, the footer.
                if (!loading &&
                        lastVisiblePosition >= totalCount - preloadCount && canLoadMore
                ) {
                    if (listener != null) {
                        // Set before the callback so that further scroll events skip the request
                        // until the caller resets it.
                        loading = true;
                        Log.i("yangyy", "more" + "---------");
                        listener.onRefresh();
                    }
                }
            }
        });
    }

    private int getLastVisiblePosition(int[] positions) {
        // An empty positions array returns `MIN_VALUE`, which can never meet the load threshold.
        int last = Integer.MIN_VALUE;
        for (int pos : positions) {
            last = Math.max(last, pos);
        }
        return last;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the loading footer, present even when there are no goods.
        return goods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so goods occupy positions 0 to size-1.
        if (position == getItemCount() - 1) {
            return TYPE_LOADING;
        } else {


            return TYPE_CPS_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case TYPE_CPS_ITEM:
                ((YYYSearchCpsViewHolder) viewHolder).bind(goods.get(position), position);
                break;
            case TYPE_LOADING:
                HWLoadingMoreViewHolder loadingViewHolder = (HWLoadingMoreViewHolder) viewHolder;
                // The pending flag is consumed here, so only the first footer bind after it is set
                // shows no-more; later binds follow `canLoadMore`.
                if (resetPending) {
                    loadingViewHolder.setHasMore(false);
                    resetPending = false;
                } else {
                    loadingViewHolder.setHasMore(canLoadMore);
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two types from `getItemViewType` are handled; any other type yields null.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = null;
        View itemView = null;

        switch (viewType) {
            case TYPE_CPS_ITEM:
                layoutInflater = LayoutInflater.from(parent.getContext());
                itemView = layoutInflater.inflate(R.layout.y_search_reslut_product_item, parent, false);
                viewHolder = new YYYSearchCpsViewHolder(parent.getContext(), itemView);
                break;
            case TYPE_LOADING:
                layoutInflater = LayoutInflater.from(parent.getContext());
                itemView = layoutInflater.inflate(R.layout.list_loading_more, parent, false);
                viewHolder = new HWLoadingMoreViewHolder(parent.getContext(), itemView);
                break;
            default:
                break;


        }

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Full span is set when the footer attaches, so it stretches across all columns instead of
        // sitting in one.
        int position = holder.getLayoutPosition();
        int viewType = getItemViewType(position);

        if (viewType == TYPE_LOADING) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams)
                        lp;
                sglp.setFullSpan(true); // 使这个ViewHolder占用所有列
            }
        }
    }

    /**
     * Swaps the backing list without notifying the recycler.
     */
    public void setGoods(List<HWHomeGood> goods) {
        this.goods = goods;
    }

    /**
     * Consumed on the next footer bind, or cleared by the next scroll.
     */
    public void setResetPending(boolean resetPending) {
        this.resetPending = resetPending;
    }


    /**
     * The caller must reset this to false after a load finishes, or no further load will start.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    /**
     * When false, scrolling never triggers a load and the footer shows no-more.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }


}
