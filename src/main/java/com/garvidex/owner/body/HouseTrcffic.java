/*
 * Parcelable pair of a trafficType number and a trafficName. writeToParcel writes the int and then
 * the string, and the Parcel constructor reads them back in that same order; changing the order on
 * only one side would misread the parcel. CREATOR lets Android rebuild single instances and arrays
 * of them.
 */
package com.garvidex.owner.body;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseTrcffic implements Parcelable {
    public int trafficType;
    public String trafficName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.trafficType);
        dest.writeString(this.trafficName);
    }

    public HouseTrcffic() {
    }

    protected HouseTrcffic(Parcel in) {
        this.trafficType = in.readInt();
        this.trafficName = in.readString();
    }

    public static final Parcelable.Creator<HouseTrcffic> CREATOR = new Parcelable.Creator<HouseTrcffic>() {
        @Override
        public HouseTrcffic createFromParcel(Parcel source) {
            return new HouseTrcffic(source);
        }

        @Override
        public HouseTrcffic[] newArray(int size) {
            return new HouseTrcffic[size];
        }
    };
}
