package com.jy.hotwheel.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Empty base type. Subclasses supply describeContents, writeToParcel and their own CREATOR.
 */
public abstract class HWBaseParcelableData implements Parcelable
{
    /**
     * Refills an existing instance from a parcel. Subclasses that support it override this with
     * the same read order as their Parcel constructor; the base type has no fields to read.
     */
    public void readFromParcel(Parcel source) {
    }
}
