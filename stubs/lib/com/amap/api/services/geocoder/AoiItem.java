// Stand-in for AMap search's com.amap.api.services.geocoder.AoiItem: an area of interest (a
// named compound or building) near a point. The area table has none, so none is ever found.
package com.amap.api.services.geocoder;

public class AoiItem {

    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
