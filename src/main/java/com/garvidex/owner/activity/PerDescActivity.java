/*
 * Shows a description screen under a fixed title. When the OK button is tapped, it returns
 * RESULT_OK to the caller with the very intent that started it, then closes.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;

public class PerDescActivity extends BaseActivity {

    @BindView(R.id.bt_ok)
    Button btOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.publish_housing_ambitus_condition);
        // The starting intent is captured here and sent back unchanged, so any extras the caller
        // put in come back with the result.
        Intent intent = getIntent();
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_per_desc;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
