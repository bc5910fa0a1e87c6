/*
 * Shows a list of orders in a RecyclerView with three row layouts: an empty-state row when there
 * are no orders, a distinct layout for the first order, and a standard layout for every later
 * order. getItemCount and getItemViewType read the same orders list, so they agree on whether the
 * empty row is shown. onCreateViewHolder inflates the layout for a type, and onBindViewHolder
 * passes the matching OrderModel to that holder. The list is held by reference and can be replaced
 * or extended after construction.
 */
package com.jy.hotwheel.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.OrderModel;
import com.jy.hotwheel.account.viewholder.HWEmptyHolder;
import com.jy.hotwheel.account.viewholder.HWFirstOrdersHolder;
import com.jy.hotwheel.account.viewholder.HWOrdersHolder;

import java.util.List;

public class HWOrdersAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_ORDER = 1;
    public static final int VIEW_TYPE_FIRST_ORDER = 2;
    private List<OrderModel> orders;

    public HWOrdersAdapter(List<OrderModel> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one item so the empty-state row has a slot to occupy.
        if (orders == null || orders.size() == 0) {
            return 1;
        }
        return orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (orders == null || orders.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            // For example, with three orders the types are FIRST_ORDER, ORDER, ORDER.
            if (position == 0) {
                return VIEW_TYPE_FIRST_ORDER;
            } else {
                return VIEW_TYPE_ORDER;
            }
        }
    }

    /**
     * Requires the held list to be non-null and modifiable; the whole view is then rebound.
     */
    public void appendOrders(List<OrderModel> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference and sends no notify call, so rows change on the next refresh the
     * caller triggers.
     */
    public void setOrders(List<OrderModel> orders) {
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty-state type has no case, so its row is left as inflated; position indexes
        // orders directly because the first row is order 0, not a header.
        int type = holder.getItemViewType();
        switch (type) {
            case VIEW_TYPE_ORDER:
                HWOrdersHolder ordersHolder = (HWOrdersHolder) holder;
                ordersHolder.bind(orders.get(position));
                break;
            case VIEW_TYPE_FIRST_ORDER:
                HWFirstOrdersHolder firstOrdersHolder = (HWFirstOrdersHolder) holder;
                firstOrdersHolder.bindData(orders.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ORDER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_orders_item, parent, false);
                return new HWOrdersHolder(parent.getContext(), view);
            }
            case VIEW_TYPE_FIRST_ORDER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_first_order_item, parent, false);
                return new HWFirstOrdersHolder(parent.getContext(), view);
            }
            case VIEW_TYPE_EMPTY: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_order_empty, parent, false);
                return new HWEmptyHolder(parent.getContext(), view);
            }
        }
        return null;
    }
}
