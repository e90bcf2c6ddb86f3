/*
 * Carries a house's name, description and phone number as three strings through a Parcel, so the
 * values can pass between Android components.
 */
package com.garvidex.owner.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WillLiveHouseDetails implements Parcelable {

    public WillLiveHouseDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // houseName, perDesc, houseTel is also the order the Parcel constructor reads. Both sides
        // must change together, or the values come back in the wrong fields.
        dest.writeString(this.houseName);
        dest.writeString(this.perDesc);
        dest.writeString(this.houseTel);
    }

    // 房屋名称
    public String houseName;

    // 房屋描述
    public String perDesc;

    // 房屋电话
    public String houseTel;



    protected WillLiveHouseDetails(Parcel in) {
        this.houseName = in.readString();
        this.perDesc = in.readString();
        this.houseTel = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel and to
     * create arrays of them.
     */
    public static final Creator<WillLiveHouseDetails> CREATOR = new Creator<WillLiveHouseDetails>() {
        @Override
        public WillLiveHouseDetails createFromParcel(Parcel source) {
            return new WillLiveHouseDetails(source);
        }

        @Override
        public WillLiveHouseDetails[] newArray(int size) {
            return new WillLiveHouseDetails[size];
        }
    };
}
