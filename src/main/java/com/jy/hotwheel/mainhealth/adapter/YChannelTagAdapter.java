/*
 * Shows a row of tag images. Each item is a string that Glide loads as the image source into the
 * ivTags view of the given layout.
 */
package com.jy.hotwheel.mainhealth.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;

import java.util.List;

public class YChannelTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public YChannelTagAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView tagsImageView = helper.getView(R.id.ivTags);

        // Glide is tied to the view's context, and a new load into a reused ImageView replaces any
        // earlier request for it.
        Glide.with(tagsImageView.getContext()).load(item).into(tagsImageView);
    }
}
