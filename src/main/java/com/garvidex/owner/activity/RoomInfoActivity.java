/*
 * Reads the house and room ids from the starting intent, where a parcelled WillLiveRoomNames
 * replaces the plain extras. On every resume it asks RoomInfoPresenter for the room (reply what 1)
 * and its images (reply what 2). handleMessage keeps the room and paints each state label from
 * completed(). The click listener uses the same flags to pick an editor and decide what to hand
 * it, and bt_ok closes the hub only when all six flags are true.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.entity.GetRoomImageResult;
import com.garvidex.owner.entity.GetRoomInfoResult;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.RoomInfoPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * One room's hub: its parts (lease type, basic info, description, facilities, prices, photos) with
 * whether each is complete, each opening its editor. The room is reloaded from the server every
 * time the hub comes back to the front, so the flags follow what the editors saved.
 */
public class RoomInfoActivity extends BaseActivity<RoomInfoPresenter> implements IView {

    /**
     * ROWS, STATES and the array from completed() run in parallel: index i is the same part in all
     * three, so they must change together.
     */
    private static final int[] ROWS = {R.id.fl_lease_type, R.id.fl_basic_info, R.id.fl_describe,
            R.id.fl_facility, R.id.fl_price, R.id.fl_image};
    private static final int[] STATES = {R.id.tv_lease_type_state, R.id.tv_basic_info_state, R.id.tv_describe_state,
            R.id.tv_facility_state, R.id.tv_price_state, R.id.tv_image_state};

