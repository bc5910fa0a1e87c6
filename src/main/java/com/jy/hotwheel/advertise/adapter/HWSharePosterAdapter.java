/*
 * Shows share posters in a list, one row per SharePoster, each bound through
 * HWSharePosterViewHolder.
 */
package com.jy.hotwheel.advertise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.model.SharePoster;
import com.jy.hotwheel.advertise.viewholder.HWSharePosterViewHolder;

import java.util.List;

public class HWSharePosterAdapter extends RecyclerView.Adapter {
    /**
     * The list from the constructor or setPosters is kept by reference, not copied, so later edits
     * the caller makes to it are what the adapter reads.
     */
    private List<SharePoster> posters;

    public HWSharePosterAdapter(List<SharePoster> posters) {
        this.posters = posters;
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    public void setPosters(List<SharePoster> posters) {
        // This only swaps the reference and nothing here tells the RecyclerView, so rows already
        // on screen stay as they are until the adapter is notified.
        this.posters = posters;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HWSharePosterViewHolder) holder).bind(posters.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_advertise_shareposter, parent, false);
        return new HWSharePosterViewHolder(parent.getContext(), v);
    }
}
