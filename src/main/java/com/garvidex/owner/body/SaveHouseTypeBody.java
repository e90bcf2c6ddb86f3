/*
 * Pairs a houseId with a nested object, built up front, that holds only houseType.
 */
package com.garvidex.owner.body;


public class SaveHouseTypeBody extends XBody {
    public String houseId;
    public WillLiveHouseBean willLiveHouse = new WillLiveHouseBean();

    public static class WillLiveHouseBean {
        public int houseType;
    }
}
