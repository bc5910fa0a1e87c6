/*
 * Builds one flash-sale slide for the banner slider entirely in code, from the HWHomeGood passed
 * to the constructor. createView lays out a horizontal row: a square image on the left, loaded
 * with Glide from the first image URL, and a weighted text column on the right. The column holds a
 * title capped at two lines with an ellipsis, the final price, and an original price with
 * strike-through that appears only when present. All sizes are scaled from dp by the screen
 * density.
 */
package app.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.banner.SliderTypes.BaseSliderView;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.util.FormatUtils;

/**
 * 限时抢购的一页：左边商品图，右边标题、到手价和划线原价。
 */
public class FlashSaleSliderView extends BaseSliderView {

    private final HWHomeGood good;

    public FlashSaleSliderView(Context context, HWHomeGood good) {
        super(context);
        this.good = good;
    }

    @Override
    protected View createView() {
        // Converts dp to px. For example, at density 3.0 the padding is 30 px and the image is 270
        // px square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int imageSize = (int) (90 * density);
        root.addView(imageView, new LinearLayout.LayoutParams(imageSize, imageSize));
        // When there are no image URLs, nothing is loaded and the image view stays blank at its
        // fixed size.
        if (good.getImgUrls() != null && good.getImgUrls().size() > 0) {
            Glide.with(context).load(good.getImgUrls().get(0)).into(imageView);
        }

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // A width of 0 with weight 1 makes the text column take whatever space is left after the
        // image and padding. Long titles therefore wrap inside that space instead of pushing the
        // row wider.
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textsParams.leftMargin = padding;
        root.addView(texts, textsParams);

        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(good.getTitle());
        texts.addView(titleView);

        TextView priceView = new TextView(context);
        priceView.setTextColor(Color.parseColor("#E60029"));
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Prefixes the yuan sign to the final price after formatting it with formatTwoDecimals.
        priceView.setText("¥" + FormatUtils.formatTwoDecimals(good.getFinalPrice()));
        texts.addView(priceView);

        // 原价只在有值时显示，加删除线
        if (!FormatUtils.isEmptyOrNull(good.getPrice())) {
            TextView oldPriceView = new TextView(context);
            oldPriceView.setTextColor(Color.parseColor("#999999"));
            oldPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // ORs in the strike-through flag so the paint's existing flags are kept.
            oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceView.setText("¥" + FormatUtils.formatTwoDecimals(good.getPrice()));
            texts.addView(oldPriceView);
        }
        return root;
    }
}
