/*
 * Feeds a staggered grid that pages data in as the user scrolls. Rows come either from a goods
 * list (MODE_LIST, product rows) or a belviVan list (MODE_TAB, billion rows), and every list ends
 * with one loading row. A scroll listener registered at construction asks the category listener
 * for the next page near the end. It then sets loading so it does not request again until the
 * caller clears it through setLoading. canLoadMore and init decide whether that loading row says
 * more is coming.
 */
package com.jy.hotwheel.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.home.model.HWBelviVanGoodsList;
import com.jy.hotwheel.home.viewholder.HWLoadingMoreViewHolder;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;
import com.jy.hotwheel.home.viewholder.HWBelviVanItemViewHolder;
import com.jy.hotwheel.home.widget.ChildRecyclerView;
import com.jy.hotwheel.home.widget.NewCategoryViewHolder;
import com.jy.hotwheel.talvirex.viewholder.YYYNewProductItemCategoryHolder;
import com.jy.hotwheel.talvirex.viewholder.YYYProductBillionCategoryHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list with one trailing loading row. categoryType picks the data: MODE_LIST reads goods,
 * MODE_TAB reads belviVanGoods, and the other list is ignored.
 */
public class HWNewEndItemsAdapter extends RecyclerView.Adapter {

    /**
     * These codes are compared in getItemViewType, onCreateViewHolder and onBindViewHolder, so
     * each must stay distinct.
     */
    public static final int VIEW_TYPE_PRODUCT = 7001;
    public static final int VIEW_TYPE_LOADING = 7002;
    public static final int VIEW_TYPE_BILLION = 7003;
    private List<HWHomeGood> goods = new ArrayList<>();
    private int categoryType = NewCategoryViewHolder.MODE_LIST;
    private List<HWBelviVanGood> belviVanGoods = new ArrayList<>();

    /**
     * How many rows from the end may still be hidden when the next page is requested. With 1, the
     * request fires once the loading row itself is visible.
     */
    private int preloadThreshold = 1;

    private NewCategoryViewHolder.SimpleCategoryListenner categoryListener;
    private HWNewProductItemViewHolder.Listenner productListener;
    private HWBelviVanItemViewHolder.Listenner belviVanListener;
    private ChildRecyclerView recyclerView;
    /**
     * When false, scrolling stops requesting pages and the loading row shows no more data.
     */
    private boolean canLoadMore = true;

    /**
     * Set here on request; the caller must reset it through setLoading(false) after a page
     * arrives, or no further pages load.
     */
    private boolean loading;

    /**
     * When true, the next bind of the loading row shows no more data once and then clears itself.
     * Any scroll also clears it.
     */
    private boolean init = false;

    private boolean preferredCpsStyle;

    public void setInit(boolean init) {
        this.init = init;
    }

    public HWNewEndItemsAdapter(ChildRecyclerView recyclerView, HWGoodsListCat goods
            , NewCategoryViewHolder.SimpleCategoryListenner categoryListener
            , HWNewProductItemViewHolder.Listenner productListener
            , HWBelviVanItemViewHolder.Listenner belviVanListener) {

        this(recyclerView,categoryListener,productListener,belviVanListener);
        // Keeps the caller's list reference, so later additions to it show up after a refresh.
        this.goods = goods.getList();
        categoryType = NewCategoryViewHolder.MODE_LIST;
    }

