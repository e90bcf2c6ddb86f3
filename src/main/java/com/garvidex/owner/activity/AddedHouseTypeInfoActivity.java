/*
 * Shows the room types the user has entered so far, kept as a JSON array in the house preferences
 * under "willliveRoomName". On creation it loads that array, or starts an empty list, and merges
 * in one room type passed as JSON in the "data" extra. That entry replaces the one at
 * EDIT_POSITION, or is appended when no position is given. The merged list then goes to
 * AddedHouseTypeInfoAdapter, and both buttons write it back under the same key. The stored array
 * and mList must keep the same order, or edit positions would point at the wrong entry.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.AddedHouseTypeInfoAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.SaveHouseBasicBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.SPHouseDataUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddedHouseTypeInfoActivity extends BaseActivity {
    /**
     * Intent extra key for the index being edited. When it is absent the value read is -1, which
     * chooses append over replace.
     */
    public static final String EDIT_POSITION = "edit_position";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_keep_add)
    Button btKeepAdd;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Working list of room types, passed to the adapter and written back to preferences by both
     * buttons.
     */
    private List<SaveHouseBasicBody.WillliveRoomNameBean> mList;

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("已添加房型");
        Gson gson = new Gson();
        // A missing key yields null and an empty list below. A stored array is parsed with a
        // TypeToken so that Gson builds WillliveRoomNameBean elements rather than generic maps.
        String willliveRoomName = SPHouseDataUtils.getString("willliveRoomName", null);
        if (willliveRoomName != null) {
            mList = gson.fromJson(willliveRoomName, new TypeToken<List<SaveHouseBasicBody.WillliveRoomNameBean>>() {
            }.getType());
        } else {
            mList = new ArrayList<>();
        }
        //获取数据
        String stringExtra = getIntent().getStringExtra("data");
        if (stringExtra != null) {
            SaveHouseBasicBody.WillliveRoomNameBean willliveRoomNameBean = gson.fromJson(stringExtra, SaveHouseBasicBody.WillliveRoomNameBean.class);
            // The position must lie inside the stored list, because List.set throws
            // IndexOutOfBoundsException for an index at or beyond its size. With two stored
            // entries, position 1 replaces the second entry and no position appends a third.
            int intExtra = getIntent().getIntExtra(EDIT_POSITION, -1);
            if (intExtra != -1) {
                mList.set(intExtra, willliveRoomNameBean);
            } else {
                mList.add(willliveRoomNameBean);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AddedHouseTypeInfoAdapter addedHouseTypeInfoAdapter = new AddedHouseTypeInfoAdapter(mList, this);
        recyclerView.setAdapter(addedHouseTypeInfoAdapter);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_added_house_type_info;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * finish runs for both buttons. Both write the list back, and only "ok" broadcasts
     * "action_house_type_info", so "keep adding" saves this list and then opens the editor.
     */
    @OnClick({R.id.bt_keep_add, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_keep_add://继续新增
                // The editor is started with no "data" or position extras, so anything it returns
                // is appended as a new entry.
                SPHouseDataUtils.putString("willliveRoomName", new Gson().toJson(mList));
                Intent intent = new Intent(this, HouseTypeInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_ok://确定
                if (mList != null) {
                    SPHouseDataUtils.putString("willliveRoomName", new Gson().toJson(mList));
                    //发广播
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_house_type_info"));
                }
                break;
        }
        finish();
    }
}
