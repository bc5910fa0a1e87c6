/*
 * Pulls image URLs out of product-detail HTML with one precompiled regex, and wraps the
 * FormatUtils price-span builders. extractImageUrls walks the matches in order, takes whichever of
 * the three capture groups matched, trims it and drops it if empty. It also turns
 * protocol-relative URLs into https. Duplicates are kept. getImageUrls and parseImageUrls are
 * aliases.
 */
package app.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.FormatUtils;

/**
 * 商品详情 html 的图片解析，以及金额文案的样式
 */
public class HtmlUtils {

    /**
     * 匹配 img 标签的 src 属性（单引号、双引号或不带引号）
     */
    private static final Pattern IMG_SRC_PATTERN = Pattern.compile(
            "<img[^>]*?\\ssrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
            Pattern.CASE_INSENSITIVE);

    /**
     * 按出现顺序取出 html 中所有图片地址，"//" 开头的地址补上 https:。html 为空时返回空列表。
     */
    public static List<String> extractImageUrls(String html) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return urls;
        }
        Matcher matcher = IMG_SRC_PATTERN.matcher(html);
        while (matcher.find()) {
            // The three alternatives exclude each other, so exactly one group is non-null for each
            // match.
            String url = matcher.group(1) != null ? matcher.group(1)
                    : matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
            url = url.trim();
            if (url.isEmpty()) {
                continue;
            }
            if (url.startsWith("//")) {
                url = "https:" + url;
            }
            urls.add(url);
        }
        return urls;
    }

    public static List<String> getImageUrls(String html) {
        return extractImageUrls(html);
    }

    public static List<String> parseImageUrls(String html) {
        return extractImageUrls(html);
    }

    /**
     * "¥ 12.50"：符号和小数小字，整数部分大字
     */
    public static SpannableString formatPrice(Context context, String price) {
        return FormatUtils.buildPriceSpan(context, price);
    }

    /**
     * 新人礼金额，整数部分比 formatPrice 更大
     */
    public static SpannableString formatGiftPrice(Context context, String price) {
        return FormatUtils.buildPriceSpanSp20(context, price);
    }

    /**
     * "消费金 ¥ 12.5"
     */
    public static SpannableString buildConsumeAmountText(Context context, String consumeAmount) {
        // Formats the amount to two decimals first, then puts it after the label 消费金.
        return FormatUtils.buildTitledPriceSpan("消费金", context, FormatUtils.formatTwoDecimals(consumeAmount));
    }
}
