// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeSearch (the real one asks
// AMap's servers). It answers from the area table /areas.json (stubs/lib/areas.json, shared with
// the backend replacement: id, parentId, name, latitude, longitude):
// - a name or address finds the areas whose names it contains; the most specific one (deepest in
//   the table, then with most of its parent areas named too) gives the point;
// - a point finds the nearest district (an area with no areas under it) and is called by it.
// Results reach the listener on the main thread with rCode 1000 (AMap's success code).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static final int SUCCESS = 1000;

    /** One row of areas.json. */
    static class Area {
        String id;
        String parentId;
        String name;
        double latitude;
        double longitude;
    }

    private static List<Area> areas;
    private static Map<String, Area> byId;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        load();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String address = query.locationName == null ? "" : query.locationName;
        Area best = null;
        int[] bestScore = null;
        for (Area area : areas) {
            if (!address.contains(area.name)) {
                continue;
            }
            int[] score = {ancestors(area).size(), namedAncestors(area, address), area.name.length()};
            if (best == null || compare(score, bestScore) > 0) {
                best = area;
                bestScore = score;
            }
        }
        List<GeocodeAddress> found = new ArrayList<>();
        if (best != null) {
            found.add(new GeocodeAddress(new LatLonPoint(best.latitude, best.longitude)));
        }
        GeocodeResult result = new GeocodeResult(found);
        main.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, SUCCESS);
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Set<String> parents = new HashSet<>();
        for (Area area : areas) {
            parents.add(area.parentId);
        }
        double lat = query.point.getLatitude();
        double lng = query.point.getLongitude();
        double shrink = Math.cos(Math.toRadians(lat)); // a degree of longitude is shorter away from the equator
        Area nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Area area : areas) {
            if (parents.contains(area.id)) {
                continue;
            }
            double dLat = area.latitude - lat;
            double dLng = (area.longitude - lng) * shrink;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < nearestDistance) {
                nearest = area;
                nearestDistance = distance;
            }
        }
        RegeocodeResult result = null;
        if (nearest != null) {
            StringBuilder full = new StringBuilder();
            String previous = null;
            List<Area> chain = ancestors(nearest);
            Collections.reverse(chain);
            chain.add(nearest);
            for (Area area : chain) {
                // the root (the country) is not written, nor a name twice (北京市北京市)
                if (byId.containsKey(area.parentId) && !area.name.equals(previous)) {
                    full.append(area.name);
                }
                previous = area.name;
            }
            result = new RegeocodeResult(new RegeocodeAddress(full.toString(), nearest.name, new ArrayList<>()));
        }
        RegeocodeResult answer = result;
        main.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(answer, SUCCESS);
            }
        });
    }

    /** The area's parent, its parent's parent, ... up to the root. */
    private static List<Area> ancestors(Area area) {
        List<Area> chain = new ArrayList<>();
        for (Area up = byId.get(area.parentId); up != null && chain.size() < byId.size(); up = byId.get(up.parentId)) {
            chain.add(up);
        }
        return chain;
    }

    private static int namedAncestors(Area area, String address) {
        int named = 0;
        for (Area up : ancestors(area)) {
            if (address.contains(up.name)) {
                named++;
            }
        }
        return named;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }

    private static synchronized void load() {
        if (areas != null) {
            return;
        }
        InputStream in = GeocodeSearch.class.getResourceAsStream("/areas.json");
        if (in == null) {
            throw new IllegalStateException("areas.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            areas = new Gson().fromJson(reader, new TypeToken<List<Area>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("areas.json cannot be read", e);
        }
        byId = new HashMap<>();
        for (Area area : areas) {
            byId.put(area.id, area);
        }
    }
}
