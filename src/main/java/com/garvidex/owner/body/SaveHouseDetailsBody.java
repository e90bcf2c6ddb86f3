/*
 * Combines a house's details, images and traffic entries with a nested object whose
 * isSaveHouseInfo starts at 1. Only that nested object is built up front; the details object and
 * both lists start null.
 */
package com.garvidex.owner.body;

import com.garvidex.owner.entity.WillLiveHouseDetails;

import java.util.ArrayList;

public class SaveHouseDetailsBody extends XBody {
    public String houseId;
    public WillLiveHouseBean willLiveHouse = new WillLiveHouseBean();
    public WillLiveHouseDetails willLiveHouseDetails;
    public ArrayList<HouseImageBean> houseImages;
    public ArrayList<HouseTrcffic> willliveHouseTrcffics;

    public static class WillLiveHouseBean {
        public int houseType;
        public int isSaveHouseInfo = 1;
    }

}
