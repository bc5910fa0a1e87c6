/*
 * Lays out HWBottomMenu children in a padded horizontal bar and tracks which one is selected. When
 * inflation finishes, it gathers every child, registers itself as each child's callback and
 * selects index 0. A tap arrives in onMenuItemSelected, where the OnNavigationItemSelectedListener
 * can refuse it. switchPosition selects programmatically, telling the listener without asking.
 * Both paths update the index returned by getPosition.
 */
package com.jy.hotwheel.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jy.hotwheel.R;

import java.util.ArrayList;
import java.util.List;

public class HWBottomNavigationView extends LinearLayout implements HWBottomMenu.Callback {

    /**
     * Index of the last selected menu; stays 0 until a selection changes it.
     */
    private int position;
    /**
     * Filled in child order in onFinishInflate; switchPosition, showBadge and setIconBgs all index
     * into it.
     */
    private List<HWBottomMenu> menus = new ArrayList<>();

    public HWBottomNavigationView(@NonNull Context context) {
        super(context);
        init(context, null, -1);
    }


    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Applies 2dp of padding on every side, converted with the system density.
        int padding = HWBottomMenu.dip2px(2);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.bg_glass_nav);
    }

    public HWBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public HWBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Clearing first keeps a second onFinishInflate call from adding the same children twice.
        if (!menus.isEmpty()) {
            menus.clear();
        }
        try {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                // Any child that is not an HWBottomMenu fails this cast, which the catch turns
                // into an IllegalArgumentException.
                HWBottomMenu bottomMenu = (HWBottomMenu) getChildAt(i);
                bottomMenu.setCallback(this);
                menus.add(bottomMenu);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("没有添加 BottomMenu  View");
        }
        setBackgroundResource(R.drawable.bg_glass_nav);
        // Clips children to the outline of the background drawable set just above.
        setClipToOutline(true);
        // Selects the first item; with no children switchPosition simply returns.
        switchPosition(0);
    }


    /**
     * 显示角标
     *
     * @param position
     * @param visiable
     */
    public void showBadge(int position, boolean visiable) {
        // Positions at or past the number of menus are ignored.
        if (position >= menus.size()) {
            return;
        }
        menus.get(position).showBadge(visiable);
    }


    /**
     * 更换
     *
     * @param position
     */

    public void switchPosition(int position) {
        if (menus.isEmpty() || menus.size() <= position) {
            return;
        }
        // The listener is told before the icons update, and its answer does not stop the switch.
        if (listener != null) {
            listener.onItemSelected(menus.get(position));
        }
        for (int i = 0; i < menus.size(); i++) {
            HWBottomMenu menu = menus.get(i);
            if (position == i) {
                this.position = i;
                menu.select(true);
            } else {
                menu.select(false);
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(HWBottomMenu bottomMenu) {
        // With no menus or no listener, a tap changes nothing and returns false.
        if (menus.isEmpty()) {
            return false;
        }
        if (listener == null) {
            return false;
        }
        // Only a true answer from the listener applies the selection, so the listener can refuse a
        // tap.
        if (listener.onItemSelected(bottomMenu)) {
            for (int i = 0; i < menus.size(); i++) {
                HWBottomMenu menu = menus.get(i);
                // Items are matched by view id, so they need distinct ids for only the tapped one
                // to end up selected.
                if (menu.getId() == bottomMenu.getId()) {
                    position = i;
                    menu.select(true);
                } else {
                    menu.select(false);
                }
            }
            return true;
        }
        return false;
    }

    public void setIconBgs(boolean left_net, int position, @NonNull int[] left_bgs) {
        // Arrays shorter than two entries and positions past the end are ignored.
        if (left_bgs != null && left_bgs.length >= 2) {
            if (position >= menus.size()) {
                return;
            }
            menus.get(position).setIconBgs(left_net, left_bgs);
        }
    }


    private OnNavigationItemSelectedListener listener;

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnNavigationItemSelectedListener {
        boolean onItemSelected(HWBottomMenu bottomMenu);
    }
}
