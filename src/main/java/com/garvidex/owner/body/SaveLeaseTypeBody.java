/*
 * Carries the rent and reserve types for one room name in a nested object that is built up front.
 * Its five price and ration strings are marked ValueNoSing, while the two type fields are plain
 * ints.
 */
package com.garvidex.owner.body;


public class SaveLeaseTypeBody extends XBody {
    public String houseId;
    public String roomNameId;
    public WillliveRoomName willliveRoomName = new WillliveRoomName();

    public static class WillliveRoomName {
        public int rentType;
        public int reserveType;
        @ValueNoSing
        public String timePriceRation;
        @ValueNoSing
        public String priceRation;
        @ValueNoSing
        public String dailyPrice;
        @ValueNoSing
        public String timeAfternoonPrice;
        @ValueNoSing
        public String timeMorningPrice;
    }
}
