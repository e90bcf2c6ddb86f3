/*
 * Lists houses as a paged pull-to-refresh list under a fixed title. Refresh asks
 * HouseListPresenter for page 1, and load-more asks for the page after the last one received, both
 * through the shared getListBody. handleMessage replaces or appends rows in mHouseList and turns
 * load-more on or off by comparing the row count with the server's totalSize.
 */
package com.garvidex.owner.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.PagerviewsAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.GetListBody2;
import com.garvidex.owner.entity.GetHouseListResult;
import com.garvidex.owner.entity.HouseListBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HouseListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览数
 */

public class PageviewsActivity extends BaseActivity<HouseListPresenter> implements IView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared by both listeners and read again in handleMessage, so page must still hold the page
     * the pending request asked for.
     */
    GetListBody2 getListBody = new GetListBody2();
    private List<HouseListBean> mHouseList = new ArrayList<>();
    /**
     * Last page whose response was applied; load-more requests the page after it.
     */
    private int mLoadedPage = 0;
    private PagerviewsAdapter mAdapter;


    @Override
    protected HouseListPresenter getPresenter() {
        return new HouseListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("浏览数");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(PageviewsActivity.this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        // 调起刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getListBody.page = 1;
            mPresenter.getRoomNameList(Message.obtain(this, getListBody));
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getListBody.page = mLoadedPage + 1;
            mPresenter.getRoomNameList(Message.obtain(this, getListBody));
        });
        refreshLayout.autoRefresh();

        // 初始化适配器
        mAdapter = new PagerviewsAdapter(mHouseList, this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void showLoading(boolean pullToRefresh, int loadType) {
        // Stops both indicators when pullToRefresh is false; handleMessage leaves them running
        // when code is not 1.
        if (!pullToRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        GetHouseListResult getHouseListResult = (GetHouseListResult) message.obj;
        if (getHouseListResult.code == 1) {
            GetHouseListResult.DataBean dataBean = getHouseListResult.data;
            List<HouseListBean> houseList = dataBean.houseList;
            // Recorded only on success, so after a failed load-more the next one asks for the same
            // page again.
            mLoadedPage = getListBody.page;
            // Page 1 means a refresh, so old rows are cleared and the list restarts; any later
            // page is appended.
            if (getListBody.page == 1) {
                mHouseList.clear();
                refreshLayout.finishRefresh();

            } else {
                refreshLayout.finishLoadMore();

            }
            mHouseList.addAll(houseList);
            mAdapter.notifyDataSetChanged();
            // Example: with totalSize 25 and 10 rows per page, pages 1 and 2 leave 20 rows and
            // keep load-more on, and page 3 brings 25 rows, which turns it off.
            refreshLayout.setEnableLoadMore(mHouseList.size() < dataBean.totalSize);
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_list;
    }
}
