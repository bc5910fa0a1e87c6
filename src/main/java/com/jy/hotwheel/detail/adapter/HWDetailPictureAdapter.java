/*
 * Shows a list of image URLs, one HWDetailImageViewHolder per URL. Tapping any image opens
 * HWImageViewerActivity with the whole list as JSON under "urls" and the tapped index under
 * "GET_POSITION". `setUrls` swaps the list and redraws all rows.
 */
package com.jy.hotwheel.detail.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.detail.viewholder.HWDetailImageViewHolder;
import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;

import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HWDetailPictureAdapter extends RecyclerView.Adapter {
    private List<String> urls = new ArrayList<>();

    public HWDetailPictureAdapter(List<String> urls) {
        this.urls = urls;
    }


    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so the adapter can exist before any URLs are known.
        int count = 0;
        if (urls != null) {
            count = urls.size();
        }
        return count;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HWDetailImageViewHolder imageViewHolder = (HWDetailImageViewHolder) holder;
        imageViewHolder.bindImage(urls.get(position), position);
        // The click listener is set again on each bind because recycled views would otherwise keep
        // a listener with an earlier position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), HWImageViewerActivity.class);
                // The list is serialized when the click happens, so it reflects any `setUrls` call
                // made after binding.
                intent.putExtra("urls", JsonUtils.toJson(urls));
                // The index is 0-based: tapping the third image sends 2.
                intent.putExtra("GET_POSITION", position);
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_detail_image, parent, false);
        return new HWDetailImageViewHolder(parent.getContext(), view);
    }
}
