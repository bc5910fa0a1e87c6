/*
 * Parcelable holder for reward status: two reward strings, a last-reward time stored as a long, a
 * show flag and an int duration. writeToParcel and the Parcel constructor must keep the same field
 * order, because the Parcel holds values only by position. Adding a field means inserting its
 * write and its read at the matching position in both methods.
 */
package com.jy.hotwheel.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jy.hotwheel.base.bean.HWBaseParcelableData;

/**
 * The only declared constructor takes a Parcel, so Java adds no no-argument constructor, and new
 * instances are built from a Parcel, usually through CREATOR.
 */
public class HWPreRewardModel extends HWBaseParcelableData {
    public static final Parcelable.Creator<HWPreRewardModel> CREATOR = new Parcelable.Creator<HWPreRewardModel>() {
        @Override
        public HWPreRewardModel createFromParcel(Parcel source) {
            return new HWPreRewardModel(source);
        }

        @Override
        public HWPreRewardModel[] newArray(int size) {
            return new HWPreRewardModel[size];
        }
    };
    private String thisWeekPendingUnlock;
    private String pendingUnlockReward;
    private long lastRewardTime;
    private boolean show;
    private int duration;

    public int getDuration() {
        return duration;
    }

    public long getLastRewardTime() {
        return lastRewardTime;
    }

    public String getPendingUnlockReward() {
        return pendingUnlockReward;
    }

    public String getThisWeekPendingUnlock() {
        return thisWeekPendingUnlock;
    }

    public boolean isShow() {
        return show;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLastRewardTime(long lastRewardTime) {
        this.lastRewardTime = lastRewardTime;
    }

    public void setPendingUnlockReward(String pendingUnlockReward) {
        this.pendingUnlockReward = pendingUnlockReward;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setThisWeekPendingUnlock(String thisWeekPendingUnlock) {
        this.thisWeekPendingUnlock = thisWeekPendingUnlock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HWPreRewardModel(Parcel in) {
        this.thisWeekPendingUnlock = in.readString();
        this.pendingUnlockReward = in.readString();
        this.lastRewardTime = in.readLong();
        // The show flag travels as a single byte, so any nonzero byte reads back as true. For
        // example, 1 written by writeToParcel restores show as true.
        this.show = in.readByte() != 0;
        this.duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thisWeekPendingUnlock);
        dest.writeString(this.pendingUnlockReward);
        dest.writeLong(this.lastRewardTime);
        // true is written as byte 1 and false as byte 0, which matches the nonzero check in the
        // Parcel constructor.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeInt(this.duration);
    }
}
