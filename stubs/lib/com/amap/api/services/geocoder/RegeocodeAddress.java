// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeAddress: what a point is
// called: its district, the full area name down to it, and the areas of interest there.
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String district;
    private final List<AoiItem> aois;

    RegeocodeAddress(String formatAddress, String district, List<AoiItem> aois) {
        this.formatAddress = formatAddress;
        this.district = district;
        this.aois = aois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getDistrict() {
        return district;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
