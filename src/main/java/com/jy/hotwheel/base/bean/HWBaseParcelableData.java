package com.jy.hotwheel.base.bean;

import android.os.Parcelable;

/**
 * Empty base type. Subclasses supply describeContents, writeToParcel and their own CREATOR.
 */
public abstract class HWBaseParcelableData implements Parcelable
{
}
