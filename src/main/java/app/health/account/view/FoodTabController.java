/*
 * Keeps a TabLayout and a horizontally paging RecyclerView in step for a list of food modules.
 * setData stores the beans, rebuilds one tab title per bean from its module type, and gives the
 * pager one adapter that holds every bean. Selecting a tab scrolls the pager so that page sits at
 * the left edge. Scrolling the pager selects the tab that matches the first fully visible item.
 * The position check in onTabSelected stops these two listeners from scrolling each other in a
 * loop.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.HorizontalRecyclerView;
import com.jy.hotwheel.common.view.PagerLeftSnapHelper;
import com.jy.hotwheel.mainhealth.adapter.YYYHealthFoodAdapter;
import com.jy.hotwheel.mainhealth.model.YYYHealthFoodBean;

import java.util.ArrayList;
import java.util.List;

public class FoodTabController implements TabLayout.OnTabSelectedListener {


    /**
     * Runs parallel to foodBeans: index i holds the title for bean i. It is cleared and refilled
     * on every refresh.
     */
    private List<String> tabTitles = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private TabLayout tabLayout;
    private Context context;
    /**
     * Set only through setData and read when building titles and the pager adapter.
     */
    public List<YYYHealthFoodBean> foodBeans;

    private HorizontalRecyclerView pager;

    public FoodTabController(Context mContext, @NonNull View parent) {
        this.context = mContext;
        tabLayout = parent.findViewById(R.id.tabFood);
        pager = parent.findViewById(R.id.viewPagerFood);
        // A SnapHelper throws IllegalStateException if the RecyclerView already has an
        // OnFlingListener, so any existing one is cleared before attaching.
        pager.setOnFlingListener(null);
        PagerLeftSnapHelper pagerSnapHelper = new PagerLeftSnapHelper();
        pagerSnapHelper.attachToRecyclerView(pager);

        layoutManager = new LinearLayoutManager(pager.getContext(), LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        // 滑动时同步选中对应的tab
        pager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Keys the tab on the first item that is fully in view, so the tab follows a page
                // only once it is completely shown.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }


    public void reset() {

    }

    /**
     * Maps module types 1 to 7 to fixed titles and any other value to "其他", so exactly one title
     * is added per bean. For example, types [3, 9] give ["蛋白质", "其他"].
     */
    private void buildTitles(List<YYYHealthFoodBean> listFootBean) {

        for (int i = 0; i < listFootBean.size(); i++) {
            switch (listFootBean.get(i).getModuleType()) {
                case 1: // 水
                    tabTitles.add("水");
                    break;
                case 2:// 矿物质
                    tabTitles.add("矿物质");
                    break;
                case 3:// 蛋白质
                    tabTitles.add("蛋白质");
                    break;
                case 4: // 维生素
                    tabTitles.add("维生素");
                    break;
                case 5: // 呼吸养肺
                    tabTitles.add("呼吸养肺");
                    break;
                case 6:// 脂肪
                    tabTitles.add("脂肪");
                    break;
                case 7: // 碳水化合物
                    tabTitles.add("碳水化合物");
                    break;
                default:
                    tabTitles.add("其他");
                    break;
            }
        }
    }

    /**
     * 每次数据更新，都比较方便展示
     */
    private void refreshTabs() {

        // Both are cleared first so that a second setData does not append to the old titles and
        // tabs.
        tabTitles.clear();
        tabLayout.removeAllTabs();
        buildTitles(foodBeans);

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // The custom layout goes into the tab's view, which is why tvTabItem can be found
            // through tab.view before the tab is added.
            tab.setCustomView(R.layout.yy_health_food_tab_item);
            TextView textView = tab.view.findViewById(R.id.tvTabItem);
            textView.setText(tabTitles.get(i));
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(this);
        // Position 0 is only used as a guard inside showFoodList; the adapter it sets covers all
        // beans.
        showFoodList(0);
    }

    private void showFoodList(int position) {
        // The adapter is set only when there are more beans than the position. With position 0, a
        // null or empty list leaves the pager's previous adapter in place.
        if (foodBeans != null && foodBeans.size() > position) {
            // One adapter over all beans with the parallel titles, so page i lines up with tab i.
            pager.setAdapter(new YYYHealthFoodAdapter(foodBeans, tabTitles));

        }
    }


    /**
     * Main entry point: replaces the beans and rebuilds tabs and pager together.
     */
    public void setData(List<YYYHealthFoodBean> listFootBean) {
        this.foodBeans = listFootBean;
        refreshTabs();

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        int position = tab.getPosition();
        // Skips the scroll when the pager already shows that page, which is the case when the
        // scroll listener made the selection. scrollToPositionWithOffset with offset 0 jumps,
        // without animation, so the item starts at the left edge.
        if (position != layoutManager.findFirstCompletelyVisibleItemPosition()) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
