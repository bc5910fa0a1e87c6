/*
 * Fills one food category cell: a banner image on top and a two-column grid of goods below, both
 * taken from a category bean. The constructor looks up the views in the row holder and sets the
 * grid manager once. bindCategory can then run again and again on the same holder with different
 * beans.
 */
package app.health.account.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.mainhealth.adapter.YFoodProductAdapter;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;

import java.util.List;

/**
 * 某个食物 各个一级
 */
public class FoodCategoryHolder {

    private ImageView bannerImage;
    private RecyclerView goodsRecycler;
    private YFoodProductAdapter adapter;

    public FoodCategoryHolder(Context mContext, @NonNull BaseViewHolder baseViewHolder) {

        goodsRecycler = baseViewHolder.getView(R.id.recyclerFoodGoods);
        bannerImage = baseViewHolder.getView(R.id.ivTop);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        goodsRecycler.setLayoutManager(gridLayoutManager);
    }

    public void bindCategory(YYHealthFoodCategoryBean yyHealthFoodCategoryBean) {

        List<HWBelviVanGood> goodList = yyHealthFoodCategoryBean.getProductItemVos();
        // The first bind creates the adapter and later binds reuse it with a replaced list, so a
        // holder only ever owns one adapter.
        if (adapter == null) {
            adapter = new YFoodProductAdapter(R.layout.y_health_body_food_item, goodList);
            goodsRecycler.setAdapter(adapter);
        } else {
            adapter.setList(goodList);
            // Refreshes every item, because setList alone is followed by no finer change notice
            // here.
            adapter.notifyDataSetChanged();
        }

        // The load is keyed to the image view's own context rather than a stored one.
        Glide.with(bannerImage.getContext()).load(yyHealthFoodCategoryBean.getImgUrl()).into(bannerImage);

    }

}
