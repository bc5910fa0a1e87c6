/*
 * Shows a travel feed in a RecyclerView: each time the view model's travel data arrives, it is
 * flattened into a typed item list and handed to YTravelAdapter. The list holds an optional
 * channel block, a title banner, bottom banners and travel products, followed by category rows of
 * two goods each. A sticky copy of the category tabs appears once the in-list tab row scrolls
 * under the top edge. Scrolling and tab choice are kept in step through two maps built with the
 * list, row to category and category to first row. The isScrollEvent flag keeps a tab selected by
 * scrolling from scrolling the list again.
 */
package com.jy.hotwheel.mainhealth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.mainhealth.adapter.YTravelAdapter;
import com.jy.hotwheel.mainhealth.interfaces.YYYFoodListener;
import com.jy.hotwheel.mainhealth.interfaces.YYYMainHealthListener;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.jy.hotwheel.mainhealth.model.YYHealthTravelChannelBean;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;
import com.jy.hotwheel.mainhealth.model.YYTravelTabBannerProductBean;
import com.jy.hotwheel.mainhealth.viewmodel.YYYHealthViewModel;

import app.health.account.view.TabBarController;
import app.shop.entity.SimpleItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements YYYFoodListener so the TabBarController created in initView can report tab choices
 * back through updateSelectedListView.
 */
public class YTravelFragment extends HWBaseFragment<YYYHealthViewModel> implements YYYFoodListener {

    public LinearLayout llTabSticky;
    public TabLayout tabLayout;
    private TabBarController yFoodTabHolder;
    public RecyclerView recyclerFoodGoods;
    public ImageView ivGoTop;
    /**
     * Set just before the scroll listener selects a tab, and cleared by updateSelectedListView and
     * after each rebuild, so a tab change caused by scrolling is not turned back into a jump in
     * the list.
     */
    private boolean isScrollEvent = false;//true为列表滑动

    /**
     * Stays null with the no-argument constructor; the go-top click checks for that, and the
     * adapter receives it as is.
     */
    public YYYMainHealthListener yyyMainHealthListener;

    //吸顶的高度
    private int height;
    /**
     * Shared by the scroll listener and updateSelectedListView to read and set positions; created
     * in initView.
     */
    private LinearLayoutManager linearLayoutManager;

    public YTravelFragment() {
    }

    public YTravelFragment(YYYMainHealthListener yyyMainHealthListener) {
        this.yyyMainHealthListener = yyyMainHealthListener;
    }

    private YTravelAdapter yTravelAdapter;

    private List<SimpleItemEntity> yyyTravelItems = new ArrayList<>();

