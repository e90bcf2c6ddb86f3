/*
 * Shows one notice passed in as "action_data_one", with the title from "action_data_two" and its
 * time and content. A notice still unread (read 0) is reported as read through the presenter. A
 * successful reply sends a local broadcast so message lists refresh, and any other reply toasts
 * the server's message. Leaving by the toolbar or the back key sets result 200 whenever the notice
 * was unread on opening.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.entity.MessageListBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.MessageDetailPresenter;
import com.garvidex.owner.utils.DateUtil;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements IView {
    /**
     * This declared tvTitle hides any inherited field of the same name, so references in this
     * class use this binding.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private MessageListBean mMessageListBean;
    private String mTypeName;
    /**
     * Copied from the notice and not changed after marking, so 200 is returned even once the read
     * request has succeeded; it stays 0 when no notice was passed.
     */
    private int mRead = 0;

    @Override
    protected MessageDetailPresenter getPresenter() {
        return new MessageDetailPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_message_detail;
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            mMessageListBean = (MessageListBean) getIntent().getSerializableExtra("action_data_one");
            mTypeName = getIntent().getStringExtra("action_data_two");
        }
        tvTitle.setText(StringUtil.isNotEmpty(mTypeName) ? mTypeName : "");

        if (mMessageListBean != null) {
            long createDate = mMessageListBean.createDate;
            String content = mMessageListBean.content;
            // createDate is treated as milliseconds since the epoch and shown to the minute.
            String formatDate = DateUtil.formatDate(new Date(createDate), "yyyy-MM-dd HH:mm");
            tvTime.setText(StringUtil.isNotEmpty(formatDate) ? formatDate : "");
            tvContent.setText(StringUtil.isNotEmpty(content) ? content : "");
            mRead = mMessageListBean.read;
            // Only unread notices send a read request, so opening a read notice makes no call.
            if (mRead == 0) {
                Map<String, Object> params = new TreeMap<>();
                params.put("noticeId", mMessageListBean.id);
                mPresenter.readSysNotice(Message.obtain(this, params));
            }
        }

        toolbar.setNavigationOnClickListener(v -> {
            if (mRead == 0) {
                // 200 tells the caller the notice was unread when opened.
                setResult(200);
            }
            finish();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        BaseEntity baseEntity = (BaseEntity) message.obj;
        // A null reply is ignored.
        if (baseEntity != null) {
            if (1 == baseEntity.code) {
                //更新已读列表
                Intent intent = new Intent("action_yiju_owner_refresh_msg_list");
                // The local broadcast reaches only receivers registered inside this app.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else {
                ToastUtil.showShort(baseEntity.msg);
            }
        }
    }

    @Override
    public void showLoading(boolean isShowDialog, int requestCode) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the toolbar's navigation button, and returning true consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mRead == 0) {
                setResult(200);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
