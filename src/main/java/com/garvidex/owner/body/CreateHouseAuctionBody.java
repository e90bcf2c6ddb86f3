/*
 * Describes one auction for a house. A single WillliveHouseAuctionBean holds houseId and an
 * auctionType preset to 1, and a list holds per-room entries with prices and start and end times
 * for preview, auction and check-in. Both parts are created up front, so callers fill fields and
 * add rooms without null checks.
 */
package com.garvidex.owner.body;

import java.util.ArrayList;
import java.util.List;


public class CreateHouseAuctionBody extends XBody {
    public WillliveHouseAuctionBean willliveHouseAuction = new WillliveHouseAuctionBean();
    public List<WillliveAuctionRoomsBean> willliveAuctionRooms = new ArrayList<>();

    public static class WillliveHouseAuctionBean {
        public String houseId;
        public int auctionType = 1;
    }

    public static class WillliveAuctionRoomsBean {
        public int auctionNo = 1;
        public double campaignPrice;
        public String endAuctionTime;
        public String endCheckInTime;
        public String endPreviewTime;
        public WillliveOrdersDTO willliveOrdersDTO = new WillliveOrdersDTO();
        public double promotePrice;
        public int rentType;
        public String roomNameId;
        public String startAuctionTime;
        public String startCheckInTime;
        public String startPreviewTime;

        /**
         * This class is empty and not static, so the field initializer ties each instance to its
         * enclosing room entry.
         */
        public class WillliveOrdersDTO {
        }
    }
}
