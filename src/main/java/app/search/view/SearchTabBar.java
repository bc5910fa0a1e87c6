/*
 * Draws the channel radios, three sort tabs and a coupon toggle for the search results. It reports
 * user choices to one listener as channel codes 1 to 3, sort codes 0, 2 and 6, and a coupon flag.
 * restoreState redraws a given state with callbacks suppressed, so the bar can be resynced without
 * notifying the listener. Each callback checks for a null listener first.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.search.interfaces.YSearchTabListener;

import app.stats.BuriedTracker;

/**
 * Tab bar of the search results.
 * Handles channel radios, sort tabs and coupon toggle.
 */
public final class SearchTabBar implements RadioGroup.OnCheckedChangeListener {

    /**
     * Public and may be null; restoreState also nulls it briefly.
     */
    public YSearchTabListener tabListener;
    private RadioGroup channelGroup;
    private TextView totalText;
    private TextView salesText;
    private TextView returnText;
    private View totalBottom;
    private View salesBottom;
    private View returnBottom;
    private LinearLayout couponLayout;
    private FrameLayout couponButton;
    /**
     * Tracks the toggle; the click handler and restoreState both keep the background and gravity
     * in step with it.
     */
    private boolean couponSelected = false;
    private Context context;

    public SearchTabBar(Context context, View view) {
        this.context = context;
        this.channelGroup = view.findViewById(R.id.rg_source);
        // The bar itself handles radio changes through onCheckedChanged.
        this.channelGroup.setOnCheckedChangeListener(this);
        this.totalText = view.findViewById(R.id.tvTotal);
        // Only the total tab starts bold.
        this.totalText.getPaint().setFakeBoldText(true);
        this.salesText = view.findViewById(R.id.tvSales);
        this.returnText = view.findViewById(R.id.tvReturn);
        this.totalBottom = view.findViewById(R.id.viewTotalBottom);
        this.salesBottom = view.findViewById(R.id.viewSalesBottom);
        this.returnBottom = view.findViewById(R.id.viewReturnBottom);
        this.couponLayout = view.findViewById(R.id.llCoupon);
        this.couponButton = view.findViewById(R.id.flCoupon);

        // coupon toggle
        this.couponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Styles from the old value, then flips it: unselected gets the selected
                // background with right gravity and reports true, and the reverse reports false.
                if (couponSelected) {
                    couponLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
                    couponLayout.setGravity(Gravity.LEFT);
                } else {
                    couponLayout.setBackgroundResource(R.drawable.home_radiobtn_selected_bg);
                    couponLayout.setGravity(Gravity.RIGHT);
                }
                couponSelected = !couponSelected;
                if (tabListener != null) {
                    tabListener.onVisibilityChanged(couponSelected);
                }
            }
        });

        // sort click listeners
        this.totalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort tab passes its own code: 0 for total, 6 for sales, 2 for return.
                // Clicking the current tab fires the callback again.
                updateSortUi(0);
            }
        });
        this.salesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSortUi(6);
            }
        });
        this.returnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSortUi(2);
            }
        });
    }

    /**
     * Clears all three tabs to grey text, normal weight and a transparent underline, then
     * highlights the tab matching selectIndex and reports it. Any code other than 0, 2 or 6 leaves
     * every tab cleared and reports nothing.
     */
    private void updateSortUi(int selectIndex) {
        totalText.setTextColor(Color.parseColor("#333333"));
        salesText.setTextColor(Color.parseColor("#333333"));
        returnText.setTextColor(Color.parseColor("#333333"));
        totalText.getPaint().setFakeBoldText(false);
        salesText.getPaint().setFakeBoldText(false);
        returnText.getPaint().setFakeBoldText(false);
        totalBottom.setBackgroundColor(Color.parseColor("#00000000"));
        returnBottom.setBackgroundColor(Color.parseColor("#00000000"));
        salesBottom.setBackgroundColor(Color.parseColor("#00000000"));

        switch (selectIndex) {
            case 0:
                totalText.setTextColor(Color.parseColor("#9000FF"));
                totalText.getPaint().setFakeBoldText(true);
                totalBottom.setBackgroundColor(Color.parseColor("#8300F9"));
                if (tabListener != null) {
                    tabListener.onSortType(selectIndex);
                }
                break;
            case 2:
                returnText.setTextColor(Color.parseColor("#9000FF"));
                returnText.getPaint().setFakeBoldText(true);
                returnBottom.setBackgroundColor(Color.parseColor("#8300F9"));
                if (tabListener != null) {
                    tabListener.onSortType(selectIndex);
                }
                break;
            case 6:
                salesText.setTextColor(Color.parseColor("#9000FF"));
                salesText.getPaint().setFakeBoldText(true);
                salesBottom.setBackgroundColor(Color.parseColor("#8300F9"));
                if (tabListener != null) {
                    tabListener.onSortType(selectIndex);
                }
                break;
        }
    }

    public void restoreState(int channelId, int sortValue, boolean coupon) {
        // update channel radio checked without triggering listener
        channelGroup.setOnCheckedChangeListener(null);
        // A channel id outside 1 to 3 leaves the current radio checked; the listener was detached
        // just above, so check() fires no channel event or tracking call before it is reattached.
        switch (channelId) {
            case 1:
                channelGroup.check(R.id.rb_jingdong);
                break;
            case 2:
                channelGroup.check(R.id.rb_pinduoduo);
                break;
            case 3:
                channelGroup.check(R.id.rb_taobao);
                break;
        }
        channelGroup.setOnCheckedChangeListener(this);

        // restore coupon UI
        couponSelected = coupon;
        if (!couponSelected) {
            couponLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
            couponLayout.setGravity(Gravity.LEFT);
        } else {
            couponLayout.setBackgroundResource(R.drawable.home_radiobtn_selected_bg);
            couponLayout.setGravity(Gravity.RIGHT);
        }

        // restore sort type UI without triggering listener
        YSearchTabListener tmp = tabListener;
        tabListener = null;
        updateSortUi(sortValue);
        tabListener = tmp;
    }

    public void setTabListener(YSearchTabListener listener) {
        this.tabListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Without a listener nothing happens, not even the tracking event.
        if (tabListener == null) return;
        // Maps each radio id to the channel code that restoreState maps back to it, logging a
        // tracking event before the callback.
        switch (checkedId) {
            case R.id.rb_taobao:
                BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage", "ZLHSearchGoodsPage_SearchTB", null);
                tabListener.onChannelId(3);
                break;
            case R.id.rb_pinduoduo:
                BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage", "ZLHSearchGoodsPage_SearchPDD", null);
                tabListener.onChannelId(2);
                break;
            case R.id.rb_jingdong:
                BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage", "ZLHSearchGoodsPage_SearchJD", null);
                tabListener.onChannelId(1);
                break;
        }
    }
}
