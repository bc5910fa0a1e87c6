/*
 * Holds one sleep article: title, author, detail, tag and image, video and share fields, plus
 * sort, state and top ints and two long timestamps. Every getter and setter passes its value
 * straight through except getShareNum, which turns null or empty into "". toString lists every
 * field except shareNum.
 */
package com.jy.hotwheel.aanew.model.sleep.data;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class SleepArticleBean extends HWBaseNormalData {
    private String author;
    /**
     * createTime and updateTime are raw long values with no conversion here; their unit is not set
     * by this class.
     */
    private long createTime;
    private String detail;
    /**
     * Primitive long, so an id that was never set reads as 0.
     */
    private long id;
    private String imgUrl;
    private String mainPic;
    private String shareImgUrl;
    private String shareMsg;
    /**
     * Starts as "" but setShareNum can store null; getShareNum covers that case.
     */
    private String shareNum = "";
    private String sleepTags;
    private int sort;
    private int state;
    private String title;
    private int top;
    private long updateTime;
    private String videoUrl;

    /**
     * Leaves all reference fields null and numeric fields at 0 until the setters run.
     */
    public SleepArticleBean() {

    }

    public String getAuthor() {
        return author;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMainPic() {
        return mainPic;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public String getShareNum() {
        // Traced: null gives "", "" gives "", and "12" gives "12", so callers never get null from
        // here.
        return (shareNum != null && !shareNum.isEmpty())? shareNum:"";
    }

    public String getSleepTags() {
        return sleepTags;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public void setShareNum(String shareNum) {
        // No null check; a null stored here is only masked when read through getShareNum.
        this.shareNum = shareNum;
    }

    public void setSleepTags(String sleepTags) {
        this.sleepTags = sleepTags;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // shareNum is not included, so two articles differing only in share count print the same.
        return "SleepArticleBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", sort=" + sort +
                ", state=" + state +
                ", top=" + top +
                ", sleepTags='" + sleepTags + '\'' +
                ", mainPic='" + mainPic + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", shareMsg='" + shareMsg + '\'' +
                ", shareImgUrl='" + shareImgUrl + '\'' +
                ", detail='" + detail + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
