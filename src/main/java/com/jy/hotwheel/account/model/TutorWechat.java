/*
 * Wraps a single String that is stored and returned unchanged, and is null until set.
 */
package com.jy.hotwheel.account.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class TutorWechat extends HWBaseNormalData {
    private String tutorWechat;

    public String getTutorWechat() {
        return tutorWechat;
    }

    public void setTutorWechat(String tutorWechat) {
        this.tutorWechat = tutorWechat;
    }
}
