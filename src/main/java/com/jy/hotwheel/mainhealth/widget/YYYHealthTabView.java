/*
 * Lays tab cells out in a horizontal row and keeps one of them marked selected. After inflation it
 * collects its children as the tab list, registers itself as each one's callback and selects index
 * 0. A click comes back through onMenuItemSelected, which asks the external listener and restyles
 * the tabs only if the listener accepts. switchPosition selects a tab by index from code and
 * notifies the listener without acting on its answer.
 */
package com.jy.hotwheel.mainhealth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.jy.hotwheel.R;
import com.jy.hotwheel.app.HotWheelApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康页顶部 Tab 图标容器。
 *
 * 持有一组 YYYHealthTabMenu，监听其点击回调，对外通过
 * OnNavigationItemSelectedListener 回调选中事件。
 */
public class YYYHealthTabView extends LinearLayout implements YYYHealthTabMenu.Callback {
    private List<YYYHealthTabMenu> menus = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;
    /**
     * Updated only by an accepted click; switchPosition does not change it.
     */
    private int position;

    public YYYHealthTabView(Context context) {
        super(context);
        initView(context, null, -1);
    }

    public YYYHealthTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1);
    }

    public YYYHealthTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Clearing first makes the list mirror the current children only.
        if (!menus.isEmpty()) {
            menus.clear();
        }

        try {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                // Any child that is not a YYYHealthTabMenu throws ClassCastException, which is
                // rethrown below as IllegalArgumentException.
                YYYHealthTabMenu child = (YYYHealthTabMenu) getChildAt(i);
                child.setCallback(this);
                menus.add(child);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("没有添加 BottomMenu  View");
        }
        setBackgroundColor(HotWheelApplication.getInstance().getApplicationContext().getResources().getColor(R.color.transparent));
        // When no listener is set yet, this only styles the first tab as selected.
        switchPosition(0);
    }

    public void setIconBgs(boolean isNet, int position, int[] icons) {
        // Out-of-range positions and short arrays are ignored without any error.
        if (icons == null || icons.length < 2 || position >= menus.size()) {
            return;
        }

        menus.get(position).setIconBgs(isNet, icons);
    }

    @Override
    public boolean onMenuItemSelected(YYYHealthTabMenu bottomMenu) {
        if (menus.isEmpty()) {
            return false;
        }
        if (listener == null) {
            return false;
        }

        if (listener.onNavigationItemSelected(bottomMenu)) {
            int count = menus.size();
            for (int i = 0; i < count; i++) {
                YYYHealthTabMenu child = menus.get(i);
                // Tabs are matched by view id, so each tab needs a distinct id; tabs that share an
                // id would all be marked selected.
                if (child.getId() == bottomMenu.getId()) {
                    position = i;
                    child.select(true);
                } else {
                    child.select(false);
                }
            }
            return true;
        }

        // A rejected selection leaves every tab and the position as they were.
        return false;
    }

    public void switchPosition(int tabPostion) {
        if (menus.isEmpty()) {
            return;
        }
        // Indexes past the end are ignored. The listener is told before the tabs are restyled, and
        // its answer does not stop the restyle.
        if (menus.size() <= tabPostion) {
            return;
        }
        if (listener != null) {
            listener.onNavigationItemSelected(menus.get(tabPostion));
        }
        int count = menus.size();
        for (int i = 0; i < count; i++) {
            YYYHealthTabMenu child = menus.get(i);
            if (tabPostion == i) {
                child.select(true);
            } else {
                child.select(false);
            }
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(YYYHealthTabMenu bottomMenu);
    }
}
