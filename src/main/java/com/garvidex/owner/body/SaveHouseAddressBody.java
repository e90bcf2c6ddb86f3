/*
 * houseId starts as "" and the address object is built up front, so neither field starts null.
 */
package com.garvidex.owner.body;

import com.garvidex.owner.entity.WillLiveHouseAddress;

public class SaveHouseAddressBody extends XBody {
    public String houseId = "";
    public WillLiveHouseAddress willLiveHouseAddress = new WillLiveHouseAddress();
}
