/*
 * Binds quality product rows in a list that uses the library's load-more footer through
 * LoadMoreModule. Each row's frame is wrapped in a fresh YChanelProductViewHolder together with
 * the item and its position.
 */
package com.jy.hotwheel.shop.adapter;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.shop.viewholder.YChanelProductViewHolder;

import java.util.List;

//优选商品列表
public class YShopQualityAdapter extends BaseQuickAdapter<HWHomeGood, BaseViewHolder> implements LoadMoreModule{
    public YShopQualityAdapter(int layoutResId, @Nullable List<HWHomeGood> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HWHomeGood item) {
        FrameLayout flHotWhole = helper.getView(R.id.flWhole);
        YChanelProductViewHolder hotViewHolder = new YChanelProductViewHolder(getContext(), flHotWhole);
        // The position comes from looking up the item in the adapter's data, not from the holder.
        hotViewHolder.bindProduct(item,getItemPosition(item));
    }
}
