/*
 * Puts a scene module's goods into a RecyclerView supplied by the caller. A constructor picks the
 * layout manager: a horizontal row with nested scrolling off, or, with the flag, a two-column grid
 * or a row. setGoods then replaces the adapter with a new one over the given list, using the scene
 * product item layout.
 */
package app.health.account.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.mainhealth.adapter.YSceneModuleProductAdapter;

import java.util.List;

/**
 * 场景模块商品列表。
 */
public class GoodsListBinder {

    private Context context;
    private YSceneModuleProductAdapter adapter;
    private RecyclerView goodsRecycler;

    public GoodsListBinder(Context context, RecyclerView _recyclerExpert) {
        this.context = context;
        this.goodsRecycler = _recyclerExpert;
        // Horizontal and not reversed, so items run left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        goodsRecycler.setLayoutManager(layoutManager);
        goodsRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * 展示可以购买的产品信息
     *
     * @param list
     */
    public void setGoods(List<HWBelviVanGood> list) {
        // Each call builds a fresh adapter, so rows always reflect only the list passed last.
        adapter = new YSceneModuleProductAdapter(R.layout.y_scene_module_product_item, list);
        goodsRecycler.setAdapter(adapter);
    }

    /**
     * 自定义是否是轮播展示
     *
     * @param context
     * @param _recyclerExpert
     * @param isVerticalScroll
     */
    public GoodsListBinder(Context context, RecyclerView _recyclerExpert, boolean isVerticalScroll) {
        this.context = context;
        this.goodsRecycler = _recyclerExpert;
        // True gives a two-column grid and false a horizontal row; this constructor does not
        // change nested scrolling.
        if (isVerticalScroll) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            _recyclerExpert.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            goodsRecycler.setLayoutManager(layoutManager);
        }

    }


}
