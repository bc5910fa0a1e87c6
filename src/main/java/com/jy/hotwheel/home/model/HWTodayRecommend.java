/*
 * Plain mutable bean for a titled home-page module with start and end times and a list of banner
 * entries. The entries are ModuleBannerDetailListBean objects, each a flat set of display and jump
 * fields. Both classes only store and return values through getters and setters, without checks,
 * parsing or copying. Times stay as strings, int fields default to 0, and reference fields stay
 * null until set.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class HWTodayRecommend extends HWBaseNormalData {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * endTime and startTime are returned as stored. Nothing here compares them or checks that one
     * precedes the other.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * Returns the stored list reference, which is null until setModuleBannerDetailList runs.
     * Callers must handle null as well as empty.
     */
    public List<ModuleBannerDetailListBean> getModuleBannerDetailList() {
        return moduleBannerDetailList;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list appear here.
     */
    public void setModuleBannerDetailList(List<ModuleBannerDetailListBean> moduleBannerDetailList) {
        this.moduleBannerDetailList = moduleBannerDetailList;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    /**
     * The colour is kept as a raw String and is not parsed or checked here.
     */
    public String getTopBackgroundColor() {
        return topBackgroundColor;
    }

    public void setTopBackgroundColor(String topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    private String description;
    private String endTime;
    private int id;
    private int location;
    /**
     * No initialiser, unlike the goods list in HWShortUrlModelBatch, so this list is null on a new
     * instance.
     */
    private List<ModuleBannerDetailListBean> moduleBannerDetailList;
    private String startTime;
    private String subTitle;
    private String title;
    private int titleType;
    private String topBackgroundColor;

    /**
     * One banner entry. Its int fields default to 0 when unset, so a 0 from getJumpType or
     * getModuleSort cannot be told apart from an explicit 0.
     */
    public static class ModuleBannerDetailListBean extends HWBaseNormalData {
        private int bubblesType;

        public int getBubblesType() {
            return bubblesType;
        }

        public void setBubblesType(int bubblesType) {
            this.bubblesType = bubblesType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDetailImgUrl() {
            return detailImgUrl;
        }

        public void setDetailImgUrl(String detailImgUrl) {
            this.detailImgUrl = detailImgUrl;
        }

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getJumpChannelId() {
            return jumpChannelId;
        }

        public void setJumpChannelId(int jumpChannelId) {
            this.jumpChannelId = jumpChannelId;
        }

        /**
         * jumpGoodsId is a String, while jumpChannelId and moduleId are ints.
         */
        public String getJumpGoodsId() {
            return jumpGoodsId;
        }

        public void setJumpGoodsId(String jumpGoodsId) {
            this.jumpGoodsId = jumpGoodsId;
        }

        public String getJumpKeyWord() {
            return jumpKeyWord;
        }

        public void setJumpKeyWord(String jumpKeyWord) {
            this.jumpKeyWord = jumpKeyWord;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        /**
         * Returned exactly as stored, without any URL check.
         */
        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public int getModuleId() {
            return moduleId;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public int getModuleSort() {
            return moduleSort;
        }

        public void setModuleSort(int moduleSort) {
            this.moduleSort = moduleSort;
        }

        public String getTagText() {
            return tagText;
        }

        public void setTagText(String tagText) {
            this.tagText = tagText;
        }

        private String description;
        private String detailImgUrl;
        private String detailName;
        private int id;
        private int jumpChannelId;
        private String jumpGoodsId;
        private String jumpKeyWord;
        private int jumpType;
        private String jumpUrl;
        private int moduleId;
        private int moduleSort;
        private String tagText;
    }
}
