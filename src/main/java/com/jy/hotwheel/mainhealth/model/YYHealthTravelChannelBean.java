/*
 * Groups the module-area part of a travel section: title, subtitle, show-more flag and product
 * list. The four-argument constructor is the only way to create one. Its arguments come in the
 * order title, subtitle, flag, products, which differs from the field order, and swapping the two
 * strings still compiles.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class YYHealthTravelChannelBean extends HWBaseNormalData {

    private boolean showMore;//是否显示查看更多 true是显示，false是不显示
    private String titleChannel;//模块区的标题
    private String subTitleChannel;//模块区的副标题
    private List<YYTravelProductBean> traveChannelProducts;//模块区的商品数据

    public YYHealthTravelChannelBean(String titleChannel, String subTitleChannel, boolean showMore, List<YYTravelProductBean> traveChannelProducts) {
        this.titleChannel = titleChannel;
        this.subTitleChannel = subTitleChannel;
        this.showMore = showMore;
        // Stores the caller's list reference, so later changes to that list show through
        // getTraveChannelProducts.
        this.traveChannelProducts = traveChannelProducts;
    }

    public String getSubTitleChannel() {
        return subTitleChannel;
    }

    public String getTitleChannel() {
        return titleChannel;
    }

    public List<YYTravelProductBean> getTraveChannelProducts() {
        return traveChannelProducts;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setSubTitleChannel(String subTitleChannel) {
        this.subTitleChannel = subTitleChannel;
    }

    public void setTitleChannel(String titleChannel) {
        this.titleChannel = titleChannel;
    }

    public void setTraveChannelProducts(List<YYTravelProductBean> traveChannelProducts) {
        this.traveChannelProducts = traveChannelProducts;
    }
}
