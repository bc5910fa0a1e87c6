/*
 * Binds a list of buyable goods to a RecyclerView that the caller owns. A constructor sets the
 * layout manager once: a horizontal row, or in the three-argument form either a two-column grid or
 * a row. setGoods or setGoodsWithLayout then installs a new adapter over the given list. Construct
 * before calling either setter, since the setters only swap adapters and rely on the manager
 * already being in place.
 */
package app.health.account.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.mainhealth.adapter.YFoodExpertProductAdapter;

import java.util.List;

/**
 * 专家推荐商品列表。
 */
public class ExpertGoodsBinder {

    private Context context;
    private YFoodExpertProductAdapter adapter;
    private RecyclerView goodsRecycler;

    public ExpertGoodsBinder(Context context, RecyclerView _recyclerExpert) {
        this.context = context;
        this.goodsRecycler = _recyclerExpert;
        // Horizontal and not reversed, so the first item sits at the left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        goodsRecycler.setLayoutManager(layoutManager);
        // With nested scrolling off, the row does not join nested scrolling with a scrolling
        // parent.
        goodsRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * 展示可以购买的产品信息
     *
     * @param layout
     * @param list
     */
    public void setGoodsWithLayout(int layout, List<HWBelviVanGood> list) {
        // Each call builds a new adapter rather than updating the old one, so the previous adapter
        // and its list are dropped.
        adapter = new YFoodExpertProductAdapter(layout, list);
        goodsRecycler.setAdapter(adapter);
    }

    /**
     * 展示可以购买的产品信息
     *
     * @param list
     */
    public void setGoods(List<HWBelviVanGood> list) {
        // Same as setGoodsWithLayout but always uses the default expert item layout.
        adapter = new YFoodExpertProductAdapter(R.layout.y_health_body_food_expert_item, list);
        goodsRecycler.setAdapter(adapter);
    }

    /**
     * 自定义是否是轮播展示
     *
     * @param context
     * @param _recyclerExpert
     * @param isVerticalScroll
     */
    public ExpertGoodsBinder(Context context, RecyclerView _recyclerExpert, boolean isVerticalScroll) {
        this.context = context;
        this.goodsRecycler = _recyclerExpert;
        // True gives a two-column grid and false gives the same horizontal row as the two-argument
        // constructor; unlike that constructor, this one leaves nested scrolling unchanged.
        if (isVerticalScroll) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            _recyclerExpert.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            goodsRecycler.setLayoutManager(layoutManager);
        }

    }
}
