/*
 * Lets the user pick a spot on an AMap map and returns the detail address text and coordinates to
 * the caller. When the "address" extra is non-empty, address plus detail is forward-geocoded and
 * the camera moves there at zoom 17. Otherwise the "dimension" and "longitude" extras position the
 * camera at zoom 10. Each finished camera move reverse-geocodes the map center, and the first AOI
 * name becomes the detail text only if the district equals the "area" extra. Editing the text in
 * InputTextActivity geocodes again, and confirming returns the result only while the detail text
 * is non-empty.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

import java.util.List;

public class MapLocationActivity extends BaseActivity {
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    private AMap aMap;
    /**
     * Looked up with findViewById in onCreate rather than bound, and used for the lifecycle
     * forwarding below.
     */
    MapView mMapView;
    private String mAddress;
    private String mAddressDetail;
    /**
     * Written only by onCameraChangeFinish, so these stay 0.0 until a camera move has finished;
     * they are both the reverse-geocode input and the returned coordinates.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * District name the picked spot must fall in, matched exactly against the reverse-geocoded
     * district.
     */
    private String mArea;
    private GeocodeSearch geocoderSearch;
    /**
     * Alpha 180 gives a mostly opaque accuracy-circle border, and the fill's alpha of 10 makes it
     * almost transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    protected AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Camera moves made by moveMapToCity or moveMapToDetailPlace end here too, so forward
            // geocoding is always followed by a reverse lookup that may replace the detail text.
            if (cameraPosition != null) {
                LatLng latLng = cameraPosition.target;
                mLatitude = latLng.latitude;
                mLongitude = latLng.longitude;
                searchGeoCode();
            }
        }

        // Intermediate frames are ignored, so one reverse-geocode request is sent per finished
        // move rather than per frame.
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }
    };

    @Override
    protected BasePresenter getPresenter() {
        // No presenter: all lookups go straight through GeocodeSearch.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(R.string.publish_house_address_details_tv_dtwz);

        toolbar.inflateMenu(R.menu.s_sure);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int i = menuItem.getItemId();
                // Only the confirm item is consumed; other items return false so their default
                // handling still runs.
                if (i == R.id.ac_toolbar_complete) {
                    String mapAddress = tvDetailAddress.getText().toString();
                    // The detail text, not the coordinates, gates confirmation; it is emptied
                    // whenever the center lands outside mArea.
                    if (StringUtil.isNotEmpty(mapAddress)) {
                        Intent intent = new Intent();
                        intent.putExtra("map_address", mapAddress);
                        // Coordinates travel as strings, for example 30.25 becomes "30.25".
                        intent.putExtra("latitude", String.valueOf(mLatitude));
                        intent.putExtra("longitude", String.valueOf(mLongitude));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showShort("请在" + mArea + "标记房源位置");
                    }
                    return true;
                }
                return false;
            }
        });

        mMapView = findViewById(R.id.map);
        // The MapView must receive onCreate before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        // These extras are read before initMap because initMap geocodes with mAddress and
        // mAddressDetail.
        mAddressDetail = getIntent().getStringExtra("address_detail");
        mAddress = getIntent().getStringExtra("address");
        mArea = getIntent().getStringExtra("area");
        tvPlace.setText(mAddress);
        tvDetailAddress.setText(mAddressDetail);
        initMap();
        // Opens InputTextActivity with action 2 and the current text; request code 1 is matched in
        // onActivityResult.
        tvDetailAddress.setOnClickListener(v -> {
            // Repeated fast taps return early, so only one editor screen is started.
            if (ViewUtil.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent(this, InputTextActivity.class);
            intent.putExtra("input_action", 2);
            intent.putExtra("input_data", tvDetailAddress.getText().toString());
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return for request 1 that carries data is applied, whatever its result code.
        if (requestCode == 1 && data != null) {
            // 编辑详细地址回调
            String stringExtra = data.getStringExtra("input_data");
            tvDetailAddress.setText(stringExtra);
            mAddressDetail = stringExtra;
            // The typed detail is appended to the area address, for example "District A" +
            // "Building 5" gives "District ABuilding 5", and the resulting camera move may then
            // overwrite the typed text with an AOI name.
            getLatlon(mAddress + mAddressDetail);
        }
    }

    private void initMap() {
        // One GeocodeSearch serves both forward and reverse queries, and this single listener
        // handles the results of both.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Results with any other code are dropped without a message.
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                        List<AoiItem> aoIs = result.getRegeocodeAddress().getAois();
                        String district = result.getRegeocodeAddress().getDistrict();
                        // When the district matches but no AOI is returned, the detail text is
                        // left as it was.
                        if (mArea.equals(district)) {
                            if (aoIs != null && aoIs.size() > 0) {
                                AoiItem aoiItem = aoIs.get(0);
                                if (aoiItem != null) {
                                    String aoiName = aoiItem.getAoiName();
                                    // A null or empty AOI name clears the text, which also blocks
                                    // confirmation.
                                    tvDetailAddress.setText(StringUtil.isEmpty(aoiName) ? "" : aoiName);
                                }
                            }
                        } else {
                            tvDetailAddress.setText("");
                            ToastUtil.showShort("请在" + mArea + "标记房源位置");
                        }

                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode == 1000) {
                    // Only the first candidate address is used, and an empty list shows a
                    // not-found toast.
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();
                        moveMapToCity(latitude, longitude);
                    } else {
                        ToastUtil.showShort("地址名不存在");
                    }
                }
            }
        });
        aMap = mMapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        String longitude = getIntent().getStringExtra("longitude");
        // The "dimension" extra is the latitude: it is passed as the first LatLng argument.
        String dimension = getIntent().getStringExtra("dimension");
        myLocationStyle.myLocationType(1);//设置定位蓝点的定位模式
        myLocationStyle.strokeColor(STROKE_COLOR);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeWidth(1);//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.radiusFillColor(FILL_COLOR);//设置定位蓝点精度圆圈的填充颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);
        // The listener is attached before the initial positioning, so the first camera move is
        // reverse-geocoded too.
        aMap.setOnCameraChangeListener(onCameraChangeListener);

        // An address takes precedence; the coordinate extras are used only when there is no
        // address and a longitude is present.
        if (StringUtil.isNotEmpty(mAddress)) {
            getLatlon(mAddress + mAddressDetail);
        } else {
            if (!TextUtils.isEmpty(longitude)) {
                aMap.setMyLocationEnabled(false);
                // Zoom 10 shows a wider area than the zoom 17 used for geocoded addresses.
                moveMapToDetailPlace(Double.valueOf(dimension), Double.valueOf(longitude));
            }
        }
    }


    /**
     * 响应地理编码
     */
    private void getLatlon(String cityName) {
        // Surrounding whitespace from the concatenated address is trimmed before querying.
        GeocodeQuery query = new GeocodeQuery(cityName.trim(), "40");// 第一个参数表示地址，第二个参数表示查询城市
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    private void moveMapToDetailPlace(double dimension, double longitude) {
        LatLng latLng = new LatLng(dimension, longitude);
        mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
    }

    private void moveMapToCity(double dimension, double longitude) {
        LatLng latLng = new LatLng(dimension, longitude);
        mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    /**
     * 响应逆地理编码
     */
    protected void searchGeoCode() {
        LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
        // Searches within a 200-meter radius of the current center.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle calls forwarded to it.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state goes into the same bundle that onCreate later passes to
        // mMapView.onCreate.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources when the activity is destroyed.
        mMapView.onDestroy();
    }

}
