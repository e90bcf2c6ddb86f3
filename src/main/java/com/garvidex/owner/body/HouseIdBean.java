/*
 * Wraps one houseId; the class does not extend XBody, so it has no sing field.
 */
package com.garvidex.owner.body;

public class HouseIdBean {
    public HouseIdBean(String houseId) {
        this.houseId = houseId;
    }

    public String houseId;
}
