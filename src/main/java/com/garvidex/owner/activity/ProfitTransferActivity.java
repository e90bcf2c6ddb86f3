/*
 * Lets the user withdraw part or all of a profit balance to a bank card. onCreate reads the
 * balance and an invoice flag from the starting intent, then resolves a saved card: at start it
 * asks the presenter for the transfer account list and picks the matching entry in handleMessage,
 * while a card added through AddYhkActivity is read straight from storage. mBody collects the
 * invoice flag, the chosen account id and the formatted amount, and is sent to the presenter once
 * the extract button's checks pass. A local broadcast naming the chosen account id clears the
 * selection.
 */
package com.garvidex.owner.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.ExtractProfitBody;
import com.garvidex.owner.entity.TransferAccountList;
import com.garvidex.owner.entity.TransferAccountList.DataBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.ExtractListPresenter;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

/**
 * 收入转账
 * */
public class ProfitTransferActivity extends BaseActivity<ExtractListPresenter> implements IView{

  @BindView(R.id.iv_type)             TextView                  ivType;
  @BindView(R.id.tv_account)          TextView                  tvAccount;
  @BindView(R.id.ll_add_yhk)          LinearLayout              llAddYhk;
  @BindView(R.id.et_amount)           EditText                  etAmount;
  @BindView(R.id.tv_balance)          TextView                  tvBalance;
  @BindView(R.id.tv_all_transfer)     TextView                  tvAllTransfer;
  @BindView(R.id.tv_rule_left)        TextView                  tvRuleLeft;
  @BindView(R.id.bt_extract)          TextView                  btExtract;
  @BindView(R.id.iv_on_off)           ImageView                 ivOnOff;

  /**
   * Created by each showLoading(true) and dismissed by the next showLoading(false); a stop without
   * a prior start would find it null.
   */
  private ProgressDialog progressDialog;
  /**
   * Request code for the add-card screen; onActivityResult does not compare it and reacts to any
   * OK result.
   */
  private int            rC_1 = 1;
  /**
   * Withdrawable balance as passed in the intent; shown in tvBalance, copied into the amount field
   * by the withdraw-all tap, and parsed as the upper limit on submit.
   */
  private String         extractProfit;
  /**
   * Request body filled in across the screen's lifetime: isInvoice in onCreate, extractAccountId
   * when a card resolves, extractAllAmount on submit.
   */
  private ExtractProfitBody mBody = new ExtractProfitBody();

  @Override
  protected ExtractListPresenter getPresenter() {
    return new ExtractListPresenter();
  }

