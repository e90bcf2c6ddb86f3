/*
 * Lets the user choose beds and counts for a room and returns them to the caller. onCreate reads
 * the room's saved beds from action_data_two and asks AddBedPresenter for public beds with pStatus
 * 1. handleMessage then fills a two-column grid, flags saved beds in it and copies them into the
 * chosen list shown below. Every tap goes through one click listener: grid taps toggle a bed in or
 * out of the chosen list, minus and plus change its count, and confirm turns the chosen beds into
 * save entries and finishes with RESULT_OK.
 */
package com.garvidex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.BedMsgAdapter;
import com.garvidex.owner.adapter.SelectBedMsgAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.SaveHouseRoomBody;
import com.garvidex.owner.entity.GetPublicRoomBed;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.AddBedPresenter;
import com.garvidex.owner.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AddBedActivity extends BaseActivity<AddBedPresenter> implements IView {
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.bed_recyclerview)
    RecyclerView bedRecyclerview;
    @BindView(R.id.select_bed_recyclerview)
    RecyclerView selectBedRecyclerview;
    @BindView(R.id.tv_add_custom_bed)
    TextView tvAddCustomBed;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private BedMsgAdapter bedMsgAdapter;
    /**
     * Replaced by the server list in handleMessage; grid tap positions index into it.
     */
    private List<GetPublicRoomBed.DataBean> mPublicRoomBedList = new ArrayList<>();
    /**
     * Beds the user has chosen, each with its count in bedNum; it backs the lower list.
     */
    private List<GetPublicRoomBed.DataBean> mSelectedRoomBedList = new ArrayList<>();
    private SelectBedMsgAdapter selectBedMsgAdapter;
    /**
     * Holds the room's saved beds from the intent on entry and is refilled from the chosen list on
     * confirm; sort carries a bed id.
     */
    private List<SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds> mSaveBedList =
            new ArrayList<>();
    private String mRoomNameId;

    @Override
    protected AddBedPresenter getPresenter() {
        return new AddBedPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_add_bed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.add_bed));
        Intent intent = getIntent();
        mRoomNameId = intent.getStringExtra("action_data_one");
        // The extra may be absent, which leaves this null until setSelectBedList replaces it with
        // an empty list.
        mSaveBedList = (List<SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds>) getIntent().getSerializableExtra("action_data_two");

        bedRecyclerview.setNestedScrollingEnabled(false);
        bedRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        bedRecyclerview.addItemDecoration(itemDecoration);

        selectBedRecyclerview.setNestedScrollingEnabled(false);
        selectBedRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Built up front on the empty chosen list, so later changes to that same list only need
        // notifyDataSetChanged.
        selectBedMsgAdapter = new SelectBedMsgAdapter(mSelectedRoomBedList, this, onClickListener);
        selectBedRecyclerview.setAdapter(selectBedMsgAdapter);

        getWillLiveRoomBed();

        tvAddCustomBed.setOnClickListener(onClickListener);
        tvConfirm.setOnClickListener(onClickListener);
    }

    /**
     * The TreeMap keeps parameters sorted by key; only pStatus=1 is sent.
     */
    private void getWillLiveRoomBed() {
        Map<String, String> map = new TreeMap<>();
        map.put("pStatus", "1");
        mPresenter.getPublicRoomBed(Message.obtain(this, map));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Order matters here: saved beds are flagged before the grid adapter is created, and
        // setSelectBedList runs last because it clears mSaveBedList, which updatePublicList reads.
        // Other codes only show roomBed.msg.
        GetPublicRoomBed roomBed = (GetPublicRoomBed) message.obj;
        if (roomBed.code == 1) {
            mPublicRoomBedList = roomBed.data;
            updatePublicList();
            bedMsgAdapter = new BedMsgAdapter(mPublicRoomBedList, this, onClickListener);
            bedRecyclerview.setAdapter(bedMsgAdapter);
            setSelectBedList();
        } else {
            ToastUtil.showShort(roomBed.msg);
        }
    }

    /**
     * A saved entry matches a public bed when its sort equals the bed's id; for example, a saved
     * sort of 7 flags the public bed with id 7. Nothing happens when either list is null or empty.
     */
    private void updatePublicList() {
        // 更新选中的状态
        if (mSaveBedList != null && mSaveBedList.size() > 0 && mPublicRoomBedList != null &&
                mPublicRoomBedList.size() > 0) {
            for (int i = 0; i < mSaveBedList.size(); i++) {
                for (int j = 0; j < mPublicRoomBedList.size(); j++) {
                    if (mSaveBedList.get(i).sort == mPublicRoomBedList.get(j).id) {
                        mPublicRoomBedList.get(j).isSelected = true;
                    }
                }
            }
        }
    }

    /**
     * Each saved entry with a nonzero sort becomes a new DataBean copy in the chosen list, with
     * sort mapped to id and bedNo to bedNum; entries with sort 0 are not copied. These copies are
     * separate objects from the grid items that share their id.
     */
    private void setSelectBedList() {
        if (mSaveBedList != null && mSaveBedList.size() > 0) {
            for (int i = 0; i < mSaveBedList.size(); i++) {
                if (mSaveBedList.get(i).sort != 0) {
                    GetPublicRoomBed.DataBean selectBed = new GetPublicRoomBed.DataBean();
                    selectBed.isSelected = true;
                    selectBed.bedType = mSaveBedList.get(i).bedType;
                    selectBed.bedHeight = mSaveBedList.get(i).bedHeight;
                    selectBed.bedWidth = mSaveBedList.get(i).bedWidth;
                    selectBed.bedNum = mSaveBedList.get(i).bedNo;
                    selectBed.id = mSaveBedList.get(i).sort;
                    mSelectedRoomBedList.add(selectBed);
                }
            }
        }
        // Emptying the saved list here means confirm rebuilds it only from the chosen list instead
        // of appending to the entries received.
        if (mSaveBedList == null) {
            mSaveBedList = new ArrayList<>();
        } else {
            mSaveBedList.clear();
        }

        selectBedMsgAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean show, int type) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * The view tag is read as a position into mPublicRoomBedList for tv_bed_name and into
     * mSelectedRoomBedList for tv_sub and tv_add.
     */
    public View.OnClickListener onClickListener = view -> {
        int index = 0;
        switch (view.getId()) {
            case R.id.tv_bed_name:
                index = (int) view.getTag();
                GetPublicRoomBed.DataBean selectedBed = mPublicRoomBedList.get(index);

                // Deselecting removes every chosen entry with the same id, which also catches
                // copies made from saved beds; removing through the iterator avoids a
                // ConcurrentModificationException.
                if (selectedBed.isSelected) {
                    selectedBed.isSelected = false;
                    if (mSelectedRoomBedList != null && mSelectedRoomBedList.size() > 0) {
                        Iterator<GetPublicRoomBed.DataBean> iterator = mSelectedRoomBedList.iterator();
                        while (iterator.hasNext()) {
                            GetPublicRoomBed.DataBean bean = iterator.next();
                            if (bean.id == selectedBed.id) {
                                iterator.remove();
                            }
                        }
                    }
                } else {
                    // The grid object itself is added, so count changes in the lower list also
                    // show on it; a count of 0 starts at 1.
                    selectedBed.isSelected = true;
                    if (selectedBed.bedNum == 0) {
                        selectedBed.bedNum = 1;
                    }
                    mSelectedRoomBedList.add(selectedBed);
                }

                bedMsgAdapter.notifyDataSetChanged();
                selectBedMsgAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_sub:
                index = (int) view.getTag();
                // Counts stop at 0: from 1, one minus tap gives 0 and further taps are ignored,
                // and confirm then refuses the selection.
                if (mSelectedRoomBedList.get(index).bedNum == 0) return;

                mSelectedRoomBedList.get(index).bedNum--;
                selectBedMsgAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add:
                index = (int) view.getTag();
                mSelectedRoomBedList.get(index).bedNum++;
                selectBedMsgAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_custom_bed:
                // Opened with startActivity, so no result comes back to this screen.
                startActivity(new Intent(this, OtherBedActivity.class));
                break;
            case R.id.tv_confirm:
                // Any chosen bed with count 0 aborts before anything is added to mSaveBedList, so
                // a refused confirm leaves that list unchanged.
                if (mSelectedRoomBedList != null && mSelectedRoomBedList.size() != 0) {
                    for (int i = 0; i < mSelectedRoomBedList.size(); i++) {
                        if (mSelectedRoomBedList.get(i).bedNum == 0) {
                            ToastUtil.showShort(getString(R.string.pls_beds));
                            return;
                        }
                    }
                    // Each chosen bed becomes a save entry with its id stored in sort and its
                    // bedNum in bedNo, and the list returns in action_data_two.
                    for (int i = 0; i < mSelectedRoomBedList.size(); i++) {
                        SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds bed = new SaveHouseRoomBody.WillliveRoomNameBean.WillliveRoomBeds();
                        bed.bedHeight = mSelectedRoomBedList.get(i).bedHeight;
                        bed.bedWidth = mSelectedRoomBedList.get(i).bedWidth;
                        bed.bedType = mSelectedRoomBedList.get(i).bedType;
                        bed.bedNo = mSelectedRoomBedList.get(i).bedNum;
                        bed.sort = mSelectedRoomBedList.get(i).id;
                        mSaveBedList.add(bed);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("action_data_two", (Serializable) mSaveBedList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showShort(getString(R.string.pls_bed));
                }
                break;
            default:
                break;
        }
    };

    /**
     * Adds 10 px on every side, so neighbouring grid cells end up 20 px apart.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(10, 10, 10, 10);
        }
    };
}
