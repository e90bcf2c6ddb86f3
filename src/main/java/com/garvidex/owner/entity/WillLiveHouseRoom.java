/*
 * Holds five room counts as ints, each starting at 1, and moves them through a Parcel between
 * Android components. writeToParcel writes them in a fixed order, the Parcel constructor reads
 * them in that same order, and CREATOR calls that constructor.
 */
package com.garvidex.owner.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WillLiveHouseRoom implements Parcelable {

    /**
     * The defaults of 1 apply only to the no-argument constructor; the Parcel constructor
     * overwrites all five counts with the values read.
     */
    public int roomMumber = 1;// 房间数

    public int officeMumber = 1;// 客厅

    public int toiletMumber = 1;// 厕所

    public int kitchenMumber = 1;// 厨房

    public int balcongMumber = 1;// 阳台

    public WillLiveHouseRoom() {
    }

    protected WillLiveHouseRoom(Parcel in) {
        // Reads roomMumber, officeMumber, toiletMumber, kitchenMumber and balcongMumber, the same
        // order as writeToParcel. Any change in that order would move a count into the wrong
        // field.
        this.roomMumber = in.readInt();
        this.officeMumber = in.readInt();
        this.toiletMumber = in.readInt();
        this.kitchenMumber = in.readInt();
        this.balcongMumber = in.readInt();
    }

    public static final Creator<WillLiveHouseRoom> CREATOR = new Creator<WillLiveHouseRoom>() {
        @Override
        public WillLiveHouseRoom createFromParcel(Parcel source) {
            return new WillLiveHouseRoom(source);
        }

        @Override
        public WillLiveHouseRoom[] newArray(int size) {
            return new WillLiveHouseRoom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.roomMumber);
        dest.writeInt(this.officeMumber);
        dest.writeInt(this.toiletMumber);
        dest.writeInt(this.kitchenMumber);
        dest.writeInt(this.balcongMumber);
    }
}