    private String mHouseId;
    private String mRoomNameId;
    /**
     * Not used here except to pass on unchanged to every editor.
     */
    private int mHouseType;
    /**
     * When false, finishing a complete room also opens HouseAllInfoActivity for the house; when
     * true, bt_ok just closes.
     */
    private boolean mIsEdit;
    /**
     * Null until a room reply with code 1 arrives; until then, clicks are ignored.
     */
    private GetRoomInfoResult mRoomInfo;
    /**
     * Rebuilt from each image reply and passed to UploadRoomPicturesActivity once photos exist.
     */
    private ArrayList<HouseImageBean> mHouseImages = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_room_info;
    }

    @Override
    protected RoomInfoPresenter getPresenter() {
        return new RoomInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("房间信息");
        Intent intent = getIntent();
        mHouseId = intent.getStringExtra("houseId");
        mRoomNameId = intent.getStringExtra("roomNameId");
        WillLiveRoomNames willLiveRoomNames = intent.getParcelableExtra("willliveRoomNames");
        // A parcel in the intent wins over the houseId and roomNameId extras.
        if (willLiveRoomNames != null) {
            mHouseId = willLiveRoomNames.houseId;
            mRoomNameId = willLiveRoomNames.id;
        }
        mHouseType = intent.getIntExtra("houseType", 0);
        mIsEdit = intent.getBooleanExtra("isEdit", false);
        for (int row : ROWS) {
            findViewById(row).setOnClickListener(onClickListener);
        }
        findViewById(R.id.bt_ok).setOnClickListener(onClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again on each resume, so coming back from any editor refreshes the
        // flags and the photo list.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("roomNameId", mRoomNameId);
        mPresenter.getRoomNameByRoomNameId(Message.obtain(this, treeMap));
        TreeMap<String, String> imageMap = new TreeMap<>();
        imageMap.put("roomNameId", mRoomNameId);
        mPresenter.getRoomNameImage(Message.obtain(this, imageMap));
    }

    /**
     * Completion of each part, in the order of ROWS.
     */
    private boolean[] completed() {
        // With no room loaded, every part counts as incomplete and the array is all false.
        GetRoomInfoResult.DataBean data = mRoomInfo == null ? null : mRoomInfo.data;
        if (data == null) {
            return new boolean[ROWS.length];
        }
        // The lease type counts as done when rentType is nonzero. Each other part counts only when
        // its flag equals the string "1", so null or "0" reads as incomplete.
        return new boolean[]{data.rentType != 0, "1".equals(data.isSaveHouseBase), "1".equals(data.isSaveHouseDescribe),
                "1".equals(data.isSaveFacilites), "1".equals(data.isSavePriceRule), "1".equals(data.isSaveImage)};
    }

    private View.OnClickListener onClickListener = view -> {
        // Double taps and clicks made before the room reply arrives are dropped, so the branches
        // below can pass mRoomInfo on.
        if (ViewUtil.isDoubleClick() || mRoomInfo == null) {
            return;
        }
        boolean[] completed = completed();
        Intent intent = new Intent();
        intent.putExtra("houseType", mHouseType);
        switch (view.getId()) {
            case R.id.fl_lease_type:
                // A new room starts with its lease type, which goes on to the basic info.
                intent.setClass(this, completed[0] ? RentTypeActivity.class : LeaseTypeActivity.class);
                break;
            case R.id.fl_basic_info:
                intent.setClass(this, RoomBasicInfoActivity.class);
                break;
            case R.id.fl_describe:
                // Always the room as loaded: a description not saved yet starts its two services at
                // "是", which house type 5 (no quick booking row) could not choose otherwise.
                intent.setClass(this, RoomDescribeActivity.class);
                intent.putExtra("willliveRoomNames", mRoomInfo);
                break;
            case R.id.fl_facility:
                intent.setClass(this, MatingFacilityActivity.class);
                break;
            case R.id.fl_price:
                // New prices start from the rent type, which decides the sections.
                intent.setClass(this, PriceDisciplineActivity.class);
                // The price editor is told to edit only when the price part is already saved.
                intent.putExtra("isEdit", completed[4]);
                intent.putExtra("rentType", mRoomInfo.data.rentType);
                break;
            case R.id.fl_image:
                // When photos exist, the upload screen gets the current list and both ids, and it
                // returns early, skipping the shared extras at the end.
                if (completed[5]) {
                    intent.setClass(this, UploadRoomPicturesActivity.class);
                    intent.putParcelableArrayListExtra("action_data_one", mHouseImages);
                    intent.putExtra("action_data_two", mRoomNameId);
                    intent.putExtra("action_data_three", mHouseId);
                    startActivity(intent);
                    return;
                }
                // The first photos of a room are its last step: once saved they go on to the
                // house's rooms (HouseAllInfoActivity).
                intent.setClass(this, RoomNameImageActivity.class);
                break;
            case R.id.bt_ok:
                // Any false flag blocks finishing. For example, flags {true, true, false, true,
                // true, true} show the toast and keep the hub open.
                for (boolean done : completed) {
                    if (!done) {
                        ToastUtil.showShort("请完善房间信息");
                        return;
                    }
                }
                if (!mIsEdit) {
                    startActivity(new Intent(this, HouseAllInfoActivity.class).putExtra("houseId", mHouseId));
                }
                finish();
                return;
        }
        // A part already saved is edited from the room as loaded; a new one starts from the ids.
        int row = indexOf(view.getId());
        // Only the six row cases reach this point, because bt_ok and saved photos return earlier,
        // so row is never -1 here.
        if (completed[row]) {
            intent.putExtra("willliveRoomNames", mRoomInfo);
        } else {
            intent.putExtra("houseId", mHouseId);
            intent.putExtra("roomNameId", mRoomNameId);
        }
        startActivity(intent);
    };

    /**
     * Linear scan over the six row ids; returns -1 when the id is not one of them.
     */
    private static int indexOf(int rowId) {
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == rowId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // what 1 carries the room reply, and what 2 carries the image reply.
        if (message.what == 1) {
            GetRoomInfoResult result = (GetRoomInfoResult) message.obj;
            // A failed reply keeps the previous mRoomInfo and leaves the labels unchanged.
            if (result.code != 1) {
                ToastUtil.showShort(result.msg);
                return;
            }
            mRoomInfo = result;
            boolean[] completed = completed();
            for (int i = 0; i < STATES.length; i++) {
                TextView state = findViewById(STATES[i]);
                // Completed parts get the completed text and colour; the others get the prompt
                // text in grey.
                state.setText(completed[i] ? R.string.order_completed : R.string.publish_house_please_complete);
                state.setTextColor(getResources().getColor(completed[i] ? R.color.color_change : R.color.text_normal_grayc));
            }
        } else if (message.what == 2) {
            GetRoomImageResult result = (GetRoomImageResult) message.obj;
            // The list is cleared before parsing, so a failed reply leaves it empty rather than
            // stale.
            mHouseImages.clear();
            if (result.code == 1 && result.data != null) {
                for (GetRoomImageResult.DataBean image : result.data) {
                    HouseImageBean bean = new HouseImageBean();
                    bean.imgName = image.imgName;
                    bean.imgUrl = image.imgUrl;
                    // imgType arrives as a string; parseInt throws NumberFormatException if it is
                    // null or not a number.
                    bean.imgType = Integer.parseInt(image.imgType);
                    mHouseImages.add(bean);
                }
            }
        }
    }

    @Override
    public void showLoading(boolean isShow, int requestType) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
