/*
 * Shows search-result goods as product rows, or a single placeholder row when there are no goods
 * and the empty flag is on. `getItemCount`, `getItemViewType` and `onBindViewHolder` all rely on
 * the same rule in `isEmptyPosition`, so the placeholder can appear only at position 0 of an
 * otherwise empty list. `setShowEmpty` refreshes the list itself, but `setGoods` and `addGoods` do
 * not notify, so callers must trigger a redraw after changing the data.
 */
package com.jy.hotwheel.search.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder;

import java.util.List;

public class HWSearchResultAdapter extends RecyclerView.Adapter {
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_EMPTY = 2;

    private List<HWHomeGood> goods;
    private HWNewProductItemViewHolder.Listenner listener;
    private boolean showEmpty = false;

    public HWSearchResultAdapter(List<HWHomeGood> goods, HWNewProductItemViewHolder.Listenner listener) {
        this.goods = goods;
        this.listener = listener;
    }

    private View createEmptyView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.empty_serach, parent, false);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty. With goods the count is the goods size; otherwise it is 1
        // when the placeholder is enabled and 0 when not. For example, 0 goods with `showEmpty`
        // true gives 1 row, the placeholder.
        int size = goods != null ? goods.size() : 0;
        if (size > 0) {
            return size;
        }

        return showEmpty ? 1 : 0;
    }
    // 获取item类型

    @Override
    public int getItemViewType(int position) {
        if (isEmptyPosition(position)) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    // 添加单个或多个商品
    public void addGoods(List<HWHomeGood> list) {
        // Requires a non-null `goods` list, because `addAll` on null throws
        // `NullPointerException`. It fires no change notification, so new rows appear only after
        // the caller notifies.
        goods.addAll(list);


    }

    public boolean isEmptyPosition(int position) {
        int size = goods != null ? goods.size() : 0;
        // All three conditions must hold, so the placeholder never shares the list with real
        // goods.
        return position == 0 && showEmpty && size == 0;
    }

    public boolean isShowEmpty() {
        return this.showEmpty;
    }


    public void setGoods(List<HWHomeGood> goods) {
        this.goods = goods;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has no data to bind. Every other row is a product holder created in
        // `onCreateViewHolder` and is bound with source 2.
        if (!isEmptyPosition(position)) {
            HWNewProductItemViewHolder productViewHolder = (HWNewProductItemViewHolder) holder;
            productViewHolder.setSource(2);
            productViewHolder.bind(goods.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("yangyy", "ViewHolder--" + viewType);
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(createEmptyView(parent));
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.hw_public_product_item, parent, false);
        return new HWNewProductItemViewHolder(parent.getContext(), view, listener);

    }

    public void setShowEmpty(boolean showEmpty) {
        // The check skips a full `notifyDataSetChanged` rebind when the flag is unchanged.
        if (showEmpty != this.showEmpty) {
            this.showEmpty = showEmpty;
            notifyDataSetChanged();
        }
    }


    /**
     * Holds the inflated placeholder view; nothing in it is bound.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
