/*
 * Feeds a RecyclerView with address rows, or with one placeholder row when the list is null or
 * empty. getItemCount and getItemViewType use the same emptiness test, so a count of 1 from an
 * empty list always pairs with TYPE_EMPTY. onCreateViewHolder turns each type into its holder, and
 * the listener given at construction goes to every item holder it creates.
 */
package com.jy.hotwheel.belvivan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.viewholder.HWEmptyHolder;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.viewholder.HWAddressManageViewHolder;
import com.jy.hotwheel.belvivan.viewholder.YAddressListener;

import java.util.List;

public class HWAddressManageAdapter extends RecyclerView.Adapter {
    public final static int TYPE_EMPTY = 0;
    public final static int TYPE_ITEM = 1;
    private YAddressListener listener;
    private List<HWAddressModel> addresses;


    public HWAddressManageAdapter(List<HWAddressModel> hwAddressModels, YAddressListener listenner) {
        addresses = hwAddressModels;
        listener = listenner;
    }

    @Override
    public int getItemCount() {
        // Returns 1, not 0, so the placeholder still appears; an empty list gives count 1 and
        // TYPE_EMPTY at position 0.
        if (addresses == null || addresses.size() == 0) {
            return 1;
        }

        return addresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list, not on position, because once the list has entries
        // every row is an address.
        if (addresses == null || addresses.size() == 0) {
            return TYPE_EMPTY;
        }

        return TYPE_ITEM;
    }

    /**
     * Replaces only the reference, and the list is not redrawn until a notify call on this
     * adapter.
     */
    public void setAddresses(List<HWAddressModel> list) {
        addresses = list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder takes no data, so only address rows are bound.
        if (holder.getItemViewType() == TYPE_ITEM) {
            HWAddressManageViewHolder addressManageViewHolder = (HWAddressManageViewHolder) holder;
            addressManageViewHolder.bind(addresses.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ITEM: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_address_manage_item, parent, false);
                return new HWAddressManageViewHolder(parent.getContext(), view, listener);
            }
            case TYPE_EMPTY: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_order_empty, parent, false);
                return new HWEmptyHolder(parent.getContext(), view);
            }
        }
        return null;
    }
}
