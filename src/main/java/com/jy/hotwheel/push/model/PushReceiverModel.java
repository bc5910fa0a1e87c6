/*
 * Data bean holding a redirect type and its content as plain strings, with getters and setters
 * that store values unchecked; it extends HWBaseNormalData.
 */
package com.jy.hotwheel.push.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class PushReceiverModel extends HWBaseNormalData {

    private String redirect_content;
    private String redirect_type;

    public String getRedirect_content() {
        return redirect_content;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_content(String redirect_content) {
        this.redirect_content = redirect_content;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }
}
