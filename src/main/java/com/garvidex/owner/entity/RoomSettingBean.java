/*
 * Pairs a name string with an int imageType, with no behaviour.
 */
package com.garvidex.owner.entity;

public class RoomSettingBean {


    public String name;
    public int imageType;
}
