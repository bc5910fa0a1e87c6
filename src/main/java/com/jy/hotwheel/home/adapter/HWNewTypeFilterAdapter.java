/*
 * Lists goods categories as filter rows and highlights one selected index. Each row holder gets
 * this adapter, so selecting a row goes through selectType. That stores the index, rebinds every
 * row so only one is highlighted, then passes the position to the dialog.
 */
package com.jy.hotwheel.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.dialog.HWNewTypeFilterDialog;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.viewholder.HWNewTypeFilterViewHolder;

import java.util.ArrayList;

public class HWNewTypeFilterAdapter extends RecyclerView.Adapter {


    private ArrayList<HWGoodsCat> cats;
    private OnTypeSelected listener;
    /**
     * Not range-checked; an index outside the list simply highlights no row.
     */
    private int selectedIndex = 0;

    /**
     * The dialog is stored as the OnTypeSelected listener, so it must implement that interface.
     */
    public HWNewTypeFilterAdapter(HWNewTypeFilterDialog listener, ArrayList<HWGoodsCat> cats,int selectedIndex) {
        this.listener = listener;
        this.cats = cats;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return cats.size();
    }

    /**
     * The list is refreshed before the listener is told, so the highlight moves even if the
     * listener then closes the dialog.
     */
    public void selectType(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
        listener.onTypeSelect(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HWNewTypeFilterViewHolder h = (HWNewTypeFilterViewHolder)holder;
        // Only the selection flag differs between the two branches; the row also receives its
        // position for reporting back.
        if (position == selectedIndex) {
            h.bind(cats.get(position).getCatName(),true,position);
        } else {
            h.bind(cats.get(position).getCatName(),false,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_home_typefilter_item,parent,false);
        return new HWNewTypeFilterViewHolder(parent.getContext(),v,this);
    }

    /**
     * The dialog implements this to receive the chosen category index.
     */
    public interface OnTypeSelected {
        void onTypeSelect(int position);
    }
}
