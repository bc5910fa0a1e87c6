/*
 * Gathers the popup data into one container: single YDialogItemBean slots for the first-order and
 * opreateLorleVelLayer popups, lists of YDialogActivityBean for operation activities and notices,
 * and two lists of YDialogItemBean for system popups. Nothing is initialized, so each slot or list
 * is null until its setter runs, and callers need a null check before they read or iterate it. The
 * getters hand back the stored references directly.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * @Description: 弹框相关数据bean， 运营、系统、金豆、首次下单
 */

public class YDialogBean extends HWBaseNormalData {

    /**
     * 首次下单类数据
     */
    private YDialogItemBean firstOrderLayer;

    /**
     * 金豆弹框数据
     */
    private YDialogItemBean opreateLorleVelLayer;

    /**
     * 运营弹框数据：活动，可多个
     */
    private List<YDialogActivityBean> operationLayerActivityList;

    /**
     * 运营弹框数据：公告，可多个
     */
    private List<YDialogActivityBean> operationLayerNoticeList;

    /**
     * 系统弹框数据1，可多个
     */
    private List<YDialogItemBean> systemLayerList1;
    /**
     * 系统弹框数据2，可多个
     */
    private List<YDialogItemBean> systemLayerList2;

    public YDialogItemBean getFirstOrderLayer() {
        return firstOrderLayer;
    }

    public List<YDialogActivityBean> getOperationLayerActivityList() {
        return operationLayerActivityList;
    }

    public List<YDialogActivityBean> getOperationLayerNoticeList() {
        return operationLayerNoticeList;
    }

    public YDialogItemBean getOpreateLorleVelLayer() {
        return opreateLorleVelLayer;
    }

    /**
     * Both system lists hold the same element type, and the class draws no line between them
     * beyond the field name, so which list an item lands in is decided only by whoever calls the
     * setters.
     */
    public List<YDialogItemBean> getSystemLayerList1() {
        return systemLayerList1;
    }

    public List<YDialogItemBean> getSystemLayerList2() {
        return systemLayerList2;
    }

    public void setFirstOrderLayer(YDialogItemBean firstOrderLayer) {
        this.firstOrderLayer = firstOrderLayer;
    }

    public void setOperationLayerActivityList(List<YDialogActivityBean> operationLayerActivityList) {
        this.operationLayerActivityList = operationLayerActivityList;
    }

    public void setOperationLayerNoticeList(List<YDialogActivityBean> operationLayerNoticeList) {
        this.operationLayerNoticeList = operationLayerNoticeList;
    }

    public void setOpreateLorleVelLayer(YDialogItemBean opreateLorleVelLayer) {
        this.opreateLorleVelLayer = opreateLorleVelLayer;
    }

    public void setSystemLayerList1(List<YDialogItemBean> systemLayerList1) {
        this.systemLayerList1 = systemLayerList1;
    }

    public void setSystemLayerList2(List<YDialogItemBean> systemLayerList2) {
        this.systemLayerList2 = systemLayerList2;
    }
}
