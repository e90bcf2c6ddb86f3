/*
 * Edits the basic room details of a listing: room counts, rental area, toilet type, number of
 * livable people and whether room-type info exists. The working record is willLiveHouseRoomBean.
 * It is restored from the "HouseRoom" JSON in SPHouseDataUtils, changed through child screens
 * started for result, shown through the setHouse* label helpers, and saved back as JSON when OK
 * passes validation. The room-type info label depends instead on the separate "willliveRoomName"
 * preference. A local broadcast receiver refreshes that label while the screen is alive.
 */
package com.garvidex.owner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.SaveHouseBasicBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.SPHouseDataUtils;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;

public class HouseInformationActivity extends BaseActivity {
  @BindView(R.id.tv_house_type)
  TextView tvHouseType;
  @BindView(R.id.rl_house_type)
  RelativeLayout rlHouseType;
  @BindView(R.id.tv_house_area)
  TextView tvHouseArea;
  @BindView(R.id.rl_house_area)
  RelativeLayout rlHouseArea;
  @BindView(R.id.tv_house_toilet)
  TextView tvHouseToilet;
  @BindView(R.id.rl_house_toilet)
  RelativeLayout rlHouseToilet;
  @BindView(R.id.tv_house_livable)
  TextView tvHouseLivable;
  @BindView(R.id.rl_house_livable)
  RelativeLayout rlHouseLivable;
  @BindView(R.id.tv_house_type_info)
  TextView tvHouseTypeInfo;
  @BindView(R.id.rl_house_type_info)
  RelativeLayout rlHouseTypeInfo;
  @BindView(R.id.bt_ok)
  Button btOk;
  /**
   * The single in-memory record for this screen. onCreate always assigns it, either parsed from
   * preferences or new, and all clicks and results read or change it.
   */
  private SaveHouseBasicBody.WillLiveHouseRoomBean willLiveHouseRoomBean;
  /**
   * Request codes that route results in onActivityResult; all four must stay distinct.
   */
  private final int rC_house_toilet = 1;
  private final int rC_house_type = 2;
  private final int rC_house_area = 3;
  private final int rC_house_livable = 4;
  /**
   * Local broadcast action that makes this screen re-read "willliveRoomName" and refresh the
   * room-type info label.
   */
  public static final String ACTION_HOUSE_TYPE_INFO = "action_house_type_info";

