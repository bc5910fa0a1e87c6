/*
 * Read-only holder for an AI reading of a medical check-up report: the person's basics, three
 * lists of abnormal findings built from the nested ReportItem, and closing advice with a health
 * plan. Only getters are declared, so each field keeps whatever value it was given when the object
 * was filled, and any of them, lists included, is null when left unset.
 */
package com.jy.hotwheel.ai.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * AI 体检报告解读：基本信息、三类异常项（待就诊/待复查/需注意）、总结建议和健康管理计划
 */
public class YHealthReportModel extends HWBaseNormalData {

    /**
     * Compare with equals against the string "500", since == on strings compares references, not
     * text.
     */
    private String status;//"500" 表示报告无法识别
    private String name;
    private String age;
    private String examDate;
    private List<ReportItem> pendingConsultation;//待就诊
    private List<ReportItem> pendingReview;//待复查
    private List<ReportItem> note;//需注意
    private String summary;
    private List<String> items;
    private String formulate;
    private String remark;
    private String healthPlan;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getExamDate() {
        return examDate;
    }

    public List<ReportItem> getPendingConsultation() {
        return pendingConsultation;
    }

    public List<ReportItem> getPendingReview() {
        return pendingReview;
    }

    public List<ReportItem> getNote() {
        return note;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getItems() {
        return items;
    }

    public String getFormulate() {
        return formulate;
    }

    public String getRemark() {
        return remark;
    }

    public String getHealthPlan() {
        return healthPlan;
    }

    /**
     * 异常项：名称、说明和建议
     */
    public static class ReportItem extends HWBaseNormalData {

        /**
         * Each of the three finding lists holds these entries; every field is null unless set.
         */
        private String title;
        private String instructions;
        private String suggestion;

        public String getTitle() {
            return title;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getSuggestion() {
            return suggestion;
        }
    }
}
