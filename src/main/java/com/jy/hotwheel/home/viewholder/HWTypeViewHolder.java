/*
 * Hosts a nested four-column grid of category items inside an outer list row. The constructor
 * configures the inner RecyclerView, and `initAdapter` then attaches an adapter that passes the
 * stored listener on to the item cells.
 */
package com.jy.hotwheel.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.adapter.HWTypeItemsAdapter;
import com.jy.hotwheel.main.activity.HWSplashActivity;

public class HWTypeViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView recyclerView;
    private Context context;
    private HWTypeItemViewHolder.OnTypeItemClickListenner listener;

    /**
     * Creates a fresh adapter on every call, so the grid is rebuilt from scratch.
     */
    public void initAdapter(){
        recyclerView.setAdapter(new HWTypeItemsAdapter(listener));

    }

    public HWTypeViewHolder(Context context, @NonNull View itemView,
                            HWTypeItemViewHolder.OnTypeItemClickListenner listenner) {
        super(itemView);
        this.context = context;
        this.listener = listenner;


        recyclerView = itemView.findViewById(R.id.home_type_rv);
        // Shares a view pool held in a static field, so this grid can reuse item views recycled by
        // other RecyclerViews using the same pool.
        recyclerView.setRecycledViewPool(HWSplashActivity.recycledViewPool);

        RecyclerView.LayoutManager recyce = new GridLayoutManager(context, 4);
        ((GridLayoutManager) recyce).setAutoMeasureEnabled(true);
        // With nested scrolling off and auto-measure on, the grid sizes to its full content.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(recyce);

    }
}
