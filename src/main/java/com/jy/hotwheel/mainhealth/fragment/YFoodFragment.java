/*
 * Builds one scrolling list that stacks a sleep section, scene modules that have goods, and a
 * tabbed product-category section, ending in a closing item. Sleep data arrives through
 * updateData, scene modules through updateSceneModuleData and categories through the view model's
 * live data. Each source is cached in a field, and rebuildAndUpdateFoodItems rebuilds the flat
 * item list, the tab row's adapter position and two maps between list offsets and tab indexes. The
 * scroll listener uses those maps to show the sticky bar once the embedded tab row scrolls off the
 * top, and to highlight the tab whose group sits under the bar. Tab taps come back through
 * updateSelectedListView to scroll the list, and isScrollEvent keeps scroll-driven selections from
 * scrolling again.
 */
package com.jy.hotwheel.mainhealth.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.model.sleep.data.HomePageSleepResponse;
import com.jy.hotwheel.aanew.model.sleep.data.SleepArticleBean;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.common.model.YSceneModuleBean;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.mainhealth.adapter.YFoodAdapter;
import com.jy.hotwheel.mainhealth.interfaces.YYYFoodListener;
import com.jy.hotwheel.mainhealth.interfaces.YYYMainHealthListener;
import com.jy.hotwheel.mainhealth.model.YYFoodTabBannerProductBean;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.jy.hotwheel.mainhealth.viewmodel.YYYHealthViewModel;

