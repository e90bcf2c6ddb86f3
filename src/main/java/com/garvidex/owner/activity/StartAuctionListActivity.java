/*
 * Holds the pending auction rooms in mList, shown by AuctionRoomListAdapter, which receives the
 * same click listener. The row views handled there carry their list position as an Integer tag.
 * Adding and editing go to StartAuctionActivity and return through onActivityResult, which
 * replaces or appends the returned entry. Submitting turns every entry into one
 * CreateHouseAuctionBody and closes the screen only on a code 1 reply.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.AuctionRoomListAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.CreateHouseAuctionBody;
import com.garvidex.owner.entity.AuctionRoomListBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.AuctionPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms of one auction of a house (extra "houseId"): each is added or edited through
 * StartAuctionActivity, and the whole auction is submitted at once.
 */
public class StartAuctionListActivity extends BaseActivity<AuctionPresenter> implements IView {

    /**
     * Request code matched in onActivityResult to recognise the room form's result.
     */
    private static final int rC_auction_room = 1;

    private String mHouseId;
    private List<AuctionRoomListBean> mList = new ArrayList<>();
    private AuctionRoomListAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_start_auction_list;
    }

    @Override
    protected AuctionPresenter getPresenter() {
        return new AuctionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.building_launch_auction));
        mHouseId = getIntent().getStringExtra("houseId");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AuctionRoomListAdapter(mList, this, onClickListener);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.bt_ok).setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_add_other_room:
                // A new entry's index is the current size, which is the slot it will be appended
                // to.
                startAuctionRoom(false, mList.size());
                break;
            case R.id.ll_room:
                // The row's tag must be an Integer position; the cast throws on anything else.
                startAuctionRoom(true, (int) view.getTag());
                break;
            case R.id.iv_delete:
                // The int cast selects remove(int index) rather than remove(Object), so the entry
                // at that position is removed.
                mList.remove((int) view.getTag());
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_ok:
                if (!ViewUtil.isDoubleClick()) {
                    createHouseAuction();
                }
                break;
        }
    };

    /**
     * Opens the room form; in edit mode with the entry at currentPosition. The form checks the new
     * times against the other pending entries ("mList"), so the edited one is left out of them.
     */
    private void startAuctionRoom(boolean isEdit, int currentPosition) {
        Intent intent = new Intent(this, StartAuctionActivity.class);
        intent.putExtra("houseId", mHouseId);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("currentPosition", currentPosition);
        // A copy leaves mList untouched. For example, with 3 entries and currentPosition 1, entry
        // 1 goes as action_data_one and entries 0 and 2 go as mList.
        ArrayList<AuctionRoomListBean> others = new ArrayList<>(mList);
        if (isEdit) {
            intent.putExtra("action_data_one", others.remove(currentPosition));
        }
        intent.putExtra("mList", others);
        startActivityForResult(intent, rC_auction_room);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == rC_auction_room && resultCode == RESULT_OK) {
            // isEdit and currentPosition are read from the result rather than from this screen, so
            // the form must send them back; a missing position defaults to 0 and would overwrite
            // the first entry.
            AuctionRoomListBean bean = (AuctionRoomListBean) data.getSerializableExtra("action_data_one");
            if (data.getBooleanExtra("isEdit", false)) {
                mList.set(data.getIntExtra("currentPosition", 0), bean);
            } else {
                mList.add(bean);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void createHouseAuction() {
        // An empty list never reaches the presenter.
        if (mList.isEmpty()) {
            ToastUtil.showShort(getString(R.string.select_room));
            return;
        }
        CreateHouseAuctionBody body = new CreateHouseAuctionBody();
        // body.willliveHouseAuction and body.willliveAuctionRooms are used without being created
        // here, so the body must create them itself.
        body.willliveHouseAuction.houseId = mHouseId;
        for (AuctionRoomListBean bean : mList) {
            CreateHouseAuctionBody.WillliveAuctionRoomsBean room = new CreateHouseAuctionBody.WillliveAuctionRoomsBean();
            room.roomNameId = bean.roomNameId;
            room.rentType = bean.rentType;
            // The entry's roomNumber is sent as auctionNo.
            room.auctionNo = bean.roomNumber;
            room.campaignPrice = bean.campaignPrice;
            room.promotePrice = bean.promotePrice;
            // Each time is sent as its date part, one space, then its time part.
            room.startCheckInTime = bean.startCheckInDate + " " + bean.startCheckInTime;
            room.endCheckInTime = bean.endCheckInDate + " " + bean.endCheckInTime;
            room.startAuctionTime = bean.startAuctionDate + " " + bean.startAuctionTime;
            room.endAuctionTime = bean.endAuctionDate + " " + bean.endAuctionTime;
            room.startPreviewTime = bean.startPreviewDate + " " + bean.startPreviewTime;
            room.endPreviewTime = bean.endPreviewDate + " " + bean.endPreviewTime;
            body.willliveAuctionRooms.add(room);
        }
        mPresenter.createHouseAuction(Message.obtain(this, body));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every reply's message is shown. Only code 1 closes the screen, so on failure the list
        // stays for another try.
        BaseEntity result = (BaseEntity) message.obj;
        ToastUtil.showShort(result.msg);
        if (result.code == 1) {
            finish();
        }
    }

    @Override
    public void showLoading(boolean isShow, int requestType) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
