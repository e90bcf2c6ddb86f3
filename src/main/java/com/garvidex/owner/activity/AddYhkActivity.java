/*
 * Shows the user's bank cards in a RecyclerView and lets them add a card, unbind one or pick one.
 * onResume reloads the list through the presenter. handleMessage then branches on message.what: 1
 * refills the shared list, and 2 follows a deletion by reloading and broadcasting the removed id.
 * A single click listener serves both the add button and the adapter's rows. Row views carry their
 * position in the view tag, and picking a row saves the card as JSON under "owner_bankCardInfo"
 * before finishing with RESULT_OK.
 */
package com.garvidex.owner.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.CardListAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.entity.TransferAccountList;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.AddYhkPresenter;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AddYhkActivity extends BaseActivity<AddYhkPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<TransferAccountList.DataBean> data = new ArrayList<>();
    private CardListAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_add_yhk;
    }

    @Override
    protected AddYhkPresenter getPresenter() {
        return new AddYhkPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("银行卡");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter receives the shared listener, so row clicks land in the same switch as the
        // add button.
        mAdapter = new CardListAdapter(data, this, onClickListener);
        recyclerView.setAdapter(mAdapter);
        tvAddBankCard.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.tv_add_bank_card:
                    Intent intent1 = new Intent(AddYhkActivity.this, InputCardNoActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.tv_unbind:
                    // The row position is read back from the view tag as an int.
                    int position = (int) view.getTag();
                    TransferAccountList.DataBean item = data.get(position);
                    // The dialog opens only for accounts longer than four characters. For example,
                    // "1234567890" shows "7890" in the prompt. Null items or short accounts are
                    // skipped without a message.
                    if (item != null && item.escrowAccount != null && item.escrowAccount.length() > 4) {
                        showUnbindDialog("确定要解绑尾号为" + item.escrowAccount.substring(item.escrowAccount.length() - 4) + "的" + item.bankName + item.bankType + "吗？", item.id);
                    }
                    break;
                default:
                    // Any other clicked id is treated as picking the row at the tagged position.
                    int pos = (int) view.getTag();

                    TransferAccountList.DataBean dataBean = data.get(pos);
                    Gson gson = new Gson();
                    String json = gson.toJson(dataBean);
                    SPUtils.putString("owner_bankCardInfo", json);
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    };

    private void getTransferAccountList() {
        mPresenter.transferAccountList(Message.obtain(this));
    }

    private void delTransferAccount(String id) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        // The id goes both into the request map and into message.str, so case 2 can broadcast it
        // after the reply.
        Message message = Message.obtain(this, map);
        message.str = id;
        mPresenter.delTransferAccount(message);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume also picks up a card added in InputCardNoActivity.
        getTransferAccountList();
    }

    @Override
    public void showLoading(boolean pullToRefresh, int type) {

    }

    @Override
    public void showMessage(@NonNull String msg) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        BaseEntity baseEntity = (BaseEntity) message.obj;
        // A code other than 1 is ignored for both message kinds.
        if (baseEntity.code == 1) {
            switch (message.what) {
                case 1:
                    // The list is cleared before adding, so it is replaced rather than appended,
                    // and an empty reply leaves it empty.
                    data.clear();
                    TransferAccountList list = (TransferAccountList) baseEntity;
                    if (list != null) {
                        if (1 == list.code) {
                            if (list.data != null) {
                                data.addAll(list.data);
                            }
                        } else {
                            ToastUtil.showShort(list.msg);
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    BaseEntity entity = (BaseEntity) message.obj;
                    if (entity != null) {
                        if (1 == entity.code) {
                            getTransferAccountList();
                            // Local listeners receive the deleted account id under
                            // "action_data_one".
                            Intent intent = new Intent("action_owner_clear_bank_car");
                            intent.putExtra("action_data_one", message.str);
                            LocalBroadcastManager.getInstance(AddYhkActivity.this).sendBroadcast(intent);
                        } else {
                            ToastUtil.showShort(entity.msg);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    private void showUnbindDialog(String title, final String id) {
        // The dialog is shown before its window is configured, and its content view is set only
        // after show.
        final AlertDialog dialog = new AlertDialog.Builder(AddYhkActivity.this).create();
        dialog.show();

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_anim_style);
        window.setContentView(R.layout.unbind_dialog);

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        tvTitle.setText(title);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion is requested first, then the dialog is dismissed only while the
                // activity is not finishing.
                delTransferAccount(id);

                if (!AddYhkActivity.this.isFinishing()) {

                    dialog.dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AddYhkActivity.this.isFinishing()) {

                    dialog.dismiss();
                }
            }
        });
    }
}
