/*
 * Holds a goods listing result: a main list of HWHomeGood, history recommendations, same-category
 * items, a total count and a search type. For each of four sources it also holds a single picked
 * good with a list of YYSearchResultAiRecommendBean reasons. Every member is a plain field with a
 * getter and setter, so nothing here enforces how these parts relate.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.search.model.YYSearchResultAiRecommendBean;

import java.util.List;

public class HWGoodsListCat extends HWBaseNormalData {

    /**
     * historyRecommend, list and sameCatSku are separate lists. Their getters return them as
     * stored, or null when they were never set.
     */
    private List<HWHomeGood> historyRecommend;
    /**
     * Each pick good, here and for pdd, self and tb, sits beside a matching reason list. The two
     * are set by separate setters, so a good may be present with a null reason list, or the
     * reverse.
     */
    private HWHomeGood jdPickGoods;
    private List<YYSearchResultAiRecommendBean> jdPickReason;
    private List<HWHomeGood> list;
    private HWHomeGood pddPickGoods;
    private List<YYSearchResultAiRecommendBean> pddPickReason;
    private List<HWHomeGood> sameCatSku;
    /**
     * Starts at 1, not 0, for any instance made through the implicit constructor. setSearchType
     * replaces it, and no value check applies.
     */
    private int searchType = 1;
    private HWHomeGood selfPickGoods;
    private List<YYSearchResultAiRecommendBean> selfPickReason;
    private HWHomeGood tbPickGoods;
    private List<YYSearchResultAiRecommendBean> tbPickReason;
    /**
     * totalCount is set on its own and is not taken from list.size(). For example, list may hold
     * 20 items while totalCount reports any other number.
     */
    private int totalCount;

    public List<HWHomeGood> getHistoryRecommend() {
        return historyRecommend;
    }

    public HWHomeGood getJdPickGoods() {
        return jdPickGoods;
    }

    public List<YYSearchResultAiRecommendBean> getJdPickReason() {
        return jdPickReason;
    }

    public List<HWHomeGood> getList() {
        return list;
    }

    public HWHomeGood getPddPickGoods() {
        return pddPickGoods;
    }

    public List<YYSearchResultAiRecommendBean> getPddPickReason() {
        return pddPickReason;
    }

    public List<HWHomeGood> getSameCatSku() {
        return sameCatSku;
    }

    public int getSearchType() {
        return searchType;
    }

    public HWHomeGood getSelfPickGoods() {
        return selfPickGoods;
    }

    public List<YYSearchResultAiRecommendBean> getSelfPickReason() {
        return selfPickReason;
    }

    public HWHomeGood getTbPickGoods() {
        return tbPickGoods;
    }

    public List<YYSearchResultAiRecommendBean> getTbPickReason() {
        return tbPickReason;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setHistoryRecommend(List<HWHomeGood> historyRecommend) {
        this.historyRecommend = historyRecommend;
    }

    public void setJdPickGoods(HWHomeGood jdPickGoods) {
        this.jdPickGoods = jdPickGoods;
    }

    public void setJdPickReason(List<YYSearchResultAiRecommendBean> jdPickReason) {
        this.jdPickReason = jdPickReason;
    }

    public void setList(List<HWHomeGood> list) {
        this.list = list;
    }

    public void setPddPickGoods(HWHomeGood pddPickGoods) {
        this.pddPickGoods = pddPickGoods;
    }

    public void setPddPickReason(List<YYSearchResultAiRecommendBean> pddPickReason) {
        this.pddPickReason = pddPickReason;
    }

    public void setSameCatSku(List<HWHomeGood> sameCatSku) {
        this.sameCatSku = sameCatSku;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSelfPickGoods(HWHomeGood selfPickGoods) {
        this.selfPickGoods = selfPickGoods;
    }

    public void setSelfPickReason(List<YYSearchResultAiRecommendBean> selfPickReason) {
        this.selfPickReason = selfPickReason;
    }

    public void setTbPickGoods(HWHomeGood tbPickGoods) {
        this.tbPickGoods = tbPickGoods;
    }

    public void setTbPickReason(List<YYSearchResultAiRecommendBean> tbPickReason) {
        this.tbPickReason = tbPickReason;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
