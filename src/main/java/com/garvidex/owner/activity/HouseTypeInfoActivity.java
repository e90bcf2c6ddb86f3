/*
 * Edits one room type: its name, room and bed counts, bed size, three prices, holiday markup and
 * images. onCreate starts from the JSON in the "data" extra if present, or from an empty bean
 * otherwise. The plus and minus icons change the counters, a dialog sets the bed size, and
 * RoomNameImageActivity returns the images as JSON. bt_ok validates the fields in order and copies
 * them into the bean. It then sends the bean as JSON to AddedHouseTypeInfoActivity and finishes.
 * The screen has no presenter.
 */
package com.garvidex.owner.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.SaveHouseBasicBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HouseTypeInfoActivity extends BaseActivity {

    @BindView(R.id.iv_add_bed_num)
    ImageView ivAddBedNum;
    @BindView(R.id.tv_bed_num)
    TextView tvBedNum;
    @BindView(R.id.iv_reduce_bed_num)
    ImageView ivReduceBedNum;
    @BindView(R.id.iv_add_room_num)
    ImageView ivAddRoomNum;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.iv_reduce_room_num)
    ImageView ivReduceRoomNum;
    @BindView(R.id.add_photos)
    Button addPhotos;
    @BindView(R.id.et_house_type_name)
    EditText etHouseTypeName;
    @BindView(R.id.tv_bed_size)
    TextView tvBedSize;
    @BindView(R.id.rl_bed_size)
    RelativeLayout rlBedSize;
    @BindView(R.id.et_day_price)
    EditText etDayPrice;
    @BindView(R.id.et_mouth_price_am)
    EditText etMouthPriceAm;
    @BindView(R.id.et_mouth_price_pm)
    EditText etMouthPricePm;
    @BindView(R.id.et_price_ration)
    EditText etPriceRation;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Request code for the image screen; onActivityResult matches it to read the returned images.
     */
    private final int rC_add_image = 1;
    /**
     * -1 means a new room type. Any other value is passed on so that the receiving screen can
     * treat the result as an edit of that entry.
     */
    private int mEditPosition;
    /**
     * Collects the form values. bt_ok writes each field as it passes that field's check, so fields
     * set before a failed check stay set on the bean.
     */
    private SaveHouseBasicBody.WillliveRoomNameBean willliveRoomNameBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_house_type_info;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null because this screen issues no requests of its own.
        return null;
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("房型信息");
        mEditPosition = getIntent().getIntExtra("edit_position", -1);
        String data = getIntent().getStringExtra("data");
        // Without data the bean starts empty, and the counter and size views keep whatever text
        // the layout gives them.
        if (data != null) {
            willliveRoomNameBean = new Gson().fromJson(data, SaveHouseBasicBody.WillliveRoomNameBean.class);
            etHouseTypeName.setText(willliveRoomNameBean.roomName);
            // The counters are stored as view text and read back with Integer.valueOf, so that
            // text must stay a plain integer.
            tvRoomNum.setText(String.valueOf(willliveRoomNameBean.roomNo));
            tvBedNum.setText(String.valueOf(willliveRoomNameBean.bedNo));
            tvBedSize.setText(willliveRoomNameBean.bedSize);
            etDayPrice.setText(willliveRoomNameBean.dailyPrice);
            etMouthPriceAm.setText(willliveRoomNameBean.timeMorningPrice);
            etMouthPricePm.setText(willliveRoomNameBean.timeAfternoonPrice);
            etPriceRation.setText(willliveRoomNameBean.priceRation);
        } else {
            willliveRoomNameBean = new SaveHouseBasicBody.WillliveRoomNameBean();
        }
    }

    @OnClick({R.id.iv_add_bed_num, R.id.iv_reduce_bed_num, R.id.iv_add_room_num, R.id.iv_reduce_room_num, R.id.add_photos, R.id.rl_bed_size, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_bed_num:
                addNum(tvBedNum);
                break;
            case R.id.iv_reduce_bed_num:
                reduceNum(tvBedNum);
                break;
            case R.id.iv_add_room_num:
                addNum(tvRoomNum);
                break;
            case R.id.iv_reduce_room_num:
                reduceNum(tvRoomNum);
                break;
            case R.id.add_photos:
                Intent intent = new Intent(this, RoomNameImageActivity.class);
                // The raw cast needs the stored list to be an ArrayList; the lists assigned here
                // come from Gson, which builds ArrayList for List types.
                if (willliveRoomNameBean.houseImages != null) {
                    intent.putParcelableArrayListExtra("images", (ArrayList) willliveRoomNameBean.houseImages);
                }
                startActivityForResult(intent, rC_add_image);
                break;
            case R.id.rl_bed_size:
                showListDialog();
                break;
            case R.id.bt_ok:
                // The checks run in order: name, rooms above 0, beds above 0, bed size, the three
                // prices, markup, then images. The first failing check shows a toast and leaves
                // the screen open.
                String houseName = etHouseTypeName.getText().toString();
                if (TextUtils.isEmpty(houseName)) {
                    ToastUtil.showShort("请输入房型名称");
                    return;
                }
                willliveRoomNameBean.roomName = houseName;
                int roomNum = Integer.valueOf(tvRoomNum.getText().toString());
                if (roomNum <= 0) {
                    ToastUtil.showShort("请添加房间数量");
                    return;
                }
                willliveRoomNameBean.roomNo = roomNum;
                int bedNum = Integer.valueOf(tvBedNum.getText().toString());
                if (bedNum <= 0) {
                    ToastUtil.showShort("请添加床铺数量");
                    return;
                }
                willliveRoomNameBean.bedNo = bedNum;
                String bedSize = tvBedSize.getText().toString();
                if (TextUtils.isEmpty(bedSize)) {
                    ToastUtil.showShort("请选择床铺尺寸");
                    return;
                }
                willliveRoomNameBean.bedSize = bedSize;
                String dayPrice = etDayPrice.getText().toString();
                if (TextUtils.isEmpty(dayPrice)) {
                    // An empty price becomes "0.00" instead of blocking the save; the same happens
                    // for both time prices below.
                    dayPrice = "0.00";
                }
                willliveRoomNameBean.dailyPrice = dayPrice;
                String mouthPriceAm = etMouthPriceAm.getText().toString();
                if (TextUtils.isEmpty(mouthPriceAm)) {
                    mouthPriceAm = "0.00";
                }
                willliveRoomNameBean.timeMorningPrice = mouthPriceAm;
                String mouthPricePm = etMouthPricePm.getText().toString();
                if (TextUtils.isEmpty(mouthPricePm)) {
                    mouthPricePm = "0.00";
                }
                willliveRoomNameBean.timeAfternoonPrice = mouthPricePm;
                String priceRation = etPriceRation.getText().toString();
                if (TextUtils.isEmpty(priceRation)) {
                    ToastUtil.showShort("请节假日涨幅");
                    return;
                }
                willliveRoomNameBean.priceRation = priceRation;
                // Only a null list blocks the save, so an empty list returned from the image
                // screen passes this check.
                if (willliveRoomNameBean.houseImages == null) {
                    ToastUtil.showShort("请选择房间图片");
                    return;
                }
                String json = new Gson().toJson(willliveRoomNameBean);
                Intent intent1 = new Intent(this, AddedHouseTypeInfoActivity.class);
                // edit_position is added only when editing, so its absence tells the receiver this
                // is a new entry.
                if (mEditPosition != -1) {
                    intent1.putExtra("edit_position", mEditPosition);
                }
                intent1.putExtra("data", json);
                startActivity(intent1);
                // The bean is handed on by starting the next screen, not by returning a result, so
                // this screen closes.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled image screen leaves the current images unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == rC_add_image) {
                // Images go to the picker as a parcelable list but come back as a JSON string,
                // parsed here into HouseImageBean objects.
                String images = data.getStringExtra("images");
                Type listType = new TypeToken<List<HouseImageBean>>() {
                }.getType();
                List<HouseImageBean> houseImages = new Gson().fromJson(images, listType);
                willliveRoomNameBean.houseImages = houseImages;
            }
        }
    }

    /**
     * dialog列表
     */
    private void showListDialog() {
        // The chosen size text is written into tvBedSize, where bt_ok reads it back; for example,
        // which 2 sets "1.5*1.8".
        final String[] items = {"1.2*1.8","1.35*1.8", "1.5*1.8", "1.5*2.0", "1.8*2.0", "2.0*2.0"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("选择床铺尺寸");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String bedSize = items[which];
                tvBedSize.setText(bedSize);
            }
        });
        listDialog.show();
    }

    /**
     * Decreases the counter shown in tvNum but never below 0: "1" becomes "0", and "0" stays as it
     * is.
     */
    private void reduceNum(TextView tvNum) {
        int num = Integer.valueOf(tvNum.getText().toString());
        if (num > 0) {
            num--;
            tvNum.setText(String.valueOf(num));
        }
    }

    /**
     * Increases the counter shown in tvNum by one with no upper limit; it throws if the view's
     * text is not an integer.
     */
    private void addNum(TextView tvNum) {
        int num = Integer.valueOf(tvNum.getText().toString());
        num++;
        tvNum.setText(String.valueOf(num));
    }
}
