/*
 * Facility entry with a selection flag that Android can pass between components through a Parcel;
 * the Parcel constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.garvidex.owner.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FacilityBean implements Parcelable {

    public String id;
    public String facilitiesName;
    public String imageUrl;
    public String selectImageUrl;
    public boolean isSelect;
    public FacilityBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.facilitiesName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.selectImageUrl);
        // The boolean goes out as byte 1 or 0, and the constructor treats any nonzero byte as
        // true; a new field must be written and read at the same position.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected FacilityBean(Parcel in) {
        this.id = in.readString();
        this.facilitiesName = in.readString();
        this.imageUrl = in.readString();
        this.selectImageUrl = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FacilityBean> CREATOR = new Parcelable.Creator<FacilityBean>() {
        @Override
        public FacilityBean createFromParcel(Parcel source) {
            return new FacilityBean(source);
        }

        @Override
        public FacilityBean[] newArray(int size) {
            return new FacilityBean[size];
        }
    };


}
