/*
 * Holds the detail of one order: ids, status, type and time codes, amounts, postage, VIP flags,
 * and three nested records for address and logistics, the item, and payment. Apart from
 * getCompleteCanReturn, every method is a getter or setter that stores or returns a value
 * unchanged, except three OrderAddressBean getters that return an empty string in place of null.
 * getCompleteCanReturn parses completeTime as a year-month-day date and asks
 * FormatUtils.daysBetween for the days from that date to now. It answers true for six or fewer,
 * and a value that cannot be parsed makes it throw. Fields are declared partly above and partly
 * below the accessors, which Java allows.
 */
package com.jy.hotwheel.belvivan.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import app.util.FormatUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Declares no constructor, so instances start with default field values, except
 * groupBuySubsidyAmt.
 */
public class HWOrderStatusDetail extends HWBaseNormalData {

    /**
     * Completion date text read by getCompleteCanReturn; it must begin with a year-month-day date
     * for that method to succeed.
     */
    private String completeTime;
    /**
     * The subsidy, coupon, commission and VIP price amounts here are kept as strings and never
     * parsed in this class.
     */
    private String subsidyAmt;
    private String couponAmt;
    private String commissionAmt;
    private String vipPrice;

    // 完成后不超过 6 天可退货
    public boolean getCompleteCanReturn() {
        // A new formatter per call, since SimpleDateFormat keeps mutable state and is not safe to
        // share across threads. parse reads only the leading date, so trailing text such as a time
        // of day is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int diffTime;
        try {
            // The completion date is the first argument and the current system time the second;
            // the sign and rounding of the day count come from FormatUtils.daysBetween.
            diffTime = FormatUtils.daysBetween(sdf.parse(completeTime), new Date(System.currentTimeMillis()));
        } catch (ParseException e) {
            // A completeTime that cannot be parsed surfaces as an unchecked RuntimeException with
            // the ParseException as its cause, so the method never returns a default answer for
            // bad input.
            throw new RuntimeException("日期转换时间戳失败", e);
        }
        // Inclusive bound: a count of 6 gives true and 7 gives false; 0 and any negative count
        // also give true.
        return diffTime <= 6;
    }

    /**
     * Starts as an empty string, so its getter returns "" rather than null until a setter stores
     * something else, null included.
     */
    private String groupBuySubsidyAmt = "";

    public int getChannelId() {
        return channelId;
    }

