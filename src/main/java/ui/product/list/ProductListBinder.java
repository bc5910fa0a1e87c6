/*
 * Sets up a RecyclerView for products. The two-argument constructor, or false for the flag, gives
 * a horizontal single-row list, and true gives a two-column vertical grid. setProducts builds a
 * new YProductAdapter from the layout id and the list on each call and replaces the RecyclerView's
 * adapter.
 */
package ui.product.list;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.common.adapter.YProductAdapter;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class ProductListBinder {
    private Context context;
    private RecyclerView recyclerView;
    private YProductAdapter adapter;

    public ProductListBinder(Context context, RecyclerView _recyclerExpert) {
        this.context = context;
        recyclerView = _recyclerExpert;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    public ProductListBinder(Context context, RecyclerView _recyclerExpert, boolean isGriLayoutManager) {
        this.context = context;
        recyclerView = _recyclerExpert;
        if (isGriLayoutManager) {
            // A GridLayoutManager with a span count of 2 lays out vertically by default.
            recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        }else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }
    }

    public void setProducts(int layout, List<HWBelviVanGood> datas) {
        adapter = new YProductAdapter(layout, datas);
        recyclerView.setAdapter(adapter);
    }

}
