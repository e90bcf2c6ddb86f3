/*
 * Response on BaseEntity whose data is an ArrayList of HouseRoom from the auction subpackage.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.entity.auction.HouseRoom;

import java.util.ArrayList;

public class GetWillliveHouseRoom extends BaseEntity {

    public ArrayList<HouseRoom> data;
}
