/*
 * Shows self-operated products as one flat list split into category groups, with a tab strip kept
 * in sync in both directions. setCategories turns the categories into list items and tabs, and
 * records where each group starts. Scrolling the list selects the tab for the first visible item's
 * group, and tapping a tab scrolls the list to that group's start. The shared suppressScrollSync
 * flag stops a tab selected by the scroll listener from scrolling the list back. The constructor
 * must run before setCategories, which can then be called again to rebuild everything.
 */
package app.talvirex.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.entity.ShopItemEntity;
import app.util.FormatUtils;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.home.widget.ChildRecyclerView;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.jy.hotwheel.talvirex.adapter.YPreferredSelfProductAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 维护自营商品列表和分类 Tab 的联动关系。
public final class PreferredBelviVanPanel {

    private final Context context;
    private final TabLayout categoryTabs;
    private final ChildRecyclerView productList;
    private final LinearLayoutManager layoutManager;
    private final YPreferredSelfProductAdapter productAdapter;
    // 记录分类在商品列表中的起始位置，便于点击 Tab 时滚动。
    private final Map<Integer, Integer> groupPositions = new HashMap<Integer, Integer>();
    /**
     * Set just before a programmatic tab select, and cleared by the next onTabSelected.
     */
    private boolean suppressScrollSync;

