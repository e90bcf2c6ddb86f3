/*
 * Supplies only the evaluation layout to BaseActivity and returns null from getPresenter, so the
 * screen holds no logic of its own.
 */
package com.garvidex.owner.activity.order;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;

/**
 * 功能描述:用户评论
 */
public class EvaluateInfoActivity extends BaseActivity {
    
    @Override
    protected int setLayout() {
        return R.layout.activity_evaluate_info;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
    
}
