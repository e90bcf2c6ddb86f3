/*
 * Shows a paged list of houses with pull-to-refresh and load-more, and lets the user pick houses
 * to attach a commodity to. The initial autoRefresh, a pull and a load-more all set
 * getListBody.page and send it to the presenter. handleMessage later reads that same page to
 * decide whether to replace or append the list. One click listener serves both buttons and the
 * adapter rows. It writes the chosen house ids into the static
 * AddedOrderListActivity.saveCommdityBody before opening UploadOrderActivity.
 */
package com.garvidex.owner.activity.cgxd;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.OrderHouseListAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.body.HouseIdBean;
import com.garvidex.owner.entity.GetHouseListResult;
import com.garvidex.owner.entity.HouseListBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HouseListPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderHouseListActivity extends BaseActivity<HouseListPresenter> implements IView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.bt_all)
    Button btAll;
    @BindView(R.id.bt_all_onclick)
    Button btAllOnclick;

    /**
     * Shared request body: page is overwritten before every request and read back in
     * handleMessage, so a response is interpreted against whichever page was requested last.
     */
    GetListBody getListBody = new GetListBody();
    /** The last page that was loaded successfully. */
    private int mLoadedPage = 0;
    /**
     * Backing list handed to the adapter and mutated in place, so notify calls are enough for the
     * adapter to see changes.
     */
    private List<HouseListBean> mHouseList = new ArrayList<>();
    private OrderHouseListAdapter mAdapter;
    /**
     * Value the next select-all tap applies to every row; starting true makes the first tap select
     * all, after which it flips each time.
     */
    private boolean mAllSelect = true;

    @Override
    protected HouseListPresenter getPresenter() {
        return new HouseListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("已上线房屋");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Set once here and carried unchanged on every refresh and load-more request.
        getListBody.queryFlag = 5;
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getListBody.page = 1;
            mPresenter.getHouseList(Message.obtain(this, getListBody));
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last successful one, so a failed load-more retries the
            // same page: with mLoadedPage 2 it asks for 3, and if that fails it asks for 3 again.
            getListBody.page = mLoadedPage + 1;
            mPresenter.getHouseList(Message.obtain(this, getListBody));
        });
        mAdapter = new OrderHouseListAdapter(mHouseList, this, onClickListener);
        recyclerView.setAdapter(mAdapter);
        btAll.setOnClickListener(onClickListener);
        btAllOnclick.setOnClickListener(onClickListener);
        // Triggers the refresh listener above, so the first load takes the same path as a manual
        // pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading(boolean isShowContent, int messageWhat) {
        // Both indicators are stopped here; a successful load-more is also stopped in
        // handleMessage.
        if (!isShowContent) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Assumes the message carries a GetHouseListResult; any other obj throws
        // ClassCastException. A code other than 1 leaves the list and mLoadedPage unchanged.
        GetHouseListResult result = (GetHouseListResult) message.obj;
        if (result.code == 1) {
            GetHouseListResult.DataBean data = result.data;
            List<HouseListBean> houseList = data.houseList;
            mLoadedPage = getListBody.page;
            // Page 1 replaces the list; any later page is appended to it.
            if (getListBody.page == 1) {
                mHouseList.clear();
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            mHouseList.addAll(houseList);
            mAdapter.notifyDataSetChanged();
            // Load-more stays enabled only while fewer rows are held than the server total; with
            // 20 of 45 loaded it is on, and at 45 it turns off.
            smartRefreshLayout.setEnableLoadMore(mHouseList.size() < data.totalSize);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order_house_list;
    }

    private View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.bt_all:
                for (HouseListBean houseListBean : mHouseList) {
                    houseListBean.isSelect = mAllSelect;
                }
                if (mAllSelect)
                    btAll.setText("取消全选");
                else
                    btAll.setText("全选");
                // All rows changed their isSelect flag, so the whole range is redrawn.
                mAdapter.notifyItemRangeChanged(0, mHouseList.size());
                mAllSelect = !mAllSelect;
                break;
            // Builds the id list from the current selection, clearing the static body's ids and
            // commodities first so a previous pass leaves nothing behind; with no rows, or none
            // selected, it stops without navigating.
            case R.id.bt_all_onclick:
                if(mHouseList.isEmpty())
                    return;
                AddedOrderListActivity.saveCommdityBody.houseIds.clear();
                AddedOrderListActivity.saveCommdityBody.willliveCommodities.clear();
                for (HouseListBean houseListBean : mHouseList) {
                    if (houseListBean.isSelect)
                        AddedOrderListActivity.saveCommdityBody.houseIds.add(new HouseIdBean(houseListBean.houseId));
                }
                if (AddedOrderListActivity.saveCommdityBody.houseIds.isEmpty()) {
                    ToastUtil.showShort("请选择房屋");
                    return;
                }
                startActivity(new Intent(this, UploadOrderActivity.class));
                break;
            // Per-row upload from the adapter: the view's tag must hold the row position as an
            // Integer, and only that one house is sent, whatever the select flags say.
            case R.id.tv_upload:
                AddedOrderListActivity.saveCommdityBody.houseIds.clear();
                AddedOrderListActivity.saveCommdityBody.willliveCommodities.clear();
                int position = (int) v.getTag();
                HouseListBean houseListBean = mHouseList.get(position);
                HouseIdBean houseIdBean = new HouseIdBean(houseListBean.houseId);
                AddedOrderListActivity.saveCommdityBody.houseIds.add(houseIdBean);
                startActivity(new Intent(this, UploadOrderActivity.class));
                break;
        }
    };
}
