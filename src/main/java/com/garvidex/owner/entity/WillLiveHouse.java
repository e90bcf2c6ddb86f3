/*
 * Holds only an int houseType, with no behaviour.
 */
package com.garvidex.owner.entity;

public class WillLiveHouse {

    public int houseType;

}
