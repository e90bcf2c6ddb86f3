/*
 * Carries one room's listing data through a Parcel between Android components: name, number,
 * prices, bed, rent and booking flags, deposit, descriptions, facility and tag ids, progress flags
 * and an image list. writeToParcel and the Parcel constructor move the 40 fields in exactly the
 * same order, mixing strings, ints, one double and a typed list. Any new field must be added at
 * the same position on both sides. Prices are kept as strings, while deposit is a double.
 */
package com.garvidex.owner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvidex.owner.body.HouseImageBean;

import java.util.List;

public class WillLiveRoomNames implements Parcelable {


    public String id;
    // 备注
    public String remarks;

    public String houseId;
    // 房间名称
    public String roomName;

    // 房间号
    public int roomNo;

    // 每天价格
    public String dailyPrice;

    // 每天价格加价比例
    public String priceRation;

    /**
     * The time-based prices and their ration are strings, like dailyPrice and priceRation, so any
     * arithmetic on them needs parsing first.
     */
    public String timeMorningPrice;

    public String timeAfternoonPrice;

    public String timePriceRation;

    // 床的尺寸
    public String bedSize;

    // 床的数量
    public int bedNo;

    // 租住类型(单间 整租)
    public int rentType;

    public int isQuickFix;

    // 房间是否加锁
    public int isLock;

    public int isMeetGive;

    // 房间预订类型
    public int reserveType;

    public String browsing;

    // 租赁面积
    public String rentalArea;

    // 卫生间类型
    public int toiletType;

    // 入住数量
    public int livableNumber;

    // 押金
    public double deposit;

    // 其他费用描述
    public String outherAmountDes;

    // 是否可以取消订单
    public int isCancelOrder;

    // 是否可以使用优惠卡
    public String isClipCoupons;

    public int isReceptimGuests;

    // 另外取费情况
    public String outherDes;

    // 房屋描述
    public String houseDesc;


    public String insideDesc;

    // 房间设施id
    public String facilitesId;
    // 房间标签
    public String tagId;

    // 是否预定
    public int isReserve;

    /**
     * isSaveHouseDescribe through isPerfect are ints that are written and read in this order near
     * the end of the Parcel, just before houseImages.
     */
    public int isSaveHouseDescribe;

    public int isSaveHouseBase;

    public int isSaveFacilites;

    public int isSavePriceRule;

    public int isSaveImage;
    public int isAddGuest;

    public int isPerfect;

    /**
     * The elements of houseImages must be HouseImageBean objects, because reading rebuilds them
     * through HouseImageBean.CREATOR. A null list is written as a null marker and comes back as
     * null.
     */
    public List<HouseImageBean> houseImages;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence below is the Parcel layout, 40 values long. The Parcel constructor must
        // read the same types in the same positions.
        dest.writeString(this.id);
        dest.writeString(this.remarks);
        dest.writeString(this.houseId);
        dest.writeString(this.roomName);
        dest.writeInt(this.roomNo);
        dest.writeString(this.dailyPrice);
        dest.writeString(this.priceRation);
        dest.writeString(this.timeMorningPrice);
        dest.writeString(this.timeAfternoonPrice);
        dest.writeString(this.timePriceRation);
        dest.writeString(this.bedSize);
        dest.writeInt(this.bedNo);
        dest.writeInt(this.rentType);
        dest.writeInt(this.isQuickFix);
        dest.writeInt(this.isLock);
        dest.writeInt(this.isMeetGive);
        dest.writeInt(this.reserveType);
        dest.writeString(this.browsing);
        dest.writeString(this.rentalArea);
        dest.writeInt(this.toiletType);
        dest.writeInt(this.livableNumber);
        // deposit is the only double. Reading it back with a different type would shift every
        // value that follows.
        dest.writeDouble(this.deposit);
        dest.writeString(this.outherAmountDes);
        dest.writeInt(this.isCancelOrder);
        dest.writeString(this.isClipCoupons);
        dest.writeInt(this.isReceptimGuests);
        dest.writeString(this.outherDes);
        dest.writeString(this.houseDesc);
        dest.writeString(this.insideDesc);
        dest.writeString(this.facilitesId);
        dest.writeString(this.tagId);
        dest.writeInt(this.isReserve);
        dest.writeInt(this.isSaveHouseDescribe);
        dest.writeInt(this.isSaveHouseBase);
        dest.writeInt(this.isSaveFacilites);
        dest.writeInt(this.isSavePriceRule);
        dest.writeInt(this.isSaveImage);
        dest.writeInt(this.isAddGuest);
        dest.writeInt(this.isPerfect);
        // The typed list goes last. Its element count is written before the elements, so the
        // reader knows how many to build.
        dest.writeTypedList(this.houseImages);
    }

    /**
     * Leaves every field at its Java default: null strings and list, 0 for the ints and 0.0 for
     * deposit.
     */
    public WillLiveRoomNames() {
    }

    /**
     * Reads the same 40 values in writeToParcel's order. A mismatch in position or type could put
     * values into the wrong fields.
     */
    protected WillLiveRoomNames(Parcel in) {
        this.id = in.readString();
        this.remarks = in.readString();
        this.houseId = in.readString();
        this.roomName = in.readString();
        this.roomNo = in.readInt();
        this.dailyPrice = in.readString();
        this.priceRation = in.readString();
        this.timeMorningPrice = in.readString();
        this.timeAfternoonPrice = in.readString();
        this.timePriceRation = in.readString();
        this.bedSize = in.readString();
        this.bedNo = in.readInt();
        this.rentType = in.readInt();
        this.isQuickFix = in.readInt();
        this.isLock = in.readInt();
        this.isMeetGive = in.readInt();
        this.reserveType = in.readInt();
        this.browsing = in.readString();
        this.rentalArea = in.readString();
        this.toiletType = in.readInt();
        this.livableNumber = in.readInt();
        this.deposit = in.readDouble();
        this.outherAmountDes = in.readString();
        this.isCancelOrder = in.readInt();
        this.isClipCoupons = in.readString();
        this.isReceptimGuests = in.readInt();
        this.outherDes = in.readString();
        this.houseDesc = in.readString();
        this.insideDesc = in.readString();
        this.facilitesId = in.readString();
        this.tagId = in.readString();
        this.isReserve = in.readInt();
        this.isSaveHouseDescribe = in.readInt();
        this.isSaveHouseBase = in.readInt();
        this.isSaveFacilites = in.readInt();
        this.isSavePriceRule = in.readInt();
        this.isSaveImage = in.readInt();
        this.isAddGuest = in.readInt();
        this.isPerfect = in.readInt();
        // Builds each element with HouseImageBean.CREATOR and returns null if a null list was
        // written.
        this.houseImages = in.createTypedArrayList(HouseImageBean.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild WillLiveRoomNames from a Parcel and to size arrays of it.
     */
    public static final Creator<WillLiveRoomNames> CREATOR = new Creator<WillLiveRoomNames>() {
        @Override
        public WillLiveRoomNames createFromParcel(Parcel source) {
            return new WillLiveRoomNames(source);
        }

        @Override
        public WillLiveRoomNames[] newArray(int size) {
            return new WillLiveRoomNames[size];
        }
    };
}
