/*
 * Data holder for a subsidy product list: a list of ProductItemBean entries, a total count and a
 * total-amount string. Each ProductItemBean carries price, commission and display strings plus its
 * own nested ShareEarnBean. Every method here is a plain field read or write. Nothing formats,
 * validates or converts a value, unlike HWBelviVanGood.ShareEarnBean, whose count getter formats a
 * BigDecimal.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class HWShopBillionSubsidy extends HWBaseNormalData {
    /**
     * The list is stored and returned as the same reference and stays null until setProductItem
     * runs, so iterating it before then throws NullPointerException.
     */
    private List<ProductItemBean> productItem;
    /**
     * This is kept as a String and is not computed from the items. Nothing here ties it to the
     * subsidyAmt values of the entries in productItem.
     */
    private String tensOfBillionsSubsidyTotalAmt;
    /**
     * total is set independently of productItem, so it can differ from productItem.size(), for
     * example when the list holds only one page of a larger result.
     */
    private int total;

    public List<ProductItemBean> getProductItem() {
        return productItem;
    }

    public String getTensOfBillionsSubsidyTotalAmt() {
        return tensOfBillionsSubsidyTotalAmt;
    }

    public int getTotal() {
        return total;
    }

    public void setProductItem(List<ProductItemBean> productItem) {
        this.productItem = productItem;
    }

    public void setTensOfBillionsSubsidyTotalAmt(String tensOfBillionsSubsidyTotalAmt) {
        this.tensOfBillionsSubsidyTotalAmt = tensOfBillionsSubsidyTotalAmt;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One product in the subsidy list. It mirrors most HWBelviVanGood fields but is a separate
     * class, so changes to one do not carry over to the other. productType defaults to 0.
     */
    public static class ProductItemBean extends HWBaseNormalData {
        /**
         * Compared with HWBelviVanGood, this item has no coupon, color, note, hot, lorleVelAmount,
         * healthyAmount, healthyImg, openHighCommission, shopName, recommendAccounts, water or
         * vipFinalPrice fields, and it adds productType. Code that handles both item kinds cannot
         * rely on those fields here.
         */
        private String couponPrice;
        private String earnMoney;
        private String finalPrice;
        private String highCommission;
        private String originPrice;
        private String pic;
        private String price;
        private String productId;
        private String productName;
        private int productType;
        private String saleNum;
        /**
         * Refers to the nested ProductItemBean.ShareEarnBean declared below, not to
         * HWBelviVanGood.ShareEarnBean.
         */
        private ShareEarnBean shareEarn;
        private String subTitle;
        private String subsidyAmt;

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getEarnMoney() {
            return earnMoney;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public String getHighCommission() {
            return highCommission;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public String getSaleNum() {
            return saleNum;
        }

        /**
         * The returned object is the nested ProductItemBean.ShareEarnBean, so code written against
         * HWBelviVanGood.getShareEarn cannot take this result without changes.
         */
        public ShareEarnBean getShareEarn() {
            return shareEarn;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubsidyAmt() {
            return subsidyAmt;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setEarnMoney(String earnMoney) {
            this.earnMoney = earnMoney;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setHighCommission(String highCommission) {
            this.highCommission = highCommission;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        /**
         * Accepts only the nested ProductItemBean.ShareEarnBean, so passing a
         * HWBelviVanGood.ShareEarnBean does not compile. Copying between the two means moving each
         * field by hand and turning belviVanNbCount from BigDecimal into a String.
         */
        public void setShareEarn(ShareEarnBean shareEarn) {
            this.shareEarn = shareEarn;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSubsidyAmt(String subsidyAmt) {
            this.subsidyAmt = subsidyAmt;
        }

        /**
         * Has the same field names as HWBelviVanGood.ShareEarnBean, but here belviVanNbCount is a
         * plain String. The two classes therefore cannot be used in place of each other.
         */
        public static class ShareEarnBean extends HWBaseNormalData {
            private String belviVanEarnAmt;
            private String belviVanNbCount;
            private String shareEarnAmt;
            private String shareEarnNbCount;

            public String getBelviVanEarnAmt() {
                return belviVanEarnAmt;
            }

            /**
             * Returns the stored String unchanged, with no FormatUtils formatting. The same value
             * can therefore display differently than in HWBelviVanGood.ShareEarnBean.
             */
            public String getBelviVanNbCount() {
                return belviVanNbCount;
            }

            public String getShareEarnAmt() {
                return shareEarnAmt;
            }

            public String getShareEarnNbCount() {
                return shareEarnNbCount;
            }

            public void setBelviVanEarnAmt(String belviVanEarnAmt) {
                this.belviVanEarnAmt = belviVanEarnAmt;
            }

            /**
             * The String is stored as given, with no parsing, so empty or non-numeric text is
             * accepted here and returned unchanged by the getter.
             */
            public void setBelviVanNbCount(String belviVanNbCount) {
                this.belviVanNbCount = belviVanNbCount;
            }

            public void setShareEarnAmt(String shareEarnAmt) {
                this.shareEarnAmt = shareEarnAmt;
            }

            public void setShareEarnNbCount(String shareEarnNbCount) {
                this.shareEarnNbCount = shareEarnNbCount;
            }
        }
    }
}
