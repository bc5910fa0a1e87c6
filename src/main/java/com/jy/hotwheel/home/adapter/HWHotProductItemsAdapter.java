/*
 * Shows hot products either as a short preview of the first three goods or as the full list.
 * toggleList flips which list backs the rows and refreshes, so item count and binding both read
 * the showAll flag. Every row uses the same hot-product layout and holder.
 */
package com.jy.hotwheel.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWHotProductItemViewHolder;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class HWHotProductItemsAdapter extends RecyclerView.Adapter {

    public static final int HOT_VIEW_TYPE = 5001;

    private List<HWHomeGood> allGoods;
    private List<HWHomeGood> topGoods;

    /**
     * Starts false, so the preview is shown first.
     */
    private boolean showAll = false;

    public HWHotProductItemsAdapter() {
    }

    /**
     * Returns the new state, e.g. true after the first call, so callers can update an
     * expand/collapse control.
     */
    public boolean toggleList() {
        showAll = !showAll;
        notifyDataSetChanged();
        return showAll;
    }
    /**
     * Needs at least three goods, otherwise get throws. The preview copies those three references
     * once, at construction.
     */
    public HWHotProductItemsAdapter(List<HWHomeGood> goods) {
        this.allGoods = goods;
        topGoods = new ArrayList<>();
        topGoods.add(goods.get(0));
        topGoods.add(goods.get(1));
        topGoods.add(goods.get(2));
    }

    /**
     * Only replaces the full list. The three-item preview keeps the old goods, and no refresh is
     * triggered.
     */
    public void setAllGoods(List<HWHomeGood> allGoods) {
        this.allGoods = allGoods;
    }

    @Override
    public int getItemCount() {
             // topGoods is created only by the list constructor, so after the no-arg constructor
             // the preview mode has no list.
             if (!showAll) return topGoods.size();
             else return allGoods.size();
    }


    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.error("MultiType","HWHotProductItemsAdapter  onBindViewHolder");
        HWHotProductItemViewHolder viewHolder = (HWHotProductItemViewHolder)holder;
        // Must match getItemCount's choice, or positions would index the wrong list.
        if (!showAll) {
            viewHolder.bind(topGoods.get(position));
        } else {
            viewHolder.bind(allGoods.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.error("MultiType","HWHotProductItemsAdapter  onCreateViewHolder");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_hotproduct_item,parent,false);
        return new HWHotProductItemViewHolder(parent.getContext(),view);
    }

}
