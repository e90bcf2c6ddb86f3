/*
 * Carries an address as seven strings: province, city and area ids, the street address, the house
 * number and two coordinates. The strings travel between Android components through a Parcel.
 * writeToParcel and the Parcel constructor move them in one fixed order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.garvidex.owner.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WillLiveHouseAddress implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes set the layout that the Parcel constructor reads back. A new field must go
        // at the same position on both sides, or every later string lands in the wrong field.
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.areaId);
        dest.writeString(this.houseAddress);
        dest.writeString(this.houseNumber);
        // The coordinates are stored as strings, so any numeric parsing happens outside this
        // class.
        dest.writeString(this.longitude);
        dest.writeString(this.dimension);
    }

    // 省份
    public String provinceId;

    // 城市
    public String cityId;

    // 区县
    public String areaId;

    // 地址
    public String houseAddress;

    // 楼牌号
    public String houseNumber;

    // 经度
    public String longitude;

    // 纬度
    public String dimension;

    public WillLiveHouseAddress() {
    }

    /**
     * CREATOR calls this to rebuild an instance; it reads the seven strings in the same order that
     * writeToParcel wrote them.
     */
    protected WillLiveHouseAddress(Parcel in) {
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.areaId = in.readString();
        this.houseAddress = in.readString();
        this.houseNumber = in.readString();
        this.longitude = in.readString();
        this.dimension = in.readString();
    }

    public static final Creator<WillLiveHouseAddress> CREATOR = new Creator<WillLiveHouseAddress>() {
        @Override
        public WillLiveHouseAddress createFromParcel(Parcel source) {
            return new WillLiveHouseAddress(source);
        }

        @Override
        public WillLiveHouseAddress[] newArray(int size) {
            return new WillLiveHouseAddress[size];
        }
    };
}
