/*
 * Keyword page data: a default keyword, a list of past searches, three bottom-banner title strings
 * and two banner lists. SearchLog, a nested class, describes each past search. The strings start
 * as "" while the lists start as null, so callers can read titles without null checks but must
 * check the lists.
 */
package com.jy.hotwheel.search.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class YYSearchKeyWordBean extends HWBaseNormalData {


    /**
     * The "" default holds only until a setter runs; setDefaultKeyWord(null) stores null.
     */
    private String defaultKeyWord = "";
    private List<SearchLog> searchLogs;

    /**
     * The pre-title, title and subtitle are separate strings. This class never joins them.
     */
    private String bottomBannersTitlePre = "";


    private String bottomBannersTitle = "";

    private String bottomBannersSubTitle = "";

    /**
     * Bottom and center banners share the YYSearchBannerBean type and are stored as separate
     * lists.
     */
    private List<YYSearchBannerBean> bottomBanners;
    private List<YYSearchBannerBean> centerBanners;

    public List<YYSearchBannerBean> getBottomBanners() {
        return bottomBanners;
    }

    public String getBottomBannersSubTitle() {
        return bottomBannersSubTitle;
    }

    public String getBottomBannersTitle() {
        return bottomBannersTitle;
    }

    public String getBottomBannersTitlePre() {
        return bottomBannersTitlePre;
    }

    public List<YYSearchBannerBean> getCenterBanners() {
        return centerBanners;
    }

    public String getDefaultKeyWord() {
        return defaultKeyWord;
    }

    public List<SearchLog> getSearchLogs() {
        return searchLogs;
    }

    public void setBottomBanners(List<YYSearchBannerBean> bottomBanners) {
        this.bottomBanners = bottomBanners;
    }

    public void setBottomBannersSubTitle(String bottomBannersSubTitle) {
        this.bottomBannersSubTitle = bottomBannersSubTitle;
    }

    public void setBottomBannersTitle(String bottomBannersTitle) {
        this.bottomBannersTitle = bottomBannersTitle;
    }

    public void setBottomBannersTitlePre(String bottomBannersTitlePre) {
        this.bottomBannersTitlePre = bottomBannersTitlePre;
    }

    public void setCenterBanners(List<YYSearchBannerBean> centerBanners) {
        this.centerBanners = centerBanners;
    }

    public void setDefaultKeyWord(String defaultKeyWord) {
        this.defaultKeyWord = defaultKeyWord;
    }

    public void setSearchLogs(List<SearchLog> searchLogs) {
        this.searchLogs = searchLogs;
    }

    /**
     * A static nested class, so entries can be created without an outer YYSearchKeyWordBean.
     */
    public static class SearchLog extends HWBaseNormalData {

        private String content;
        /**
         * createTime and updateTime are unparsed strings.
         */
        private String createTime;
        /**
         * deleted is read through isDeleted and starts false.
         */
        private boolean deleted;
        /**
         * Here id is a String, unlike the int id in YYSearchBannerBean.
         */
        private String id;
        private int source;
        private String updateTime;
        private String userId;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public int getSource() {
            return source;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
