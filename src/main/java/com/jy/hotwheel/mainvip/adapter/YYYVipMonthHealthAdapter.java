/*
 * Binds healthy products into a quick-adapter list, showing each product picture. While the
 * monthly benefit is unclaimed, each row also shows a get button whose tap opens the monthly free
 * claim screen for that product. The claimed flag is one field shared by all rows, so a change
 * shows only after rows are bound again.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.model.YYYHealthyProduct;

import app.common.Navigator;

import java.util.List;

public class YYYVipMonthHealthAdapter extends BaseQuickAdapter<YYYHealthyProduct, BaseViewHolder> {
    public YYYVipMonthHealthAdapter(int layoutResId, @Nullable List<YYYHealthyProduct> data) {
        super(layoutResId, data);
    }


    /**
     * Public and read both at bind time and at tap time; the setter below does not refresh any
     * rows.
     */
    public boolean monthReceiveForMonth;

    @Override
    public void convert(@NonNull BaseViewHolder holder, YYYHealthyProduct item) {
        ImageView imageView = holder.getView(R.id.ivProductIcon1);
        Glide.with(getContext())
                .load(item.getPic())
                .placeholder(R.color.grey_cce5e5e5)
                .error(R.color.grey_cce5e5e5)
                .into(imageView);
        if (monthReceiveForMonth) {//月享已领取
            holder.setGone(R.id.ivClickGetImage, true);
        } else {
            holder.setVisible(R.id.ivClickGetImage, true);
            holder.getView(R.id.flClick1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again on tap because the flag may have turned true after this row
                    // was bound.
                    if (monthReceiveForMonth) {//月享已领取
                        return;
                    } else {
                        Navigator.getInstance().openHealthFreeMonthGet(holder.itemView.getContext(), item.getProductId());
                    }
                }
            });
        }
    }


    public void setMonthReceiveForMonth(boolean monthReceiveForMonth) {
        this.monthReceiveForMonth = monthReceiveForMonth;
    }

}
