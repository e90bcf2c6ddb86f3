/*
 * Collects the branch name for a bank card and submits it through BindBankCardPresenter. The bank,
 * card type, card number and holder all arrive as intent extras. A commit click checks the branch
 * field, packs every value into a TreeMap and passes it to the presenter in a Message. The reply
 * comes back in handleMessage: code 1 closes the screen, and any other code only shows the server
 * message.
 */
package com.garvidex.owner.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.BindBankCardPresenter;
import com.garvidex.owner.utils.ToastUtil;

import java.util.TreeMap;

public class BindBankCardActivity extends BaseActivity<BindBankCardPresenter> implements IView {

    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_bank_zh)
    EditText etBankZh;
    /**
     * Card details are read once from the intent and sent unchanged; only the branch name is typed
     * on this screen.
     */
    private String bankName;
    private String cardType;
    private String cardNo;
    private String username;

    @Override
    protected BindBankCardPresenter getPresenter() {
        return new BindBankCardPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            bankName = getIntent().getStringExtra("bankName");
            cardType = getIntent().getStringExtra("cardType");
            cardNo = getIntent().getStringExtra("cardNo");
            username = getIntent().getStringExtra("username");
            // Bank name and card type are joined with no separator. A missing extra shows as the
            // text "null", because string concatenation renders null that way.
            tvCardType.setText(bankName + cardType);
            tvUserName.setText(username);
            tvCommit.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.bind_bank_card;
    }

    @Override
    public void showLoading(boolean isLoad, int loadMsg) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Both outcomes show msg as a toast; only code 1 also finishes the activity.
        BaseEntity baseEntity = (BaseEntity) message.obj;
        if (baseEntity.code == 1){
            ToastUtil.showShort(baseEntity.msg);
            finish();
        }else {
            ToastUtil.showShort(baseEntity.msg);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tv_commit) {
                String subName = etBankZh.getText().toString();
                if (TextUtils.isEmpty(subName)) {
                    ToastUtil.showShort("请填写支行名称");
                    return;
                }
                // TreeMap keeps its keys in alphabetical order, so the parameters reach the
                // presenter sorted by name.
                TreeMap<String, String> map = new TreeMap<>();
                map.put("escrowType", String.valueOf(3));
                map.put("escrowName", username);
                map.put("escrowAccount", cardNo);
                map.put("bankType", cardType);
                map.put("bankName", bankName);
                map.put("bankSubName", subName);
                // The Message carries this view along with the map, and the presenter answers
                // through handleMessage.
                Message msg = Message.obtain(BindBankCardActivity.this, map);
                mPresenter.addTransferAccount(msg);
            }
        }
    };
}
