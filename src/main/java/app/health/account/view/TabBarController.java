/*
 * Builds and drives the tabs of a TabLayout from a list of title strings, bolding the selected
 * tab's text and reporting user selections to a YYYFoodListener. setTitlesAndSelect reuses the
 * existing tabs when their texts already match and only reselects. Otherwise it drops all tabs and
 * listeners, inflates a custom view per title and registers itself as the selection listener.
 * Programmatic selection sets suppressCallback, so only user-driven selections reach the listener.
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

public class TabBarController implements TabLayout.OnTabSelectedListener {
    public YYYFoodListener listener;
    private TabLayout tabLayout;
    /**
     * True only while selectTab moves the selection itself, so onTabSelected can tell code-driven
     * changes from user taps.
     */
    private boolean suppressCallback = false;

    public TabBarController(Context context, TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setListener(YYYFoodListener listener2) {
        listener = listener2;
    }

    /**
     * Tabs match when the counts are equal and each tab's tvTabItem shows the same text in order;
     * a tab without a custom view counts as a mismatch.
     */
    private boolean isTabsMatching(List<String> titles) {
        if (tabLayout.getTabCount() != titles.size()) return false;
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = tabLayout.getTabAt(i) == null ? null : tabLayout.getTabAt(i).getCustomView() == null ? null : tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTabItem);
            if (tv == null || !titles.get(i).contentEquals(tv.getText())) return false;
        }
        return true;
    }

    private void selectTab(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) return;
        // The flag must wrap both calls because the selection fires onTabSelected during the call.
        suppressCallback = true;
        tabLayout.selectTab(tab, false);
        tabLayout.setScrollPosition(index, 0f, true);
        suppressCallback = false;
        // Update font weight
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Every tab is styled explicitly because after a rebuild the first addTab selects tab
            // 0 before this listener is registered, so no callback bolds it.
            updateTabTypeface(tabLayout.getTabAt(i), i == index);
        }
    }

    private void updateTabTypeface(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        View custom = tab.getCustomView();
        if (custom == null) return;
        TextView tv = custom.findViewById(R.id.tvTabItem);
        if (tv == null) return;
        tv.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setSelectedPosition(int position) {
        // Out-of-range positions are ignored rather than clamped, unlike in setTitlesAndSelect.
        if (position < 0 || position >= tabLayout.getTabCount()) return;
        selectTab(position);
    }

    public void setTitles(List<String> titles) {
        setTitlesAndSelect(titles, 0);
    }

    public void setTitlesAndSelect(List<String> titles, int selectedPosition) {
        if (titles == null || titles.isEmpty()) return;
        // Clamps the requested index into range: position 5 with 3 titles selects 2, and -1
        // selects 0.
        int target = Math.min(selectedPosition, titles.size() - 1);
        target = Math.max(0, target);

        if (isTabsMatching(titles)) {
            selectTab(target);
            return;
        }

        // Listeners are cleared before the tabs are removed, so the removals fire no callbacks;
        // this also drops any other OnTabSelectedListener on this TabLayout.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.yy_health_food_tab_item);
            TextView tvTabItem = tab.view.findViewById(R.id.tvTabItem);
            tvTabItem.setText(titles.get(i));
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(this);
        if (tabLayout.getTabCount() > 0) {
            selectTab(target);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The typeface updates even while suppressed; only the listener notification is skipped.
        updateTabTypeface(tab, true);
        if (suppressCallback) return;
        if (listener != null) {
            int index = tab.getPosition();
            listener.updateSelectedListView(index);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabTypeface(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // ignore
    }
}
