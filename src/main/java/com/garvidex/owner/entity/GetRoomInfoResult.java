/*
 * Serializable detail record for one room, with its code, msg and data declared directly rather
 * than inherited. DataBean carries prices, rules, flags and descriptions, a room-count object, a
 * bed list and tags. Every nested class implements Serializable, which Java serialization needs
 * for each object it reaches from GetRoomInfoResult. Some flags and amounts are strings and others
 * are ints, so check each field's type before comparing.
 */
package com.garvidex.owner.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so changing fields breaks the
 * reading of copies serialized earlier.
 */
public class GetRoomInfoResult implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable{

        public String houseId;
        public String createBy;
        public long createDate;
        public String updateBy;
        public String delFlag;
        public String id;
        public String houseImages;
        public long updateDate;
        public String tagId;
        public String houseDesc;
        public int roomNo;
        /**
         * Starts as an empty instance, so a fresh object never has it null; a later assignment can
         * still replace it.
         */
        public WillLiveHouseRoomBean willLiveHouseRoom = new WillLiveHouseRoomBean();
        public String insideDesc;
        public String bedSize;
        public String isSavePriceRule;
        public int isQuickFix;
        public int isMeetGive;
        public String remarks;
        public String isSaveFacilites;
        public String surplusNumber;
        public String isReserve;
        public String cleaningPay;
        public String isSaveHouseBase;
        public String rentalArea;
        public String reserveDayes;
        public int rentType;
        public String roomName;
        public String timeMorningPrice;
        public int reserveType;
        public String priceRation;
        public String normalDayes;
        public String middleList;
        /**
         * isLock, isQuickFix, isMeetGive and isReceptimGuests are int flags, whereas the isSave
         * and isPerfect fields are strings.
         */
        public int isLock;
        public String dailyPrice;
        public int isReceptimGuests;
        public String isSaveImage;
        public String facilitesId;
        public String oneRoomPrice;
        public String holidayDayes;
        public String outherAmountDes;
        public String normalPrice;
        public String isAddGuest;
        public int toiletType;
        public String outherDes;
        public String timeAfternoonPrice;
        public String isSaveHouseDescribe;
        public String isCancelOrder;
        public int livableNumber;
        public String browsing;
        public String isClipCoupons;
        /**
         * deposit is a primitive double that stays 0.0 when never set, while the other prices are
         * strings.
         */
        public double deposit;
        public String isPerfect;
        public String isHouseType;
        public String bedNo;
        public String willLiveHouseFacilites;
        public String holidayPrice;
        public String timePriceRation;
        /**
         * Starts as an empty ArrayList, unlike houseTags below, which stays null until assigned.
         */
        public List<WillliveRoomBedsBean> willliveRoomBeds = new ArrayList<>();

        public List<HouseTagsBean> houseTags;

        public static class WillLiveHouseRoomBean implements Serializable{

            public long updateDate;
            public String createBy;
            public String delFlag;
            /**
             * Room counts are ints here but strings in GetRoomListResut's nested room type.
             */
            public int roomMumber;
            public int officeMumber;
            public int kitchenMumber;
            public int balcongMumber;
            public int toiletMumber;
            public String remarks;
            public String updateBy;
            public String id;
            public String roomNameId;
            public String houseId;
            public long createDate;
        }

        public static class WillliveRoomBedsBean implements Serializable{

            /**
             * updateDate is a string in this bean, while createDate is a long.
             */
            public String updateDate;
            public String createBy;
            public String bedHeight;
            public String delFlag;
            public String remarks;
            public String updateBy;
            //床位状态 1 占用  2 空闲 3维修中
            public String pStatus;
            /**
             * The bed id is an int, while bedNo and sort are strings.
             */
            public int id;

            public String bedType;
            public String bedWidth;
            public String bedNo;

            public long createDate;
            public String roomNameId;
            public String sort;
        }

        public static class HouseTagsBean implements Serializable{

            public long updateDate;
            public String tagName;
            public String createBy;
            public String delFlag;
            public String remarks;
            public String updateBy;
            public String id;
            public String tagType;
            public long createDate;
        }
    }
}
