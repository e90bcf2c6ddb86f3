/*
 * Has the same fields as SaveHouseDetailsBody, except that its nested object lacks isSaveHouseInfo
 * and holds only houseType. The details object and both lists start null.
 */
package com.garvidex.owner.body;

import com.garvidex.owner.entity.WillLiveHouseDetails;

import java.util.ArrayList;

public class SaveHouseDetailsSingBody extends XBody {
    public String houseId;
    public WillLiveHouseBean willLiveHouse = new WillLiveHouseBean();
    public WillLiveHouseDetails willLiveHouseDetails;
    public ArrayList<HouseImageBean> houseImages;
    public ArrayList<HouseTrcffic> willliveHouseTrcffics;

    public static class WillLiveHouseBean {
        public int houseType;
    }

}