  @Override
  protected int setLayout() {
    return R.layout.activity_profit_transfer;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tvTitle.setText("提现");
    // Registered here and unregistered in onDestroy, so card-clearing broadcasts are only heard
    // while the activity exists.
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("action_owner_clear_bank_car");
    LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    toolbar.inflateMenu(R.menu.s_dian);

    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // The menu offers one dialog entry; picking it, whatever its index, opens
        // ExtractListActivity.
        if (item.getItemId() == R.id.ac_toolbar_dian) {
          String[] strings = new String[]{"提现明细"};
          new AlertDialog.Builder(ProfitTransferActivity.this).setItems(strings,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  Intent intent = new Intent(ProfitTransferActivity.this, ExtractListActivity.class);
                  startActivity(intent);
                }
              }).show();
          return true;
        }
        return false;
      }
    });

    etAmount.setFilters(new InputFilter[]{ViewUtil.getTwoPointFilter(etAmount)});

    llAddYhk.setOnClickListener(onClickListener);
    tvAllTransfer.setOnClickListener(onClickListener);
    ivOnOff.setOnClickListener(onClickListener);
    tvRuleLeft.setOnClickListener(onClickListener);
    btExtract.setOnClickListener(onClickListener);

    // isInvoice defaults to 0 when the caller omits it. append keeps any label the layout already
    // shows and adds the amount with the yuan suffix.
    extractProfit = getIntent().getStringExtra("extractProfit");
    mBody.isInvoice = getIntent().getIntExtra("isInvoice", 0);
    tvBalance.append(extractProfit + "元");

    // true means resolve the saved card through the server list rather than using the stored data
    // directly.
    setCardData(true);
  }

  /**
   * Opens the billing rule page in HtmlNomalActivity, passing its address and a title from
   * resources; reached from tv_rule_left.
   */
  private void gotoTaxRule() {
    Intent intent = new Intent(this, HtmlNomalActivity.class);
    intent.putExtra("url", "http://www.owner-app.example/rule/billManageRule.html");
    intent.putExtra("title", getString(R.string.publish_house_dots));
    startActivity(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result code is checked; a confirmed add-card returns here and the newly saved card
    // is shown directly via setCardData(false).
    if (resultCode == RESULT_OK) {
      setCardData(false);
    }
  }

  /**
   * Reads the card JSON saved under owner_bankCardInfo and does nothing when none is stored. With
   * b true it sends the account number to the presenter and leaves selection to handleMessage;
   * with b false it takes the stored id and shows the bank name with the last four characters of
   * the account, so account 6222001234 shows as bankName(1234).
   */
  private void setCardData(boolean b) {
    String bankCardJson = SPUtils.getString("owner_bankCardInfo", null);
    if(!TextUtils.isEmpty(bankCardJson)) {
      DataBean dataBean = new Gson().fromJson(bankCardJson, DataBean.class);
      if(b) {
        Message message = Message.obtain(this);
        message.str = dataBean.escrowAccount;
        mPresenter.transferAccountList(message);
      }else {
        mBody.extractAccountId = dataBean.id;
        tvAccount.setText(dataBean.bankName + "(" + dataBean.escrowAccount.substring(dataBean.escrowAccount
            .length() - 4) + ")");
      }
    }
  }

  @Override public void showLoading(boolean isStart, int requestType) {
    if(isStart){
      progressDialog = ProgressDialog.show(this, "", "请求中...");
    }else{
      progressDialog.dismiss();
    }
  }

  @Override public void showMessage(@NonNull String supplyAndDemand) {

  }

  /**
   * Case 1 is the account-list reply: it takes the first non-null entry whose escrowAccount equals
   * msg.str, the field setCardData filled with the saved account, then records its id and shows
   * it; no match leaves the selection unchanged, and a code other than 1 shows the server message.
   * Case 2 is the withdrawal reply: code 1 opens the success screen and finishes this one,
   * anything else shows the server message.
   */
  @Override public void handleMessage(@NonNull Message msg) {
    switch (msg.what) {
      case 1:
        BaseEntity baseEntity = (BaseEntity) msg.obj;
        String escrowAccount = msg.str;
        TransferAccountList transferAccountList = (TransferAccountList) baseEntity;
        if(transferAccountList != null) {
          if(1 == transferAccountList.code) {
            List<DataBean> data = transferAccountList.data;
            if(data !=null && data.size() > 0) {
              for (int i = 0; i < data.size(); i++) {
                DataBean dataBean = data.get(i);
                if(dataBean == null) {
                  continue;
                }
                if(escrowAccount.equals(dataBean.escrowAccount)) {
                  mBody.extractAccountId = dataBean.id;
                  tvAccount.setText(dataBean.bankName + "(" + dataBean.escrowAccount.substring(dataBean
                      .escrowAccount
                      .length() - 4) + ")");
                  break;
                }
              }
            }
          }else {
            ToastUtil.showShort(transferAccountList.msg);
          }
        }
        break;
      case 2:
        BaseEntity baseEntity2 = (BaseEntity) msg.obj;
        if(baseEntity2.code == 1) {
          Intent intent = new Intent(this, ExtractProfitSuccessActivity.class);
          startActivity(intent);
          finish();
        }else {
          ToastUtil.showShort(baseEntity2.msg);
        }

        break;
    }
  }

  /**
   * When the broadcast's action_data_one extra equals the selected account id, the id, the
   * displayed card and the saved card are all cleared, so the extract check on tvAccount's text
   * fails until another card is chosen.
   */
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if(intent != null) {
        String intent1 = intent.getStringExtra("action_data_one");
        if(intent1.equals(mBody.extractAccountId)) {
          mBody.extractAccountId = null;
          tvAccount.setText("");
          SPUtils.putString("owner_bankCardInfo", null);
        }
      }
    }
  };

  /**
   * Single handler for the five views wired in onCreate, chosen by view id.
   */
  private View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.ll_add_yhk:
          Intent intent = new Intent(ProfitTransferActivity.this, AddYhkActivity.class);
          startActivityForResult(intent, rC_1);

          break;
        case R.id.tv_all_transfer:
          etAmount.setText(extractProfit);
          // Puts the cursor at the end of the filled-in balance.
          etAmount.setSelection(etAmount.getText().toString().trim().length());
          break;
        case R.id.iv_on_off:
          // The selected state of this toggle is the agreement acceptance that submit requires.
          ivOnOff.setSelected(!ivOnOff.isSelected());
          break;
        case R.id.tv_rule_left:
          gotoTaxRule();
          break;
        case R.id.bt_extract:
          // Checks run in order: a card shown in tvAccount, agreement accepted, amount entered,
          // amount not zero, amount not above the balance; the first failure shows a toast and
          // stops. With balance 100 and input 150, only the last check rejects it.
          String cardText = tvAccount.getText().toString().trim();
          if(StringUtil.isEmpty(cardText)) {
            ToastUtil.showShort("请选择银行卡");
            return;
          }
          if(!ivOnOff.isSelected()) {
            ToastUtil.showShort("请先阅读协议");
            return;
          }
          String amountSz = etAmount.getText().toString();
          if(TextUtils.isEmpty(amountSz)) {
            ToastUtil.showShort("请输入提现金额");
            return;
          }
          Double amount = Double.valueOf(amountSz);
          Double profit = Double.valueOf(extractProfit);

          if(amount == 0) {
            ToastUtil.showShort("提现金额必须大于0元");
            return;
          }
          if(amount > profit) {
            ToastUtil.showShort("提现金额不能大于收益总金额");
            return;
          }

          // Locale.US keeps a dot as decimal separator whatever the device locale; an input of
          // 12.5 is sent as 12.50.
          mBody.extractAllAmount = String.format(Locale.US, "%.2f", amount);
          mPresenter.extractProfit(Message.obtain(ProfitTransferActivity.this, mBody));
          break;
      }
    }
  };

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
  }
}
