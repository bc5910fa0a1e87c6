/*
 * Binds a cash-plus-beans price row. The cash part is formatted to two decimals and styled with
 * buildPriceSpanSp20. The plus sign and the bean layout are shown only when the bean count parses
 * above zero. applyPrices and bindPrice are aliases.
 */
package app.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.FormatUtils;

/**
 * 会员“现金 + 金豆”开通方式的价格行：¥ 价格 + 金豆数
 */
public class PriceStyler {

    /**
     * @param priceTv    现金价格
     * @param addTv      中间的 “+”
     * @param beanTv     金豆数
     * @param beanLayout 金豆数所在的布局
     * @param price      现金部分（元）
     * @param beanNum    金豆数，为空或 0 时只显示现金价格
     */
    public static void applyPriceStyle(TextView priceTv, TextView addTv, TextView beanTv, LinearLayout beanLayout,
                                       String price, String beanNum) {
        priceTv.setText(FormatUtils.buildPriceSpanSp20(priceTv.getContext(), FormatUtils.formatTwoDecimals(price)));
        // A bean count that parses to zero or below hides the plus sign and the bean layout
        // together.
        boolean hasBean = NumberParser.parseOrZero(beanNum) > 0;
        addTv.setVisibility(hasBean ? View.VISIBLE : View.GONE);
        beanLayout.setVisibility(hasBean ? View.VISIBLE : View.GONE);
        // The bean text is set even while hidden, so the view already holds the value if it is
        // shown later.
        beanTv.setText(FormatUtils.formatTwoDecimals(beanNum));
    }

    public static void applyPrices(TextView priceTv, TextView addTv, TextView beanTv, LinearLayout beanLayout,
                                   String price, String beanNum) {
        applyPriceStyle(priceTv, addTv, beanTv, beanLayout, price, beanNum);
    }

    public static void bindPrice(TextView priceTv, TextView addTv, TextView beanTv, LinearLayout beanLayout,
                                 String price, String beanNum) {
        applyPriceStyle(priceTv, addTv, beanTv, beanLayout, price, beanNum);
    }
}
