/*
 * Shows the details of one auction listing. onCreate sends a single request built from the houseId
 * and auctionRoomId extras. handleMessage fills in the image pager, a countdown to the end of the
 * preview, the house path, time ranges, prices and address, and places a map marker. The map view
 * is found in onCreate, and onResume, onPause, onSaveInstanceState and onDestroy each pass their
 * call on to it, so it must be set before any of them run.
 */
package com.garvidex.owner.activity.auction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.garvidex.owner.R;
import com.garvidex.owner.adapter.HouseImageAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.GetAuctionDetailsBody;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.entity.GetAuctionDetailsResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.PreviewDetailsPresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.view.CountDownTimeTextView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预览详情
 */
public class PreviewDetailsActivity extends BaseActivity<PreviewDetailsPresenter> implements IView {

    @BindView(R.id.ultra_view_pager)
    UltraViewPager ultraViewPager;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_end_time)
    CountDownTimeTextView tvEndTime;
    @BindView(R.id.tv_house_detail)
    TextView tvHouseDetail;
    @BindView(R.id.tv_auction_time)
    TextView tvAuctionTime;
    @BindView(R.id.tv_check_in_time)
    TextView tvCheckInTime;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_campaign_price)
    TextView tvCampaignPrice;
    @BindView(R.id.tv_promote_price)
    TextView tvPromotePrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Not bound with the other views; found by id in onCreate.
     */
    TextureMapView mMapView;

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("预展详情");

        mMapView =  findViewById(R.id.map);
        // Receives the saved bundle so the map can restore the state written in
        // onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
        Intent mIntent = getIntent();

        GetAuctionDetailsBody getAuctionDetailsBody = new GetAuctionDetailsBody();
        getAuctionDetailsBody.houseId = mIntent.getStringExtra("houseId");
        getAuctionDetailsBody.auctionRoomId = mIntent.getStringExtra("auctionRoomId");
        // Details are requested only here, so the screen does not reload on resume.
        mPresenter.getAuctionDetails(Message.obtain(this, getAuctionDetailsBody));
    }


    @Override
    protected PreviewDetailsPresenter getPresenter() {
        return new PreviewDetailsPresenter();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading(boolean isShow, int requesetCode) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        GetAuctionDetailsResult getAuctionDetailsResult = (GetAuctionDetailsResult) message.obj;
        int code = getAuctionDetailsResult.code;
        if (code == 1) {
            GetAuctionDetailsResult.DataBean data = getAuctionDetailsResult.data;
            setHouseImages(data.houseImages);
            String endPreviewTime = data.willliveHouseAuction.endPreviewTime;
            // Stays 0 if the end time fails to parse, so the countdown starts from zero.
            long endTime = 0;
            try {
                // Remaining milliseconds until the preview ends. An end one minute ahead of now
                // gives 60000. The value is negative once the end has passed.
                endTime = dateToStamp(endPreviewTime) - Calendar.getInstance().getTimeInMillis();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            tvEndTime.setTime(endTime, null);
            tvEndTime.start();
            StringBuilder sb = new StringBuilder();
            sb.append(data.cityName).append("/")
                    .append(data.willLiveHouseDetails.houseName);
            // The room segment is optional, giving "city/house" or "city/house/room".
            if (data.willliveRoomName != null)
                sb.append("/").append(data.willliveRoomName.roomName);
            tvHouseDetail.setText(sb);
            tvAuctionTime.setText(data.willliveHouseAuction.startAuctionTime + "-" + data.willliveHouseAuction.endAuctionTime);
            tvCheckInTime.setText(data.willliveHouseAuction.startCheckInTime + "-" +
                    data.willliveHouseAuction.endCheckInTime);
            tvPromotePrice.setText("￥" + data.willliveAuctionRoom.promotePrice);
            tvCampaignPrice.setText("￥" + data.willliveAuctionRoom.campaignPrice);
            if (data.willliveRoomName != null) {
                // rentType 1 shows morning and afternoon prices, and any other value shows the
                // daily price. Without room data the market price is left untouched.
                if (data.willliveHouseAuction.rentType == 1) {
                    tvMarketPrice.setText("上午" + "￥" + data.willliveRoomName.timeMorningPrice + " " + "下午" + "￥" + data.willliveRoomName.timeAfternoonPrice );
                } else {
                    tvMarketPrice.setText("￥" + data.willliveRoomName.dailyPrice);
                }
            }
            // Province and city are joined with no separator; area and street address are added
            // only when non-empty.
            tvAddress.setText(data.provinceName + data.cityName + (StringUtil.isNotEmpty(data.areaName) ? data.areaName : "") + (StringUtil.isNotEmpty(data.willLiveHouseAddress.houseAddress) ? data.willLiveHouseAddress.houseAddress : ""));
            // The dimension field is used as latitude; both strings go through Double.valueOf,
            // which throws NumberFormatException on non-numeric text.
            addMarker(Double.valueOf(data.willLiveHouseAddress.dimension), Double.valueOf(data.willLiveHouseAddress.longitude),
                    data.cityName, data.areaName);
        } else {
            ToastUtil.showShort( getAuctionDetailsResult.msg);
        }
    }

    /**
     * 添加marker
     */
    private void addMarker(double latitude, double longitude, String city, String area) {
        MarkerOptions markerOption = new MarkerOptions();
        LatLng markLatLng = new LatLng(latitude, longitude);
        markerOption.position(markLatLng);
        markerOption.draggable(true);//设置Marker可拖动

        mMapView.getMap().addMarker(markerOption);

        // Centres the camera on the new marker at zoom level 18.
        mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(markLatLng, 18));
    }

    private void setHouseImages(List<HouseImageBean> houseImages) {
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        HouseImageAdapter houseImageAdapter = new HouseImageAdapter(houseImages);
        ultraViewPager.setAdapter(houseImageAdapter);
        // With infinite looping the page index can grow past the image count, which is why
        // onPageSelected takes it modulo the size.
        ultraViewPager.setInfiniteLoop(true);
        // An empty list leaves the page counter text unchanged.
        if (houseImages.size() > 0)
            tvPage.setText("1" + "/" + houseImages.size());
        //监听滑动停留的位置
        ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (houseImages.size() > 0) {
                    // For example, with 3 images index 4 gives 4 % 3 = 1, shown as "2/3".
                    int removeZoom = i % houseImages.size();
                    tvPage.setText((removeZoom + 1) + "" + "/" + houseImages.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //将字符串转为时间戳
    public long dateToStamp(String s) throws ParseException {
        // Parses text in exactly this pattern in the device's default time zone and returns epoch
        // milliseconds; text that does not match throws ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view gets each lifecycle call after the activity's own.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_preview_details;
    }
}
