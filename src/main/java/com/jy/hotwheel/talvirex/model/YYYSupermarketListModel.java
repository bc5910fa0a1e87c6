/*
 * Holds two storefront sections side by side, each made of a header image URL, a jump URL and a
 * list of HWHomeGood items. The jd-prefixed fields form one section and the tmall-prefixed fields
 * the other. Accessors do no checks, so any field stays null until it is set.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.home.model.HWHomeGood;

import java.util.List;

public class YYYSupermarketListModel extends HWBaseNormalData{

    /**
     * Header image and jump target for the jd-prefixed section; the tmall-prefixed pair below has
     * the same role for the other section.
     */
    private String jdSupermarketImgUrl;
    private String jdSupermarketJumpUrl;
    private List<HWHomeGood> jdSupermarketList;
    private String tmallSupermarketImgUrl;
    private String tmallSupermarketJumpUrl;
    private List<HWHomeGood> tmallSupermarketList;

    public String getJdSupermarketImgUrl() {
        return jdSupermarketImgUrl;
    }

    public String getJdSupermarketJumpUrl() {
        return jdSupermarketJumpUrl;
    }

    /**
     * Returns the stored list reference itself, so edits by the caller change the model's data.
     */
    public List<HWHomeGood> getJdSupermarketList() {
        return jdSupermarketList;
    }

    public String getTmallSupermarketImgUrl() {
        return tmallSupermarketImgUrl;
    }

    public String getTmallSupermarketJumpUrl() {
        return tmallSupermarketJumpUrl;
    }

    public List<HWHomeGood> getTmallSupermarketList() {
        return tmallSupermarketList;
    }

    public void setJdSupermarketImgUrl(String jdSupermarketImgUrl) {
        this.jdSupermarketImgUrl = jdSupermarketImgUrl;
    }

    public void setJdSupermarketJumpUrl(String jdSupermarketJumpUrl) {
        this.jdSupermarketJumpUrl = jdSupermarketJumpUrl;
    }

    /**
     * Stores the caller's list reference directly rather than copying it.
     */
    public void setJdSupermarketList(List<HWHomeGood> jdSupermarketList) {
        this.jdSupermarketList = jdSupermarketList;
    }

    public void setTmallSupermarketImgUrl(String tmallSupermarketImgUrl) {
        this.tmallSupermarketImgUrl = tmallSupermarketImgUrl;
    }

    public void setTmallSupermarketJumpUrl(String tmallSupermarketJumpUrl) {
        this.tmallSupermarketJumpUrl = tmallSupermarketJumpUrl;
    }

    public void setTmallSupermarketList(List<HWHomeGood> tmallSupermarketList) {
        this.tmallSupermarketList = tmallSupermarketList;
    }
}