    @Override
    public void dataObserver() {
        super.dataObserver();
        // Each emission rebuilds the whole item list in the same list object; it uses
        // yFoodTabHolder and recyclerFoodGoods, so it relies on initView having run first.
        mViewModel.travelLiveData.observe(this, data -> {
            if (data != null) {

                yyyTravelItems.clear();
                //航旅频道产品
                if (data.getTraveChannelProducts() != null && data.getTraveChannelProducts().size() > 0) {
                    YYHealthTravelChannelBean yyyHealthTravelChannelBean=new YYHealthTravelChannelBean(data.getTitleChannel(),data.getSubTitleChannel(),data.isShowMore(),data.getTraveChannelProducts());
                    yyyTravelItems.add(new SimpleItemEntity(SimpleItemEntity.ITEM_TYPE_7, yyyHealthTravelChannelBean));
                }

                List<String> scanningBanners = new ArrayList<>();
                scanningBanners.add(data.getTravelTitle());
                scanningBanners.add(data.getTravelSubTitle());
                // Title and subtitle always go in as one type 1 item, even when either value is
                // null.
                yyyTravelItems.add(new SimpleItemEntity(SimpleItemEntity.ITEM_TYPE_1, scanningBanners));


                yyyTravelItems.add(new SimpleItemEntity(SimpleItemEntity.ITEM_TYPE_2, data.getBottomBanners()));


                // getTravelProducts must not be null here; each product becomes one type 3 item.
                for (YYTravelProductBean travelProduct : data.getTravelProducts()) {
                    yyyTravelItems.add(new SimpleItemEntity(SimpleItemEntity.ITEM_TYPE_3, travelProduct));
                }

                yyyTravelItems.add(new SimpleItemEntity(SimpleItemEntity.ITEM_TYPE_98,null));

                List<String> titles = new ArrayList<>();

                List<YYHealthFoodCategoryBean> categoryProductVos = data.getCategoryProductVos();

                YYTravelTabBannerProductBean yyyMainBottomBean = new YYTravelTabBannerProductBean();
                // Added now as a placeholder and filled after the loop with yyyMainBottomBean,
                // which by then carries the first category's first row and all tab titles.
                SimpleItemEntity relaxFoodProduct = new SimpleItemEntity(SimpleItemEntity.ITEM_TYPE_4, null);
                yyyTravelItems.add(relaxFoodProduct);
                hashMapGroup.clear();
                // rowIndex counts category rows starting at the type 4 item as row 0; adding
                // YTravelAdapter.tabPosition turns a row index into an adapter position, as the
                // scroll listener and updateSelectedListView do.
                int rowIndex = 0;

                for (int i = 0; i < categoryProductVos.size(); i++) {
                    YYHealthFoodCategoryBean yyyHealthFoodCategoryBean = categoryProductVos.get(i);

                    titles.add(yyyHealthFoodCategoryBean.getName());
                    YYTravelTabBannerProductBean yyyTabBannerProductBean = new YYTravelTabBannerProductBean();
                    if (yyyHealthFoodCategoryBean.getProductItemVos() != null && yyyHealthFoodCategoryBean.getProductItemVos().size() > 0) {

                        List<HWBelviVanGood> list = yyyHealthFoodCategoryBean.getProductItemVos();

                        // Splits goods into rows of two: with 5 goods the rows are [0,2), [2,4),
                        // [4,5), with toIndex 2, 2, then 1.
                        int pageSize = 2;//每页条目数
                        int count = list.size();//总条目数
                        int fromIndex = 0;//开始索引
                        int toIndex = 0;//本页条目数
                        List<List<HWBelviVanGood>> listNew = new ArrayList<>();
                        while (fromIndex < count) {
                            if (fromIndex + pageSize > count) {
                                toIndex = count - fromIndex;
                            } else {
                                toIndex = pageSize;
                            }
                            List<HWBelviVanGood> rowGoods = list.subList(fromIndex, fromIndex + toIndex);
                            listNew.add(rowGoods);
                            // The first category's first row gets no item of its own; it lives
                            // inside the type 4 placeholder, so category 0 starts at row 0 and its
                            // later rows follow as type 6 items.
                            if (i == 0 && fromIndex == 0) {
                                hashMapGroupFirstPosition.put(i, rowIndex);
                                Log.d("jdoe","toIndex=="+toIndex+";"+rowGoods.size()  );
                                yyyMainBottomBean.setData(yyyHealthFoodCategoryBean, i);
                                yyyMainBottomBean.setHwBelviVanGood(rowGoods);

                            }else{
                                // For other categories the first row becomes a type 5 item
                                // carrying the category header, and later rows are plain type 6
                                // rows.
                                if (fromIndex == 0) {
                                    hashMapGroupFirstPosition.put(i, rowIndex);
                                    yyyTabBannerProductBean.setData(yyyHealthFoodCategoryBean, i);
                                    yyyTabBannerProductBean.setHwBelviVanGood(rowGoods);
                                    SimpleItemEntity simpleItemEntity = new SimpleItemEntity(SimpleItemEntity.ITEM_TYPE_5, yyyTabBannerProductBean);
                                    simpleItemEntity.setGroupPosition(fromIndex);
                                    yyyTravelItems.add(simpleItemEntity);
                                } else {
                                    yyyTravelItems.add(new SimpleItemEntity(SimpleItemEntity.ITEM_TYPE_6, rowGoods));
                                }
                            }
                            // Every row, including the one held by the placeholder, maps back to
                            // its category for the scroll listener.
                            hashMapGroup.put(rowIndex, i);

                            fromIndex = fromIndex + pageSize;
                            rowIndex++;
                        }


                    } else {
                        // An empty category adds no row, so its first position is the row where
                        // the next non-empty category starts; category 0 still takes row 0 because
                        // the placeholder exists anyway. Example: A has 3 goods, B none, C 2: A
                        // gets rows 0 and 1, and B and C both map to row 2.
                        hashMapGroupFirstPosition.put(i, rowIndex);
                        if (i == 0) {
                            hashMapGroup.put(rowIndex, i);
                            yyyMainBottomBean.setData(yyyHealthFoodCategoryBean, i);
                            rowIndex++;
                        }
                    }

                }

                // Titles include empty categories too, so a tab index equals the category index
                // used as a key in both maps.
                yyyMainBottomBean.setTitles(titles);
                relaxFoodProduct.setData(yyyMainBottomBean);
                yyyTravelItems.add(new SimpleItemEntity(SimpleItemEntity.ITEM_TYPE_99, null));

                yFoodTabHolder.setTitles(titles);


                // A new adapter is made when none exists or the RecyclerView holds a different
                // one; otherwise the existing adapter gets the list and a full refresh.
                if (yTravelAdapter == null || recyclerFoodGoods.getAdapter() != yTravelAdapter) {
                    yTravelAdapter = new YTravelAdapter(yyyTravelItems, yyyMainHealthListener, this);
                    recyclerFoodGoods.setAdapter(yTravelAdapter);
                } else {
                    yTravelAdapter.setList(yyyTravelItems);
                    yTravelAdapter.notifyDataSetChanged();
                }
                // Drops any flag left by a scroll-driven tab selection.
                isScrollEvent = false;

            }

        });
    }

    /**
     * Row index (relative to tabPosition) to category index; cleared and refilled on each rebuild.
     */
    private HashMap<Integer, Integer> hashMapGroup = new HashMap<>();
    /**
     * Category index to the row index of its first row; each category's entry is written again on
     * every rebuild.
     */
    private HashMap<Integer, Integer> hashMapGroupFirstPosition = new HashMap<>();

