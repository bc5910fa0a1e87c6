/*
 * Holds the settings for one share action (texts, URLs, a user name, a path and several integer
 * type codes) as plain mutable properties, and lets them travel between Android components as a
 * Parcel. Callers fill it through the no-argument constructor and setters. writeToParcel flattens
 * every field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The setters store values as given, with no checks.
 */
package com.jy.hotwheel.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

public class HWShareData extends HWBaseParcelableData {
    /**
     * The Parcelable contract needs this static field: the framework calls createFromParcel to
     * rebuild an instance, and newArray to allocate a typed array whose slots are all null.
     */
    public static final Parcelable.Creator<HWShareData> CREATOR = new Parcelable.Creator<HWShareData>() {
        @Override
        public HWShareData createFromParcel(Parcel source) {
            return new HWShareData(source);
        }

        @Override
        public HWShareData[] newArray(int size) {
            return new HWShareData[size];
        }
    };
    /**
     * These four text fields start non-null, so a freshly built object returns empty strings
     * rather than null until a setter replaces them.
     */
    private String shareTitle = "";
    private String shareLinkUrl = "";
    private String shareImageUrl = "";
    private String shareDescription = "";
    private String wechatShareLinkUrl = "";
    /**
     * The int codes default to 0, and userName and path default to null. Their meaning is decided
     * by the code that reads them.
     */
    private int shareType;
    private int shareShowType;
    private String userName;
    private String path;
    private int miniProgramType;
    private int shareMiniProgramType;
    private int shareActionType;

    /**
     * Leaves every field at its default, for callers that fill the object through setters.
     */
    public HWShareData() {
    }

    public int getMiniProgramType() {
        return this.miniProgramType;
    }

    public String getPath() {
        return this.path;
    }

    public int getShareActionType() {
        return this.shareActionType;
    }

    public String getShareDescription() {
        return this.shareDescription;
    }

    public String getShareImageUrl() {
        return this.shareImageUrl;
    }

    public String getShareLinkUrl() {
        return this.shareLinkUrl;
    }

    public int getShareMiniProgramType() {
        return this.shareMiniProgramType;
    }

    public int getShareShowType() {
        return this.shareShowType;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public int getShareType() {
        return this.shareType;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getWechatShareLinkUrl() {
        return this.wechatShareLinkUrl;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShareActionType(int shareActionType) {
        this.shareActionType = shareActionType;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public void setShareMiniProgramType(int shareMiniProgramType) {
        this.shareMiniProgramType = shareMiniProgramType;
    }

    public void setShareShowType(int shareShowType) {
        this.shareShowType = shareShowType;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWechatShareLinkUrl(String wechatShareLinkUrl) {
        this.wechatShareLinkUrl = wechatShareLinkUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract with the Parcel constructor: one int, five strings, one
        // int, two strings, then three ints. A new field must go at the same position in both
        // methods, or every later read shifts and takes the wrong bytes.
        dest.writeInt(this.shareType);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareDescription);
        dest.writeString(this.shareImageUrl);
        dest.writeString(this.shareLinkUrl);
        dest.writeString(this.wechatShareLinkUrl);
        dest.writeInt(this.shareShowType);
        dest.writeString(this.userName);
        dest.writeString(this.path);
        dest.writeInt(this.miniProgramType);
        dest.writeInt(this.shareMiniProgramType);
        dest.writeInt(this.shareActionType);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A string written as null comes back as null,
     * so the empty-string defaults do not hold after unparcelling.
     */
    public HWShareData(Parcel in) {
        this.shareType = in.readInt();
        this.shareTitle = in.readString();
        this.shareDescription = in.readString();
        this.shareImageUrl = in.readString();
        this.shareLinkUrl = in.readString();
        this.wechatShareLinkUrl = in.readString();
        this.shareShowType = in.readInt();
        this.userName = in.readString();
        this.path = in.readString();
        this.miniProgramType = in.readInt();
        this.shareMiniProgramType = in.readInt();
        this.shareActionType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
