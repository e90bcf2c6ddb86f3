package com.garvidex.owner.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.EvaluationDetailActivity;
import com.garvidex.owner.adapter.HouseOrderListAdapter;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.body.CancelOrderBody;
import com.garvidex.owner.body.GetOrderListBody;
import com.garvidex.owner.entity.GetOrderListResult;
import com.garvidex.owner.entity.OrderBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HouseOrderListPresenter;
import com.garvidex.owner.utils.DialogUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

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
     * Every button's tag holds its order bean. Look-evaluate sends it as JSON in the "data" extra;
     * accept, refuse and cancel go to the server; the contact buttons call the tenant or customer
     * service.
     */
    private View.OnClickListener onClickListener = view -> {
        OrderBean.OrderListBean houseOrderInfo = (OrderBean.OrderListBean) view.getTag();
        if (view.getId() == R.id.tv_look_evaluate) {
            Gson gson = new Gson();
            String json = gson.toJson(houseOrderInfo);
            Intent intent = new Intent(getContext(), EvaluationDetailActivity.class);
            intent.putExtra("data", json);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_receive) {
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("orderId", houseOrderInfo.orderId);
            mPresenter.acceptOrder(Message.obtain(this, treeMap));
        } else if (view.getId() == R.id.tv_refuse || view.getId() == R.id.tv_cancel_order) {
            showCancelDialog(houseOrderInfo, view.getId() == R.id.tv_refuse ? "1" : "2");
        } else if (view.getId() == R.id.tv_connect_tenant) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + houseOrderInfo.userMobile)));
        } else if (view.getId() == R.id.tv_contact_customer_service) {
            DialogUtil.showConnectWeDialog(getActivity());
        }
    };

    /**
     * Asks for the reason, then refuses (mode "1") or cancels (mode "2") the order.
     */
    private void showCancelDialog(OrderBean.OrderListBean order, String cancelOrderMode) {
        EditText etReason = new EditText(getActivity());
        etReason.setHint("请输入原因");
        new AlertDialog.Builder(getActivity())
                .setTitle("1".equals(cancelOrderMode) ? "拒单" : "取消订单")
                .setView(etReason)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    CancelOrderBody body = new CancelOrderBody();
                    body.orderId = order.orderId;
                    body.cancelOrderMode = cancelOrderMode;
                    body.cancelOrderReason = etReason.getText().toString().trim();
                    mPresenter.cancelOrder(Message.obtain(this, body));
                })
                .show();
    }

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
        // A failed load-more steps the page back, so the next one asks for that page again.
        if (mPage > 1) {
            mPage--;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showLoading(boolean isLoading, int flag) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1:
                if (refreshLayout == null) {
                    break;
                }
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
                        // A non-success code shows the server message and ends the page as a
                        // failed request does; a null result is ignored.
                        ToastUtil.showShort(result.msg);
                        refreshLayout.finishRefresh();
                        showMessage(result.msg);
                    }
                }
                break;
            case 2:
            case 3:
                // An accepted, refused or cancelled order moves to another status: reload.
                BaseEntity entity = (BaseEntity) message.obj;
                ToastUtil.showShort(entity.msg);
                if (1 == entity.code) {
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }
}
