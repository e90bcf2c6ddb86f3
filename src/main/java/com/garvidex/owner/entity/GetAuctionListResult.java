/*
 * Auction listing on BaseEntity: a totalSize count plus a list of entries carrying location names,
 * ids, status, image, house names and counters.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

/**
 * @describe 拍卖列表
 */

public class GetAuctionListResult extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int totalSize;
        public List<AuctionListBean> auctionList;

        public static class AuctionListBean {

            public String provinceName;

            public String cityName;

            public String areaName;

            public String houseAddress;

            public String auctionId;
            public String houseId;
            public String auctionRoomId;
            public int status;
            public String imgName;
            public String roomName;
            public String imgUrl;
            public String houseTypeName;
            public int audit_state;
            public String houseName;
            /**
             * collection and browsing are ints here, whereas the auction detail bean types them as
             * Object.
             */
            public int collection;
            public int browsing;
        }
    }
}
