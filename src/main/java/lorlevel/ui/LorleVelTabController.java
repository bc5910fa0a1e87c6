/*
 * Fills a TabLayout with custom-view tabs, one per title, and forwards the position of a newly
 * selected tab to an optional send listener. setTabTitles must be called for this object to be
 * registered as the selection listener; the listener can be set before or after that call.
 */
package lorlevel.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.lorlevel.account.interfaces.YGBSendListener;

import java.util.List;

public class LorleVelTabController implements TabLayout.OnTabSelectedListener {

    private TabLayout tabLayout;
    public YGBSendListener sendListener;

    public LorleVelTabController(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setSendListener(YGBSendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Old tabs are removed first, so each call replaces the tab set. The custom view must be set
     * before tab.view is searched for the text view, or findViewById would find no tvTabItem.
     */
    public void setTabTitles(List<String> titles) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.y_gb_tab_item);

            View v = tab.view;
            TextView tvTab = (TextView) v.findViewById(R.id.tvTabItem);
            tvTab.setText(titles.get(i));
            tabLayout.addTab(tab);
        }
        // This runs after the tabs are added, so on the first call the first tab's automatic
        // selection while adding is not reported; it runs again on every call.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // With no listener set, selections are ignored; the selected tab's zero-based position is
        // passed as is.
        if (sendListener != null) {
            int pos = tab.getPosition();
            sendListener.onSendResult(pos);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
