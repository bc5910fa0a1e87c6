/*
 * Binds one travel product row while it is being constructed: image, name, a few tags, the price
 * block, an optional recommendation reason and a click to the details screen. All of this happens
 * in the constructor, so each bind needs a new holder. The price section is handed to
 * PriceInfoView, bound against the whole row view.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.model.PriceDataBean;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;

import java.util.ArrayList;
import java.util.List;

import app.common.Navigator;
import app.util.FormatUtils;

public class TravelProductHolder {


    public TravelProductHolder(Context mContext, @NonNull BaseViewHolder baseViewHolder, YYTravelProductBean product) {
        ImageView imgProduct = baseViewHolder.getView(R.id.ivProduct);
        Glide.with(imgProduct.getContext()).load(product.getMainPic()).into(imgProduct);
        baseViewHolder.setText(R.id.tvName, product.getProductName());


        SpecsChoiceViewCommon specsChoiceViewTravel = (SpecsChoiceViewCommon) baseViewHolder.getView(R.id.specsChoiceViewTravelTab);
        // Tags come from a comma-separated string, cut by splitTags with a limit of 3.
        specsChoiceViewTravel.setAdapter(new SpecsChoiceViewCommon.DataAdapter(splitTags(3, product.getProductTags())));

        // 价格显示
        PriceInfoView priceInfoView = new PriceInfoView(mContext);
        PriceDataBean priceDataBean = new PriceDataBean(product);
        // Passes the row's itemView as the parent, so the price views are found anywhere in the
        // row.
        priceInfoView.bindData(priceDataBean, baseViewHolder.itemView);

        // 推荐理由显示
        FrameLayout flTuiJian = baseViewHolder.getView(R.id.flTuiJian);
        // The reason block is hidden when the text is null or empty.
        if (!FormatUtils.isEmptyOrNull(product.getRecommendReason())) {
            flTuiJian.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tvTuijian, product.getRecommendReason());
        } else {
            flTuiJian.setVisibility(View.GONE);
        }

        // The click opens the travel detail screen for this product's id.
        baseViewHolder.getView(R.id.llTravel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product != null) {
                    Navigator.getInstance().openTravelDetail(mContext, product.getId());
                }
            }
        });


    }

    /**
     * Each part is added before the limit is checked, so up to limit + 1 parts are kept. For
     * example, "a,b,c,d,e" with limit 3 yields a, b, c, d. A null or empty input gives an empty
     * list. String.split drops trailing empty parts but keeps inner ones: "a,,b" gives a, "", b.
     */
    private List<String> splitTags(int limit, String productTags) {
        List<String> tags = new ArrayList<>();
        if (!FormatUtils.isEmptyOrNull(productTags)) {
            String[] temp = productTags.split(",");
            // A string made only of commas, such as ",,", splits into zero parts, so this check
            // can be false.
            if (temp.length > 0) {
                for (int i = 0; i < temp.length; i++) {
                    tags.add(temp[i]);
                    if (i >= limit) {
                        break;
                    }
                }
            }
        }
        return tags;
    }


}
