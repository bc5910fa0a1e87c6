/*
 * Shows sugar-bean entries as icons from local drawable resources: convert sets each cell's ivIcon
 * from the model's local resource id, with no network loading, title or click handling.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;

import java.util.List;

/**
 * 糖豆的金刚区
 */

public class YTangDouAdapter extends BaseQuickAdapter<YYYSugarBeanModel, BaseViewHolder> {

    public YTangDouAdapter(int layoutResId, @Nullable List<YYYSugarBeanModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYYSugarBeanModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // setImageResource with an id of 0 leaves the icon with no drawable.
        ivIcon.setImageResource(item.getLocalResourceId());
    }
}
