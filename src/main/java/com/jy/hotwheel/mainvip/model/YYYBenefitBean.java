/*
 * Holds the text, prices and image URLs for benefit cards: one general card, plus a super VIP card
 * and a luxury VIP card. Each card has a title, a subtitle, a title price and an image URL, and
 * the bean also carries an int open type. All values are plain fields with getters and setters and
 * no validation.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYBenefitBean extends HWBaseNormalData {
    /**
     * Has no initializer, so it starts at 0, unlike the 7 in YGbVipInfoBean and the 8 in
     * YYGiftGoodsDialogBean; only setLocalOpenType changes it.
     */
    private int localOpenType;
    /**
     * Title prices are kept as text, so formatting and any numeric use are left to whoever reads
     * them.
     */
    private String  superVipBenefitCardTitlePrice;
    private String  luxuryVipBenefitCardTitlePrice;
    /**
     * title, subTitle, cardTitlePrice and cardImgUrl form the general card, sharing no storage
     * with the super and luxury groups.
     */
    private String  title;
    private String   subTitle;
    private String  cardTitlePrice;
    private String  cardImgUrl;
    /**
     * The super VIP group: title, subtitle and image URL here, with its title price declared
     * above.
     */
    private String  superVipBenefitCardTitle;
    private String  superVipBenefitCardSubTitle;
    private String  superVipBenefitCardImgUrl;
    /**
     * The luxury VIP group mirrors the super VIP group field for field, and its title price is
     * also declared above.
     */
    private String  luxuryVipBenefitCardTitle;
    private String  luxuryVipBenefitCardSubTitle;
    private String  luxuryVipBenefitCardImgUrl;

    /**
     * Every String getter returns null for a field that was never set, since none of them has a
     * default.
     */
    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public String getCardTitlePrice() {
        return cardTitlePrice;
    }

    public int getLocalOpenType() {
        return localOpenType;
    }

    public String getLuxuryVipBenefitCardImgUrl() {
        return luxuryVipBenefitCardImgUrl;
    }

    public String getLuxuryVipBenefitCardSubTitle() {
        return luxuryVipBenefitCardSubTitle;
    }

    public String getLuxuryVipBenefitCardTitle() {
        return luxuryVipBenefitCardTitle;
    }

    public String getLuxuryVipBenefitCardTitlePrice() {
        return luxuryVipBenefitCardTitlePrice;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSuperVipBenefitCardImgUrl() {
        return superVipBenefitCardImgUrl;
    }

    public String getSuperVipBenefitCardSubTitle() {
        return superVipBenefitCardSubTitle;
    }

    public String getSuperVipBenefitCardTitle() {
        return superVipBenefitCardTitle;
    }

    public String getSuperVipBenefitCardTitlePrice() {
        return superVipBenefitCardTitlePrice;
    }

    public String getTitle() {
        return title;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public void setCardTitlePrice(String cardTitlePrice) {
        this.cardTitlePrice = cardTitlePrice;
    }

    public void setLocalOpenType(int localOpenType) {
        this.localOpenType = localOpenType;
    }

    public void setLuxuryVipBenefitCardImgUrl(String luxuryVipBenefitCardImgUrl) {
        this.luxuryVipBenefitCardImgUrl = luxuryVipBenefitCardImgUrl;
    }

    public void setLuxuryVipBenefitCardSubTitle(String luxuryVipBenefitCardSubTitle) {
        this.luxuryVipBenefitCardSubTitle = luxuryVipBenefitCardSubTitle;
    }

    public void setLuxuryVipBenefitCardTitle(String luxuryVipBenefitCardTitle) {
        this.luxuryVipBenefitCardTitle = luxuryVipBenefitCardTitle;
    }

    public void setLuxuryVipBenefitCardTitlePrice(String luxuryVipBenefitCardTitlePrice) {
        this.luxuryVipBenefitCardTitlePrice = luxuryVipBenefitCardTitlePrice;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSuperVipBenefitCardImgUrl(String superVipBenefitCardImgUrl) {
        this.superVipBenefitCardImgUrl = superVipBenefitCardImgUrl;
    }

    public void setSuperVipBenefitCardSubTitle(String superVipBenefitCardSubTitle) {
        this.superVipBenefitCardSubTitle = superVipBenefitCardSubTitle;
    }

    public void setSuperVipBenefitCardTitle(String superVipBenefitCardTitle) {
        this.superVipBenefitCardTitle = superVipBenefitCardTitle;
    }

    public void setSuperVipBenefitCardTitlePrice(String superVipBenefitCardTitlePrice) {
        this.superVipBenefitCardTitlePrice = superVipBenefitCardTitlePrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
