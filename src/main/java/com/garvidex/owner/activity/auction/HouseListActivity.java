/*
 * Lists the owner's houses with pull-to-refresh and paging, and opens StartAuctionListActivity
 * with a house's id when a row is clicked. Every request reuses one GetListBody, always with
 * queryFlag 4. Refresh sets page 1, load-more sets the page after mLoadedPage, and handleMessage
 * reads that page back to decide whether to replace or append rows. mHouseList is the list the
 * adapter was built with, so it is changed in place and followed by notifyDataSetChanged.
 * Load-more is switched off once the rows held reach the server's totalSize.
 */
package com.garvidex.owner.activity.auction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.StartAuctionListActivity;
import com.garvidex.owner.adapter.HouseListAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.entity.GetHouseListResult;
import com.garvidex.owner.entity.HouseListBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HouseListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HouseListActivity extends BaseActivity<HouseListPresenter> implements IView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Shared request body; its page is whatever the last listener set, and handleMessage relies on
     * reading it back.
     */
    GetListBody getListBody = new GetListBody();
    /** The last page that was loaded successfully. */
    private int mLoadedPage = 0;
    private HouseListAdapter mAdapter;

    private List<HouseListBean> mHouseList = new ArrayList<>();
    /**
     * Reads the clicked view's tag as an Integer index into mHouseList. A missing or non-integer
     * tag makes the cast fail.
     */
    private View.OnClickListener onClickListener = (v) -> {
        final int tag = (int) v.getTag();
        HouseListBean houseListBean = mHouseList.get(tag);
        Intent intent = new Intent(this, StartAuctionListActivity.class);
        intent.putExtra("houseId",houseListBean.houseId);
        startActivity(intent);
    };

    @Override
    protected HouseListPresenter getPresenter() {
        return new HouseListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("已上线房屋");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        getListBody.queryFlag = 4;
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getListBody.page = 1;
            mPresenter.getHouseList(Message.obtain(this, getListBody));
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getListBody.page = mLoadedPage + 1;
            mPresenter.getHouseList(Message.obtain(this, getListBody));
        });
        mAdapter = new HouseListAdapter(mHouseList, this, onClickListener);
        recyclerView.setAdapter(mAdapter);
        // Triggers the refresh listener, so the first page loads without the user pulling.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading(boolean active, int loadingTimes) {
        if (!active) {
            // Stops both spinners once loading ends, whatever the result.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        GetHouseListResult result = (GetHouseListResult) message.obj;
        if (result.code == 1) {
            GetHouseListResult.DataBean data = result.data;
            List<HouseListBean> houseList = data.houseList;
            // Updated only on success, so a failed load-more is retried with the same page. With
            // page 2 loaded, a failed request for page 3 leaves mLoadedPage at 2, and the next
            // load-more asks for 3 again.
            mLoadedPage = getListBody.page;
            if (getListBody.page == 1) {
                mHouseList.clear();
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();//加载更多完成
            }

            mHouseList.addAll(houseList);
            mAdapter.notifyDataSetChanged();
            // With a totalSize of 25, load-more stays enabled at 20 rows and turns off at 25.
            if (mHouseList.size()>=data.totalSize){
                smartRefreshLayout.setEnableLoadMore(false);
            }else{
                smartRefreshLayout.setEnableLoadMore(true);
            }
        }
    }
}
