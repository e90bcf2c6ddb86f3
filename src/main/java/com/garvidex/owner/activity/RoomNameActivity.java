/*
 * Lets the user pick a room name for a listing, either from a grouped list supplied by the server
 * or by typing a custom one, and returns it to the caller. onCreate reads the incoming id, current
 * name and house type from the intent, derives the base type and asks the presenter for the list.
 * handleMessage stores the groups, preselects the current name and builds the adapter. Row clicks
 * from the adapter and the custom-name toggle share onClickListener. Confirming asks whether to
 * add the name to the room type, then finishes with a result.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.HomestayRoomNameAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.entity.GetRoomTypeByIdResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.RoomNamePresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.DialogUtil;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * title:房间名称页面
 */

public class RoomNameActivity extends BaseActivity<RoomNamePresenter> implements IView {

    @BindView(R.id.hotel_recyclerView)
    RecyclerView hotelRecyclerView;
    @BindView(R.id.homestay_recyclerView)
    RecyclerView homestayRecyclerView;
    @BindView(R.id.tv_custom_name)
    TextView tvCustomName;
    @BindView(R.id.et_custom_name)
    EditText etCustomName;
    @BindView(R.id.tv_comfrim)
    TextView tvComfrim;
    @BindView(R.id.ll_custom_name)
    LinearLayout llCustomName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Created only when the list arrives in handleMessage, so it is null until then.
     */
    private HomestayRoomNameAdapter homestayRoomNameAdapter;
    /**
     * Groups from the server, each holding houseNames rows whose isSelect flags mark the chosen
     * name; the adapter reads this same list object.
     */
    private List<GetRoomTypeByIdResult.DataBean> mRoomNameList = new ArrayList<>();
    /**
     * mRoomName starts as the name passed in and is overwritten with the chosen or typed name just
     * before the dialog, so setData returns the final value.
     */
    private String mRoomNameId, mRoomName;//房间名称ID
    /**
     * Only ever "1" or "2", set in onCreate from mHouseType and sent both in the request and to
     * the adapter.
     */
    private String mBaseType;//商家类型
    private int mHouseType; //房屋类型
    /**
     * Mirrors the visibility of etCustomName; because it starts false, the first tap in showArrow
     * reveals the field.
     */
    private boolean isShowCustomView = false;//自定义名称是否显示
    private int houseType;

    @Override
    protected int setLayout() {
        return R.layout.activity_room_name;
    }


    @Override
    protected RoomNamePresenter getPresenter() {
        return new RoomNamePresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh, int type) {
    }


