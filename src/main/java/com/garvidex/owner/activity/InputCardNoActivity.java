/*
 * Collects a cardholder name and bank card number, validates them, and passes them on to
 * BindBankCardActivity. On tap, both inputs are trimmed and checked in order: name present, number
 * present, at least 16 characters, then BankInfoBean.checkBankCard. Only when every check passes
 * is the bank name and card type read from a BankInfoBean and sent along with the number and name.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.BankInfoBean;
import com.garvidex.owner.utils.LogUtil;
import com.garvidex.owner.utils.ToastUtil;

public class InputCardNoActivity extends BaseActivity {

  @BindView(R.id.et_card_no)
  EditText etCardNo;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.tv_transfer_ba)
  TextView tvTransfer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    tvTitle.setText("添加银行卡");
    tvTransfer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Trimming means input made only of spaces counts as empty in the checks below.
        String cardNo = etCardNo.getText().toString().trim();
        String realname = etName.getText().toString().trim();
        if (TextUtils.isEmpty(realname)) {
          ToastUtil.showShort("请输入姓名");
          return;
        }

        if (TextUtils.isEmpty(cardNo)) {
          ToastUtil.showShort("请输入卡号");
          return;
        }
        // Checked before checkBankCard, so a 15-digit entry gets the minimum-length message rather
        // than the invalid-card one.
        if (cardNo.length() < 16) {
          ToastUtil.showShort("卡号最少16位");
          return;
        }
        if (!BankInfoBean.checkBankCard(cardNo)) {
          ToastUtil.showShort("请输入正确的银行卡");
          return;
        }
        // Built only after validation, so the bank name and card type sent below come from a
        // number that passed checkBankCard.
        BankInfoBean bankInfoBean = new BankInfoBean(cardNo);
        LogUtil.d(bankInfoBean.getBankName()+" "+bankInfoBean.getCardType());
        Intent intent=new Intent(InputCardNoActivity.this,BindBankCardActivity.class);
        intent.putExtra("bankName",bankInfoBean.getBankName());
        intent.putExtra("cardType",bankInfoBean.getCardType());
        intent.putExtra("cardNo",cardNo);
        intent.putExtra("username",realname);
        startActivity(intent);
        // Finishing here means pressing back on the bind screen skips over this input screen.
        finish();
      }
    });
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }

  @Override
  protected int setLayout() {
    return R.layout.activity_input_card_no;
  }
}
