/*
 * Fills one benefit card from a YYYBenefitBean. The constructor finds the title, subtitle, price
 * and image views once and wires the image tap, and bind can then be called again to refresh the
 * texts and the image.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.model.YYYBenefitBean;

import app.common.Navigator;

public class BenefitCardView {

    private Context context;
    private TextView titleView, subTitleView, priceView;
    private ImageView cardImage;

    public BenefitCardView(Context context, @NonNull View itemView) {
        this.context = context;
        titleView = itemView.findViewById(R.id.tvTitle);
        subTitleView = itemView.findViewById(R.id.tvSubTitle);
        cardImage = itemView.findViewById(R.id.ivCard);
        priceView = itemView.findViewById(R.id.tvTitlePrice);
        // Tapping the card image always opens the same fixed web page, whatever bean was last
        // bound.
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openShowWebView(context, "https://m.app-portal.example/app/health/rights-interests/share");
            }
        });
    }

    public void bind(YYYBenefitBean yyyBenefitBean) {
        titleView.setText(yyyBenefitBean.getTitle());
        subTitleView.setText(yyyBenefitBean.getSubTitle());
        priceView.setText(yyyBenefitBean.getCardTitlePrice());
        // The light-grey colour resource is shown while the image loads and also when loading
        // fails.
        Glide.with(context).load(yyyBenefitBean.getCardImgUrl())
                .placeholder(R.color.grey_cce5e5e5)
                .error(R.color.grey_cce5e5e5)
                .into(cardImage);
    }
}