  @Override
  protected int setLayout() {
    return R.layout.activity_essential_information;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tvTitle.setText(R.string.publish_housing_essential_information);
    //这里首先对数据操作
    String houseDataStr = SPHouseDataUtils.getString("HouseRoom", null);
    // With saved JSON, the bean is parsed and every label is filled from it. Without it, a new
    // bean starts and the labels stay as laid out. The toilet label is written on the restore path
    // only, because setHouseToliet always sets text.
    if (houseDataStr != null) {
      willLiveHouseRoomBean = new Gson().fromJson(houseDataStr, SaveHouseBasicBody.WillLiveHouseRoomBean.class);
      setHouseTypeData();
      setHouseArea();
      setHouseToliet();
      setHouseLivable();
    } else {
      willLiveHouseRoomBean = new SaveHouseBasicBody.WillLiveHouseRoomBean();
    }
    // Runs on both paths, because this label depends on its own preference key and not on the
    // bean.
    setTVHouseTypeInfo();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ACTION_HOUSE_TYPE_INFO);
    // Registered here and unregistered in onDestroy, so refreshes arrive only while the activity
    // exists.
    LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }

  @OnClick({R.id.rl_house_type, R.id.rl_house_area, R.id.rl_house_toilet, R.id.rl_house_livable, R.id.rl_house_type_info,R.id.bt_ok})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.rl_house_type:
        intent=new Intent(HouseInformationActivity.this,HouseDoorModelActivity.class);
        // A non-empty type label means counts were applied, since setHouseTypeData writes text
        // only when roomMumber > 0. The current counts are then passed to the picker under the
        // same keys that onActivityResult reads back.
        if(!TextUtils.isEmpty(tvHouseType.getText().toString())){//说明设置过
          intent.putExtra("roomMumber",willLiveHouseRoomBean.roomMumber);
          intent.putExtra("officeMumber",willLiveHouseRoomBean.officeMumber);
          intent.putExtra("toiletMumber",willLiveHouseRoomBean.toiletMumber);
          intent.putExtra("kitchenMumber",willLiveHouseRoomBean.kitchenMumber);
          intent.putExtra("balcongMumber",willLiveHouseRoomBean.balcongMumber);
        }
        startActivityForResult(intent, rC_house_type);
        break;
      case R.id.rl_house_area:
        intent=new Intent(HouseInformationActivity.this,RentHouseAreaActivity.class);
        // Passes the current area string, which is null until an area has been set.
        intent.putExtra("data",willLiveHouseRoomBean.rentalArea);
        startActivityForResult(intent, rC_house_area);
        break;
      case R.id.rl_house_toilet:
        // The toilet picker is started without the current toilet type.
        startActivityForResult(new Intent(this, ToiletTypeActivity.class), rC_house_toilet);
        break;
      case R.id.rl_house_livable:
        intent=new Intent(HouseInformationActivity.this,LivablePeopleActivity.class);
        intent.putExtra("data",willLiveHouseRoomBean.livableNumber);
        startActivityForResult(intent, rC_house_livable);
        break;
      case R.id.rl_house_type_info:
        // The screen opened depends on whether a room name is saved. Neither is started for
        // result, so this label changes only through the ACTION_HOUSE_TYPE_INFO broadcast.
        String willliveRoomNameNum = SPHouseDataUtils.getString("willliveRoomName", null);
        if (TextUtils.isEmpty(willliveRoomNameNum)) {
          startActivity(new Intent(HouseInformationActivity.this, HouseTypeInfoActivity.class));
        } else {
          startActivity(new Intent(HouseInformationActivity.this, AddedHouseTypeInfoActivity.class));
        }
        break;
      case R.id.bt_ok:
        // The checks run in order: type, area, livable count, then room-type info. The first
        // failure shows a toast and returns without saving anything, and toilet type is not
        // checked.
        if(TextUtils.isEmpty(tvHouseType.getText().toString())){
          ToastUtil.showShort("请设置房屋户型");
          return;
        }
        if(TextUtils.isEmpty(willLiveHouseRoomBean.rentalArea)){
          ToastUtil.showShort("请设置出租面积");
          return;
        }

        // Zero counts as unset; setHouseLivable likewise shows only positive values.
        if(willLiveHouseRoomBean.livableNumber==0){
          ToastUtil.showShort("请设置宜居人数");
          return;
        }
        if(TextUtils.isEmpty(tvHouseTypeInfo.getText().toString())){
          ToastUtil.showShort("请设置房型信息");
          return;
        }
        // Saves the bean for the next onCreate, marks the basic section as saved, tells listeners
        // through "action_update", and closes the screen.
        SPHouseDataUtils.putString("HouseRoom",new Gson().toJson(willLiveHouseRoomBean));
        SPHouseDataUtils.putBoolean("saveHouseBasic",true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_update"));
        finish();
        break;
    }
  }

  private void setTVHouseTypeInfo() {
    //根据是否存有房型名称判断是否已经填写
    String willliveRoomNameNum = SPHouseDataUtils.getString("willliveRoomName", null);
    if (TextUtils.isEmpty(willliveRoomNameNum)) {
      tvHouseTypeInfo.setText(null);
    } else {
      tvHouseTypeInfo.setText("已填写");
    }
  }

  /**
   * Created as a field initializer, so it exists before onCreate registers it.
   */
  BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      setTVHouseTypeInfo();
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
  }

  private void setHouseTypeData() {
    // Builds the label as counts with unit suffixes. For example, counts 2,1,1,1,1 give
    // "2室1厅1卫1厨1阳台". When roomMumber is 0 the old text is left unchanged.
    if (willLiveHouseRoomBean.roomMumber > 0) {
      StringBuilder stringBuilder = new StringBuilder().append(willLiveHouseRoomBean.roomMumber).append("室")
          .append(willLiveHouseRoomBean.officeMumber).append("厅")
          .append(willLiveHouseRoomBean.toiletMumber).append("卫")
          .append(willLiveHouseRoomBean.kitchenMumber).append("厨")
          .append(willLiveHouseRoomBean.balcongMumber).append("阳台");
      tvHouseType.setText(stringBuilder);
    }
  }

  private void setHouseArea() {
    if (!TextUtils.isEmpty(willLiveHouseRoomBean.rentalArea)) {
      // Appends the unit to the stored string, so an area of "45" shows as "45平米".
      tvHouseArea.setText(willLiveHouseRoomBean.rentalArea + "平米");
    }
  }

  private void setHouseToliet() {
    // Value 1 selects the independent-toilet string; any other value, including the default 0,
    // selects the public one.
    if (willLiveHouseRoomBean.toiletType == 1) {
      tvHouseToilet.setText(R.string.publish_tv_independent_toilet);
    } else {
      tvHouseToilet.setText(R.string.publish_tv_public_toilet);
    }
  }

  private void setHouseLivable() {
    if (willLiveHouseRoomBean.livableNumber > 0) {
      // For example, 3 shows as "3人". Zero or less leaves the label unchanged.
      tvHouseLivable.setText(willLiveHouseRoomBean.livableNumber + "人");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK, such as a cancel, leaves the bean untouched, and data is
    // not read at all.
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case rC_house_type:
        // Missing extras default to 0. If roomMumber comes back 0, the bean counts are overwritten
        // but the label keeps its previous text.
        willLiveHouseRoomBean.roomMumber = data.getIntExtra("roomMumber", 0);
        willLiveHouseRoomBean.officeMumber = data.getIntExtra("officeMumber", 0);
        willLiveHouseRoomBean.toiletMumber = data.getIntExtra("toiletMumber", 0);
        willLiveHouseRoomBean.kitchenMumber = data.getIntExtra("kitchenMumber", 0);
        willLiveHouseRoomBean.balcongMumber = data.getIntExtra("balcongMumber", 0);
        setHouseTypeData();
        break;
      case rC_house_area:
        // Stored as returned. A missing extra sets the area to null, and the OK button then
        // rejects it.
        String num=data.getStringExtra("rentalArea");
        willLiveHouseRoomBean.rentalArea=num;
        setHouseArea();
        break;
      case rC_house_toilet:
        willLiveHouseRoomBean.toiletType = data.getIntExtra("toiletType", 0);
        setHouseToliet();
        break;
      case rC_house_livable:
        String livableNumber = data.getStringExtra("livableNumber");
        // The count arrives as a string and is parsed with Integer.valueOf. It must be a decimal
        // integer: "3" becomes 3, while null or non-numeric text throws.
        willLiveHouseRoomBean.livableNumber = Integer.valueOf(livableNumber);
        setHouseLivable();
        break;
    }
  }
}
