/*
 * Response on BaseEntity for one auction item: current price, location names and bid records, plus
 * the house, address, details, images, auction schedule, room name and auction room it belongs to.
 * The nested types are static, so each can be built without an enclosing instance.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.HouseImageBean;

import java.util.List;

/**
 * @describe 拍品详情
 */

public class GetAuctionDetailsResult extends BaseEntity {

    public DataBean data;
    public static class DataBean {

        public double currentPrice;

        public String areaName;
        public String cityName;
        public String provinceName;

        //竞拍记录
        public int offerNumber;
        /**
         * The bid count offerNumber travels beside this list, and nothing here keeps the two
         * equal.
         */
        public List<WillliveAuctionRecordDesDTOsBean> willliveAuctionRecordDesDTOs;


        public static class WillliveAuctionRecordDesDTOsBean {
            public String auctionRoomId;
            public String recordName;
            public long createDate;
            public String photo;
            public String userId;
            public int status;
            public double offerAmount;
            public int offerType;
        }


        public WillLiveHouse willLiveHouse;

        public WillLiveHouseAddress willLiveHouseAddress;

        public WillLiveHouseDetails willLiveHouseDetails;

        public List<HouseImageBean> houseImages;

      /**
       * Schedule times in this bean are plain strings, and auctionType, auditState and rentType
       * are raw int codes.
       */
      public WillliveHouseAuctionBean willliveHouseAuction;

        public static class WillliveHouseAuctionBean {
            public String startCheckInTime;
            public String endCheckInTime;
            public String startAuctionTime;
            public String endAuctionTime;
            public String houseId;
            public String startPreviewTime;
            public String endPreviewTime;
            public int auctionType;
            public int auditState;
            public int rentType;
        }

        public WillLiveRoomNames willliveRoomName;

        public WillliveAuctionRoomBean willliveAuctionRoom;

        public static class WillliveAuctionRoomBean {

            public int auctionNo;

            public String houseId;

            public String auctionId;

            /**
             * browsing, collection and lastBidderId are typed Object, so readers must check the
             * runtime type before casting.
             */
            public Object browsing;

            public Object collection;

            public Object lastBidderId;

            public String roomNameId;

            /**
             * Prices in this bean are strings, unlike the double currentPrice above, so they need
             * parsing before arithmetic.
             */
            public String lastPrice;

            public String promotePrice;

            public int status;

            public String campaignPrice;
        }
    }
}
