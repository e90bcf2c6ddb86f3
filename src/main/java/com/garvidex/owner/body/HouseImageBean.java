/*
 * Image record that can pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle only imgName, imgType, imgUrl and roomType, and the constructor must
 * read them in the same order they are written. type and isCover are not written, so a rebuilt
 * copy holds their initializer values, 1 and 0.
 */
package com.garvidex.owner.body;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseImageBean implements Parcelable {
    public String imgName;
    public int imgType;
    public String imgUrl;
    public int type = 1;
    public int roomType;
    public int isCover = 0;

    public HouseImageBean() {
    }

    protected HouseImageBean(Parcel in) {
        imgName = in.readString();
        imgType = in.readInt();
        imgUrl = in.readString();
        roomType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgName);
        dest.writeInt(imgType);
        dest.writeString(imgUrl);
        dest.writeInt(roomType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract needs this creator to rebuild single instances and arrays.
     */
    public static final Creator<HouseImageBean> CREATOR = new Creator<HouseImageBean>() {
        @Override
        public HouseImageBean createFromParcel(Parcel in) {
            return new HouseImageBean(in);
        }

        @Override
        public HouseImageBean[] newArray(int size) {
            return new HouseImageBean[size];
        }
    };
}
