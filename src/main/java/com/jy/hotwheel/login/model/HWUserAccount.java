/*
 * Lazily created process-wide account object whose user id starts as an empty string, which
 * getUserId returns unchanged.
 */
package com.jy.hotwheel.login.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class HWUserAccount extends HWBaseNormalData {


    private String mUserId = "";

    /**
     * Volatile so the double-checked locking publishes a fully built instance.
     */
    private static volatile HWUserAccount mInstance = null;


    public static HWUserAccount sharedUserAccount() {

        if (mInstance == null) {
            synchronized (HWUserAccount.class) {
                if (mInstance == null) {
                    mInstance = new HWUserAccount();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取 用户id
     */
    public String getUserId() {
        return mUserId;
    }
}
