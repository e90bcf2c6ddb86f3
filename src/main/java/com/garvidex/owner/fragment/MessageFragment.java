/*
 * Shows message categories in a pull-to-refresh list and opens the matching screen when one is
 * tapped. onViewCreated wires the list and starts an automatic refresh whose listener calls
 * requestMessageType. The same request also runs from requestData and from a local broadcast
 * receiver that is registered in onViewCreated and removed in onDestroyView. MessagePresenter
 * answers through handleMessage, which refills messageDataBeanList, the list handed to
 * MessageAdapter, and notifies the adapter. Taps read a row index from the view tag: type "3"
 * calls CustomerUtil.udeskCustomer, and every other type opens MessageListActivity.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.MessageListActivity;
import com.garvidex.owner.adapter.MessageAdapter;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.entity.GetMessageTypeResult;
import com.garvidex.owner.entity.MessageDataBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.MessagePresenter;
import com.garvidex.owner.utils.CustomerUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MessageFragment extends BaseFragment2<MessagePresenter> implements IView {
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


    private MessageAdapter mAdapter;

    /**
     * The list object passed to MessageAdapter; it is only cleared and refilled, never reassigned,
     * and row tags index into it.
     */
    private List<MessageDataBean> messageDataBeanList = new ArrayList<>();

    /**
     * 创建fragment
     *
     * @return fragment
     */
    public static MessageFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("name", data);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.f_message, container, false);
    }

    @Override
    protected MessagePresenter getPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(getString(R.string.message_title));

        // Load-more is off, so each response replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestMessageType();
        });
        // autoRefresh fires the refresh listener above, which sends the first category request.
        refreshLayout.autoRefresh();
        mAdapter = new MessageAdapter(messageDataBeanList, getActivity(), onClickListener);
        recyclerView.setAdapter(mAdapter);

        // Any local broadcast with this action reloads the categories. The receiver is removed in
        // onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_yiju_owner_refresh_msg_list");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void requestData() {
        requestMessageType();
    }

    private void requestMessageType() {
        // queryFlag is always "1" for this request; the TreeMap keeps the keys in sorted order.
        Map<String, String> body = new TreeMap<>();
        body.put("queryFlag", "1");

        mPresenter.getMessageType(Message.obtain(MessageFragment.this, body));
    }

    @Override
    public void showLoading(boolean show, int requestCode) {
        // Stops both indicators once a request ends, whichever one was running.
        if (!show) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every reply reaching this view is cast to the category result; a code other than 1
        // leaves the current list as it is.
        GetMessageTypeResult result = (GetMessageTypeResult) message.obj;
        if (result.code == 1) {
            List<MessageDataBean> messageDataBeanList = result.data;
            // Cleared and refilled in place rather than reassigned, since the adapter was given
            // this list object.
            this.messageDataBeanList.clear();
            refreshLayout.finishRefresh();
            this.messageDataBeanList.addAll(messageDataBeanList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads the categories the same way a pull-to-refresh does, whenever the action registered
     * in onViewCreated is broadcast locally.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestMessageType();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so a re-created view does not leave an extra
        // receiver behind.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Taps that ViewUtil.isDoubleClick flags are ignored.
            if (ViewUtil.isDoubleClick()) {
                return;
            }

            // The tag holds the row position; get throws if it is out of range, so tags must be
            // rebound whenever the list changes.
            int index = (int) v.getTag();
            MessageDataBean messageDataBean = messageDataBeanList.get(index);
            // Also returns once the fragment is detached, because getActivity() is then null.
            if (messageDataBean == null || getActivity() == null) {
                return;
            }

            // 联系客服
            if ("3".equals(messageDataBean.type)) {
                CustomerUtil.udeskCustomer(getActivity());
            } else {
                // type, typeName and imgUrl are passed as action_data_one, action_data_two and
                // action_data_three, in that order.
                getActivity().startActivity(new Intent(getActivity(), MessageListActivity.class)
                        .putExtra("action_data_one", messageDataBean.type)
                        .putExtra("action_data_two", messageDataBean.typeName)
                        .putExtra("action_data_three", messageDataBean.imgUrl)
                );
            }
        }
    };

}
