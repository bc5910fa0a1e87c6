/*
 * A singleton that turns an amount and an NB count into one label. Both bind methods build the
 * text the same way and hide the container when it comes out empty. The second method adds a
 * prefix for non-members.
 */
package app.common.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.NumberParser;
import app.util.FormatUtils;

/**
 * 分享赚金文案：金额与 NB 都为 0 时隐藏容器，否则显示 "¥ 金额 + NB 数量"（只显示大于 0 的部分）。
 */
public class ShareEarnHelper {

    private static final ShareEarnHelper INSTANCE = new ShareEarnHelper();

    private ShareEarnHelper() {
    }

    public static ShareEarnHelper getInstance() {
        return INSTANCE;
    }

    public void bindEarnAmount(String amount, String nbCount, LinearLayout container, TextView tvEarn) {
        String text = buildEarnText(amount, nbCount);
        if (text.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        tvEarn.setText(text);
    }

    /**
     * 同 bindEarnAmount；非会员的文案前加 "开通会员赚"，提示开通后才能拿到。
     */
    public void bindBelviVanEarn(String amount, String nbCount, LinearLayout container, TextView tvEarn, boolean isVip) {
        String text = buildEarnText(amount, nbCount);
        if (text.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        tvEarn.setText(isVip ? text : "开通会员赚 " + text);
    }

    /**
     * 例："5" 与 "10" 得 "¥ 5.00 + NB 10"，"0" 与 "10" 得 "NB 10"，都为 0 得空串。
     */
    private String buildEarnText(String amount, String nbCount) {
        // Both values are compared as parsed numbers but displayed from the original strings: the
        // amount with two decimals, the NB count through formatPreciseFloor.
        double amountValue = NumberParser.parseOrZero(amount);
        double nbValue = NumberParser.parseOrZero(nbCount);
        StringBuilder builder = new StringBuilder();
        if (amountValue > 0) {
            builder.append("¥ ").append(FormatUtils.formatTwoDecimals(amount));
        }
        if (nbValue > 0) {
            // Adds the separator only when an amount part is already present, so a lone NB part
            // has no leading plus.
            if (builder.length() > 0) {
                builder.append(" + ");
            }
            builder.append("NB ").append(FormatUtils.formatPreciseFloor(nbCount));
        }
        return builder.toString();
    }
}