import app.common.Navigator;
import app.util.FormatUtils;
import app.health.account.view.TabBarController;
import app.shop.entity.ShopItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class YFoodFragment extends HWBaseFragment<YYYHealthViewModel> implements YYYFoodListener {

    // ================== UI 容器 ==================
    public RecyclerView recyclerFoodGoods;
    public TabLayout tabLayout;
    public LinearLayout llTabSticky;
    public ImageView ivGoTop;

    // ================== 布局管理 & Tab ==================
    private LinearLayoutManager linearLayoutManager;
    private TabBarController yFoodTabHolder;

    // ================== 适配器 ==================
    private YFoodAdapter yFoodAdapter;

    // ================== 业务状态 ==================
    public boolean isViewInit = false;                 // 视图是否初始化完成
    /**
     * Adapter position of the embedded tab row. It is -1 whenever the last rebuild had no category
     * data, which turns off the sticky bar and tab scrolling.
     */
    private int foodTabStartPosition = -1;            // 吸顶 Tab 的起始位置
    /**
     * Set just before the scroll listener selects a tab, so the updateSelectedListView call that
     * follows only syncs the selection and does not scroll; cleared there.
     */
    private boolean isScrollEvent = false;             // 是否是滚动事件
    /**
     * Once true, reaching the bottom no longer requests products, and updateData and
     * retryMissingFoodData may request them again.
     */
    private boolean hasFoodRequested = false;          // 是否已请求商品列表（防止重复请求）

    // ================== 选中位置 ==================
    private int pendingTabScrollPosition = -1;
    /**
     * Index of the last selected category tab. A rebuild resets it to 0 when it falls outside the
     * new title list.
     */
    private int selectedFoodTabPosition = 0;

    // ================== 数据缓存 ==================
    private HomePageSleepResponse homePageSleepResponse;
    private List<SleepArticleBean> sleepArticleBeans;
    private List<YSceneModuleBean> latestSceneModuleData;
    private List<YYHealthFoodCategoryBean> latestCategoryData;

    // ================== 滚动恢复 ==================
    private Parcelable pendingScrollState = null;

    // ================== 外部监听回调 ==================
    public YYYMainHealthListener yyyMainHealthListener;
    /**
     * Model bound to the embedded tab row. It holds category 0's data, all titles and the selected
     * tab, so a rebound row can show the current state.
     */
    private YYFoodTabBannerProductBean currentFoodTabBannerProduct;

    /**
     * Starts empty and becomes non-empty after any rebuild, which initView uses to tell whether
     * sleep data already arrived.
     */
    private List<ShopItemEntity> sleepItems = new ArrayList<>();
    // 映射：相对于Tab条的位置 -> Tab索引
    private HashMap<Integer, Integer> hashMapGroup = new HashMap<>();
    // 映射：Tab索引 -> 该Tab内容相对于Tab条的起始偏移
    private HashMap<Integer, Integer> hashMapGroupFirstPosition = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.y_health_fragment_food;
    }

    @Override
    public void dataObserver() {
        super.dataObserver();

        // 监听商品分类数据
        mViewModel.foodCategoryLiveData.observe(this, list -> {
            // Every emission, null included, replaces the cached categories and rebuilds the whole
            // list.
            latestCategoryData = list;
            rebuildAndUpdateFoodItems();
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // 初始化 RecyclerView
        recyclerFoodGoods = view.findViewById(R.id.recyclerFoodGoods);

        // 初始化 Tab
        tabLayout = view.findViewById(R.id.tabs);

        // 初始化吸顶 Tab
        llTabSticky = view.findViewById(R.id.llTabSticky);
        // Clips the sticky bar's content to the outline of its background.
        llTabSticky.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        llTabSticky.setClipToOutline(true);
        llTabSticky.setVisibility(View.GONE);  // 初始隐藏

        // 初始化吸顶栏“更多”点击事件
        view.findViewById(R.id.tvStickyExploreMore).setOnClickListener(v -> Navigator.getInstance().openWebViewOrLogin(getContext(), "https://m.healthmall.example/app/members-only", false));

        // 初始化 Tab 控制器
        yFoodTabHolder = new TabBarController(getContext(), tabLayout);
        // Registers this fragment, a YYYFoodListener, as the controller's listener;
        // updateSelectedListView is its callback.
        yFoodTabHolder.setListener(this);

        // 初始化滚动布局
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerFoodGoods.setLayoutManager(linearLayoutManager);

        // 子项附着时同步内嵌 Tab 的选中状态
        recyclerFoodGoods.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                int pos = recyclerFoodGoods.getChildAdapterPosition(view);
                // The embedded tab row can be recreated when scrolled back into view, so whenever
                // the child at foodTabStartPosition attaches, its selection is reapplied from
                // selectedFoodTabPosition.
                if (pos != foodTabStartPosition) return;

                // 使用存储的选中位置回显
                applyEmbeddedTabSelection(view, selectedFoodTabPosition);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });

        // 【核心逻辑】：滑动监听，控制吸顶Tab
        recyclerFoodGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // =============== 触底加载逻辑 ===============
                if (!hasFoodRequested && mViewModel != null) {
                    // Fires once, when the last visible position reaches the adapter's last item:
                    // with 20 items, a last visible position of 19 triggers the request. An empty
                    // adapter never triggers it.
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = recyclerFoodGoods.getAdapter() != null ? recyclerFoodGoods.getAdapter().getItemCount() : 0;

                    // 滑到最后一项，开始加载商品
                    if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
                        hasFoodRequested = true;
                        mViewModel.requestFoodProduct();
                    }
                }

                // =============== 吸顶与切换逻辑 ===============
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // 1. 更新吸顶Tab显隐
                updateStickyVisibility();

                // 2. 逻辑切换
                if (llTabSticky.getVisibility() == View.VISIBLE) {
                    // 获取吸顶条 (Sticky Header) 的底部坐标
                    float probeY = llTabSticky.getBottom() + 1; // 加1确保不被边缘误判

                    // 以横向中心点为准，探测该像素下的 View
                    View childBelow = recyclerFoodGoods.findChildViewUnder(recyclerFoodGoods.getWidth() / 2f, probeY);

                    // While the sticky bar is shown, the first visible item is hidden under it.
                    // The probe one pixel below the bar's bottom picks the row actually visible
                    // there; otherwise findFirstVisibleItemPosition is kept.
                    if (childBelow != null) {
                        int pos = recyclerFoodGoods.getChildAdapterPosition(childBelow);
                        if (pos != RecyclerView.NO_POSITION) {
                            firstVisibleItem = pos;
                        }
                    }
                }

                // Converts to an offset from the tab row, the key space of hashMapGroup: with the
                // tab row at 5 and row 9 under the bar, the offset is 4.
                int realCurrentPos = firstVisibleItem - foodTabStartPosition;

                // While a tap-driven scroll is running, the highlight is not changed from scroll
                // position, since passing through other groups would flip it. The pending target
                // clears once it rests in place or the list cannot scroll further down.
                if (pendingTabScrollPosition != -1) {
                    // 等待点击 Tab 触发的滚动到达目标位置
                    View targetView = linearLayoutManager.findViewByPosition(pendingTabScrollPosition);
                    if (targetView != null) {
                        boolean reached = false;
                        if (pendingTabScrollPosition == foodTabStartPosition) {
                            // The tab row's target place is the top of the list; any other target
                            // should sit within 2px of the sticky bar's bottom, where
                            // scrollToPositionWithOffset puts it.
                            reached = targetView.getTop() <= 0;
                        } else {
                            reached = Math.abs(targetView.getTop() - llTabSticky.getBottom()) <= 2;
                        }
                        if (reached || !recyclerView.canScrollVertically(1)) {
                            pendingTabScrollPosition = -1;
                        }
                    }
                } else if (llTabSticky.getVisibility() == View.VISIBLE) {
                    // 获取当前物理位置映射到的 Tab 索引
                    int correctTabIdx = (hashMapGroup.get(realCurrentPos) != null) ? hashMapGroup.get(realCurrentPos) : -2;

                    // 如果当前处于某个 Tab 的范围内，且该 Tab 与 TabLayout 当前高亮的不一致，则切换
                    if (correctTabIdx >= 0 && tabLayout.getTabCount() > correctTabIdx) {
                        if (tabLayout.getSelectedTabPosition() != correctTabIdx) {
                            // Marks the selection as scroll-driven before select(), so the
                            // listener callback does not scroll the list back.
                            isScrollEvent = true;
                            tabLayout.getTabAt(correctTabIdx).select();
                        }
                    }
                }
            }
        });

        // 初始化回到頂部
        ivGoTop = view.findViewById(R.id.ivGoTop);
        // Scrolls the list to its start and asks the parent, when one is attached, to scroll
        // itself to the top too.
        ivGoTop.setOnClickListener(view1 -> {
            recyclerFoodGoods.scrollToPosition(0);
            if (yyyMainHealthListener != null) {
                yyyMainHealthListener.goParentTop();
            }
        });

        // 标记视图已初始化
        isViewInit = true;

        // 若已有數據，立即重建
        if (!sleepItems.isEmpty() || latestCategoryData != null || (latestSceneModuleData != null && !latestSceneModuleData.isEmpty())) {
            // Renders data that arrived before the view existed; later arrivals rebuild directly
            // because isViewInit is now true.
            rebuildAndUpdateFoodItems();
        } else {
            return;
        }
    }

    /**
     * 数据更新总入口：重建列表 + 更新 Adapter
     */
    private void rebuildAndUpdateFoodItems() {
        // --- 第一部分：睡眠数据 ---
        // 每次重建前，通过原始数据模型重新构建 sleepItems
        this.sleepItems = buildSleepItems();

        // List order: sleep items, scene modules, tab row, category groups, then the closing
        // ITEM_TYPE_99 item.
        List<ShopItemEntity> combined = new ArrayList<>(sleepItems);
        // Reset so that, without categories, the sticky and tab logic stays off and no old banner
        // model lingers.
        foodTabStartPosition = -1;
        currentFoodTabBannerProduct = null;

        // --- 第二部分：场景模块 ---
        if (latestSceneModuleData != null) {
            for (YSceneModuleBean item : latestSceneModuleData) {
                // Skips null modules and modules with no goods.
                if (item == null || item.getGoodList() == null || item.getGoodList().isEmpty()) continue;
                combined.add(new ShopItemEntity(ShopItemEntity.ITEM_TYPE_101, item));
            }
        }

        // --- 第三部分：分类Tab及内容 ---
        if (latestCategoryData != null && !latestCategoryData.isEmpty()) {
            List<String> titles = new ArrayList<>();
            currentFoodTabBannerProduct = new YYFoodTabBannerProductBean();

            ShopItemEntity tabEntity = new ShopItemEntity(ShopItemEntity.ITEM_TYPE_5, null);
            // The tab row's position equals the number of items before it: 3 sleep items and 2
            // modules give 5.
            foodTabStartPosition = combined.size();
            YFoodAdapter.selectedTabPosition = foodTabStartPosition;
            combined.add(tabEntity);

            hashMapGroup.clear();
            hashMapGroupFirstPosition.clear();

            // Offsets count from the tab row. The row itself is offset 0 and serves as category
            // 0's header, so only later categories add an ITEM_TYPE_6 header. Example: A with 2
            // products and B with 1 give hashMapGroup {0:0, 1:0, 2:0, 3:1, 4:1} and
            // hashMapGroupFirstPosition {0:0, 1:3}.
            int positionOffset = 0; // 用于记录当前遍历到的 Group 的物理起始偏移量

            for (int categoryIndex = 0; categoryIndex < latestCategoryData.size(); categoryIndex++) {
                YYHealthFoodCategoryBean category = latestCategoryData.get(categoryIndex);
                titles.add(category.getName());

                // --- 处理当前 Group 的 Header ---
                if (categoryIndex == 0) {
                    // 第一个 Tab 的 Header 实际上是 tabEntity
                    // 映射：物理索引 0 (Header位置) -> Tab 0
                    hashMapGroupFirstPosition.put(categoryIndex, positionOffset);
                    currentFoodTabBannerProduct.setData(category, categoryIndex);
                    hashMapGroup.put(positionOffset, categoryIndex);
                } else {
                    YYFoodTabBannerProductBean model = new YYFoodTabBannerProductBean();
                    model.setData(category, categoryIndex);

                    // 映射：物理索引 -> Tab categoryIndex
                    hashMapGroupFirstPosition.put(categoryIndex, positionOffset);

                    combined.add(new ShopItemEntity(ShopItemEntity.ITEM_TYPE_6, model));
                    hashMapGroup.put(positionOffset, categoryIndex);
                }

                // Header 本身占一个物理 Position，必须累加
                positionOffset++;

                // --- 处理当前 Group 的内容 ---
                if (category.getProductItemVos() != null && !category.getProductItemVos().isEmpty()) {
                    List<HWBelviVanGood> items = category.getProductItemVos();
                    for (int i = 0; i < items.size(); i++) {
                        combined.add(new ShopItemEntity(ShopItemEntity.ITEM_TYPE_7, items.get(i)));
                        // 同样，内容项也占一个物理 Position
                        hashMapGroup.put(positionOffset, categoryIndex);
                        positionOffset++;
                    }
                }
            }

            // 兜底逻辑
            if (selectedFoodTabPosition < 0 || selectedFoodTabPosition >= titles.size()) {
                // Keeps the selection valid after the category list shrinks: a selection of 4 with
                // 3 titles falls back to 0.
                selectedFoodTabPosition = 0;
            }

            currentFoodTabBannerProduct.setSelectedTabPosition(selectedFoodTabPosition);
            // Pushes the new titles and selection into the controller driving the tabLayout.
            yFoodTabHolder.setTitlesAndSelect(titles, selectedFoodTabPosition);
            tabEntity.setData(currentFoodTabBannerProduct);
            currentFoodTabBannerProduct.setTitles(titles);
        }

        // The closing item is appended even when no other section has data.
        combined.add(new ShopItemEntity(ShopItemEntity.ITEM_TYPE_99, null));
        updateAdapterWithItems(combined);

        if (pendingScrollState != null && linearLayoutManager != null) {
            // The state that updateData saved is restored only after the new items are set, so the
            // list keeps its place across the rebuild; it is used once.
            linearLayoutManager.onRestoreInstanceState(pendingScrollState);
            pendingScrollState = null;
        }

        // Posted so visibility is computed after the new items are laid out.
        refreshStickyState();
        isScrollEvent = false;
    }

    /**
     * 更新Adapter（复用/新建）
     */
    private void updateAdapterWithItems(@NonNull List<ShopItemEntity> items) {
        // Makes a new adapter when none exists or the RecyclerView holds a different one;
        // otherwise it swaps the list and refreshes everything, since the whole list is replaced.
        if (yFoodAdapter == null || recyclerFoodGoods.getAdapter() != yFoodAdapter) {
            yFoodAdapter = new YFoodAdapter(items, this);
            recyclerFoodGoods.setAdapter(yFoodAdapter);
        } else {
            yFoodAdapter.setList(items);
            yFoodAdapter.notifyDataSetChanged();
        }
    }

    private void applyEmbeddedTabSelection(@NonNull View view, int position) {
        TabLayout embeddedTabLayout = view.findViewById(R.id.tabs);
        // Does nothing when the item has no tabs view or the position is outside its tab count.
        if (embeddedTabLayout == null || position < 0 || position >= embeddedTabLayout.getTabCount()) {
            return;
        }

        TabLayout.Tab tab = embeddedTabLayout.getTabAt(position);
        if (tab != null) {
            embeddedTabLayout.selectTab(tab, false);
            embeddedTabLayout.setScrollPosition(position, 0, true);
        }
    }

    private void syncEmbeddedTabSelection(int position) {
        // Records the selection on the banner model so a later rebind shows it, then updates the
        // row directly if it is currently laid out.
        if (currentFoodTabBannerProduct != null) {
            currentFoodTabBannerProduct.setSelectedTabPosition(position);
        }

        if (foodTabStartPosition == -1 || linearLayoutManager == null) {
            return;
        }

        View tabView = linearLayoutManager.findViewByPosition(foodTabStartPosition);
        if (tabView != null) {
            applyEmbeddedTabSelection(tabView, position);
        }
    }

    /**
     * 控制吸顶Tab显示/隐藏
     */
    private void updateStickyVisibility() {
        if (llTabSticky == null || linearLayoutManager == null) return;
        // Without a tab row, the sticky bar is always hidden.
        if (foodTabStartPosition == -1) {
            llTabSticky.setVisibility(View.GONE);
            return;
        }
        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        // Keeps the current visibility while nothing is laid out.
        if (firstVisible == RecyclerView.NO_POSITION) return;

        View tabChild = linearLayoutManager.findViewByPosition(foodTabStartPosition);

        // tabChild 存在时看其顶部位置，否则根据首个可见位置判断
        boolean shouldShow;
        if (tabChild != null) {
            // Shown once the tab row's top reaches the list top. If the row is not laid out, it is
            // shown only when the row lies above the viewport: first visible 8 with the row at 5
            // shows it.
            shouldShow = tabChild.getTop() <= 0;
        } else {
            // 如果 View 不存在，判断它是不是在当前可见区域之上
            shouldShow = firstVisible > foodTabStartPosition;
        }

        llTabSticky.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 强制刷新吸顶状态
     */
    public void refreshStickyState() {
        if (recyclerFoodGoods == null) return;
        // Posted so the check runs after pending layout passes.
        recyclerFoodGoods.post(this::updateStickyVisibility);
    }

    /**
     * 构建睡眠模块的列表项
     */
    private List<ShopItemEntity> buildSleepItems() {
        // Always holds the ITEM_TYPE_11 header and the ITEM_TYPE_14 tail; the article item is
        // added only when articles exist.
        List<ShopItemEntity> list = new ArrayList<>();

        // 如果数据为空，使用默认对象
        if (homePageSleepResponse == null) {
            // A default response is stored in the field so the header and tail items always have
            // data.
            homePageSleepResponse = new HomePageSleepResponse();
        }

        // 加入睡眠数据项
        list.add(new ShopItemEntity(ShopItemEntity.ITEM_TYPE_11, homePageSleepResponse));

        if (sleepArticleBeans != null && !sleepArticleBeans.isEmpty()) {
            List<SleepArticleBean> articleData;
            // 已绑定且有睡眠评分时展示全部文章，否则只展示第一篇
            boolean isBaseSleepOk = homePageSleepResponse.getBind() &&
                    !FormatUtils.isEmptyOrNull(homePageSleepResponse.getSleepScore());

            // All articles are shown only when getBind() is true and the sleep score is non-empty;
            // otherwise only the first article is shown.
            if (isBaseSleepOk) {
                articleData = sleepArticleBeans;
            } else {
                articleData = Collections.singletonList(sleepArticleBeans.get(0));
            }
            list.add(new ShopItemEntity(ShopItemEntity.ITEM_TYPE_12, articleData));
        }

        // 加入睡眠模块的尾部项
        list.add(new ShopItemEntity(ShopItemEntity.ITEM_TYPE_14, homePageSleepResponse));
        return list;
    }

    public void updateData(HomePageSleepResponse _homePageSleepResponse, List<SleepArticleBean> _sleepArticleBeans) {
        this.homePageSleepResponse = _homePageSleepResponse;
        this.sleepArticleBeans = _sleepArticleBeans;
        this.sleepItems = buildSleepItems();

        if (isViewInit) {
            // Saves the scroll state before rebuilding, so the rebuild restores the same position.
            pendingScrollState = linearLayoutManager.onSaveInstanceState();
            rebuildAndUpdateFoodItems();
        }

        // 若已有商品请求过，补发商品请求
        if (hasFoodRequested && mViewModel != null) {
            // Requests products again when they were already requested once.
            mViewModel.requestFoodProduct();
        }
    }

    public void updateSceneModuleData(List<YSceneModuleBean> listSceneModules) {
        // May be null; a rebuild waits for the view to exist.
        this.latestSceneModuleData = listSceneModules;
        if (isViewInit) {
            rebuildAndUpdateFoodItems();
        }
    }

    public void retryMissingFoodData() {
        // 已请求过但商品分类数据仍缺失时，重新请求
        if (hasFoodRequested && latestCategoryData == null && mViewModel != null) {
            mViewModel.requestFoodProduct();
        }
    }

    @Override
    public void updateSelectedListView(int position) {
        this.selectedFoodTabPosition = position;

        if (yFoodTabHolder != null) {
            yFoodTabHolder.setSelectedPosition(position);
        }
        syncEmbeddedTabSelection(position);

        if (foodTabStartPosition == -1) {
            isScrollEvent = false;
            return;
        }

        // Scroll-driven selections only sync the tab state; the list is already in place.
        if (isScrollEvent) {
            isScrollEvent = false;
            return;
        }

        // 获取该Tab内容对应的起始索引
        Integer targetOffset = hashMapGroupFirstPosition.get(position);
        if (targetOffset == null) return;

        // Absolute adapter position of the group's first row: with the tab row at 5 and an offset
        // of 3, it is 8.
        int targetAbsolutePosition = targetOffset + foodTabStartPosition;
        int firstCompletelyVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

        // 选中第一个 Tab 且 Tab 条上方的内容仍完全可见时，不滚动
        if (position == 0 && firstCompletelyVisible < foodTabStartPosition) {
            isScrollEvent = false;
            return;
        }

        // 选中第一个 Tab 时直接跳回 Tab 条所在位置
        if (position == 0 && firstCompletelyVisible != foodTabStartPosition) {
            // For tab 0 the target is the tab row itself, whose resting check in the scroll
            // listener is top <= 0.
            pendingTabScrollPosition = foodTabStartPosition;
            recyclerFoodGoods.scrollToPosition(foodTabStartPosition);
            isScrollEvent = false;
            return;
        }

// 正常滚动逻辑
        if (targetAbsolutePosition != firstCompletelyVisible) {
            // Blocks scroll-driven highlighting until the target reaches its resting place.
            pendingTabScrollPosition = targetAbsolutePosition;
            int stickyBottom = llTabSticky.getBottom();
            if (stickyBottom <= 0) {
                // The sticky bar has no bottom before its first layout, so 113dp converted to
                // pixels is used instead: at density 3 that is (int)(339 + 0.5) = 339.
                stickyBottom = (int) (113 * getResources().getDisplayMetrics().density + 0.5f);
            }
            // Places the target's top at the sticky bar's bottom, so the group's first row shows
            // just below the bar.
            linearLayoutManager.scrollToPositionWithOffset(targetAbsolutePosition, stickyBottom);
        }
        isScrollEvent = false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a parent fragment that implements YYYMainHealthListener is used; otherwise the
        // go-top button just scrolls this list.
        if (getParentFragment() instanceof YYYMainHealthListener) {
            yyyMainHealthListener = (YYYMainHealthListener) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the parent reference so it is not kept after detach.
        yyyMainHealthListener = null;
    }
}
