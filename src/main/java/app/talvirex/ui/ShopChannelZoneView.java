/*
 * Shows a shop's channel zone as a horizontal list that snaps one page at a time, with a "more"
 * entry that records an event and opens the shop. getView must run first: it binds the views, the
 * click handler and the snap helper. fillData then sets the fixed texts and the list adapter using
 * those views. The click handler uses the bean passed to getView, not the one passed to fillData.
 */
package app.talvirex.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.common.Navigator;
import app.stats.BuriedTracker;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.talvirex.adapter.YShopChannelAdapter;
import com.jy.hotwheel.talvirex.model.YYChannelZoneBean;

// 商城专区的横向翻页展示
public class ShopChannelZoneView extends IncludeViewInterface<YYChannelZoneBean> {

    private LinearLayout moreChannelLayout;
    private RecyclerView channelList;
    private View channelRootView;
    private TextView channelIconView;
    private TextView channelTitleView;
    private Context hostContext;

    public ShopChannelZoneView(Context context) {
        super(context);
        this.hostContext = context;
    }

    @Override
    public void fillData(YYChannelZoneBean channelZoneBean) {
        if (channelZoneBean == null) {
            return;
        }
        moreChannelLayout.setVisibility(View.VISIBLE);
        // Both header texts are fixed, not taken from the bean.
        channelIconView.setText("专属福利");
        channelTitleView.setText("品质甄选  正品保障");
        channelList.setNestedScrollingEnabled(false);
        channelList.setLayoutManager(new LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false));
        // Each call creates a new layout manager and adapter over the bean's product list.
        channelList.setAdapter(new YShopChannelAdapter(R.layout.y_shop_channel_item, channelZoneBean.getSelfMarketProductItemVos()));
    }

    @Override
    public void getView(final YYChannelZoneBean data, View itemView) {
        channelRootView = itemView;
        channelIconView = itemView.findViewById(R.id.ivChannelIcon);
        channelTitleView = itemView.findViewById(R.id.tvChannelTitle);
        moreChannelLayout = itemView.findViewById(R.id.llMoreChannel);
        channelList = itemView.findViewById(R.id.recyclerChannel);
        moreChannelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking event is sent before navigation, and both happen on every tap.
                BuriedTracker.getInstance().trackContent("ZLHShoppingPage", "IncubationCenterHealthShopMore", "");
                Navigator.getInstance().openShop(hostContext, data.getLevel01ShopId());
            }
        });
        // attachToRecyclerView fails if a fling listener is already set. So any previous
        // SnapHelper is detached and the listener cleared, which lets getView run again on the
        // same list.
        RecyclerView.OnFlingListener previousFlingListener = channelList.getOnFlingListener();
        if (previousFlingListener instanceof SnapHelper) {
            ((SnapHelper) previousFlingListener).attachToRecyclerView(null);
        }
        channelList.setOnFlingListener(null);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each fling stop with one item snapped into place.
        pagerSnapHelper.attachToRecyclerView(channelList);
    }
}
