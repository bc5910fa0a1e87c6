/*
 * Shows one product detail image per row. bind hands the string to SingletonLoader, which loads it
 * into the iv_content ImageView and shows detail_loading_default both while loading and when
 * loading fails.
 */
package com.jy.hotwheel.belvivan.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;

import app.request.SingletonLoader;

public class HWBelviVanDetailViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView imageView;

    public HWBelviVanDetailViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        imageView = itemView.findViewById(R.id.iv_content);
    }

    public void bind(String data, int pos) {
        SingletonLoader.getInstance().load(data)
                .placeholder(R.mipmap.detail_loading_default)
                .error(R.mipmap.detail_loading_default)
                .target(imageView)
                .show(context);
    }
}
