/*
 * Sets up an auction for the house whose id arrives in the launching intent, collecting rent type,
 * check-in dates and times, auction and preview windows, priced rooms and agreement to the rules.
 * On creation it asks the presenter for an hourly and a daily room list, and handleMessage stores
 * them and hides any rent-type button whose list is empty. Picking a rent type points houseRooms
 * at one list and resets dates, times and room picks. A room pick runs RoomDialog, then
 * RoomPriceDialog, and ends as an entry in createHouseAuctionBody plus a tagged row in
 * llSelectRoom. The date and hour pickers derive the auction and preview fields from the check-in
 * date and the auction start hour.
 */
package com.garvidex.owner.activity.auction;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.HtmlNomalActivity;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.CreateHouseAuctionBody;
import com.garvidex.owner.dialog.RoomDialog;
import com.garvidex.owner.dialog.RoomPriceDialog;
import com.garvidex.owner.entity.GetWillliveHouseRoom;
import com.garvidex.owner.entity.auction.HouseRoom;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.LaunchAuctionPresenter;
import com.garvidex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Acts as its own view for the presenter and as the listener for both room dialogs, so the
 * room-selection flow comes back through onClickRoomComplete and then onInputRoomPriceComplete.
 */
public class LaunchAuctionActivity extends BaseActivity<LaunchAuctionPresenter> implements IView, RoomDialog.SelectRoomListener, RoomPriceDialog.RoomPriceListener {


    @BindView(R.id.fl_house_room)
    FrameLayout flHouseRoom;
    @BindView(R.id.tv_in_start_data)
    TextView tvInStartData;
    @BindView(R.id.tv_in_start_time)
    TextView tvInStartTime;
    @BindView(R.id.tv_in_end_data)
    TextView tvInEndData;
    @BindView(R.id.tv_in_end_time)
    TextView tvInEndTime;
    @BindView(R.id.tv_auction_start_data)
    TextView tvAuctionStartData;
    @BindView(R.id.tv_auction_start_time)
    TextView tvAuctionStartTime;
    @BindView(R.id.tv_auction_end_data)
    TextView tvAuctionEndData;
    @BindView(R.id.tv_auction_end_time)
    TextView tvAuctionEndTime;
    @BindView(R.id.tv_preview_start_data)
    TextView tvPreviewStartData;
    @BindView(R.id.tv_preview_start_time)
    TextView tvPreviewStartTime;
    @BindView(R.id.tv_preview_end_data)
    TextView tvPreviewEndData;
    @BindView(R.id.tv_preview_end_time)
    TextView tvPreviewEndTime;
    @BindView(R.id.ctv_ok_rule)
    CheckedTextView ctvOkRule;

