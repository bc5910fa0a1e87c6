/*
 * Fills the share-earn price block of a detail page from a PriceDataBean: original price, subsidy,
 * final price, and the money and NB amounts returned after ordering. getView must run first, since
 * it looks up every widget fillData writes to and wires the buy button to the listener. fillData
 * first hides the return areas, then shows them again only when the subsidy or either return
 * amount is above zero. It finishes by writing a styled HTML tip that includes the formatted
 * return amount.
 */
package app.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.buy.YDetailTravelActivity;
import com.jy.hotwheel.buy.interfaces.YYDetailListener;
import com.jy.hotwheel.buy.model.PriceDataBean;
import com.jy.hotwheel.buy.model.YYShareEarn;
import com.jy.hotwheel.common.dialog.YYRuleDialog;
import com.jy.hotwheel.common.view.IncludeViewInterface;

import app.common.NumberParser;
import app.util.FormatUtils;

/**
 * 详情页面：分享有赚动态View
 */
public class ShareEarnView extends IncludeViewInterface<PriceDataBean> {
    private LinearLayout buyGoLayout = null;
    private TextView tipText = null;
    private TextView subsidyText = null;
    private TextView originalPriceText = null;
    private TextView finalPriceText = null;
    private LinearLayout yuanJiaQuanLayout = null;
    private LinearLayout xiaDanTipLayout = null;
    private LinearLayout returnInfoLayout = null;
    private FrameLayout returnAllLayout = null;
    private TextView orderReturnText = null;
    private View dividerView = null;
    private String productId;
    /**
     * Set through setListener and read only at click time, so it may be set before or after
     * getView.
     */
    private YYDetailListener listener;
    public YYRuleDialog ruleDialog;

    public ShareEarnView(Context mContext) {
        super(mContext);
    }

    public static YYDetailListener getListener(ShareEarnView share) {
        return share.listener;
    }

    private void showRuleDialog() {
        if (null != ruleDialog && null != ruleDialog.getDialog() && ruleDialog.getDialog().isShowing()) {
            ruleDialog.dismiss();
        }
        if (null == ruleDialog) {
            ruleDialog = new YYRuleDialog();
        }
        Bundle bundle = new Bundle();
        ruleDialog.setArguments(bundle);
        ruleDialog.show(((YDetailTravelActivity) context).getSupportFragmentManager(), "yyRuleDialog");
    }

    @Override
    public void fillData(PriceDataBean data) {
        // Both data and its share-earn part must be non-null, because neither is checked before
        // use.
        YYShareEarn shareEarn = data.getShareEarn();
        // Both return values are formatted to strings here and parsed back below, so the
        // comparisons with zero use the formatted values.
        String returnAmt = FormatUtils.formatTwoDecimals(shareEarn.getBelviVanEarnAmt());
        String returnNb = FormatUtils.formatPreciseFloor(shareEarn.getBelviVanNbCount());
        // Both areas start hidden so that a repeated fillData does not keep them showing from
        // earlier data; the branches below turn them back on.
        xiaDanTipLayout.setVisibility(View.GONE);
        returnAllLayout.setVisibility(View.GONE);

        // Despite the variable name, this holds the subsidy; a value of zero or less hides the
        // original-price and subsidy row along with the divider.
        double originalPrice = NumberParser.parseOrZero(data.getSubsidyAmt());
        if (originalPrice > 0) {
            subsidyText.setText("¥" + FormatUtils.formatTwoDecimals(data.getSubsidyAmt()));
            dividerView.setVisibility(View.VISIBLE);
            yuanJiaQuanLayout.setVisibility(View.VISIBLE);
            originalPriceText.setText("¥" + FormatUtils.formatTwoDecimals(data.getYuanJia()));
            finalPriceText.setText(FormatUtils.buildPriceSpanSp22(context, data.getDaoShouJia()));
            // A positive subsidy alone is enough to show the outer return area, even when both
            // return amounts are zero.
            returnAllLayout.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
            yuanJiaQuanLayout.setVisibility(View.GONE);
        }

        Double returnAmtFloat = NumberParser.parseOrZero(returnAmt);
        Double returnNbFloat = NumberParser.parseOrZero(returnNb);
        // E.g. amount 5 and NB 0 appends only the money part and shows the order tip; amount 5 and
        // NB 12 joins both parts with " + "; amount 0 and NB 12 shows only the NB part and leaves
        // the order tip hidden.
        if ((returnNbFloat > 0) || (returnAmtFloat > 0)) {
            returnInfoLayout.setVisibility(View.VISIBLE);
            returnAllLayout.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            if (returnAmtFloat > 0) {
                buffer.append("¥ " + FormatUtils.formatTwoDecimals(returnAmt));
                xiaDanTipLayout.setVisibility(View.VISIBLE);
            }
            if (returnNbFloat > 0) {
                if (returnAmtFloat > 0) {
                    buffer.append(" + ");
                }
                buffer.append("NB " + FormatUtils.formatPreciseFloor(returnNb));
            }
            orderReturnText.setText(buffer);
        } else {
            returnInfoLayout.setVisibility(View.GONE);
        }
        // Html.fromHtml styles the tip through its font tags, and the return amount is inserted as
        // formatted, even when it is zero.
        tipText.setText(Html.fromHtml("</font><font color=\"#C67F8F\">下单补</font><font color=\"#8300F9\"> ¥ " + returnAmt + "</font><font color=\"#C67F8F\"> 将直接返到您的「当前预估总收益」账户。</font>"));
    }

    @Override
    public void getView(PriceDataBean data, View contentView) {
        originalPriceText = contentView.findViewById(R.id.tvJsYuanJia);
        subsidyText = contentView.findViewById(R.id.tvJsConsumptionPrice);
        finalPriceText = contentView.findViewById(R.id.tvJsFinalPrice);
        tipText = contentView.findViewById(R.id.tvJsTotalTip);
        buyGoLayout = contentView.findViewById(R.id.llJsBuyPriceGo);
        xiaDanTipLayout = contentView.findViewById(R.id.llXiaDanBuTip);
        orderReturnText = contentView.findViewById(R.id.tvJsOrderReturnPrice);
        yuanJiaQuanLayout = contentView.findViewById(R.id.llYuanJiaAndQuanView);
        returnInfoLayout = contentView.findViewById(R.id.llReturnInfo);
        dividerView = contentView.findViewById(R.id.viewSp);
        returnAllLayout = contentView.findViewById(R.id.flReturnAll);
        buyGoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does nothing until a listener has been set.
                if (null != getListener(ShareEarnView.this)) {
                    getListener(ShareEarnView.this).onConfirm();
                }
            }
        });
    }

    public String getProductId() {
        return productId;
    }

    public void setListener(YYDetailListener listener) {
        this.listener = listener;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
