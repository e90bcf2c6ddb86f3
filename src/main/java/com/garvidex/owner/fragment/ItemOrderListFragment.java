/*
 * Shows a paged list of house records for one query flag, lets the user tick rows, and sends
 * take-offline or delete requests for them through HouseListPresenter. The flag comes from the
 * newInstance arguments and is read in onCreate. It decides what the row button and the bottom
 * batch button do. Results come back to handleMessage by request code: code 1 fills mHouseList,
 * and codes 2 and 3 show the server message and reload. The click handlers read a row position
 * from each view's tag and index mHouseList with it, so tags must follow the list order.
 */
package com.garvidex.owner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.EditHouseInfoActivity;
import com.garvidex.owner.adapter.HMHouseListAdapter;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.body.HouseIdBean;
import com.garvidex.owner.body.OnlineHouseBody;
import com.garvidex.owner.entity.GetHouseListResult;
import com.garvidex.owner.entity.HouseListBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HouseListPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemOrderListFragment extends BaseFragment2<HouseListPresenter> implements IView {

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


    HMHouseListAdapter mAdapter;
    /**
     * Paging state for the list request; only its page field is read here, where page 1 marks a
     * fresh load that replaces the list instead of extending it.
     */
    GetListBody getListBody = new GetListBody();
    /**
     * Backing rows for the adapter and the click handlers; the tag on each row view is an index
     * into this list.
     */
    List<HouseListBean> mHouseList = new ArrayList<>();

    /**
     * Set once in onCreate. Only values 1, 2, 3 and 6 are tested in the click handler; any other
     * value gives the row and batch buttons no action.
     */
    int mQueryFlag;

    /**
     * Value the next tap on bt_all writes to every row. It starts true and flips after each tap,
     * so taps alternate between selecting all and clearing all.
     */
    boolean mAllSelect = true;



    /**
     * Stores the flag in the arguments bundle so it survives fragment re-creation; onCreate reads
     * it back.
     */
    public static ItemOrderListFragment newInstance(int queryFlag) {
        Bundle args = new Bundle();
        args.putInt("queryFlag", queryFlag);
        ItemOrderListFragment fragment = new ItemOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by newInstance; Bundle.getInt returns 0 when the key is absent.
        mQueryFlag = getArguments().getInt("queryFlag");
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.f_item_order_list, container, false);
    }

    @Override
    protected HouseListPresenter getPresenter() {
        return new HouseListPresenter();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only the end of a request is handled: both the refresh and the load-more indicators are
     * stopped, whichever one was running.
     */
    @Override
    public void showLoading(boolean show, int requestCode) {
        if (!show) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The reply is cast to BaseEntity before the code check; replies with any code other than
        // 1 are dropped without feedback.
        BaseEntity result = (BaseEntity) message.obj;
        if (result.code == 1) {
            switch (message.what) {
                case 1: {//查询房源
                    GetHouseListResult getHouseListResult = (GetHouseListResult) result;
                    GetHouseListResult.DataBean dataBean = getHouseListResult.data;
                    List<HouseListBean> houseList = dataBean.houseList;
                    // Page 1 means a first load or a pull-to-refresh, so the old rows are cleared;
                    // any later page is appended after them.
                    if (getListBody.page == 1) {
                        mHouseList.clear();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    mHouseList.addAll(houseList);
                    mAdapter.notifyDataSetChanged();
                    // Load-more stays on only while fewer rows are held than the server's
                    // totalSize, e.g. 20 of 45 keeps it on, 45 of 45 turns it off.
                    smartRefreshLayout.setEnableLoadMore(mHouseList.size() < dataBean.totalSize);
                }
                break;
                // Codes 2 and 3 both end in autoRefresh, which fires the refresh listener so the
                // list reloads from the top.
                case 2: {
                    ToastUtil.showShort(result.msg);
                    // 刷新
                    smartRefreshLayout.autoRefresh();
                }
                break;
                case 3: {
                    ToastUtil.showShort(result.msg);
                    // 刷新
                    smartRefreshLayout.autoRefresh();
                }
                break;
            }
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_onclick: {//下线  编辑
                    // The row position is read from the tag before the dialog opens, so the
                    // confirm lambda captures it.
                    int index = (int) v.getTag();

                    if (mQueryFlag == 1) {// 下线
                        new AlertDialog.Builder(getContext())
                                .setMessage("确定下线吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    // The row is looked up only when the user confirms, so the
                                    // index is applied to whatever mHouseList holds at that
                                    // moment.
                                    HouseListBean houseListBean = mHouseList.get(index);
                                    OnlineHouseBody body = new OnlineHouseBody();
                                    // A one-item batch, built with the same OnlineHouseBody type
                                    // the bottom batch button uses.
                                    body.houseIds.add(new HouseIdBean(houseListBean.houseId));
                                    mPresenter.onlineHouse(Message.obtain(ItemOrderListFragment.this, body));
                                })
                                .show();

                    } else if (mQueryFlag == 3 || mQueryFlag == 6) {//编辑
                        // Flags 3 and 6 open the edit screen for this row's houseId instead of
                        // sending a request.
                        HouseListBean houseListBean = mHouseList.get(index);
                        Intent intent = new Intent(getContext(), EditHouseInfoActivity.class);
                        intent.putExtra("houseId", houseListBean.houseId);
                        startActivity(intent);
                    }
                }
                break;
                case R.id.checked_text: {//选择
                    CheckedTextView checkedTextView = (CheckedTextView) v;
                    // The view toggles its own checked state first, then the new state is copied
                    // into the bean so the batch button and later rebinds see it.
                    checkedTextView.toggle();
                    boolean isChecked = checkedTextView.isChecked();
                    int index = (int) checkedTextView.getTag();
                    HouseListBean houseListBean = mHouseList.get(index);
                    houseListBean.isSelect = isChecked;
                }
                break;
                case R.id.bt_all://全选
                    for (HouseListBean houseListBean : mHouseList) {
                        houseListBean.isSelect = mAllSelect;
                    }
                    // Every bean is updated before the notify, so the rebound rows show the new
                    // state.
                    mAdapter.notifyItemRangeChanged(0, mHouseList.size());
                    mAllSelect = !mAllSelect;
                    break;
                case R.id.bt_all_onclick: {
                    // An empty list, or a list with nothing selected, returns before any dialog is
                    // shown.
                    if (mHouseList.isEmpty())
                        return;
                    OnlineHouseBody body = new OnlineHouseBody();
                    // Collects the houseId of each selected row, in list order.
                    for (HouseListBean houseListBean : mHouseList) {
                        if (houseListBean.isSelect)
                            body.houseIds.add(new HouseIdBean(houseListBean.houseId));
                    }
                    if (body.houseIds.isEmpty()) {
                        return;
                    }
                    // Flag 1 sends the batch through onlineHouse, flags 2 and 6 through
                    // deleteHouse; for flag 6 the row button edits while this button deletes.
                    if (mQueryFlag == 1) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("确定下线吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    // body is captured as built at tap time, so rows ticked after
                                    // the dialog opens are not included.
                                    mPresenter.onlineHouse(Message.obtain(ItemOrderListFragment.this, body));
                                })
                                .show();

                    } else if (mQueryFlag == 2 || mQueryFlag == 6) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("确定删除吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    mPresenter.deleteHouse(Message.obtain(ItemOrderListFragment.this, body));
                                })
                                .show();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

}
