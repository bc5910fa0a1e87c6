/*
 * Fills a travel row that has a tab strip above the banner. The constructor creates one
 * TabGroupController over the row's tabs and hands it the listener through setListenerWithChild
 * with true. bindTabBanner then sets the tab titles, the image, the goods row and the banner
 * click, in that order. The controller lives as long as the holder and gets new titles on each
 * bind.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.interfaces.YYYFoodListener;
import com.jy.hotwheel.mainhealth.model.YYTravelTabBannerProductBean;

import app.common.Navigator;
import app.util.FormatUtils;

public class TravelTabBannerHolder {

    private Context context;
    private BaseViewHolder helper;

    /**
     * Created once in the constructor and reused across binds.
     */
    private TabGroupController tabHelper;
    private TabLayout tabs; // 关联的tab
    private ImageView bannerImage;

    public TravelTabBannerHolder(Context mContext, @NonNull BaseViewHolder baseViewHolder, YYYFoodListener innerRecyclerListener) {
        this.context = mContext;
        this.helper = baseViewHolder;
        tabs = baseViewHolder.findView(R.id.tabs);
        bannerImage = baseViewHolder.findView(R.id.ivTop);
        tabHelper = new TabGroupController(context, tabs);
        tabHelper.setListenerWithChild(innerRecyclerListener, true);
    }

    public void bindTabBanner(YYTravelTabBannerProductBean bean) {
        // 一、tab数据展示
        tabHelper.setTitles(bean.getTitles());
        // 二、图片加载
        Glide.with(context).load(bean.getImgUrl()).into(bannerImage);
        // 三、商品列表
        ExpertGoodsBinder expertGoodsBinder = new ExpertGoodsBinder(context, helper.getView(R.id.recyclerProduct));
        // Uses the default expert item layout; each bind creates a new binder and a new adapter.
        expertGoodsBinder.setGoods(bean.getHwBelviVanGood());
        // 四、图片点击
        bannerImage.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on every bind and captures the current bean. A click does
            // nothing when the bean has no image URL; otherwise it opens the jump URL in a web
            // view.
            @Override
            public void onClick(View v) {
                // 点击图片
                if (!FormatUtils.isEmptyOrNull(bean.getImgUrl())) {
                    // 跳转H5
                    Navigator.getInstance().openShowWebView(context, bean.getJumpUrl());
                }
            }
        });


    }
}
