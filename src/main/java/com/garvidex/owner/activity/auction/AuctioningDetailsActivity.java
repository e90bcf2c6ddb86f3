/*
 * Shows one auction's details. onCreate reads houseId, auctionRoomId and queryFlag from the
 * launching Intent and asks PreviewDetailsPresenter for the data, and handleMessage fills the
 * views when the reply arrives. queryFlag picks one of two layouts: 2, which is also the default
 * when the extra is missing, shows a live countdown and the current price, and any other value
 * shows the final price and an image page counter. setHouseImages wires the image carousel and
 * keeps tvPage in step with it, and dateToStamp turns the server's end time into epoch
 * milliseconds for the countdown.
 */
package com.garvidex.owner.activity.auction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.AuctionRecordDesAdapter;
import com.garvidex.owner.adapter.HouseImageAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.GetAuctionDetailsBody;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.entity.GetAuctionDetailsResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.PreviewDetailsPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.view.CountDownTimeTextView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AuctioningDetailsActivity extends BaseActivity<PreviewDetailsPresenter> implements IView {
    @BindView(R.id.ultra_view_pager)
    UltraViewPager ultraViewPager;
    @BindView(R.id.tv_end_time)
    CountDownTimeTextView tvEndTime;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_house_detail)
    TextView tvHouseDetail;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_campaign_price)
    TextView tvCampaignPrice;
    @BindView(R.id.tv_promote_price)
    TextView tvPromotePrice;
    @BindView(R.id.tv_check_in_time)
    TextView tvCheckInTime;
    @BindView(R.id.tv_auction_record)
    TextView tvAuctionAecord;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_auction_success_price)
    TextView tvAuctionSuccessPrice;
    /**
     * Copied from the Intent in onCreate and read in handleMessage to choose the live or ended
     * layout.
     */
    private int mQueryFlag;


    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("拍卖详情");
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);//禁止recyclerview滑动
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        // A missing extra gives 2, the live-auction layout.
        mQueryFlag = intent.getIntExtra("queryFlag", 2);
        GetAuctionDetailsBody body = new GetAuctionDetailsBody();
        body.houseId = intent.getStringExtra("houseId");
        body.auctionRoomId = intent.getStringExtra("auctionRoomId");

        // The reply arrives later through handleMessage, and nothing is filled in until then.
        mPresenter.getAuctionDetails(Message.obtain(this, body));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_auctioning_details;
    }

    @Override
    protected PreviewDetailsPresenter getPresenter() {
        return new PreviewDetailsPresenter();
    }

    /**
     * Left empty, so this screen shows no loading indicator and no presenter messages.
     */
    @Override
    public void showLoading(boolean active, int loadingTimes) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only code 1 counts as success; any other code shows the server's msg as a toast and
        // leaves the views as laid out.
        GetAuctionDetailsResult result = (GetAuctionDetailsResult) message.obj;
        if (result.code == 1) {
            GetAuctionDetailsResult.DataBean data = result.data;
            List<HouseImageBean> houseImages = data.houseImages;
            setHouseImages(houseImages);
            if (mQueryFlag == 2) {
                //距拍卖结束的倒计时
                String endAuctionTime = data.willliveHouseAuction.endAuctionTime;
                // Stays 0 if the end time cannot be parsed, so 0 is what setTime receives.
                // Otherwise it is end minus now: an end of 10:00:00 with now 09:58:30 gives 90000
                // ms, and an end time already past gives a negative value.
                long startTime = 0;
                try {
                    startTime = dateToStamp(endAuctionTime);
                    startTime = startTime-Calendar.getInstance().getTimeInMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvEndTime.setTime(startTime,null);
                tvEndTime.start();
                //当前价
                tvCurrentPrice.setText("当前价￥:" + data.currentPrice);
                // The counter is hidden in the live layout even though setHouseImages has already
                // written 1/N into it.
                tvPage.setVisibility(View.GONE);
            } else {
                //拍卖结束
                tvCurrentPrice.setVisibility(View.INVISIBLE);
                tvPage.setVisibility(View.VISIBLE);
                tvEndTime.setVisibility(View.INVISIBLE);
                //拍卖成功价
                tvAuctionSuccessPrice.setText("成交金额:￥"+data.currentPrice);
            }
            //城市/房源名/房间名
            StringBuilder houseDetail = new StringBuilder();
            houseDetail.append(data.cityName);
            houseDetail.append("/");
            houseDetail.append(data.willLiveHouseDetails.houseName);
            // The room segment and its slash are added only when room data exists, giving
            // city/house/room or just city/house.
            if (data.willliveRoomName != null) {
            houseDetail.append("/");
                houseDetail.append(data.willliveRoomName.roomName);
            }
            tvHouseDetail.setText(houseDetail);

            //入住时间
            tvCheckInTime.setText(data.willliveHouseAuction.startCheckInTime + "-" + data.willliveHouseAuction.endCheckInTime);
            //起拍价
            tvPromotePrice.setText("￥" + data.willliveAuctionRoom.promotePrice);
            //促销价
            tvCampaignPrice.setText("￥" + data.willliveAuctionRoom.campaignPrice);

            // Without room data the market price view keeps its layout text. Rent type 1 shows
            // separate morning and afternoon prices, and any other type shows the daily price.
            if (data.willliveRoomName != null) {
            //定价
                if (data.willliveHouseAuction.rentType == 1) {
                    tvMarketPrice.setText("上午￥" + data.willliveRoomName.timeMorningPrice + " 下午￥" + data.willliveRoomName.timeAfternoonPrice);
                } else {
                    tvMarketPrice.setText("￥"+data.willliveRoomName.dailyPrice);
                }
            }



            // A null record list counts as zero bidders. The same list, null or not, is handed to
            // the adapter.
            int peopleNumbers = data.willliveAuctionRecordDesDTOs == null ? 0 : data.willliveAuctionRecordDesDTOs.size();
            tvAuctionAecord.setText("目前已有" + peopleNumbers + "人出价");

            AuctionRecordDesAdapter adapter = new AuctionRecordDesAdapter(data.willliveAuctionRecordDesDTOs, this);
            recyclerView.setAdapter(adapter);

        } else {
            ToastUtil.showShort(result.msg);
        }
    }

    /**
     * Runs on every successful reply, so each reply creates a new adapter and a new page listener.
     */
    private void setHouseImages(List<HouseImageBean> houseImages) {
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        final HouseImageAdapter adapter = new HouseImageAdapter(houseImages);

        ultraViewPager.setAdapter(adapter);
        ultraViewPager.setInfiniteLoop(true);

        tvPage.setText("1/" + houseImages.size());

        ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Folds the reported position into the range 1..N. With 3 images, position 4 shows
                // 2/3.
                int position = i % houseImages.size() + 1;
                tvPage.setText(position + "/" + houseImages.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Parses with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone and returns
     * epoch milliseconds. Text that does not begin with a match throws ParseException, which
     * handleMessage catches.
     */
    public long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;
    }
}
