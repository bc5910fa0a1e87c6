/*
 * Shows doctor images from a list of strings, each loaded by Glide into the ivDoctorImg view of
 * the given layout.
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

public class YDoctorImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public YDoctorImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // Glide gets the adapter's getContext() rather than the view's context, so image loads
        // follow that context's lifecycle.
        ImageView imageView = helper.findView(R.id.ivDoctorImg);

        Glide.with(getContext()).load(item).into(imageView);
    }
}
