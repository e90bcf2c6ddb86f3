/*
 * Response on BaseEntity with a list of house records. Each record combines the house, address,
 * details and room parts with location names, images, traffic entries, room names and int save
 * flags.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.HouseTrcffic;

import java.util.ArrayList;
import java.util.List;

public class GetHouseDetailsResult extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int isSaveHouseType;
        public int isSaveAddress;
        public int isSaveHouseDes;
        public WillLiveHouse willLiveHouse;
        public WillLiveHouseAddress willLiveHouseAddress;
        public WillLiveHouseDetails willLiveHouseDetails;
        public WillLiveHouseRoom willLiveHouseRoom;
        public String areaName;
        public String cityName;
        public String provinceName;
        /**
         * Declared as ArrayList, so only an ArrayList can be assigned here and to the traffic list
         * below.
         */
        public ArrayList<HouseImageBean> houseImages;
        public ArrayList<HouseTrcffic> willliveHouseTrcffics;
        public List<WillLiveRoomNames> willliveRoomNames;
    }
}
