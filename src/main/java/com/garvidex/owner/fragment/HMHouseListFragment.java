/*
 * Shows a paged, selectable list of houses for one query flag fixed at creation, with
 * pull-to-refresh and load-more both sending getListBody through HouseListPresenter. Replies come
 * back through handleMessage, which merges pages into mHouseList (the list handed to the adapter),
 * switches between the empty view and the list, shows the bottom bar for some flags and turns
 * load-more off once totalSize rows are held. One click listener serves the bulk select button,
 * the bulk action button and the per-row controls, sending onlineHouse, deleteHouse or detail
 * requests or opening edit screens. A local broadcast reloads page 1.
 */
package com.garvidex.owner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.EditHouseInfoActivity;
import com.garvidex.owner.activity.HouseAllInfoActivity;
import com.garvidex.owner.activity.HouseSourceActivity;
import com.garvidex.owner.activity.HouseTypeActivity;
import com.garvidex.owner.activity.RoomInfoActivity;
import com.garvidex.owner.adapter.HMHouseListAdapter;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.body.HouseIdBean;
import com.garvidex.owner.body.OnlineHouseBody;
import com.garvidex.owner.entity.GetHouseDetailsResult;
import com.garvidex.owner.entity.GetHouseListResult;
import com.garvidex.owner.entity.HouseListBean;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HouseListPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class HMHouseListFragment extends BaseFragment2<HouseListPresenter> implements IView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.bt_all)
    Button btAll;
    @BindView(R.id.bt_all_onclick)
    Button btAllOnclick;
    @BindView(R.id.bottom_layout)
    FrameLayout bottomLayout;
    @BindView(R.id.ll_empty_view)
    View llEmptyView;
    /**
     * Built in onViewCreated from mHouseList; the list is only changed in place afterwards, and
     * each change is followed by a notify call on this adapter.
     */
    HMHouseListAdapter mAdapter;
    /**
     * Single request body reused by every list request: refresh, load-more and the broadcast
     * overwrite page, and handleMessage reads page back to decide whether a reply replaces or
     * extends the list.
     */
    GetListBody getListBody = new GetListBody();
    /**
     * Last page whose rows were added to the list. Load-more asks for the page after it.
     */
    int mLoadedPage;
    List<HouseListBean> mHouseList = new ArrayList<>();
    /**
     * Chosen through newInstance; it decides whether the bottom bar appears, its label, and which
     * request the bulk and per-row buttons send.
     */
    int mQueryFlag;

    /**
     * Value the next press of bt_all writes into every row; it flips after each press, so true
     * means the button currently selects all.
     */
    boolean mAllSelect = true;


    /**
     * The flag travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment; onCreate reads it back.
     */
    public static HMHouseListFragment newInstance(int queryFlag) {
        Bundle args = new Bundle();
        args.putInt("queryFlag", queryFlag);
        HMHouseListFragment fragment = new HMHouseListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so that onViewCreated can copy it into the request body and the adapter.
        mQueryFlag = getArguments().getInt("queryFlag");

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_yiju_owner_refresh_no_complete_house_list");
        // Registered in onCreate and removed in onDestroy, so the receiver stays active while the
        // view is gone as well.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.f_hm_house_list, container,false);
    }

    @Override
    protected HouseListPresenter getPresenter() {
        return new HouseListPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept hidden until the first reply decides between the empty view and the list.
        llEmptyView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getListBody.queryFlag = mQueryFlag;

        smartRefreshLayout.setOnRefreshListener((refreshLayout -> {
            // A refresh always restarts from page 1; handleMessage then clears the list before
            // adding rows.
            getListBody.page = 1;
            mPresenter.getHouseList(Message.obtain(this, getListBody));
        }));
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout -> {
            // Load-more asks for the page after the last one loaded.
            getListBody.page = mLoadedPage + 1;
            mPresenter.getHouseList(Message.obtain(this, getListBody));
        }));

        // The adapter gets the same click listener, so row controls reach onClick with their row
        // index in the view tag.
        mAdapter = new HMHouseListAdapter(mHouseList, getContext(), mQueryFlag, onClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoading(boolean loading, int id) {
        // Both animations are stopped because which one is running is not tracked; the null check
        // covers calls after the bindings are cleared.
        if (!loading) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        BaseEntity entity = (BaseEntity) msg.obj;
        // Any code other than 1 only shows the server message, whatever msg.what is.
        if (entity.code == 1) {
            switch (msg.what) {
                case 1:
                    // Null once the view binding is cleared, so a list reply arriving after that
                    // is dropped.
                    if (smartRefreshLayout == null) {
                        break;
                    }
                    GetHouseListResult.DataBean result = ((GetHouseListResult) entity).data;
                    List<HouseListBean> houseListBeans = result.houseList;

                    // Example: a refresh sends page 1, so the list is cleared and refilled; with
                    // mLoadedPage 2, load-more sends page 3, its rows are appended and mLoadedPage
                    // becomes 3.
                    if (getListBody.page == 1) {
                        mHouseList.clear();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }

                    mHouseList.addAll(houseListBeans);
                    mLoadedPage = getListBody.page;

                    // Tests the whole list, not the page just received, so an empty later page
                    // leaves existing rows shown.
                    if (mHouseList.size() == 0) {
                        llEmptyView.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        llEmptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Only flags 1, 2, 6 and 7 get the bulk bar; for other flags bottomLayout
                        // keeps the visibility the layout gives it.
                        if (mQueryFlag == 1 || mQueryFlag == 2 || mQueryFlag == 6 || mQueryFlag == 7) {
                            bottomLayout.setVisibility(View.VISIBLE);
                            btAll.setOnClickListener(onClickListener);
                            // Flag 1 gets the first label and the rest the second, matching
                            // onClick, where flag 1 calls onlineHouse and 2, 6 and 7 call
                            // deleteHouse.
                            btAllOnclick.setText(mQueryFlag == 1 ? "下线" : "删除");
                            btAllOnclick.setOnClickListener(onClickListener);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    // Example: if pages bring 10, 10 and 5 rows and totalSize is 25, the third
                    // reply makes the size 25 and load-more is switched off; a refresh that
                    // returns fewer rows turns it back on.
                    if (mHouseList.size() >= result.totalSize) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    break;
                case 2:
                    // autoRefresh fires the refresh listener, so after this reply page 1 is
                    // requested again and the list is rebuilt.
                    ToastUtil.showShort(entity.msg);
                    smartRefreshLayout.autoRefresh();
                    break;
                case 3:
                    ToastUtil.showShort(entity.msg);
                    smartRefreshLayout.autoRefresh();
                    break;
                case 5:
                    // msg.str carries the house id; the reply's first entry is checked in order:
                    // isSaveHouseType 0 opens HouseTypeActivity, else isSaveHouseDes 0 opens
                    // HouseSourceActivity, else the room list decides.
                    String houseId = msg.str;
                    getHouseDetailsResult = (GetHouseDetailsResult) entity;
                    if (getHouseDetailsResult.data.get(0).isSaveHouseType == 0) {// 第一项
                        Intent intent = new Intent(getContext(), HouseTypeActivity.class);
                        intent.putExtra("houseId", houseId);
                        startActivity(intent);
                    } else if (getHouseDetailsResult.data.get(0).isSaveHouseDes == 0) {// 第二项
                        Intent intent = new Intent(getContext(), HouseSourceActivity.class);
                        intent.putExtra("houseId", houseId);
                        intent.putExtra("houseType", getHouseDetailsResult.data.get(0).willLiveHouse.houseType);
                        startActivity(intent);
                    } else {
                        List<WillLiveRoomNames> willliveRoomNames = getHouseDetailsResult.data.get(0).willliveRoomNames;
                        // With no rooms, HouseSourceActivity opens again, this time also given the
                        // details, traffic entries and images from the reply.
                        if (willliveRoomNames.isEmpty()) {
                            Intent intent = new Intent(getContext(), HouseSourceActivity.class);
                            intent.putExtra("houseId", houseId);
                            intent.putExtra("houseType", getHouseDetailsResult.data.get(0).willLiveHouse.houseType);
                            intent.putExtra("willLiveHouseDetails", getHouseDetailsResult.data.get(0).willLiveHouseDetails);
                            intent.putExtra("willliveHouseTrcffics", getHouseDetailsResult.data.get(0).willliveHouseTrcffics);
                            intent.putExtra("houseImages", getHouseDetailsResult.data.get(0).houseImages);
                            startActivity(intent);

                        } else {
                            // Only the last room is examined: if all five save flags are nonzero
                            // the all-info screen opens, otherwise RoomInfoActivity opens for that
                            // room with its own house id, room id and rent type; a null last room
                            // also opens the all-info screen.
                            WillLiveRoomNames roomNames = willliveRoomNames.get(willliveRoomNames.size() - 1);
                            if (roomNames != null) {
                                if (roomNames.isSaveHouseBase != 0 &&
                                        roomNames.isSaveHouseDescribe != 0 &&
                                        roomNames.isSaveFacilites != 0 &&
                                        roomNames.isSavePriceRule != 0 &&
                                        roomNames.isSaveImage != 0
                                ) {
                                    Intent intent = new Intent(getContext(), HouseAllInfoActivity.class);
                                    intent.putExtra("houseId", houseId);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), RoomInfoActivity.class);
                                    intent.putExtra("houseId", roomNames.houseId);
                                    intent.putExtra("roomNameId", roomNames.id);
                                    intent.putExtra("willliveRoomNames", roomNames);
                                    intent.putExtra("rentType", roomNames.rentType);
                                    intent.putExtra("houseType", getHouseDetailsResult.data.get(0).willLiveHouse.houseType);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(getContext(), HouseAllInfoActivity.class);
                                intent.putExtra("houseId", houseId);
                                startActivity(intent);
                            }
                        }
                    }
                    break;
            }
        } else
            ToastUtil.showShort(entity.msg);
    }

    /**
     * Overwritten each time a type-5 reply arrives and only read while handling it.
     */
    private GetHouseDetailsResult getHouseDetailsResult;

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void requestData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering needs an activity for LocalBroadcastManager, so it is skipped when the
        // fragment has none.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads page 1 straight through the presenter without the refresh animation;
            // handleMessage still treats the reply as a refresh because page is 1.
            getListBody.page = 1;
            if (mPresenter != null) {
                mPresenter.getHouseList(Message.obtain(HMHouseListFragment.this, getListBody));
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Example: with mAllSelect true, a press marks every row selected, flips the flag
                // to false and shows the cancel text; the next press clears every row.
                case R.id.bt_all://全选/取消全选
                    Button button = (Button) v;
                    for (HouseListBean houseListBean : mHouseList)
                        houseListBean.isSelect = mAllSelect;
                    mAdapter.notifyItemRangeChanged(0, mHouseList.size());
                    mAllSelect = !mAllSelect;
                    button.setText(mAllSelect ? getString(R.string.all_select) : getString(R.string.cancel_select));
                    break;
                case R.id.bt_all_onclick:
                    // An empty list and a list with nothing selected give the same toast, with the
                    // text picked by whether the flag is 1.
                    if (mHouseList.isEmpty()) {
                        ToastUtil.showShort(mQueryFlag == 1 ? getString(R.string.select_offline_house) : getString(R.string.select_delete_house));
                        break;
                    }

                    // Collects the ids of selected rows; final so the dialog's confirm lambda can
                    // send it. Flags other than 1, 2, 6 and 7 fall through with no dialog.
                    final OnlineHouseBody onlineHouseBody = new OnlineHouseBody();
                    for (HouseListBean houseListBean : mHouseList) {
                        if (houseListBean.isSelect) {
                            HouseIdBean houseIdBean1 = new HouseIdBean(houseListBean.houseId);
                            onlineHouseBody.houseIds.add(houseIdBean1);
                        }
                    }
                    if (onlineHouseBody.houseIds.isEmpty()) {
                        ToastUtil.showShort(mQueryFlag == 1 ? getString(R.string.select_offline_house) : getString(R.string.select_delete_house));
                        break;
                    }

                    if (mQueryFlag == 1) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("确定下线吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", ((dialog, which) -> {
                                    mPresenter.onlineHouse(Message.obtain(HMHouseListFragment.this, onlineHouseBody));
                                }))
                                .show();
                    } else if (mQueryFlag == 2 || mQueryFlag == 6 || mQueryFlag == 7) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("确定删除吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", ((dialog, which) -> {
                                    mPresenter.deleteHouse(Message.obtain(HMHouseListFragment.this, onlineHouseBody));
                                }))
                                .show();
                    }
                    break;

                case R.id.checked_text:
                    // Toggles only this row's checkbox and copies the new state into the row at
                    // the tag's index; mAllSelect and the bt_all label are left as they are.
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    checkedTextView.toggle();
                    final int position1 = (int) checkedTextView.getTag();
                    mHouseList.get(position1).isSelect = checkedTextView.isChecked();
                    break;
                case R.id.tv_onclick:
                    // The index is read and the row looked up when the button is clicked, before
                    // any dialog is shown.
                    final int position = (int) v.getTag();
                    // Flag 1 confirms then calls onlineHouse for this single house; flags 2, 3 and
                    // 6 open EditHouseInfoActivity, with isReleaseHouse true only for flag 2; flag
                    // 7 requests detail data for this house.
                    if (mQueryFlag == 1) { // 下线
                        final HouseListBean houseListBean = mHouseList.get(position);
                        new AlertDialog.Builder(getContext())
                                .setMessage("确定下线吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", ((dialog, which) -> {
                                    OnlineHouseBody onlineHouseBody1 = new OnlineHouseBody();
                                    HouseIdBean houseIdBean1 = new HouseIdBean(houseListBean.houseId);
                                    onlineHouseBody1.houseIds.add(houseIdBean1);
                                    mPresenter.onlineHouse(Message.obtain(HMHouseListFragment.this, onlineHouseBody1));
                                }))
                                .show();
                    } else if (mQueryFlag == 3 || mQueryFlag == 6 || mQueryFlag == 2) { //编辑
                        HouseListBean houseListBean = mHouseList.get(position);
                        Intent intent = new Intent(getContext(), EditHouseInfoActivity.class);
                        intent.putExtra("isReleaseHouse", mQueryFlag == 2);
                        intent.putExtra("houseId", houseListBean.houseId);
                        startActivity(intent);
                    } else if (mQueryFlag == 7) {
                        HouseListBean houseListBean = mHouseList.get(position);
                        TreeMap<String, String> map = new TreeMap<>();
                        map.put("houseId", houseListBean.houseId);
                        mPresenter.getNoCompleteHouseDetails(Message.obtain(HMHouseListFragment.this, map));
                    }

                    break;
            }
        }
    };
}