    @Override
    public void initData() {
        super.initData();
        upData();

    }

    /**
     * Does nothing while mViewModel is null; loaded data is expected to reach the fragment through
     * travelLiveData.
     */
    public void upData() {
        if (mViewModel != null) {
            mViewModel.loadInventory(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.y_health_fragment_travel;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerFoodGoods = view.findViewById(R.id.recyclerTravel);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        llTabSticky = view.findViewById(R.id.llTabSticky);
        ivGoTop = view.findViewById(R.id.ivGoTop);
        ivGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps without animation to the first item and lets the parent scroll to its own
                // top as well.
                recyclerFoodGoods.scrollToPosition(0);
                if (yyyMainHealthListener != null) {
                    yyyMainHealthListener.goParentTop();
                }
            }
        });

        // A tab row whose top is above this many pixels counts as pinned.
        height = (int) getResources().getDimension(R.dimen.dp_10);
        llTabSticky.setBackgroundColor(Color.WHITE);
        // Hidden until the scroll listener finds the in-list tab row at the top.
        llTabSticky.setVisibility(View.GONE);
        yFoodTabHolder = new TabBarController(getContext(), tabLayout);
        yFoodTabHolder.setListener(this);

        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerFoodGoods.setLayoutManager(linearLayoutManager);
        recyclerFoodGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Null when the item at YTravelAdapter.tabPosition is not laid out, for example
                // scrolled off screen.
                View viewNew = linearLayoutManager.findViewByPosition(YTravelAdapter.tabPosition);
                //第一个完全可见的item   下标索引从0开始
                int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                //可见的第一个item
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // caseShow is the first visible position, except when scrolling up with a partly
                // hidden top item, where the first fully visible one is used. Example: first
                // visible 5, first fully visible 6: dy = 10 gives 5, dy = -10 gives 6; with no
                // fully visible item (-1) it gives 5.
                int caseShow = (firstCompletelyVisibleItemPosition <= 0 || firstCompletelyVisibleItemPosition >= firstVisibleItemPosition) && (dy >= 0 || firstCompletelyVisibleItemPosition <= firstVisibleItemPosition) ? firstVisibleItemPosition : firstCompletelyVisibleItemPosition;

                // Shown when the tab row is laid out with its top above height, or is off screen
                // because the list is past it (caseShow beyond tabPosition); hidden in every other
                // case and whenever tabPosition is not positive.
                if (YTravelAdapter.tabPosition > 0) {
                    if (caseShow > 0 && viewNew != null && viewNew.getTop() < height) {
                        llTabSticky.setVisibility(View.VISIBLE);
                    } else if (viewNew != null && viewNew.getTop() >= height) {
                        llTabSticky.setVisibility(View.GONE);
                    } else if (viewNew == null && caseShow > 0 && caseShow > YTravelAdapter.tabPosition) {
                        llTabSticky.setVisibility(View.VISIBLE);
                    } else {
                        llTabSticky.setVisibility(View.GONE);
                    }
                } else {
                    llTabSticky.setVisibility(View.GONE);
                }
                // Turns an adapter position into a row key for hashMapGroup; positions above the
                // tab row give negative keys with no entry, so no tab is selected there.
                int newPosition = caseShow - YTravelAdapter.tabPosition;
                if (llTabSticky.getVisibility() == View.VISIBLE) {
                    if (hashMapGroup.get(newPosition) != null) {
                        int group = hashMapGroup.get(newPosition);
                        if (group >= 0 && tabLayout.getTabCount() > group &&
                                tabLayout.getSelectedTabPosition() != group) {
                            // Set before select() so that a callback into updateSelectedListView
                            // caused by this selection skips scrolling the list.
                            isScrollEvent = true;
                            tabLayout.getTabAt(group).select();
                        }
                    }
                }
            }
        });
    }


    @Override
    public void updateSelectedListView(int pots) {
        if (!isScrollEvent) {
            // Adapter position of the category's first row; needs an entry for pots, which each
            // rebuild writes for every category index.
            int firstPosition = hashMapGroupFirstPosition.get(pots) + YTravelAdapter.tabPosition;

            int newCheckedPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (pots == 0) {
                if (newCheckedPosition < YTravelAdapter.spacePosition) {
                    Log.d("jdoe", "updateSelectedListView:" + YTravelAdapter.spacePosition);
                }
            }
            // For the first category the target is the tab row itself, reached with
            // scrollToPosition, which only brings it into view instead of pinning it to the top
            // with offset 0 as other categories get.
            if (pots == 0 && newCheckedPosition != YTravelAdapter.tabPosition) {
                recyclerFoodGoods.scrollToPosition(YTravelAdapter.tabPosition);
                isScrollEvent = false;
                return;
            }

            // Skipped when that row is already the first fully visible item, so choosing the shown
            // category again does not move the list.
            if (firstPosition != newCheckedPosition) {
                linearLayoutManager.scrollToPositionWithOffset(firstPosition, 0);
            }
        }
        isScrollEvent = false;
    }
}
