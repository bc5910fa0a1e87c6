/*
 * Holds one banner module and its Detail entries, and converts them into a YYYTopBannerModel.
 * getSortedDetails copies the detail list and orders it by moduleSort, and getFirstDetail takes
 * the head of that order. Both public converters go through the private toSingleBanner. It picks
 * the image from either the title or the first detail, and copies the jump fields from that first
 * detail.
 */
package com.jy.hotwheel.talvirex.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 顶部
 */
public class YModuleBannerBean extends HWBaseNormalData {
    private String code;
    private String description;
    private long id;
    private int location;
    //标题显示类型
    private int titleType;
    /**
     * May be null: getSortedDetails treats null as empty, while getModuleBannerDetailList returns
     * it raw and unsorted.
     */
    private List<Detail> moduleBannerDetailList;
    private String subTitle;
    private String title;
    private String topBackgroundColor;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the detail with the lowest moduleSort, or null when the list is null or empty; each
     * call sorts a fresh copy again.
     */
    public Detail getFirstDetail() {
        List<Detail> list = getSortedDetails();
        if (list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    public long getId() {
        return id;
    }

    public int getLocation() {
        return location;
    }

    public List<Detail> getModuleBannerDetailList() {
        return moduleBannerDetailList;
    }

    /**
     * Sorts a new ArrayList so the stored list is never reordered. Collections.sort is stable, so
     * details with equal moduleSort keep their stored order: sorts 3, 1, 1 become 1, 1, 3, with
     * the two 1s still in input order.
     */
    public List<Detail> getSortedDetails() {
        List<Detail> list;
        if (moduleBannerDetailList == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(moduleBannerDetailList);

        }

        Collections.sort(list, Comparator.comparingInt(Detail::getModuleSort));
        return list;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getTopBackgroundColor() {
        return topBackgroundColor;
    }

    /**
     * Always takes the first detail's image, even when the title would qualify as an image URL.
     */
    public YYYTopBannerModel toDetailBanner() {
        return toSingleBanner(false);
    }

    /**
     * Lets a titleType 2 title that starts with "http" replace the first detail's image.
     */
    public YYYTopBannerModel toSingleBanner() {
        return toSingleBanner(true);
    }

    /**
     * Always returns a new model, never null. With no details, only imageUrl is set, to the
     * qualifying title or null, and no jump setter is called.
     */
    private YYYTopBannerModel toSingleBanner(boolean firstTitle) {
        Detail firstDetail = getFirstDetail();

        YYYTopBannerModel topBannerModel = new YYYTopBannerModel();

        String imageUrl = null;
        // titleType 为 2 且标题是链接时，标题即为图片地址
        if (firstTitle && titleType == 2 && title != null && title.startsWith("http")) {
            imageUrl = title;
        } else if (firstDetail != null) {
            imageUrl = firstDetail.getDetailImgUrl();
        }

        topBannerModel.setImageUrl( imageUrl );

        // Jump data always comes from the first detail, even when the image came from the title.
        if (firstDetail != null) {
            topBannerModel.setJumpType( firstDetail.getJumpType() );
            topBannerModel.setJumpUrl( firstDetail.getJumpUrl() );
            topBannerModel.setJumpGoodsId( firstDetail.getJumpGoodsId() );
            topBannerModel.setJumpChannelId( firstDetail.getJumpChannelId() );
        }

        return topBannerModel;
    }


    /**
     * One entry of the module; the outer class reads moduleSort for ordering, and toSingleBanner
     * reads detailImgUrl and the jump fields.
     */
    public static class Detail extends HWBaseNormalData {
        //气泡类型
        private int bubblesType;
        private String description;
        //模块banner图片链接地址
        private String detailImgUrl;
        //模块banner名称
        private String detailName;
        private long id;
        //跳转相关信息
        private int jumpChannelId;
        private String jumpGoodsId;
        private String jumpKeyWord;
        private int jumpType;
        private String jumpUrl;
        //所属模块的ID
        private long moduleId;
        //排序值
        private int moduleSort;
        //标签显示文字
        private String tagText;
        /**
         * Boxed, so unlike the primitive fields, which default to 0 or false, it can be null.
         */
        private Boolean vipShow;

        public int getBubblesType() {
            return bubblesType;
        }

        public String getDescription() {
            return description;
        }

        public String getDetailImgUrl() {
            return detailImgUrl;
        }

        public String getDetailName() {
            return detailName;
        }

        public long getId() {
            return id;
        }

        public int getJumpChannelId() {
            return jumpChannelId;
        }

        public String getJumpGoodsId() {
            return jumpGoodsId;
        }

        public String getJumpKeyWord() {
            return jumpKeyWord;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public long getModuleId() {
            return moduleId;
        }

        public int getModuleSort() {
            return moduleSort;
        }

        public String getTagText() {
            return tagText;
        }

        public Boolean getVipShow() {
            return vipShow;
        }


    }



}
