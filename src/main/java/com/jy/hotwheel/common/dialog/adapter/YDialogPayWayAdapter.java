/*
 * Binds a list of YDialogPayWayItemBean to rows inflated from the layout passed in; convert sets
 * nothing, so each row shows that layout unchanged.
 */
package com.jy.hotwheel.common.dialog.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.common.dialog.bean.YDialogPayWayItemBean;

import java.util.List;

public class YDialogPayWayAdapter extends BaseQuickAdapter<YDialogPayWayItemBean, BaseViewHolder> {

    public YDialogPayWayAdapter(int layoutResId, @Nullable List<YDialogPayWayItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YDialogPayWayItemBean item) {
    }
}
