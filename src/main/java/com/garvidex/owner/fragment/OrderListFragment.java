/*
 * Shows a paged, pull-to-refresh list of commodities whose actions depend on the queryFlag
 * argument. The flag is read in onCreate and copied into getListBody, which is reused for every
 * request. Refresh resets its page to 1, and load-more asks for the page after mLoadedPage.
 * OrderListPresenter answers through handleMessage: what 1 carries a list page, while what 2 and 3
 * show the server message and trigger a new refresh. Flags 1 and 2 add a bottom bar for select-all
 * and a batch action over each item's isSelect; flag 4 also refreshes on a local broadcast.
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
import com.garvidex.owner.activity.cgxd.EditOrderActivity;
import com.garvidex.owner.adapter.OrderListAdapter;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.body.CommodityIdsBody;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.entity.GetCommodityListResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.OrderListPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class OrderListFragment extends BaseFragment2<OrderListPresenter> implements IView {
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
    /**
     * One request body reused by refresh and load-more. handleMessage also reads its page field to
     * tell a refresh reply from a load-more reply.
     */
    GetListBody getListBody = new GetListBody();
    /**
     * Only updated on a successful reply, so after a failed load-more the next attempt asks for
     * the same page again.
     */
    private int mLoadedPage = 1; // 最后一次成功加载的页码
    /**
     * Flag 3 is handled too: like 2 and 4, its item button opens the editor.
     */
    int mQueryFlag; // 1 可批量下线，2 可批量删除，4 接收待审核列表刷新广播
    OrderListAdapter mAdapter;
    List<GetCommodityListResult.DataBean.CommodityListBean> mList = new ArrayList<>();
    /**
     * True means the next tap on bt_all selects every item; the value flips after each tap.
     */
    boolean mAllSelect = true; // 全选

    public static OrderListFragment newInstance(int queryFlag) {
        Bundle args = new Bundle();
        args.putInt("queryFlag", queryFlag);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, which holds when the fragment is created through
        // newInstance.
        mQueryFlag = getArguments().getInt("queryFlag");
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup contentView) {
        return inflater.inflate(R.layout.f_hm_house_list, contentView, false);
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only flag 4 registers the receiver; unregistration happens in onDestroy.
        if (mQueryFlag == 4) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_yiju_owner_refresh_no_shenhe_list");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
        }
        // The batch bar appears only for flags 1 and 2. Its action button reads offline for 1 and
        // delete for 2.
        if (mQueryFlag == 1 || mQueryFlag == 2) {
            bottomLayout.setVisibility(View.VISIBLE);
            btAll.setOnClickListener(onClickListener);
            btAllOnclick.setText(mQueryFlag == 1 ? "下线" : "删除");
            btAllOnclick.setOnClickListener(onClickListener);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getListBody.queryFlag = mQueryFlag;
        // Refresh resets page to 1, and handleMessage then clears the list before adding the
        // reply.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getListBody.page = 1;
            mPresenter.getCommodityList(Message.obtain(this, getListBody));
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is set past the last loaded page before the reply arrives, e.g. from 2 to 3.
            // handleMessage reads it to choose finishLoadMore over finishRefresh.
            getListBody.page = mLoadedPage + 1;
            mPresenter.getCommodityList(Message.obtain(this, getListBody));

        });

        // onClick casts the tag of tv_onclick and checked_text views to an int position in mList,
        // so the adapter must tag those views that way.
        mAdapter = new OrderListAdapter(mList, getContext(), mQueryFlag, onClickListener);
        recyclerView.setAdapter(mAdapter);


    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {
        // The null check covers calls made before the view exists or after it is gone. autoRefresh
        // runs the refresh listener, which fetches page 1.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_onclick:
                    int position = (int) v.getTag();
                    GetCommodityListResult.DataBean.CommodityListBean bean = mList.get(position);
                    if (mQueryFlag == 1) {
                        // Flag 1 asks for confirmation, then sends a one-item body to
                        // onlineCommodity. Flags 2 to 4 open EditOrderActivity with the commodity
                        // id and the flag.
                        new AlertDialog.Builder(getContext()).setMessage("确定下线该商品吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    CommodityIdsBody body = new CommodityIdsBody();
                                    body.commodityDtoIds.add(new CommodityIdsBody.CommodityDtoIdsBean(bean.commodityId));
                                    mPresenter.onlineCommodity(Message.obtain(OrderListFragment.this, body));
                                }).show();
                    } else if (mQueryFlag == 2 || mQueryFlag == 3 || mQueryFlag == 4) {
                        Intent intent = new Intent(getContext(), EditOrderActivity.class);
                        intent.putExtra("commodityId", bean.commodityId);
                        intent.putExtra("mQueryFlag", mQueryFlag);
                        startActivity(intent);
                    }
                    break;
                case R.id.checked_text:
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    // The view is toggled first, so isChecked already holds the new state copied
                    // into the item's isSelect.
                    checkedTextView.toggle();
                    int position2 = (int) checkedTextView.getTag();
                    GetCommodityListResult.DataBean.CommodityListBean bean2 = mList.get(position2);
                    bean2.isSelect = checkedTextView.isChecked();
                    break;
                case R.id.bt_all:
                    Button button = (Button) v;
                    // Applies mAllSelect to every item and redraws all rows, then flips the flag
                    // and the label. For example, the first tap selects all and changes the label
                    // to the cancel text.
                    for (GetCommodityListResult.DataBean.CommodityListBean bean1 : mList) {
                        bean1.isSelect = mAllSelect;
                    }
                    mAdapter.notifyItemRangeChanged(0, mList.size());
                    mAllSelect = !mAllSelect;
                    button.setText(mAllSelect ? getString(R.string.all_select) : getString(R.string.cancel_select));
                    break;
                case R.id.bt_all_onclick:
                    // An empty list and a list with nothing selected both end in the same prompt
                    // and send nothing.
                    if (mList.isEmpty()) {
                        ToastUtil.showShort(mQueryFlag == 1 ? getString(R.string.pls_select_off_goods) : getString(R.string.pls_select_del_goods));
                        return;
                    }
                    CommodityIdsBody body = new CommodityIdsBody();
                    for (GetCommodityListResult.DataBean.CommodityListBean bean1 : mList) {
                        if (bean1.isSelect) {
                            body.commodityDtoIds.add(new CommodityIdsBody.CommodityDtoIdsBean(bean1.commodityId));
                        }
                    }
                    if (body.commodityDtoIds.isEmpty()) {
                        ToastUtil.showShort(mQueryFlag == 1 ? getString(R.string.pls_select_off_goods) : getString(R.string.pls_select_del_goods));
                        return;
                    }
                    // Flag 1 sends the selected ids to onlineCommodity and flag 2 sends them to
                    // deleteCommodity, each after a confirm dialog.
                    if (mQueryFlag == 1) {
                        new AlertDialog.Builder(getContext()).setMessage("确定下线该商品吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (dialog, which) -> mPresenter.onlineCommodity(Message.obtain(OrderListFragment.this, body))).show();
                    } else if (mQueryFlag == 2) {
                        new AlertDialog.Builder(getContext()).setMessage("确定删除该商品吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (dialog, which) ->
                                        mPresenter.deleteCommodity(Message.obtain(OrderListFragment.this, body))).show();
                    }


                    break;
            }
        }
    };

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Every reply is cast to BaseEntity; only code 1 is acted on, and other codes are ignored
        // here.
        BaseEntity baseEntity = (BaseEntity) msg.obj;
        int code = baseEntity.code;
        if (code == 1) {
            switch (msg.what) {
                case 1:
                    // The view may already be destroyed when a list reply arrives; the reply is
                    // then dropped.
                    if (smartRefreshLayout == null) {
                        break;
                    }
                    GetCommodityListResult result = (GetCommodityListResult) baseEntity;
                    GetCommodityListResult.DataBean data = result.data;
                    List<GetCommodityListResult.DataBean.CommodityListBean> commodityList = data.commodityList;
                    // Page 1 marks a refresh reply, so the old items are cleared; any other page
                    // is appended. For example, a load-more after mLoadedPage 2 sends page 3, the
                    // reply is appended and mLoadedPage becomes 3.
                    if (getListBody.page == 1) {
                        mList.clear();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    mList.addAll(commodityList);
                    mLoadedPage = getListBody.page;
                    mAdapter.notifyDataSetChanged();
                    // Load-more stays enabled while fewer items are held than totalSize. For
                    // example, 20 of 45 keeps it on, and 45 of 45 turns it off.
                    smartRefreshLayout.setEnableLoadMore(mList.size() < data.totalSize);
                    break;
                case 2:// 下线商品
                    ToastUtil.showShort(baseEntity.msg);
                    // Refreshing fetches page 1 again, so the list reflects the change.
                    smartRefreshLayout.autoRefresh();
                    break;
                case 3:// 删除商品
                    ToastUtil.showShort(baseEntity.msg);
                    smartRefreshLayout.autoRefresh();
                    break;
            }
        }
    }

    /**
     * Once loading ends, both the refresh and load-more indicators are stopped, so a failed
     * request does not leave them spinning.
     */
    @Override
    public void showLoading(boolean isShow, int msgCode) {
        if (!isShow) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag and the view are checked again because the receiver stays registered until
            // onDestroy.
            if (4 == mQueryFlag && smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
