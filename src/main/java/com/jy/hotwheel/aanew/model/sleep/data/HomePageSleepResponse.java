/*
 * Holds a home-page sleep summary: a binding flag, four Integer sub-scores, score and text
 * strings, two lists and numeric ids. Most setters swap null for a default (false, 0, "" or an
 * empty list), so those getters never return null. setProductId and setSleepScore store null as
 * given. The list setters copy their input, but the getters hand out the internal lists, so
 * callers can change them in place.
 */
package com.jy.hotwheel.aanew.model.sleep.data;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class HomePageSleepResponse extends HWBaseNormalData {
    /**
     * Boxed Boolean, but the default and setBind keep it non-null.
     */
    private Boolean bind = false;
    private int day;
    private Integer deepSleepScore = 0;
    /**
     * Starts as "" but setProductId has no null guard, so this can become null.
     */
    private String productId = "";
    private String rankPer = "";
    private List<String> recoverList;
    private List<Integer> sleepAssistant;
    private String sleepDuration = "";
    private Integer sleepDurationScore = 0;
    private Integer sleepObstacleScore = 0;
    /**
     * The score is kept as a String, not a number, and setSleepScore accepts null.
     */
    private String sleepScore = "";
    private String sleepScoreContent = "";
    private int sleepState;
    private Integer sleepTimeScore = 0;
    private long userDeviceId;
    /**
     * Both lists start empty so their getters return non-null even if no setter is called.
     */
    public HomePageSleepResponse() {
        recoverList = new ArrayList<>();
        sleepAssistant = new ArrayList<>();
    }

    public Boolean getBind() {
        return bind;
    }

    public int getDay() {
        return day;
    }

    public Integer getDeepSleepScore() {
        return deepSleepScore;
    }

    public String getProductId() { return productId; }

    public String getRankPer() {
        return rankPer;
    }

    /**
     * Returns the live internal list; additions by the caller change this object.
     */
    public List<String> getRecoverList() {
        return recoverList;
    }

    public List<Integer> getSleepAssistant() {
        return sleepAssistant;
    }

    public String getSleepDuration() {
        return sleepDuration;
    }

    public Integer getSleepDurationScore() {
        return sleepDurationScore;
    }

    public Integer getSleepObstacleScore() {
        return sleepObstacleScore;
    }

    public String getSleepScore() {
        return sleepScore;
    }

    public String getSleepScoreContent() {
        return sleepScoreContent;
    }

    public int getSleepState() {
        return sleepState;
    }

    public Integer getSleepTimeScore() {
        return sleepTimeScore;
    }

    public long getUserDeviceId() {
        return userDeviceId;
    }

    public void setBind(Boolean bind) {
        // Maps null to false, so setBind(null) followed by getBind() gives false.
        this.bind = (bind != null)? bind:false;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDeepSleepScore(Integer deepSleepScore) {
        this.deepSleepScore = (deepSleepScore != null) ? deepSleepScore:0;
    }

    public void setProductId(String productId) { this.productId = productId; }

    public void setRankPer(String rankPer) {
        this.rankPer = (rankPer != null)? rankPer:"";
    }

    public void setRecoverList(List<String> recoverList) {
        // Copies into a new ArrayList, so clearing the caller's list afterwards leaves this one
        // intact; null gives an empty list.
        this.recoverList = (recoverList != null)? new ArrayList<>(recoverList) : new ArrayList<>();
    }

    public void setSleepAssistant(List<Integer> sleepAssistant) {
        this.sleepAssistant = (sleepAssistant != null)? new ArrayList<>(sleepAssistant) : new ArrayList<>();
    }

    public void setSleepDuration(String sleepDuration) {
        this.sleepDuration = (sleepDuration != null)? sleepDuration:"";
    }

    public void setSleepDurationScore(Integer sleepDurationScore) {
        this.sleepDurationScore = (sleepDurationScore != null)? sleepDurationScore:0;
    }

    public void setSleepObstacleScore(Integer sleepObstacleScore) {
        this.sleepObstacleScore = (sleepObstacleScore != null)? sleepObstacleScore:0;
    }

    public void setSleepScore(String sleepScore) {
        // Unlike its neighbours, this setter stores null unchanged.
        this.sleepScore = sleepScore;
    }

    public void setSleepScoreContent(String sleepScoreContent) {
        this.sleepScoreContent = (sleepScoreContent != null)?sleepScoreContent:"";
    }

    public void setSleepState(int sleepState) {
        this.sleepState = sleepState;
    }

    public void setSleepTimeScore(Integer sleepTimeScore) {
        this.sleepTimeScore = (sleepTimeScore != null)? sleepTimeScore:0;
    }

    public void setUserDeviceId(long userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    @Override
    public String toString() {
        // Labelled SleepReport and leaves out day, productId, sleepState and userDeviceId.
        return "SleepReport{" +
                "bind=" + bind +
                ", deepSleepScore=" + deepSleepScore +
                ", rankPer='" + rankPer + '\'' +
                ", recoverList=" + recoverList +
                ", sleepAssistant=" + sleepAssistant +
                ", sleepDuration='" + sleepDuration + '\'' +
                ", sleepDurationScore=" + sleepDurationScore +
                ", sleepObstacleScore=" + sleepObstacleScore +
                ", sleepScore='" + sleepScore + '\'' +
                ", sleepScoreContent='" + sleepScoreContent + '\'' +
                ", sleepTimeScore=" + sleepTimeScore +
                '}';
    }
}
