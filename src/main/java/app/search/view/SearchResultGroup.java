/*
 * Holds a two-column staggered results list, an empty-state view and a tab bar, all taken from one
 * view holder. Callers feed goods through refreshList and switch between showList and showEmpty;
 * tab changes flow to the listener set by setTabListener.
 */
package app.search.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.widget.ChildRecyclerView;
import com.jy.hotwheel.search.adapter.YSearchResult1Adapter;
import com.jy.hotwheel.search.interfaces.YSearchTabListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索结果、筛选、空态组合
 */
public final class SearchResultGroup {
    private ChildRecyclerView recyclerView;
    public SearchTabBar tabBar;

    private boolean initialized = false;
    private StaggeredGridLayoutManager layoutManager;
    private LinearLayout emptyView;
    private YSearchResult1Adapter adapter;

    public YSearchTabListener tabListener;

    public SearchResultGroup(Context context, @NotNull BaseViewHolder helper) {
        this.recyclerView = helper.getView(R.id.childRecyclerSearch);
        this.emptyView = helper.getView(R.id.llNullShow);
        // Two columns, vertical.
        this.layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.tabBar = new SearchTabBar(context, helper.getView(R.id.llSearchTab));
    }
    /**
     * A null list is ignored. The first call creates the adapter from the list and the current
     * tabListener, ignoring canLoadMore and scrollFlag. Later calls swap the goods, set loading to
     * the opposite of canLoadMore and redraw, and with scrollFlag they jump to the top and mark a
     * reset pending.
     */
    public void refreshList(List<HWHomeGood> list, boolean canLoadMore, boolean scrollFlag) {
        if (list == null) {
            return;
        }
        if(adapter == null){
            adapter = new YSearchResult1Adapter(recyclerView,list,tabListener);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.setGoods(list);
            adapter.setLoading(!canLoadMore);
            adapter.setCanLoadMore(canLoadMore);
            adapter.notifyDataSetChanged();
            if (scrollFlag){
                recyclerView.scrollToPosition(0);
                adapter.setResetPending(true);
            }
        }
    }

    public final ChildRecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * The list's visibility is changed only when it is not already visible.
     */
    public void showList() {
        this.emptyView.setVisibility(View.GONE);
        if (this.recyclerView.getVisibility() != View.VISIBLE) {
            this.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws channel, sort and coupon state through SearchTabBar.restoreState, which fires no tab
     * callbacks.
     */
    public void updateTabs(int channel, int sort, boolean coupon) {
        if (this.tabBar != null) {
            this.tabBar.restoreState(channel, sort, coupon);
        }
    }

    /**
     * Call this before the first refreshList, because the adapter is given tabListener only when
     * it is created.
     */
    public void setTabListener(YSearchTabListener listener) {
        this.tabListener = listener;
        this.tabBar.setTabListener(listener);

    }

    /**
     * The list turns INVISIBLE, not GONE, so it keeps its layout space.
     */
    public void showEmpty() {
        this.emptyView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.INVISIBLE);
    }
}
