// Stand-in for AMap's com.amap.api.maps.UiSettings: the map's controls. Kept; this host has no
// location fix for a my-location button to go to.
package com.amap.api.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
