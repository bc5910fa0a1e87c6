/*
 * Describes one goods category with id, name, icon, keyword, sub-keyword and description strings,
 * and can be sent through an Android Parcel. The Parcel constructor, which CREATOR calls, and
 * writeToParcel handle the six fields in the same fixed order. Gson reads the JSON key "name" into
 * catName.
 */
package com.jy.hotwheel.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jy.hotwheel.base.bean.HWBaseParcelableData;

public class HWGoodsCat extends HWBaseParcelableData {

    private String id;
    /**
     * Without this annotation Gson would look for a JSON key "catName". It would then leave the
     * field null when the payload uses "name".
     */
    @SerializedName("name")
    private String catName;
    private String icon;
    private String keyword;
    private String subKeyword;
    private String description;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later value.
     */
    public HWGoodsCat(Parcel in) {
        super();
        this.id = in.readString();
        this.catName = in.readString();
        this.icon = in.readString();
        this.keyword = in.readString();
        this.subKeyword = in.readString();
        this.description = in.readString();
    }

    public String getCatName() {
        return catName;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSubKeyword() {
        return subKeyword;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSubKeyword(String subKeyword) {
        this.subKeyword = subKeyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.catName);
        dest.writeString(this.icon);
        dest.writeString(this.keyword);
        dest.writeString(this.subKeyword);
        dest.writeString(this.description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<HWGoodsCat> CREATOR = new Parcelable.Creator<HWGoodsCat>() {
        @Override
        public HWGoodsCat createFromParcel(Parcel source) {
            return new HWGoodsCat(source);
        }

        @Override
        public HWGoodsCat[] newArray(int size) {
            return new HWGoodsCat[size];
        }
    };
}
