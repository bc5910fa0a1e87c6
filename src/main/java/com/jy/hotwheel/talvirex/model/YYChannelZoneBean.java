/*
 * Plain holder for one channel zone: title texts, a goods count, a shop id and a goods list, read
 * and written through matching accessors.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWBelviVanGood;

import java.util.List;

public class YYChannelZoneBean extends HWBaseNormalData {
    /**
     * Stored apart from selfMarketProductItemVos; nothing here keeps it equal to that list's size.
     */
    private int channelGoodsNum;
    private String channelZoneCommon;
    //现频道副标题文案
    private String channelZoneSubTitle;
    //现频道标题文案
    private String channelZoneTile;
    private String channelZoneleft;
    //店铺id
    private int level01ShopId;
    /**
     * newChannelZoneCommon and channelZoneCommon are independent fields; neither getter falls back
     * to the other.
     */
    private String newChannelZoneCommon;
    /**
     * Has no default, so it stays null until set. YYYMainShopModel holds a list of the same type
     * under the same name.
     */
    private List<HWBelviVanGood> selfMarketProductItemVos;

    public int getChannelGoodsNum() {
        return channelGoodsNum;
    }

    public String getChannelZoneCommon() {
        return channelZoneCommon;
    }

    public String getChannelZoneSubTitle() {
        return channelZoneSubTitle;
    }

    public String getChannelZoneTile() {
        return channelZoneTile;
    }

    public String getChannelZoneleft() {
        return channelZoneleft;
    }

    public int getLevel01ShopId() {
        return level01ShopId;
    }

    public String getNewChannelZoneCommon() {
        return newChannelZoneCommon;
    }

    public List<HWBelviVanGood> getSelfMarketProductItemVos() {
        return selfMarketProductItemVos;
    }

    public void setChannelGoodsNum(int channelGoodsNum) {
        this.channelGoodsNum = channelGoodsNum;
    }

    public void setChannelZoneCommon(String channelZoneCommon) {
        this.channelZoneCommon = channelZoneCommon;
    }

    public void setChannelZoneSubTitle(String channelZoneSubTitle) {
        this.channelZoneSubTitle = channelZoneSubTitle;
    }

    public void setChannelZoneTile(String channelZoneTile) {
        this.channelZoneTile = channelZoneTile;
    }

    public void setChannelZoneleft(String channelZoneleft) {
        this.channelZoneleft = channelZoneleft;
    }

    public void setLevel01ShopId(int level01ShopId) {
        this.level01ShopId = level01ShopId;
    }

    public void setNewChannelZoneCommon(String newChannelZoneCommon) {
        this.newChannelZoneCommon = newChannelZoneCommon;
    }

    /**
     * Stores the given reference as is; passing null clears the list.
     */
    public void setSelfMarketProductItemVos(List<HWBelviVanGood> selfMarketProductItemVos) {
        this.selfMarketProductItemVos = selfMarketProductItemVos;
    }
}
