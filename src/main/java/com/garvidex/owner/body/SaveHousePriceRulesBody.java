/*
 * Carries the price rules for one room name of a house in a nested object that is built up front.
 * Its six ValueNoSing fields are strings: the ration and price fields and isClipCoupons. rentType,
 * isAddGuest, isCancelOrder and isReceptimGuests are ints, and deposit is a double.
 */
package com.garvidex.owner.body;


public class SaveHousePriceRulesBody extends XBody {
    public WillliveRoomNameBean willliveRoomName = new WillliveRoomNameBean();
    public String houseId;
    public String roomNameId;


    public static class WillliveRoomNameBean {
        public int rentType;
        @ValueNoSing
        public String timePriceRation;
        @ValueNoSing
        public String isClipCoupons;
        @ValueNoSing
        public String priceRation;
        public double deposit;
        @ValueNoSing
        public String dailyPrice;
        @ValueNoSing
        public String timeAfternoonPrice;
        @ValueNoSing
        public String timeMorningPrice;
        public int isAddGuest;
        public int isCancelOrder;
        public int isReceptimGuests;
        public String outherAmountDes;
        public String outherDes;
        public String remarks;
    }
}
