/*
 * Shows a static smart-lock screen: it inflates its layout through the base class and only sets
 * the title text.
 */
package com.garvidex.owner.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;

/**
 * 智能门锁
 */
public class SmartLockActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.smart_lock));
    }

    @Override
    protected BasePresenter getPresenter() {
        // The screen has no presenter, so nothing here may rely on mPresenter.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_smartlock;
    }

}
