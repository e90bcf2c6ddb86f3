// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeQuery: a point to name. The
// radius (of AOI search) and coordinate type are kept; the area table has no AOIs and one
// coordinate system.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
