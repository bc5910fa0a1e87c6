/*
 * Shows a vertical list of health products with a "show more" control that opens a web page. The
 * constructor builds the layout manager and an adapter over an empty list, and registers this
 * holder as the click handler. bindProducts then swaps in each new product list.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.adapter.YYYVipSaveHealthProductAdapter;
import com.jy.hotwheel.mainvip.model.YYYHealthyProduct;

import app.common.Navigator;

import java.util.ArrayList;
import java.util.List;

public class SaveHealthHolder implements View.OnClickListener {

    private Context context;
    private RecyclerView recyclerView;
    private YYYVipSaveHealthProductAdapter adapter;
    private LinearLayout showMoreLayout;

    public SaveHealthHolder(Context context, @NonNull View view) {
        this.context = context;
        recyclerView = view.findViewById(R.id.recyclerSaveHealth);
        showMoreLayout = view.findViewById(R.id.llShowMore);
        // Created without an orientation argument, so the list is laid out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty, so nothing shows until bindProducts is called.
        adapter = new YYYVipSaveHealthProductAdapter(R.layout.yy_vip_adapter_vip_health_product_item, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The holder itself handles the click, and onClick filters by view id.
        showMoreLayout.setOnClickListener(this);
    }

    public void bindProducts(List<YYYHealthyProduct> equityProducts) {
        // Hands the list to the adapter, then forces a full redraw of the rows.
        adapter.setList(equityProducts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the llShowMore id starts navigation; clicks from any other view are ignored.
        if (v.getId() == R.id.llShowMore) {
            Navigator.getInstance().openWebViewOrLogin(context, "https://m.healthmall.example/app/health/self/list", true);
        }
    }
}
