/*
 * Identifies an auction room by houseId and auctionRoomId together.
 */
package com.garvidex.owner.body;


public class GetAuctionDetailsBody extends XBody {

    public String houseId;
    public String auctionRoomId;
}
