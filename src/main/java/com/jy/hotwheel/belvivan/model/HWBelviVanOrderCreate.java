/*
 * Carries order data as a plain holder: ids, an order time, payment amounts, product, sku and
 * coupon ids, and a nested address object. Both classes only store and return what their setters
 * received, with no checks or conversion. Amounts and the product count are strings, so any
 * numeric use needs parsing first. Unset object fields stay null and unset int fields read 0.
 */
package com.jy.hotwheel.belvivan.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWBelviVanOrderCreate extends HWBaseNormalData {
    /**
     * Kept as an int flag, so a record where it was never set reads 0; the class gives no meaning
     * to any other value.
     */
    private int isNeedPay;

    private String oid;
    /**
     * Nested address object; it is null when absent, so check it before reading its fields.
     */
    private OrderAddressVoBean orderAddressVo;
    private String orderId;
    /**
     * Boxed Long, so it stays null when absent; unboxing getOrderTime into a long then throws
     * NullPointerException.
     */
    private Long orderTime;

    /**
     * Amounts are strings, not numbers; no parsing or rounding happens here, so the text is
     * exactly what the setter received.
     */
    private String payAmount;

    private String payLorleVelAmount;

    /**
     * The count is a string too, unlike the int flags; compare it numerically only after parsing.
     */
    private String productCount;
    private String productId;

    /**
     * Another int that reads 0 when unset; this class names no values for it.
     */
    private int registerSourceEnums;
    private String skuId;
    private String userCouponId;

    public int getIsNeedPay() {
        return isNeedPay;
    }

    public String getOid() {
        return oid;
    }

    public OrderAddressVoBean getOrderAddressVo() {
        return orderAddressVo;
    }

    public String getOrderId() {
        return orderId;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayLorleVelAmount() {
        return payLorleVelAmount;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getProductId() {
        return productId;
    }

    public int getRegisterSourceEnums() {
        return registerSourceEnums;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setIsNeedPay(int isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrderAddressVo(OrderAddressVoBean orderAddressVo) {
        this.orderAddressVo = orderAddressVo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayLorleVelAmount(String payLorleVelAmount) {
        this.payLorleVelAmount = payLorleVelAmount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRegisterSourceEnums(int registerSourceEnums) {
        this.registerSourceEnums = registerSourceEnums;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    /**
     * Address sent with the order as separate strings plus addressDesc; unlike HWAddressModel it
     * has no id, default flag or timestamps.
     */
    public static class OrderAddressVoBean extends HWBaseNormalData {
        /**
         * addressDesc : String
         * city : String
         * detail : String
         * phone : String
         * province : String
         * receiver : String
         * village : String
         */

        private String addressDesc;
        private String city;
        private String detail;
        private String phone;
        private String province;
        private String receiver;
        private String village;

        public String getAddressDesc() {
            return addressDesc;
        }

        public String getCity() {
            return city;
        }

        public String getDetail() {
            return detail;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getVillage() {
            return village;
        }

        public void setAddressDesc(String addressDesc) {
            this.addressDesc = addressDesc;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setVillage(String village) {
            this.village = village;
        }
    }
}
