/*
 * Response on BaseEntity listing room records. Each room carries prices, rules, flags,
 * descriptions, a nested room-count object and a selection flag. Most fields are strings,
 * including several that GetRoomInfoResult types as ints, lists or doubles, so values cannot move
 * between the two without conversion.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetRoomListResut extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public List<WillliveRoomNamesBean> willliveRoomNames;

        public static class WillliveRoomNamesBean {

            public String cleaningPay;
            /**
             * Beds and, further down, houseTags are plain strings here, not lists as in
             * GetRoomInfoResult.
             */
            public String willliveRoomBeds;
            public String createBy;
            /**
             * dailyPrice is the only double; deposit and the other prices are strings.
             */
            public double dailyPrice;
            public String isSaveFacilites;
            /**
             * updateDate and createDate are long timestamps, unlike the string dates in the nested
             * room type.
             */
            public long updateDate;
            public String isMeetGive;
            public String delFlag;
            public String remarks;
            public String updateBy;
            public String normalDayes;
            public String id;
            public String isHouseType;
            public String isLock;
            public String timeMorningPrice;
            public String holidayPrice;
            public String isReceptimGuests;
            public String insideDesc;
            public String isSavePriceRule;
            public String oneRoomPrice;
            public String reserveType;
            public String rentalArea;
            public String reserveDayes;
            public String isSaveHouseBase;
            /**
             * rentType and roomNo are the only int fields in this bean.
             */
            public int rentType;
            public String surplusNumber;
            public String isCancelOrder;
            public String facilitesId;
            public String roomName;
            public String outherDes;
            public String isClipCoupons;
            public String deposit;
            public String houseTags;
            public String isPerfect;
            public String outherAmountDes;
            public String isSaveImage;
            public String isQuickFix;
            public String isReserve;
            public String bedNo;
            public String bedSize;
            public String timeAfternoonPrice;
            public String normalPrice;
            public int roomNo;
            public String browsing;
            public String tagId;
            public String priceRation;
            public String houseId;
            public String houseDesc;
            public String willLiveHouseFacilites;
            public String holidayDayes;
            public String isAddGuest;
            public String timePriceRation;
            public long createDate;
            public String houseImages;
            public String isSaveHouseDescribe;
            public String middleList;
            /**
             * Resolves to the nested WillLiveHouseRoom below, which shadows the same-named class
             * in this package that GetHouseDetailsResult uses.
             */
            public WillLiveHouseRoom willLiveHouseRoom;
            public String livableNumber;
            public String toiletType;
            /**
             * Selection flag, false until set.
             */
            public boolean isSelected;

            /**
             * Every field is a string, including the counts and dates.
             */
            public static class WillLiveHouseRoom {

                public String createBy;
                public String updateDate;
                public String delFlag;
                public String roomMumber;
                public String officeMumber;
                public String kitchenMumber;
                public String balcongMumber;
                public String toiletMumber;
                public String remarks;
                public String updateBy;
                public String id;
                public String roomNameId;
                public String houseId;
                public String createDate;
            }
        }
    }
}
