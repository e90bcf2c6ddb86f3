/*
 * Shows a paged, pull-to-refresh list of profit entries and the total amount for the period given
 * by the "queryType" intent extra. onCreate sets the titles, makes a refresh reload page 1 and a
 * load-more fetch the next page, then starts a refresh. Each fetch goes from getData to the
 * presenter, and the reply comes back in handleMessage, which replaces or appends to mList, the
 * list the adapter shows. mPage is the shared page counter: handleMessage uses it to tell a first
 * page from a later one, and showMessage steps it back after a failed later page. For the all-time
 * period a radio group switches profitType and starts a fresh refresh.
 */
package com.garvidex.owner.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.ProfitTypeListAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.entity.GetProfitTypeList;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.ProfitTypeListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ProfitTypeListActivity extends BaseActivity<ProfitTypeListPresenter> implements IView {

    @BindView(R.id.tv_qbsy)
    TextView tvQbsy;
    @BindView(R.id.ll_empty_view)
    View llEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rb_profit_type_2)
    RadioButton rbProfitType2;
    @BindView(R.id.rg_profit_type)
    RadioGroup rgProfitType;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.rb_profit_type_1)
    RadioButton rbProfitType1;

    private int queryType;//1 今日 2 本月 3 全部
    /**
     * Sent only when queryType is 3; the starting value 2 matches the radio button that onCreate
     * checks.
     */
    private int profitType = 2;
    /**
     * The page of the latest request; a refresh sets it back to 1 and each load-more raises it
     * before asking.
     */
    private int mPage = 1;
    private ProfitTypeListAdapter adapter;
    /**
     * Handed to the adapter by reference, so it is changed in place and each change is followed by
     * notifyDataSetChanged rather than replacing the list.
     */
    private List<GetProfitTypeList.DataBean.ProfitListDtoBean> mList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_profit_type_list;
    }

    @Override
    protected ProfitTypeListPresenter getPresenter() {
        return new ProfitTypeListPresenter();
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llEmptyView.setVisibility(View.GONE);
        // A missing extra gives 0, which matches no case: the labels keep their layout text and no
        // radio listener is set, but the list still loads with queryType 0.
        queryType = getIntent().getIntExtra("queryType", 0);
        switch (queryType) {
            case 1:
                tvTitle.setText("今日收益");
                tvSy.setText("今日累计收益");
                break;
            case 2:
                tvTitle.setText("本月收益");
                tvSy.setText("本月累计收益");
                break;
            case 3:
                tvTitle.setText("全部收益");
                tvSy.setText("累计收益");
                rgProfitType.setVisibility(View.VISIBLE);
                // The button is checked before the listener is attached, so this first choice does
                // not start a refresh itself; the autoRefresh at the end of onCreate does that.
                rgProfitType.check(R.id.rb_profit_type_2);
                rgProfitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.rb_profit_type_1) {
                            profitType = 1;
                            rbProfitType1.setTextColor(getResources().getColor(R.color.text_normal_black));
                            rbProfitType2.setTextColor(getResources().getColor(R.color.text_normal_gray8));
                        } else {
                            profitType = 2;
                            rbProfitType1.setTextColor(getResources().getColor(R.color.text_normal_gray8));
                            rbProfitType2.setTextColor(getResources().getColor(R.color.text_normal_black));
                        }
                        // Switching type reloads from page 1 through the refresh listener, so rows
                        // of the old type are cleared and not mixed with the new ones.
                        smartRefreshLayout.autoRefresh();
                    }
                });
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        smartRefreshLayout.setOnRefreshListener((refreshLayout -> {
            mPage = 1;
            getData(mPage);
        }));
        // The page goes up before the request is sent; if it fails, showMessage lowers it again so
        // the next load-more does not skip a page.
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout -> {
            mPage++;
            getData(mPage);
        }));
        adapter = new ProfitTypeListAdapter(mList, this);
        recyclerView.setAdapter(adapter);
        // Starts the first load through the refresh listener, so mPage is 1 when the reply
        // arrives.
        smartRefreshLayout.autoRefresh();
    }

    private void getData(int page) {
        // A TreeMap keeps the parameters sorted by key for the presenter.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("queryType", String.valueOf(queryType));
        if (queryType == 3) {
            treeMap.put("profitType", String.valueOf(profitType));
        }
        treeMap.put("belong", "1");
        treeMap.put("page", String.valueOf(page));
        // This page size must match the full-page check in handleMessage, which keeps load-more on
        // only when exactly 10 rows come back.
        treeMap.put("size", "10");
        mPresenter.getProfitTypeList(Message.obtain(this, treeMap));
    }

    @Override
    public void showLoading(boolean cancelable, int code) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A failed load-more steps the page back, so the next one asks for that page again.
        if (mPage > 1) {
            mPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only code 1 changes the list and the empty view. Any other code is a failed page: the
        // indicators end and a load-more steps the page back.
        GetProfitTypeList getProfitTypeList = (GetProfitTypeList) message.obj;
        if (getProfitTypeList.code == 1) {
            tvQbsy.setText("¥" + getProfitTypeList.data.profitAllAmount);
            List<GetProfitTypeList.DataBean.ProfitListDtoBean> profitListDto = getProfitTypeList.data.profitListDto;
            // mPage is 1 only after a refresh, so this separates a reload, which replaces the
            // rows, from a load-more, which appends to them.
            if (mPage == 1) {
                mList.clear();
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            // An empty later page keeps the earlier rows on screen but turns load-more off.
            if (profitListDto.size() > 0) {
                mList.addAll(profitListDto);
                // a full page means more may follow
                smartRefreshLayout.setEnableLoadMore(profitListDto.size() == 10);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
            adapter.notifyDataSetChanged();
            // Tests the whole list, not the latest page, so an empty load-more after earlier rows
            // leaves the list visible.
            if (mList.size() == 0) {
                llEmptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                llEmptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Ends the refresh even when a load-more failed; showMessage closes the load-more
            // indicator when mPage is above 1.
            smartRefreshLayout.finishRefresh();
            showMessage(getProfitTypeList.msg);
        }
    }
}
