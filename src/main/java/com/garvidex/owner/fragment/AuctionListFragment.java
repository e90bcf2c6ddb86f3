/*
 * Shows one paged list of auctions, with the kind of list chosen by a query flag passed in at
 * creation, and routes taps on a row according to that same flag. Pull-to-refresh asks the
 * presenter for page one and load-more asks for the page after the last one loaded, both through
 * the shared request body. Replies come back through handleMessage: a list reply either replaces
 * or extends the shared item list that the adapter also reads, and a second kind of reply shows
 * the server message and reloads from the top. Load-more starts disabled and is switched on only
 * while fewer items are held than the server's total.
 */
package com.garvidex.owner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.StartAuctionListActivity;
import com.garvidex.owner.activity.auction.AuctioningDetailsActivity;
import com.garvidex.owner.adapter.AuctionListAdapter;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.entity.GetAuctionListResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.AuctionListPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AuctionListFragment extends BaseFragment2<AuctionListPresenter> implements IView {

    /**
     * Reused for every request, so its page field also tells handleMessage whether a reply belongs
     * to a refresh or a load-more.
     */
    GetListBody getListBody = new GetListBody();
    private int mQueryFlag;
    /**
     * Last page number whose reply was applied; load-more asks for the one after it.
     */
    private int mLoadedPage;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private AuctionListAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and followed
     * by a notify call rather than replaced.
     */
    private List<GetAuctionListResult.DataBean.AuctionListBean> mList=new ArrayList<>();

    public static AuctionListFragment newInstance(int queryFlag) {
        Bundle bundle=new Bundle();
        bundle.putInt("queryFlag",queryFlag);
        AuctionListFragment fragment=new AuctionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Bundle.getInt yields 0 when the key is absent, which selects the cancel-on-tap
        // behaviour.
        mQueryFlag = arguments.getInt("queryFlag");
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.f_auction_list, container, false);
    }

    @Override
    protected AuctionListPresenter getPresenter() {
        return new AuctionListPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Every request made by this fragment filters by the flag given to newInstance.
        getListBody.queryFlag = mQueryFlag;
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getListBody.page = 1;
            mPresenter.getAuctionList(Message.obtain(this, getListBody));
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page after the last loaded one is requested, so the reply is handled as a later
            // page and appended.
            getListBody.page = mLoadedPage + 1;
            mPresenter.getAuctionList(Message.obtain(this, getListBody));
        });
        // Kept off until a first reply shows that more items exist than are held.
        smartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new AuctionListAdapter(mList,getContext(),mQueryFlag,onClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    private View.OnClickListener onClickListener=(view)->{
        // The tag on the tapped view is read as the row index into mList.
        int position = (int) view.getTag();
        GetAuctionListResult.DataBean.AuctionListBean bean = mList.get(position);
        // Flag 0 asks for confirmation before cancelling the auction; 3 opens the details screen;
        // 4 opens the start-auction list for the house; any other flag does nothing on tap.
        if (mQueryFlag == 0) {
            new AlertDialog.Builder(getContext())
                    .setMessage("确定取消拍卖吗？")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The request parameters travel as a sorted map holding only the auction
                        // id.
                        TreeMap<String, Object> params = new TreeMap<>();
                        params.put("auctionId", bean.auctionId);
                        mPresenter.cancelAuction(Message.obtain(AuctionListFragment.this,params));
                    }).show();
        }else if (mQueryFlag == 3) {//拍卖中的进如参数
            Intent intent = new Intent(getContext(), AuctioningDetailsActivity.class);
            intent.putExtra("houseId",bean.houseId);
            intent.putExtra("auctionRoomId",bean.auctionRoomId);
            intent.putExtra("queryFlag",mQueryFlag);
            startActivity(intent);
        }else if (mQueryFlag == 4) {
            Intent intent = new Intent(getContext(), StartAuctionListActivity.class);
            intent.putExtra("houseId",bean.houseId);
            startActivity(intent);
        }
    };

    @Override
    public void requestData() {
        // The view may not exist yet when this is called, in which case nothing is requested.
        if (smartRefreshLayout!=null){
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading(boolean isLoading, int flag) {
        // When loading stops, both indicators are closed, since this call does not say whether a
        // refresh or a load-more was running.
        if (!isLoading && smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        BaseEntity entity= (BaseEntity) message.obj;
        if (entity.code==1){
            GetAuctionListResult result;
            switch (message.what){
                case 1:
                // The view has already been torn down, so the reply is dropped instead of touching
                // released views.
                if (smartRefreshLayout == null) {
                    break;
                }
                result= (GetAuctionListResult) message.obj;
                if (result.code==1){
                   GetAuctionListResult.DataBean data = result.data;
                    List<GetAuctionListResult.DataBean.AuctionListBean> auctionList = data.auctionList;
                    // Page one replaces the list; any later page is appended to it.
                    if (getListBody.page==1){
                        mList.clear();
                        smartRefreshLayout.finishRefresh();
                    }else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    mList.addAll(auctionList);
                    // Remembered only after a successful reply, so a failed load-more asks for the
                    // same page again.
                    mLoadedPage = getListBody.page;
                    mAdapter.notifyDataSetChanged();
                    // For example, with a total of 25 and 20 items held, load-more stays on; once
                    // all 25 are held it is turned off.
                    smartRefreshLayout.setEnableLoadMore(mList.size()<data.totalSize);
                }
                break;
                case 2:
                    ToastUtil.showShort(entity.msg);
                    // Reloading from the top refreshes the list after the server has answered.
                    smartRefreshLayout.autoRefresh();
                    break;
            }
        }
    }
}
