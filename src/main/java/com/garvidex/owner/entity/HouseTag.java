/*
 * Carries a tag's id and name between Android components by writing both strings to a Parcel and
 * rebuilding them in the same order.
 */
package com.garvidex.owner.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseTag implements Parcelable {


    public static final Creator<HouseTag> CREATOR = new Creator<HouseTag>() {
        @Override
        public HouseTag createFromParcel(Parcel in) {
            return new HouseTag(in);
        }

        @Override
        public HouseTag[] newArray(int size) {
            return new HouseTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tagName);
    }

    public String id;
    public String tagName;

    public HouseTag() {
    }

    /**
     * Reads id and then tagName, the order writeToParcel writes them; changing the order on only
     * one side would swap the two values.
     */
    protected HouseTag(Parcel in) {
        id = in.readString();
        tagName = in.readString();
    }
}
