// Stand-in for AMap's com.amap.api.maps.model.MarkerOptions: where a marker stands.
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Kept; markers here are not moved by touch. */
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
