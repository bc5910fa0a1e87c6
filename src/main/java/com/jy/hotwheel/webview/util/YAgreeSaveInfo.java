/*
 * Read-only holder of an agreement record, an integer type and its content, exposed only through
 * getters.
 */
package com.jy.hotwheel.webview.util;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * H5 通过 agreementSave 传来的协议同意记录：协议类型和内容
 */
public class YAgreeSaveInfo extends HWBaseNormalData {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
