/*
 * Turns the filter controls of a goods category section into calls on one SimpleCategoryListenner,
 * and shows the returned goods in a nested list inside a load-more refresh layout. The filter
 * controls are category tabs, a source radio group, three sort labels and a toggle. Each filter
 * change first clears the refresh layout's no-more-data state, so paging can start again for the
 * new filter. A load-more gesture asks the listener for the next page. Results come back through
 * showGoodsList, which selects the tab, fills or refreshes the adapter and ends the load-more
 * state. Nothing reaches the caller until setListener is called, and setMustPushShareListener only
 * takes effect if called before the adapter is first created.
 */
package com.jy.hotwheel.home.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;
import com.jy.hotwheel.base.widget.toggleButton.HWToggleButton;
import com.jy.hotwheel.base.widget.toggleButton.OnToggleChanged;
import com.jy.hotwheel.home.adapter.HWEndItemsAdapter;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.hotwheel.main.activity.HWSplashActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * One object serves as click, toggle, radio-group and load-more listener, so every control reports
 * through the same methods below.
 */
public final class SimpleCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OnToggleChanged, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener {
    private ImageView drawerIcon;
    private TextView synthesisSortView, highPaybackSortView, salesVolumeSortView;
    private HWToggleButton fingerPrintToggle;
    private RadioButton jingdongRadio, pinduoduoRadio;
    private TabLayout tabLayout;
    private RadioGroup sourceGroup;
    private SmartRefreshLayout refreshLayout;
    private SimpleCategoryListenner listener;
    /**
     * Holds the tabs in the same order as tabLayout, so showGoodsList can select a tab by index.
     */
    private ArrayList<Tab> tabs = new ArrayList<>();
    private Context context;
    private ChildRecyclerView childRecyclerView;
    /**
     * Created on the first showGoodsList call with a non-null list, then reused with new data.
     */
    private HWEndItemsAdapter endItemsAdapter;
    /**
     * Passed to the adapter only when it is created; setting it later does not reach an existing
     * adapter.
     */
    private HWMustPushViewHolder.OnMustPushShareListenner mustPushShareListener;

    public SimpleCategoryViewHolder(Context context, @NotNull View itemView, List<HWGoodsCat> cats) {
        super(itemView);
        this.context = context;
        tabLayout = itemView.findViewById(R.id.tl_tablayout);
        drawerIcon = itemView.findViewById(R.id.iv_tab_drawer);
        jingdongRadio = itemView.findViewById(R.id.rb_jingdong);
        pinduoduoRadio = itemView.findViewById(R.id.rb_pinduoduo);
        sourceGroup = itemView.findViewById(R.id.rg_source);
        synthesisSortView = itemView.findViewById(R.id.tv_sort_synthesis);
        // Starts with the synthesis label selected, the same state its click sets.
        synthesisSortView.setSelected(true);
        highPaybackSortView = itemView.findViewById(R.id.tv_sort_highpayback);
        salesVolumeSortView = itemView.findViewById(R.id.tv_sort_sales_volume);
        drawerIcon.setOnClickListener(this);
        synthesisSortView.setOnClickListener(this);
        highPaybackSortView.setOnClickListener(this);
        salesVolumeSortView.setOnClickListener(this);
        fingerPrintToggle = itemView.findViewById(R.id.setting_finger_print_tb);
        // Turned on before setOnToggleChanged registers this holder, so the startup state is not
        // reported to the listener.
        fingerPrintToggle.setToggleOn();
        refreshLayout = itemView.findViewById(R.id.srl_home_end);
        childRecyclerView = itemView.findViewById(R.id.child_recycler);
        // Shares the view pool held in HWSplashActivity's static field, so item views can be
        // reused across lists that use it.
        childRecyclerView.setRecycledViewPool(HWSplashActivity.recycledViewPool);
        fingerPrintToggle.setOnToggleChanged(this);
        sourceGroup.setOnCheckedChangeListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // With null categories no tabs are built and the tabs list stays empty.
        if (cats != null) {
            renderTabs(cats);
        }
    }

