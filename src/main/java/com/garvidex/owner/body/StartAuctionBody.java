/*
 * Holds the same auction and room fields as CreateHouseAuctionBody, minus the orders object, but
 * both nested classes here are inner classes rather than static ones.
 */
package com.garvidex.owner.body;

import java.util.ArrayList;
import java.util.List;


public class StartAuctionBody extends XBody {

    public WillliveHouseAuction willliveHouseAuction = new WillliveHouseAuction();
    public List<WillliveAuctionRooms> willliveAuctionRooms = new ArrayList<>();


    /**
     * As an inner class, each instance needs an enclosing StartAuctionBody, for example body.new
     * WillliveHouseAuction(); the field initializers supply one.
     */
    public class WillliveHouseAuction {
        public String houseId;
        public int auctionType = 1;
    }

    public class WillliveAuctionRooms {
        public int auctionNo = 1;
        public double campaignPrice;
        public String endAuctionTime;
        public String endCheckInTime;
        public String endPreviewTime;
        public double promotePrice;
        public String startAuctionTime;
        public String startCheckInTime;
        public String startPreviewTime;
        public int rentType;
        public String roomNameId;
    }
}
