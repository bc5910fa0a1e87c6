/*
 * Shows a fixed array of image resource ids as a RecyclerView list, one image per item.
 * onCreateViewHolder inflates the item layout and the holder looks up its ImageView once.
 * onBindViewHolder then sets the resource id at the bound position on that view.
 */
package com.jy.hotwheel.aanew.model.sleep.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;

public class BindingBeforeImageAdapter extends RecyclerView.Adapter<BindingBeforeImageAdapter.ImageViewHolder> {

    private int[] imageResIds;

    /**
     * Stores the caller's array reference, not a copy, so later edits to it appear on the next
     * bind, though nothing here calls notify.
     */
    public BindingBeforeImageAdapter(int[] imageResIds) {
        this.imageResIds = imageResIds;
    }

    @Override
    public int getItemCount() {
        // A null array throws NullPointerException here; three ids give a count of 3 and positions
        // 0 to 2.
        return imageResIds.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so the index stays inside the
        // array.
        holder.imageView.setImageResource(imageResIds[position]);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the XML layout params apply while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yy_sleep_binding_before_item_image, parent, false);
        return new ImageViewHolder(view);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind of that holder.
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