    private void renderTabs(List<HWGoodsCat> cats) {
        // Clears both the layout and the list, so indices in tabs keep matching tab positions when
        // categories are rendered again.
        tabLayout.removeAllTabs();
        tabs.clear();
        for (int i = 0; i < cats.size(); i++) {
            Tab tab = tabLayout.newTab();
            TextView view = new TextView(context);
            view.setText(cats.get(i).getCatName());
            view.setGravity(Gravity.CENTER);
            // The category id rides on the custom view and is read back as a String in
            // onTabSelected.
            view.setTag(cats.get(i).getId());
            // The first tab gets the selected style (red, 14sp) by hand, because the tab listener
            // is attached only after the loop and so does not style it.
            if (i == 0) {
                view.setTextColor(context.getResources().getColor(R.color.red_e60029));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));
            } else {
                view.setTextColor(context.getResources().getColor(R.color.grey_999999));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
            }
            tabs.add(tab);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        // Attached after the tabs are added, so the automatic selection of the first tab does not
        // call onCatId.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                TextView view = ((TextView) tab.getCustomView());
                view.setTextColor(context.getResources().getColor(R.color.red_e60029));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));
                // Paging is reset only when there is a listener to reload the data.
                if (listener != null) {
                    refreshLayout.resetNoMoreData();
                    // Sends the id from the view's tag along with the tab's index, which is the
                    // index showGoodsList later receives.
                    listener.onCatId((String) view.getTag(), tabLayout.getSelectedTabPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                TextView view = ((TextView) tab.getCustomView());
                view.setTextColor(context.getResources().getColor(R.color.grey_999999));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
            }

            // Tapping the current tab again does nothing.
            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    @Override
    public void onFingerPrintToggle(HWToggleButton toggleButton, boolean on) {
        if (listener != null) {
            refreshLayout.resetNoMoreData();
            listener.onFingerPrintToggled(on);
        }
    }

    /**
     * Moving the selection to a different tab fires onTabSelected, which restyles the tabs and
     * calls onCatId again. A null listCat leaves the list as it is, but the load-more state is
     * still ended.
     */
    public void showGoodsList(List<HWGoodsCat> cats, HWGoodsListCat listCat, int postion, boolean hasMore) {
        tabLayout.selectTab(tabs.get(postion));
        if (listCat != null) {
            if (endItemsAdapter == null) {
                endItemsAdapter = new HWEndItemsAdapter(listCat.getList(), mustPushShareListener);
                childRecyclerView.setAdapter(endItemsAdapter);
            } else {
                endItemsAdapter.setGoods(listCat.getList());
                endItemsAdapter.notifyDataSetChanged();
            }
        }
        // Without more data the layout enters its no-more-data state, which blocks further
        // load-more until a filter change calls resetNoMoreData.
        if (hasMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public final ChildRecyclerView getChildRecyclerView() {
        return childRecyclerView;
    }


    public void setListener(SimpleCategoryListenner listener) {
        this.listener = listener;
    }

    public void setMustPushShareListener(HWMustPushViewHolder.OnMustPushShareListenner listener) {
        this.mustPushShareListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a channel code, 1 for rb_jingdong and 2 for rb_pinduoduo. Any
        // other id, such as -1 after the group is cleared, is ignored.
        switch (checkedId) {
            case R.id.rb_jingdong:
                if (listener != null) {
                    refreshLayout.resetNoMoreData();
                    listener.onChannelId(1);
                }
                break;
            case R.id.rb_pinduoduo:
                if (listener != null) {
                    refreshLayout.resetNoMoreData();
                    listener.onChannelId(2);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The three sort labels are kept mutually exclusive. Their codes do not follow screen
        // order: synthesis sends 0, high payback 2 and sales volume 1.
        switch (v.getId()) {
            // A drawer click changes no filter, so paging is not reset.
            case R.id.iv_tab_drawer:
                if (listener != null) {
                    listener.onDrawerClicked();
                }
                break;
            case R.id.tv_sort_synthesis:
                synthesisSortView.setSelected(true);
                highPaybackSortView.setSelected(false);
                salesVolumeSortView.setSelected(false);
                if (listener != null) {
                    refreshLayout.resetNoMoreData();
                    listener.onSortType(0);
                }
                break;
            case R.id.tv_sort_highpayback:
                synthesisSortView.setSelected(false);
                highPaybackSortView.setSelected(true);
                salesVolumeSortView.setSelected(false);
                if (listener != null) {
                    refreshLayout.resetNoMoreData();
                    listener.onSortType(2);
                }
                break;
            case R.id.tv_sort_sales_volume:
                synthesisSortView.setSelected(false);
                highPaybackSortView.setSelected(false);
                salesVolumeSortView.setSelected(true);
                if (listener != null) {
                    refreshLayout.resetNoMoreData();
                    listener.onSortType(1);
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (listener != null) {
            listener.requestPageData();
        }
    }

    /**
     * The callbacks this holder sends. Every filter callback follows a reset of the no-more-data
     * state, so the implementer should reload from the first page.
     */
    public interface SimpleCategoryListenner {
        /**
         * catId, position
         *
         * @param catId
         * @param position
         */
        void onCatId(String catId, int position);

        /**
         * channelId
         *
         * @param channelId 1 jingdong, 2 pinduoduo
         */
        void onChannelId(int channelId);

        /**
         * on fingerPrint toggled
         *
         * @param on
         */
        void onFingerPrintToggled(boolean on);

        /**
         * sort clicked
         *
         * @param sortType 0 synthesis, 1 sales volume, 2 highpayback
         */
        void onSortType(int sortType);

        /**
         * drawer icon clicked
         */
        void onDrawerClicked();

        /**
         * request page data
         */
        void requestPageData();

    }
}
