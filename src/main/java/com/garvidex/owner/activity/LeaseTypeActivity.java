/*
 * Lets the owner pick rent types and reserve types for a room, turns each pair of check items into
 * a code, and sends them to the presenter for saving. onCreate fills the request body with ids
 * from the launching intent and may narrow the rent choices. The Next click validates and submits.
 * handleMessage takes the save result and forwards to the room basic info screen with the returned
 * ids. One request body is kept for the activity's life, so each Next press overwrites its codes.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.SaveLeaseTypeBody;
import com.garvidex.owner.entity.SaveLeaseTypeResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.LeaseTypePresenter;
import com.garvidex.owner.utils.ToastUtil;

public class LeaseTypeActivity extends BaseActivity<LeaseTypePresenter> implements IView {

    @BindView(R.id.tv_rent_type)
    TextView tvRentType;
    @BindView(R.id.ct_reserve_type_1)
    CheckedTextView ctReserveType1;
    @BindView(R.id.ct_reserve_type_2)
    CheckedTextView ctReserveType2;
    @BindView(R.id.ct_rent_type_1)
    CheckedTextView ctRentType1;
    @BindView(R.id.ct_rent_type_2)
    CheckedTextView ctRentType2;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Shared by onCreate, the Next handler and handleMessage, which reads the rent type back out
     * when forwarding.
     */
    private SaveLeaseTypeBody saveLeaseTypeBody = new SaveLeaseTypeBody();

    @Override
    protected LeaseTypePresenter getPresenter() {
        return new LeaseTypePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_lease_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.publish_housing_lease_type);

        Intent intent = getIntent();
        saveLeaseTypeBody.houseId = intent.getStringExtra("houseId");
        saveLeaseTypeBody.roomNameId = intent.getStringExtra("roomNameId");
        // A missing extra defaults to 0; only the value 5 changes the screen.
        int houseType = intent.getIntExtra("houseType",0);
        ctRentType1.setVisibility(houseType == 5 ? View.GONE : View.VISIBLE);
        tvRentType.setText(getString(houseType == 5 ? R.string.select_rent_type : R.string.select_rent_type_more));
        // For houseType 5 the first rent option is hidden and the second is pre-checked, so with
        // no further taps Next yields rentType 2.
        if(5 == houseType){
            ctRentType1.setChecked(false);
            ctRentType2.setChecked(true);
        }
    }

    @OnClick({R.id.ct_reserve_type_1, R.id.ct_reserve_type_2, R.id.ct_rent_type_1, R.id.ct_rent_type_2, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The four check items only flip their own state; codes are computed later on Next, so
            // nothing is sent until then.
            case R.id.ct_reserve_type_1:
                ((CheckedTextView) view).toggle();
                break;
            case R.id.ct_reserve_type_2:
                ((CheckedTextView) view).toggle();
                break;
            case R.id.ct_rent_type_1:
                ((CheckedTextView) view).toggle();
                break;
            case R.id.ct_rent_type_2:
                ((CheckedTextView) view).toggle();
                break;
            case R.id.bt_next:
                // Two check items map to one code: both checked gives 3, only the first gives 1,
                // only the second gives 2, and none gives 0. For example, first unchecked and
                // second checked gives 2.
                if(ctRentType1.isChecked()&&ctRentType2.isChecked()){
                    saveLeaseTypeBody.willliveRoomName.rentType = 3;
                }else if(ctRentType1.isChecked()){
                    saveLeaseTypeBody.willliveRoomName.rentType = 1;
                }else if(ctRentType2.isChecked()){
                    saveLeaseTypeBody.willliveRoomName.rentType = 2;
                }else{
                    saveLeaseTypeBody.willliveRoomName.rentType = 0;
                }

                // A 0 code means no choice, so the request stops here with a toast and nothing is
                // sent.
                if(saveLeaseTypeBody.willliveRoomName.rentType==0){
                    ToastUtil.showShort("请选择出租类型");
                    return;
                }

                // Reserve items use the same 3/1/2/0 mapping as the rent items.
                if(ctReserveType1.isChecked()&&ctReserveType2.isChecked()){
                    saveLeaseTypeBody.willliveRoomName.reserveType = 3;
                }else if(ctReserveType1.isChecked()){
                    saveLeaseTypeBody.willliveRoomName.reserveType = 1;
                }else if(ctReserveType2.isChecked()){
                    saveLeaseTypeBody.willliveRoomName.reserveType = 2;
                }else{
                    saveLeaseTypeBody.willliveRoomName.reserveType = 0;
                }

                if(saveLeaseTypeBody.willliveRoomName.reserveType==0){
                    ToastUtil.showShort("请选择预订类型");
                    return;
                }
                mPresenter.saveLeaseType(Message.obtain(this, saveLeaseTypeBody));
                break;
        }
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Treats the message object as a save result; only code 1 acts, and any other code is
        // ignored on this screen since showMessage is empty.
        SaveLeaseTypeResult saveLeaseTypeResult = (SaveLeaseTypeResult) msg.obj;
        if (saveLeaseTypeResult.code == 1) {
            ToastUtil.showShort(saveLeaseTypeResult.msg);
            // Reuses the launching intent, so its original extras such as houseType carry over,
            // while houseId and roomNameId are replaced by the server's values.
            Intent intent = getIntent();
            intent.setClass(this, RoomBasicInfoActivity.class);
            intent.putExtra("houseId", saveLeaseTypeResult.data.houseId);
            intent.putExtra("roomNameId", saveLeaseTypeResult.data.roomNameId);
            intent.putExtra("rentType", saveLeaseTypeBody.willliveRoomName.rentType);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading(boolean isLoading, int requestCode) {

    }
}
