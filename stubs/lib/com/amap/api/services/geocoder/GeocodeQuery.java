// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeQuery: a name or address to
// find (the city argument is kept; the area table has no city codes to narrow by).
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
