/*
 * Presents a sign-in goods item whose fields vary by channel. Each display getter returns the
 * first non-blank value among several candidate fields. The candidate order is chosen by
 * isCpsGoods, then by whether channelId is 14; channels 7, 11 and 21 take the final branch.
 */
package com.jy.hotwheel.newb.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class SignInGood extends HWBaseNormalData {

    private String id;
    private String title;
    private String pic;
    private List<String> imgUrls;
    private String mainPic;
    private String price;
    private String finalPrice;
    private String originPrice;
    private String originalPrice;
    private String productId;
    private String goodsId;
    private String goodsSign;
    private int channelId;
    private String productName;

    /**
     * Returns the first argument that is non-null and not only whitespace, untrimmed, or null when
     * none qualifies. For example, (" ", null, "a") gives "a".
     */
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) return value;
        }
        return null;
    }

    public int getChannelId() {
        return channelId;
    }

    /**
     * Example: channelId 14 with id null and productId "p1" returns "p1". A CPS item never
     * consults id or productId.
     */
    public String getDetailId() {
        if (isCpsGoods()) {
            return firstNonEmpty(goodsSign, goodsId);
        }
        if (channelId == 14) {
            return firstNonEmpty(id, productId, goodsSign);
        }
        return firstNonEmpty(productId, goodsSign, id);
    }

    public String getDisplayImage() {
        String firstImage = imgUrls == null || imgUrls.isEmpty() ? null : imgUrls.get(0);
        if (isCpsGoods()) {
            return firstNonEmpty(firstImage, mainPic, pic);
        }
        if (channelId == 14) {
            return firstNonEmpty(mainPic, pic, firstImage);
        }
        return firstNonEmpty(pic, mainPic, firstImage);
    }

    public String getDisplayName() {
        return isCpsGoods() ? firstNonEmpty(title, productName) : firstNonEmpty(productName, title);
    }

    public String getDisplayOriginalPrice() {
        if (isCpsGoods()) {
            // CPS items use price as the original price and never read originPrice.
            return firstNonEmpty(price, originalPrice);
        }
        if (channelId == 14) {
            return firstNonEmpty(originalPrice, originPrice, price);
        }
        return firstNonEmpty(originPrice, originalPrice, price);
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    /**
     * True for every channelId other than 7, 11, 21 and 14, including the default 0 when unset.
     */
    public boolean isCpsGoods() {
        return channelId != 7 && channelId != 11 && channelId != 21 && channelId != 14;
    }
}
