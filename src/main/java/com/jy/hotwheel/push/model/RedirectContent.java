/*
 * Data bean pairing a URL string with a login flag, which stay null and false until set; setters
 * store values unchecked.
 */
package com.jy.hotwheel.push.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class RedirectContent extends HWBaseNormalData {

    private String url;
    private boolean isLogin;

    public String getUrl() {
        return url;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
