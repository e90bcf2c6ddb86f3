/*
 * Response on BaseEntity listing auction records, each with house and room ids, check-in, auction
 * and preview windows, prices, bidder data and audit fields.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetAuctionListByRoomIdResult extends BaseEntity{


    public List<DataBean> data;


    public static class DataBean {

        public String id;
        public String houseId;
        public int status;
        public int auctionNo;
        public String startCheckInTime;
        public String endCheckInTime;

        public String browsing;
        public String collection;
        public String remarks;
        /**
         * Creation and update times are longs, while the schedule fields above are strings.
         */
        public long updateDate;
        public long createDate;
        public String updateBy;
        public String createBy;
        public String delFlag;
        public int rentType;
        public String startAuctionTime;
        public String endAuctionTime;
        public String startPreviewTime;
        public String endPreviewTime;
        /**
         * Prices are doubles here, but lastPrice and willliveOrdersDTO below are strings.
         */
        public double promotePrice;
        public double campaignPrice;
        public String lastBidderId;
        public String lastPrice;
        public String roomNameId;
        public String auctionId;
        public String willliveOrdersDTO;

    }
}
