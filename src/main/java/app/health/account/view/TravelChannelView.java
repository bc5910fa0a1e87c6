/*
 * Fills the travel channel block: title icon, title text, a "more" entry and a two-column grid of
 * channel products. getView caches the views and wires the "more" click. fillData shows or hides
 * the "more" entry, loads the icon and text, and rebuilds the grid. A null bean leaves every view
 * as it was.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.mainhealth.adapter.YTravelChannelAdapter;
import com.jy.hotwheel.mainhealth.model.YYHealthTravelChannelBean;

import app.common.Navigator;

/**
 * 出行频道模块
 */
public class TravelChannelView extends IncludeViewInterface<YYHealthTravelChannelBean> implements View.OnClickListener {

    private Context context;
    private TextView channelTitle;
    private ImageView channelIcon;
    private LinearLayout moreLayout;
    private RecyclerView channelRecycler;


    public TravelChannelView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void fillData(YYHealthTravelChannelBean yyHealthTravelChannelBean) {
        // A null bean returns before touching any view.
        if (yyHealthTravelChannelBean == null) {
            return;
        }

        // 展示更多
        if (yyHealthTravelChannelBean.isShowMore()) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }

        // The icon image comes from getTitleChannel and the visible text from getSubTitleChannel.
        // Glide.with(View) ties the load to the view's host.
        Glide.with(channelIcon).load(yyHealthTravelChannelBean.getTitleChannel()).into(channelIcon);
        channelTitle.setText(yyHealthTravelChannelBean.getSubTitleChannel());

        // 数据填充
        channelRecycler.setNestedScrollingEnabled(false);
        // A new manager and a new adapter are set on every fillData, so nothing from an earlier
        // bind is carried over.
        channelRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        YTravelChannelAdapter adapter = new YTravelChannelAdapter(R.layout.y_health_body_travel_channel_item, yyHealthTravelChannelBean.getTraveChannelProducts());
        channelRecycler.setAdapter(adapter);
    }

    @Override
    public void getView(YYHealthTravelChannelBean yyHealthTravelChannelBean, View parent) {
        channelIcon = parent.findViewById(R.id.ivChannelIcon);
        channelTitle = parent.findViewById(R.id.tvChannelTitle);
        moreLayout = parent.findViewById(R.id.llMoreChannel);
        channelRecycler = parent.findViewById(R.id.recyclerChannel);
        // moreLayout is the only view wired to this listener.
        moreLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == moreLayout) {
            // 点击查看更多
            String url = "https://m.shop.example/app/health/channel/travel";
            // Goes through the login-aware web view navigator with the flag set to true.
            Navigator.getInstance().openWebViewOrLogin(context, url, true);
        }
    }
}
