/*
 * getView stores the two RecyclerViews and fillData uses them, so getView must run before
 * fillData. fillData gives each list a horizontal layout manager and a new adapter built from a
 * slice of the bean's lists.
 */
package app.talvirex.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.talvirex.adapter.YBaoPinAdapter;
import com.jy.hotwheel.talvirex.interfaces.YYYMainShopListener;
import com.jy.hotwheel.talvirex.model.YYBaoPinBean;

import java.util.List;

/**
 * Shows up to two group-buy items and one recommended item in horizontal lists.
 */
public class PartnerGroupHolder extends IncludeViewInterface<YYBaoPinBean> {

    private View rootView;
    private Context context;
    private YYYMainShopListener listener;
    public RecyclerView groupBuyRecycler, recommendRecycler;
    /**
     * Holds the last non-null bean passed to fillData.
     */
    private YYBaoPinBean baoPinData;

    public PartnerGroupHolder(Context context, YYYMainShopListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void fillData(YYBaoPinBean data) {
        // A null bean returns at once, leaving both lists as they were.
        if (data == null) {
            return;
        }
        baoPinData = data;

        // Nested scrolling is turned off, so these horizontal lists do not pass scroll events to
        // an enclosing scrolling parent.
        groupBuyRecycler.setNestedScrollingEnabled(false);
        groupBuyRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        List<HWBelviVanGood> groups = null;
        // The group-buy list must be non-null, since its size is read without a check. A list of
        // two or more is cut with subList, which gives a view backed by the bean's list; a shorter
        // list is used whole.
        if (data.getGroupBuyItems().size() >= 2) {
            groups = data.getGroupBuyItems().subList(0, 2);
            groupBuyRecycler.setAdapter(new YBaoPinAdapter(R.layout.y_bao_pin_item, groups));
        } else {
            groupBuyRecycler.setAdapter(new YBaoPinAdapter(R.layout.y_bao_pin_item, data.getGroupBuyItems()));
        }

        recommendRecycler.setNestedScrollingEnabled(false);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // For example, three recommended items give a one-element subList. With none, the
        // recommend list keeps any earlier adapter.
        if (data.getRecommendItems() != null && data.getRecommendItems().size() >= 1) {
            List<HWBelviVanGood> tuiJian = data.getRecommendItems().subList(0, 1);
            recommendRecycler.setAdapter(new YBaoPinAdapter(R.layout.y_bao_pin_item, tuiJian));
        }
    }

    /**
     * Only stores the root and finds the two lists. The data argument is not read here.
     */
    @Override
    public void getView(YYBaoPinBean data, View rootView) {
        this.rootView = rootView;
        groupBuyRecycler = rootView.findViewById(R.id.recyclerBaoPin);
        recommendRecycler = rootView.findViewById(R.id.recyclerTuiJian);
    }
}
