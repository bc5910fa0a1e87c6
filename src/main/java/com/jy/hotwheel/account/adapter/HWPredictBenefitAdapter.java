/*
 * Lists Benefit items in a RecyclerView with a single row layout, handing each item to a holder
 * that fills the row; a null list shows no rows.
 */
package com.jy.hotwheel.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.Benefit;
import com.jy.hotwheel.account.viewholder.HWPredictBenefitHolder;

import java.util.List;

public class HWPredictBenefitAdapter extends RecyclerView.Adapter {
    private List<Benefit> benefits;

    public HWPredictBenefitAdapter(List<Benefit> datas) {
        benefits = datas;
    }

    @Override
    public int getItemCount() {
        if (benefits == null) return 0;
        return benefits.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row uses the one holder type created below, so the cast always matches.
        HWPredictBenefitHolder predictHolder = (HWPredictBenefitHolder) holder;
        predictHolder.bind(benefits.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_predict_benefit_item, parent, false);
        return new HWPredictBenefitHolder(parent.getContext(), view);
    }

    /**
     * Replaces the list reference without notifying, so the caller decides when the view
     * refreshes.
     */
    public void setDatas(List<Benefit> datas) {
        this.benefits = datas;
    }
}
