/*
 * Holds display price strings for an item, built by one of three constructors: from a
 * YYTravelDetailBean, from a chosen YYTravelSkuBean with a total price string, or from a
 * YYTravelProductBean. Every constructor passes its price values through
 * FormatUtils.formatTwoDecimals before storing them. In each constructor daoShouJia and
 * jianKangJin receive the same value, and totalSheng is filled from a subsidy amount. Fields a
 * constructor does not touch keep their defaults: null strings, zero healthyAmount and a fresh
 * YYShareEarn.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.mainhealth.model.YYTravelProductBean;

import app.util.FormatUtils;

public class PriceDataBean extends HWBaseNormalData {
    public String jianKangJin;

    public String yuanJia;
    public String daoShouJia;
    public String totalSheng;
    /**
     * No constructor sets this, so it stays 0 unless setHealthyAmount is called.
     */
    private int healthyAmount;

    public Object getTag() {
        return tag;
    }


    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Opaque value that is only stored and returned here; nothing in this class reads it.
     */
    private Object tag;
    private String saleNum;  //销量

    /**
     * Starts as an empty instance, so getShareEarn is non-null until setShareEarn replaces it.
     */
    private YYShareEarn shareEarn = new YYShareEarn();

    private String belviVanNbCount;

    public YYShareEarn getShareEarn() {
        return shareEarn;
    }

    public String getBelviVanNbCount() {
        return belviVanNbCount;
    }

    public void setBelviVanNbCount(String belviVanNbCount) {
        this.belviVanNbCount = belviVanNbCount;
    }

    public void setShareEarn(YYShareEarn shareEarn) {
        this.shareEarn = shareEarn;
    }

    private String subsidyAmt;

    public String getSubsidyAmt() {
        return subsidyAmt;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public String getDaoShouJia() {
        return daoShouJia;
    }

    public String getTotalSheng() {
        return totalSheng;
    }

    public String getJianKangJin() {
        return jianKangJin;
    }

    public String getYuanJia() {
        return yuanJia;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public int getHealthyAmount() {
        return healthyAmount;
    }

    public void setDaoShouJia(String daoShouJia) {
        this.daoShouJia = daoShouJia;
    }

    public void setJianKangJin(String jianKangJin) {
        this.jianKangJin = jianKangJin;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setTotalSheng(String totalSheng) {
        this.totalSheng = totalSheng;
    }

    public void setYuanJia(String yuanJia) {
        this.yuanJia = yuanJia;
    }

    public void setHealthyAmount(int healthyAmount) {
        this.healthyAmount = healthyAmount;
    }

    /**
     * A null detail leaves every field at its default. With a detail, the final price fills both
     * daoShouJia and jianKangJin, and the detail's subsidy amount fills both subsidyAmt and
     * totalSheng.
     */
    public PriceDataBean(YYTravelDetailBean detail, String saleNum) {
        if (detail != null) {
            setSubsidyAmt(detail.getSubsidyAmt());
            setShareEarn(detail.getShareEarn());

            // The empty-string concatenation turns the price into a String, because
            // formatTwoDecimals takes a String.
            setDaoShouJia(FormatUtils.formatTwoDecimals("" + detail.getFinalPrice()));
            setYuanJia(FormatUtils.formatTwoDecimals("" + detail.getOriginalPrice()));
            setJianKangJin(FormatUtils.formatTwoDecimals("" + detail.getFinalPrice()));
            setSaleNum(saleNum);
            setTotalSheng(FormatUtils.formatTwoDecimals(detail.getSubsidyAmt()));
        }
    }

    /**
     * choose must not be null because it is read at once. The displayed price is total minus the
     * adult subsidy: for total "100" and subsidy "15.5", money is 100.0, subsidyF is 15.5, daoshou
     * is "84.5" and yuanjia is "100.0" before formatting.
     */
    public PriceDataBean(YYTravelDetailBean detail, YYTravelSkuBean choose, String sale, String total) {
        setSubsidyAmt(choose.getAdultSubsidyAmt());
        setShareEarn(choose.getShareEarn());

        String shengjin = getSubsidyAmt();
        double subsidyF = FormatUtils.parseDoubleSafe(shengjin);
        double money = FormatUtils.parseDoubleSafe(total);
        String daoshou = "" + (money - subsidyF);
        String yuanjia = "" + money;
        setDaoShouJia(FormatUtils.formatTwoDecimals(daoshou));
        setYuanJia(FormatUtils.formatTwoDecimals(yuanjia));
        setJianKangJin(FormatUtils.formatTwoDecimals(daoshou));
        setTotalSheng(FormatUtils.formatTwoDecimals(shengjin));

        setSaleNum(sale);
    }

    /**
     * Unlike the detail constructor, totalSheng comes from the VIP subsidy amount rather than from
     * subsidyAmt, and shareEarn keeps its default instance.
     */
    public PriceDataBean(YYTravelProductBean product) {
        if (product != null) {
            setSubsidyAmt(product.getSubsidyAmt());
            setDaoShouJia(FormatUtils.formatTwoDecimals("" + product.getFinalPrice()));
            setYuanJia(FormatUtils.formatTwoDecimals("" + product.getOriginalPrice()));
            setJianKangJin(FormatUtils.formatTwoDecimals("" + product.getFinalPrice()));
            // 总省去配置
            setTotalSheng(FormatUtils.formatTwoDecimals("" + product.getVipSubsidyAmt()));
            setSaleNum(saleNum);
        }
    }
}
