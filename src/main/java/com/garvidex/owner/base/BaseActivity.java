package com.garvidex.owner.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvidex.owner.R;
import com.garvidex.owner.mvp.BasePresenter;

/**
 * Sets the layout from setLayout (none for 0), binds ButterKnife views, finds the shared title and
 * toolbar when the layout has them, and creates the presenter from getPresenter (destroyed with the
 * activity). The toolbar's back arrow finishes the screen.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    protected TextView tvTitle;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (setLayout() != 0) {
            setContentView(setLayout());
            ButterKnife.bind(this);
            tvTitle = findViewById(R.id.tv_title);
            toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(v -> finish());
            }
        }
        mPresenter = getPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    protected abstract int setLayout();

    protected abstract P getPresenter();
}
