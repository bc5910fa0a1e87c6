/*
 * Fills each list row with a YYYSugarBeanModel's name and image; BaseQuickAdapter invokes convert
 * for every bound position.
 */
package com.jy.hotwheel.common.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;

import java.util.List;

public class YYYCommAdapter extends BaseQuickAdapter<YYYSugarBeanModel, BaseViewHolder> {
    public YYYCommAdapter(int layoutResId, @Nullable List<YYYSugarBeanModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYYSugarBeanModel item) {
        helper.setText(R.id.tvTitle, item.getName());
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The same loading drawable covers both the in-flight load and a failed load, so a
        // recycled row shows it instead of a stale image while loading or after a failure.
        Glide.with(getContext())
                .load(item.getImageUrl())
                .placeholder(R.mipmap.detail_loading_default)
                .error(R.mipmap.detail_loading_default)
                .into(ivIcon);
    }
}
