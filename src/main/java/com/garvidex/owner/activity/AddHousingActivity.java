/*
 * Collects a house address (region, detail text, house number and map coordinates) into one
 * SaveHouseAddressBody and submits it through SaveHouseAddressPresenter. onCreate reads the
 * launching intent and, when a province name is present, prefills the views from the passed
 * willLiveHouseAddress and switches to edit mode. Each row opens another screen. The region
 * picker's answer comes back through onNewIntent, while the text-entry and map screens answer
 * through onActivityResult, keyed by three request codes. The submit button validates step by
 * step, copies the texts into the body and sends it. handleMessage then finishes the screen after
 * either starting the next step or showing a confirmation.
 */
package com.garvidex.owner.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.SaveHouseAddressBody;
import com.garvidex.owner.entity.SaveHouseDataResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.SaveHouseAddressPresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;

import java.util.ArrayList;

public class AddHousingActivity extends BaseActivity<SaveHouseAddressPresenter>
    implements IView {

  @BindView(R.id.tv_area) TextView tvArea;
  @BindView(R.id.rl_find_area) RelativeLayout rlFindArea;
  @BindView(R.id.tv_address_detail) TextView tvAddressDetail;
  @BindView(R.id.rl_input_address_detail) RelativeLayout rlInputAddressDetail;
  @BindView(R.id.tv_house_number) TextView tvHouseNumber;
  @BindView(R.id.rl_input_house_number) RelativeLayout rlInputHouseNumber;
  @BindView(R.id.rl_map_location) RelativeLayout rlMapLocation;
  @BindView(R.id.bt_next) TextView btNext;

  /**
   * This body is the shared state that onCreate, onNewIntent, onActivityResult and the submit
   * click all write into, and it is the object sent to the presenter.
   */
  private SaveHouseAddressBody saveHouseAddressBody = new SaveHouseAddressBody();
  private boolean isFromEditHouseInfo = false;//是否是从编辑房源信息界面进入的当前界面
  ProgressDialog progressDialog;

  @Override protected int setLayout() {
    return R.layout.activity_address_details;
  }

  @Override protected SaveHouseAddressPresenter getPresenter() {
    return new SaveHouseAddressPresenter();
  }

  /**
   * Set only when the intent carries a non-empty province name. It chooses the branch taken in
   * handleMessage after a successful save.
   */
  private boolean isEditMode;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tvTitle.setText("地址详情");

    Intent intent = getIntent();
    saveHouseAddressBody.houseId = intent.getStringExtra("houseId");
    isFromEditHouseInfo = intent.getBooleanExtra("isFromEditHouseInfo", false);
    String provinceName = intent.getStringExtra("provinceName");
    // The province name alone decides edit mode. The city, area and stored address extras are read
    // only in this branch.
    if (!TextUtils.isEmpty(provinceName)) {
      isEditMode = true;
      String cityName = intent.getStringExtra("cityName");
      String areaName = intent.getStringExtra("areaName");
      saveHouseAddressBody.willLiveHouseAddress =
          intent.getParcelableExtra("willLiveHouseAddress");
      // The label joins names with dashes, for example province P, city C and area A give "P-C-A",
      // or "P-C" when the area name is empty. The map click later strips and splits on these
      // dashes.
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(provinceName)
          .append("-")
          .append(cityName);
      if (StringUtil.isNotEmpty(areaName)){
        stringBuilder.append("-").append(areaName);
      }
      tvArea.setText(stringBuilder);
      tvAddressDetail.setText(saveHouseAddressBody.willLiveHouseAddress.houseAddress);
      tvHouseNumber.setText(saveHouseAddressBody.willLiveHouseAddress.houseNumber);
    }

    rlFindArea.setOnClickListener(onClickListener);
    rlInputAddressDetail.setOnClickListener(onClickListener);
    rlInputHouseNumber.setOnClickListener(onClickListener);
    rlMapLocation.setOnClickListener(onClickListener);
    btNext.setOnClickListener(onClickListener);
    // The button text depends on isFromEditHouseInfo, not on isEditMode.
    btNext.setText(getString(isFromEditHouseInfo ? R.string.sure_set : R.string.add_housing));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK, such as backing out of a screen, leaves the views and body
    // unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case requestCodeAddressDetail:
          // Both text-entry screens answer under the same "input_data" key, so only the request
          // code tells which view to update.
          String inputData = data.getStringExtra("input_data");
          tvAddressDetail.setText(inputData);
          break;
        case requestCodeHouseNumber: {
          String houseNumber = data.getStringExtra("input_data");
          tvHouseNumber.setText(houseNumber);
        }
        break;
        case requestCodeMapLocation: {
          String mapAddress = data.getStringExtra("map_address");
          String latitude = data.getStringExtra("latitude");
          String longitude = data.getStringExtra("longitude");

          // The latitude is stored in the field named dimension. The map address replaces the
          // detail text, becoming an empty string when none is returned.
          saveHouseAddressBody.willLiveHouseAddress.longitude = longitude;
          saveHouseAddressBody.willLiveHouseAddress.dimension = latitude;
          tvAddressDetail.setText(StringUtil.isNotEmpty(mapAddress) ? mapAddress : "");
        }
        break;
        default:
          break;
      }
    }
  }

  @Override
  protected void onNewIntent(Intent data) {
    super.onNewIntent(data);
    // The region picker is opened with plain startActivity, so its answer arrives here rather than
    // in onActivityResult.
    String area = data.getStringExtra("area");
    // ids are ordered province, city, then an optional area; at least two are expected. areaId is
    // taken from a third id when present and cleared otherwise.
    ArrayList<String> ids = data.getStringArrayListExtra("ids");
    saveHouseAddressBody.willLiveHouseAddress.areaId = ids.size() == 3 ? ids.get(2) : null;
    saveHouseAddressBody.willLiveHouseAddress.provinceId = ids.get(0);
    saveHouseAddressBody.willLiveHouseAddress.cityId = ids.get(1);
    tvArea.setText(area);
  }

  /**
   * These codes must match the cases in onActivityResult.
   */
  private final int requestCodeAddressDetail = 1;
  private final int requestCodeHouseNumber = 2;
  private final int requestCodeMapLocation = 3;
  private View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {

      switch (v.getId()) {
        case R.id.rl_find_area:
          Intent intent = new Intent(AddHousingActivity.this, FindAreaActivity.class);
          startActivity(intent);
          break;
        case R.id.rl_input_address_detail: {
          Intent intent2 = new Intent(AddHousingActivity.this, InputTextActivity.class);
          // The current text is sent under "input_data", the same key the answer comes back on,
          // and input_action tells the input screen which field it is editing (2 here, 1 for the
          // house number).
          intent2.putExtra("input_action", 2);
          intent2.putExtra("input_data", tvAddressDetail.getText().toString());
          startActivityForResult(intent2, requestCodeAddressDetail);
        }
        break;
        case R.id.rl_input_house_number: {
          Intent intent3 = new Intent(AddHousingActivity.this, InputTextActivity.class);
          intent3.putExtra("input_action", 1);
          intent3.putExtra("input_data", tvHouseNumber.getText().toString());
          startActivityForResult(intent3, requestCodeHouseNumber);
        }
        break;
        case R.id.rl_map_location: {

          // The map needs both a region and a detail address, and both are checked after trimming.
          if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
            ToastUtil.showShort("请选择省份地区");
            return;
          }
          if (TextUtils.isEmpty(tvAddressDetail.getText().toString().trim())) {
            ToastUtil.showShort("请填写详细地址");
            return;
          }

          // For a region "P-C-A", address becomes "PCA" and area becomes "A". For "P-C", area is
          // "C".
          String address = tvArea.getText().toString().trim().replace("-", "");
          String addressDetail = tvAddressDetail.getText().toString().trim();
          String[] split = tvArea.getText().toString().trim().split("-");
          String area = split[split.length - 1];
          Intent intent4 = new Intent(AddHousingActivity.this, MapLocationActivity.class);
          // Earlier coordinates are passed to the map only when a longitude is already stored, and
          // the latitude (dimension) travels with it.
          if (!TextUtils.isEmpty(saveHouseAddressBody.willLiveHouseAddress.longitude)) {
            intent4.putExtra("longitude",
                saveHouseAddressBody.willLiveHouseAddress.longitude);
            intent4.putExtra("dimension",
                saveHouseAddressBody.willLiveHouseAddress.dimension);
          }
          intent4.putExtra("address", address);
          intent4.putExtra("area", area);
          intent4.putExtra("address_detail", addressDetail);
          startActivityForResult(intent4, requestCodeMapLocation);
        }
        break;
        case R.id.bt_next:
          // The checks stop at the first empty field with a toast. houseAddress is copied into the
          // body before the house-number check, so an early return can leave the body partly
          // updated.
          if (TextUtils.isEmpty(tvArea.getText().toString())) {
            ToastUtil.showShort("请选择省份地区");
            return;
          }

          if (TextUtils.isEmpty(tvAddressDetail.getText().toString())) {
            ToastUtil.showShort("请填写详细地址");
            return;
          }
          saveHouseAddressBody.willLiveHouseAddress.houseAddress =
              tvAddressDetail.getText().toString();
          if (TextUtils.isEmpty(tvHouseNumber.getText().toString())) {
            ToastUtil.showShort("请填写门牌号");
            return;
          }
          saveHouseAddressBody.willLiveHouseAddress.houseNumber =
              tvHouseNumber.getText().toString();
          // Only the longitude is checked as proof that a map position was picked.
          if (TextUtils.isEmpty(saveHouseAddressBody.willLiveHouseAddress.longitude)) {
            ToastUtil.showShort("请在地图上标记房源位置");
            return;
          }

          // The presenter's answer comes back through handleMessage.
          mPresenter.saveHouseAddress(Message.obtain(AddHousingActivity.this,
              saveHouseAddressBody));

          break;
        default:
          break;
      }
    }
  };

  /**
   * True opens a new dialog and false dismisses the one stored by the last open. The type argument
   * is ignored.
   */
  @Override public void showLoading(boolean pullToRefresh, int type) {
    if (pullToRefresh) {
      progressDialog = ProgressDialog.show(this, null, "正在加载...");
    } else {
      progressDialog.dismiss();
    }
  }

  @Override public void showMessage(@NonNull String msg) {

  }

  @Override public void handleMessage(@NonNull Message message) {
    // Any code other than 1 does nothing, and the screen stays open.
    SaveHouseDataResult result = (SaveHouseDataResult) message.obj;
    if (result.code == 1) {
      if (!isEditMode) {
        // For a new house, a local broadcast asks listeners to refresh their list, and the next
        // step is opened with result.data as the houseId.
        Intent intent = new Intent("action_yiju_owner_refresh_no_complete_house_list");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        Intent intent1 = new Intent(AddHousingActivity.this, HouseTypeActivity.class);
        intent1.putExtra("houseId", result.data);
        startActivity(intent1);
        ToastUtil.showShort(result.msg);
      }else{
        ToastUtil.showShort("地址详情修改成功");
      }

      // Both success branches close this screen.
      finish();
    }
  }
}
