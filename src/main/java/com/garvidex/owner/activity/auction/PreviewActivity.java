/*
 * Shows a paged, pull-to-refresh list of auction listings, filtered by a queryFlag taken from the
 * launching intent; flag 1 or 2 also picks the title. The refresh and load-more listeners write
 * the page number into one shared GetListBody and pass it to the presenter. handleMessage treats
 * each incoming message as a list result, then replaces or appends to mList, records the loaded
 * page, enables or disables load-more and switches between list and empty view. showLoading(false)
 * stops both indicators.
 */
package com.garvidex.owner.activity.auction;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.PreviewsAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.entity.GetAuctionListResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.AuctionListPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 预展中/拍卖中房屋列表
 */
public class PreviewActivity extends BaseActivity<AuctionListPresenter> implements IView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    View llEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared request body: queryFlag is set once in onCreate, page is rewritten by each listener,
     * and handleMessage reads page to decide between replace and append.
     */
    GetListBody getListBody = new GetListBody();
    private PreviewsAdapter mAdapter;
    /**
     * Last page whose result was applied; 0 until the first successful response.
     */
    private int loadedPage = 0;
    /**
     * The same list instance is handed to the adapter, so changes here only appear after
     * notifyDataSetChanged.
     */
    private List<GetAuctionListResult.DataBean.AuctionListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llEmptyView.setVisibility(View.GONE);

        int queryFlag = getIntent().getIntExtra("queryFlag", -1);
        // -1 is the getIntExtra default, so it means the extra was absent.
        if (queryFlag == -1) {
            ToastUtil.showShort("queryFlag 错误");
            finish();
        }
        // Values other than 1 and 2 leave the title as it is.
        if (queryFlag == 1) {
            tvTitle.setText("预展中");
        } else if (queryFlag == 2) {
            tvTitle.setText("拍卖中");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        getListBody.queryFlag = queryFlag;
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Page 1 makes handleMessage clear the list before adding, so a refresh replaces the
            // contents.
            getListBody.page = 1;
            mPresenter.getAuctionList(Message.obtain(PreviewActivity.this, getListBody));
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page after the last one loaded is requested, so the result that comes back
            // is appended.
            getListBody.page = loadedPage + 1;
            mPresenter.getAuctionList(Message.obtain(PreviewActivity.this, getListBody));
        });
        // Starts the first load through the refresh listener above.
        refreshLayout.autoRefresh();
        mAdapter = new PreviewsAdapter(mList, this, queryFlag);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected AuctionListPresenter getPresenter() {
        return new AuctionListPresenter();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading(boolean isShow, int requesetCode) {
        // Both indicators are finished, whichever one was running.
        if (!isShow) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        GetAuctionListResult getAuctionListResult = (GetAuctionListResult) message.obj;
        int code = getAuctionListResult.code;
        // Only code 1 updates the list; any other code changes nothing here.
        if (code == 1) {
            GetAuctionListResult.DataBean dataBean = getAuctionListResult.data;
            List<GetAuctionListResult.DataBean.AuctionListBean> list = dataBean.auctionList;
            // For example, with loadedPage 2 a load-more requests page 3, and this line then sets
            // loadedPage to 3, so the next load-more asks for page 4.
            loadedPage = getListBody.page;
            if (getListBody.page == 1) {
                mList.clear();
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            // For example, with totalSize 25, load-more stays enabled at 20 items and is disabled
            // once all 25 are held.
            refreshLayout.setEnableLoadMore(mList.size() < dataBean.totalSize);

            // An empty result on page 1 hides the list and shows the empty view.
            if (mList.size() == 0) {
                llEmptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                llEmptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_preview;
    }
}
