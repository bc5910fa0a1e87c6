/*
 * Holds the data for one button on the right side of the web page header: an icon URL, an integer
 * type and a ContentInfo with share data, a link URL and a phone number. JSBridgeUtil.rightItems
 * gets a list of these from ContentParser and hands it to the view model. Fields start as empty
 * strings or new objects, so getters return non-null values unless a setter is given null.
 */
package com.jy.hotwheel.webview.protocol;

import com.jy.hotwheel.base.bean.HWBaseNormalData;
import com.jy.hotwheel.share.bean.HWShareData;

/**
 * 页头右侧按钮内容
 */
public class HWWebViewRightViewContent extends HWBaseNormalData {

    private String iconUrl = "";
    private int type;
    private ContentInfo content = new ContentInfo();

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * HWWebViewRightViewContent and needs one to be created.
     */
    public class ContentInfo {
        public HWShareData shareData = new HWShareData();
        public String linkUrl = "";
        public String phoneNumber = "";

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public HWShareData getShareData() {
            return shareData;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setShareData(HWShareData shareData) {
            this.shareData =shareData;
        }
    }

    public ContentInfo getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getType() {
        return type;
    }

    public void setContent(ContentInfo content) {
        this.content = content;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