    @Override
    public void showMessage(@NonNull String String) {

    }

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.publish_housing_room_name);
        initHomestay();
        llCustomName.setOnClickListener(onClickListener);
        tvComfrim.setOnClickListener(onClickListener);


        // The extras use generic keys: action_data_one is the room name id, action_data_three the
        // current name used for preselection, and action_data_two the house type, defaulting to 0.
        mRoomNameId = getIntent().getStringExtra("action_data_one");
        mRoomName = getIntent().getStringExtra("action_data_three");
        mHouseType = getIntent().getIntExtra("action_data_two", 0);
        // House types 1 and 4 map to base type "1"; every other value, including the default 0,
        // maps to "2".
        if (mHouseType == 1 || mHouseType == 4) {
            mBaseType = "1";
        } else {
            mBaseType = "2";
        }
        // The request is sent only after the fields above are set, since getHouseRoomNameById
        // reads mRoomNameId and mBaseType.
        getHouseRoomNameById();
        // Typed names pass a no-emoji filter and are cut off at 20 characters.
        etCustomName.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(),new InputFilter.LengthFilter(20)});

    }

    /**
     * 获取房间名称列表
     */
    private void getHouseRoomNameById() {
        // A TreeMap keeps the parameters in key order, so baseType comes before roomNameId when
        // the map is iterated.
        Map<String, String> map = new TreeMap<>();
        map.put("roomNameId", mRoomNameId);
        map.put("baseType", mBaseType);
        mPresenter.getHouseRoomNameById(Message.obtain(this, map));
    }

    private void initHomestay() {
        // Only the layout manager is set here; the adapter is attached later in handleMessage.
        homestayRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 根据ID更新选中的 民宿房间名称
     */
    private void updateListById(String id) {

        // Marks the rows whose id equals the argument and clears every other row across all
        // groups, so with unique ids at most one name stays selected; null groups and empty
        // houseNames lists are skipped.
        for (int i = 0; i < mRoomNameList.size(); i++) {
            GetRoomTypeByIdResult.DataBean dataBean = mRoomNameList.get(i);
            if (null != dataBean) {
                List<GetRoomTypeByIdResult.DataBean.HouseNamesBean> houseNamesBeans = dataBean.houseNames;
                if (null != houseNamesBeans && houseNamesBeans.size() > 0) {
                    for (int j = 0; j < houseNamesBeans.size(); j++) {
                        if (id.equals(houseNamesBeans.get(j).id)) {
                            houseNamesBeans.get(j).isSelect = true;
                        } else {
                            houseNamesBeans.get(j).isSelect = false;
                        }
                    }
                }
            }
        }
        // 列表加载前没有适配器
        if (homestayRoomNameAdapter != null) {
            homestayRoomNameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据房间名称更新选中状态
     */
    private void updateListByName(String houseRoomName) {
        // Makes the same exclusive selection as updateListById but matches on houseRoomName; it
        // does not notify the adapter because its caller in handleMessage builds a fresh adapter
        // right after.
        for (int i = 0; i < mRoomNameList.size(); i++) {
            GetRoomTypeByIdResult.DataBean dataBean = mRoomNameList.get(i);
            if (null != dataBean) {
                List<GetRoomTypeByIdResult.DataBean.HouseNamesBean> houseNamesBeans = dataBean.houseNames;
                if (null != houseNamesBeans && houseNamesBeans.size() > 0) {
                    for (int j = 0; j < houseNamesBeans.size(); j++) {
                        if (houseNamesBeans.get(j).houseRoomName.equals(houseRoomName)) {
                            houseNamesBeans.get(j).isSelect = true;
                        } else {
                            houseNamesBeans.get(j).isSelect = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取选中的民宿名称
     */
    private String getSelectRoomName() {
        // Returns the first selected row in group order, or an empty string when none is selected,
        // which the confirm handler treats as no choice.
        for (int i = 0; i < mRoomNameList.size(); i++) {
            GetRoomTypeByIdResult.DataBean dataBean = mRoomNameList.get(i);
            if (null != dataBean) {
                List<GetRoomTypeByIdResult.DataBean.HouseNamesBean> houseNamesBeans = dataBean.houseNames;
                if (null != houseNamesBeans && houseNamesBeans.size() > 0) {
                    for (int j = 0; j < houseNamesBeans.size(); j++) {
                        if (houseNamesBeans.get(j).isSelect) {
                            return houseNamesBeans.get(j).houseRoomName;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 点击显示自定义名称
     */
    private void showArrow() {
        // Each tap flips the custom field's visibility and the arrow icon; both branches rerun
        // updateListById with an empty id, resetting each row's isSelect by that comparison.
        if (isShowCustomView) {
            etCustomName.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.shangla);
            isShowCustomView = false;
            updateListById("");
        } else {
            etCustomName.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.xiala);
            isShowCustomView = true;
            updateListById("");
        }
    }

    /**
     * 是否添加到房型
     */
    private void showRoomTypeSelectDialog() {
        // "是" is btn1, which reaches onClickCancel and passes true as the add-to-room-type flag; "否" passes false.
        DialogUtil.getCommonDialog(this, "", getString(R.string.add_room_type), getString(R.string.yes), getString(R.string.no), true, new DialogUtil.OnClickListener() {
            @Override
            public void onClickSure() {
                setData(false);
            }

            @Override
            public void onClickCancel() {
                setData(true);
            }
        });
    }

    /**
     * 设置intent 传递的数据
     */
    private void setData(boolean isAddRoomType) {
        // The result carries the add-to-room-type flag under action_data_one and the chosen name
        // under action_data_two; finish follows at once, so this is the exit for both dialog
        // answers.
        Intent intent = new Intent();
        intent.putExtra("action_data_one", isAddRoomType);
        intent.putExtra("action_data_two", mRoomName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.ll_custom_name://点击显示自定义名称
                showArrow();
                break;
            case R.id.tv_comfrim://确定
                // Typed text takes priority: a non-blank entry wins even when a row is selected, a
                // blank one falls back to the selected row, and if neither exists the user is only
                // prompted.
                String textName = etCustomName.getText().toString().trim();
                if (StringUtil.isNotEmpty(textName)) {
                    mRoomName = textName;
                    showRoomTypeSelectDialog();
                } else {
                    if (StringUtil.isNotEmpty(getSelectRoomName())) {
                        mRoomName = getSelectRoomName();
                        showRoomTypeSelectDialog();
                    } else {
                        ToastUtil.showShort(getString(R.string.room_name_pls));
                    }
                }
                break;
            case R.id.ll_homestay_name://民宿名称
                // Rows from HomestayRoomNameAdapter share this listener and carry their
                // HouseNamesBean as the view tag; after selecting the row, the custom text is
                // cleared so confirm uses the row instead.
                GetRoomTypeByIdResult.DataBean.HouseNamesBean houseNamesBean = (GetRoomTypeByIdResult.DataBean.HouseNamesBean) view.getTag();
                String id = houseNamesBean.id;//获取ID
                updateListById(id);
                etCustomName.setText("");
                break;
        }
    };

    @Override
    public void handleMessage(@NonNull Message msg) {
        // what 1 is the room-name list response; other message codes are ignored.
        if (msg.what == 1) {
            GetRoomTypeByIdResult entity = (GetRoomTypeByIdResult) msg.obj;
            if (1 == entity.code) {
                List<GetRoomTypeByIdResult.DataBean> dataBeans = entity.data;
                // A null data list becomes an empty one so the loops and the adapter never receive
                // null.
                if (null == dataBeans) {
                    dataBeans = new ArrayList<>();
                }
                mRoomNameList = dataBeans;
                // Preselects the name received in the intent before the adapter is built, so it
                // shows as chosen on the first draw.
                updateListByName(mRoomName);

                // A new adapter is created for each response and bound to the same list object
                // that the selection methods mutate.
                homestayRoomNameAdapter = new HomestayRoomNameAdapter(mRoomNameList, RoomNameActivity.this, onClickListener, mBaseType);
                homestayRecyclerView.setAdapter(homestayRoomNameAdapter);
            } else {
                // On a code other than 1, the server message is shown and no adapter is set.
                ToastUtil.showShort(entity.msg);

            }
        }
    }
}