    public PreferredBelviVanPanel(Context context, View rootView) {
        this.context = context;
        categoryTabs = rootView.findViewById(R.id.tlPreferredSelfCategory);
        productList = rootView.findViewById(R.id.recyclerPreferredSelfProduct);
        layoutManager = new LinearLayoutManager(context);

        productList.setLayoutManager(layoutManager);
        // The list starts empty until setCategories supplies items.
        productAdapter = new YPreferredSelfProductAdapter(new ArrayList<ShopItemEntity>());
        productList.setAdapter(productAdapter);
        productList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This runs on every scroll step, so selectTabForVisibleItem returns early when
                // the tab is already right.
                selectTabForVisibleItem();
            }
        });
    }

    public void setCategories(List<YYHealthFoodCategoryBean> categories) {
        // A null argument becomes an empty list. A copy is used so later changes by the caller do
        // not shift the positions built here.
        List<YYHealthFoodCategoryBean> safeCategories = categories == null
                ? new ArrayList<YYHealthFoodCategoryBean>()
                : new ArrayList<YYHealthFoodCategoryBean>(categories);
        // 重新绑定前先清掉 Tab 监听、旧 Tab 和分组位置。
        categoryTabs.clearOnTabSelectedListeners();
        // The listener is cleared first, so the old one does not restyle or scroll while the old
        // tabs are removed.
        categoryTabs.removeAllTabs();
        groupPositions.clear();
        List<ShopItemEntity> allItems = new ArrayList<ShopItemEntity>();

        for (int categoryIndex = 0; categoryIndex < safeCategories.size(); categoryIndex++) {
            YYHealthFoodCategoryBean category = safeCategories.get(categoryIndex);
            // A null category still gets a tab with an empty name, but no items, so its start
            // position equals the next group's start.
            addCategoryTab(category, categoryIndex);
            // 记录该分类第一项在列表中的位置。
            groupPositions.put(categoryIndex, allItems.size());
            if (category != null) {
                if (!FormatUtils.isEmptyOrNull(category.getImgUrl())) {
                    // 类型 6：分类图片项
                    ShopItemEntity bannerEntity = new ShopItemEntity(
                            ShopItemEntity.ITEM_TYPE_6,
                            category
                    );
                    // The group index on each item lets the scroll listener map an item back to
                    // its tab.
                    bannerEntity.setGroupPosition(categoryIndex);
                    allItems.add(bannerEntity);
                }
                List<HWBelviVanGood> categoryProducts = category.getProductItemVos();
                if (categoryProducts != null) {
                    for (HWBelviVanGood product : categoryProducts) {
                        // 类型 7：商品项
                        ShopItemEntity productEntity = new ShopItemEntity(
                                ShopItemEntity.ITEM_TYPE_7,
                                product
                        );
                        productEntity.setGroupPosition(categoryIndex);
                        allItems.add(productEntity);
                    }
                }
            }
        }

        // The listener is attached only after all tabs are added (added unselected), so building
        // the tabs does not trigger scrolling.
        categoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTabView(tab, true);
                // 由列表滚动触发的选中只重置标记，不再滚动列表。
                if (suppressScrollSync) {
                    suppressScrollSync = false;
                    return;
                }
                // This is reached only through a user tap or the first-tab select below, which
                // moves the list to the group's start.
                scrollToGroupPosition(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again jumps back to the start of its group.
                scrollToGroupPosition(tab.getPosition());
            }
        });

        productAdapter.setList(allItems);
        if (categoryTabs.getTabCount() > 0) {
            TabLayout.Tab firstTab = categoryTabs.getTabAt(0);
            if (firstTab != null) {
                // Selecting the first tab styles it and scrolls to position 0, because the flag is
                // normally false at this point.
                firstTab.select();
            }
        }
    }

    public ChildRecyclerView getProductList() {
        return productList;
    }

    private void addCategoryTab(YYHealthFoodCategoryBean category, int title) {
        TextView tabTitle = new TextView(context);
        tabTitle.setGravity(Gravity.CENTER);
        tabTitle.setText(category == null ? "" : category.getName());
        tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The first tab starts purple and bold, the same look styleTabView gives a selected tab.
        tabTitle.setTextColor(context.getResources().getColor(title == 0
                ? R.color.purple_8300f9
                : R.color.grey_666666));
        tabTitle.setTypeface(null, title == 0 ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);

        TabLayout.Tab categoryTab = categoryTabs.newTab();
        categoryTab.setCustomView(tabTitle);
        // Added unselected, so no listener fires during the build.
        categoryTabs.addTab(categoryTab, false);
    }

    private void scrollToGroupPosition(int groupPosition) {
        Integer targetPosition = groupPositions.get(groupPosition);
        if (targetPosition != null) {
            // An offset of 0 puts the group's first item at the top. An unknown index does
            // nothing.
            layoutManager.scrollToPositionWithOffset(targetPosition, 0);
        }
    }

    private void selectTabForVisibleItem() {
        // 优先用第一个完整可见项判断当前分类，没有时退回第一个可见项。
        int firstVisibleGroupPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstVisibleGroupPosition == RecyclerView.NO_POSITION) {
            firstVisibleGroupPosition = layoutManager.findFirstVisibleItemPosition();
        }
        if (firstVisibleGroupPosition < 0 || firstVisibleGroupPosition >= productAdapter.getData().size()) {
            return;
        }
        int groupPosition = productAdapter.getData().get(firstVisibleGroupPosition).getGroupPosition();
        // This returns when the group's tab is already selected. Calling select() there would fire
        // onTabReselected instead, leaving the flag set and swallowing the next real tap.
        if (groupPosition < 0 || groupPosition >= categoryTabs.getTabCount() || groupPosition == categoryTabs.getSelectedTabPosition()) {
            return;
        }
        TabLayout.Tab targetTab = categoryTabs.getTabAt(groupPosition);
        if (targetTab != null) {
            // 程序触发 Tab 选中时屏蔽一次回调，只让用户手动点击 Tab 才反向滚动列表。
            suppressScrollSync = true;
            targetTab.select();
        }
    }

    private void styleTabView(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        // Only tabs built by addCategoryTab have a TextView custom view. Other tabs are left as
        // they are.
        if (!(customView instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) customView;
        textView.setTextColor(context.getResources().getColor(selected
                ? R.color.purple_8300f9
                : R.color.grey_666666));
        textView.setTypeface(null, selected
                ? android.graphics.Typeface.BOLD
                : android.graphics.Typeface.NORMAL);
    }

}
