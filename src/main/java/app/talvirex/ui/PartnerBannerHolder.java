/*
 * All binding happens in getView, which finds the banner and subtitle, gives the banner an adapter
 * built from the bean's item list and a rectangular indicator, and sets the subtitle text.
 * fillData is left empty, so the bean given to getView is the only data this view shows.
 */
package app.talvirex.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.common.view.RectangleIndicatorNoRadius;
import com.jy.hotwheel.talvirex.adapter.YBaoPinShopAdapter;
import com.jy.hotwheel.talvirex.model.YYBaoPinShopBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.common.Navigator;
import app.stats.BuriedTracker;

/**
 * Banner of shop products; tapping one tracks the click and opens its detail page.
 */
public class PartnerBannerHolder extends IncludeViewInterface<YYBaoPinShopBean> {

    private Context context;
    public Banner banner;
    private TextView titleDescView;

    public PartnerBannerHolder(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Empty: data passed here is ignored, because getView already did the binding.
     */
    @Override
    public void fillData(YYBaoPinShopBean data) {
    }

    @Override
    public void getView(YYBaoPinShopBean bean, View inflateView) {
        banner = inflateView.findViewById(R.id.banner);
        titleDescView = inflateView.findViewById(R.id.tvTitleDesc);
        // The adapter gets the bean's item list as is, and each click reads that same list again
        // by position.
        banner.setAdapter(new YBaoPinShopAdapter(bean.getLevelPItemVos()))
                .setIndicator(new RectangleIndicatorNoRadius(context));
        titleDescView.setText(bean.getLevelPSubTitle());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Checks that the list and the item at the tapped position are non-null. The
                // position is used directly as a list index, so it must lie within the list.
                if (bean.getLevelPItemVos() != null && bean.getLevelPItemVos().get(position) != null) {
                    BuriedTracker.getInstance().trackContent("ZLHShoppingPage", "PartnerHealthShop",
                            bean.getLevelPItemVos().get(position).getProductId());
                    // Navigation uses the banner's own context and the same product id that was
                    // just tracked.
                    Navigator.getInstance().openHealthBuyDetail(banner.getContext(), bean.getLevelPItemVos().get(position).getProductId());
                }
            }
        });
    }
}
