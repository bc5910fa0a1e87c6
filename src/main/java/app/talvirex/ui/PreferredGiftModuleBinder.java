/*
 * Fills a gift module's header (title, optional subtitle and optional icon) and its product grid
 * from one YPreferredGiftModuleBean. A single static call does the whole job, looking up the views
 * each time and creating a new layout manager and adapter on every call.
 */
package app.talvirex.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FormatUtils;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.talvirex.adapter.YPreferredGiftProductAdapter;
import com.jy.hotwheel.talvirex.model.YPreferredGiftModuleBean;

import java.util.ArrayList;
import java.util.List;

// 绑定礼品模块标题和商品列表。
public final class PreferredGiftModuleBinder {

    private PreferredGiftModuleBinder() {
    }

    /**
     * module must be non-null, because its getters are called right away. rootView must contain
     * all four ids.
     */
    public static void bindGiftModule(Context context, View rootView, YPreferredGiftModuleBean module) {
        TextView tvTitle = rootView.findViewById(R.id.tvGiftModuleTitle);
        TextView tvSubTitle = rootView.findViewById(R.id.tvGiftModuleSubTitle);
        ImageView ivTitleIcon = rootView.findViewById(R.id.ivGiftModuleTitleIcon);
        RecyclerView recyclerGiftProducts = rootView.findViewById(R.id.recyclerGiftProducts);

        tvTitle.setText(module.getTitle());
        // 副标题和图标为空时隐藏。
        tvSubTitle.setText(module.getSubTitle());
        // A null or empty subtitle collapses its row entirely.
        tvSubTitle.setVisibility(FormatUtils.isEmptyOrNull(module.getSubTitle()) ? View.GONE : View.VISIBLE);
        if (FormatUtils.isEmptyOrNull(module.getImgUrl())) {
            ivTitleIcon.setVisibility(View.GONE);
        } else {
            ivTitleIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(module.getImgUrl()).into(ivTitleIcon);
        }

        // 原始列表里可能混入空对象，先过滤掉再交给 adapter。
        List<YPreferredGiftModuleBean.GiftGood> goodList = module.getGoodList();
        // A null goods list gives an empty grid rather than an error.
        List<YPreferredGiftModuleBean.GiftGood> safeGoodList = new ArrayList<YPreferredGiftModuleBean.GiftGood>();
        if (goodList != null) {
            for (YPreferredGiftModuleBean.GiftGood item : goodList) {
                if (item != null) {
                    safeGoodList.add(item);
                }
            }
        }
        // This is a two-column grid.
        recyclerGiftProducts.setLayoutManager(new GridLayoutManager(context, 2));
        // With nested scrolling off, the grid lets the outer scrolling container handle scrolling
        // instead of scrolling by itself.
        recyclerGiftProducts.setNestedScrollingEnabled(false);
        recyclerGiftProducts.setAdapter(new YPreferredGiftProductAdapter(safeGoodList));
    }

}
