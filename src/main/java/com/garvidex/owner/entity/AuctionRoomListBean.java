/*
 * Serializable holder for one room's auction settings, with the preview, auction and check-in
 * windows each split into date and time strings.
 */
package com.garvidex.owner.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID, adding or removing fields breaks the reading of copies serialized
 * earlier.
 */
public class AuctionRoomListBean implements Serializable{

    public double promotePrice;
    public String timeAfternoonPrice;
    public String startCheckInDate;
    public int rentType;
    public String startCheckInTime;
    public String endCheckInDate;
    public String endCheckInTime;
    public String timeMorningPrice;
    public String startAuctionDate;
    public String endAuctionDate;
    public String startAuctionTime;
    public String endAuctionTime;
    public String startPreviewDate;
    public String endPreviewDate;
    public String startPreviewTime;
    public String endPreviewTime;
    /**
     * Boxed Double, so it can be null, and unboxing null throws.
     */
    public Double dayPrice;

    public String roomNameId;
    public String roomName;
    public String roomType;
    public int roomNumber;

    public double campaignPrice;


}
