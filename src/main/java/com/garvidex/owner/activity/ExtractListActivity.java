/*
 * Lists the user's withdrawal records page by page in a pull-to-refresh list. A refresh asks for
 * page 1 and replaces mList, and a load-more asks for the next page and appends to it.
 * handleMessage and showMessage both stop the refresh and load-more spinners. mList is the same
 * list the adapter reads, so each change only needs notifyDataSetChanged.
 */
package com.garvidex.owner.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.ExtractAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.GetExtractListBody;
import com.garvidex.owner.entity.GetExtractListResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.ExtractListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExtractListActivity extends BaseActivity<ExtractListPresenter> implements IView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Starts at 0, but the first autoRefresh sets it to 1 before any request, so requests use page
     * numbers from 1.
     */
    private int mPage = 0;
    /**
     * Created once in the constructor and never replaced, because the adapter keeps this exact
     * list.
     */
    private List<GetExtractListResult.DataBean> mList;
    private ExtractAdapter mAdapter;

    public ExtractListActivity() {
        mList = new ArrayList<>();
    }

    @Override
    protected ExtractListPresenter getPresenter() {
        return new ExtractListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("提现明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });
        smartRefreshLayout.setEnableLoadMore(true);
        // Triggers the refresh listener, so the first load goes through the page-1 path.
        smartRefreshLayout.autoRefresh();
    }

    private void getData() {
        GetExtractListBody getExtractListBody = new GetExtractListBody();
        getExtractListBody.page = mPage;
        mPresenter.getExtractList(Message.obtain(this, getExtractListBody));
    }

    @Override
    public void showLoading(boolean isLoading, int type) {

    }

    /**
     * Error path. Ends the refresh and load-more spinners so they do not keep spinning.
     */
    @Override
    public void showMessage(@NonNull String msg) {
        smartRefreshLayout.finishRefresh();
        // A failed load-more moves mPage back, so the next load-more asks for the same page again;
        // for example, a failure on page 3 sets mPage to 2.
        if (mPage > 1) {
            mPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        smartRefreshLayout.finishRefresh();
        GetExtractListResult result = (GetExtractListResult) message.obj;
        if (result.code == 1) {
            List<GetExtractListResult.DataBean> data = result.data;
            // Page 1 replaces the list, while later pages add to it and end the load-more spinner.
            if (mPage == 1) {
                mList.clear();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            if (data != null && data.size() > 0) {
                mList.addAll(data);
                // Load-more stays on only when a full page of 10 came back; for example, 7 rows
                // switch it off.
                smartRefreshLayout.setEnableLoadMore(10 == data.size());
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
            // The adapter is built on the first reply and refreshed on later ones.
            if (mAdapter == null) {
                mAdapter = new ExtractAdapter(mList, this);
                recyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Server errors use the same cleanup as failed requests, which also undoes the page
            // step of a failed load-more.
            showMessage(result.msg);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_extract_list;
    }
}
