/*
 * Holds a gift module with its goods. GiftGood.toHomeGood converts each good into an HWHomeGood so
 * that code working with that type can use it. Every field is copied across directly except
 * goodsId, which takes getDetailGoodsSign's fallback value.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.home.model.HWHomeGood;

import java.util.List;

public class YPreferredGiftModuleBean {
    private List<GiftGood> goodList;
    private int id;
    private String imgUrl;
    /**
     * Declared as Object, so callers must check its runtime type before using it.
     */
    private Object locationType;
    private String productInfo;
    private String subTitle;
    private String title;

    public List<GiftGood> getGoodList() {
        return goodList;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Object getLocationType() {
        return locationType;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public static class GiftGood {
        private int channelId;
        private String coupon;
        private String finalPrice;
        private String goodsId;
        private String goodsPId;
        private String goodsSign;
        private List<String> imgUrls;
        private int labelType;
        private String materialUrl;
        private String price;
        private String salesTip;
        //返利信息
        private HWHomeGood.ShareEarn shareEarn;
        private String shopName;
        private String title;

        public int getChannelId() {
            return channelId;
        }

        /**
         * Returns the first non-empty value of goodsId, then goodsSign, else goodsPId. goodsPId is
         * returned unchecked, so the result can be null or empty. Example: goodsId "" with
         * goodsSign "s1" gives "s1".
         */
        public String getDetailGoodsSign() {
            if (goodsId != null && goodsId.length() > 0) {
                return goodsId;
            }

            if (goodsSign != null && goodsSign.length() > 0) {
                return goodsSign;
            }

            return goodsPId;
        }

        public String getTitle() {
            return title;
        }

        public HWHomeGood toHomeGood() {
            HWHomeGood homeGood = new HWHomeGood();
            // Fills the goodsId slot with the fallback value, so a good with no goodsId still
            // carries goodsSign or goodsPId there; goodsSign and goodsPId are also passed on
            // unchanged.
            homeGood.setGoodsId( getDetailGoodsSign() );
            homeGood.setGoodsSign( goodsSign );
            homeGood.setGoodsPId( goodsPId );
            homeGood.setMaterialUrl( materialUrl );
            homeGood.setChannelId( channelId );
            homeGood.setTitle( title );
            homeGood.setImgUrls( imgUrls );
            homeGood.setPrice( price );
            homeGood.setCoupon( coupon );
            homeGood.setFinalPrice( finalPrice );
            homeGood.setSalesTip( salesTip );
            homeGood.setShopName( shopName );
            homeGood.setLabelType(labelType);
            homeGood.setShareEarn(shareEarn);

            return homeGood;
        }
    }
}
