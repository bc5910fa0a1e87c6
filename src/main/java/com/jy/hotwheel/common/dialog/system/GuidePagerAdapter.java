/*
 * Feeds a ViewPager2 with one page per image URL, and Glide loads each image into the page's
 * ImageView. Tapping a page scrolls the pager smoothly to the next page, and tapping the last page
 * runs the given callback instead. The adapter keeps a reference to the pager so that its own
 * click handling can move it.
 */
package com.jy.hotwheel.common.dialog.system;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;

import java.util.List;

public class GuidePagerAdapter extends RecyclerView.Adapter<GuidePagerAdapter.GuideViewHolder> {

    private final List<String> imageUrls;
    private final ViewPager2 viewPager;
    private final Runnable onLastPageClick;

    public GuidePagerAdapter(List<String> imageUrls, ViewPager2 viewPager, Runnable onLastPageClick) {
        this.imageUrls = imageUrls;
        this.viewPager = viewPager;
        this.onLastPageClick = onLastPageClick;
    }

    public static class GuideViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must contain this id, or imageView is null and binding fails.
            imageView = itemView.findViewById(R.id.ivGuide);
        }
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guide_image, parent, false);
        return new GuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
        Glide.with(holder.imageView)
                .load(imageUrls.get(position))
                .into(holder.imageView);

        // The listener keeps the position it was bound with, so if the URL list changes the
        // adapter must be notified so that pages are bound again.
        holder.itemView.setOnClickListener(view -> goToNextPage(position, view));
    }

    private void goToNextPage(int position, View view) {
        // With three URLs, a tap on page 0 moves to page 1, and a tap on page 2 runs the callback.
        // If the callback is null, a tap on the last page does nothing.
        if (position == imageUrls.size() - 1) {
            if (onLastPageClick != null) onLastPageClick.run();
        } else {
            viewPager.setCurrentItem(position + 1, true);
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}
