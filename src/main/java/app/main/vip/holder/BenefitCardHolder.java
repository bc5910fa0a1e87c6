/*
 * Fills one benefit card view with a title, a price line, a subtitle and an image, all taken from
 * a benefit bean. The bean's local open type decides which of two field sets is read. The
 * constructor looks up the four child views once and wires the image click, after which bind can
 * be called again for each new bean. Only open types 8 and 9 load an image; any other type blanks
 * the three texts.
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

public class BenefitCardHolder {

    private Context context;
    private TextView titleView;
    private TextView titlePriceView;
    private TextView subTitleView;
    private ImageView cardImage;

    /**
     * The view must contain tvTitle, tvTitlePrice, tvSubTitle and ivCard; if ivCard is absent,
     * findViewById returns null and the listener call below throws.
     */
    public BenefitCardHolder(Context context, @NonNull View view) {
        this.context = context;

        titleView = view.findViewById(R.id.tvTitle);
        titlePriceView = view.findViewById(R.id.tvTitlePrice);
        subTitleView = view.findViewById(R.id.tvSubTitle);
        cardImage = view.findViewById(R.id.ivCard);

        // Wired once at construction, so the card opens the same fixed page whatever bean is bound
        // later.
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openShowWebView(context, "https://m.healthmall.example/app/health/rights-interests/description");
            }
        });
    }


    /**
     * Each call overwrites all three texts, so a reused view never shows text left from an earlier
     * bean.
     */
    public void bind(YYYBenefitBean item) {
        String title, titlePrice, subTitle;
        // Type 8 reads the superVip getters and type 9 reads the luxury getters. For example, a
        // bean with type 9 shows getLuxuryVipBenefitCardTitle and loads
        // getLuxuryVipBenefitCardImgUrl, with the grey colour shown while loading and on error.
        switch (item.getLocalOpenType()) {
            case 8:
                title = item.getSuperVipBenefitCardTitle();
                subTitle = item.getSuperVipBenefitCardSubTitle();
                titlePrice = item.getSuperVipBenefitCardTitlePrice();
                //加载图片
                Glide.with(context)
                        .load(item.getSuperVipBenefitCardImgUrl())
                        .placeholder(R.color.grey_cce5e5e5)
                        .error(R.color.grey_cce5e5e5)
                        .into(cardImage);
                break;
            case 9:
                title = item.getLuxuryVipBenefitCardTitle();
                titlePrice = item.getLuxuryVipBenefitCardTitlePrice();
                subTitle = item.getLuxuryVipBenefitCardSubTitle();
                //加载图片
                Glide.with(context)
                        .load(item.getLuxuryVipBenefitCardImgUrl())
                        .placeholder(R.color.grey_cce5e5e5)
                        .error(R.color.grey_cce5e5e5)
                        .into(cardImage);
                break;
            // The image view is not touched in this branch, so it keeps whatever image was last
            // loaded into it.
            default:
                title = "";
                titlePrice = "";
                subTitle = "";
                break;
        }

        // Texts are set after the switch, so each branch only has to choose values.
        titleView.setText(title);
        titlePriceView.setText(titlePrice);
        subTitleView.setText(subTitle);

    }

}
