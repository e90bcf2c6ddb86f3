/*
 * Collects the basic attributes of one room type for a house listing (name, layout, beds, rental
 * area, toilet type, livable number and count of same-type rooms) into a SaveHouseRoomBody and
 * submits it through the presenter. onCreate seeds the body and the labels from a
 * GetRoomInfoResult extra when one is passed (edit mode), or only the house and room-name ids
 * otherwise (create mode). Name, layout, beds and area are edited in child activities whose
 * results return through onActivityResult, keyed by request code; toilet type, livable number and
 * room count use a bottom dialog and two pickers. Each edit writes into the shared body and
 * mirrors the value in a TextView. The OK button validates the body and saves, and handleMessage
 * copies the saved values back into the incoming result object and returns it with RESULT_OK.
 */
package com.garvidex.owner.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.SaveHouseRoomBody;
import com.garvidex.owner.entity.GetRoomInfoResult;
import com.garvidex.owner.entity.SaveLeaseTypeResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.RoomBasicInfoPresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.view.pickerview.OptionsPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:房间基本信息
 */
public class RoomBasicInfoActivity extends BaseActivity<RoomBasicInfoPresenter> implements IView {

    /**
     * Clickable row for bed details; a click routes through onViewClicked to AddBedActivity.
     */
    @BindView(R.id.fl_bed_size)
    RelativeLayout flBedSize;
    @BindView(R.id.fl_rental_area)
    RelativeLayout flRentalArea;
    @BindView(R.id.fl_livable_number)
    RelativeLayout flLivableNumber;
    @BindView(R.id.fl_toilet_type)
    RelativeLayout flToiletType;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_bed)
    TextView tvBed;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_bed_size)
    TextView tvBedSize;
    @BindView(R.id.tv_rental_area)
    TextView tvRentalArea;
    @BindView(R.id.tv_livable_number)
    TextView tvLivableNumber;
    @BindView(R.id.tv_toilet_type)
    TextView tvToiletType;
    @BindView(R.id.rv_room_name)
    RelativeLayout rvRoomName;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.rl_room_num)
    RelativeLayout rlRoomNum;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.rv_room_type)
    RelativeLayout rvRoomType;
    @BindView(R.id.tv_room_type)
    TextView tvRoomType;
    @BindView(R.id.view_room_type)
    View viewRoomType;

    /**
     * House type from the "houseType" extra, defaulting to 0; it is only forwarded to
     * RoomNameActivity.
     */
    private int mHouseType;

    /**
     * Request body filled in across the whole screen. The code writes into willliveRoomName, its
     * nested willLiveHouseRoom and its bed list without null checks, so it relies on the body
     * creating them.
     */
    private SaveHouseRoomBody saveHouseRoomBody = new SaveHouseRoomBody();

    /**
     * Room info passed in for editing. Null means a new room is being created, which changes the
     * success toast and whether this object is updated and returned in handleMessage.
     */
    private GetRoomInfoResult willliveRoomNamesBean;
    /**
     * Labels "1人" to "10人以上"; a picker index maps to a livable number of index + 1.
     */
    private List<String> mPeopleNumList;
    private OptionsPickerView<String> mPeoplePickerView;

    /**
     * Labels "1套" to "100套"; a picker index maps to a room count of index + 1.
     */
    private List<String> mRoomNumList;
    private OptionsPickerView<String> mRoomNumPickerView;

    /**
     * "1" when the incoming room already had a layout with a non-zero room count, otherwise "0";
     * it is passed unchanged to the presenter's saveHouseRoom.
     */
    public String delFlag;

    /**
     * Whether the layout row is visible and must be filled before saving. It is set from the
     * incoming layout in onCreate and from the RoomNameActivity result.
     */
    private boolean mIsShowRoomType;

    /**
     * Request codes that tell the child-activity results apart in onActivityResult.
     */
    private final int rC_house_bed = 1;
    private final int rC_house_name = 2;
    private final int rC_house_area = 3;
    private final int rC_house_livable = 4;
    private final int rC_house_type = 5;

    @Override
    protected int setLayout() {
        return R.layout.activity_room_basic_info;
    }

    @Override
    protected RoomBasicInfoPresenter getPresenter() {
        return new RoomBasicInfoPresenter();
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("基本信息");

        Intent intent = getIntent();
        // Edit mode is chosen by the presence of the "willliveRoomNames" extra and its data, not
        // by this value.
        mHouseType = intent.getIntExtra("houseType", 0);
        willliveRoomNamesBean = (GetRoomInfoResult) intent.getSerializableExtra("willliveRoomNames");

        // Edit mode: copy every stored field into the body so that saving without changes
        // resubmits the same values.
        if (willliveRoomNamesBean != null && willliveRoomNamesBean.data != null) {
            saveHouseRoomBody.houseId = willliveRoomNamesBean.data.houseId;
            saveHouseRoomBody.roomNameId = willliveRoomNamesBean.data.id;
            saveHouseRoomBody.willliveRoomName.roomName = willliveRoomNamesBean.data.roomName;
            saveHouseRoomBody.willliveRoomName.roomNo = willliveRoomNamesBean.data.roomNo;// 同类型数量
            saveHouseRoomBody.willliveRoomName.livableNumber = willliveRoomNamesBean.data.livableNumber;
            saveHouseRoomBody.willliveRoomName.toiletType = willliveRoomNamesBean.data.toiletType;
            saveHouseRoomBody.willliveRoomName.rentalArea = willliveRoomNamesBean.data.rentalArea;
            // The room-name id is also copied into the nested layout object.
            saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.roomNameId = willliveRoomNamesBean.data.id;

            GetRoomInfoResult.DataBean.WillLiveHouseRoomBean willLiveHouseRoomBean = willliveRoomNamesBean.data.willLiveHouseRoom;
            // A layout counts as present only when roomMumber is non-zero. A layout with 0 rooms
            // but other counts set is hidden and left blank.
            if (willLiveHouseRoomBean != null && willLiveHouseRoomBean.roomMumber != 0) {
                mIsShowRoomType = true;
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.roomMumber = willLiveHouseRoomBean.roomMumber;
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.officeMumber = willLiveHouseRoomBean.officeMumber;
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.toiletMumber = willLiveHouseRoomBean.toiletMumber;
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.kitchenMumber = willLiveHouseRoomBean.kitchenMumber;
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.balcongMumber = willLiveHouseRoomBean.balcongMumber;

                // Label built from the five counts; for example, 2, 1, 1, 1 and 1 give
                // "2室1厅1卫1厨1阳台".
                StringBuilder roomType = new StringBuilder();
                roomType.append(willLiveHouseRoomBean.roomMumber).append("室")
                        .append(willLiveHouseRoomBean.officeMumber).append("厅")
                        .append(willLiveHouseRoomBean.toiletMumber).append("卫")
                        .append(willLiveHouseRoomBean.kitchenMumber).append("厨")
                        .append(willLiveHouseRoomBean.balcongMumber).append("阳台");
                tvRoomType.setText(roomType);
            } else {
                mIsShowRoomType = false;
                tvRoomType.setText("");
            }
            // The row and its divider view are toggled together.
            rvRoomType.setVisibility(mIsShowRoomType ? View.VISIBLE : View.GONE);
            viewRoomType.setVisibility(mIsShowRoomType ? View.VISIBLE : View.GONE);

            // Beds are converted from the result type to the body type, one new body entry per
            // incoming bed.
            List<GetRoomInfoResult.DataBean.WillliveRoomBedsBean> willliveRoomBeds = willliveRoomNamesBean.data.willliveRoomBeds;
            if (willliveRoomBeds != null && willliveRoomBeds.size() > 0) {
                for (int i = 0; i < willliveRoomBeds.size(); i++) {
                    SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds bedsBean = new SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds();
                    bedsBean.bedHeight = willliveRoomBeds.get(i).bedHeight;
                    bedsBean.bedWidth = willliveRoomBeds.get(i).bedWidth;
                    bedsBean.bedType = willliveRoomBeds.get(i).bedType;
                    // An empty sort falls back to the bed id; for example, sort "" and id 7 give
                    // "7", which is parsed to 7.
                    String sort = StringUtil.isNotEmpty(willliveRoomBeds.get(i).sort) ? willliveRoomBeds.get(i).sort : willliveRoomBeds.get(i).id + "";
                    bedsBean.sort = Integer.parseInt(sort);
                    // An empty bedNo is stored as 0.
                    bedsBean.bedNo = Integer.parseInt(StringUtil.isEmpty(willliveRoomBeds.get(i).bedNo) ? "0" : willliveRoomBeds.get(i).bedNo);
                    saveHouseRoomBody.willliveRoomName.willliveRoomBeds.add(bedsBean);
                }
                // The label only marks that beds exist; the bed list itself lives in the body.
                tvBedSize.setText("已完成");
            } else {
                tvBedSize.setText("");
            }
            tvRoomName.setText(willliveRoomNamesBean.data.roomName);
            // A roomNo of 0 shows as blank; otherwise the unit is appended, so 3 gives "3套".
            tvRoomNum.setText(willliveRoomNamesBean.data.roomNo == 0 ? "" : willliveRoomNamesBean.data.roomNo + "套");
            int roomLiveableNumber = willliveRoomNamesBean.data.livableNumber;
            if (roomLiveableNumber != 0) {
                // 11 is the value the people picker stores for its last entry, so it shows as
                // "10人以上"; 4 gives "4人".
                tvLivableNumber.setText(roomLiveableNumber == 11 ? "10人以上" : roomLiveableNumber + "人");
            } else {
                tvLivableNumber.setText("");
            }
            // Codes 1 and 2 match the values set by showToiletTypeDialog; any other value leaves
            // the label blank.
            if (willliveRoomNamesBean.data.toiletType == 1) {
                tvToiletType.setText(R.string.publish_tv_independent_toilet);
            } else if (willliveRoomNamesBean.data.toiletType == 2) {
                tvToiletType.setText(R.string.publish_tv_public_toilet);
            } else {
                tvToiletType.setText("");
            }
            tvRentalArea.setText(StringUtil.isNotEmpty(willliveRoomNamesBean.data.rentalArea) ? willliveRoomNamesBean.data.rentalArea + "㎡" : "");

            // Derived from the same non-zero roomMumber test used for mIsShowRoomType.
            delFlag = (willLiveHouseRoomBean == null || willLiveHouseRoomBean.roomMumber == 0) ? "0" : "1";
        } else {
            // Create mode: only the ids are set. The other body fields keep their defaults, so the
            // OK checks force the user to fill them in.
            saveHouseRoomBody.houseId = intent.getStringExtra("houseId");
            saveHouseRoomBody.roomNameId = intent.getStringExtra("roomNameId");
            delFlag = "0";
        }

        // The pickers are built after the body is seeded; their listeners write straight into the
        // body.
        initPeoplePickerView();
        initRoomNumPickerView();
    }

    @OnClick({R.id.rv_room_name, R.id.rv_room_type, R.id.fl_livable_number, R.id.fl_bed_size, R.id.fl_toilet_type, R.id.rl_room_num, R.id.fl_rental_area, R.id.bt_ok})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_ok:
                // Alias of saveHouseRoomBody.willliveRoomName, so writes through bean change the
                // body.
                SaveHouseRoomBody.WillliveRoomNameBean bean = saveHouseRoomBody.willliveRoomName;
                // The name is read from the label, which onActivityResult updates together with
                // the body.
                bean.roomName = tvRoomName.getText().toString();

                // The checks run in a fixed order. The first one that fails shows its toast and
                // returns, so the user sees one missing item at a time.
                if (TextUtils.isEmpty(bean.roomName)) {
                    ToastUtil.showShort("请完善房型名称");
                    return;
                }
                // The layout is required only while its row is shown, and the check looks at the
                // label text, not at the counts.
                if (mIsShowRoomType && StringUtil.isEmpty(tvRoomType.getText().toString().trim())) {
                    ToastUtil.showShort("请完善户型信息");
                    return;
                }

                if (saveHouseRoomBody.willliveRoomName.willliveRoomBeds == null
                        || saveHouseRoomBody.willliveRoomName.willliveRoomBeds.size() == 0) {
                    ToastUtil.showShort("请完善床铺信息");
                    return;
                }
                // Only null is rejected here; rentalArea starts as null in create mode until
                // RentHouseAreaActivity returns a value.
                if (bean.rentalArea == null) {
                    ToastUtil.showShort("请完善出租面积");
                    return;
                }
                // 0 means unset for toilet type, livable number and room count, since the dialog
                // and pickers only store 1 or more.
                if (bean.toiletType == 0) {
                    ToastUtil.showShort("请完善卫生间类型");
                    return;
                }
                if (bean.livableNumber == 0) {
                    ToastUtil.showShort("请完善宜居人数");
                    return;
                }
                if (saveHouseRoomBody.willliveRoomName.roomNo == 0) {
                    ToastUtil.showShort("请完善同类房型数");
                    return;
                }


                // Message.obtain pairs this view with the body. The reply is handled in
                // handleMessage, which casts message.obj to SaveLeaseTypeResult.
                mPresenter.saveHouseRoom(Message.obtain(this, saveHouseRoomBody), delFlag);
                break;
            case R.id.rv_room_name:
                // Passes the room-name id, house type and current name. The result brings back a
                // show-layout flag and the chosen name.
                intent = new Intent(this, RoomNameActivity.class);
                intent.putExtra("action_data_one", saveHouseRoomBody.roomNameId);
                intent.putExtra("action_data_two", mHouseType);
                intent.putExtra("action_data_three", saveHouseRoomBody.willliveRoomName.roomName);
                startActivityForResult(intent, rC_house_name);
                break;
            case R.id.rv_room_type:
                // Prefills the layout editor with the current counts, which are all 0 when no
                // layout has been set.
                intent = new Intent(this, HouseDoorModelActivity.class);
                intent.putExtra("roomMumber", saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.roomMumber);
                intent.putExtra("officeMumber", saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.officeMumber);
                intent.putExtra("toiletMumber", saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.toiletMumber);
                intent.putExtra("kitchenMumber", saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.kitchenMumber);
                intent.putExtra("balcongMumber", saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.balcongMumber);
                startActivityForResult(intent, rC_house_type);
                break;
            case R.id.fl_livable_number:
                // The pickers are created at the end of onCreate, so they exist once the screen is
                // interactive.
                if (mPeoplePickerView != null) {
                    mPeoplePickerView.show();
                }
                break;
            case R.id.fl_bed_size:
                // The current bed list is sent for editing; the cast to Serializable requires that
                // list instance to be serializable.
                intent = new Intent(this, AddBedActivity.class);
                intent.putExtra("action_data_one", saveHouseRoomBody.roomNameId);
                intent.putExtra("action_data_two", (Serializable) saveHouseRoomBody.willliveRoomName.willliveRoomBeds);
                startActivityForResult(intent, rC_house_bed);
                break;
            case R.id.fl_toilet_type:
                showToiletTypeDialog(this);
                break;
            case R.id.rl_room_num://房间数
                if (mRoomNumPickerView != null) {
                    mRoomNumPickerView.show();
                }
                break;
            case R.id.fl_rental_area://出租面积
                // Sends the current area string, which is null in create mode until one is chosen.
                intent = new Intent(this, RentHouseAreaActivity.class);
                intent.putExtra("data", saveHouseRoomBody.willliveRoomName.rentalArea);
                startActivityForResult(intent, rC_house_area);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling a child screen keeps the
        // previous values.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case rC_house_area:
                // The area stays a string, and the unit is added only to the label.
                String area = data.getStringExtra("rentalArea");
                tvRentalArea.setText(area + "㎡");
                saveHouseRoomBody.willliveRoomName.rentalArea = area;
                break;
            case rC_house_type:
                // A missing extra defaults to 0.
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.roomMumber = data.getIntExtra("roomMumber", 0);
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.officeMumber = data.getIntExtra("officeMumber", 0);
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.toiletMumber = data.getIntExtra("toiletMumber", 0);
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.kitchenMumber = data.getIntExtra("kitchenMumber", 0);
                saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.balcongMumber = data.getIntExtra("balcongMumber", 0);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.roomMumber).append("室")
                        .append(saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.officeMumber).append("厅")
                        .append(saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.toiletMumber).append("卫")
                        .append(saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.kitchenMumber).append("厨")
                        .append(saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.balcongMumber).append("阳台");
                tvRoomType.setText(stringBuilder);
                break;
            case rC_house_name:
                // RoomNameActivity decides whether the chosen name needs a layout.
                mIsShowRoomType = data.getBooleanExtra("action_data_one", false);
                String name = data.getStringExtra("action_data_two");
                saveHouseRoomBody.willliveRoomName.roomName = name;
                tvRoomName.setText(name);
                rvRoomType.setVisibility(mIsShowRoomType ? View.VISIBLE : View.GONE);
                viewRoomType.setVisibility(mIsShowRoomType ? View.VISIBLE : View.GONE);
                // Hiding the layout clears its label and replaces the layout object, so earlier
                // counts are not submitted and the OK layout check is skipped.
                if (!mIsShowRoomType) {
                    tvRoomType.setText("");
                    saveHouseRoomBody.willliveRoomName.willLiveHouseRoom = new SaveHouseRoomBody.WillLiveHouseRoom();
                }
                break;
            case rC_house_bed:
                // The returned list replaces the body's list outright. The label shows "done" even
                // for an empty list, but the OK check still rejects it.
                List<SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds> beds = (List<SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds>) data.getSerializableExtra("action_data_two");
                tvBedSize.setText("已完成");
                saveHouseRoomBody.willliveRoomName.willliveRoomBeds = new ArrayList<>();
                saveHouseRoomBody.willliveRoomName.willliveRoomBeds = beds;
                break;
            default:
                break;
        }

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        SaveLeaseTypeResult saveLeaseTypeBean = (SaveLeaseTypeResult) message.obj;
        // Any code other than 1 is ignored, and the screen stays open for another attempt.
        if (saveLeaseTypeBean.code != 1) {
            return;
        }

        // Create mode shows the server's message. The result extra below then carries null because
        // there is no object to update.
        if (willliveRoomNamesBean == null) {
            ToastUtil.showShort(saveLeaseTypeBean.msg);
        } else {
            ToastUtil.showShort("修改成功");
            // Edit mode mirrors the saved body back into the incoming object so the caller gets
            // the updated room without reloading.
            willliveRoomNamesBean.data.roomName = saveHouseRoomBody.willliveRoomName.roomName;// 修改后的房间名
            willliveRoomNamesBean.data.roomNo = saveHouseRoomBody.willliveRoomName.roomNo;
            willliveRoomNamesBean.data.livableNumber = saveHouseRoomBody.willliveRoomName.livableNumber;
            willliveRoomNamesBean.data.toiletType = saveHouseRoomBody.willliveRoomName.toiletType;
            willliveRoomNamesBean.data.rentalArea = saveHouseRoomBody.willliveRoomName.rentalArea;

            List<SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds> beds = saveHouseRoomBody.willliveRoomName.willliveRoomBeds;
            // The bed list is rebuilt from the body. Each bed's sort goes into id, the reverse of
            // the fallback used in onCreate.
            willliveRoomNamesBean.data.willliveRoomBeds = new ArrayList<>();
            if (beds != null && beds.size() > 0) {
                for (int i = 0; i < beds.size(); i++) {
                    GetRoomInfoResult.DataBean.WillliveRoomBedsBean bean = new GetRoomInfoResult.DataBean.WillliveRoomBedsBean();
                    bean.bedHeight = beds.get(i).bedHeight;
                    bean.bedWidth = beds.get(i).bedWidth;
                    bean.bedType = beds.get(i).bedType;
                    bean.bedNo = beds.get(i).bedNo + "";
                    bean.id = beds.get(i).sort;
                    willliveRoomNamesBean.data.willliveRoomBeds.add(bean);
                }
            }

            // The layout is copied only when its label is non-empty; otherwise the object's
            // existing layout is left unchanged.
            if (StringUtil.isNotEmpty(tvRoomType.getText().toString().trim())) {
                willliveRoomNamesBean.data.willLiveHouseRoom = new GetRoomInfoResult.DataBean.WillLiveHouseRoomBean();
                willliveRoomNamesBean.data.willLiveHouseRoom.roomMumber = saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.roomMumber;
                willliveRoomNamesBean.data.willLiveHouseRoom.officeMumber = saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.officeMumber;
                willliveRoomNamesBean.data.willLiveHouseRoom.toiletMumber = saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.toiletMumber;
                willliveRoomNamesBean.data.willLiveHouseRoom.kitchenMumber = saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.kitchenMumber;
                willliveRoomNamesBean.data.willLiveHouseRoom.balcongMumber = saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.balcongMumber;
            }
        }


        // Returns the (possibly updated) room info to the caller and closes the screen.
        Intent intent = new Intent();
        intent.putExtra("willliveRoomNames", willliveRoomNamesBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 卫生间类型
     */
    public void showToiletTypeDialog(Context activity) {
        // Does nothing when there is no context or the activity is already finishing, since a
        // dialog cannot be shown on a finishing activity.
        if (activity == null || (activity instanceof Activity && ((Activity) activity).isFinishing())) {
            return;
        }
        final AlertDialog dia = new AlertDialog.Builder(activity).create();
        // The dialog is shown before its window is configured, so the custom content view set
        // afterwards replaces the default AlertDialog layout installed when it is shown.
        dia.show();
        Window window = dia.getWindow();
        // Transparent background, bottom gravity and a custom animation make the dialog act as a
        // bottom sheet.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_anim_style);
        window.setContentView(R.layout.toilet_type_dialog_alert);

        TextView tvIndependentToilet, tvPublicToilet, tvCancel;
        tvIndependentToilet = (TextView) window.findViewById(R.id.tv_independent_toilet);
        tvPublicToilet = (TextView) window.findViewById(R.id.tv_public_toilet);
        tvCancel = (TextView) window.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.cancel();
            }
        });

        tvIndependentToilet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice writes the same code that onCreate maps back to this label: 1 for an
                // independent toilet, 2 for a public one.
                tvToiletType.setText(R.string.publish_tv_independent_toilet);
                saveHouseRoomBody.willliveRoomName.toiletType = 1;
                dia.cancel();
            }
        });

        tvPublicToilet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvToiletType.setText(R.string.publish_tv_public_toilet);
                saveHouseRoomBody.willliveRoomName.toiletType = 2;
                dia.cancel();
            }
        });

    }

    /**
     * 初始化人数PickerView
     */
    private void initPeoplePickerView() {
        // Builds 11 entries, indices 0 to 10. Index 10 is "10人以上", so storing index + 1 encodes
        // "more than 10" as 11.
        mPeopleNumList = new ArrayList<>();
        for (int i = 1; i < 12; i++) {
            if (i == 11) {
                mPeopleNumList.add("10人以上");
            } else {
                mPeopleNumList.add(i + "人");
            }
        }

        mPeoplePickerView = new OptionsPickerView<>(this);
        mPeoplePickerView.setCancelable(true);
        mPeoplePickerView.setTitle("");

        mPeoplePickerView.setPicker(mPeopleNumList);
        mPeoplePickerView.setCyclic(false);

        mPeoplePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String info = mPeopleNumList.get(options1);
                tvLivableNumber.setText(info);
                // For example, index 3 shows "4人" and stores 4.
                saveHouseRoomBody.willliveRoomName.livableNumber = options1 + 1;
            }
        });
    }

    /**
     * 初始化房间数PickerView
     */
    private void initRoomNumPickerView() {
        mRoomNumList = new ArrayList<>();
        // Builds 100 entries, "1套" to "100套".
        for (int i = 1; i < 101; i++) {
            mRoomNumList.add(i + "套");
        }

        mRoomNumPickerView = new OptionsPickerView<>(this);
        mRoomNumPickerView.setCancelable(true);
        mRoomNumPickerView.setTitle("");

        mRoomNumPickerView.setPicker(mRoomNumList);
        mRoomNumPickerView.setCyclic(false);

        mRoomNumPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String info = mRoomNumList.get(options1);
                // For example, index 0 shows "1套" and stores 1, so roomNo is never 0 after a pick.
                saveHouseRoomBody.willliveRoomName.roomNo = options1 + 1;
                tvRoomNum.setText(info);
            }
        });
    }

    /**
     * No-op: loading state from the presenter is not shown on this screen.
     */
    @Override
    public void showLoading(boolean isLoading, int stringId) {

    }

    /**
     * No-op: presenter messages are not shown; save results arrive through handleMessage.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }
}
