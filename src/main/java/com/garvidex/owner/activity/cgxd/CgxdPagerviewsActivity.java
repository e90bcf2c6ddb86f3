/*
 * Shows a paged list of commodities fetched through OrderListPresenter with queryFlag set to 1,
 * using SmartRefreshLayout for pull-to-refresh and load-more. Both gestures reuse one GetListBody
 * and change only its page. handleMessage reads that page back to choose between replacing and
 * appending, records loadedPage, and turns load-more off once every item in totalSize is held.
 */
package com.garvidex.owner.activity.cgxd;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.CgxdPagerviewsAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.entity.GetCommodityListResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.OrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CgxdPagerviewsActivity extends BaseActivity<OrderListPresenter> implements IView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CgxdPagerviewsAdapter mAdapter;

    /**
     * Shared request body; handleMessage reads its page, so it must still match the request the
     * response belongs to.
     */
    GetListBody getListBody = new GetListBody();
    /**
     * Last page appended successfully, 0 before the first response; load-more asks for the one
     * after it.
     */
    private int loadedPage = 0;
    private List<GetCommodityListResult.DataBean.CommodityListBean> mHouseList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_house_list;
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("浏览数");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);

        getListBody.queryFlag = 1;
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getListBody.page = 1;
            mPresenter.getCommodityList(Message.obtain(this, getListBody));
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getListBody.page = loadedPage + 1;
            mPresenter.getCommodityList(Message.obtain(this, getListBody));
        });
        // Fires the refresh listener, so the first request is always for page 1.
        refreshLayout.autoRefresh();
        mAdapter = new CgxdPagerviewsAdapter(mHouseList, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoading(boolean isShow, int type) {
        // Ending both states covers requests whose responses handleMessage ignores because the
        // code is not 1.
        if (!isShow) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        GetCommodityListResult listResult = (GetCommodityListResult) message.obj;
        if (listResult.code == 1) {
            GetCommodityListResult.DataBean dataBean = listResult.data;
            List<GetCommodityListResult.DataBean.CommodityListBean> commodityList = dataBean.commodityList;
            // Page 1 replaces the list, any later page appends, e.g. loading page 3 adds to the
            // two pages already shown.
            if (getListBody.page == 1) {
                mHouseList.clear();
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            mHouseList.addAll(commodityList);
            loadedPage = getListBody.page;
            mAdapter.notifyDataSetChanged();

            // Example: with totalSize 25 and 20 items held load-more stays on, and once all 25 are
            // held it turns off.
            refreshLayout.setEnableLoadMore(mHouseList.size() < dataBean.totalSize);
        }
    }
}
