/*
 * Shows a list of image URLs, one ImageView per row, and turns a tap on an image into a share
 * request. onBindViewHolder stores each URL in its ImageViewHolder and starts the load through
 * SingletonLoader. The holder's click handler later sends that stored URL to the
 * OnMustPushShareListenner given to the adapter constructor.
 */
package com.jy.hotwheel.typelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;

import app.request.SingletonLoader;

import java.util.ArrayList;
import java.util.List;

public class HWFqbtImageAdapter extends RecyclerView.Adapter {
    /**图片列表**/
    private List<String> images;
    /**监听分享图片**/
    private HWMustPushViewHolder.OnMustPushShareListenner listener;

    public HWFqbtImageAdapter(List<String> images, HWMustPushViewHolder.OnMustPushShareListenner listenner) {
        this.images = images;
        this.listener = listenner;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        viewHolder.bindImageUrl(images.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_fqbt_image_item, parent, false);
        // Each holder receives the parent's Context, used for image loading, and the adapter's
        // listener.
        return new ImageViewHolder(parent.getContext(), view, listener);
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private Context context;
        /**
         * URL last bound to this holder; onClick reads it, so the shared URL follows the row as
         * holders are recycled.
         */
        private String imageUrl;
        private HWMustPushViewHolder.OnMustPushShareListenner listener;

        public ImageViewHolder(Context context, View itemView, HWMustPushViewHolder.OnMustPushShareListenner listenner) {
            super(itemView);
            this.context = context;
            this.listener = listenner;
            imageView = itemView.findViewById(R.id.iv_fqbt_image);
            // The holder itself handles clicks on the image, registered once here rather than on
            // every bind.
            imageView.setOnClickListener(this);

        }


        public void bindImageUrl(String url) {
            imageUrl = url;
            // The URL goes to the shared SingletonLoader instance, targeting imageView and
            // displayed with the holder's context.
            SingletonLoader.getInstance().load(url).into(imageView).display(context);
        }


        @Override
        public void onClick(View view) {
            // With no listener the tap is ignored.
            if (listener != null) {
                // The listener takes a list, so the single URL is wrapped in a new one-element
                // list; a tap yields [imageUrl].
                List<String> imgUrl = new ArrayList<>();
                imgUrl.add(imageUrl);
                listener.onShareImages(imgUrl);
            }
        }
    }


}
