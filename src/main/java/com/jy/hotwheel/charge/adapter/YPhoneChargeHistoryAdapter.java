/*
 * Binds saved phone numbers, showing the province and getIsp text above the number as formatted by
 * FormatUtils.formatPhoneNumber.
 */
package com.jy.hotwheel.charge.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.charge.model.YPhoneNumIspBean;

import app.util.FormatUtils;

import java.util.List;

public  class YPhoneChargeHistoryAdapter extends BaseQuickAdapter<YPhoneNumIspBean, BaseViewHolder> {
    public YPhoneChargeHistoryAdapter(int layoutResId, @Nullable List<YPhoneNumIspBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YPhoneNumIspBean yPhoneNumIspBean) {
        // The two parts are concatenated with no separator, and by Java string concatenation a
        // null part appears as the text "null".
        helper.setText(R.id.tvNumIPsName, yPhoneNumIspBean.getProv() + yPhoneNumIspBean.getIsp());
        helper.setText(R.id.tvNum, FormatUtils.formatPhoneNumber(yPhoneNumIspBean.getPhoneNum()));
    }

}
