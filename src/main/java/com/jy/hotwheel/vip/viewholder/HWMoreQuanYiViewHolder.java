/*
 * Shows the "more benefits" block of a list row, switching between the VIP and non-VIP frames and
 * filling a four-column grid of benefit items. The constructor sets up the grid once. setVipState
 * then sets the visible frame and attaches the items adapter.
 */
package com.jy.hotwheel.vip.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.adapter.HWMoreQuanyiItemsAdapter;

//更多权益板块
public class HWMoreQuanYiViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    //vip layout
    private FrameLayout vipLayout;

    //not vip layout
    private FrameLayout notVipLayout;

    private RecyclerView recyclerView;

    public HWMoreQuanYiViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        vipLayout = itemView.findViewById(R.id.fl_vip);
        notVipLayout = itemView.findViewById(R.id.fl_not_vip);
        recyclerView = itemView.findViewById(R.id.rv_more_quanyi);
        // The grid has four columns, so the adapter's items wrap into rows of four.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setAutoMeasureEnabled(true);
        // Nested scrolling is turned off so the inner grid does not scroll by itself and the outer
        // list handles scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setVipState(boolean isVip) {
        if (isVip) {
            vipLayout.setVisibility(View.VISIBLE);
            notVipLayout.setVisibility(View.GONE);
        } else {
            vipLayout.setVisibility(View.GONE);
            notVipLayout.setVisibility(View.VISIBLE);
        }
        // The adapter is built with no data and no VIP flag, so the grid content is the same in
        // both states. A new adapter replaces the old one on every call.
        HWMoreQuanyiItemsAdapter itemsAdapter = new HWMoreQuanyiItemsAdapter();
        recyclerView.setAdapter(itemsAdapter);
    }
}