    public String getCommissionAmt() {
        return commissionAmt;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getCouponAmt() {
        return couponAmt;
    }

    public int getGiveVipMember() {
        return giveVipMember;
    }

    public String getGiveVipMemberPrice() {
        return giveVipMemberPrice;
    }

    public String getLorleVelAvailableBalance() {
        return lorleVelAvailableBalance;
    }

    public String getGroupBuySubsidyAmt() {
        return groupBuySubsidyAmt;
    }

    /**
     * healthyAmount, postCost and proPostCost are declared as Number, so callers choose intValue
     * or doubleValue, and must check for null before that.
     */
    public Number getHealthyAmount() {
        return healthyAmount;
    }

    /**
     * The outer logisticsNum is an int, while OrderAddressBean has a String field of the same
     * name; the two are separate values.
     */
    public int getLogisticsNum() {
        return logisticsNum;
    }

    public String getNbCount() {
        return nbCount;
    }

    public String getOid() {
        return oid;
    }

    public OrderAddressBean getOrderAddress() {
        return orderAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderItemVoBean getOrderItemVo() {
        return orderItemVo;
    }

    public OrderPayInfoBean getOrderPayInfo() {
        return orderPayInfo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public Number getPostCost() {
        return postCost;
    }

    public int getPostOrNot() {
        return postOrNot;
    }

    public int getPostType() {
        return postType;
    }

    public Number getProPostCost() {
        return proPostCost;
    }

    public int getProductType() {
        return productType;
    }

    public String getRealSubsidyAmt() {
        return realSubsidyAmt;
    }

    public int getSelfPick() {
        return selfPick;
    }

    public String getSubsidyAmt() {
        return subsidyAmt;
    }

    public String getTimeOutTime() {
        return timeOutTime;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    /**
     * healthyOrder is a flag separate from healthyAmount; nothing here checks that an amount is
     * present when the flag is true.
     */
    public boolean isHealthyOrder() {
        return healthyOrder;
    }

    /**
     * vip is a boolean while giveVipMember is an int code; isVip reads only the boolean.
     */
    public boolean isVip() {
        return vip;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCommissionAmt(String commissionAmt) {
        this.commissionAmt = commissionAmt;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setCouponAmt(String couponAmt) {
        this.couponAmt = couponAmt;
    }

    public void setGiveVipMember(int giveVipMember) {
        this.giveVipMember = giveVipMember;
    }

    public void setGiveVipMemberPrice(String giveVipMemberPrice) {
        this.giveVipMemberPrice = giveVipMemberPrice;
    }

    public void setLorleVelAvailableBalance(String lorleVelAvailableBalance) {
        this.lorleVelAvailableBalance = lorleVelAvailableBalance;
    }

    public void setGroupBuySubsidyAmt(String groupBuySubsidyAmt) {
        this.groupBuySubsidyAmt = groupBuySubsidyAmt;
    }

    public void setHealthyAmount(Number healthyAmount) {
        this.healthyAmount = healthyAmount;
    }

    public void setHealthyOrder(boolean healthyOrder) {
        this.healthyOrder = healthyOrder;
    }

    public void setLogisticsNum(int logisticsNum) {
        this.logisticsNum = logisticsNum;
    }

    public void setNbCount(String nbCount) {
        this.nbCount = nbCount;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrderAddress(OrderAddressBean orderAddress) {
        this.orderAddress = orderAddress;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemVo(OrderItemVoBean orderItemVo) {
        this.orderItemVo = orderItemVo;
    }

    public void setOrderPayInfo(OrderPayInfoBean orderPayInfo) {
        this.orderPayInfo = orderPayInfo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPostCost(Number postCost) {
        this.postCost = postCost;
    }

    public void setPostOrNot(int postOrNot) {
        this.postOrNot = postOrNot;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setProPostCost(Number proPostCost) {
        this.proPostCost = proPostCost;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRealSubsidyAmt(String realSubsidyAmt) {
        this.realSubsidyAmt = realSubsidyAmt;
    }

    public void setSelfPick(int selfPick) {
        this.selfPick = selfPick;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    public void setTimeOutTime(String timeOutTime) {
        this.timeOutTime = timeOutTime;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * The fields below are declared after the accessors that use them; Java resolves members
     * regardless of their order.
     */
    private int channelId;

    private String giveVipMemberPrice;


    /**
     * Number is abstract, so the getter returns whatever concrete subtype the setter received.
     */
    private Number healthyAmount;
    private boolean healthyOrder;

    private String lorleVelAvailableBalance;

    private int logisticsNum;

    private String nbCount;

    /**
     * oid and orderId are two separate string identifiers; nothing here links them.
     */
    private String oid;
    private OrderAddressBean orderAddress;
    private String orderId;
    /**
     * Holds a single item record rather than a list.
     */
    private OrderItemVoBean orderItemVo;
    private OrderPayInfoBean orderPayInfo;
    /**
     * The status, type, post and pick codes are ints with no named constants here; an unset one
     * reads 0, which looks the same as an explicit 0.
     */
    private int orderStatus;
    /**
     * orderTime and timeOutTime are plain strings that nothing here parses, unlike completeTime,
     * which getCompleteCanReturn parses.
     */
    private String orderTime;
    private int orderType;

    private Number postCost;

    private int postOrNot;

    private int postType;

    private Number proPostCost;

    private int productType;

    /**
     * realSubsidyAmt sits beside subsidyAmt and groupBuySubsidyAmt as a separate string; no method
     * combines them.
     */
    private String realSubsidyAmt;

    private int selfPick;
    private String timeOutTime;
    private String totalProfit;

    private boolean vip;
    private int giveVipMember;

    /**
     * Address and logistics data for the order, filled through its setters; only three of its
     * getters change what was stored.
     */
    public static class OrderAddressBean extends HWBaseNormalData {

        /**
         * The only int among the third-party logistics fields; the status, description, context
         * and time beside it are strings.
         */
        private int thirdPartLogisticsExistStatus;

        private String thirdPartLogisticsContext;

        private String thirdPartLogisticsStatusDesc;

        private String thirdPartLogisticsStatus;

        private String thirdPartLogisticsTime;

        private String logisticsMerchant;
        private String logisticsNum;
        /**
         * logisticsStatus is an int, while thirdPartLogisticsStatus above is a String; they are
         * separate fields.
         */
        private int logisticsStatus;
        private String phone;
        private String receiver;
        private String receiverAddress;
        private String receiverAddressDesc;

        public String getLogisticsMerchant() {
            return logisticsMerchant;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public int getLogisticsStatus() {
            return logisticsStatus;
        }

        public String getPhone() {
            // Returns an empty string when phone is null, so callers can concatenate or display it
            // without a null check.
            if (phone == null) {
                return "";
            }
            return phone;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getReceiverAddress() {
            // Same null-to-empty rule as getPhone; getReceiver has no such guard and can return
            // null.
            if (receiverAddress == null) {
                return "";
            }
            return receiverAddress;
        }

        public String getReceiverAddressDesc() {
            // Also null-to-empty, so a caller cannot tell an empty value from a missing one.
            if (receiverAddressDesc == null) {
                return "";
            }
            return receiverAddressDesc;
        }

        public String getThirdPartLogisticsContext() {
            return thirdPartLogisticsContext;
        }

        public int getThirdPartLogisticsExistStatus() {
            return thirdPartLogisticsExistStatus;
        }

        public String getThirdPartLogisticsStatus() {
            return thirdPartLogisticsStatus;
        }

        public String getThirdPartLogisticsStatusDesc() {
            return thirdPartLogisticsStatusDesc;
        }

        public String getThirdPartLogisticsTime() {
            return thirdPartLogisticsTime;
        }

        public void setLogisticsMerchant(String logisticsMerchant) {
            this.logisticsMerchant = logisticsMerchant;
        }

        public void setLogisticsNum(String logisticsNum) {
            this.logisticsNum = logisticsNum;
        }

        public void setLogisticsStatus(int logisticsStatus) {
            this.logisticsStatus = logisticsStatus;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public void setReceiverAddressDesc(String receiverAddressDesc) {
            this.receiverAddressDesc = receiverAddressDesc;
        }

        public void setThirdPartLogisticsContext(String thirdPartLogisticsContext) {
            this.thirdPartLogisticsContext = thirdPartLogisticsContext;
        }

        public void setThirdPartLogisticsExistStatus(int thirdPartLogisticsExistStatus) {
            this.thirdPartLogisticsExistStatus = thirdPartLogisticsExistStatus;
        }

        public void setThirdPartLogisticsStatus(String thirdPartLogisticsStatus) {
            this.thirdPartLogisticsStatus = thirdPartLogisticsStatus;
        }

        public void setThirdPartLogisticsStatusDesc(String thirdPartLogisticsStatusDesc) {
            this.thirdPartLogisticsStatusDesc = thirdPartLogisticsStatusDesc;
        }

        public void setThirdPartLogisticsTime(String thirdPartLogisticsTime) {
            this.thirdPartLogisticsTime = thirdPartLogisticsTime;
        }
    }

    /**
     * One ordered item: product and sku ids and names, a picture value, prices, totals, freight
     * and subsidies as strings, with the count as the only int.
     */
    public static class OrderItemVoBean extends HWBaseNormalData {
        /**
         * consumeAmount : String
         * freight : String
         * lorleVelAmount : String
         * itemCount : int
         * originalPrice : String
         * pic : String
         * price : String
         * productId : String
         * productName : String
         * skuId : String
         * skuName : String
         * subsidyAmt : String
         * totalOriginalPrice : String
         * totalPrice : String
         * vipSubsidyAmt : String
         */

        private String consumeAmount;
        private String freight;
        private String lorleVelAmount;
        /**
         * The only numeric field in this bean; an unset count reads 0.
         */
        private int itemCount;
        private String originalPrice;
        private String pic;
        private String price;
        private String productId;
        private String productName;
        private String skuId;
        private String skuName;
        private String subsidyAmt;
        private String totalOriginalPrice;
        private String totalPrice;
        private String vipSubsidyAmt;

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public String getFreight() {
            return freight;
        }

        public String getLorleVelAmount() {
            return lorleVelAmount;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getOriginalPrice() {
            return originalPrice;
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

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSubsidyAmt() {
            return subsidyAmt;
        }

        public String getTotalOriginalPrice() {
            return totalOriginalPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getVipSubsidyAmt() {
            return vipSubsidyAmt;
        }

        public void setConsumeAmount(String consumeAmount) {
            this.consumeAmount = consumeAmount;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setLorleVelAmount(String lorleVelAmount) {
            this.lorleVelAmount = lorleVelAmount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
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

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSubsidyAmt(String subsidyAmt) {
            this.subsidyAmt = subsidyAmt;
        }

        public void setTotalOriginalPrice(String totalOriginalPrice) {
            this.totalOriginalPrice = totalOriginalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setVipSubsidyAmt(String vipSubsidyAmt) {
            this.vipSubsidyAmt = vipSubsidyAmt;
        }
    }

    /**
     * Payment record: payAmt and payTime are strings, while payNbNum and surplusNbNum are
     * BigDecimal for exact decimal values.
     */
    public static class OrderPayInfoBean extends HWBaseNormalData {
        /**
         * payAmt : String
         * payNbNum : BigDecimal
         * payTime : String
         * surplusNbNum : BigDecimal
         */

        private String payAmt;
        /**
         * The BigDecimal fields are null until set; compare them with compareTo, since equals also
         * checks scale, so 1.0 and 1.00 differ.
         */
        private BigDecimal payNbNum;
        private String payTime;
        private BigDecimal surplusNbNum;

        public String getPayAmt() {
            return payAmt;
        }

        public BigDecimal getPayNbNum() {
            return payNbNum;
        }

        public String getPayTime() {
            return payTime;
        }

        public BigDecimal getSurplusNbNum() {
            return surplusNbNum;
        }

        public void setPayAmt(String payAmt) {
            this.payAmt = payAmt;
        }

        public void setPayNbNum(BigDecimal payNbNum) {
            this.payNbNum = payNbNum;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setSurplusNbNum(BigDecimal surplusNbNum) {
            this.surplusNbNum = surplusNbNum;
        }
    }
}