    /**
     * Switches mode as well, so the next refresh counts and binds goods instead of belviVan goods.
     */
    public void setGoods(List<HWHomeGood> goods) {
        this.goods = goods;
        categoryType = NewCategoryViewHolder.MODE_LIST;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public HWNewEndItemsAdapter(ChildRecyclerView recyclerView, HWBelviVanGoodsList goods
            , NewCategoryViewHolder.SimpleCategoryListenner categoryListener
            , HWNewProductItemViewHolder.Listenner productListener
            , HWBelviVanItemViewHolder.Listenner belviVanListener) {


        // The shared constructor registers the scroll listener, so it runs before the list and
        // mode are set.
        this(recyclerView,categoryListener,productListener,belviVanListener);
        this.belviVanGoods = goods.getProductItem();
        categoryType = NewCategoryViewHolder.MODE_TAB;
    }

    public void setPreferredCpsStyle(boolean preferredCpsStyle) {
        this.preferredCpsStyle = preferredCpsStyle;
    }

    /**
     * Like setGoods, this does not notify the adapter.
     */
    public void setBelviVanGoods(List<HWBelviVanGood> goods) {
        this.belviVanGoods = goods;
        categoryType = NewCategoryViewHolder.MODE_TAB;
    }

    private HWNewEndItemsAdapter(ChildRecyclerView recyclerView
            , NewCategoryViewHolder.SimpleCategoryListenner categoryListener
            , HWNewProductItemViewHolder.Listenner productListener
            , HWBelviVanItemViewHolder.Listenner belviVanListener) {
        this.recyclerView = recyclerView;

        this.categoryListener = categoryListener;
        this.productListener = productListener;
        this.belviVanListener = belviVanListener;

        // Each adapter built on the same recycler view adds another listener, and none is removed
        // here.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Assumes a staggered grid; another layout manager would fail this cast.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)rv.getLayoutManager();
                int itemCount = layoutManager.getItemCount();
                int spanCount = layoutManager.getSpanCount();
                int[] positions = new int[spanCount];
                // Returns one last visible position per column, e.g. [9, 10] for two columns.
                int[] position = layoutManager.findLastVisibleItemPositions(positions);
                int max = findLastPosition(position);
                init = false;
                // With 10 goods the count is 11. Max 10 reaches 11 - 1 and triggers one request
                // while nothing is loading and more pages remain.
                if ((max >= itemCount - HWNewEndItemsAdapter.this.preloadThreshold)
                        && !loading && canLoadMore && HWNewEndItemsAdapter.this.categoryListener != null) {
                    // 设定正在加载
                    HWNewEndItemsAdapter.this.loading = true;
                    HWNewEndItemsAdapter.this.categoryListener.requestPageData();
                }
            }
        });
    }

    // 找出各列最后可见位置中最大的数
    private int findLastPosition(int[] position) {
        // Starting at MIN_VALUE makes any real position win. An empty array would return
        // MIN_VALUE, which never reaches the threshold.
        int max = Integer.MIN_VALUE;
        for (int i : position) {
            max = Math.max(max, i);
        }
        return max;
    }

    @Override
    public int getItemCount() {
        // Only the list for the current mode is counted; the other is ignored.
        int size = categoryType == NewCategoryViewHolder.MODE_LIST ? goods.size() : belviVanGoods.size();
        return size + 1; // 末尾多一条(loading)
    }

// 多种布局展示
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The last position always goes to the loading row, so with an empty list position 0 is
        // the loading row.
        if (position == getItemCount() - 1) {
            viewType = VIEW_TYPE_LOADING;
        } else {
            viewType = categoryType == NewCategoryViewHolder.MODE_LIST ? VIEW_TYPE_PRODUCT : VIEW_TYPE_BILLION;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Uses the holder's own type rather than recomputing it, so the cast always matches the
        // holder created for that type.
        switch (holder.getItemViewType()) {
            // 普通的商品
            case VIEW_TYPE_PRODUCT:
                ((YYYNewProductItemCategoryHolder)holder).bind(goods.get(position),position);
                break;
            case VIEW_TYPE_BILLION:
                ((YYYProductBillionCategoryHolder)holder).bind(belviVanGoods.get(position), position);
                break;
            case VIEW_TYPE_LOADING:
                HWLoadingMoreViewHolder h = (HWLoadingMoreViewHolder) holder;
                // Clearing init here makes the no-more-data state last for one bind only; later
                // binds follow canLoadMore.
                if (init) {
                    h.setHasMore(false);
                    init = false;
                } else {
                    h.setHasMore(canLoadMore);
                }
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case VIEW_TYPE_PRODUCT:
                // preferredCpsStyle is read when holders are created, so changing it later affects
                // only newly created rows.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(preferredCpsStyle ? R.layout.y_preferred_cps_product_item : R.layout.yy_fragment_main_shop_product_item_category,parent,false);
                if (preferredCpsStyle) {
                    // Clipping to outline makes the image follow the rounded shape of the
                    // background drawable just set.
                    ImageView iv = view.findViewById(R.id.ivProductIcon);
                    iv.setBackgroundResource(R.drawable.y_cps_product_image_bg);
                    iv.setClipToOutline(true);
                }
                return new YYYNewProductItemCategoryHolder(parent.getContext(), view, preferredCpsStyle);
            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading_more, parent,false);
                return new HWLoadingMoreViewHolder(parent.getContext(), view);
            case VIEW_TYPE_BILLION:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.yy_fragment_main_shop_product_billion_category,parent,false);
                return new YYYProductBillionCategoryHolder(parent.getContext(), view);
        }

        return null;
    }

    // 解决瀑布流 加载提示独占一行的问题
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reads the type from the holder's current layout position. Only the loading row is
        // widened to span all columns, so it sits alone under the grid.
        int itemType = getItemViewType(holder.getLayoutPosition());
        if (itemType == VIEW_TYPE_LOADING) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
            }

        }
    }
}
