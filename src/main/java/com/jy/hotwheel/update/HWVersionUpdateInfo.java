/*
 * Carries one update offer (version name and code, update type, description text and download URL)
 * between components as a Parcelable. The fragment reads it from its arguments and passes it to
 * HWUpdateDownloadService as an intent extra. writeToParcel and the Parcel constructor must handle
 * the fields in the same order.
 */
package com.jy.hotwheel.update;

import android.os.Parcel;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

public class HWVersionUpdateInfo extends HWBaseParcelableData {
    //版本名称
    private String versionName;
    //升级方式
    private int updateType;
    //升级文案
    private String updateInfo;
    //版本code
    private int versionCode;
    //地址
    private String downLoadUrl;

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    /**
     * HWUpdateFragment treats 2 as the forced flow; every other value, including the int default
     * 0, takes the normal flow.
     */
    public int getUpdateType() {
        return updateType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is versionName, updateType, updateInfo, versionCode, downLoadUrl; adding or
        // reordering a field here needs the same change in the Parcel constructor, or values shift
        // into the wrong fields.
        dest.writeString(this.versionName);
        dest.writeInt(this.updateType);
        dest.writeString(updateInfo);
        dest.writeInt(this.versionCode);
        dest.writeString(this.downLoadUrl);

    }

    public HWVersionUpdateInfo() {
    }

    /**
     * Reads in exactly the write order; CREATOR uses this to rebuild instances, for example in
     * getParcelable.
     */
    public HWVersionUpdateInfo(Parcel in) {
        this.versionName = in.readString();
        this.updateType = in.readInt();
        this.updateInfo = in.readString();
        this.versionCode = in.readInt();
        this.downLoadUrl = in.readString();
    }

    public static final Creator<HWVersionUpdateInfo> CREATOR = new Creator<HWVersionUpdateInfo>() {
        @Override
        public HWVersionUpdateInfo createFromParcel(Parcel source) {
            return new HWVersionUpdateInfo(source);
        }

        @Override
        public HWVersionUpdateInfo[] newArray(int size) {
            return new HWVersionUpdateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
