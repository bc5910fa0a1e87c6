/*
 * Hosts the hot-products section: a three-column grid of goods and an icon that expands or folds
 * it. bind shows or hides the section, resets the icon to the pull-down image and hands the goods
 * to one HWHotProductItemsAdapter, created on the first non-empty bind and reused after that.
 * Tapping the icon asks the adapter to toggle and swaps the icon to match.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.adapter.HWHotProductItemsAdapter;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.main.activity.HWSplashActivity;

import app.request.SingletonLoader;

import java.util.List;

public class HWHotProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private HWHotProductItemsAdapter adapter;
    private LinearLayout container;
    private ImageView expandIcon;

    public HWHotProductViewHolder(Context context, @NonNull View itemView) {
        super(itemView);

        this.context = context;

        container = itemView.findViewById(R.id.ll_hotproduct);
        recyclerView = itemView.findViewById(R.id.rv_hotproduct);
        expandIcon = itemView.findViewById(R.id.iv_expand_fold);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Uses the static pool held by HWSplashActivity, so item views can be reused across every
        // grid that shares that pool.
        recyclerView.setRecycledViewPool(HWSplashActivity.recycledViewPool);

        expandIcon.setOnClickListener(this);
    }

    public void bind(List<HWHomeGood> items) {
        // A null or empty list hides the whole section and leaves the adapter and its data
        // untouched.
        if (items == null || items.size() == 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        SingletonLoader.getInstance()
                .load(R.drawable.pull_down)
                .into(expandIcon)
                .start(context);

        // Creating the adapter once and then swapping its data with notifyDataSetChanged keeps the
        // same adapter on the grid across rebinds.
        if (adapter == null) {
            adapter = new HWHotProductItemsAdapter(items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setAllGoods(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires that bind has already run with a non-empty list, since only that creates the
     * adapter.
     */
    @Override
    public void onClick(View view) {
        // toggleList returns whether the list is expanded after toggling
        if (adapter.toggleList()) {
            SingletonLoader.getInstance()
                    .load(R.drawable.pull_up)
                    .into(expandIcon)
                    .start(context);
        } else {
            SingletonLoader.getInstance()
                    .load(R.drawable.pull_down)
                    .into(expandIcon)
                    .start(context);
        }
    }
}
