/*
 * Shows a horizontal row of health products, titled with the subtitle of the first product. The
 * constructor builds the layout manager and an adapter over an empty list. bind then sets the
 * title and replaces the adapter's list.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.adapter.YYYUnVipDayHealthAdapter;
import com.jy.hotwheel.mainvip.model.YYYHealthyProduct;

import java.util.ArrayList;
import java.util.List;

public class UnVipDayHealthHolder {

    private Context context;
    private TextView titleView;
    private RecyclerView recyclerView;
    private YYYUnVipDayHealthAdapter adapter;

    public UnVipDayHealthHolder(Context context, @NonNull View view) {
        this.context = context;

        titleView = view.findViewById(R.id.tvTitle);
        recyclerView = view.findViewById(R.id.recyclerVipDayHealth);
        // Scrolls horizontally and is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new YYYUnVipDayHealthAdapter(R.layout.yy_vip_atapter_un_vip_day_health_item, new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }


    /**
     * The list must be non-null and non-empty: get(0) throws IndexOutOfBoundsException on an empty
     * list.
     */
    public void bind(List<YYYHealthyProduct> unVipDayHealthyProducts) {

        YYYHealthyProduct firstItem = unVipDayHealthyProducts.get(0);
        // The whole section's title comes only from the first product's subtitle.
        titleView.setText(firstItem.getSubTitle());

        adapter.setList(unVipDayHealthyProducts);
        adapter.notifyDataSetChanged();
    }
}
