/*
 * Shows the amount available for withdrawal and leads to ProfitTransferActivity to withdraw it.
 * onCreate asks TransferBalancePresenter for the amount, and handleMessage stores the reply, shows
 * it and only then arms the withdraw button. The button opens a yes/no dialog: yes opens the
 * transfer screen with isInvoice 1. No opens a custom dialog whose toggle must be selected before
 * continuing with isInvoice 0. A toolbar menu item opens ExtractListActivity.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.entity.GetLandlordExtractAmount;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.TransferBalancePresenter;
import com.garvidex.owner.utils.DialogUtil;
import com.garvidex.owner.utils.ToastUtil;

public class TransferBalanceActivity extends BaseActivity<TransferBalancePresenter> implements IView {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_transfer_ba)
    Button btnTransferBa;

    /**
     * Stays null until handleMessage accepts a reply, which is why the button listener is attached
     * only there.
     */
    private GetLandlordExtractAmount getLandlordExtractAmount;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_transfer_ba:
                    showAddTypeDialog();
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_transfer_balance;
    }

    @Override
    protected TransferBalancePresenter getPresenter() {
        final TransferBalancePresenter transferBalancePresenter = new TransferBalancePresenter();
        return transferBalancePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.cash_withdrawal));

        //  加载菜单布局
        toolbar.inflateMenu(R.menu.s_detail);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.ac_toolbar_detail) {
                    Intent intent = new Intent(TransferBalanceActivity.this, ExtractListActivity.class);
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }
        });
        mPresenter.getLandlordExtractAmount(Message.obtain(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        BaseEntity entity = (BaseEntity) message.obj;
        // Only a reply with code 1 and what 1 is used; any other message is ignored, leaving the
        // button without a listener and the balance text unchanged.
        if (entity.code == 1 && message.what == 1) {
            getLandlordExtractAmount = (GetLandlordExtractAmount) entity;
            btnTransferBa.setOnClickListener(onClickListener);
            // The amount is appended, in its string form, after the yuan sign.
            tvBalance.setText("¥" + getLandlordExtractAmount.data.extractProfit);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
    /**
     * Both paths pass the stored extractProfit on. isInvoice is 1 when this dialog is confirmed
     * and 0 when the user continues through the second dialog.
     */
    public void showAddTypeDialog() {
        DialogUtil.showCenterDialog(this, getString(R.string.fapiao_tips), getString(R.string.yes), getString(R.string.no), new DialogUtil.OnClickListener() {
            @Override
            public void onClickSure() {
                Intent intent = new Intent(TransferBalanceActivity.this, ProfitTransferActivity.class);
                intent.putExtra("extractProfit",getLandlordExtractAmount.data.extractProfit);
                intent.putExtra("isInvoice",1);
                startActivity(intent);
            }

            @Override
            public void onClickCancel() {
                // Declining opens the second dialog instead of simply closing.
                showDialog();
            }
        });
    }
    @Override
    public void showLoading(boolean pullToRefresh,int TYPE) {
    }
    private void showDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window is styled; width, padding, transparent
        // backgrounds, gravity and the content view are then applied to that window.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(10, 0, 10, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setContentView(R.layout.tax_deduction_dialog);
        ImageView ivDelete = dialogWindow.findViewById(R.id.iv_delete);
        TextView tvRule = dialogWindow.findViewById(R.id.tv_rule);
        final ImageView ivOnOff = dialogWindow.findViewById(R.id.iv_on_off);
        TextView tvContinue = dialogWindow.findViewById(R.id.tv_continue_cash_withdrawal);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the activity is not finishing.
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoTaxRule();
            }
        });
        ivOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's selected state is the agreement flag read by the continue button.
                ivOnOff.setSelected(!ivOnOff.isSelected());
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the toggle selected, continuing only shows a toast and the dialog stays
                // open.
                if (ivOnOff.isSelected()) {
                    Intent intent = new Intent(TransferBalanceActivity.this, ProfitTransferActivity.class);
                    intent.putExtra("extractProfit",getLandlordExtractAmount.data.extractProfit);
                    intent.putExtra("isInvoice",0);
                    startActivity(intent);
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                } else {
                    ToastUtil.showShort("请先阅读协议");
                }
            }
        });
    }

    /**
     * Opens the rule page in HtmlNomalActivity with a fixed address and a title taken from
     * resources.
     */
    private void gotoTaxRule() {
        Intent intent = new Intent(this, HtmlNomalActivity.class);
        intent.putExtra("url", "http://www.rental-app.example/rule/billManageRule.html");
        intent.putExtra("title", getString(R.string.publish_house_dots));
        startActivity(intent);
    }
}
