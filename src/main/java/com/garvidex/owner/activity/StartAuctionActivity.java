/*
 * Collects the settings for one room auction and returns them to the calling screen as a result.
 * The flow is: pick a room, pick a rent type (hourly with a morning or afternoon slot, or daily),
 * pick a check-in date, then enter a starting price and a fixed price. The check-in date drives
 * the auction and preview dates, and the chosen auction start hour drives the preview times. On
 * submit, local checks run first. The server's auctions for the room, plus pending entries of the
 * same room passed in by the caller, are then checked for overlapping check-in periods before the
 * result is built and the screen finishes.
 */
package com.garvidex.owner.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.RoomSelectAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.entity.AuctionRoomListBean;
import com.garvidex.owner.entity.GetAuctionListByRoomIdResult;
import com.garvidex.owner.entity.GetRoomListResut;
import com.garvidex.owner.entity.auction.HouseRoom;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.StartAuctionPresenter;
import com.garvidex.owner.utils.DateUtil;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Works as the MVP view: it sends requests through StartAuctionPresenter and gets the replies in
 * handleMessage. Case 1 carries the room-name list and case 2 carries the auctions already booked
 * for the chosen room.
 */
public class StartAuctionActivity extends BaseActivity<StartAuctionPresenter> implements IView {

    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_type)
    TextView tvRoomType;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.ll_room_type)
    LinearLayout llRoomType;
    @BindView(R.id.iv_room_name)
    ImageView ivRoomName;
    @BindView(R.id.ll_rent_type_hour)
    LinearLayout llRentTypeHour;
    @BindView(R.id.ll_rent_type_day)
    LinearLayout llRentTypeDay;
    @BindView(R.id.ll_rent_type)
    LinearLayout llRentType;
    @BindView(R.id.iv_hour_type)
    ImageView ivHourType;
    @BindView(R.id.iv_day_type)
    ImageView ivDayType;
    @BindView(R.id.recyclerview_room_name)
    RecyclerView recyclerviewRoomName;
    @BindView(R.id.tv_in_start_data)
    TextView tvInStartData;
    @BindView(R.id.tv_in_end_data)
    TextView tvInEndData;
    @BindView(R.id.tv_in_start_time)
    TextView tvInStartTime;
    @BindView(R.id.tv_in_end_time)
    TextView tvInEndTime;
    @BindView(R.id.tv_auction_start_data)
    TextView tvAuctionStartData;
    @BindView(R.id.tv_auction_end_data)
    TextView tvAuctionEndData;
    @BindView(R.id.tv_auction_start_time)
    TextView tvAuctionStartTime;
    @BindView(R.id.tv_auction_end_time)
    TextView tvAuctionEndTime;
    @BindView(R.id.tv_preview_start_data)
    TextView tvPreviewStartData;
    @BindView(R.id.tv_preview_end_data)
    TextView tvPreviewEndData;
    @BindView(R.id.tv_preview_start_time)
    TextView tvPreviewStartTime;
    @BindView(R.id.tv_preview_end_time)
    TextView tvPreviewEndTime;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.ll_am)
    LinearLayout llAm;
    @BindView(R.id.ll_pm)
    LinearLayout llPm;
    @BindView(R.id.iv_pm)
    ImageView ivPm;
    @BindView(R.id.iv_am)
    ImageView ivAm;
    @BindView(R.id.et_start_price)
    EditText etStartPrice;
    @BindView(R.id.et_fixed_price)
    EditText etFixedPrice;
    @BindView(R.id.tv_start_auction)
    TextView tvStartAuction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_hour_view)
    LinearLayout llHourView;
    /**
     * These are filled by checkInput as "date time" strings joined with a single space. If a date
     * or time view is still blank, the string keeps the blank part around the space.
     */
    public String startCheckInTime, endCheckInTime, startAuctionTime, endAuctionTime;
    public String startPreviewTime,endPreviewTime;
    private ArrayList<HouseRoom> houseRooms;
    private ArrayList<HouseRoom> houseRoomsByDay;
    private ArrayList<HouseRoom> houseRoomsByTime;
    /**
     * This list is replaced by the server's list when the room-name reply arrives. The isSelected
     * flags on its items drive the highlight in RoomSelectAdapter, and the list can end up null if
     * the reply holds no names.
     */
    private List<GetRoomListResut.DataBean.WillliveRoomNamesBean> mWillliveRoomNamesList = new ArrayList<>();
    private String mHouseId;
    /**
     * This Calendar is shared by every date-picker callback, which resets it to the picked day and
     * then steps it back to derive the auction and preview days. The time of day set at creation
     * is kept, because only the date fields are reset.
     */
    Calendar mInStartData = Calendar.getInstance();
    /**
     * The auction start hours run from 08 to 18 and the end hours from 10 to 20. Any start hour
     * plus the two-hour minimum gap therefore stays inside the end range.
     */
    String[] listStartHour = new String[]{"08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18"};
    String[] listEndHour = new String[]{"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
    /**
     * Holds 0 before any rent type is known, which blocks the check-in date picker. It is 1 after
     * an hourly pick or an hourly-only room, 2 after a daily pick or a daily-only room, and 3 when
     * the room offers both types and neither has been clicked yet.
     */
    int mSelectedRentType = 0;
    /**
     * Starts as an empty bean, so ids and prices read before a room is chosen come from a blank
     * object. It is later replaced by the selected list item itself, not a copy, so flag changes
     * show in the adapter.
     */
    private GetRoomListResut.DataBean.WillliveRoomNamesBean mWillliveRoomNamesBean = new GetRoomListResut.DataBean.WillliveRoomNamesBean();
    private RoomSelectAdapter mRoomSelectAdapter;
    /**
     * Passed through untouched and sent back in the result, so the caller knows which of its
     * entries was edited.
     */
    private int mCurrentPosition;
    private boolean mIsEdit;
    /**
     * In edit mode, this supplies every preset value and, for hourly rooms, the morning or
     * afternoon choice.
     */
    private AuctionRoomListBean mEditAuctionRoomListBean;
    /**
     * Holds the caller's other pending entries. checkAuctionTime uses those with the same room id
     * as extra booked periods.
     */
    private List<AuctionRoomListBean> mList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_launch_auction_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.building_launch_auction));
        // These extra keys match the ones written back in JumpToStartAuctionListActivity, so an
        // edited entry makes the round trip with the same names.
        mHouseId = getIntent().getStringExtra("houseId");
        mIsEdit = getIntent().getBooleanExtra("isEdit", false);
        mCurrentPosition = getIntent().getIntExtra("currentPosition", 0);
        mEditAuctionRoomListBean = (AuctionRoomListBean) getIntent().getSerializableExtra("action_data_one");
        mList = (List<AuctionRoomListBean>) getIntent().getSerializableExtra("mList");
        // Listeners are attached before the room request goes out. The reply then fills the list
        // through setRoomData or setEditData.
        initLister();
        getWillliveRoomNamesByHouseId();
    }

    /**
     * Builds the room picker from the current list. When the list holds exactly one room, it
     * pre-selects that room and fills the room type, rent type and market price from it, so the
     * user can skip the picker.
     */
    private void setRoomData() {
        //如果只右一个房间就默认选中
        if (mWillliveRoomNamesList != null && mWillliveRoomNamesList.size() == 1) {
            mWillliveRoomNamesBean = mWillliveRoomNamesList.get(0);
            tvRoomName.setText(mWillliveRoomNamesBean.roomName);
            mWillliveRoomNamesBean.isSelected = true;
            setRoomType(mWillliveRoomNamesBean);
            setRentType(mWillliveRoomNamesBean.rentType, "" + mWillliveRoomNamesBean.dailyPrice);
            llRentType.setVisibility(View.VISIBLE);
            mSelectedRentType = mWillliveRoomNamesBean.rentType;
        }
        // A new adapter is created on each call, so calling this again after a selection redraws
        // the list with the updated isSelected flags.
        mRoomSelectAdapter = new RoomSelectAdapter(mWillliveRoomNamesList, this, onClickListener);
        recyclerviewRoomName.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerviewRoomName.setAdapter(mRoomSelectAdapter);
    }

    /**
     * Restores an existing entry for editing. It marks the list item whose id equals the entry's
     * roomNameId as selected and makes that item the current room, then copies every stored date,
     * time and price into the views.
     */
    private void setEditData() {
        if (mIsEdit) {
            tvRoomName.setText(mEditAuctionRoomListBean.roomName);
            if (mWillliveRoomNamesList != null && mWillliveRoomNamesList.size() > 0) {
                for (int i = 0; i < mWillliveRoomNamesList.size(); i++) {
                    // If no list item matches, mWillliveRoomNamesBean stays the empty bean. Later
                    // price and id reads would then come from it.
                    if (mEditAuctionRoomListBean.roomNameId.equals(mWillliveRoomNamesList.get(i).id)) {
                        mWillliveRoomNamesList.get(i).isSelected = true;
                        mWillliveRoomNamesBean = mWillliveRoomNamesList.get(i);
                    }
                }
            }
            mRoomSelectAdapter = new RoomSelectAdapter(mWillliveRoomNamesList, this, onClickListener);
            recyclerviewRoomName.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerviewRoomName.setAdapter(mRoomSelectAdapter);
            // The room type is taken as stored text from the entry, not rebuilt from room counts
            // as setRoomType does. The row is hidden when the text is empty.
            tvRoomType.setText(StringUtil.isNotEmpty(mEditAuctionRoomListBean.roomType) ? mEditAuctionRoomListBean.roomType : "");
            tvRoomType.setVisibility(StringUtil.isEmpty(mEditAuctionRoomListBean.roomType) ? View.GONE : View.VISIBLE);
            setRentType(mEditAuctionRoomListBean.rentType, "" + mEditAuctionRoomListBean.dayPrice);
            llRentType.setVisibility(View.VISIBLE);
            mSelectedRentType = mEditAuctionRoomListBean.rentType;
            tvInStartTime.setText(mEditAuctionRoomListBean.startCheckInTime);
            tvInStartData.setText(mEditAuctionRoomListBean.startCheckInDate);
            tvInEndTime.setText(mEditAuctionRoomListBean.endCheckInTime);
            tvInEndData.setText(mEditAuctionRoomListBean.endCheckInDate);
            tvAuctionStartTime.setText(mEditAuctionRoomListBean.startAuctionTime);
            tvAuctionStartData.setText(mEditAuctionRoomListBean.startAuctionDate);
            tvAuctionEndTime.setText(mEditAuctionRoomListBean.endAuctionTime);
            tvAuctionEndData.setText(mEditAuctionRoomListBean.endAuctionDate);
            tvPreviewStartTime.setText(mEditAuctionRoomListBean.startPreviewTime);
            tvPreviewStartData.setText(mEditAuctionRoomListBean.startPreviewDate);
            tvPreviewEndTime.setText(mEditAuctionRoomListBean.endPreviewTime);
            tvPreviewEndData.setText(mEditAuctionRoomListBean.endPreviewDate);

            // The prices are shown by string concatenation of the stored doubles, so a whole price
            // such as 200 appears as "200.0".
            etStartPrice.setText("" + mEditAuctionRoomListBean.campaignPrice);
            etFixedPrice.setText("" + mEditAuctionRoomListBean.promotePrice);
        }
    }

    /**
     * Sends every tappable view to the single onClickListener, which switches on the view id. The
     * room rows reach the same listener because it is handed to RoomSelectAdapter.
     */
    private void initLister() {
        tvRoomName.setOnClickListener(onClickListener);
        llRentTypeDay.setOnClickListener(onClickListener);
        llRentTypeHour.setOnClickListener(onClickListener);
        ivHourType.setOnClickListener(onClickListener);
        ivDayType.setOnClickListener(onClickListener);
        tvInStartData.setOnClickListener(onClickListener);
        tvAuctionStartTime.setOnClickListener(onClickListener);
        tvAuctionEndTime.setOnClickListener(onClickListener);
        llAm.setOnClickListener(onClickListener);
        llPm.setOnClickListener(onClickListener);
        ivPm.setOnClickListener(onClickListener);
        ivAm.setOnClickListener(onClickListener);
        tvInStartData.setOnClickListener(onClickListener);
        tvAuctionEndTime.setOnClickListener(onClickListener);
        tvAuctionStartTime.setOnClickListener(onClickListener);
        tvStartAuction.setOnClickListener(onClickListener);
    }

    /**
     * The reply is handled in handleMessage case 1, which fills the room list.
     */
    private void getWillliveRoomNamesByHouseId() {
        Map<String, String> params = new TreeMap<>();
        params.put("houseId", mHouseId);
        mPresenter.getWillliveRoomNamesByHouseId(Message.obtain(this, params));
    }

    /**
     * Uses the id of the currently selected room. The reply is handled in handleMessage case 2,
     * which runs the overlap check.
     */
    private void getAuctionRoomListByRoomNameId() {
        Map<String, String> params = new TreeMap<>();
        params.put("roomNameId", mWillliveRoomNamesBean.id);
        mPresenter.getAuctionRoomListByRoomNameId(Message.obtain(this, params));
    }

    /**
     * All clicks share this listener. Rent-type clicks reset or preset the time and date views,
     * the two hour dialogs keep a two-hour minimum auction window, the date picker derives every
     * other date, and the submit click runs checkInput before the server check.
     */
    private View.OnClickListener onClickListener = (view) -> {
        switch (view.getId()) {
            case R.id.tv_room_name:
                // Tapping the room name toggles the room list open and closed.
                recyclerviewRoomName.setVisibility(recyclerviewRoomName.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_hour_type:
            case R.id.ll_rent_type_hour:
                ivHourType.setSelected(true);
                ivDayType.setSelected(false);
                llHourView.setVisibility(View.VISIBLE);
                // Times, dates, the AM/PM marks and the price are cleared only when switching to
                // hourly from another type. Tapping hourly again therefore keeps what was already
                // entered.
                if (mSelectedRentType != 1) {
                    clearTime();
                    clearDate();
                    ivAm.setSelected(false);
                    ivPm.setSelected(false);
                    tvMarketPrice.setText("");
                }
                mSelectedRentType = 1;
                break;
            case R.id.iv_pm:
            case R.id.ll_pm:
                ivAm.setSelected(false);
                ivPm.setSelected(true);
                // The afternoon slot fixes check-in at 13:30–17:30. The auction runs 08:00–20:00,
                // and the preview ends at 07:59:59, just before the auction start.
                tvInStartTime.setText("13:30:00");
                tvInEndTime.setText("17:30:00");
                tvAuctionStartTime.setText("08:00:00");
                tvAuctionEndTime.setText("20:00:00");
                tvPreviewStartTime.setText("08:00:00");
                tvPreviewEndTime.setText("07:59:59");
                tvMarketPrice.setText("￥" + mWillliveRoomNamesBean.timeAfternoonPrice);
                break;
            case R.id.iv_am:
            case R.id.ll_am:
                ivAm.setSelected(true);
                ivPm.setSelected(false);
                // The morning slot differs from the afternoon one only in check-in, 08:00–12:00,
                // and in using the morning price. setRentType relies on this "08:00" start to
                // recognise a morning entry when editing.
                tvInStartTime.setText("08:00:00");
                tvInEndTime.setText("12:00:00");
                tvAuctionStartTime.setText("08:00:00");
                tvAuctionEndTime.setText("20:00:00");
                tvPreviewStartTime.setText("08:00:00");
                tvPreviewEndTime.setText("07:59:59");
                tvMarketPrice.setText("￥" + mWillliveRoomNamesBean.timeMorningPrice);
                break;
            case R.id.iv_day_type:
            case R.id.ll_rent_type_day:
                ivHourType.setSelected(false);
                ivDayType.setSelected(true);
                llHourView.setVisibility(View.GONE);
                // Daily rent fixes check-in at 08:00–14:00 with the same auction and preview times
                // as the hourly slots. Dates are cleared only when switching from another type.
                tvInStartTime.setText("08:00:00");
                tvInEndTime.setText("14:00:00");
                tvAuctionStartTime.setText("08:00:00");
                tvAuctionEndTime.setText("20:00:00");
                tvPreviewStartTime.setText("08:00:00");
                tvPreviewEndTime.setText("07:59:59");
                if (mSelectedRentType != 2) {
                    clearDate();
                }
                mSelectedRentType = 2;
                tvMarketPrice.setText("￥" + mWillliveRoomNamesBean.dailyPrice);
                break;
            case R.id.tv_auction_start_time:
                // Picking an auction start hour also moves the preview window so that it ends one
                // second before the auction starts and lasts 24 hours.
                new AlertDialog.Builder(this).setItems(listStartHour, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String start_time = listStartHour[which];
                        tvAuctionStartTime.setText(start_time + ":00:00");
                        int mStartHour = Integer.valueOf(start_time);

                        Calendar tempCalendar = Calendar.getInstance();
                        tempCalendar.set(Calendar.HOUR_OF_DAY, mStartHour);
                        // The hour arithmetic is done on a Calendar so that going below midnight
                        // wraps onto the previous day. For example, start 10 gives 09 here and a
                        // preview end of "09:59:59".
                        tempCalendar.add(Calendar.HOUR_OF_DAY, -1);

                        String endPreviewTime = String.format(Locale.getDefault(), "%02d", tempCalendar.get(Calendar.HOUR_OF_DAY)) + ":59:59";
                        tvPreviewEndTime.setText(endPreviewTime);
                        // Stepping back another 23 hours, 24 in total from the start hour, lands
                        // on the same hour of the previous day. Start 10 gives a preview start of
                        // "10:00:00", and start 08 gives "08:00:00".
                        tempCalendar.add(Calendar.HOUR_OF_DAY, -23);

                        String startPreviewTime = String.format(Locale.getDefault(), "%02d", tempCalendar.get(Calendar.HOUR_OF_DAY)) + ":00:00";
                        tvPreviewStartTime.setText(startPreviewTime);

                        String endTime = tvAuctionEndTime.getText().toString();
                        if (!TextUtils.isEmpty(endTime)) {
                            // The end hour is read back from the end view's "HH:mm:ss" text. For
                            // example, start 17 with end 18 gives a gap of 1, so the end is pushed
                            // to 19. The pushed value is at least 10, so it needs no zero padding.
                            int min = Integer.valueOf(endTime.split(":")[0]) - mStartHour;
                            if (min < 2) {
                                ToastUtil.showShort("最小间隔两小时");
                                int value = mStartHour + 2;
                                tvAuctionEndTime.setText(value + ":00:00");
                            }
                        }
                    }
                }).show();
                break;
            case R.id.tv_auction_end_time:
                new AlertDialog.Builder(this).setItems(listEndHour, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an end hour that leaves less than two hours pulls the start back
                        // instead. For example, end 10 with start 12 gives a gap of -2, so the
                        // start becomes 08. The preview is then recomputed from 08, giving
                        // 07:59:59 and 08:00:00.
                        String end_time = listEndHour[which];
                        tvAuctionEndTime.setText(end_time + ":00:00");
                        String startTime = tvAuctionStartTime.getText().toString();
                        if (!TextUtils.isEmpty(startTime)) {
                            int startHour = Integer.valueOf(startTime.split(":")[0]);
                            int endHour = Integer.valueOf(end_time);
                            int min = endHour - startHour;
                            if (min < 2) {
                                ToastUtil.showShort("最小间隔两小时");
                                int value = endHour - 2;
                                tvAuctionStartTime.setText(String.format(Locale.getDefault(), "%02d", value) + ":00:00");

                                Calendar tempCalendar = Calendar.getInstance();
                                tempCalendar.set(Calendar.HOUR_OF_DAY, value);
                                tempCalendar.add(Calendar.HOUR_OF_DAY, -1);

                                String endPreviewTime = String.format(Locale.getDefault(), "%02d", tempCalendar.get(Calendar.HOUR_OF_DAY)) + ":59:59";
                                tvPreviewEndTime.setText(endPreviewTime);
                                tempCalendar.add(Calendar.HOUR_OF_DAY, -23);

                                String startPreviewTime = String.format(Locale.getDefault(), "%02d", tempCalendar.get(Calendar.HOUR_OF_DAY)) + ":00:00";
                                tvPreviewStartTime.setText(startPreviewTime);
                            }
                        }
                    }
                }).show();
                break;
            case R.id.tv_in_start_data:
                // A rent type must be known first, because the end check-in date depends on it.
                if (mSelectedRentType == 0) {
                    ToastUtil.showShort("请先选择出租类型");
                    return;
                }
                Calendar c = Calendar.getInstance();
                // The earliest check-in day is three days from today. The picker opens on that
                // day.
                c.add(Calendar.DAY_OF_MONTH, 3);
                DatePickerDialog dpd = new DatePickerDialog(StartAuctionActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        String mMonth = String.format(Locale.getDefault(), "%02d", month + 1);
                        String mDay = String.format(Locale.getDefault(), "%02d", day);
                        tvInStartData.setText(String.format(Locale.getDefault(), "%d-%s-%s", year, mMonth, mDay));
                        // Hourly check-in starts and ends on the same day. Daily check-in ends on
                        // the next day, computed with Calendar so that month and year ends roll
                        // over.
                        if (mSelectedRentType == 1) {
                            tvInEndData.setText(String.format(Locale.getDefault(), "%d-%s-%s", year, mMonth, mDay));
                        } else {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, month, day);
                            calendar.add(Calendar.DATE, 1);
                            String endCheckInMonth = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MONTH) + 1);
                            String endCheckInDay = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DAY_OF_MONTH));
                            tvInEndData.setText(String.format(Locale.getDefault(), "%d-%s-%s", calendar.get(Calendar.YEAR), endCheckInMonth, endCheckInDay));
                        }

                        // The auction, which starts and ends on the same day, and the preview end
                        // both fall one day before check-in. For check-in day D, the auction day
                        // is D-1.
                        mInStartData.set(year, month, day);
                        mInStartData.add(Calendar.DAY_OF_MONTH, -1);
                        String mAuctionStartData = String.format(Locale.getDefault(), "%d-%s-%s", mInStartData.get(Calendar.YEAR), String.format(Locale.getDefault(), "%02d", (mInStartData.get(Calendar.MONTH) + 1)), String.format(Locale.getDefault(), "%02d", mInStartData.get(Calendar.DAY_OF_MONTH)));
                        tvAuctionStartData.setText(mAuctionStartData);
                        tvAuctionEndData.setText(mAuctionStartData);

                        String mPreviewEndData = String.format(Locale.getDefault(), "%d-%s-%s", mInStartData.get(Calendar.YEAR), String.format(Locale.getDefault(), "%02d", (mInStartData.get(Calendar.MONTH) + 1)), String.format(Locale.getDefault(), "%02d", mInStartData.get(Calendar.DAY_OF_MONTH)));
                        tvPreviewEndData.setText(mPreviewEndData);

                        // A second step back gives the preview start day, D-2. With the preview
                        // times from the hour dialogs, the preview therefore spans the 24 hours
                        // ending just before the auction starts.
                        mInStartData.add(Calendar.DAY_OF_MONTH, -1);
                        String mPreviewStartData = String.format(Locale.getDefault(), "%d-%s-%s", mInStartData.get(Calendar.YEAR), String.format(Locale.getDefault(), "%02d", (mInStartData.get(Calendar.MONTH) + 1)), String.format(Locale.getDefault(), "%02d", mInStartData.get(Calendar.DAY_OF_MONTH)));
                        tvPreviewStartData.setText(mPreviewStartData);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                // The minimum date is set to midnight of the earliest day, so that the whole day
                // stays selectable. This runs after the dialog was given its initial date.
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                dpd.getDatePicker().setMinDate(c.getTimeInMillis());
                dpd.show();
                break;
            case R.id.tv_start_auction:
                // Local validation runs first. The server call happens only if all fields pass,
                // and its reply may still reject the period in handleMessage.
                if (checkInput()) {
                    getAuctionRoomListByRoomNameId();
                }
                break;
            // Room rows carry their list position in the view tag. The clicked item becomes the
            // current room and the only one flagged as selected.
            case R.id.ll_select_room_item:
                int position = (int) view.getTag();
                mWillliveRoomNamesBean = mWillliveRoomNamesList.get(position);
                tvRoomName.setText(mWillliveRoomNamesBean.roomName);
                for (int i = 0; i < mWillliveRoomNamesList.size(); i++) {
                    mWillliveRoomNamesList.get(i).isSelected = position == i;
                }
                mSelectedRentType = mWillliveRoomNamesBean.rentType;
                recyclerviewRoomName.setVisibility(View.GONE);
                llRentType.setVisibility(View.VISIBLE);
                // Rebuilds the adapter so the highlight moves. setRentType then resets the time
                // and date views to the new room's rent type.
                setRoomData();
                setRoomType(mWillliveRoomNamesBean);
                setRentType(mWillliveRoomNamesBean.rentType, "" + mWillliveRoomNamesBean.dailyPrice);

                // The AM/PM marks are cleared after every room change, so an hourly slot must be
                // picked again for the new room.
                ivAm.setSelected(false);
                ivPm.setSelected(false);
                break;
        }
    };

    /**
     * Shows the rent-type choices the room allows and sets the matching defaults. Here 3 means
     * both, 2 daily only and 1 hourly only. roomMoney is only used for daily rooms; hourly prices
     * come from the room beans.
     */
    private void setRentType(int rentType, String roomMoney) {
        // With both types on offer, neither is pre-selected, so checkInput rejects a submit until
        // the user taps hourly or daily.
        if (3 == rentType) {
            llRentTypeHour.setVisibility(View.VISIBLE);
            llRentTypeDay.setVisibility(View.VISIBLE);
            ivHourType.setVisibility(View.VISIBLE);
            ivDayType.setVisibility(View.VISIBLE);
            llHourView.setVisibility(View.GONE);
            ivHourType.setSelected(false);
            ivDayType.setSelected(false);
            mSelectedRentType = 3;
            tvMarketPrice.setText("");
            clearTime();
        } else if (2 == rentType) {
            llRentTypeHour.setVisibility(View.GONE);
            // The daily icon is hidden but still marked selected. That alone satisfies
            // checkInput's rent-type check for daily-only rooms.
            ivDayType.setVisibility(View.GONE);
            llRentTypeDay.setVisibility(View.VISIBLE);
            llHourView.setVisibility(View.GONE);
            ivHourType.setSelected(false);
            ivDayType.setSelected(true);
            tvMarketPrice.setText("￥" + roomMoney);//市场价
            tvInStartTime.setText("08:00:00");
            tvInEndTime.setText("14:00:00");
            tvAuctionStartTime.setText("08:00:00");
            tvAuctionEndTime.setText("20:00:00");
            tvPreviewStartTime.setText("08:00:00");
            tvPreviewEndTime.setText("07:59:59");
            mSelectedRentType = 2;
            // In edit mode, the dates restored by setEditData are kept. Otherwise the previous
            // room's dates are wiped.
            if (!mIsEdit) {
                clearDate();
            }
        } else if (1 == rentType) {
            llRentTypeHour.setVisibility(View.VISIBLE);
            llRentTypeDay.setVisibility(View.GONE);
            ivHourType.setVisibility(View.GONE);
            llHourView.setVisibility(View.VISIBLE);
            ivHourType.setSelected(true);
            ivDayType.setSelected(false);
            mSelectedRentType = 1;
            if (mIsEdit) {
                // A restored start time such as "08:00:00" marks the morning slot. Any start time
                // without "8:00", such as "13:30:00", is treated as afternoon.
                if (mEditAuctionRoomListBean.startCheckInTime.contains("8:00")) {
                    ivAm.setSelected(true);
                    ivPm.setSelected(false);
                    tvMarketPrice.setText("￥" + mEditAuctionRoomListBean.timeMorningPrice);
                } else {
                    ivAm.setSelected(false);
                    ivPm.setSelected(true);
                    tvMarketPrice.setText("￥" + mEditAuctionRoomListBean.timeAfternoonPrice);
                }
            } else {
                // A new hourly-only room starts with no slot, price, times or dates until AM or PM
                // is tapped.
                tvMarketPrice.setText("");
                clearTime();
                clearDate();
            }
        }
    }

    private void clearTime() {
        tvInStartTime.setText("");
        tvInEndTime.setText("");
        tvAuctionStartTime.setText("");
        tvAuctionEndTime.setText("");
        tvPreviewStartTime.setText("");
        tvPreviewEndTime.setText("");
    }

    private void clearDate() {
        tvInStartData.setText("");
        tvInEndData.setText("");
        tvAuctionStartData.setText("");
        tvAuctionEndData.setText("");
        tvPreviewStartData.setText("");
        tvPreviewEndData.setText("");
    }

    /**
     * Builds the layout text from the room counts. A missing or empty count shows as 0, so counts
     * 2, 1 and 1 with the other two missing give "2室1厅1卫0厨0阳台". Without a willLiveHouseRoom, the
     * whole row is hidden.
     */
    private void setRoomType(GetRoomListResut.DataBean.WillliveRoomNamesBean bean) {
        if (null != bean.willLiveHouseRoom) {
            StringBuilder roomType = new StringBuilder();
            String roomMumber = bean.willLiveHouseRoom.roomMumber;
            String officeMumber = bean.willLiveHouseRoom.officeMumber;
            String toiletMumber = bean.willLiveHouseRoom.toiletMumber;//卫生间
            String kitchenMumber = bean.willLiveHouseRoom.kitchenMumber;
            String balcongMumber = bean.willLiveHouseRoom.balcongMumber;
            roomType.append((StringUtil.isNotEmpty(roomMumber) ? roomMumber : "0") + "室")
                    .append((StringUtil.isNotEmpty(officeMumber) ? officeMumber : "0") + "厅")
                    .append((StringUtil.isNotEmpty(toiletMumber) ? toiletMumber : "0") + "卫")
                    .append((StringUtil.isNotEmpty(kitchenMumber) ? kitchenMumber : "0") + "厨")
                    .append((StringUtil.isNotEmpty(balcongMumber) ? balcongMumber : "0") + "阳台");
            tvRoomType.setText(roomType);
            llRoomType.setVisibility(View.VISIBLE);
        } else {
            llRoomType.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter replies arrive here. Case 1 carries the room names and case 2 the auctions already
     * set for the selected room.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1:
                GetRoomListResut result = (GetRoomListResut) message.obj;
                if (result != null) {
                    GetRoomListResut.DataBean data = result.data;
                    if (data != null) {
                        // When data is null, the previous list is kept. Edit mode or new mode then
                        // decides whether the list is shown with the edited room pre-selected or
                        // with automatic single-room selection.
                        mWillliveRoomNamesList = data.willliveRoomNames;
                    }
                    if (mIsEdit) {
                        setEditData();
                    } else {
                        setRoomData();
                    }
                }
                break;
            case 2:
                GetAuctionListByRoomIdResult getAuctionListByRoomIdResult = (GetAuctionListByRoomIdResult) message.obj;
                // Code 1 is success. An empty auction list is still checked against the pending
                // entries of the same room.
                if (getAuctionListByRoomIdResult.code == 1) {
                    List<GetAuctionListByRoomIdResult.DataBean> auctionList = getAuctionListByRoomIdResult.data;
                    // A null list skips the overlap check entirely and returns the entry straight
                    // away. A non-null list, even an empty one, goes through checkAuctionTime,
                    // which also adds the caller's pending entries.
                    if (auctionList != null) {
                        //拍卖日期冲突
                        if (checkAuctionTime(auctionList)) {
                            JumpToStartAuctionListActivity();
                        }
                    } else {
                        JumpToStartAuctionListActivity();
                    }
                } else {
                    ToastUtil.showShort(getAuctionListByRoomIdResult.msg);
                }
                break;
        }
    }


    /**
     * Copies the current room, rent type and every date and time view into a new entry. It returns
     * that entry to the caller with RESULT_OK and closes the screen. It is reached only after
     * checkInput and the overlap check have passed.
     */
    private void JumpToStartAuctionListActivity() {
        AuctionRoomListBean auctionRoomListBean = new AuctionRoomListBean();
        auctionRoomListBean.roomNameId = mWillliveRoomNamesBean.id;
        auctionRoomListBean.roomName = tvRoomName.getText().toString().trim();
        auctionRoomListBean.roomType = tvRoomType.getText().toString().trim();
        auctionRoomListBean.rentType = mSelectedRentType;
        auctionRoomListBean.dayPrice = mWillliveRoomNamesBean.dailyPrice;
        auctionRoomListBean.timeMorningPrice = mWillliveRoomNamesBean.timeMorningPrice;
        auctionRoomListBean.timeAfternoonPrice = mWillliveRoomNamesBean.timeAfternoonPrice;
        // Each entry stands for exactly one room.
        auctionRoomListBean.roomNumber = 1;
        auctionRoomListBean.startCheckInTime = tvInStartTime.getText().toString().trim();
        auctionRoomListBean.startCheckInDate = tvInStartData.getText().toString().trim();
        auctionRoomListBean.endCheckInTime = tvInEndTime.getText().toString().trim();
        auctionRoomListBean.endCheckInDate = tvInEndData.getText().toString().trim();
        auctionRoomListBean.startAuctionTime = tvAuctionStartTime.getText().toString().trim();
        auctionRoomListBean.startAuctionDate = tvAuctionStartData.getText().toString().trim();
        auctionRoomListBean.endAuctionTime = tvAuctionEndTime.getText().toString().trim();
        auctionRoomListBean.endAuctionDate = tvAuctionEndData.getText().toString().trim();
        auctionRoomListBean.startPreviewTime = tvPreviewStartTime.getText().toString().trim();
        auctionRoomListBean.startPreviewDate = tvPreviewStartData.getText().toString().trim();
        auctionRoomListBean.endPreviewTime = tvPreviewEndTime.getText().toString().trim();
        auctionRoomListBean.endPreviewDate = tvPreviewEndData.getText().toString().trim();
        // Both prices already passed Double.parseDouble in checkInput, so these parses reuse
        // validated text.
        auctionRoomListBean.campaignPrice = Double.parseDouble(etStartPrice.getText().toString().trim());
        auctionRoomListBean.promotePrice = Double.parseDouble(etFixedPrice.getText().toString().trim());

        Intent intent = new Intent();
        intent.putExtra("action_data_one", auctionRoomListBean);
        intent.putExtra("isEdit", mIsEdit);
        intent.putExtra("currentPosition", mCurrentPosition);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Checks the fields in a fixed order and shows a toast for the first failure: room, rent type,
     * check-in start, starting price, then fixed price. It does not check the end dates, auction
     * fields or preview fields, which other steps fill in automatically.
     */
    private boolean checkInput() {
        // These strings are composed before any check, so they are set even when validation fails.
        startCheckInTime = tvInStartData.getText().toString().trim() + " " + tvInStartTime.getText().toString().trim();
        endCheckInTime = tvInEndData.getText().toString().trim() + " " + tvInEndTime.getText().toString().trim();
        startAuctionTime = tvAuctionStartData.getText().toString().trim() + " " + tvAuctionStartTime.getText().toString().trim();
        endAuctionTime = tvAuctionEndData.getText().toString().trim() + " " + tvAuctionEndTime.getText().toString().trim();
        startPreviewTime = tvPreviewStartData.getText().toString().trim() + " " + tvPreviewStartTime.getText().toString().trim();
        endPreviewTime = tvPreviewEndData.getText().toString().trim() + " " + tvPreviewEndTime.getText().toString().trim();
        if (StringUtil.isEmpty(tvRoomName.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.select_room));
            return false;
        }
        // The hourly and daily icons' selected state is the only record of the chosen type here.
        // mSelectedRentType is not consulted.
        if (!ivHourType.isSelected() && !ivDayType.isSelected()) {
            ToastUtil.showShort(getString(R.string.select_auction_type));
            return false;
        }
        if (StringUtil.isEmpty(tvInStartData.getText().toString().trim()) || StringUtil.isEmpty(tvInStartTime.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.select_start_date));
            return false;
        }
        if (StringUtil.isEmpty(etStartPrice.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.input_start_money));
            return false;
        }
        try {
            // A starting price of 0 is rejected. Text that is not a number is caught and reported
            // as a missing starting price.
            if (Double.parseDouble(etStartPrice.getText().toString().trim()) == 0) {
                ToastUtil.showShort(getString(R.string.no_zero));
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showShort(getString(R.string.input_start_money));
            return false;
        }
        if (StringUtil.isEmpty(etFixedPrice.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.input_fixed_price_money));
            return false;
        }
        try {
            // The fixed price must be strictly higher than the starting price. For example, start
            // 100 with fixed 100 is rejected, while fixed 100.01 passes.
            if (Double.parseDouble(etFixedPrice.getText().toString().trim()) <= Double.parseDouble(etStartPrice.getText().toString().trim())) {
                ToastUtil.showShort(getString(R.string.fixed_price_too_low));
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showShort(getString(R.string.input_fixed_price_money));
            return false;
        }
        return true;
    }


    /**
     * Returns true when the new check-in period overlaps none of the booked ones. The booked
     * periods are the server's list plus the caller's pending entries for the same room, and those
     * are appended to the passed list itself.
     */
    private boolean checkAuctionTime(List<GetAuctionListByRoomIdResult.DataBean> auctionList) {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                // Pending entries are turned into "date time" strings in the same pattern as the
                // server entries, so both kinds are parsed the same way below.
                if (mList.get(i).roomNameId.equals(mWillliveRoomNamesBean.id)) {
                    GetAuctionListByRoomIdResult.DataBean data = new GetAuctionListByRoomIdResult.DataBean();
                    data.startCheckInTime = mList.get(i).startCheckInDate + " " + mList.get(i).startCheckInTime;
                    data.endCheckInTime = mList.get(i).endCheckInDate + " " + mList.get(i).endCheckInTime;
                    auctionList.add(data);
                }
            }
        }
        String startDate = tvInStartData.getText().toString().trim();
        String endDate = tvInEndData.getText().toString().trim();
        String startTime = tvInStartTime.getText().toString().trim();
        String endTime = tvInEndTime.getText().toString().trim();

        // The new period is parsed from the check-in views using the same pattern as the booked
        // entries.
        long startTimeLong = DateUtil.parseTime(startDate + " " + startTime, "yyyy-MM-dd HH:mm:ss").getTime();
        long endTimeLong = DateUtil.parseTime(endDate + " " + endTime, "yyyy-MM-dd HH:mm:ss").getTime();
        long currentStartTimeLong;
        long currentendTimeLong;
        for (int i = 0; i < auctionList.size(); i++) {
            // Entries missing either end are skipped and never block the new period.
            if (auctionList.get(i).startCheckInTime != null && auctionList.get(i).endCheckInTime != null) {
                currentStartTimeLong = DateUtil.parseTime(auctionList.get(i).startCheckInTime, "yyyy-MM-dd HH:mm:ss").getTime();
                currentendTimeLong = DateUtil.parseTime(auctionList.get(i).endCheckInTime, "yyyy-MM-dd HH:mm:ss").getTime();
                // Three inclusive tests cover every overlap: the new start inside a booked period,
                // the new end inside it, or the new period enclosing it. For example, new
                // 08:00–14:00 against booked 13:30–17:30 on the same day is caught by the second
                // test. A new start exactly at a booked end also counts as a clash.
                if (startTimeLong >= currentStartTimeLong && startTimeLong <= currentendTimeLong) {
                    ToastUtil.showShort("该时间段内已经发起过一次拍卖，请您选择其它时间");
                    return false;
                } else if (endTimeLong >= currentStartTimeLong && endTimeLong <= currentendTimeLong) {
                    ToastUtil.showShort("该时间段内已经发起过一次拍卖，请您选择其它时间");
                    return false;
                } else if (startTimeLong <= currentStartTimeLong && endTimeLong >= currentendTimeLong) {
                    ToastUtil.showShort("该时间段内已经发起过一次拍卖，请您选择其它时间");
                    return false;
                }
            }
        }
        return true;

    }

    @Override
    protected StartAuctionPresenter getPresenter() {
        // A new presenter is returned on each call. Its lifetime is managed by BaseActivity.
        return new StartAuctionPresenter();
    }

    /**
     * Loading and message callbacks from the presenter are ignored. Results and errors reach the
     * user only through handleMessage toasts.
     */
    @Override
    public void showLoading(boolean loading, int flag) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
