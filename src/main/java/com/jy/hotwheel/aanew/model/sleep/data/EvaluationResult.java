/*
 * Holds one evaluation result: nickname, avatar URL, a day string, and a numeric score and rank.
 * Every accessor reads or writes its field directly with no checks, so the strings stay null until
 * set. toString prints all five fields.
 */
package com.jy.hotwheel.aanew.model.sleep.data;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 评估结果的独立bean类
 */
public class EvaluationResult extends HWBaseNormalData {
    private String nickName;
    private String avatarUrl;
    private String today; // 今日时间
    /**
     * Score and rank start at 0.0, so an unset value reads the same as a real zero.
     */
    private double score = 0.0;
    private double rank = 0.0;

    /**
     * Leaves all fields at their defaults; callers fill them through the setters.
     */
    public EvaluationResult() {



    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public double getRank() {
        return rank;
    }

    public double getScore() {
        return score;
    }

    public String getToday() {
        return today;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRank(double rank) {
        this.rank = rank;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setToday(String today) {
        this.today = today;
    }

    @Override
    public String toString() {
        return "EvaluationResult{" +
                "nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", today='" + today + '\'' +
                ", score=" + score +
                ", rank=" + rank +
                '}';
    }
}
