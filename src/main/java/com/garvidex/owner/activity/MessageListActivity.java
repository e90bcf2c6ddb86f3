/*
 * Shows one type of message as a pull-to-refresh list and opens a detail screen for a tapped item.
 * The type, its display name and an image URL arrive as intent extras. Each refresh sends the type
 * through MessageListPresenter, and the answer returns in handleMessage, which refills mList and
 * redraws MessageListAdapter. A result code 200 from a child screen reloads the list, and a
 * successful what-2 response both reloads and sends a local broadcast.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.MessageListAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.GetMessageListBody;
import com.garvidex.owner.entity.GetMessageListResult;
import com.garvidex.owner.entity.MessageListBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.MessageListPresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */

public class MessageListActivity extends BaseActivity<MessageListPresenter> implements IView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Type id sent as the request's type; getStringExtra in onCreate returns null when the extra
     * is absent, so these empty defaults can end up null.
     */
    private String mType = "";
    private String mTypeName = "";
    /**
     * One request body reused for every refresh; requestMessageList overwrites flag and type
     * before each send.
     */
    private GetMessageListBody getMessageListBody = new GetMessageListBody();

    /**
     * Handed to the adapter at construction and only cleared and refilled in place, never
     * reassigned.
     */
    private List<MessageListBean> mList = new ArrayList<>();
    private MessageListAdapter mAdapter;
    private String mImageUrl = "";

    @Override
    protected MessageListPresenter getPresenter() {
        return new MessageListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("action_data_one");
            mTypeName = getIntent().getStringExtra("action_data_two");
            mImageUrl = getIntent().getStringExtra("action_data_three");
        }
        // A missing or empty name leaves the title blank rather than passing null to setText.
        tvTitle.setText(StringUtil.isNotEmpty(mTypeName) ? mTypeName : "");
        // Every response replaces the whole list, so only pull-to-refresh is enabled, not
        // load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MessageListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 调起刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestMessageList();
        });
        // The first load goes through the refresh listener above, so the refresh indicator shows
        // for it too.
        refreshLayout.autoRefresh();

        // 初始化适配器
        mAdapter = new MessageListAdapter(mList, MessageListActivity.this, onClickListener, mImageUrl, mTypeName);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 查询消息列表
     */
    private void requestMessageList() {
        getMessageListBody.flag = "1";
        getMessageListBody.type = mType;
        mPresenter.getMessageList(Message.obtain(MessageListActivity.this, getMessageListBody));
    }

    /**
     * what 1 carries the list result, which replaces the whole list when code is 1; another code
     * ends the refresh and toasts msg. what 2 carries a BaseEntity; on code 1 the list reloads and
     * a broadcast goes out, otherwise msg is toasted.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1:
                GetMessageListResult getMessageListResult = (GetMessageListResult) message.obj;
                if (getMessageListResult.code == 1) {
                    List<MessageListBean> list = getMessageListResult.data;
                    // Clearing first makes mList mirror exactly the latest response; an empty data
                    // list empties the screen.
                    mList.clear();
                    refreshLayout.finishRefresh();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    refreshLayout.finishRefresh();
                    ToastUtil.showShort(getMessageListResult.msg);
                }
                break;
            case 2:
                // 接收判断
                BaseEntity baseEntity = (BaseEntity) message.obj;
                if (baseEntity != null) {
                    if (1 == baseEntity.code) {
                        requestMessageList();
                        // Receivers registered for this action with LocalBroadcastManager learn
                        // that the message list changed; the broadcast stays inside the app's
                        // process.
                        Intent intent = new Intent("action_yiju_owner_refresh_msg_list");
                        LocalBroadcastManager.getInstance(MessageListActivity.this).sendBroadcast(intent);
                    } else {
                        ToastUtil.showShort(baseEntity.msg);
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh, int loadType) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so any child returning 200 triggers a reload,
        // not only the detail screen started with request 100.
        switch (resultCode) {
            case 200:
                // 刷新
                requestMessageList();
                break;
            default:
                break;


        }
    }

    // 条目点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap that ViewUtil.isDoubleClick reports as a double click is dropped, so the
            // detail screen does not open twice.
            if (ViewUtil.isDoubleClick()) {
                return;
            }
            // The item view's tag must hold its Integer position in mList; a null or non-integer
            // tag throws here, and a position past the end throws in get.
            int tag = (int) v.getTag();
            MessageListBean mListBean = mList.get(tag);
            if (mListBean != null) {
                Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                // The bean travels as an extra, so it must be a type putExtra accepts; request
                // code 100 sends the detail's result back to onActivityResult.
                intent.putExtra("action_data_one", mListBean);
                intent.putExtra("action_data_two", mTypeName);
                startActivityForResult(intent, 100);
            }
        }
    };
}
