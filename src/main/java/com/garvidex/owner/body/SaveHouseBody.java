/*
 * Wraps a house id and an isSaveTotal int in a nested object that is built up front.
 */
package com.garvidex.owner.body;

public class SaveHouseBody extends XBody {
    public WillLiveHouses willLiveHouse = new WillLiveHouses();

    public static class WillLiveHouses {
        public String id;
        public int isSaveTotal;
    }
}
