/*
 * Plain mutable bean of nine string fields with a getter and setter for each. Every value,
 * including ids and the two time fields, is stored and returned as an unparsed String, with no
 * validation or conversion. Unset fields stay null. The class does not add Parcelable support.
 */
package com.jy.hotwheel.home.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWTaobaoQuery extends HWBaseNormalData {
    private String relationId;
    /**
     * createTime and updateTime are kept as raw strings, so comparing or formatting them is left
     * to callers.
     */
    private String createTime;
    private String specialId;
    private String updateTime;
    private String remark;
    private String externalId;
    /**
     * id is a String here, unlike the int ids in HWTodayRecommend.
     */
    private String id;
    private String userId;
    private String rtag;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRtag() {
        return rtag;
    }

    public void setRtag(String rtag) {
        this.rtag = rtag;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
