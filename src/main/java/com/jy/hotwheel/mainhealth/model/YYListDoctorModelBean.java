/*
 * Holds two independent lists of doctor beans behind plain getters and setters.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.ArrayList;
import java.util.List;

public class YYListDoctorModelBean extends HWBaseNormalData {

    public List<YYDoctorModelBean> getDirectoryMedicalVos() {
        return directoryMedicalVos;
    }

    public List<YYDoctorModelBean> getLists() {
        return lists;
    }

    public void setDirectoryMedicalVos(List<YYDoctorModelBean> directoryMedicalVos) {
        this.directoryMedicalVos = directoryMedicalVos;
    }

    public void setLists(List<YYDoctorModelBean> lists) {
        this.lists = lists;
    }

    /**
     * Both lists start empty, so getters give an empty list, not null, unless a setter stores
     * null; getters return the live list itself.
     */
    private List<YYDoctorModelBean> directoryMedicalVos = new ArrayList<>();
    private List<YYDoctorModelBean> lists = new ArrayList<>();
}
