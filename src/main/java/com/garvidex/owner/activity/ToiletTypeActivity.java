/*
 * Shows the toilet choice layout, and each of its two options sets RESULT_OK with its code and
 * closes the screen at once.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;

/**
 * Chooses the toilet type and returns it as int "toiletType": 1 private, 2 shared. Cancel returns
 * nothing.
 */
public class ToiletTypeActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.toilet_type_dialog_alert;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter, because this screen only sets a result and makes no requests.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_independent_toilet).setOnClickListener(v -> setToiletType(1));
        findViewById(R.id.tv_public_toilet).setOnClickListener(v -> setToiletType(2));
        // Finishing without setResult leaves the result as RESULT_CANCELED with no data.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    private void setToiletType(int toiletType) {
        setResult(RESULT_OK, new Intent().putExtra("toiletType", toiletType));
        finish();
    }
}
