/*
 * Holds one room of a house (its id, the owning house's id, a name and a selection flag) and
 * flattens it into an Android Parcel and back, so a room can be passed between components.
 */
package com.garvidex.owner.entity.auction;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseRoom implements Parcelable {
    public String id;
    public String houseId;
    public String roomName;
    public boolean isSelect;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.houseId);
        dest.writeString(this.roomName);
        // Parcel has no boolean writer here, so the flag travels as one byte: 1 for selected, 0
        // otherwise.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public HouseRoom() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them; reordering either side
     * garbles every value after the change.
     */
    protected HouseRoom(Parcel in) {
        this.id = in.readString();
        this.houseId = in.readString();
        this.roomName = in.readString();
        // Any nonzero byte counts as selected, matching the 1 written for true.
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HouseRoom> CREATOR = new Parcelable.Creator<HouseRoom>() {
        @Override
        public HouseRoom createFromParcel(Parcel source) {
            return new HouseRoom(source);
        }

        @Override
        public HouseRoom[] newArray(int size) {
            return new HouseRoom[size];
        }
    };
}
