/*
 * Binds a mixed travel feed list. Each SimpleItemEntity has a view type registered in the
 * constructor with its layout, and convert casts item.getData() to the payload that type expects
 * and passes it to a view helper. Banner items get the main health listener and tab-banner items
 * get the food listener; both are stored by the constructor. Binding a space row or a tab-banner
 * row also writes its position into a static field. Those fields are shared by every instance and
 * hold whichever matching row was bound last.
 */
package com.jy.hotwheel.mainhealth.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.interfaces.YYYFoodListener;
import com.jy.hotwheel.mainhealth.interfaces.YYYMainHealthListener;
import com.jy.hotwheel.mainhealth.model.YYHealthTravelChannelBean;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;
import com.jy.hotwheel.mainhealth.model.YYTravelTabBannerProductBean;
import com.jy.hotwheel.mainhealth.viewholder.YYBannerViewHolder2;

import app.health.account.view.ExpertGoodsBinder;
import app.health.account.view.TravelBannerHolder;
import app.health.account.view.TravelChannelView;
import app.health.account.view.TravelProductHolder;
import app.health.account.view.TravelTabBannerHolder;
import app.shop.entity.SimpleItemEntity;

import java.util.List;

public class YTravelAdapter extends BaseMultiItemQuickAdapter<SimpleItemEntity, BaseViewHolder> {
    public YYYMainHealthListener mainHealthListener;
    public YYYFoodListener foodListener;
    // Adapter positions of the last bound space item and tab-banner item
    public static int spacePosition;

    public static int tabPosition;

    public YTravelAdapter(List<SimpleItemEntity> data, YYYMainHealthListener mainHealthListener, YYYFoodListener flistener) {
        super(data);
        foodListener = flistener;
        // Each view type maps to exactly one layout, and a type not registered here has no layout
        // to inflate. Type 99 gets a layout but has no case in convert, so its row shows the
        // layout exactly as inflated.
        addItemType(SimpleItemEntity.ITEM_TYPE_7, R.layout.y_health_body_travel_channel);
        addItemType(SimpleItemEntity.ITEM_TYPE_1, R.layout.y_health_body_travel_title);
        addItemType(SimpleItemEntity.ITEM_TYPE_2, R.layout.yy_health_adapter_banner_2);
        addItemType(SimpleItemEntity.ITEM_TYPE_3, R.layout.y_health_body_travel_item);
        addItemType(SimpleItemEntity.ITEM_TYPE_98, R.layout.y_common_space_1);
        addItemType(SimpleItemEntity.ITEM_TYPE_4, R.layout.y_health_travel_product_add_tab_banner);
        addItemType(SimpleItemEntity.ITEM_TYPE_5, R.layout.y_health_travel_product_add_banner);
        addItemType(SimpleItemEntity.ITEM_TYPE_6, R.layout.y_health_travel_product_grid);

        addItemType(SimpleItemEntity.ITEM_TYPE_99, R.layout.y_common_bottom);
        this.mainHealthListener = mainHealthListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, SimpleItemEntity item) {
        // The type is read back through the item's position. Every cast below relies on each
        // item's data matching the type it was created with; a mismatch throws ClassCastException.
        switch (getItemViewType(getItemPosition(item))) {
            case SimpleItemEntity.ITEM_TYPE_98:
                spacePosition = getItemPosition(item);
                break;
            case SimpleItemEntity.ITEM_TYPE_1:
                // A type-1 item must hold a list of at least two CharSequences, title first and
                // subtitle second. A shorter list throws IndexOutOfBoundsException.
                List<CharSequence> titles = (List<CharSequence>) item.getData();
                viewHolder.setText(R.id.tvTitleHeader, titles.get(0));
                viewHolder.setText(R.id.tvSubTitle, titles.get(1));
                break;
            case SimpleItemEntity.ITEM_TYPE_2:
                List beans = (List) item.getData();
                // A new banner helper wrapping fl_root and the listener is built on every bind.
                // Nothing is cached between binds.
                YYBannerViewHolder2 bannerViewHolder = new YYBannerViewHolder2(getContext(), viewHolder.getView(R.id.fl_root), mainHealthListener);
                bannerViewHolder.bindBanners(beans);
                break;
            case SimpleItemEntity.ITEM_TYPE_3:
                YYTravelProductBean travelProductBean = (YYTravelProductBean) item.getData();
                new TravelProductHolder(getContext(), viewHolder, travelProductBean);
                break;
            case SimpleItemEntity.ITEM_TYPE_7:
                YYHealthTravelChannelBean travelChannelBean = (YYHealthTravelChannelBean) item.getData();
                new TravelChannelView(getContext()).bindData(travelChannelBean, viewHolder.getView(R.id.flChannelWhole));
                break;
            case SimpleItemEntity.ITEM_TYPE_4:
                tabPosition = getItemPosition(item);
                YYTravelTabBannerProductBean tabBannerProductBean = (YYTravelTabBannerProductBean) item.getData();
                new TravelTabBannerHolder(getContext(), viewHolder, foodListener).bindTabBanner(tabBannerProductBean);
                break;
            case SimpleItemEntity.ITEM_TYPE_5:
                // Type 5 uses the same bean class as type 4, but binds it with the plain banner
                // holder, without the food listener, and does not record its position.
                YYTravelTabBannerProductBean banner = (YYTravelTabBannerProductBean) item.getData();
                new TravelBannerHolder(getContext(), viewHolder).bindBanner(banner);
                break;
            case SimpleItemEntity.ITEM_TYPE_6:
                List grids = (List) item.getData();
                // The grid is a nested RecyclerView. A fresh binder is built over it on each bind
                // and given the raw list.
                RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerProduct);
                ExpertGoodsBinder binder = new ExpertGoodsBinder(getContext(), recyclerView);
                binder.setGoods(grids);
                break;
        }
    }
}
