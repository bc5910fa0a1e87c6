/*
 * A RecyclerView row holder that renders an HWBelviVanGood through ProductItemHolder at a dp_25
 * price size. It also fills in the shop name and sales text itself. Tapping the row opens the
 * product by id through Navigator.openBelviVanDetail.
 */
package com.jy.hotwheel.talvirex.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import app.common.Navigator;
import app.util.FormatUtils;
import app.talvirex.ui.ProductItemHolder;

public class YYYProductBillionCategoryHolder extends RecyclerView.ViewHolder {
    public ProductItemHolder itemBinder;
    private TextView shopNameText;
    private TextView productNumText;
    private LinearLayout vipLayout;
    private TextView vipBottomText;

    public YYYProductBillionCategoryHolder(Context context, @NonNull View itemView) {
        super(itemView);
        // The child views are looked up once here and reused on every bind.
        itemBinder = new ProductItemHolder(context, itemView);
        itemBinder.setTextPriceSize(context.getResources().getDimension(R.dimen.dp_25));

        vipLayout = itemView.findViewById(R.id.llGoOpenVip);
        vipBottomText = itemView.findViewById(R.id.tvOpenVipBottomNB);
        productNumText = itemView.findViewById(R.id.tvProductNum);
        shopNameText = itemView.findViewById(R.id.tvShopName);
    }

    private void openProduct(final HWBelviVanGood good, View view){
        Navigator.getInstance().openBelviVanDetail(itemView.getContext(), good.getProductId());
    }

    public void bind(HWBelviVanGood good, int pos){
        // Both texts are written on every bind, falling back to empty strings, so a recycled row
        // never shows the previous good's values; e.g. saleNum "120" becomes "已售120件".
        if (!FormatUtils.isEmptyOrNull(good.getShopName())) {
            shopNameText.setText(good.getShopName());
        } else {
            shopNameText.setText("");
        }
        if (!FormatUtils.isEmptyOrNull(good.getSaleNum())) {
            productNumText.setText("已售" + good.getSaleNum() + "件");
        } else {
            productNumText.setText("");
        }
        if (itemBinder != null) {
            itemBinder.bind(good, true);
        }
        // Rebinding the listener each time makes it capture the current good's product id.
        itemView.setOnClickListener(view -> openProduct(good, view));
    }
}
