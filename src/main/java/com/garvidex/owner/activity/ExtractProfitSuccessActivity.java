/*
 * Confirms that a withdrawal succeeded. Both the complete button and the back key start
 * MainActivity and then close this screen. The screen makes no requests, so it has no presenter.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;

/**
 * 提现成功页面
 */
public class ExtractProfitSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.cash_withdrawal_success));
        tvComplete.setOnClickListener(v -> {
            goToMainActivity();
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen, and MainActivity is still started
        // after it.
        super.onBackPressed();
        goToMainActivity();
    }

    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Null because this screen sends no requests.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_extract_profit_success;
    }
}
