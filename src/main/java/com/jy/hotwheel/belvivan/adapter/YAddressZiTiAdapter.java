/*
 * Lists pick-up addresses for a RecyclerView, and shows one empty-state row when the list is null
 * or empty. Before each address row is bound, the adapter writes onto that bean whether it is the
 * current selection, checked against the selection given at construction. The holder then reads
 * the bean. The listener from the constructor is shared by every item holder.
 */
package com.jy.hotwheel.belvivan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.viewholder.HWEmptyHolder;
import com.jy.hotwheel.belvivan.model.YSelectedAddressBean;
import com.jy.hotwheel.belvivan.model.YYPickAddressBean;
import com.jy.hotwheel.belvivan.viewholder.YAddressListener;
import com.jy.hotwheel.belvivan.viewholder.YAddressZiTiViewHolder;

import java.util.List;

public class YAddressZiTiAdapter extends RecyclerView.Adapter {
    public final static int TYPE_EMPTY = 0;
    public final static int TYPE_ITEM = 1;
    private YAddressListener listener;
    private List<YYPickAddressBean> addresses;
    /**
     * Set only at construction and may be null; there is no setter here.
     */
    private YSelectedAddressBean selectedAddress;


    public YAddressZiTiAdapter(List<YYPickAddressBean> hwAddressModels, YSelectedAddressBean ySelectedAddressBean, YAddressListener listenner) {
        addresses = hwAddressModels;
        listener = listenner;
        selectedAddress = ySelectedAddressBean;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, so the empty layout is inflated.
        if (addresses == null || addresses.size() == 0) {
            return 1;
        }

        return addresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (addresses == null || addresses.size() == 0) {
            return TYPE_EMPTY;
        }

        return TYPE_ITEM;
    }

    public void setAddresses(List<YYPickAddressBean> list) {
        addresses = list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            YAddressZiTiViewHolder ziTiViewHolder = (YAddressZiTiViewHolder) holder;
            YYPickAddressBean yyPickAddressBean = addresses.get(position);
            // All four tests must pass to mark the row: a selection exists, it holds a bean, the
            // ids match, and isSelectedZiTi is true. With selected id 7 and the flag on, only the
            // row with id 7 is marked; with the flag off, every row is false. The else branch
            // clears any mark left on a bean by an earlier bind.
            if (selectedAddress != null && selectedAddress.getYyPickAddressBean() != null && yyPickAddressBean.getId() == selectedAddress.getYyPickAddressBean().getId() && selectedAddress.isSelectedZiTi()) {
                yyPickAddressBean.setSelectCurAddress(true);
            } else {
                yyPickAddressBean.setSelectCurAddress(false);
            }
            ziTiViewHolder.bind(yyPickAddressBean, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ITEM: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.y_address_ziti_item, parent, false);
                return new YAddressZiTiViewHolder(parent.getContext(), view, listener);
            }
            case TYPE_EMPTY: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.y_address_ziti_empty, parent, false);
                return new HWEmptyHolder(parent.getContext(), view);
            }
        }
        return null;
    }
}
