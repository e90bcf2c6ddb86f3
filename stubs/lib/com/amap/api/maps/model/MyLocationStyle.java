// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle: how the my-location layer would be
// drawn. Kept with the map; this host has no location fix to show.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    private int myLocationType;
    private int strokeColor;
    private float strokeWidth;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
