/*
 * Binds one gift product view: a styled final price, a struck-through original price with a ¥
 * prefix, and the product name. Tapping the product layout opens the buy-equity flow for that
 * product. The constructor looks up the views once, and bind fills them and rewires the click for
 * each new product.
 */
package app.main.vip.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;

import app.common.Navigator;

public class GiftGoodsHolder implements View.OnClickListener {

    private Context context;
    private TextView oldPriceView, priceView, productNameView;
    private LinearLayout productLayout;
    private YYYMainVipListener listener;

    /**
     * The view must contain llProduct, tvProductOldPrice, tvProductPrice and tvProductName.
     */
    public GiftGoodsHolder(Context context, @NonNull View view, YYYMainVipListener listener) {
        this.context = context;
        this.listener = listener;
        productLayout = view.findViewById(R.id.llProduct);
        oldPriceView = view.findViewById(R.id.tvProductOldPrice);
        priceView = view.findViewById(R.id.tvProductPrice);
        productNameView = view.findViewById(R.id.tvProductName);

    }

    public void bind(YYGiftGoodsBean goods) {
        priceView.setText(app.util.FormatUtils.buildPriceSpanSp20(this.context, goods.getFinalPrice()));
        // setFlags replaces every paint flag with strike-through and anti-aliasing, instead of
        // adding to the flags already set.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The original price is formatted to two decimals and prefixed with ¥.
        oldPriceView.setText("¥" + app.util.FormatUtils.formatTwoDecimals(goods.getOriginPrice()));
        productNameView.setText(goods.getProductName());

        // Replaced on every bind, so a tap opens the product from the latest bind.
        productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (goods != null) {
                    Navigator.getInstance().openBuyVipEquity(context, goods);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
