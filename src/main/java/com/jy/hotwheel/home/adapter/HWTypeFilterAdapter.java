/*
 * Shows category names as a single-select list, with the row at selectedIndex bound as
 * highlighted. selectType records the new index, rebinds every row, and then reports the index to
 * the dialog passed into the constructor. Each view holder is built with a reference to this
 * adapter.
 */
package com.jy.hotwheel.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.dialog.HWTypeFilterDialog;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.viewholder.HWTypeFilterViewHolder;

import java.util.ArrayList;

public class HWTypeFilterAdapter extends RecyclerView.Adapter {
    private ArrayList<HWGoodsCat> cats;
    /**
     * Starts at 0, so the first category is shown as selected until selectType is called.
     */
    private int selectedIndex = 0;
    private OnTypeSelected typeSelectedListener;

    public HWTypeFilterAdapter(HWTypeFilterDialog hwTypeFilterDialog, ArrayList<HWGoodsCat> cats) {
        this.typeSelectedListener = hwTypeFilterDialog;
        this.cats = cats;
    }

    @Override
    public int getItemCount() {
        return cats.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously highlighted row is cleared as
     * well. The dialog is told only after the rebind has been scheduled.
     */
    public void selectType(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
        typeSelectedListener.onTypeSelect(index);
    }

    public interface OnTypeSelected {
        void onTypeSelect(int typeIndex);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HWTypeFilterViewHolder hwTypeFilterViewHolder = (HWTypeFilterViewHolder) holder;
        // Only the row whose position equals selectedIndex is bound with true; every other row
        // gets false along with its own position.
        if (position == selectedIndex) {
            hwTypeFilterViewHolder.bind(cats.get(position).getCatName(), true, position);
        } else {
            hwTypeFilterViewHolder.bind(cats.get(position).getCatName(), false, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_typefilter_item, parent, false);
        return new HWTypeFilterViewHolder(parent.getContext(), view, this);
    }
}
