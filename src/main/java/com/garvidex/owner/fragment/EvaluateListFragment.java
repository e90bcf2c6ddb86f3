package com.garvidex.owner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.EvaluationDetailActivity;
import com.garvidex.owner.adapter.HouseOrderListAdapter;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.body.GetOrderListBody;
import com.garvidex.owner.entity.GetOrderListResult;
import com.garvidex.owner.entity.OrderBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HouseOrderListPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists orders for review, filtered by the order status string passed to newInstance as queryFlag.
 */
public class EvaluateListFragment extends BaseFragment2<HouseOrderListPresenter> implements IView {


    @BindView(R.id.item_recyclerView)
    RecyclerView itemRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    private GetOrderListBody getOrderListBody = new GetOrderListBody();

    private String mQueryFlag;
    private HouseOrderListAdapter mOrderListAdapter;
    private int mPage = 1;
    private List<OrderBean.OrderListBean> mOrderList = new ArrayList<>();

    public static EvaluateListFragment newInstance(String queryFlag) {
        Bundle bundle = new Bundle();
        bundle.putString("queryFlag", queryFlag);
        EvaluateListFragment fragment = new EvaluateListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public EvaluateListFragment() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.f_item_house_order_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag must be read before the adapter is built, because the adapter receives it.
        mQueryFlag = getArguments().getString("queryFlag");
        initRefreshLayout();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRecyclerView.setLayoutManager(linearLayoutManager);
        mOrderListAdapter = new HouseOrderListAdapter(mOrderList, getActivity(), onClickListener, mQueryFlag);
        itemRecyclerView.setAdapter(mOrderListAdapter);
    }

    /**
     * Only the look-evaluate button is handled; its tag must hold the order bean, which is sent as
     * JSON in the "data" extra.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.tv_look_evaluate) {
            OrderBean.OrderListBean houseOrderInfo = (OrderBean.OrderListBean) view.getTag();
            Gson gson = new Gson();
            String json = gson.toJson(houseOrderInfo);
            Intent intent = new Intent(getContext(), EvaluationDetailActivity.class);
            intent.putExtra("data", json);
            startActivity(intent);
        }
    };

    @Override
    protected HouseOrderListPresenter getPresenter() {
        return new HouseOrderListPresenter();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Page 1 makes handleMessage clear the list before adding the reply.
            mPage = 1;
            getOrderList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getOrderList();
        });
    }

    @Override
    public void requestData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void getOrderList() {
        // The request's queryFlag is always 1; this fragment's own flag is sent as orderStatus
        // instead.
        getOrderListBody.queryFlag = 1;
        getOrderListBody.orderStatus = mQueryFlag;
        getOrderListBody.page = mPage;
        // Page size 10 must match the 10 that handleMessage compares against to decide on
        // load-more.
        getOrderListBody.size = 10;
        mPresenter.getOrderList(Message.obtain(this, getOrderListBody));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading(boolean isLoading, int flag) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1:
                GetOrderListResult result = (GetOrderListResult) message.obj;
                if (result != null) {
                    if (1 == result.code) {
                        if (mPage == 1) {
                            mOrderList.clear();
                            // The indicator is stopped before the data is checked, so it also
                            // stops when data is null.
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        OrderBean data = result.data;
                        if (data != null) {
                            List<OrderBean.OrderListBean> orderList = data.orderList;
                            if (orderList != null && orderList.size() > 0) {
                                mOrderList.addAll(orderList);
                                // A full page of 10 turns load-more on; if the last page holds
                                // exactly 10, one more request returns nothing and turns it off.
                                refreshLayout.setEnableLoadMore(10 == orderList.size());
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        mOrderListAdapter.notifyDataSetChanged();
                    } else {
                        // A non-success code shows the server message; a null result is ignored.
                        ToastUtil.showShort(result.msg);
                    }
                }
                break;
        }
    }
}
