// Stand-in for AMap's com.amap.api.maps.MapView (the real one draws with a native renderer that
// cannot load here). A plain view: it draws a coordinate grid around the camera target, the
// markers and the target's coordinates; a drag moves the camera target with the finger and tells
// the camera-change listener (onCameraChange while moving, onCameraChangeFinish on release).
// The camera survives onSaveInstanceState/onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.Locale;

public class MapView extends View {

    private static final String KEY_LAT = "amap_camera_lat";
    private static final String KEY_LNG = "amap_camera_lng";
    private static final String KEY_ZOOM = "amap_camera_zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private boolean dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.camera = new CameraPosition(new LatLng(savedInstanceState.getDouble(KEY_LAT),
                    savedInstanceState.getDouble(KEY_LNG)), savedInstanceState.getFloat(KEY_ZOOM));
        }
    }

    /**
     * Does nothing here, whereas AMap's MapView resumes its map rendering in onResume, as onPause
     * pauses it.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble(KEY_LAT, map.camera.target.latitude);
        outState.putDouble(KEY_LNG, map.camera.target.longitude);
        outState.putFloat(KEY_ZOOM, map.camera.zoom);
    }

    public void onDestroy() {
        // Only drops the camera listener and the markers; AMap's MapView frees its map and
        // renderer here.
        map.release();
    }

    /** Screen pixels per degree of longitude at the camera's zoom (256 px world at zoom 0). */
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.camera.zoom) / 360 * getResources().getDisplayMetrics().density;
    }

    /** Mercator: a degree of latitude is longer by 1/cos(latitude). */
    private double latitudeStretch() {
        return 1 / Math.cos(Math.toRadians(map.camera.target.latitude));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles a one-finger drag only; other gestures fall to View's default, so there is no
        // pinch zoom, which AMap's map offers by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                double k = pixelsPerDegree();
                LatLng target = map.camera.target;
                double lat = target.latitude + (event.getY() - lastY) / (k * latitudeStretch());
                double lng = target.longitude - (event.getX() - lastX) / k;
                lastX = event.getX();
                lastY = event.getY();
                dragged = true;
                lat = Math.max(-85, Math.min(85, lat));
                lng = ((lng + 540) % 360) - 180;
                map.moveTo(new CameraPosition(new LatLng(lat, lng), map.camera.zoom));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged) {
                    map.cameraFinished();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(242, 239, 233));
        double kx = pixelsPerDegree();
        double ky = kx * latitudeStretch();
        LatLng target = map.camera.target;
        float density = getResources().getDisplayMetrics().density;

        // grid lines a round number of degrees apart, at least 64 dp
        double step = Math.pow(10, Math.ceil(Math.log10(64 * density / kx)));
        paint.setColor(Color.rgb(214, 208, 196));
        paint.setStrokeWidth(density);
        double west = target.longitude - w / 2.0 / kx;
        for (double lng = Math.floor(west / step) * step; lng <= west + w / kx; lng += step) {
            float x = (float) ((lng - west) * kx);
            canvas.drawLine(x, 0, x, h, paint);
        }
        double north = target.latitude + h / 2.0 / ky;
        for (double lat = Math.floor(north / step) * step; lat >= north - h / ky; lat -= step) {
            float y = (float) ((north - lat) * ky);
            canvas.drawLine(0, y, w, y, paint);
        }

        for (MarkerOptions marker : map.markers) {
            LatLng at = marker.getPosition();
            if (at == null) {
                continue;
            }
            float x = (float) (w / 2.0 + (at.longitude - target.longitude) * kx);
            float y = (float) (h / 2.0 - (at.latitude - target.latitude) * ky);
            paint.setColor(Color.rgb(230, 60, 50));
            canvas.drawLine(x, y, x, y - 12 * density, paint);
            canvas.drawCircle(x, y - 16 * density, 6 * density, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y - 16 * density, 2.5f * density, paint);
        }

        // the camera target: a cross in the middle and its coordinates
        paint.setColor(Color.rgb(60, 110, 200));
        canvas.drawLine(w / 2f - 8 * density, h / 2f, w / 2f + 8 * density, h / 2f, paint);
        canvas.drawLine(w / 2f, h / 2f - 8 * density, w / 2f, h / 2f + 8 * density, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(11 * density);
        canvas.drawText(String.format(Locale.ROOT, "%.5f, %.5f  z%.0f", target.latitude, target.longitude,
                map.camera.zoom), 6 * density, h - 6 * density, paint);
    }
}
