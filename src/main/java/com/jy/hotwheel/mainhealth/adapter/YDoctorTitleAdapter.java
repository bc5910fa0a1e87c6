/*
 * Lists plain title strings, one per row, with no images or click handling; each string becomes
 * the text of tvDoctorTitle.
 */
package com.jy.hotwheel.mainhealth.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;

import java.util.List;

public class YDoctorTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public YDoctorTitleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The text is rewritten on every bind, so a reused holder never keeps a previous row's
        // title.
        helper.setText(R.id.tvDoctorTitle,item);
    }
}
