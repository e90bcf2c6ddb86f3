/*
 * Wraps one house id in a nested object that is built up front, with isRelease preset to 1.
 */
package com.garvidex.owner.body;

public class ReleaseHouseBody extends XBody {

    public WillLiveHouseBean willLiveHouse = new WillLiveHouseBean();

    public static class WillLiveHouseBean {
        public int isRelease = 1;
        public String id;
    }
}
