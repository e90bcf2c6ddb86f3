/*
 * Gathers a house's basic data in one body: the house id, a facilities string, a tag id and house
 * images. It also holds a details object, a room object, and a list of named rooms with bed, price
 * and image data. Unlike most nested holders here, these nested objects and lists start null and
 * must be assigned before use.
 */
package com.garvidex.owner.body;

import java.util.List;

public class SaveHouseBasicBody extends XBody {
    public String houseId;
    public String houseFacilitesRelateds;
    public String houseTagId;
    public List<HouseImageBean> houseImages;
    public WillLiveHouseDetailsBean willLiveHouseDetails;
    public WillLiveHouseRoomBean willLiveHouseRoom;
    public List<WillliveRoomNameBean> willliveRoomName;


    public static class WillLiveHouseDetailsBean {
        public String houseDesc = "";
        /**
         * These three flags start at -1 instead of the int default of 0.
         */
        public int isLock = -1;
        public int isMeetGive = -1;
        public int isQuickFix = -1;
        public String houseName;
        public String insideDesc;
        public String perDesc;
        public String trafficDes;
    }

    public static class WillLiveHouseRoomBean {
        public int balcongMumber;
        public String deposit;
        public String hideTipsDes;
        /**
         * isCancelOrder and isReceptimGuests start at 0 and isClipCoupons at -1; the other ints
         * default to 0.
         */
        public int isCancelOrder = 0;
        public int isReceptimGuests = 0;
        public int isClipCoupons = -1;
        public int kitchenMumber;
        public int livableNumber;
        public int officeMumber;
        public String outherAmountDes;
        public String outherDes;
        public String rentalArea;
        public int roomMumber;
        public int toiletMumber;
        public int toiletType;
    }

    public static class WillliveRoomNameBean {
        public int bedNo;
        public String bedSize;
        public String dailyPrice;
        public List<HouseImageBean> houseImages;
        public String priceRation;
        public String roomName;
        public int roomNo;
        public String timeAfternoonPrice;
        public String timeMorningPrice;
    }
}
