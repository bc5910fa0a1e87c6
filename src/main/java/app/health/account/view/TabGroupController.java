/*
 * Fills a TabLayout with custom tabs built from title strings and keeps the selected tab's text
 * bold. Unlike TabBarController, it notifies its YYYFoodListener only from click listeners on each
 * tab's text view, so programmatic selection through setTitlesAndSelect never reaches the
 * listener. Matching titles lead to a plain reselect, and changed titles trigger a full rebuild of
 * the tabs and their listeners.
 */
package app.health.account.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.interfaces.YYYFoodListener;

import java.util.List;

public class TabGroupController {
    public YYYFoodListener listener;
    private TabLayout tabLayout;
    private boolean suppressCallback = false;
    private boolean isChild = false;

    public TabGroupController(Context context, TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        isChild = false;
        suppressCallback = false;
    }

    /**
     * Compares the count and each tab's tvTabItem text in order; a missing custom view or text
     * view means the tabs must be rebuilt.
     */
    private boolean isTabsMatching(List<String> titles) {
        if (tabLayout.getTabCount() != titles.size()) return false;
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = tabLayout.getTabAt(i) == null ? null : tabLayout.getTabAt(i).getCustomView() == null ? null : tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTabItem);
            if (tv == null || !titles.get(i).contentEquals(tv.getText())) return false;
        }
        return true;
    }

    private void selectTabAt(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) return;
        tabLayout.selectTab(tab, false);
        tabLayout.setScrollPosition(index, 0f, true);
        // All tabs are restyled here because the auto-selection during addTab happens before the
        // styling listener is added.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            updateTabTypeface(tabLayout.getTabAt(i), i == index);
        }
    }

    public void setListener(YYYFoodListener listener1) {
        listener = listener1;
    }

    public void setListenerWithChild(YYYFoodListener listener, boolean isChild) {
        this.listener = listener;
        this.isChild = isChild;
    }

    public void setTitles(List<String> titles) {
        setTitlesAndSelect(titles, 0);
    }

    public void setTitlesAndSelect(List<String> titles, int initialSelectedPosition) {
        if (titles == null || titles.isEmpty()) return;
        // Clamps into range: 7 with 4 titles gives 3, and a negative value gives 0.
        int target = Math.min(initialSelectedPosition, titles.size() - 1);
        target = Math.max(0, target);

        if (isTabsMatching(titles)) {
            selectTabAt(target);
            return;
        }

        // Removes every selection listener from the TabLayout first, so the removals and additions
        // below trigger no restyling callbacks.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.yy_health_food_tab_item);
            TextView tvTabItem = tab.view.findViewById(R.id.tvTabItem);
            tvTabItem.setText(titles.get(i));
            tabLayout.addTab(tab);
            // Copy of the loop counter for the click listener; it fixes the index reported for
            // this tab until the next rebuild.
            int index = i;
            tvTabItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting first lets the styling listener bold this tab before the
                    // YYYFoodListener is told the index.
                    tab.select();
                    // The field is read at click time, so a listener set later through setListener
                    // is the one called.
                    YYYFoodListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.updateSelectedListView(index);
                    }
                }
            });
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTypeface(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTypeface(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // ignore
            }
        });
        if (tabLayout.getTabCount() > 0) {
            selectTabAt(target);
        }
    }

    private void updateTabTypeface(TabLayout.Tab tab, boolean selected) {
        if (tab == null || tab.getCustomView() == null) return;
        TextView tvTabItem = tab.getCustomView().findViewById(R.id.tvTabItem);
        if (tvTabItem == null) return;
        tvTabItem.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

}