    @BindView(R.id.tv_rule_left)
    TextView tvRuleLeft;
    @BindView(R.id.tv_rule_right)
    TextView tvRuleRight;

    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.rb_rent_1)
    RadioButton rbRentTime;
    @BindView(R.id.rb_rent_2)
    RadioButton rbRentDay;

    @BindView(R.id.rg_rent)
    RadioGroup rgRent;
    @BindView(R.id.ll_select_room)
    LinearLayout llSelectRoom;
    /**
     * Divider or header shown together with llSelectRoom; it is hidden whenever no priced room
     * rows remain.
     */
    @BindView(R.id.ll_select_view)
    View llSelectView;
    @BindView(R.id.bt_ok)
    Button btOk;

    private String houseId;

    /**
     * Index into houseRooms of the room waiting for a price; onInputRoomPriceComplete reads it
     * after the price dialog closes.
     */
    private int mPosition;

    /**
     * Points at houseRoomsByTime or houseRoomsByDay, depending on the checked rent type, and stays
     * null until one is checked; the room dialog and both room callbacks index into it.
     */
    ArrayList<HouseRoom> houseRooms;
    ArrayList<HouseRoom> houseRoomsByTime;
    ArrayList<HouseRoom> houseRoomsByDay;

    /**
     * Entry under construction between onClickRoomComplete, which sets its room id, and
     * onInputRoomPriceComplete, which fills its prices and adds it to the body.
     */
    private CreateHouseAuctionBody.WillliveAuctionRoomsBean willliveAuctionRoom;

    CreateHouseAuctionBody createHouseAuctionBody = new CreateHouseAuctionBody();
    /**
     * Scratch calendar reused by the check-in date picker to step back from the picked day; each
     * pick resets its year, month and day before stepping.
     */
    Calendar mInStartData = Calendar.getInstance();


    /**
     * Shared by both radio groups and told apart by group id.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getId()) {
                case R.id.rg_rent:
                    // Hourly rent: the period buttons in rgTime decide the times, so the check-in
                    // times are cleared and the end-date field loses its picker.
                    if (checkedId == R.id.rb_rent_1) {//时租
                        rgTime.setVisibility(View.VISIBLE);
                        tvInEndData.setOnClickListener(null);
                        tvInStartTime.setText(null);
                        tvInEndTime.setText(null);

                        houseRooms = houseRoomsByTime;
                    } else {
                        tvInEndData.setOnClickListener(onClickListener);
                        rgTime.setVisibility(View.GONE);
                        // clearCheck fires this same listener for rg_time with id -1, which takes
                        // the afternoon branch below; the fixed daily times set next overwrite
                        // those values, so these calls must stay after clearCheck.
                        rgTime.clearCheck();
                        tvInStartTime.setText("08:00:00");
                        tvInEndTime.setText("14:00:00");

                        tvAuctionStartTime.setText("08:00:00");
                        tvAuctionEndTime.setText("20:00:00");
                        tvPreviewStartTime.setText("08:00:00");
                        // A preview that ends at 07:59:59 is the 24-hour window just before an
                        // 08:00 auction start, the same rule the auction start-hour picker uses.
                        tvPreviewEndTime.setText("07:59:59");

                        houseRooms = houseRoomsByDay;

                    }
                    // Any rent-type change discards both dates and every room pick in both lists,
                    // so rooms chosen for one type never carry over to the other.
                    tvInStartData.setText(null);
                    tvInEndData.setText(null);
                    if (houseRoomsByTime != null) {
                        for (HouseRoom room : houseRoomsByTime) {
                            room.isSelect = false;
                        }
                    }
                    if (houseRoomsByDay != null) {
                        for (HouseRoom room : houseRoomsByDay) {
                            room.isSelect = false;
                        }
                    }
                    createHouseAuctionBody.willliveAuctionRooms.clear();
                    llSelectRoom.removeAllViews();
                    llSelectRoom.setVisibility(View.GONE);
                    llSelectView.setVisibility(View.GONE);
                    break;

                case R.id.rg_time:
                    // Any id other than the first period button, including -1 from clearCheck,
                    // lands in the afternoon period.
                    if (checkedId == R.id.rb_time_1) {
                        tvInStartTime.setText("08:00:00");
                        tvInEndTime.setText("12:00:00");
                    } else {
                        tvInStartTime.setText("13:30:00");
                        tvInEndTime.setText("17:30:00");
                    }
                    tvAuctionStartTime.setText("08:00:00");
                    tvAuctionEndTime.setText("20:00:00");
                    tvPreviewStartTime.setText("08:00:00");
                    tvPreviewEndTime.setText("07:59:59");
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Auction start hours run 08–18 and end hours 10–20, so the two-hour minimum gap can be
     * restored within either list.
     */
    String[] listStartHour = new String[]{"08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18"};
    String[] listEndHour = new String[]{"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};

    View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.fl_house_room:
                // houseRooms is null until a rent type is checked, so the room dialog cannot open
                // before that.
                if (houseRooms == null) {
                    ToastUtil.showShort("请先选中拍卖类型");
                    return;
                }
                RoomDialog roomDialog = new RoomDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", houseRooms);
                roomDialog.setArguments(bundle);
                roomDialog.show(getFragmentManager(), "room_dialog");
                break;

            case R.id.bt_ok:
                // Checks run in order and stop at the first failure with a toast: check-in date,
                // check-in time, at least one priced room, then the rule box.
                if (TextUtils.isEmpty(tvInStartData.getText().toString())) {
                    ToastUtil.showShort("请选择开始入住日期");
                    return;
                }

                if (TextUtils.isEmpty(tvInStartTime.getText().toString())) {
                    ToastUtil.showShort("请选择开始入住时间");
                    return;
                }


                //判断是否设置了房型
                if (createHouseAuctionBody.willliveAuctionRooms.isEmpty()) {
                    ToastUtil.showShort("请至少设置一个房型");
                    return;
                }

                //判断是否同意协议
                if (!ctvOkRule.isChecked()) {
                    ToastUtil.showShort("请同意协议");
                    return;
                }

                break;

            case R.id.ctv_ok_rule:
                ((CheckedTextView) view).toggle();
                break;

            case R.id.tv_in_start_data:
                Calendar inStartMin = Calendar.getInstance();
                // The earliest check-in is three days from now; the picker opens on that day.
                inStartMin.add(Calendar.DATE, 3);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            String mm = String.format(Locale.getDefault(), "%02d", monthOfYear + 1);
                            String dd = String.format(Locale.getDefault(), "%02d", dayOfMonth);
                            tvInStartData.setText(String.format(Locale.getDefault(), "%d-%s-%s", year, mm, dd));

                            mInStartData.set(year, monthOfYear, dayOfMonth);
                            // The auction runs on the day before check-in. For a check-in on the
                            // 10th, both auction dates are the 9th.
                            mInStartData.add(Calendar.DATE, -1);

                            String auctionEndData = String.format(Locale.getDefault(), "%d-%s-%s", mInStartData.get(Calendar.YEAR), String.format(Locale.getDefault(), "%02d", mInStartData.get(Calendar.MONTH) + 1), String.format(Locale.getDefault(), "%02d", mInStartData.get(Calendar.DATE)));
                            tvAuctionStartData.setText(auctionEndData);
                            tvAuctionEndData.setText(auctionEndData);


                            String previewEndData = String.format(Locale.getDefault(), "%d-%s-%s", mInStartData.get(Calendar.YEAR), String.format(Locale.getDefault(), "%02d", mInStartData.get(Calendar.MONTH) + 1), String.format(Locale.getDefault(), "%02d", mInStartData.get(Calendar.DATE)));


                            tvPreviewEndData.setText(previewEndData);


                            // A second step back gives the preview start, so a check-in on the
                            // 10th previews from the 8th to the 9th, matching the 24-hour preview
                            // times.
                            mInStartData.add(Calendar.DATE, -1);

                            String previewStartData = String.format(Locale.getDefault(), "%d-%s-%s", mInStartData.get(Calendar.YEAR), String.format(Locale.getDefault(), "%02d", mInStartData.get(Calendar.MONTH) + 1), String.format(Locale.getDefault(), "%02d", mInStartData.get(Calendar.DATE)));

                            tvPreviewStartData.setText(previewStartData);
                        }, inStartMin.get(Calendar.YEAR), inStartMin.get(Calendar.MONTH), inStartMin.get(Calendar.DATE));
                // The time of day is cleared so that the whole minimum day stays selectable, not
                // only the part after the current time.
                inStartMin.set(inStartMin.get(Calendar.YEAR), inStartMin.get(Calendar.MONTH), inStartMin.get(Calendar.DATE), 0, 0, 0);
                datePickerDialog.getDatePicker().setMinDate(inStartMin.getTimeInMillis());
                datePickerDialog.show();
                break;


            // Only reachable for daily rent, since the listener is attached when the daily button
            // is checked and removed for hourly.
            case R.id.tv_in_end_data:
                if (TextUtils.isEmpty(tvInStartData.getText().toString())) {
                    ToastUtil.showShort("请先选择入住开始时间");
                    return;
                }

                // Relies on the check-in text being the year-month-day form written by the start
                // picker; month is one-based in the text and zero-based in Calendar.
                String[] startDate = tvInStartData.getText().toString().split("-");

                Calendar inEndMin = Calendar.getInstance();

                inEndMin.set(Integer.valueOf(startDate[0]), Integer.valueOf(startDate[1]) - 1, Integer.valueOf(startDate[2]));

                // The end-date minimum is one day after check-in.
                inEndMin.add(Calendar.DATE, 1);

                datePickerDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            // The shown end date is the picked day. With the picker minimum at
                            // start + 1, the end date is always at least one day after the start
                            // date. For a start on the 10th, the earliest pick is the 11th.
                            Calendar statrDate = Calendar.getInstance();
                            statrDate.set(year, monthOfYear, dayOfMonth);
                            String mm = String.format(Locale.getDefault(), "%02d", statrDate.get(Calendar.MONTH) + 1);
                            String dd = String.format(Locale.getDefault(), "%02d", statrDate.get(Calendar.DATE));
                            tvInEndData.setText(String.format(Locale.getDefault(), "%d-%s-%s", statrDate.get(Calendar.YEAR), mm, dd));

                        }, inEndMin.get(Calendar.YEAR), inEndMin.get(Calendar.MONTH), inEndMin.get(Calendar.DATE));
                inEndMin.set(Calendar.HOUR_OF_DAY, 0);
                inEndMin.set(Calendar.MINUTE, 0);
                inEndMin.set(Calendar.SECOND, 0);
                datePickerDialog.getDatePicker().setMinDate(inEndMin.getTimeInMillis());
                datePickerDialog.show();
                break;

            case R.id.tv_auction_start_time:

                new AlertDialog.Builder(this)
                        .setItems(listStartHour, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String auctionStartHour = listStartHour[which];
                                tvAuctionStartTime.setText(auctionStartHour + ":00:00");

                                int startHour = Integer.valueOf(auctionStartHour);
                                Calendar startTime = Calendar.getInstance();
                                startTime.set(Calendar.HOUR_OF_DAY, startHour);
                                // Preview ends one second before the auction starts. Picking "10"
                                // gives a preview end of 09:59:59; 23 more hours back brings the
                                // hour to 10 on the previous day, so the preview starts at
                                // 10:00:00.
                                startTime.add(Calendar.HOUR_OF_DAY, -1);
                                tvPreviewEndTime.setText(String.format(Locale.getDefault(), "%02d", startTime.get(Calendar.HOUR_OF_DAY)) + ":59:59");


                                startTime.add(Calendar.HOUR_OF_DAY, -23);
                                tvPreviewStartTime.setText(String.format(Locale.getDefault(), "%02d", startTime.get(Calendar.HOUR_OF_DAY)) + ":00:00");

                                String auctionEndTime = tvAuctionEndTime.getText().toString();
                                if (!TextUtils.isEmpty(auctionEndTime)) {
                                    int endHour = Integer.valueOf(auctionEndTime.split(":")[0]);
                                    // If the end hour is less than two hours later, the end is
                                    // pushed to start + 2; start 18 with end 19 becomes end 20,
                                    // the top of the end list.
                                    if (endHour - startHour < 2) {
                                        ToastUtil.showShort("最小间隔两小时");
                                        tvAuctionEndTime.setText((startHour + 2) + ":00:00");
                                    }
                                }


                            }
                        })
                        .show();


                break;

            case R.id.tv_auction_end_time:
                new AlertDialog.Builder(this)
                        .setItems(listEndHour, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String auctionEndHour = listEndHour[which];
                                tvAuctionEndTime.setText(auctionEndHour + ":00:00");

                                String auctionStartTime = tvAuctionStartTime.getText().toString();
                                if (!TextUtils.isEmpty(auctionStartTime)) {
                                    int startHour = Integer.valueOf(auctionStartTime.split(":")[0]);
                                    int endHour = Integer.valueOf(auctionEndHour);

                                    // Here the start is pulled back instead, to end − 2, and the
                                    // preview window is recomputed as in the start picker: picking
                                    // end 10 with start 09 gives start 08, preview 08:00:00 to
                                    // 07:59:59.
                                    if (endHour - startHour < 2) {
                                        ToastUtil.showShort("最小间隔两小时");
                                        tvAuctionStartTime.setText(String.format(Locale.getDefault(), "%02d", endHour - 2) + ":00:00");

                                        Calendar startTime = Calendar.getInstance();
                                        startTime.set(Calendar.HOUR_OF_DAY, endHour - 2);
                                        startTime.add(Calendar.HOUR_OF_DAY, -1);
                                        tvPreviewEndTime.setText(String.format(Locale.getDefault(), "%02d", startTime.get(Calendar.HOUR_OF_DAY)) + ":59:59");


                                        startTime.add(Calendar.HOUR_OF_DAY, -23);
                                        tvPreviewStartTime.setText(String.format(Locale.getDefault(), "%02d", startTime.get(Calendar.HOUR_OF_DAY)) + ":00:00");

                                    }
                                }


                            }
                        })
                        .show();
                break;

            // Both rule links open the same in-app HTML screen, differing only in the url and
            // title extras.
            case R.id.tv_rule_left:
                Intent intent1 = new Intent(this, HtmlNomalActivity.class);
                intent1.putExtra("url", "http://www.rentowner.example/rule/competitionMoneyRule.html");
                intent1.putExtra("title", "拍卖分利规则");
                startActivity(intent1);
                break;
            case R.id.tv_rule_right:
                Intent intent2 = new Intent(this, HtmlNomalActivity.class);
                intent2.putExtra("url", "http://www.rentowner.example/rule/NoticeOfBidding.html");
                intent2.putExtra("title", "悦租平台竞价须知");
                startActivity(intent2);
                break;
            default:
                break;
        }
    };

    @Override
    protected LaunchAuctionPresenter getPresenter() {
        return new LaunchAuctionPresenter();
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(R.string.building_launch_auction);
        llSelectView.setVisibility(View.GONE);


        houseId = getIntent().getStringExtra("houseId");
        // The request body is given the house id and auction type once here; later steps fill only
        // its rooms list.
        createHouseAuctionBody.willliveHouseAuction.houseId = houseId;
        createHouseAuctionBody.willliveHouseAuction.auctionType = 1;

        //对设置监听事件
        rgRent.setOnCheckedChangeListener(onCheckedChangeListener);
        rgTime.setOnCheckedChangeListener(onCheckedChangeListener);

        tvInStartData.setOnClickListener(onClickListener);
        btOk.setOnClickListener(onClickListener);
        flHouseRoom.setOnClickListener(onClickListener);
        ctvOkRule.setOnClickListener(onClickListener);
        tvRuleLeft.setOnClickListener(onClickListener);
        tvRuleRight.setOnClickListener(onClickListener);

        tvAuctionStartTime.setOnClickListener(onClickListener);
        tvAuctionEndTime.setOnClickListener(onClickListener);

        // The hints show sample values only; a blank text still fails the submit checks.
        tvInStartTime.setHint("08:00:00");
        tvInEndTime.setHint("14:00:00");


        tvAuctionStartTime.setHint("08:00:00");
        tvAuctionEndTime.setHint("20:00:00");

        tvPreviewStartTime.setHint("06:00:00");
        tvPreviewEndTime.setHint("22:00:00");

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;

        tvInStartData.setHint(String.format(Locale.getDefault(), "%d-%s-%s", calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DATE)));
        tvInEndData.setHint(String.format(Locale.getDefault(), "%d-%s-%s", calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DATE)));
        tvAuctionStartData.setHint(String.format(Locale.getDefault(), "%d-%s-%s", calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DATE)));
        tvAuctionEndData.setHint(String.format(Locale.getDefault(), "%d-%s-%s", calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DATE)));

        tvPreviewStartData.setHint(String.format(Locale.getDefault(), "%d-%s-%s", calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DATE)));
        tvPreviewEndData.setHint(String.format(Locale.getDefault(), "%d-%s-%s", calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DATE)));


        // Loads both room lists up front, so the rent-type buttons can be hidden before the user
        // picks one.
        getData();


    }


    /**
     * Sends two requests for the same house that differ only in rentType, 1 and 2; handleMessage
     * stores what 1 as the hourly list and what 2 as the daily list.
     */
    private void getData() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("houseId", houseId);
        params.put("rentType", "1");
        mPresenter.getWillliveHouseRoomByTime(Message.obtain(this, params));

        TreeMap<String, String> params1 = new TreeMap<>();
        params1.put("houseId", houseId);
        params1.put("rentType", "2");
        mPresenter.getWillliveHouseRoomByDay(Message.obtain(this, params1));
    }


    @Override
    public void showLoading(boolean pullToRefresh, int what) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every reply is cast to BaseEntity, and code 1 counts as success; any other code only
        // shows the returned message.
        BaseEntity bean = (BaseEntity) message.obj;
        if (bean.code == 1) {
            switch (message.what) {
                case 1:
                    houseRoomsByTime = ((GetWillliveHouseRoom) bean).data;
                    // A rent-type button stays visible only when its list has at least one room.
                    rbRentTime.setVisibility((houseRoomsByTime == null || houseRoomsByTime.size() <= 0) ? View.GONE : View.VISIBLE);
                    break;
                case 2:
                    houseRoomsByDay = ((GetWillliveHouseRoom) bean).data;
                    rbRentDay.setVisibility((houseRoomsByDay == null || houseRoomsByDay.size() <= 0) ? View.GONE : View.VISIBLE);
                    break;

                case 3:
                    ToastUtil.showShort(bean.msg);
                    // This reply closes the screen after its message is shown.
                    finish();
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.showShort(bean.msg);
        }
    }


    @Override
    public void onClickRoomComplete(int position, boolean isSelect) {
        // Position indexes the list for the current rent type, the same one passed to RoomDialog.
        HouseRoom houseRoom = houseRooms.get(position);
        mPosition = position;

        if (!isSelect) {
            houseRoom.isSelect = false;
            // Removes the entry whose roomNameId matches this room, together with the row tagged
            // with that id, and stops at the first match.
            for (Iterator iter = createHouseAuctionBody.willliveAuctionRooms.iterator(); iter.hasNext(); ) {
                CreateHouseAuctionBody.WillliveAuctionRoomsBean element = (CreateHouseAuctionBody.WillliveAuctionRoomsBean) iter.next();
                String roomNameId = element.roomNameId;
                if (TextUtils.equals(roomNameId, houseRoom.id)) {
                    View view = llSelectRoom.findViewWithTag(roomNameId);
                    llSelectRoom.removeView(view);
                    iter.remove();
                    break;
                }
            }

            if (llSelectRoom.getChildCount() <= 0) {
                llSelectRoom.setVisibility(View.GONE);
                llSelectView.setVisibility(View.GONE);
            } else {
                llSelectRoom.setVisibility(View.VISIBLE);
                llSelectView.setVisibility(View.VISIBLE);
            }
        } else {
            // Selecting does not mark the room yet; the entry is added and the room marked only
            // once a price is entered, so leaving the price dialog without input adds nothing.
            willliveAuctionRoom = new CreateHouseAuctionBody.WillliveAuctionRoomsBean();
            willliveAuctionRoom.roomNameId = houseRoom.id;
            RoomPriceDialog roomPriceDialog = new RoomPriceDialog();
            roomPriceDialog.show(getFragmentManager(), "room_price_dialog");
        }


    }

    @Override
    public void onInputRoomPriceComplete(String campaignPrice, String promotePrice, int auctionNo) {
        llSelectRoom.setVisibility(View.VISIBLE);
        llSelectView.setVisibility(View.VISIBLE);

        willliveAuctionRoom.auctionNo = (auctionNo);
        // An empty price is stored as 0; the text as typed is still what the row shows.
        willliveAuctionRoom.campaignPrice = TextUtils.isEmpty(campaignPrice) ? 0 : Double.parseDouble(campaignPrice);
        willliveAuctionRoom.promotePrice = TextUtils.isEmpty(promotePrice) ? 0 : Double.parseDouble(promotePrice);

        createHouseAuctionBody.willliveAuctionRooms.add(willliveAuctionRoom);
        View view = LayoutInflater.from(this).inflate(R.layout.item_select_room, llSelectRoom, false);
        TextView tvRoomName = view.findViewById(R.id.tv_room_name);
        TextView tvCampaignPrice = view.findViewById(R.id.tv_campaign_price);
        TextView tvPromotePrice = view.findViewById(R.id.tv_promote_price);
        tvRoomName.setText(houseRooms.get(mPosition).roomName);
        tvCampaignPrice.setText(campaignPrice);
        tvPromotePrice.setText(promotePrice);
        // The row is tagged with the room id so deselection can find it with findViewWithTag.
        view.setTag(willliveAuctionRoom.roomNameId);
        llSelectRoom.setOrientation(LinearLayout.VERTICAL);
        llSelectRoom.addView(view);

        // Marking the room here lets RoomDialog show it as chosen the next time it opens, since it
        // receives the same list.
        houseRooms.get(mPosition).isSelect = true;

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_launch_auction;
    }

}
