/*
 * Binds supermarket goods through ProductCardHolder with a 20dp price size, and opens the goods
 * detail page on tap. preferredStyle, fixed at construction, chooses between two looks. When it is
 * false, the good's price and shop name are blanked before binding and the share-earn box spans
 * the full width. When it is true, the shop name is compact, the share-earn box wraps its content
 * and the title view is made visible.
 */
package com.jy.hotwheel.talvirex.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.common.Navigator;
import app.talvirex.ui.ProductCardHolder;

import java.util.List;

/**
 * <p>描述：超市Adapter</p>
 */
public class YYYSupermarketProductAdapter extends
        BaseQuickAdapter<HWHomeGood, BaseViewHolder> {

    /**
     * Passed as the second argument to bindGood and to setCompactShopName, and it also picks the
     * box width and title visibility.
     */
    private final boolean preferredStyle;

    public YYYSupermarketProductAdapter(int layoutResId, @Nullable List<HWHomeGood> data) {
        this(layoutResId, data, false);
    }

    public YYYSupermarketProductAdapter(int layoutResId, @Nullable List<HWHomeGood> data,
            boolean preferredStyle) {
        super(layoutResId, data);
        this.preferredStyle = preferredStyle;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final HWHomeGood good) {
        ProductCardHolder holder = new ProductCardHolder(getContext(), helper.itemView);
        holder.setTextPriceSize(getContext().getResources().getDimension(R.dimen.dp_20));
        holder.setCompactShopName(preferredStyle);
        // These setters change the HWHomeGood object itself, so after a non-preferred bind the
        // list's data item holds empty price and shop name strings.
        if (!preferredStyle) {
            good.setPrice("");
            good.setShopName("");
        }
        holder.bindGood(good, preferredStyle);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openDetail(getContext(), good.getGoodsId(), "" + good.getChannelId(), good.getTitle());
            }
        });
        // The width is set on every bind in both branches, because recycled rows could otherwise
        // keep the width from a different style.
        LinearLayout box = helper.getView(R.id.llComShareEarnWidth);
        ViewGroup.LayoutParams lp = box.getLayoutParams();
        lp.width = preferredStyle ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        box.setLayoutParams(lp);
        TextView tvShareEarn = helper.getView(R.id.tvComShareEarn);
        // The size is given in scaled pixels, so the 10 follows the user's font-scale setting.
        tvShareEarn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Only the preferred style sets the title to visible; the non-preferred style leaves the
        // title visibility unchanged.
        if (preferredStyle) {
            helper.getView(R.id.tvTitle).setVisibility(View.VISIBLE);
        }
    }
}
